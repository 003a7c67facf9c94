/*
 * Drives the worksheet recycle bin screen: it loads deleted-record history page by page, restores
 * or completely removes selected rows, empties the bin, and rebuilds single rows for display.
 * Every request goes through WorksheetViewData, is bound to the destroy event, runs on the async
 * schedulers and reports back through mView. The pageIndex field is shared between the first-page
 * load and getMoreData: a refresh resets it and load-more advances it. Restore and remove first
 * keep only rows whose mAllowedit flag is set, and send their ids as one comma-joined string.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorksheetRecycleBinPresenter<T extends IWorksheetRecycleBinView> extends BasePresenter<T> implements IWorksheetRecycleBinPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Page last requested, counted from 1; each request asks for 20 records, so after a refresh
     * and two load-mores it is 3.
     */
    private int pageIndex = 1;

    @Inject
    public WorksheetRecycleBinPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String searchText, int searchType, int pageState,
                                          String sorts, String filterControls, boolean isUnreadList, boolean isLoadMore, int authType, String appId, String viewId, WorksheetTemplateEntity worksheetTemplateEntity) {
        // Load-more skips the loading view and keeps counting pages; a plain load restarts from
        // page 1 below.
        if (isLoadMore) {
            getMoreData(worksheetId, searchText, searchType, pageState, sorts, filterControls, isUnreadList, authType, appId, viewId, worksheetTemplateEntity);
        } else {
            pageIndex = 1;
            mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, searchText, searchType, sorts, filterControls, getString(R.string.title), pageState, pageIndex, 20, isUnreadList, authType, getString(R.string.unnamed), appId, viewId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity data) {
                            // generateRecordTemplate is called on the result before the empty
                            // check, so it runs even when nothing will be shown.
                            mWorkSheetViewData.generateRecordTemplate(data, worksheetTemplateEntity, getString(R.string.unnamed), pageState, null, null);
                            // A first page with no records is reported through showError with a
                            // null throwable, not as an empty list.
                            if (data.mRecordListEntities == null || data.mRecordListEntities.isEmpty()) {
                                mView.showError(null);
                                return;
                            }
                            // A full page signals there may be more: 20 records gives true, 13
                            // gives false. In this branch isLoadMore is false, so the last
                            // argument passed is true.
                            mView.loadData(data.mRecordListEntities, data.mCount, data.mRecordListEntities.size() == 20, isLoadMore ? false : true);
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
    public void restoreWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> rows, String entityName, String appId, String viewId) {
        // Only editable rows are collected; with r1 editable and r2 not, only r1 is sent.
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity row : rows) {
            if (row.mAllowedit) {
                rowIds.add(row.mRowId);
            }
        }
        // If no selected row is editable, no request is made and the no-permission message is
        // shown instead.
        if (rowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.restore), entityName));
            return;
        }
        // Turn the JSON array into a plain comma-separated id list
        Gson gson = new Gson();
        // For ids r1 and r2, toJson gives ["r1","r2"], and the three replacements below reduce it
        // to r1,r2.
        String rowIdsStr = gson.toJson(rowIds);
        rowIds.clear();
        rowIdsStr = rowIdsStr.replaceAll("\\[", "");
        rowIdsStr = rowIdsStr.replaceAll("\\]", "");
        rowIdsStr = rowIdsStr.replaceAll("\"", "");
        // Restore also passes the socket id from the socket manager, which the remove calls do
        // not.
        mWorkSheetViewData.restoreWorksheetRows(worksheetId, rowIdsStr, util().socketManager().getSocketId(), appId, viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        // The returned count picks the message: 0 shows no permission, a count
                        // equal to the number of rows passed in shows full success, and anything
                        // else shows the partial-permission message; both non-zero branches call
                        // restoreWorksheetRowsSuccess.
                        if (count == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.restore), entityName));
                        } else if (count == rows.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.restoreWorksheetRowsSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.restore), entityName, getString(R.string.restore)));
                            mView.restoreWorksheetRowsSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors become a user-facing message via MessageFactory with an empty
                        // fallback, instead of the error state the list load uses.
                        String message = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(message);
                    }
                });
    }

    @Override
    public void removeWorksheetRowComplete(String worksheetId, ArrayList<WorksheetRecordListEntity> rows, String entityName, String appId, String viewId) {
        // Same editable filtering and id joining as restoreWorksheetRows, but the request goes to
        // removeWorksheetRowComplete and carries no socket id.
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity row : rows) {
            if (row.mAllowedit) {
                rowIds.add(row.mRowId);
            }
        }
        if (rowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.remove_completely), entityName));
            return;
        }
        // Turn the JSON array into a plain comma-separated id list
        Gson gson = new Gson();
        String rowIdsStr = gson.toJson(rowIds);
        rowIds.clear();
        rowIdsStr = rowIdsStr.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, rowIdsStr, appId, viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        // Same three-way reading of the count as restore, using the
                        // remove-completely wording and removeWorksheetRowCompleteSuccess.
                        if (count == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.remove_completely), entityName));
                        } else if (count == rows.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.removeWorksheetRowCompleteSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.remove_completely), entityName, getString(R.string.remove_completely)));
                            mView.removeWorksheetRowCompleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String message = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(message);
                    }
                });

    }

    @Override
    public void removeAllRows(String worksheetId, String appId, String viewId) {
        // Emptying the bin sends an empty id string with no permission filtering, and any count
        // that comes back is shown as success.
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, "", appId, viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        mView.showMsg(getString(R.string.execute_success));
                        mView.removeAllRowsSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String message = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(message);
                    }
                });
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity row, ArrayList<WorksheetTemplateControl> templateControls) {
        // The row is replaced by the one getRow returns before it is handed to the view at the
        // same position.
        row = mWorkSheetViewData.getRow(row, templateControls, getString(R.string.unnamed));
        mView.updateRow(position, row);
    }

    private void getMoreData(String worksheetId, String searchText, int searchType, int pageState, String sorts, String filterControls, boolean isUnreadList, int authType, String appId, String viewId, WorksheetTemplateEntity worksheetTemplateEntity) {
        // The page number is advanced before the request so it names the page being fetched;
        // onError rolls it back.
        pageIndex += 1;
        // This call passes an extra false argument compared with the first-page load and does not
        // compose the loading view.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, searchText, searchType, sorts, filterControls, getString(R.string.title), pageState, pageIndex, 20, isUnreadList, authType, getString(R.string.unnamed), false, appId, viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        mWorkSheetViewData.generateRecordTemplate(data, worksheetTemplateEntity, getString(R.string.unnamed), pageState, null, null);
                        if (data.mRecordListEntities == null || data.mRecordListEntities.isEmpty()) {
                            // An empty next page reports a load-more error with false, while a
                            // failed request passes true.
                            mView.showLoadMoreError(false);
                        } else {
                            mView.loadData(data.mRecordListEntities, data.mCount, data.mRecordListEntities.size() == 20, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling back keeps pageIndex on the last page that loaded, so a retry
                        // asks for the same page; failing on page 3 leaves it at 2.
                        pageIndex -= 1;
                        mView.showLoadMoreError(true);
                    }

                });
    }
}
