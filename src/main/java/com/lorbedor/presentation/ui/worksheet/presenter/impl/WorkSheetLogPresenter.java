/*
 * Pages through the log entries of one worksheet, optionally for one row id. setWorkSheetId and
 * setRowId store the ids that each page request reads, so both need to be set before the first
 * fetch. Pages hold 20 entries and are converted to WorkSheetLogVm items.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetLogPresenter<T extends IWorkSheetLogView>
        extends BaseLoadMorePresenter<T, WorkSheetLogVm> implements IWorkSheetLogPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private String mWorkSheetId;
    /**
     * Null until setRowId runs. Both null and empty lead to the request without a row id.
     */
    private String mRowId;

    public WorkSheetLogPresenter(WorksheetViewData workSheetViewData,
                                 TaskViewData taskViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<WorkSheetLogVm>> onFetchListData() {

        // TextUtils.isEmpty treats null and "" alike, so an unset row id is sent as "" rather than
        // null. Any other value is sent as given.
        if (TextUtils.isEmpty(mRowId)) {
            return mWorkSheetViewData.getWorkSheetLogs(mWorkSheetId, 20, page, "")
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(WorkSheetLogVm.class));
        } else {
            return mWorkSheetViewData.getWorkSheetLogs(mWorkSheetId, 20, page, mRowId)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(WorkSheetLogVm.class));
        }

    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        mWorkSheetId = workSheetId;
    }

    @Override
    public void setRowId(String rowId) {
        mRowId = rowId;
    }
}
