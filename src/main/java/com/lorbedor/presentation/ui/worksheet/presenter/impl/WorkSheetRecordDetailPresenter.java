/*
 * Turns actions on one worksheet record into calls on WorksheetViewData and KnowledgeViewData, and
 * hands the results to the view held in mView. The fetch, delete and restore methods each build an
 * Rx chain that composes RxUtil transformers with bindToDestroyEvent, which ties the subscription
 * to the presenter's destroy event. Each chain then checks the result, when there is a check, and
 * calls one or two view methods. createWorkSheetRow, updateRow and updateRowTitle take a different
 * path: they convert template controls into WorkSheetControlUploadBean lists, rewrite each value
 * by its control type, and serialize the list with Gson. getMemberPermission chains two requests,
 * reading roles first and permissions second.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter for one worksheet record. Each request is composed with a dialog or error handling
 * and bound to the destroy event, then results are forwarded to the view.
 */
public class WorkSheetRecordDetailPresenter<T extends IWorkSheetRecordDetailView> extends BasePresenter<T> implements IWorkSheetRecordDetailPresenter {
    /**
     * Source of every worksheet request in this presenter: details, rows, roles, permissions,
     * deletes and restores.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Read only by getNodeDetail.
     */
    private final KnowledgeViewData mKnowledgeViewData;

    /**
     * Both data sources are stored as given and kept for the presenter's lifetime.
     */
    public WorkSheetRecordDetailPresenter(WorksheetViewData mWorkSheetViewData, KnowledgeViewData knowledgeViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mKnowledgeViewData = knowledgeViewData;
    }


