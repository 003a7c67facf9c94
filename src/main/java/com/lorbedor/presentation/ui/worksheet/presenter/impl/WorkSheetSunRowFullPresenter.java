/*
 * Serves a view of rows added through a relation control. It fetches the related worksheet's
 * detail so the view can decide on adding rows, and turns a newly created record into list entries
 * without any request. Results reach the view only through mView, and the detail request is bound
 * to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetSunRowFullPresenter <T extends IWorkSheetSunRowFullView> extends BasePresenter<T> implements IWorkSheetSunRowFullPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetSunRowFullPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }


    /**
     * Loads the detail of the worksheet named by control.mDataSource within control.appId. Each
     * emitted detail goes first to renderNewAddDetail, then to allowAddSunRelevance with -1 and
     * null as its last two arguments.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource,true,control.appId,true)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderNewAddDetail(workSheetDetail);
                        mView.allowAddSunRelevance(control,workSheetDetail,-1,null);
                    }
                });
    }

    /**
     * Makes no network call. generatedEntity fills the new empty list from the record entity,
     * given 1, the localized "unnamed" label and true. The filled list then goes to the view with
     * the same entity, position and rowId.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId) {
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list,workSheetRecordHistoryEntity,1,getString(R.string.unnamed),true);
        mView.renderAddSuccess(list,workSheetRecordHistoryEntity,position,rowId);
    }

}
