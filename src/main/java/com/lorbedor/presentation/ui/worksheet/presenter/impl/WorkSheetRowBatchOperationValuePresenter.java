/*
 * Writes one new value for one control into a batch of worksheet rows. updateNewValue takes one of
 * two paths. The "ownerid" control is sent through updateWorksheetRowsOwner with the id of the
 * first contact in newValue. Any other control becomes a single WorkSheetControlUploadBean whose
 * value is encoded by control type, serialised as a JSON array and sent through
 * updateWorksheetRows. Both paths send the row ids as one comma-joined string. When the result is
 * true, the view shows a success message, and the field path also posts EvetUpdatePiliangValue
 * with the ids and the payload it sent.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowBatchOperationValueView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class WorkSheetRowBatchOperationValuePresenter<T extends IWorkSheetRowBatchOperationValueView> extends BasePresenter<T> implements IWorkSheetRowBatchOperationValuePresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetRowBatchOperationValuePresenter(WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void updateNewValue(String worksheetId, ArrayList<String> rowIds, String viewId,String appId, WorksheetTemplateControl templateControl, String newValue) {
        Gson gson = new Gson();
        //如果是负责人，走负责人的更新
        if (templateControl.mControlId.equals("ownerid")) {
            // Joins the ids with a trailing comma and then cuts the last character: ["a","b"]
            // gives "a,b", and an empty list gives "".
            StringBuilder idBuilder = new StringBuilder();
            for (String id : rowIds) {
                idBuilder.append(id).append(",");
            }
            String newRowIds = "";
            if (idBuilder.length() > 0) {
                newRowIds = idBuilder.substring(0, idBuilder.length() - 1);
            }

            String newOwnerId = "";
            // newValue is a JSON array of contacts, and only the first contactId is used. A null
            // or empty array sends "" as the owner id.
            ArrayList<Contact> contacts = gson.fromJson(newValue, new TypeToken<ArrayList<Contact>>(){}.getType());
            if (null != contacts && contacts.size() > 0) {
                newOwnerId = contacts.get(0).contactId;
            }
            mWorkSheetViewData.updateWorksheetRowsOwner(worksheetId, newRowIds, newOwnerId,viewId,appId)
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result shows nothing. Only true triggers the message.
                            if(aBoolean){
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        } else {
            // The payload is an array of control cells, even though only one cell is updated here.
            ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = templateControl.mControlId;
            bean.controlname = templateControl.mControlName;
            // The control's type is copied first, and a case below may override it.
            bean.type = templateControl.mType;
            switch (templateControl.mType) {
                // Types 19, 23 and 24 pass the raw value through, exactly as the default branch
                // does.
                case 19:
                case 23:
                case 24:
                    bean.value = newValue;
                    break;
                case 103:
                    //把type类型转换成2
                    bean.type = 2;
                    bean.value = newValue;
                    break;
                //附件
                case 14:
                    // Attachment values are a JSON array of AttachmentUploadInfo. A parse
                    // exception is swallowed, which leaves the empty list. A null result from Gson
                    // skips the loop, and the value is then sent as "".
                    ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
                    try {
                        list = gson.fromJson(newValue, new TypeToken<ArrayList<AttachmentUploadInfo>>() {}.getType());
                    } catch (Exception e) {

                    }

                    WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                    ArrayList<WorkSheetAttachments> uploadAttachments = new ArrayList<>();
                    ArrayList<WorkSheetKnowledage> knowledageList = new ArrayList<>();

                    if (null != list) {
                        for (AttachmentUploadInfo info : list) {
                            // Only entries that are both knowledge items and newly added become
                            // knowledge attachments. Everything else, including knowledge items
                            // already on the row, becomes a plain attachment.
                            if (info.isKnowledge && info.isNewAddNode) {
                                WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                knowledage.isUpload = true;
                                // nodeId is used for both fileID and refId.
                                knowledage.fileID = info.nodeId;
                                knowledage.refId = info.nodeId;
                                knowledage.originalFileName = info.originalFileName;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    //扩展名需要加.
                                    knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                knowledage.fileSize = info.size;
                                knowledage.allowDown = info.allowDown;
                                knowledage.viewUrl = info.viewUrl;
                                knowledage.isEdit = info.isEdit;
                                knowledageList.add(knowledage);
                            } else {
                                WorkSheetAttachments attachments = new WorkSheetAttachments();
                                attachments.fileID = info.fileID;
                                attachments.fileSize = info.size;
                                attachments.serverName = info.server;
                                attachments.filePath = info.filePath;
                                attachments.fileName = info.filename;
                                attachments.originalFileName = info.originalFileName;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    //扩展名需要加.
                                    attachments.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                // The method walks the '/'-separated segments of the key. For each
                                // segment containing '-', filePath becomes "/" plus the key up to
                                // that segment, and fileName becomes the segment without its
                                // extension. For the key pic/x/ab-cd.jpg with extension .jpg, this
                                // gives filePath "/pic/x/" and fileName "ab-cd". If several
                                // segments contain '-', the last one wins.
                                if (!TextUtils.isEmpty(info.key)) {
                                    String[] pathStrArray = info.key.split("/");
                                    for (String path : pathStrArray) {
                                        if (path.contains("-")) {
                                            int start = info.key.indexOf(path);
                                            attachments.filePath = "/" + info.key.substring(0, start);
                                            //剪切key得到filename
                                            if (TextUtils.isEmpty(attachments.fileExt) && !TextUtils.isEmpty(attachments.originalFileName)) {
                                                // When info.ext was empty, the extension is taken
                                                // from originalFileName so that it can still be
                                                // stripped from the segment and the key.
                                                attachments.fileExt = FileUtil.getFileExtensionWithSeparator(attachments.originalFileName);
                                            }
                                            if (!TextUtils.isEmpty(attachments.fileExt) && path.contains(attachments.fileExt)) {
                                                path = path.replace(attachments.fileExt, "");
                                            }
                                            attachments.fileName = path;
                                            // originalFileName is replaced by the name taken from
                                            // the key. The name from the client is kept in
                                            // oldOriginalFileName below.
                                            attachments.originalFileName = attachments.fileName;
                                        }
                                    }
                                    // The key is stored with the extension text removed wherever
                                    // it appears: pic/x/ab-cd.jpg becomes pic/x/ab-cd. Without an
                                    // extension the key stays as given.
                                    attachments.key = !TextUtils.isEmpty(attachments.fileExt) && info.key.contains(attachments.fileExt) ? info.key.replace(attachments.fileExt, "") : info.key;
                                }
                                attachments.oldOriginalFileName = info.originalFileName;
                                attachments.isEdit = info.isEdit;
                                attachments.allowDown = info.allowDown;
                                uploadAttachments.add(attachments);
                            }
                        }
                    }
                    // When nothing is left, the value is sent as "" and not as a JSON object with
                    // two empty arrays.
                    if (uploadAttachments.isEmpty() && knowledageList.isEmpty()) {
                        bean.value = "";
                    } else {
                        uploadJson.attachments = uploadAttachments;
                        uploadJson.knowledgeAtts = knowledageList;
                        bean.value = gson.toJson(uploadJson);
                    }
                    break;
                //日期 日期时间
                case 15:
                case 16:
                    // newValue must match yyyy-MM-dd HH:mm. It is parsed and formatted again with
                    // getChinaDateStr, and an empty input clears the field.
                    if (TextUtils.isEmpty(newValue)) {
                        bean.value = "";
                    } else {
                        bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(newValue, "yyyy-MM-dd HH:mm"));
                    }
                    break;
                //日期区间
                case 17:
                case 18:
                    if (TextUtils.isEmpty(newValue)) {
                        bean.value = "";
                    } else {
                        // newValue is a JSON array of yyyy-MM-dd HH:mm:ss strings. A null or empty
                        // array clears the field.
                        ArrayList<String> timeSolts = gson.fromJson(newValue, new TypeToken<List<String>>() {
                        }.getType());
                        if (null == timeSolts || timeSolts.size() == 0) {
                            bean.value = "";
                        } else {
                            // The output is a two-element JSON string array built by hand. For
                            // example, a start of a and no end gives ["a",""], and an empty first
                            // entry gives an empty start.
                            StringBuilder uploadTimesolts = new StringBuilder("[");

                            String startTime = "";
                            String endTime = "";

                            if (!TextUtils.isEmpty(timeSolts.get(0))) {
                                startTime = DateUtil.getChinaDateStr(DateUtil.getDate(timeSolts.get(0), "yyyy-MM-dd HH:mm:ss"));
                            }
                            // Index 1 is read only when present, so a one-element array sends an
                            // empty end time.
                            if (timeSolts.size() > 1 && !TextUtils.isEmpty(timeSolts.get(1))) {
                                endTime = DateUtil.getChinaDateStr(DateUtil.getDate(timeSolts.get(1), "yyyy-MM-dd HH:mm:ss"));
                            }

                            uploadTimesolts.append("\"");
                            uploadTimesolts.append(startTime);
                            uploadTimesolts.append("\"");
                            uploadTimesolts.append(",");
                            uploadTimesolts.append("\"");
                            uploadTimesolts.append(endTime);
                            uploadTimesolts.append("\"");
                            uploadTimesolts.append("]");

                            bean.value = uploadTimesolts.toString();
                        }
                    }

                    break;
                //成员
                case 26:
                    // Each contact becomes a WorksheetRowMember built from contactId and fullName.
                    // An empty array sends "[]", and a null parse result sends "".
                    ArrayList<Contact> contacts = gson.fromJson(newValue, new TypeToken<ArrayList<Contact>>(){}.getType());;
                    if (null != contacts) {
                        ArrayList<WorksheetRowMember> worksheetRowMembers = new ArrayList<>();
                        for (Contact contact : contacts) {
                            WorksheetRowMember rowMember = new WorksheetRowMember(contact.contactId, contact.fullName);
                            worksheetRowMembers.add(rowMember);
                        }
                        bean.value = gson.toJson(worksheetRowMembers);
                    } else {
                        bean.value = "";
                    }
                    break;
                // Any other type sends newValue unchanged.
                default:
                    bean.value = newValue;
                    break;
            }
            mUploadCells.add(bean);

            String uploadValue = gson.toJson(mUploadCells);

            StringBuilder idBuilder = new StringBuilder();
            // The value starts as the JSON array of ids and is replaced by the comma-joined form
            // whenever rowIds is not empty, so an empty list sends "[]" here, where the owner path
            // sends "".
            String newRowIds = gson.toJson(rowIds);
            for (String id : rowIds) {
                idBuilder.append(id).append(",");
            }
            if (idBuilder.length() > 0) {
                newRowIds = idBuilder.substring(0, idBuilder.length() - 1);
            }
            // A copy that is never reassigned, so the anonymous subscriber can capture it;
            // newRowIds itself is assigned twice.
            String finalNewRowIds = newRowIds;
            mWorkSheetViewData.updateWorksheetRows(worksheetId, newRowIds, viewId,appId, uploadValue)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged. No message is shown and no event is
                            // posted.
                            L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if(aBoolean){
                                // The event carries the same joined ids and serialised cells that
                                // went to the server, and it is posted before the success message.
                                MDEventBus.getBus().post(new EvetUpdatePiliangValue(worksheetId, viewId, finalNewRowIds, uploadValue));
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        }

    }
}
