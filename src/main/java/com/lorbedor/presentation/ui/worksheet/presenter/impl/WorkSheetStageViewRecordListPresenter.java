/*
 * Drives a stage (kanban-style) view of worksheet records. It loads field permissions and then the
 * worksheet detail, fetches the first page of every stage or one more page of a single stage, and
 * saves a record's new stage after it is dragged. Every request goes through the shared
 * WorksheetViewData, is bound to the presenter's destroy event and ends in a call on mView. Stage
 * pages pass through generaRecordStageViewData before rendering, using the permissions, view and
 * template that the caller passes in.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * 阶段视图所有阶段列表
 */
public class WorkSheetStageViewRecordListPresenter<T extends IWorkSheetStageViewRecordListView> extends BasePresenter<T>
implements IWorkSheetStageViewRecordListPresenter {

    /**
     * Data-layer object used by every request in this presenter. It is injected through the
     * constructor and never reassigned.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetStageViewRecordListPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    /**
     * Chains two requests. The view's field permissions are fetched and rendered first, and the
     * worksheet detail is requested only from the permission stream's onCompleted. If the
     * permission request ends in onError, onCompleted does not run and no detail is requested.
     */
    @Override
    public void getAppWorkSheetDetailInfo(final String appId,final String workSheetId,final String viewId) {
        mWorkSheetViewData.getViewFieldPermission(workSheetId,appId,viewId)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onCompleted() {
                        // Runs inside onCompleted, so it starts only after any permission list has
                        // already reached renderWorksheetFiledPermission.
                        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId,true)
                                .compose(RxUtil.common(mView))
                                .compose(bindToDestroyEvent())
                                .subscribe(new Subscriber<WorkSheetDetail>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(WorkSheetDetail workSheetDetail) {
                                        mView.renderWorkSheetDetail(workSheetDetail);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                       // Runs before the nested detail request starts, because Rx delivers onNext
                       // ahead of onCompleted.
                       mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    /**
     * Loads page 1, at page size 20, across all stages; the last argument (the stage key) is null.
     * getStageMoreData makes the same call for a single stage. The localized "title" and "unnamed"
     * strings are handed to the data layer along with the filters and the permissions, view and
     * relation sheet id.
     */
    @Override
    public void getAllStageData(String worksheetId, String keyWord, int searchType, int status, String sortId,
                                String fastFilterId,boolean isResquet,boolean isLoadMore,int viewType,
                                String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions,
                                final WorkSheetView mWorkSheetView,
                                final WorksheetTemplateEntity mWorksheetTemplateEntity,String relationSheetId) {
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWord, searchType,
                sortId, fastFilterId, getString(R.string.title), status, 1, 20, isResquet, viewType,
                getString(R.string.unnamed), appId, viewId,mControlPermissions,mWorkSheetView,relationSheetId,null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onNext(final WorkSheetRecordHistoryEntity entity) {
                        // Any resultCode other than 1 sends the view to the error screen instead
                        // of rendering. The worksheet's entity name is passed when a detail came
                        // back, otherwise null.
                        if (entity.resultCode != 1) {
                            L.d("worksheetId:"+worksheetId+" appId:"+appId+"  viewid:"+viewId);
                            if (entity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(entity.resultCode, null);
                            }
                        }else {
                            // Its return value is not used. The same entity object goes to
                            // renderAllStageData right after, together with the status,
                            // permissions, view and template given to this call.
                            mWorkSheetViewData.generaRecordStageViewData(entity,mWorksheetTemplateEntity, status,mControlPermissions,mWorkSheetView,getString(R.string.unnamed));
                            mView.renderAllStageData(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs SimpleSubscriber's own error handling first, then hands the error
                        // to the view.
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Same request and result handling as getAllStageData, but for one stage. It uses
     * stage.pageIndex as the page and stage.kanBanKey as the stage filter. For example, with pages
     * counted from 1 as in the first load, a pageIndex of 3 at size 20 asks for records 41 to 60.
     * stage must be non-null because its fields are read straight away.
     */
    @Override
    public void getStageMoreData(String worksheetId, String keyWord, int searchType, int status, String sortId,
                                 String fastFilterId,boolean isResquet,boolean isLoadMore,int viewType,
                                 String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions,
                                 final WorkSheetView mWorkSheetView, final WorksheetTemplateEntity mWorksheetTemplateEntity,String relationSheetId,final WorkSheetRowStage stage) {
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWord, searchType,
                sortId, fastFilterId, getString(R.string.title), status,stage.pageIndex, 20, isResquet, viewType,
                getString(R.string.unnamed), appId, viewId,mControlPermissions,mWorkSheetView,relationSheetId,stage.kanBanKey)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onNext(final WorkSheetRecordHistoryEntity entity) {
                        if (entity.resultCode != 1) {
                            L.d("worksheetId:"+worksheetId+" appId:"+appId+"  viewid:"+viewId);
                            if (entity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(entity.resultCode, null);
                            }
                        }else {
                            mWorkSheetViewData.generaRecordStageViewData(entity,mWorksheetTemplateEntity, status,mControlPermissions,mWorkSheetView,getString(R.string.unnamed));
                            // The requesting stage is passed along with the entity, so the page
                            // the view receives is tied to that stage.
                            mView.renderMoreData(stage,entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }


    /**
     * Moves a record to another stage. It writes the target stage's kanBanKey into the given stage
     * control and sends it as a JSON array holding one upload bean. The value format depends on
     * the control type: the plain key by default, a one-item relation list for type 29, and for
     * type 26 either the plain key (owner control) or a one-item member list.
     */
    @Override
    public void updateRowStage(String worksheetId, String rowId, WorkSheetRowStage workSheetRowStage,String appId,String viewId,WorksheetTemplateControl workSheetRowStageControl) {
        ArrayList<WorkSheetControlUploadBean> control = new ArrayList<WorkSheetControlUploadBean>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean mWorkSheetControlUploadBean = new WorkSheetControlUploadBean();
        mWorkSheetControlUploadBean.controlid = workSheetRowStageControl.mControlId;
        mWorkSheetControlUploadBean.controlname = workSheetRowStageControl.mControlName;
        mWorkSheetControlUploadBean.type = workSheetRowStageControl.mType;
        // Default value for every other control type; the branches below replace it for types 29
        // and 26.
        mWorkSheetControlUploadBean.value = workSheetRowStage.kanBanKey;

        // 29: relation control, 26: member control
        if (workSheetRowStageControl.mType == 29) {
            ArrayList<WorkSheetRelevanceRowData> mchildList = new ArrayList<>();
            WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
            workSheetRelevanceRowData.sid = workSheetRowStage.kanBanKey;
            mchildList.add(workSheetRelevanceRowData);
            // For a key K this becomes a JSON array with one relation object whose sid is K.
            mWorkSheetControlUploadBean.value = gson.toJson(mchildList);
        } else if (workSheetRowStageControl.mType == 26) {
            ArrayList<WorksheetRowMember> uploadContacts = new ArrayList<>();
            WorksheetRowMember worksheetRowMember = new WorksheetRowMember();
            worksheetRowMember.accountId = workSheetRowStage.kanBanKey;
            uploadContacts.add(worksheetRowMember);
            // The owner control takes the raw account id. Other member controls get a JSON list
            // with one member whose accountId is the key.
            if (WorkSheetControlUtils.isOwnerId(workSheetRowStageControl.mControlId)) {
                mWorkSheetControlUploadBean.value = workSheetRowStage.kanBanKey;
            }else{
                mWorkSheetControlUploadBean.value = gson.toJson(uploadContacts);
            }
        }
        // Checked after the type branches, so it overrides every type: a key of "-1" sends an
        // empty value.
        if ("-1".equals(workSheetRowStage.kanBanKey)) {
            mWorkSheetControlUploadBean.value = "";
        }
        control.add(mWorkSheetControlUploadBean);
        String controlJson = gson.toJson(control);
        // controlJson already holds the serialized string, so clearing the list afterwards does
        // not change what is sent.
        control.clear();
        // The socket manager's current socket id is sent together with the row, view and app ids.
        mWorkSheetViewData.updateWorksheetRow(worksheetId, rowId, controlJson, util().socketManager().getSocketId(),viewId,appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are reported to Bugly, and the drag is marked as failed.
                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        mView.dragSuccess(false);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Parses the body with fastjson. A true success flag reports the drag as
                        // done; false reports failure and shows the server's error_msg. A read or
                        // parse error, or a missing success key (unboxing a null Boolean), lands
                        // in the catch and also reports failure.
                        try {
                            String json = responseBody.string();
                            JSONObject object = JSONObject.parseObject(json);
                            boolean success = object.getBoolean("success");
                            Object data = object.get("data");
                            int error_code = object.getIntValue("error_code");
                            String error_msg = object.getString("error_msg");
                            if (success) {
                                mView.dragSuccess(true);
                            }else {
                                mView.dragSuccess(false);
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            mView.dragSuccess(false);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * No request is made; this only calls the static WorksheetViewData.setSpecialValue with a null
     * first argument.
     */
    @Override
    public void setSpecialControlValue(WorksheetTemplateControl control) {
        WorksheetViewData.setSpecialValue(null,control);
    }

    /**
     * dataSource is used as the worksheet id, with a null app id. The detail is rendered only when
     * it is non-null, and errors fall to SimpleSubscriber's default handling.
     */
    @Override
    public void getRelevanceWorkSheetDetail(String dataSource) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(dataSource,true,null,true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>(){
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if(workSheetDetail != null){
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }
}
