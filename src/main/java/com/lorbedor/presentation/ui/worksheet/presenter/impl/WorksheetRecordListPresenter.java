/*
 * Presenter for a worksheet's record list: it sends the list view's requests to a worksheet data
 * source and a workflow data source, then hands each result back to the view by casting mView to
 * IWorksheetRecordListView. Records load in pages of 20, and the pageIndex field is shared between
 * a refresh, which restarts at page 1, and load-more calls, which move it forward. Raw history
 * entities become display rows through generateRecordTemplate, which writes the template and the
 * built rows back onto the entity before the view reads them. Other flows check how many rows the
 * user owns before deleting or leaving a worksheet, open related worksheets and rows, save
 * filters, and start workflow processes for buttons.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * View-side presenter generic over the view type; every callback casts mView to
 * IWorksheetRecordListView, so the attached view must implement that interface whatever T is.
 */
public class WorksheetRecordListPresenter<T extends IWorksheetRecordListView>
        extends BasePresenter<T> implements IWorksheetRecordListPresenter {

    /**
     * Source of every worksheet request and of the row-building helpers (generatedEntity,
     * generatedGradeViewEntity, getRow) used to turn raw data into list items.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Workflow source, used here only by startProcess.
     */
    private WorkflowViewData mWorkFlowViewData;

    /**
     * One-based number of the last page requested. A refresh sets it back to 1, getMoreData raises
     * it before each request, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;

    @Inject
    public WorksheetRecordListPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData) {
        this.mWorkSheetViewData = workSheetViewData;
        this.mWorkFlowViewData = workFlowViewData;
    }

    /**
     * Entry point for both refresh and paging: with isLoadMore the work goes to getMoreData,
     * otherwise page 1 is fetched here and the view's list is replaced.
     */
    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId, String viewId, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String relationWorkSheetId) {
        if (isLoadMore) {
            getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, appId, viewId, workSheetView, templateEntity);
        } else {
            // Restarting at 1 means the next load-more asks for page 2, and a load-more still in
            // flight no longer matches pageIndex in its error handler.
            pageIndex = 1;
            // Page size 20 here must agree with the size() == 20 check further down, which decides
            // whether more pages may exist.
            mWorkSheetViewData.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed))
                    .compose(this.bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // The view type picks the row builder: type 0 uses the plain builder,
                            // type 2 uses the grade-view builder with an empty group source
                            // control id, and any other type first flattens grouped data.
                            if (workSheetView.viewType == 0){
                                generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, status, null, workSheetView);
                            }else if (workSheetView.viewType == 2){
                                generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, status, null, workSheetView,"");
                            }else {
                                // Other view types deliver grouped data: flatten the rows of every group
                                ArrayList<String> list = new ArrayList<>();
                                JsonParser parser = new JsonParser();
                                Gson gson = new Gson();
                                // Each entry of mDatas is parsed as a JSON object holding a rows
                                // list of row strings. For example, two groups with 3 and 2 rows
                                // give a flat list of 5 strings, which then replaces mDatas so the
                                // plain builder reads them as ordinary rows.
                                for (String mData : workSheetRecordHistoryEntity.mDatas) {
                                    JsonObject jsonObject = parser.parse(mData).getAsJsonObject();
                                    WorksheetRecordListEntity record = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                                    list.addAll(record.rows);
                                }
                                // If the array copy throws, the trace is printed and mDatas keeps
                                // its grouped form, so the rows are built from the unflattened
                                // strings.
                                try {
                                    String[] objects = list.toArray(new String[list.size()]);
                                    workSheetRecordHistoryEntity.mDatas = objects;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, status, null, workSheetView);
                            }
                            // Rows are built before this check, but they are only shown when
                            // resultCode is 1. Any other code sends the view to its error screen,
                            // with the worksheet's entity name when the detail came back and null
                            // otherwise.
                            if (workSheetRecordHistoryEntity.resultCode != 1) {
                                if (workSheetRecordHistoryEntity.mWorkSheetDetail != null){
                                    ((IWorksheetRecordListView) mView).intoErrorActivity(workSheetRecordHistoryEntity.resultCode,workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                                }else {
                                    ((IWorksheetRecordListView) mView).intoErrorActivity(workSheetRecordHistoryEntity.resultCode,null);
                                }
                            } else {
                                ((IWorksheetRecordListView) mView).setTemplate(workSheetRecordHistoryEntity.mTemplates);
                                // The worksheet detail is optional in a successful response, and
                                // when it is missing the view keeps its current info and name.
                                if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                    ((IWorksheetRecordListView) mView).setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail);
                                    ((IWorksheetRecordListView) mView).updateEntityName(workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                                }
                                // The hasMore flag is true only for a full page: 20 rows means
                                // another page may follow, while 13 rows ends paging. The last
                                // argument is always true on this refresh branch, so the view
                                // replaces its list instead of appending.
                                if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                                    ((IWorksheetRecordListView) mView).setMoreItemVisible(2, true);
                                    ((IWorksheetRecordListView) mView).loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, !isLoadMore);
                                } else {
                                    ((IWorksheetRecordListView) mView).setMoreItemVisible(2, false);
                                    ((IWorksheetRecordListView) mView).showError(null);
                                }
                            }
                        }

                        // A failed refresh hides the extra menu item and shows the error, so a
                        // stale list cannot offer that action.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((IWorksheetRecordListView) mView).setMoreItemVisible(2, false);
                            ((IWorksheetRecordListView) mView).showError(e);
                        }
                    });
        }
    }

    /**
     * Builds display rows from the raw history entity and stores both the template and the built
     * list back on that same entity, which callers then read from mRecordListEntities. Without a
     * template handed in, the rows are read with the one the server sent.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity workSheetTemplate, int status, ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView appSortInfo) {
        // A template supplied by the caller wins; a null one keeps the template already on the
        // entity.
        workSheetRecordHistoryEntity.mTemplates = workSheetTemplate != null ? workSheetTemplate : workSheetRecordHistoryEntity.mTemplates;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        // Fills the fresh list in place from the entity's raw rows and status. No control
        // permissions are passed from this class's calls, so the null argument goes through as
        // given.
        mWorkSheetViewData.generatedEntity(list, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions,appSortInfo,false);
        workSheetRecordHistoryEntity.mRecordListEntities = list;
    }

    /**
     * Public variant for grouped (grade) views, which differs only in building through
     * generatedGradeViewEntity with the given group source control id. Like the private overload,
     * it overwrites both mTemplates and mRecordListEntities on the entity.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity workSheetTemplate, int status, ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView appSortInfo,String groupSourceControlId) {
        workSheetRecordHistoryEntity.mTemplates = workSheetTemplate != null ? workSheetTemplate : workSheetRecordHistoryEntity.mTemplates;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(list, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions,appSortInfo,groupSourceControlId,null,true,null);
        workSheetRecordHistoryEntity.mRecordListEntities = list;
    }

    /**
     * Loads worksheet detail on its own, outside paging. On success the view gets the entity name
     * before the detail; on failure setWorksheetInfo(null) lets the view handle the missing
     * detail.
     */
    @Override
    public void getWorksheetInfo(String worksheetId) {
        mWorkSheetViewData.getOldWorkSheetDetailInfo(worksheetId, true, getString(R.string.title))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        ((IWorksheetRecordListView) mView).updateEntityName(workSheetDetail.mEntityname);
                        ((IWorksheetRecordListView) mView).setWorksheetInfo(workSheetDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((IWorksheetRecordListView) mView).setWorksheetInfo(null);
                    }
                });
    }

    @Override
    public void deleteWorksheet(String worksheetId) {
        // Deletes the whole worksheet and reports success through showDeleteWorksheetSuccess, the
        // same view callback exitWorksheet uses, so the view treats deleting and leaving alike.
        mWorkSheetViewData.deleteWorksheet(worksheetId, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ((IWorksheetRecordListView) mView).showDeleteWorksheetSuccess();
                    }
                });
    }

    @Override
    public void getOwnCount(String worksheetId, int permissionType, ArrayList<WorksheetMember> members, String worksheetTitle) {
        // Counts the rows the current user owns before leaving. Any owned rows open the transfer
        // dialog. With none, permission type 1 deletes the worksheet and any other type only
        // leaves it; for example, a count of 0 with permissionType 1 calls deleteWorksheet.
        mWorkSheetViewData.getOwnRowCount(worksheetId, getCurUser().contactId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            ((IWorksheetRecordListView) mView).showTransferDialog(integer, worksheetTitle);
                        } else {
                            if (permissionType == 1) {
                                deleteWorksheet(worksheetId);
                            } else {
                                exitWorksheet(worksheetId, members);
                            }
                        }
                    }
                });
    }

    @Override
    public void getOwnRowCount(String worksheetId, ArrayList<WorksheetMember> members) {
        // Same owned-row check, but the current user is resolved through the user data source and
        // flatMapped into the count request. There is no permission branch here, so a zero count
        // always leads to exitWorksheet, and the transfer dialog gets an empty title.
        util().userDataSource().getCurUser().flatMap(new Func1<CurUser, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(CurUser curUser) {
                return mWorkSheetViewData.getOwnRowCount(worksheetId, curUser.contactId);
            }
        }).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            ((IWorksheetRecordListView) mView).showTransferDialog(integer, "");
                        } else {
                            exitWorksheet(worksheetId, members);
                        }
                    }
                });
    }

    @Override
    public void exitWorksheet(String worksheetId, ArrayList<WorksheetMember> members) {
        // Finds the current user's role among the worksheet members and asks the server to remove
        // that role from the worksheet for this user. If no member matches, the empty initial
        // roleId is what gets sent.
        util().userDataSource().getCurUser().flatMap(new Func1<CurUser, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(CurUser curUser) {
                String roleId = "";
                // The loop stops at the first member whose accountId matches the contact id, so
                // only that member's role is used even if the account appears more than once.
                for (WorksheetMember member : members) {
                    if (TextUtils.equals(curUser.contactId, member.accountId)) {
                        roleId = member.roleId;
                        break;
                    }
                }
                return mWorkSheetViewData.removeUserRoleFromEntity(worksheetId, roleId, curUser.contactId);
            }
        }).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ((IWorksheetRecordListView) mView).showDeleteWorksheetSuccess();
                    }
                });
    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity item, ArrayList<WorksheetTemplateControl> mTemplateControlEntityArrayList) {
        // Rebuilds one list row after a change and gives it to the view at the same index. The
        // control list is passed by reference into the stream, so the filter below removes entries
        // from the caller's own list.
        Observable.just(mTemplateControlEntityArrayList)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .map(new Func1<ArrayList<WorksheetTemplateControl>, ArrayList<WorksheetTemplateControl>>() {
                    @Override
                    public ArrayList<WorksheetTemplateControl> call(ArrayList<WorksheetTemplateControl> list) {
                        if (list != null) {
                            // Controls of type 101, 102 and 103 are left out of the rebuilt row
                            for (Iterator<WorksheetTemplateControl> it = list.iterator(); it.hasNext(); ) {
                                WorksheetTemplateControl control = it.next();
                                if (control.mType == 101 ||
                                        control.mType == 102 ||
                                        control.mType == 103) {
                                    it.remove();
                                }
                            }
                        }
                        return list;
                    }
                })
                .map(new Func1<ArrayList<WorksheetTemplateControl>, WorksheetRecordListEntity>() {
                    @Override
                    public WorksheetRecordListEntity call(ArrayList<WorksheetTemplateControl> list) {
                        // getRow combines the item's values with the filtered controls, using the
                        // "unnamed" string as the fallback title.
                        return mWorkSheetViewData.getRow(item, list, getString(R.string.unnamed));
                    }
                })
                .subscribe(new SimpleSubscriber<WorksheetRecordListEntity>() {
                    @Override
                    public void onNext(WorksheetRecordListEntity entity) {
                        ((IWorksheetRecordListView) mView).updateRow(index, entity);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean showDialog) {
        // Convenience overload that never asks the view to refresh its filter list afterwards.
        getWorkSheetFilters(worksheetId, showDialog, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean showDialog, boolean refreshList) {
        // The showDialog flag picks the dialog-wrapped transformer. On success the filters are
        // rendered when not null, the filter dialog opens only if requested, and refreshFilterList
        // runs only when refreshList is set, in that order.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(showDialog ? RxUtil.<ArrayList<WorkSheetFilterList>>commonWithDialog(mView) : RxUtil.<ArrayList<WorkSheetFilterList>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> filterLists) {
                        if (filterLists != null) {
                            ((IWorksheetRecordListView) mView).renderWorkSheetFilters(filterLists);
                        }
                        if (showDialog) {
                            ((IWorksheetRecordListView) mView).showFilterDialog();
                        }
                        if (refreshList) {
                            ((IWorksheetRecordListView) mView).refreshFilterList();
                        }
                    }
                });
    }

    /**
     * Loads the next page and appends it. It uses the newer history request, which also carries
     * the app and view ids.
     */
    private void getMoreData(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, int getType, String appId, String viewId, WorkSheetView workSheetView, WorksheetTemplateEntity mWorkSheetTemplate) {
        // The page is raised before the request and remembered locally. For example, pageIndex 1
        // becomes 2, and the error handler compares against this 2 to undo its own step only.
        final int page = ++pageIndex;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, null, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The page's rows are built into mRecordListEntities before they are
                        // checked.
                        generateRecordTemplate(workSheetRecordHistoryEntity, mWorkSheetTemplate, status, null, workSheetView);
                        // Passing false as the last argument makes the view append instead of
                        // replace; a non-empty page of fewer than 20 rows is reported as having no
                        // further pages.
                        if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            ((IWorksheetRecordListView) mView).loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, false);
                        } else {
                            ((IWorksheetRecordListView) mView).showLoadMoreError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undo the increment made before the request, keeping pageIndex equal to
                        // the last page that actually loaded, unless a refresh restarted the pages.
                        if (pageIndex == page) pageIndex--;
                        ((IWorksheetRecordListView) mView).showLoadMoreError(true);
                    }

                });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        ((IWorksheetRecordListView) mView).renderAddSuccess(list);
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView appSortInfo, ArrayList<WorkSheetControlPermission> controlPermissions, int addIndex) {
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true,controlPermissions,appSortInfo,false,addIndex);
        ((IWorksheetRecordListView) mView).renderAddSuccess(list,addIndex);
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn mWorkSheetRowBtn, boolean isCurrentRow, RowDetailData itemDetailResult) {
        // Fetches a related worksheet's detail and passes it to the view together with the
        // control, button, row flag and row detail it was given. Those values are only carried
        // through, and a null detail renders nothing.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId,true,null,true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            ((IWorksheetRecordListView) mView).renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, mWorkSheetRowBtn, isCurrentRow, itemDetailResult);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowAndEdit(WorksheetTemplateControl templateControl, WorkSheetRelevanceRowData currentValueEntity, WorkSheetRowBtn mWorkSheetRowBtn, int getType) {
        // Loads one row of the related worksheet named by the control's data source, using the
        // value's sid plus the control's app and view ids, then lets the view open it for editing.
        // A null row is ignored.
        mWorkSheetViewData.getRowById(templateControl.mDataSource, currentValueEntity.sid, getType, "", templateControl.appId,templateControl.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            ((IWorksheetRecordListView) mView).renderRelevanceRowAndEdit(rowDetailData, templateControl, currentValueEntity, mWorkSheetRowBtn);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn mWorkSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {
        // Multiple-relation version of the detail lookup: it uses the same request and passes the
        // source relation value through to a separate view callback.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            ((IWorksheetRecordListView) mView).renderMultipleRelevanceWorkSheetDetail(workSheetDetail, currentControl, mWorkSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowById(WorksheetTemplateControl control, WorkSheetRelevanceRowData currentRow, int getType, WorkSheetRowBtn mWorkSheetRowBtn, WorksheetTemplateControl relevanceControl) {
        // Like getRelevanceRowAndEdit but with the title string. On failure the view's loading
        // dialog is hidden explicitly.
        mWorkSheetViewData.getRowById(control.mDataSource, currentRow.sid, getType, getString(R.string.title), control.appId, control.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ((IWorksheetRecordListView) mView).hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData itemDetailResult) {
                        if (itemDetailResult != null) {
                            ((IWorksheetRecordListView) mView).renderRelevanceRow(itemDetailResult, relevanceControl, mWorkSheetRowBtn, currentRow);
                        }
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn, boolean piliang,String eventBusId) {
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn,eventBusId);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean is) {
                        ((IWorksheetRecordListView) mView).startProcessResult(is, mBtn);
                    }
                });
    }

    /**
     * Builds the JSON body for starting a workflow. When the row list or button is null, rowIds or
     * btnId keep whatever default StartWorkFlowProcessBody gives them. The push unique id comes
     * from eventBusId, and Gson serializes every field into one JSON string.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn,String eventBusId) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (mRowIds != null){
            body.rowIds = mRowIds;
        }
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(eventBusId);
        Gson gson = new Gson();
        String json = gson.toJson(body);

        // The JSON is sent as UTF-8 with the application/json media type, so the server reads it
        // as a JSON payload.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(mediaType, json);
    }

    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> items, int showType,String sourceId,String appId) {
        // Saves a new custom filter: the items first go through WorkSheetCustomFilterUtil with the
        // same Gson instance, the result is serialized to JSON, and the save request sends it with
        // the name, show type, source id and app id.
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> filterList = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items,gson);
        String filterItems = gson.toJson(filterList);
        mWorkSheetViewData.saveWorksheetFilter("", name, showType, sourceId, filterItems,appId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        // Only a non-null saved filter reaches createFilterSuccess, so the view
                        // gets the server's returned filter rather than the items it sent.
                        if (workSheetFilterList != null) {
                            ((IWorksheetRecordListView) mView).createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }
}
