/*
 * Loads a worksheet's records page by page for a batch-operation screen and runs bulk mark-as-read
 * and delete actions on selected rows, reporting results to the attached view. A refresh resets
 * the page counter to 1 and fetches the first page behind a cancellable loading dialog. Load-more
 * advances the counter and fetches the next page without a dialog. Both paths pass each page
 * through generateRecordTemplate before handing its records to the view. The bulk actions first
 * turn the selected rows' ids into one comma-separated string, and every request is bound to the
 * destroy event and run through RxUtil's asynchronous schedulers.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter whose view type T must be an IWorksheetBatchView; mView and helpers such as getString,
 * util and bindToDestroyEvent are inherited rather than declared here.
 */
public class WorksheetBatchPresenter<T extends IWorksheetBatchView> extends BasePresenter<T> implements IWorksheetBatchPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Number of the last page requested: reset to 1 by a refresh, incremented by getMoreData, and
     * rolled back when that request fails.
     */
    private int pageIndex = 1;

    @Inject
    public WorksheetBatchPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnRead, boolean isLoadMore, int getType, String appId, String viewId, WorksheetTemplateEntity template, WorkSheetView workSheetView) {
        // Load-more delegates to getMoreData; otherwise the list restarts from page 1 with a page
        // size of 20.
        if (isLoadMore) {
            getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnRead, getType, appId, viewId, template, workSheetView);
        } else {
            pageIndex = 1;
            mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnRead, getType, getString(R.string.unnamed), appId, viewId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingCancelDialog(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity entity) {
                            // Runs before the empty check, so the entity is processed with the
                            // template even when it holds no records.
                            mWorkSheetViewData.generateRecordTemplate(entity, template, getString(R.string.unnamed), status, null, workSheetView);
                            // An empty or missing first page is reported through showError with a
                            // null throwable.
                            if (entity.mRecordListEntities == null || entity.mRecordListEntities.isEmpty()) {
                                mView.showError(null);
                                return;
                            }
                            // A full page of 20 records signals that another page may exist, so 20
                            // rows gives true and 13 rows gives false. The last argument is always
                            // true here because this branch only runs when isLoadMore is false.
                            mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, !isLoadMore);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.showError(e);
                        }
                    });
        }
    }

    @Override
    public void batchReadRows(String worksheetId, ArrayList<WorksheetRecordListEntity> entities) {
        String rowIds;
        // Builds the id string. A single row uses its id directly, while several rows are
        // serialised by Gson to a JSON array such as ["a","b"].
        if (entities.size() == 1) {
            rowIds = entities.get(0).mRowId;
        } else {
            List<String> strings = new ArrayList<>();
            for (WorksheetRecordListEntity entity : entities) {
                strings.add(entity.mRowId);
            }
            Gson gson = new Gson();
            rowIds = gson.toJson(strings);
            strings.clear();
        }
        // Stripping brackets and double quotes turns ["a","b"] into a,b. An empty selection
        // serialises to [] and ends as an empty string, and any bracket or quote inside an id is
        // removed as well.
        rowIds = rowIds.replaceAll("\\[", "");
        rowIds = rowIds.replaceAll("\\]", "");
        rowIds = rowIds.replaceAll("\"", "");
        mWorkSheetViewData.batchReadRows(worksheetId, rowIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result only shows the failure message; batchReadSuccess is
                        // called just on true.
                        if (aBoolean) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.batchReadSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The throwable is turned into a user message via MessageFactory, with an
                        // empty fallback string.
                        String error = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(error);
                    }
                });
    }

    @Override
    public void deleteWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> entities, String entityname, String viewId, String appId) {
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : entities) {
            rowIds.add(entity.mRowId);
        }

        // True only when entities is empty; the no-permission message is then shown and no request
        // is made.
        if (rowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.delete), entityname));
            return;
        }
        Gson gson = new Gson();
        // Same serialise-and-strip step as batchReadRows, so ["r1","r2","r3"] becomes r1,r2,r3.
        // The current socket id is sent along with the request.
        String rowIdsStr = gson.toJson(rowIds);
        rowIds.clear();
        rowIdsStr = rowIdsStr.replaceAll("\\[", "");
        rowIdsStr = rowIdsStr.replaceAll("\\]", "");
        rowIdsStr = rowIdsStr.replaceAll("\"", "");
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowIdsStr, util().socketManager().getSocketId(), viewId, appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer successCount) {
                        // The returned count of deleted rows picks the message. Zero means no row
                        // was allowed, a count equal to the selection size means all succeeded,
                        // and anything else, such as 2 of 3, is a partial delete.
                        // deleteRowsSuccess runs in both the full and the partial case.
                        if (successCount == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.delete), entityname));

                        } else if (successCount == entities.size()) {
                            mView.showMsg(getString(R.string.delete_success));
                            mView.deleteRowsSuccess();

                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.delete), entityname, getString(R.string.delete)));
                            mView.deleteRowsSuccess();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String error = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(error);

                    }
                });
    }

    private void getMoreData(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnRead, int getType, String appId, String viewId, WorksheetTemplateEntity template, WorkSheetView workSheetView) {
        // page keeps the number this request asked for, so the error handler can tell whether a
        // later load-more has moved pageIndex since.
        final int page = ++pageIndex;
        // Uses a different overload from the refresh path, with an extra false argument and no
        // loading dialog.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnRead, getType, getString(R.string.unnamed), false, appId, viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        mWorkSheetViewData.generateRecordTemplate(entity, template, getString(R.string.unnamed), status, null, workSheetView);

                        // An empty page reports showLoadMoreError(false), which keeps it distinct
                        // from a request failure, where true is passed.
                        if (entity.mRecordListEntities == null || entity.mRecordListEntities.isEmpty()) {
                            mView.showLoadMoreError(false);
                            return;
                        }
                        mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The increment is undone only if no newer load-more has changed
                        // pageIndex, so the next attempt asks for the same page again. For
                        // example, pageIndex 3 fails and drops to 2, and the next load-more
                        // requests page 3.
                        if (pageIndex == page) pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }
}
