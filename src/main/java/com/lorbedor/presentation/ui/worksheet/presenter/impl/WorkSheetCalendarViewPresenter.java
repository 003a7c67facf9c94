/*
 * Loads every record of a calendar view between a begin and an end time in one request, then
 * passes the regenerated list to the view's loadData. No paging state is kept. addRecord turns a
 * newly created record entity into list entries and hands them to renderAddSuccess without a
 * network call.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetCalendarViewPresenter<T extends IWorkSheetCalendarViewView> extends BasePresenter<T> implements IWorkSheetCalendarViewPresenter {

    /**
     * Data source for the calendar request and for generatedEntity.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetCalendarViewPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Empty sort and filter strings, a null permission list and a page size of Integer.MAX_VALUE
     * make one request return the whole time range. beginDataTime and endDataTime are passed
     * through as the bounds.
     */
    @Override
    public void getWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status,
                                          boolean isUnread, int getType, String appId,
                                          String viewId, final WorkSheetView workSheetView,
                                          final WorksheetTemplateEntity templateEntity, String beginDataTime, String endDataTime) {
        mWorkSheetViewData.getCalendarWorkSheetRecordHistory(workSheetId, keywords, searchType, "", "", getString(R.string.title), status, 1, Integer.MAX_VALUE,
                isUnread, getType, getString(R.string.unnamed), appId, viewId, null, workSheetView, beginDataTime, endDataTime)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The list is rebuilt before the view receives it, with a null permission
                        // list as in the request.
                        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, status, null, workSheetView);
                        mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities);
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
     * mRecordListEntities. The entity is changed in place before loadData reads it.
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

    /**
     * Converts one record entity synchronously: status is fixed at 1 and the fifth argument is
     * true, where the loaders pass false. No template is attached and the entity's own list is
     * left as it was. The new entries go straight to renderAddSuccess.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        ArrayList<WorksheetRecordListEntity> recordEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordEntityList, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true, mControlPermissions, workSheetView, true);
        mView.renderAddSuccess(recordEntityList);
    }
}