    /**
     * 获取工作表数据
     */
    @Override
    public void getWorkSheetInfo(String workSheetId) {
        // The fetched detail goes to renderWorkSheetDetail unchanged; commonWithDialog adds the
        // shared dialog and error handling around the request.
        mWorkSheetViewData.getOldWorkSheetDetailInfo(workSheetId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }


    /**
     * Maps each control, in list order, to one upload bean holding its id, name and type, plus a
     * value rewritten for that type. Beans of type 10010 are left out, and the list is then
     * serialized with Gson. workSheetId and productId are not read.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> editControlLists, String productId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        for (WorksheetTemplateControl control : editControlLists) {
            WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
            uploadBean.controlid = control.mControlId;
            uploadBean.controlname = control.mControlName;
            uploadBean.type = control.mType;
            //如果是时间，需要自定义提交上去的json数据
            if (control.mType == 17 || control.mType == 18) {
                if (TextUtils.isEmpty(control.value)) {
                    uploadBean.value = "";
                } else {
                    ArrayList<String> dateStrs = gson.fromJson(control.value, new TypeToken<List<String>>() {
                    }.getType());
                    if (dateStrs != null) {
                        if (dateStrs.size() == 0) {
                            uploadBean.value = "";
                        } else {
                            StringBuilder dateBuilder = new StringBuilder();
                            dateBuilder.append("[");
                            String start = "";
                            String end = "";
                            // An empty first entry keeps the start as "" while the end may still
                            // be filled, which gives ["",E'].
                            if (!TextUtils.isEmpty(dateStrs.get(0))) {
                                start = DateUtil.getChinaDateStr(DateUtil.getDate(dateStrs.get(0), "yyyy-MM-dd HH:mm:ss"));
                            }
                            // A one-element list leaves the end empty.
                            if (dateStrs.size() > 1 && !TextUtils.isEmpty(dateStrs.get(1))) {
                                end = DateUtil.getChinaDateStr(DateUtil.getDate(dateStrs.get(1), "yyyy-MM-dd HH:mm:ss"));
                            }
                            // The array is built by hand rather than through Gson, so it always
                            // has exactly two quoted items, even when both are empty.
                            dateBuilder.append("\"");
                            dateBuilder.append(start);
                            dateBuilder.append("\"");
                            dateBuilder.append(",");
                            dateBuilder.append("\"");
                            dateBuilder.append(end);
                            dateBuilder.append("\"");
                            dateBuilder.append("]");
                            uploadBean.value = dateBuilder.toString();
                        }
                    } else {
                        uploadBean.value = "";
                    }
                }
            } else if (control.mType == 15 || control.mType == 16) {
                if (TextUtils.isEmpty(control.value)) {
                    uploadBean.value = "";
                } else {
                    uploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                }
            } else if (control.mType == 14) {
                // Starts as an empty list, so when the catch below swallows a parse exception
                // there is still a list to loop over. A JSON null result is caught by the null
                // check, and either way the bean value ends as "".
                ArrayList<AttachmentUploadInfo> mInfos = new ArrayList<>();
                try {
                    mInfos = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                    }.getType());
                } catch (Exception e) {

                }
                WorkSheetUploadJson json = new WorkSheetUploadJson();
                ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                ArrayList<WorkSheetKnowledage> knows = new ArrayList<>();
                if (mInfos != null) {
                    for (AttachmentUploadInfo info : mInfos) {
                        // Knowledge items use nodeId as both fileID and refId, and are always
                        // flagged isUpload.
                        if (info.isKnowledge) {
                            WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                            knowledage.isUpload = true;
                            knowledage.fileID = info.nodeId;
                            knowledage.refId = info.nodeId;
                            knowledage.originalFileName = info.originalFileName;
                            // Normalizes the extension to one leading dot, so "png" and ".png"
                            // both become ".png".
                            knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                            knowledage.fileSize = info.size;
                            knowledage.allowDown = info.allowDown;
                            knowledage.viewUrl = info.viewUrl;
                            knows.add(knowledage);
                        } else {
                            WorkSheetAttachments attachment = new WorkSheetAttachments();
                            attachment.fileID = info.fileID;
                            attachment.fileSize = info.size;
                            attachment.serverName = info.server;
                            attachment.filePath = info.filePath;
                            attachment.fileName = info.filename;
                            attachment.originalFileName = info.originalFileName;
                            attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;

                            // Path and name come from the storage key. Each segment that contains
                            // "-" sets filePath to "/" plus the key up to that segment, and sets
                            // fileName to the segment without the extension. For key "a/b/x-1.png"
                            // with ext ".png", filePath becomes "/a/b/" and fileName becomes
                            // "x-1". With no such segment, the values copied from info are kept.
                            // The loop has no break, so the last matching segment wins.
                            String[] strs = info.key.split("/");
                            for (String str : strs) {
                                if (str.contains("-")) {
                                    int index = info.key.indexOf(str);
                                    attachment.filePath = "/" + info.key.substring(0, index);
                                    if (str.contains(attachment.fileExt)) {
                                        str = str.replace(attachment.fileExt, "");
                                    }
                                    attachment.fileName = str;
                                    attachment.originalFileName = attachment.fileName;
                                }
                            }
                            // Every occurrence of the extension is removed from the key, so
                            // "a/b/x-1.png" is sent as "a/b/x-1". oldOriginalFileName keeps the
                            // name from info, because originalFileName may have been overwritten
                            // in the loop above.
                            attachment.key = info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                            attachment.oldOriginalFileName = info.originalFileName;
                            attachments.add(attachment);
                        }
                    }
                }
                // Sends "" rather than an empty wrapper object when no item was built.
                if (attachments.isEmpty() && knows.isEmpty()) {
                    uploadBean.value = "";
                } else {
                    json.attachments = attachments;
                    json.knowledgeAtts = knows;
                    uploadBean.value = gson.toJson(json);
                }
            } else if (control.mType == 26) {
                // Type 26 values are a JSON list of Contact; each one becomes a WorksheetRowMember
                // carrying only contactId and fullName. A null value parses to null and gives "".
                ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                }.getType());
                if (contacts != null) {
                    ArrayList<WorksheetRowMember> semembers = new ArrayList<>();
                    for (Contact contact : contacts) {
                        WorksheetRowMember rowMember = new WorksheetRowMember(contact.contactId, contact.fullName);
                        semembers.add(rowMember);
                    }
                    uploadBean.value = new Gson().toJson(semembers);
                } else {
                    uploadBean.value = "";
                }
            } else if (control.mType == 19 || control.mType == 23 || control.mType == 24) {
                uploadBean.value = control.cityId;
            } else {
                // All other types send their value, with null or empty mapped to "".
                uploadBean.value = TextUtils.isEmpty(control.value) ? "" : control.value;
            }
            // Beans of type 10010 are built but never added to the list.
            if (uploadBean.type != 10010)
                mUploadCells.add(uploadBean);
        }
        gson.toJson(mUploadCells);
    }

    @Override
    public void getRowById(String workSheetId, String rowId, int mFlag) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, mFlag, getString(com.lorbedor.R.string.title), null, null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Any resultCode other than 1 opens the error screen with that code
                        // instead of rendering the row.
                        if (rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                        } else {
                            mView.renderDetail(rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // The preview opens only when the node's can_preview flag is set;
                        // otherwise the no_preview_authority message is shown and the node goes
                        // unused.
                        if (!node.can_preview) {
                            mView.showMsg(com.lorbedor.R.string.no_preview_authority);
                        } else {
                            mView.previewNode(node);
                        }
                    }
                });
    }


    /**
     * Builds beans only for the positions listed in updatePosLists, in that list's order. Each
     * position is matched by scanning every index, so a position out of range adds nothing and a
     * repeated position adds the same control twice. Conversion follows createWorkSheetRow with
     * three differences: type 10010 is kept, both kinds of attachment also copy isEdit, and the
     * fallback value is passed on unchanged.
     */
    @Override
    public void updateRow(String workSheetId, String rowId, ArrayList<WorksheetTemplateControl> editControlLists, ArrayList<Integer> updatePosLists) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        for (Integer pos : updatePosLists) {
            for (int i = 0; i < editControlLists.size(); i++) {
                // pos is an Integer that is unboxed and compared with i, so the match is by value.
                if (pos == i) {
                    WorksheetTemplateControl control = editControlLists.get(i);
                    WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
                    uploadBean.controlid = control.mControlId;
                    uploadBean.controlname = control.mControlName;
                    uploadBean.type = control.mType;
                    //如果是时间，需要自定义提交上去的json数据
                    if (control.mType == 17 || control.mType == 18) {
                        if (TextUtils.isEmpty(control.value)) {
                            uploadBean.value = "";
                        } else {
                            ArrayList<String> dateStrs = gson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (dateStrs != null) {
                                if (dateStrs.size() == 0) {
                                    uploadBean.value = "";
                                } else {
                                    StringBuilder dateBuilder = new StringBuilder();
                                    dateBuilder.append("[");
                                    String start = "";
                                    String end = "";
                                    if (!TextUtils.isEmpty(dateStrs.get(0))) {
                                        start = DateUtil.getChinaDateStr(DateUtil.getDate(dateStrs.get(0), "yyyy-MM-dd HH:mm:ss"));
                                    }
                                    if (dateStrs.size() > 1 && !TextUtils.isEmpty(dateStrs.get(1))) {
                                        end = DateUtil.getChinaDateStr(DateUtil.getDate(dateStrs.get(1), "yyyy-MM-dd HH:mm:ss"));
                                    }
                                    dateBuilder.append("\"");
                                    dateBuilder.append(start);
                                    dateBuilder.append("\"");
                                    dateBuilder.append(",");
                                    dateBuilder.append("\"");
                                    dateBuilder.append(end);
                                    dateBuilder.append("\"");
                                    dateBuilder.append("]");
                                    uploadBean.value = dateBuilder.toString();
                                }
                            } else {
                                uploadBean.value = "";
                            }
                        }
                    } else if (control.mType == 15 || control.mType == 16) {
                        if (TextUtils.isEmpty(control.value)) {
                            uploadBean.value = "";
                        } else {
                            uploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        }
                    } else if (control.mType == 14) {
                        ArrayList<AttachmentUploadInfo> mInfos = new ArrayList<>();
                        try {
                            mInfos = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                        } catch (Exception e) {

                        }
                        WorkSheetUploadJson json = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();

                        if (mInfos != null) {
                            for (AttachmentUploadInfo info : mInfos) {
                                if (info.isKnowledge) {
                                    WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                    knowledage.isUpload = true;
                                    knowledage.fileID = info.nodeId;
                                    knowledage.refId = info.nodeId;
                                    knowledage.originalFileName = info.originalFileName;
                                    knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    knowledage.fileSize = info.size;
                                    knowledage.allowDown = info.allowDown;
                                    knowledage.viewUrl = info.viewUrl;
                                    // isEdit is copied here and for file attachments below; the
                                    // create path does not copy it.
                                    knowledage.isEdit = info.isEdit;
                                    knowledages.add(knowledage);
                                } else {
                                    WorkSheetAttachments attachment = new WorkSheetAttachments();
                                    attachment.fileID = info.fileID;
                                    attachment.fileSize = info.size;
                                    attachment.serverName = info.server;
                                    attachment.filePath = info.filePath;
                                    attachment.fileName = info.filename;
                                    attachment.originalFileName = info.originalFileName;
                                    attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    String[] strs = info.key.split("/");
                                    for (String str : strs) {
                                        if (str.contains("-")) {
                                            int index = info.key.indexOf(str);
                                            attachment.filePath = "/" + info.key.substring(0, index);
                                            if (str.contains(attachment.fileExt)) {
                                                str = str.replace(attachment.fileExt, "");
                                            }
                                            attachment.fileName = str;
                                            attachment.originalFileName = attachment.fileName;
                                        }
                                    }
                                    attachment.key = info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                                    attachment.oldOriginalFileName = info.originalFileName;
                                    attachment.isEdit = info.isEdit;
                                    attachments.add(attachment);
                                }
                            }
                        }
                        if (attachments.isEmpty() && knowledages.isEmpty()) {
                            uploadBean.value = "";
                        } else {
                            json.attachments = attachments;
                            json.knowledgeAtts = knowledages;
                            uploadBean.value = gson.toJson(json);
                        }

                    } else if (control.mType == 26) {
                        ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            ArrayList<WorksheetRowMember> semembers = new ArrayList<>();
                            for (Contact contact : contacts) {
                                WorksheetRowMember rowMember = new WorksheetRowMember(contact.contactId, contact.fullName);
                                semembers.add(rowMember);
                            }
                            uploadBean.value = new Gson().toJson(semembers);
                        } else {
                            uploadBean.value = "";
                        }
                    } else if (control.mType == 19 || control.mType == 23 || control.mType == 24) {
                        uploadBean.value = control.cityId;
                    } else {
                        // Unlike the create path, a null or empty value is not replaced with "".
                        uploadBean.value = control.value;
                    }
                    // Every matched position is added, including those of type 10010.
                    mUploadCells.add(uploadBean);
                }
            }
        }
        gson.toJson(mUploadCells);
        // The list is emptied after serializing.
        mUploadCells.clear();
    }


    /**
     * Builds a single bean for the title control from its id, its type and the given value.
     * controlname is left unset, unlike in the row builders.
     */
    @Override
    public void updateRowTitle(String workSheetId, String rowId, WorksheetTemplateControl titleControl, String value) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        uploadBean.controlid = titleControl.mControlId;
        uploadBean.type = titleControl.mType;
        uploadBean.value = value;
        mUploadCells.add(uploadBean);
        gson.toJson(mUploadCells);
        mUploadCells.clear();
    }

    /**
     * Runs two requests in sequence: the summary roles for the worksheet, then the permissions of
     * the chosen role. The view gets the role, if one matched, and then the permission list.
     */
    @Override
    public void getMemberPermission(String worksheetId) {
        // A one-element array lets the flatMap callback store the role for onNext to read, because
        // anonymous classes can only capture effectively final locals.
        final SummaryRole[] matchedRole = new SummaryRole[1];
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        int entity_type = 0;

                        // Takes the first role whose roleType is 3. If none matches, the
                        // permission request still runs with empty ids and entity type 0, and
                        // matchedRole stays null.
                        for (SummaryRole summary : summaryRoles) {
                            if (summary.roleType == 3) {
                                roleId = summary.roleId;
                                entityId = summary.entityId;
                                entity_type = summary.entityType;
                                // The matched role is handed to the view in onNext, on the
                                // thread the view's other callbacks use.
                                matchedRole[0] = summary;
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entity_type);
                    }
                })
                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .compose(this.<ArrayList<Integer>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> permissions) {
                        // loadSummaryRole is skipped when no role matched, but loadRolePermissions
                        // is still called.
                        if (matchedRole[0] != null) {
                            mView.loadSummaryRole(matchedRole[0]);
                        }
                        mView.loadRolePermissions(permissions);
                    }
                });
    }

    @Override
    public void deleteRow(String worksheetId, final String rowId) {
        // Sends the socket manager's current socket id with the delete; restoreRow does the same,
        // removeRowCompletely does not.
        String socketId = util().socketManager().getSocketId();
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, socketId, null, null)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        // Only a result of 1 reports success; any other value ends without calling
                        // the view.
                        if (result == 1) {
                            mView.deletesSuccess(rowId);
                        }
                    }
                });
    }

    @Override
    public void restoreRow(String worksheetId, final String rowId) {
        String socketId = util().socketManager().getSocketId();
        mWorkSheetViewData.restoreWorksheetRows(worksheetId, rowId, socketId, "", "")
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer isOk) {
                        // Success is reported for any emitted value; isOk is not inspected.
                        mView.restoreRowSuccess(rowId);
                    }
                });
    }

    @Override
    public void removeRowCompletely(String worksheetId, final String rowId) {
        // Sends no socket id, and passes empty strings for the last two arguments.
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, rowId, "", "")
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer isOk) {
                        // As in restoreRow, the emitted value is not checked before reporting
                        // success.
                        mView.removeRowCompletelySucess(rowId);
                    }
                });
    }

    @Override
    public void getRowsByIds(String worksheetId, String rowIds, final String controlId) {
        // Uses RxUtil.common rather than commonWithDialog, unlike the other requests here.
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity worksheetRows) {
                        // controlId is not sent with the request; it is passed through to the view
                        // along with the rows and the template's controls.
                        mView.renderRowsIdsValue(worksheetRows.mDatas, worksheetRows.mTemplates.mControls, controlId);
                    }
                });
    }

}
