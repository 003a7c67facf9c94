/*
 * Presenter for a camera and scan screen. It turns scanned text, share ids and row ids into
 * invitation and worksheet lookups, and builds and submits a new worksheet row from its controls.
 * It also lists rows that can be linked and turns photo coordinates into an address. Every request
 * is an RxJava chain composed with RxUtil scheduling and loading transformers, and all except the
 * QR-code lookup are bound to the destroy event. No method returns a result: results and errors
 * reach the screen only through the inherited mView.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LatLong2AddressInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.kareluo.imaging.core.IMGLatlongTime;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscriber;

public class Camera2RecordPresenter<T extends ICamera2RecordView> extends BasePresenter<T> implements ICamera2RecordPresenter {
    /**
     * Data sources supplied by the constructor; these are the only fields, so each public method
     * below is an independent request with no shared state between calls.
     */
    private final CompanyViewData mCompanyViewData;
    private final InvitationViewData mInvitationViewData;
    private final WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;

    /**
     * Only stores the four data sources; nothing is requested until one of the public methods is
     * called.
     */
    public Camera2RecordPresenter(InvitationViewData invitationViewData, WorksheetViewData worksheetViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        this.mInvitationViewData = invitationViewData;
        this.mWorkSheetViewData = worksheetViewData;
        this.mCompanyViewData = companyViewData;
        this.mKnowledgeViewData = knowledgeViewData;
    }

    /**
     * Resolves scanned text into an invitation QR-code entity. Both paths call handleScanResult
     * with the raw text, so the view always learns what was scanned: with the entity on success
     * and with null on any error. Unlike the other requests this chain is not bound to the destroy
     * event.
     */
    @Override
    public void getQrCodeEntity(final String text) {
        mInvitationViewData.getQrCodeEntity(text)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Observer<InvitationQrcodeEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleScanResult(text, null);
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity qrCodeEntity) {
                        mView.handleScanResult(text, qrCodeEntity);
                    }
                });
    }

    /**
     * Looks up the worksheet ids behind a share id. A null result is dropped and errors are only
     * logged, so renderShareInfo runs only for a non-null answer.
     */
    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialog(mView))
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
                        if (workSheetShareIds != null) {
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                });
    }

    /**
     * Fetches one row to link after a scan, then trims its controls by the row's read permissions
     * and the view's hidden list before handing it over. receiveControls is changed in place, so
     * the list passed to addRelevanceRowData is the filtered one.
     */
    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getSystemControl, final String appId, final String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getSystemControl, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A non-empty view id narrows the check: a row outside that view is
                        // rejected with a toast and scanning resumes instead of adding the row.
                        if (!TextUtils.isEmpty(viewId)) {
                            if (!rowDetailData.isViewData) {
                                Toastor.showToast(mView.context(), R.string.relevance_row_not_in_view);
                                mView.continueScan();
                                return;
                            }
                        }
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission workSheetControlPermission : rowDetailData.controlPermissions) {
                                // For each control the user may not read, matching controls (same
                                // id, or whose data source contains that id) are removed from the
                                // list. The exception is mAttribute 1: those stay in the list,
                                // flagged needRemove. The iterator's own remove is used so the
                                // list can shrink while it is being walked.
                                if (workSheetControlPermission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl controlDetail = iterator.next();
                                        if (controlDetail.mControlId.equals(workSheetControlPermission.controlId) || controlDetail.mDataSource.contains(workSheetControlPermission.controlId)) {
                                            if (controlDetail.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                controlDetail.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Controls the view hides are only flagged, never removed, and only when
                        // mAttribute is 1; hidden controls with any other attribute are left
                        // untouched here.
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String displayControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl controlDetail = iterator.next();
                                    if (controlDetail.mControlId.equals(displayControlId) && controlDetail.mAttribute == 1) {
                                        controlDetail.needRemove = true;
                                    }
                                }
                            }
                        }
                        // Conversion runs on rowDetailData after both filtering passes above.
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                        mView.addRelevanceRowData(workSheetRelevanceRowData, rowDetailData.receiveControls);
                    }
                });
    }

    /**
     * Serialises each control into an upload bean, sends the whole list as one JSON array to add
     * the row, then reports the outcome. Each bean carries the control's id, name and type, plus a
     * value string whose format depends on the type. Types 31 and 32 produce no bean at all.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> allController, String projectId, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String instanceId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        for (WorksheetTemplateControl parentController : allController) {
            if (parentController.mType == 31 || parentController.mType == 32) {
                continue;
            }
            WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
            workSheetControlUploadBean.controlid = parentController.mControlId;
            workSheetControlUploadBean.controlname = parentController.mControlName;
            workSheetControlUploadBean.type = parentController.mType;
            switch (parentController.mType) {
                // Attachment values arrive as a JSON array of AttachmentUploadInfo. If parsing
                // throws, the empty list created above is kept. If the value is null or empty,
                // Gson yields null, which the null check below covers.
                case 14://附件
                    ArrayList<AttachmentUploadInfo> attachmentUploadInfoList = new ArrayList<>();
                    try {
                        attachmentUploadInfoList = gson.fromJson(parentController.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                    }
                    WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                    ArrayList<WorkSheetAttachments> workSheetAttachmentsList = new ArrayList<>();
                    ArrayList<WorkSheetKnowledage> workSheetKnowledageList = new ArrayList<>();
                    if (attachmentUploadInfoList != null) {
                        for (AttachmentUploadInfo attachmentUploadInfo : attachmentUploadInfoList) {
                            // Each entry's position in the parsed list is recorded before the
                            // entries are split into knowledge files and uploaded files, so both
                            // groups keep indexes into the original order.
                            attachmentUploadInfo.index = attachmentUploadInfoList.indexOf(attachmentUploadInfo);
                            if (attachmentUploadInfo.isKnowledge) {
                                WorkSheetKnowledage workSheetKnowledage = new WorkSheetKnowledage();
                                workSheetKnowledage.isUpload = true;
                                workSheetKnowledage.fileID = attachmentUploadInfo.nodeId;
                                workSheetKnowledage.refId = attachmentUploadInfo.nodeId;
                                workSheetKnowledage.originalFileName = attachmentUploadInfo.originalFileName;
                                if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                                    // Extensions are normalised to start with a dot: jpg becomes
                                    // .jpg and .jpg stays as is; an empty ext leaves fileExt
                                    // unset.
                                    workSheetKnowledage.fileExt = attachmentUploadInfo.ext.startsWith(".") ? attachmentUploadInfo.ext : "." + attachmentUploadInfo.ext;
                                }
                                workSheetKnowledage.fileSize = attachmentUploadInfo.size;
                                workSheetKnowledage.allowDown = attachmentUploadInfo.allowDown;
                                workSheetKnowledage.viewUrl = attachmentUploadInfo.viewUrl;
                                workSheetKnowledage.index = attachmentUploadInfo.index;
                                workSheetKnowledageList.add(workSheetKnowledage);
                            } else {
                                WorkSheetAttachments workSheetAttachments = new WorkSheetAttachments();
                                workSheetAttachments.fileID = attachmentUploadInfo.fileID;
                                workSheetAttachments.fileSize = attachmentUploadInfo.size;
                                workSheetAttachments.serverName = attachmentUploadInfo.server;
                                workSheetAttachments.filePath = attachmentUploadInfo.filePath;
                                workSheetAttachments.fileName = attachmentUploadInfo.filename;
                                workSheetAttachments.originalFileName = attachmentUploadInfo.originalFileName;
                                workSheetAttachments.index = attachmentUploadInfo.index;
                                if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                                    workSheetAttachments.fileExt = attachmentUploadInfo.ext.startsWith(".") ? attachmentUploadInfo.ext : "." + attachmentUploadInfo.ext;
                                }
                                // The storage key rewrites path, name and key. For key a/b/c-d.jpg
                                // with ext jpg: the segment c-d.jpg holds a dash and is first
                                // found at offset 4. So filePath becomes /a/b/, fileName and
                                // originalFileName become c-d, and key becomes a/b/c-d. If several
                                // segments hold a dash, the last one wins.
                                if (!TextUtils.isEmpty(attachmentUploadInfo.key)) {
                                    String[] splitKeys = attachmentUploadInfo.key.split("/");
                                    for (String key : splitKeys) {
                                        if (key.contains("-")) {
                                            int position = attachmentUploadInfo.key.indexOf(key);
                                            workSheetAttachments.filePath = "/" + attachmentUploadInfo.key.substring(0, position);
                                            // fileExt is null when ext was empty. The contains and
                                            // replace calls here and in the key line below are then
                                            // skipped.
                                            if (workSheetAttachments.fileExt != null && key.contains(workSheetAttachments.fileExt)) {
                                                key = key.replace(workSheetAttachments.fileExt, "");
                                            }
                                            workSheetAttachments.fileName = key;
                                            workSheetAttachments.originalFileName = workSheetAttachments.fileName;
                                        }
                                    }
                                    workSheetAttachments.key = workSheetAttachments.fileExt != null && attachmentUploadInfo.key.contains(workSheetAttachments.fileExt) ? attachmentUploadInfo.key.replace(workSheetAttachments.fileExt, "") : attachmentUploadInfo.key;
                                }
                                // The name from the parsed info is kept here separately, since the
                                // dash branch above may have replaced originalFileName with the
                                // name cut from the key.
                                workSheetAttachments.oldOriginalFileName = attachmentUploadInfo.originalFileName;
                                workSheetAttachments.allowDown = attachmentUploadInfo.allowDown;
                                workSheetAttachmentsList.add(workSheetAttachments);
                            }
                        }
                    }
                    // With no files of either kind, the control uploads an empty string rather
                    // than a JSON object with empty lists.
                    if (!workSheetAttachmentsList.isEmpty() || !workSheetKnowledageList.isEmpty()) {
                        workSheetUploadJson.attachments = workSheetAttachmentsList;
                        workSheetUploadJson.knowledgeAtts = workSheetKnowledageList;
                        workSheetControlUploadBean.value = gson.toJson(workSheetUploadJson);
                    } else {
                        workSheetControlUploadBean.value = "";
                    }
                    break;
                // Single dates are parsed with minute precision and then reformatted by DateUtil;
                // an empty value uploads as an empty string.
                case 15://日期
                case 16:
                    if (TextUtils.isEmpty(parentController.value)) {
                        workSheetControlUploadBean.value = "";
                    } else {
                        workSheetControlUploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(parentController.value, "yyyy-MM-dd HH:mm"));
                    }
                    break;
                // Range ends are parsed with second precision, unlike the single dates above.
                case 17://时间区间
                case 18:
                    if (TextUtils.isEmpty(parentController.value)) {
                        workSheetControlUploadBean.value = "";
                    } else {
                        // A non-empty value must be a JSON string array; a null or empty parsed
                        // list uploads as an empty string.
                        ArrayList<String> values = gson.fromJson(parentController.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (values == null || values.size() == 0) {
                            workSheetControlUploadBean.value = "";
                        } else {
                            // This builds a two-element JSON string array, for example
                            // ["begin","end"]. A missing side becomes "", including the end when
                            // the list has only one entry.
                            StringBuilder timeStr = new StringBuilder("[");
                            String beginStr = "";
                            String endStr = "";
                            if (!TextUtils.isEmpty(values.get(0))) {
                                beginStr = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                            }
                            if (values.size() > 1 && !TextUtils.isEmpty(values.get(1))) {
                                endStr = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));
                            }
                            timeStr.append("\"")
                                    .append(beginStr)
                                    .append("\"")
                                    .append(",")
                                    .append("\"")
                                    .append(endStr)
                                    .append("\"")
                                    .append("]");
                            workSheetControlUploadBean.value = timeStr.toString();
                        }
                    }
                    break;
                // Location and region controls upload cityId, not value.
                case 19://定位 省市区
                case 23:
                case 24:
                    workSheetControlUploadBean.value = parentController.cityId;
                    break;
                // Contacts are reduced to id and full-name pairs. An empty value makes Gson return
                // null, which uploads an empty string.
                case 26://联系人
                    ArrayList<Contact> contacts = gson.fromJson(parentController.value, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    if (contacts != null) {
                        ArrayList<WorksheetRowMember> workSheetRowMembers = new ArrayList<>();
                        for (Contact contact : contacts) {
                            WorksheetRowMember worksheetRowMember = new WorksheetRowMember(contact.contactId, contact.fullName);
                            workSheetRowMembers.add(worksheetRowMember);
                        }
                        workSheetControlUploadBean.value = gson.toJson(workSheetRowMembers);
                    } else {
                        workSheetControlUploadBean.value = "";
                    }
                    break;
                // Only the first parsed entry's key is sent, wrapped in a signature object with
                // bucket 4. When the list is empty or null, or parsing throws, this branch never
                // assigns value.
                case 42:
                    ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                    try {
                        attachmentUploadInfos = gson.fromJson(parentController.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                        if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
                            AttachmentUploadInfo signInfo = attachmentUploadInfos.get(0);
                            String fullPath = signInfo.key;
                            WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                            workSheetSignature.bucket = 4;
                            workSheetSignature.key = fullPath;
                            workSheetControlUploadBean.value = gson.toJson(workSheetSignature);
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Any other type sends its text as is, with null or empty turned into an empty
                // string.
                default://其他为字符串
                    workSheetControlUploadBean.value = TextUtils.isEmpty(parentController.value) ? "" : parentController.value;
                    break;
            }
            // Type 10010 still gets a bean built above, but that bean is not added to the upload
            // list.
            if (workSheetControlUploadBean.type != 10010)
                mUploadCells.add(workSheetControlUploadBean);
        }
        String jsonControls = gson.toJson(mUploadCells);
        // The button id, the button's worksheet id and the instance id are sent only when a row
        // button is given. Without one, all three are null, even if instanceId was passed.
        mWorkSheetViewData.addWorksheetRow(workSheetId, jsonControls, projectId, util().socketManager().getSocketId(), appId, viewId, workSheetRowBtn != null ? workSheetRowBtn.btnId : null, workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null, workSheetRowBtn != null ? instanceId : null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are only reported to crash reporting; the view is given
                        // no message from this path.
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException) {
                        }
                    }

                    // The body is read once as text and inspected with fastjson; on success the
                    // same text is parsed again with Gson into the typed result.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            com.alibaba.fastjson.JSONObject resultJson = com.alibaba.fastjson.JSONObject.parseObject(data);
                            boolean success = resultJson.getBoolean("success");
                            Object dataStr = resultJson.get("data");
                            int errorCode = resultJson.getIntValue("error_code");
                            // The created entity is rendered only when both the typed result and
                            // its mEntity are present.
                            if (success) {
                                Gson gson = new Gson();
                                AddWorkSheetRowResultSuccess resultSuccessEntity = gson.fromJson(data, AddWorkSheetRowResultSuccess.class);
                                if (resultSuccessEntity != null && resultSuccessEntity.mEntity != null) {
                                    mView.renderCreateSuccess(resultSuccessEntity.mEntity);
                                }
                            } else {
                                // Error 100005 shows error_msg only when data is a JSON array;
                                // with no data, or data of any other shape, nothing is shown.
                                // Error 9998 opens a PriceDialog instead of a message, and any
                                // other code shows error_msg.
                                if (errorCode == 100005) {
                                    if (dataStr != null) {
                                        if (dataStr instanceof List) {
                                            try {
                                                ArrayList<String> failureCodes = (ArrayList<String>) JSONObject.parseArray(((JSONArray) dataStr).toJSONString(), String.class);
                                                mView.showMsg(resultJson.getString("error_msg"));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (errorCode == 9998) {
                                    PriceDialog priceDialog = new PriceDialog(mView.context(), 5);
                                    priceDialog.show();
                                } else
                                    mView.showMsg(resultJson.getString("error_msg"));
                            }
                        } catch (IOException e) {
                            // An IOException while reading the body is printed and the view gets
                            // no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Searches rows that may be linked to a control, using a fresh default filter's sort and
     * filter strings. Keywords are trimmed, and null or blank keywords become empty. An empty or
     * missing result shows a toast and resumes scanning; otherwise the rows are rendered together
     * with the keywords as they were passed in.
     */
    @Override
    public void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId, String controlId, String appId, String viewId, final String keywords) {
        final WorksheetRecordFilter worksheetRecordFilter = new WorksheetRecordFilter();
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(dataSource, TextUtils.isEmpty(keywords) ? "" : keywords.trim(), 1, worksheetRecordFilter.getSortValue(),
                worksheetRecordFilter.getFilterString(), null, 1, 1,
                20, false, 7, null, false,
                workSheetId, rowId, controlId, appId, viewId)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity == null || workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length == 0) {
                            Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                            mView.continueScan();
                        } else {
                            if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                                mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas, keywords);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the full row behind a list entry and passes it back together with that entry and the
     * keywords. Only resultCode 1 updates the view; errors and other codes produce no callback.
     */
    @Override
    public void getEntityRowId(final WorksheetRecordListEntity worksheetRecordListEntity, final String keywords) {
        mWorkSheetViewData.getRowById(worksheetRecordListEntity.mWsid, worksheetRecordListEntity.mRowId, 3, "", "", "")
                .compose(RxUtil.<RowDetailData>commonWithDialogDelay(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(worksheetRecordListEntity, rowDetailData, keywords);
                        }
                    }
                });
    }

    /**
     * Fetches the setting for the company's code and hands back both the setting and the same
     * Company object. Errors are swallowed without telling the view.
     */
    @Override
    public void getCompanySetting(Company company) {
        mCompanyViewData.getCompanyByCode(company.companyCode)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting,company);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 获取经纬度对应地址
     */
    @Override
    public void getAddressByLatLong(PhotoExifInfo photoExifInfo) {
        // A latitude or longitude of exactly 0.0 counts as no position. The view then gets an
        // empty address with the photo time, and no request is made.
        double lat = photoExifInfo.lat;
        double lon = photoExifInfo.lon;
        if (lat == 0.0 || lon == 0.0) {
            IMGLatlongTime latlongTime = new IMGLatlongTime("", photoExifInfo.time);
            mView.renderIMGLatlongTime(latlongTime,true);
        } else {
            // The location parameter puts longitude first, then latitude, as lon,lat.
            final StringBuilder url = new StringBuilder("http://restapi.amap.com/v3/geocode/regeo");
            url.append("?").append("key=YOUR_AMAP_KEY").append("&location=" + lon + "," + lat).append("&poitype=&radius=&extensions=&batch=false&roadlevel=0");
            // the service key is masked before logging
            com.dalteza.assist.L.d("逆地理编码url:" + url.toString().replaceAll("key=[^&]*", "key=***"));
            mKnowledgeViewData.getAddressByLatlong(url.toString()).compose(RxUtil.common(mView)).compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String dataStr = responseBody.string();
                                Gson gson = new Gson();
                                // An empty body renders nothing, and so does an IOException while
                                // reading it; in those cases the view gets no time-only fallback.
                                if (!TextUtils.isEmpty(dataStr)) {
                                    LatLong2AddressInfo addressInfo = gson.fromJson(dataStr, LatLong2AddressInfo.class);
                                    // Status "1" means success from the geocoding service. Any
                                    // other response renders only the photo time.
                                    if (addressInfo != null && "1".equals(addressInfo.status) && addressInfo.regeocode != null) {
                                        IMGLatlongTime latlongTime = new IMGLatlongTime(addressInfo.regeocode.formattedAddress, photoExifInfo.time);
                                        mView.renderIMGLatlongTime(latlongTime,true);
                                    } else {
                                        mView.renderIMGLatlongTime(new IMGLatlongTime("", photoExifInfo.time), true);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
