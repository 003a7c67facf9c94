/*
 * Lets the user pick rows from a related worksheet, one page at a time, and add them. The paged
 * fetch asks for 20 records per page using the search key and the sort and filter JSON supplied by
 * the view. It builds record entries from the cached worksheet template, drops rows whose ids were
 * passed in and the current row when both sides are the same worksheet, marks the rows the view
 * already holds, and pushes them to the view. initNeedId and getWorkSheetDetailInfo are expected
 * to run before pages with data arrive, because the fetch reads the cached detail's template.
 * Other calls check one row and strip unreadable or hidden controls before adding it, load share
 * info, and wrap a newly created record in a copy of the template.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectRelevanceRowPresenter<T extends ISelectRelevanceRowView> extends BaseLoadMorePresenter<T, WorksheetRecordListEntityVM> implements ISelectRelevanceRowPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private String mWorkSheetId;
    private String mRowId;
    private String mRelevanceWorkSheetId;
    private String mControlId;
    /**
     * Row ids to leave out of every fetched page; set through setSelectedDataList.
     */
    private ArrayList<String> mSelectedList;
    private WorksheetTemplateControl mRelevancedControl;
    private String mViewId;
    private String mAppId;

    /**
     * Becomes false after the first page that has data, so only that page is reported as the
     * original list.
     */
    private boolean isFirstLoad = true;
    /**
     * Cached by getWorkSheetDetail only when the response is non-null; it supplies the template
     * for fetched pages and for addRecord.
     */
    private WorkSheetDetail mWorksheetDetail;
    /**
     * The search key is sent only while this is true.
     */
    private boolean mIsSearchMode;
    private String mSearchKey;
    private APKViewData mApkViewData;


    public SelectRelevanceRowPresenter(WorksheetViewData data, APKViewData apkViewData) {
        mWorkSheetViewData = data;
        mApkViewData = apkViewData;
    }

    @Override
    public Observable<List<WorksheetRecordListEntityVM>> onFetchListData() {

        return mWorkSheetViewData
                .getWorkSheetRecordHistoryNoGenerate(
                        mWorkSheetId,
                        mIsSearchMode? TextUtils.isEmpty(mSearchKey)?"":mSearchKey.trim() : "",
                        1,
                        mView.getSortJsonString(),
                        mView.getFilterControlItemsJson(),
                        null,
                        1,
                        page,
                        20,
                        false,
                        7,
                        null,
                        false,
                        mRelevanceWorkSheetId,
                        isHideControl()?"":mRowId,
                        isHideControl()?"":mControlId,
                        mAppId,
                        mViewId
                )
                .map(new Func1<WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntityVM>>() {
                    @Override
                    public List<WorksheetRecordListEntityVM> call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        List<WorksheetRecordListEntityVM> list;
                        // A resultCode of 7 is handled as no permission: the view is told, and an
                        // empty list is returned without touching the view's data.
                        if(workSheetRecordHistoryEntity.resultCode == 7){
                            mView.showNoPermission();
                            list = new ArrayList<>();
                        }else {
                            // The cached detail's template replaces whatever template came with
                            // the response before the view receives the relation controls.
                            if(mWorksheetDetail != null){
                                workSheetRecordHistoryEntity.mTemplates = mWorksheetDetail.template;
                            }
                            if(workSheetRecordHistoryEntity.mTemplates != null){
                                mView.setRelationControls(workSheetRecordHistoryEntity.mTemplates.mControls);
                            }

                            // A page with no data returns an empty list without calling setDatas
                            // or setList.
                            if (workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length != 0) {
                                // This needs mWorksheetDetail to have been cached by
                                // getWorkSheetDetail, because its template is read directly. It
                                // also replaces mRecordListEntities, which the filters below then
                                // prune.
                                generateRecordTemplate(workSheetRecordHistoryEntity,mWorksheetDetail.template,1,null,null,mRelevancedControl);
                                mView.setDatas(workSheetRecordHistoryEntity.mDatas, page);

                                // Removes every generated entry whose row id appears in the ids
                                // passed through setSelectedDataList.
                                if (mSelectedList != null && mSelectedList.size() > 0) {
                                    Iterator<WorksheetRecordListEntity> iterator = workSheetRecordHistoryEntity.mRecordListEntities.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetRecordListEntity userEntity = iterator.next();

                                        for (String departmentId : mSelectedList) {
                                            if (userEntity.mRowId.equals(departmentId)) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }

                                // 当前表recordlist 去掉rowId相同的那一行数据
                                if (mWorkSheetId.equals(mRelevanceWorkSheetId)&&!TextUtils.isEmpty(mRowId)) {
                                    // This only applies when a current row id is known; otherwise
                                    // nothing is removed here.
                                    Iterator<WorksheetRecordListEntity> iterator = workSheetRecordHistoryEntity.mRecordListEntities.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetRecordListEntity userEntity = iterator.next();
                                        if (userEntity.mRowId.equals(mRowId)) {
                                            iterator.remove();
                                        }
                                    }
                                }

                                list = VMUtil.toVMList(workSheetRecordHistoryEntity.mRecordListEntities, WorksheetRecordListEntityVM.class);
                                // Only the first page with data is handed over as the original
                                // list; later pages and searches do not replace it.
                                if (isFirstLoad) {
                                    mView.setOrginDatalist(list);
                                    isFirstLoad = false;
                                }

                                // Rows the view already holds as selected are marked by row id, so
                                // they show as selected again after a refresh or a new page.
                                if (!list.isEmpty() && !mView.getSelectedList().isEmpty()) {
                                    for (WorksheetRecordListEntityVM vm : list) {
                                        for (WorksheetRecordListEntity current : mView.getSelectedList()) {
                                            if (vm.getData().mRowId.equals(current.mRowId)) {
                                                vm.setSelected(true);
                                            }
                                        }
                                    }
                                }
                                // The page number is passed along with the list, together with the
                                // setDatas call above for the same page.
                                mView.setList(list, page);
                            } else {
                                list = new ArrayList<>();
                            }
                        }
                        return list;
                    }
                });

    }

    private boolean isHideControl() {
        // False when no related control was given, so the row and control ids are sent by default.
        return mRelevancedControl != null && mRelevancedControl.isHideControl;
    }

    /**
     * Sets the template on the entity, then lets the view-data layer fill a fresh list of entries,
     * passing the localized "unnamed" string and the given permissions and related control. The
     * result replaces any previous mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity worksheetTemplateEntity, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView,WorksheetTemplateControl relevancedControl) {
        workSheetRecordHistoryEntity.mTemplates = worksheetTemplateEntity;
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntityList, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions,relevancedControl);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntityList;
    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        mWorkSheetId = workSheetId;
    }

    @Override
    public void initNeedId(String workSheetId, String relevanceWorkSheetId, String rowId,String controlId,String appId,String viewId,WorksheetTemplateControl relevancedControl) {
        mWorkSheetId = workSheetId;
        mRelevanceWorkSheetId = relevanceWorkSheetId;
        mRowId = rowId;
        mControlId = controlId;
        mAppId = appId;
        mViewId = viewId;
        mRelevancedControl = relevancedControl;
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData
                .getShareInfoByShareId(shareId)
                .compose(RxUtil.<WorkSheetShareIds>commonWithDialog(mView))
                .compose(this.<WorkSheetShareIds>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if(workSheetShareIds != null){
                            mView.renderShareInfo(workSheetShareIds);

                        }
                    }
                });

    }

    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getType, String appId, final String viewId) {

        mWorkSheetViewData
                .getRowByIdCheck(workSheetId,rowId,getType,getString(R.string.title),appId,viewId,true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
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
                        if(!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                        }else {
                            if(rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size()>0){
                                for (WorkSheetControlPermission current : rowDetailData.controlPermissions) {
                                    // For each unreadable control, matching controls are removed
                                    // unless their attribute is 1; those stay and get needRemove
                                    // set instead.
                                    if(current.notRead){
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()){
                                            WorksheetTemplateControl control = iterator.next();
                                            // A control matches either by its own id or when its
                                            // mDataSource contains the unreadable control's id, so
                                            // dependent controls are handled too.
                                            if(control.mControlId.equals(current.controlId) || control.mDataSource.contains(current.controlId)){
                                                if(control.mAttribute != 1){
                                                    iterator.remove();
                                                }else {
                                                    // 标题控件不移除，仅做标记
                                                    control.needRemove = true;
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Ids hidden by the view only flag controls with attribute 1; other
                            // controls with a hidden id stay in receiveControls unchanged.
                            if(rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()){
                                for (String current : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()){
                                        WorksheetTemplateControl control = iterator.next();
                                        if(control.mControlId.equals(current) && control.mAttribute == 1){
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }

                            // Conversion runs after filtering, so both the converted data and the
                            // control list passed to the view reflect the removals and flags.
                            WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(workSheetRelevanceRowData,rowDetailData.receiveControls);
                        }
                    }
                });
    }

    @Override
    public void setIsSearchMode(boolean isSearchMode) {
        mIsSearchMode = isSearchMode;
    }

    @Override
    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    @Override
    public void search() {
        page = 1;
        mView.refresh();
    }

    @Override
    public void setSelectedDataList(ArrayList<String> datalist) {
        mSelectedList = datalist;
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isAutoSubmit, int autoCount) {
        WorksheetTemplateEntity templateEntity = mWorksheetDetail != null ? mWorksheetDetail.template : null;
        if(mWorksheetDetail != null && mWorksheetDetail.template != null){
            templateEntity = new WorksheetTemplateEntity();
            templateEntity.mControls = new ArrayList<>();
            if(mWorksheetDetail.template.mControls != null && !mWorksheetDetail.template.mControls.isEmpty()){
                for (WorksheetTemplateControl current : mWorksheetDetail.template.mControls) {
                    templateEntity.mControls.add(current.clone());
                }
            }
            templateEntity.mTemplateId = mWorksheetDetail.template.mTemplateId;
            templateEntity.mTemplateName = mWorksheetDetail.template.mTemplateName;
            templateEntity.mSourceId = mWorksheetDetail.template.mSourceId;
            templateEntity.mVersion = mWorksheetDetail.template.mVersion;
        }
        generateRecordTemplate(workSheetRecordHistoryEntity,templateEntity,1,null,null,mRelevancedControl);
        // The view gets the same entity after its record entries have been generated.
        mView.renderAddSuccess(workSheetRecordHistoryEntity,isAutoSubmit,autoCount);
    }

    @Override
    public void getWorkSheetDetailInfo(String appId, final String workSheetId) {
        // With an appId, the app detail is rendered before the worksheet detail is requested. If
        // the app request fails, the worksheet detail is still requested.
        if (!TextUtils.isEmpty(appId)) {
            mApkViewData
                    .getAppDetail(appId)
                    .compose(RxUtil.<AppDetailData>applyAsySchedulers())
                    .compose(RxUtil.<AppDetailData>common(mView))
                    .compose(this.<AppDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed app request still leads to the worksheet detail request, so
                            // the page can load without app details.
                            getWorkSheetDetail(workSheetId);
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                            getWorkSheetDetail(workSheetId);
                        }
                    });
        }else {
            getWorkSheetDetail(workSheetId);
        }
    }

    /**
     * Caches the detail before rendering it; a null response leaves the previous cache in place
     * and renders nothing.
     */
    private void getWorkSheetDetail(String workSheetId) {
        mWorkSheetViewData
                .getAppWorkSheetDetailInfo(workSheetId,true,null,true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if(workSheetDetail != null){
                            mWorksheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }
}
