/*
 * Fetches page 1 of up to 20 records under the given sort and filter strings, regenerates the
 * record list, and reports only the total count to the view through loadNoScheduledCount. Errors
 * go to showError after the base subscriber handles them.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetCalendarViewContainerPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T> implements IWorkSheetCalendarViewContainerPresenter {
    /**
     * Data source for the record request and for generatedEntity.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetCalendarViewContainerPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Always requests page 1 whatever isLoadMore holds, because only mCount reaches the view.
     * Loading feedback comes from the loadingView transformer.
     */
    @Override
    public void getWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId,
                                          String viewId, final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView,
                                          final WorksheetTemplateEntity template) {
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keywords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 20,
                isUnread, getType, getString(R.string.unnamed), appId, viewId, controlPermissions, workSheetView)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The list is rebuilt before the count is read, so the entity is in the
                        // same state as in the other presenters.
                        generateRecordTemplate(workSheetRecordHistoryEntity, template, status, controlPermissions, workSheetView);
                        mView.loadNoScheduledCount(workSheetRecordHistoryEntity.mCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Attaches the template, fills a new list through generatedEntity, then swaps it into
     * mRecordListEntities, changing the entity in place.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template,
                                        int status
            , ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView) {
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> recordEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordEntityList, workSheetRecordHistoryEntity, status,
                getString(R.string.unnamed), false, controlPermissions, workSheetView, true);
        workSheetRecordHistoryEntity.mRecordListEntities = recordEntityList;
    }
}
