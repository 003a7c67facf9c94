/*
 * Drives a worksheet record screen: it answers requests from the view held in mView by calling the
 * worksheet, knowledge, discussion, app, company, workflow, passport and contact data sources and
 * handing results back through view callbacks. Most network calls share one shape: an Observable
 * is composed with RxUtil transformers, bound to the destroy event so it stops with the view, and
 * its result picks a view callback. Writes first turn form controls into upload beans serialized
 * by Gson, and their raw replies are parsed with fastjson, where success, error_code, data and
 * error_msg decide what the view shows. Formula, date-formula and summary fields are computed on
 * the device by writing into the caller's control objects and then asking the view to refresh. Row
 * reads prune controls by read permission and by the view's hidden ids before rendering.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.NewUploadControlOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowUploadData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.EvalExUtils;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Typed on the view interface so the inherited mView exposes this screen's callbacks directly.
 * State held here is the injected data sources plus one CompositeSubscription. The control lists
 * that methods change are passed in by the caller, so values written during formula, date and
 * summary calculations land in the caller's objects and reach the screen when the view next
 * refreshes.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {
    /**
     * Holds the stream of the one-argument calculateFromLocal, the one place that adds to it. That
     * stream clears it on completion or error, and destroy clears and then unsubscribes it; in
     * RxJava an unsubscribed CompositeSubscription unsubscribes whatever is added to it later at
     * once, so nothing runs through it after destroy.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private DiscussionViewData mDiscussionViewData;
    private APKViewData mApkViewData;
    private CompanyViewData mCompanyViewData;
    private WorkflowViewData mWorkFlowViewData;
    /**
     * Read only by getCompanyById, which zips this company's card with the company list.
     */
    PassportViewData mPassportViewData;
    private ContactViewData mContactViewData;
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000. formulateStaticDateBetweenToday divides
     * millisecond differences by it with int division, which truncates toward zero: a gap of 36
     * hours gives 1 and a gap of minus 36 hours gives -1.
     */
    public static final int DAY = 86400000;

    /**
     * Only stores the data sources; nothing is requested until the view calls a method, and the
     * requests pass mView to RxUtil and call back into it, so the view has to be attached first.
     */
    public WorkSheetRecordDetailFragmentPresenter(WorksheetViewData workSheetViewData, KnowledgeViewData knowledgeViewData, DiscussionViewData discussionViewData, APKViewData apkViewData, CompanyViewData companyViewData, WorkflowViewData workFlowViewData, PassportViewData passportViewData, ContactViewData contactViewData) {
        mWorkSheetViewData = workSheetViewData;
        mKnowledgeViewData = knowledgeViewData;
        mDiscussionViewData = discussionViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
        mWorkFlowViewData = workFlowViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
    }


    /**
     * Fetches the worksheet definition for workSheetId, sending an empty app id when appId is null
     * or empty. With getRowById set, a result code other than 1 opens the error screen with that
     * code and nothing renders; otherwise the app detail is loaded as well. renderRowDetail, when
     * given, is rendered right after the sheet detail in the same onNext, which is how
     * getWorkFlowDetail puts its row behind the sheet. In add mode initAddData runs in
     * onCompleted, after the sheet has rendered.
     */
    @Override
    public void getWorkSheetInfo(final String workSheetId, final String appId, final boolean getRowById, final RowDetailData renderRowDetail) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, TextUtils.isEmpty(appId) ? "" : appId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        if (mView.isAddRecord()) {
                            mView.initAddData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // Only this exact exception message, and only when getRowById is set,
                        // opens the error screen with code 4; other errors end here with no call
                        // on the view. Rx does not run onCompleted after an error, so initAddData
                        // is skipped too.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (getRowById && workSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                        } else {
                            if (getRowById) {
                                loadAppDetail(workSheetDetail.appId);
                            }

                            mView.renderWorkSheetDetail(workSheetDetail, getRowById);
                            if (renderRowDetail != null) {
                                mView.renderDetail(renderRowDetail);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the app detail only for a non-empty appId; an empty id does nothing. Of its errors,
     * only an APIException with code 300006 reaches the view, as needLoadUrl; a result goes to
     * renderAppDetail.
     */
    private void loadAppDetail(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof APIException && ((APIException) e).errorCode == 300006) {
                                mView.needLoadUrl();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                        }
                    });
        }
    }

    /**
     * Builds the upload beans for a sub-table row on the device and gives the view both the bean
     * list and its Gson JSON; no request is made here, and createNext and isCreate go back to the
     * view untouched.
     */
    @Override
    public void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> controls, boolean createNext, boolean isCreate) {
        ArrayList<WorkSheetControlUploadBean> beans = handleCreateJsons(controls);
        Gson gson = new Gson();
        String json = gson.toJson(beans);
        mView.createSunRowLocalSuccess(beans, json, createNext, isCreate);
    }

    // 解析控件获取所需的上传的json
    private ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls) {

        // Turns form controls into upload beans in form order, for new records and, recursively,
        // for sub-table rows. Each kept control gives one bean with its id, name and type, and the
        // switch only sets value, which is JSON text for structured types and "" for an empty one.
        // Types 31 and 32 produce no bean at all, and a type 10010 bean is built but left out. A
        // null or empty list gives an empty list, which Gson writes as [].
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        if (controls != null && controls.size() > 0) {
            WorkSheetControlUploadBean bean;
            for (WorksheetTemplateControl control : controls) {
                if (control.mType == 31 || control.mType == 32) {
                    // 公式等控件不需要上传
                } else {
                    // A type with no case below falls to default and keeps its raw value, with
                    // null or empty turned into "". Cases that assign nothing on some path leave
                    // value null, and Gson leaves null fields out of its JSON by default, so such
                    // beans go out with no value key.
                    bean = new WorkSheetControlUploadBean();
                    bean.controlid = control.mControlId;
                    bean.controlname = control.mControlName;
                    bean.type = control.mType;
                    switch (control.mType) {
                        case 14://上传附件控件

                            // Attachment values come in two shapes. The JSON list of
                            // AttachmentUploadInfo is tried first; if that throws, the value is
                            // read as a WorkSheetUploadJson object and converted. If both fail,
                            // list stays the empty list made above. A null or empty value makes
                            // Gson return null without throwing, which the null check below turns
                            // into an empty result.
                            ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
                            try {
                                list = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                }.getType());
                            } catch (Exception e) {
                                try {
                                    WorkSheetUploadJson uploadJson = gson.fromJson(control.value, WorkSheetUploadJson.class);
                                    if (uploadJson != null) {
                                        list = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                            ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                            ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
                            if (list != null) {
                                for (AttachmentUploadInfo info : list) {

                                    // index records the item's place in the combined list before
                                    // it is split, so the knowledge and plain outputs share one
                                    // numbering: for items [file, node, file] the knowledge entry
                                    // gets 1 and the two attachments 0 and 2. indexOf uses equals,
                                    // so this is the position as long as no earlier item is equal.
                                    info.index = list.indexOf(info);
                                    // A knowledge item is sent by reference: fileID and refId both
                                    // take nodeId and isUpload is set. Its other fields are copied
                                    // across, with only the extension normalised.
                                    if (info.isKnowledge) {
                                        WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                        knowledage.isUpload = true;
                                        knowledage.fileID = info.nodeId;
                                        knowledage.refId = info.nodeId;
                                        knowledage.originalFileName = info.originalFileName;
                                        if (!TextUtils.isEmpty(info.ext)) {
                                            // The extension gets a leading dot when it lacks one:
                                            // "pdf" becomes ".pdf" and ".pdf" stays. With an empty
                                            // ext the field stays unset and Gson omits it.
                                            knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                        }
                                        knowledage.fileSize = info.size;
                                        knowledage.allowDown = info.allowDown;
                                        knowledage.viewUrl = info.viewUrl;
                                        knowledage.index = info.index;
                                        knowledages.add(knowledage);
                                    } else {
                                        WorkSheetAttachments attachment = new WorkSheetAttachments();
                                        attachment.fileID = info.fileID;
                                        attachment.fileSize = info.size;
                                        attachment.serverName = info.server;
                                        attachment.filePath = info.filePath;
                                        attachment.fileName = info.filename;
                                        attachment.originalFileName = info.originalFileName;
                                        attachment.index = info.index;
                                        if (!TextUtils.isEmpty(info.ext)) {
                                            attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                        }
                                        // When a storage key exists it overrides path and name.
                                        // The key is split on "/" and a segment holding "-" is
                                        // taken as the file name, with everything before it as the
                                        // path. With key "a/b/9f-x1.jpg" and fileExt ".jpg", the
                                        // segment "9f-x1.jpg" starts at 4, so filePath is "/a/b/"
                                        // and fileName and originalFileName become "9f-x1". If
                                        // several segments hold "-", the last one wins; with none,
                                        // the values copied from info stay.
                                        if (!TextUtils.isEmpty(info.key)) {

                                            String[] keys = info.key.split("/");

                                            for (String key : keys) {
                                                if (key.contains("-")) {
                                                    int index = info.key.indexOf(key);
                                                    attachment.filePath = "/" + info.key.substring(0, index);
                                                    if (attachment.fileExt != null && key.contains(attachment.fileExt)) {
                                                        key = key.replace(attachment.fileExt, "");
                                                    }
                                                    attachment.fileName = key;
                                                    attachment.originalFileName = attachment.fileName;
                                                }
                                            }

                                            // The key is uploaded with its extension removed.
                                            // fileExt is still null here if info.ext was empty,
                                            // and the key is then kept as it is.
                                            attachment.key = attachment.fileExt != null && info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                                        }

                                        // oldOriginalFileName keeps the name from the info,
                                        // because originalFileName may have just been replaced by
                                        // the key's file segment.
                                        attachment.oldOriginalFileName = info.originalFileName;
                                        attachment.allowDown = info.allowDown;
                                        attachments.add(attachment);
                                    }
                                }
                            }

                            // With no items of either kind the value is "" rather than an object
                            // holding two empty lists.
                            if (attachments.isEmpty() && knowledages.isEmpty()) {
                                bean.value = "";
                            } else {
                                uploadJson.attachments = attachments;
                                uploadJson.knowledgeAtts = knowledages;
                                bean.value = gson.toJson(uploadJson);
                            }
                            break;
                        // Types 15 and 16 read the value with the pattern yyyy-MM-dd HH:mm,
                        // without seconds, and reformat it with DateUtil.getChinaDateStr; the
                        // range types below read yyyy-MM-dd HH:mm:ss instead.
                        case 15:
                        case 16:
                            //日期控件，日期为空时传空值
                            if (TextUtils.isEmpty(control.value)) {
                                bean.value = "";
                            } else {
                                bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                            }
                            break;
                        // Types 17 and 18 hold a JSON list of start and end strings. The output is
                        // a two-element JSON array of strings written by hand, so [S] becomes
                        // ["S'",""] and [S, E] becomes ["S'","E'"], where S' and E' are the
                        // reformatted times; an empty start stays "". A null or empty list sends
                        // "". Text that is not a string list makes Gson throw, and this case has
                        // no try around it.
                        case 17:
                        case 18:
                            if (TextUtils.isEmpty(control.value)) {
                                bean.value = "";
                            } else {
                                ArrayList<String> dateTimeSolts = gson.fromJson(control.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (dateTimeSolts == null || dateTimeSolts.size() == 0) {
                                    bean.value = "";
                                } else {
                                    StringBuilder sb = new StringBuilder("[");
                                    String startTime = "";
                                    String endTime = "";

                                    if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                                        startTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss"));

                                    }

                                    // A one-element list leaves the end empty.
                                    if (dateTimeSolts.size() > 1 && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
                                        endTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss"));
                                    }

                                    sb.append("\"");
                                    sb.append(startTime);
                                    sb.append("\"");
                                    sb.append(",");
                                    sb.append("\"");
                                    sb.append(endTime);
                                    sb.append("\"");
                                    sb.append("]");
                                    bean.value = sb.toString();
                                }
                            }

                            break;
                        // Types 19, 23 and 24 send control.cityId instead of value; when cityId is
                        // null the bean has no value key in the JSON.
                        case 19:
                        case 23:
                        case 24:

                            bean.value = control.cityId;
                            break;
                        case 26:
                            //人员控件需要上传accountIds
                            ArrayList<Contact> contacts = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                            }.getType());

                            // Each Contact is cut down to contactId and fullName in a
                            // WorksheetRowMember. A null result sends "". This parse has no try,
                            // so text that is not a Contact list throws out of handleCreateJsons.
                            if (contacts != null) {
                                ArrayList<WorksheetRowMember> uploadContacts = new ArrayList<>();

                                for (Contact contact : contacts) {
                                    WorksheetRowMember member =
                                            new WorksheetRowMember(contact.contactId, contact.fullName);
                                    uploadContacts.add(member);
                                }
                                bean.value = gson.toJson(uploadContacts);
                            } else {
                                bean.value = "";
                            }
                            break;
                        case 29:
                            //关联单条
                            if (!TextUtils.isEmpty(control.value)) {
                                // A related-record list is cut down to sid and name per row. An
                                // empty value, or a parse that fails and is only logged, leaves
                                // value null, so the bean goes out with no value key; a list that
                                // parses as empty gives "[]".
                                ArrayList<WorkSheetRelevanceRowData> datalist = null;
                                try {
                                    datalist = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    com.dalteza.assist.L.e(e);
                                }

                                if (datalist != null) {
                                    ArrayList<WorkSheetRowUploadData> uploadDatas = new ArrayList<>();
                                    for (WorkSheetRelevanceRowData rowData : datalist) {
                                        WorkSheetRowUploadData uploadData = new WorkSheetRowUploadData(rowData.sid, rowData.name);
                                        uploadDatas.add(uploadData);
                                    }
                                    bean.value = gson.toJson(uploadDatas);
                                }
                            }
                            break;
                        case 34:
                            // The rows the table shows, in its order, made in the form or in the
                            // full-screen table, each made as a sub-row's form makes its own; a
                            // deleted row is not sent.
                            ArrayList<ArrayList<WorkSheetControlUploadBean>> sunRows = new ArrayList<>();
                            // Example: rows [A, deleted B, C] give a value of [[A's beans],[C's
                            // beans]], one inner array per row that is kept.
                            for (SunRowData rowData : control.mSunRows) {
                                if (!rowData.isDelete) sunRows.add(handleCreateJsons(rowData.mControls));
                            }
                            bean.value = gson.toJson(sunRows);
                            break;
                        case 42:
                            //签名控件
                            ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
                            try {
                                infos = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                }.getType());
                                // Only the first item's key is kept, wrapped in a
                                // WorkSheetSignature with bucket 4; later items are ignored. An
                                // empty list, a null parse or a parse error, which is swallowed,
                                // leaves value null, so no value key is sent.
                                if (infos != null && infos.size() > 0) {
                                    String fullPath = infos.get(0).key;
                                    WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                    workSheetSignature.bucket = 4;
                                    workSheetSignature.key = fullPath;
                                    bean.value = gson.toJson(workSheetSignature);
                                }
                            } catch (Exception e) {
                            }
                            break;
                        default:
                            bean.value = TextUtils.isEmpty(control.value) ? "" : control.value;
                            break;
                    }

                    if (bean.type != 10010) {
                        //不等于系统按钮时传递
                        mUploadCells.add(bean);
                    }
                }
            }
        }
        return mUploadCells;
    }

    /**
     * Creates a row from the full control list through addWorksheetSunRow, passing the master
     * worksheet, row and control ids as given. The request body is the JSON from
     * handleCreateJsons, so types 31, 32 and 10010 are not sent. The reply is read as a raw body:
     * success renders the created entity with createNext, and error codes pick the view's
     * reaction, with 430001 handled both as an APIException in onError and as a code in the body.
     */
    @Override
    public void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, final WorkSheetRowBtn workSheetRowBtn, String rowId, String masterWorkSheetId, String masterRowId, String masterControlId,
                                      boolean createNext) {

        ArrayList<WorkSheetControlUploadBean> beans = handleCreateJsons(controls);

        Gson gson = new Gson();
        String json = gson.toJson(beans);


        // Button fields follow workSheetRowBtn: with no button, the button id, its worksheet id,
        // rowId and the push ids all go as null; with one, rowId is sent and push ids are
        // generated from the view's event-bus id.
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, json, projectId, util().socketManager().getSocketId(), appId, viewId
                , (workSheetRowBtn != null ? workSheetRowBtn.btnId : null), (workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null)
                , (workSheetRowBtn != null ? rowId : null), masterWorkSheetId, masterRowId, masterControlId,
                workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null).
                compose(RxUtil.commonWithDialog(mView)).
                compose(bindToDestroyEvent()).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 430001) {
                                mView.addRowNumError();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is read once as a string, then parsed twice: fastjson for the
                        // flags and, on success, Gson into AddWorkSheetRowResultSuccess.
                        // getIntValue gives 0 when error_code is absent, so a failure without a
                        // code falls through to the error_msg branch. Only IOException from
                        // reading the body is caught here.
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");

                            if (success) {
                                AddWorkSheetRowResultSuccess addSuccessEntity = new Gson().fromJson(json, AddWorkSheetRowResultSuccess.class);
                                // A success reply without mEntity calls no view method.
                                if (addSuccessEntity != null && addSuccessEntity.mEntity != null) {
                                    mView.renderCreateSuccess(addSuccessEntity.mEntity, false, createNext);
                                }
                            } else if (error_code == 100005) {
                                // This branch is code 100005, whose data is a JSON array of ids
                                // converted to a String list for updateUniqueValueToast; data of
                                // any other shape is ignored.
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (error_code == 9998) {
                                // Code 9998 opens a PriceDialog with the argument 5 instead of
                                // showing a message.
                                new PriceDialog(mView.context(), 5).show();
                            } else if (error_code == 430001) {
                                mView.addRowNumError();
                            } else {
                                mView.showMsg(jsonObject.getString("error_msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request and reply handling as createWorkSheetSunRow, but the master ids come from
     * masterRecord and are "" when it is null, and success renders with isAutoSubmit and with
     * createNext false.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, final WorkSheetRowBtn workSheetRowBtn, String rowId, boolean isAutoSubmit, AddRowMasterRecord masterRecord) {

        ArrayList<WorkSheetControlUploadBean> beans = handleCreateJsons(controls);

        Gson gson = new Gson();
        String json = gson.toJson(beans);


        mWorkSheetViewData.addWorksheetSunRow(workSheetId, json, projectId, util().socketManager().getSocketId(), appId, viewId,
                (workSheetRowBtn != null ? workSheetRowBtn.btnId : null), (workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null),
                (workSheetRowBtn != null ? rowId : null), (masterRecord != null ? masterRecord.worksheetId : ""), masterRecord != null ? masterRecord.rowId : "", masterRecord != null ? masterRecord.controlId : "",
                workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null).
                compose(RxUtil.commonWithDialog(mView)).
                compose(bindToDestroyEvent()).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 430001) {
                                mView.addRowNumError();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");

                            if (success) {
                                AddWorkSheetRowResultSuccess addSuccessEntity = new Gson().fromJson(json, AddWorkSheetRowResultSuccess.class);
                                if (addSuccessEntity != null && addSuccessEntity.mEntity != null) {
                                    mView.renderCreateSuccess(addSuccessEntity.mEntity, isAutoSubmit, false);
                                }
                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (error_code == 9998) {
                                new PriceDialog(mView.context(), 5).show();
                            } else if (error_code == 430001) {
                                mView.addRowNumError();
                            } else {
                                mView.showMsg(jsonObject.getString("error_msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads a record with its controls. A button-driven load (isBtnGetRow) sends an empty view id.
     * With isFromWorkFlow the result code is not checked; otherwise a code other than 1 opens the
     * error screen with it. Before rendering, controls are pruned by read permission and then by
     * the view's hidden ids, both in place on rowDetailData.receiveControls.
     */
    @Override
    public void getRowById(final String workSheetId, final String rowId, final int getType, final String appId, final String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView, final boolean isBtnGetRow) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    // hideRefresh runs only on normal completion; Rx skips onCompleted after an
                    // error, and onError hides just the loading dialog.
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (isFromWorkFlow || rowDetailData.resultCode == 1) {

                            // For each permission marked notRead, a control is dropped when its id
                            // equals the permission's controlId or its mDataSource contains that
                            // id as text, so a formula over a hidden field goes too: with
                            // "$A$+$B$" and A unreadable, the formula is removed. Controls with
                            // mAttribute 1 stay and are flagged needRemove instead. Each
                            // permission rescans the whole list.
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(permission.controlId) || (control.mDataSource.contains(permission.controlId))) {
                                                if (control.mAttribute == 1) {
                                                    // mAttribute为1时不移除，只做标记
                                                    control.needRemove = true;
                                                } else {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // A hidden id changes a matching control's fieldPermission by setting
                            // its first character to "0" and keeping the rest: "111" becomes
                            // "011", "101" becomes "001", and an empty value becomes "011".
                            // Matching mAttribute 1 controls are also flagged needRemove; no
                            // control is removed in this step.
                            if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                                //隐藏当前视图隐藏的控件
                                for (String controlId : workSheetView.mHideControlIds) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(controlId) && control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                        if (control.mControlId.equals(controlId)) {
                                            if (!TextUtils.isEmpty(control.fieldPermission)) {
                                                control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                                control.fieldPermission = "0" + control.fieldPermission;
                                            } else {
                                                control.fieldPermission = "011";
                                            }
                                        }
                                    }
                                }
                            }

                            mView.renderDetail(rowDetailData);
                        } else {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                        }
                    }
                });
    }


    /**
     * Loads a sub-table row with the same pruning as getRowById, but it sends an empty view id,
     * skips the result-code check, does nothing on completion, and renders through
     * renderSunRowDetail.
     */
    @Override
    public void getSunRowById(final String workSheetId, final String rowId, final int getType, final String appId, final String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {

                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(permission.controlId) || (control.mDataSource.contains(permission.controlId))) {
                                            if (control.mAttribute == 1) {
                                                // mAttribute为1时不移除，只做标记
                                                control.needRemove = true;
                                            } else {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                            //隐藏当前视图隐藏的控件
                            for (String controlId : workSheetView.mHideControlIds) {
                                Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl control = iterator.next();
                                    if (control.mControlId.equals(controlId) && control.mAttribute == 1) {
                                        control.needRemove = true;
                                    }
                                    if (control.mControlId.equals(controlId)) {
                                        if (!TextUtils.isEmpty(control.fieldPermission)) {
                                            control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                            control.fieldPermission = "0" + control.fieldPermission;
                                        } else {
                                            control.fieldPermission = "011";
                                        }
                                    }
                                }
                            }
                        }

                        mView.renderSunRowDetail(rowDetailData);

                    }
                });
    }

    /**
     * Fetches a candidate related record through getRowByIdCheck. When a view id is given and the
     * row is not in that view, the view shows a message and calls checkAutoScanRelevance, and
     * nothing is added. Otherwise controls are pruned by permission as in getRowById, but hidden
     * ids come from the row's own view and only flag mAttribute 1 controls, leaving
     * fieldPermission as is. The row is then turned into relevance data and added with its
     * controls.
     */
    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getType, String appId, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                            mView.checkAutoScanRelevance();
                        } else {

                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(permission.controlId) || (control.mDataSource.contains(permission.controlId))) {
                                                if (control.mAttribute == 1) {
                                                    // mAttribute为1时不移除，只做标记
                                                    control.needRemove = true;
                                                } else {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                //隐藏当前视图隐藏的控件
                                for (String controlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(controlId) && control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }

                            // The conversion is the data layer's method of the same name, not the
                            // private one in this class.
                            WorkSheetRelevanceRowData rowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(rowData, rowDetailData.receiveControls);
                        }
                    }
                });
    }

    /**
     * Wraps a record as relevance data: sid is the row id, and sourcevalue is a JSON object with
     * rowid, wsid, caid, ownerid, ctime, utime and isviewdata, followed by one entry per control
     * id holding its value. A control id equal to one of those keys overwrites it. caid and
     * ownerid hold only contact ids here, whereas getStageRelevanceRowById stores the whole
     * account as JSON text.
     */
    private WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData) {
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        rowData.sid = rowDetailData.rowId;
        JSONObject sourceValueJson = new JSONObject();
        sourceValueJson.put("rowid", rowDetailData.rowId);
        sourceValueJson.put("wsid", rowDetailData.worksheetId);
        sourceValueJson.put("caid", rowDetailData.createAccount.contactId);
        sourceValueJson.put("ownerid", rowDetailData.ownerAccount.contactId);
        sourceValueJson.put("ctime", rowDetailData.createTime);
        sourceValueJson.put("utime", rowDetailData.updateTime);
        sourceValueJson.put("isviewdata", rowDetailData.isViewData);

        if (rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                sourceValueJson.put(control.mControlId, control.value);
            }
        }

        rowData.sourcevalue = sourceValueJson.toString();
        return rowData;
    }


    /**
     * Prefills a relevance control from its own settings: mDataSource serves as the worksheet id
     * and mDefault as the row id, fetched with type 1. A result code other than 1 lets the form
     * start empty through initAddRecordData. Otherwise the row becomes a one-element JSON list of
     * relevance data named by the control's titleName and is rendered with its controls.
     */
    @Override
    public void getStageRelevanceRowById(WorksheetTemplateControl control) {
        String workSheetId = control.mDataSource;
        String rowId = control.mDefault;
        int getType = 1;
        String appId = control.appId;
        String viewId = control.viewId;
        Gson gson = new Gson();

        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.resultCode != 1) {
                            mView.initAddRecordData();
                        } else {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = rowId;
                                rowData.name = control.titleName;
                                JSONObject sourceValueObject = new JSONObject();
                                sourceValueObject.put("wsid", workSheetId);
                                sourceValueObject.put("rowid", rowId);
                                sourceValueObject.put("status", rowDetailData.status);
                                sourceValueObject.put("ctime", rowDetailData.createTime);
                                sourceValueObject.put("utime", rowDetailData.updateTime);
                                sourceValueObject.put("sharerange", rowDetailData.shareRange);
                                if (rowDetailData.createAccount != null) {
                                    // The accounts are stored as Gson JSON text inside the
                                    // fastjson object, so caid and ownerid hold a string of JSON
                                    // rather than a nested object; a missing account leaves its
                                    // key out.
                                    sourceValueObject.put("caid", gson.toJson(rowDetailData.createAccount));
                                }
                                if (rowDetailData.ownerAccount != null) {
                                    sourceValueObject.put("ownerid", gson.toJson(rowDetailData.ownerAccount));
                                }
                                if (rowDetailData.receiveControls != null) {
                                    for (WorksheetTemplateControl rowControl : rowDetailData.receiveControls) {
                                        sourceValueObject.put(rowControl.mControlId, rowControl.value);
                                    }
                                }
                                rowData.sourcevalue = sourceValueObject.toJSONString();
                                rowDatas.add(rowData);
                                String rowJson = gson.toJson(rowDatas);
                                mView.renderStageRelevanceRowDetail(rowJson, rowDetailData.receiveControls);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while building the row still calls
                                // initAddRecordData, so the form starts without the prefilled
                                // relation.
                                mView.initAddRecordData();
                            }

                        }
                    }
                });
    }

    /**
     * Fetches a knowledge node and previews it only when can_preview is true; otherwise a
     * no-permission message is shown.
     */
    @Override
    public void getNodeDetail(final String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {

                    @Override
                    public void onNext(Node node) {
                        if (!node.can_preview) {
                            // 没有预览权限
                            mView.showMsg(R.string.no_preview_authority);
                        } else {
                            mView.previewNode(node);
                        }
                    }
                });
    }

    /**
     * Saves edits to an existing record. Only updateControls are serialized, while controls, the
     * full form, is used after success. The conversion differs from handleCreateJsons: options 9
     * and 11 may carry a new option, knowledge items go by reference only when newly added, types
     * 15 and 16 write the sent date back into the control, a sub-table sends only changed rows,
     * type 103 is left out, and there is no 31, 32 or 10010 filter. changeControls collects the
     * passed controls for updateRowSuccess.
     */
    @Override
    public void updateRow(String workSheetId, String rowId, ArrayList<WorksheetTemplateControl> controls, final ArrayList<WorksheetTemplateControl> updateControls, String viewId, String appId, String instanceId, String workId, WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, final WorkSheetRowBtn workSheetRowBtn) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();

        final ArrayList<WorksheetTemplateControl> changeControls = new ArrayList<>();

        for (WorksheetTemplateControl control : updateControls) {
            changeControls.add(control);
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.controlname = control.mControlName;
            bean.type = control.mType;
            switch (control.mType) {
                // Options: the value is a JSON list of keys. When exactly one key is chosen and it
                // belongs to an option flagged isNew, the value becomes a list holding one string,
                // the JSON of a NewUploadControlOptionValue with that option's color and value.
                // With two keys, or an option that is not new, the raw key list goes. Parse errors
                // are printed and leave the raw value.
                case 9:
                case 11:
                    bean.value = control.value;
                    if (!TextUtils.isEmpty(control.value)) {
                        try {
                            ArrayList<String> keys = gson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (keys != null && keys.size() == 1) {
                                for (TaskProjectOption option : control.mOptions) {
                                    if (option.isNew && option.key.equals(keys.get(0))) {
                                        NewUploadControlOptionValue newValue = new NewUploadControlOptionValue(option.color, option.value);
                                        ArrayList<String> newvalues = new ArrayList<>();
                                        newvalues.add(gson.toJson(newValue));
                                        bean.value = gson.toJson(newvalues);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 14:
                    ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
                    try {
                        list = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                        try {
                            WorkSheetUploadJson uploadJson = gson.fromJson(control.value, WorkSheetUploadJson.class);
                            if (uploadJson != null) {
                                list = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                    ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                    ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
                    if (list != null) {
                        for (AttachmentUploadInfo info : list) {

                            info.index = list.indexOf(info);
                            // A knowledge item goes by reference only when it was added in this
                            // edit (isNewAddNode); one already on the record falls to the
                            // attachment branch and is sent with its fileID like a plain file.
                            // isEdit is copied for new knowledge items.
                            if (info.isKnowledge && info.isNewAddNode) {
                                WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                knowledage.isUpload = true;
                                knowledage.fileID = info.nodeId;
                                knowledage.refId = info.nodeId;
                                knowledage.originalFileName = info.originalFileName;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                knowledage.fileSize = info.size;
                                knowledage.allowDown = info.allowDown;
                                knowledage.viewUrl = info.viewUrl;
                                knowledage.isEdit = info.isEdit;
                                knowledage.index = info.index;
                                knowledages.add(knowledage);
                            } else {
                                WorkSheetAttachments attachment = new WorkSheetAttachments();
                                attachment.fileID = info.fileID;
                                attachment.fileSize = info.size;
                                attachment.serverName = info.server;
                                attachment.filePath = info.filePath;
                                attachment.fileName = info.filename;
                                attachment.originalFileName = info.originalFileName;
                                attachment.index = info.index;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                if (!TextUtils.isEmpty(info.key)) {

                                    String[] keys = info.key.split("/");

                                    for (String key : keys) {
                                        if (key.contains("-")) {
                                            int index = info.key.indexOf(key);
                                            attachment.filePath = "/" + info.key.substring(0, index);
                                            // When no extension came with the item, it is taken
                                            // from originalFileName with
                                            // FileUtil.getFileExtensionWithSeparator before it is
                                            // stripped from the key segment; path and name are
                                            // otherwise derived from the key as in
                                            // handleCreateJsons.
                                            if (TextUtils.isEmpty(attachment.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                                attachment.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                            }
                                            if (key.contains(attachment.fileExt)) {
                                                key = key.replace(attachment.fileExt, "");
                                            }
                                            attachment.fileName = key;
                                            attachment.originalFileName = attachment.fileName;
                                        }
                                    }

                                    attachment.key = info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                                }

                                attachment.oldOriginalFileName = info.originalFileName;
                                // isEdit is true exactly when the attachment has a non-empty
                                // fileID.
                                attachment.isEdit = !TextUtils.isEmpty(attachment.fileID);
                                attachment.allowDown = info.allowDown;
                                attachments.add(attachment);
                            }
                        }
                    }


                    if (attachments.isEmpty() && knowledages.isEmpty()) {
                        bean.value = "";
                    } else {
                        uploadJson.attachments = attachments;
                        uploadJson.knowledgeAtts = knowledages;
                        bean.value = gson.toJson(uploadJson);
                    }
                    break;
                case 15:
                case 16:
                    //日期控件，日期为空时传空值
                    if (TextUtils.isEmpty(control.value)) {
                        bean.value = "";
                    } else {
                        bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        // The reformatted date is written back into control.value, so the caller's
                        // control now holds the form that was sent; the range types below leave
                        // their controls unchanged.
                        control.value = bean.value;
                    }
                    break;
                case 17:
                case 18:
                    if (TextUtils.isEmpty(control.value)) {
                        bean.value = "";
                    } else {
                        ArrayList<String> dateTimeSolts = gson.fromJson(control.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (dateTimeSolts == null || dateTimeSolts.size() == 0) {
                            bean.value = "";
                        } else {
                            StringBuilder sb = new StringBuilder("[");
                            String startTime = "";
                            String endTime = "";

                            if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                                startTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss"));

                            }

                            if (!TextUtils.isEmpty(dateTimeSolts.get(1))) {
                                endTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss"));
                            }

                            sb.append("\"");
                            sb.append(startTime);
                            sb.append("\"");
                            sb.append(",");
                            sb.append("\"");
                            sb.append(endTime);
                            sb.append("\"");
                            sb.append("]");
                            bean.value = sb.toString();
                        }
                    }

                    break;
                case 19:
                case 23:
                case 24:

                    bean.value = control.cityId;
                    break;
                case 26:
                    //人员控件需要上传accountIds
                    ArrayList<Contact> contacts = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    if (contacts != null) {
                        ArrayList<WorksheetRowMember> uploadContacts = new ArrayList<>();

                        for (Contact contact : contacts) {
                            WorksheetRowMember member =
                                    new WorksheetRowMember(contact.contactId, contact.fullName);
                            uploadContacts.add(member);
                        }
                        bean.value = gson.toJson(uploadContacts);
                    } else {
                        bean.value = "";
                    }
                    break;
                // A sub-table sends only its changes, under bean.editType 9. A new row goes with
                // rowId "" and editType 1, an edited row with its id and editType 0, both carrying
                // every sub-control's raw value; a deleted row goes with editType 2 and its id,
                // and one deleted before it had an id is skipped. Rows [new, edited r1, deleted
                // r2, deleted without id, untouched] give three entries: 1 with "", 0 with r1, 2
                // with r2. A null or empty table leaves value null.
                case 34:
                    bean.editType = 9;
                    if (control.mSunRows != null && control.mSunRows.size() > 0) {
                        ArrayList<WorkSheetSunRowUploadBean> sunRowBeans = new ArrayList<>();

                        for (SunRowData rowData : control.mSunRows) {
                            if (rowData.isDelete || rowData.isNewAdd || rowData.isEdit) {
                                WorkSheetSunRowUploadBean uploadBean = new WorkSheetSunRowUploadBean();

                                if (!rowData.isDelete && (rowData.isNewAdd || rowData.isEdit)) {
                                    if (rowData.isNewAdd) {
                                        uploadBean.rowId = "";
                                        uploadBean.editType = 1;
                                    } else if (rowData.isEdit) {
                                        uploadBean.rowId = !TextUtils.isEmpty(rowData.mRowId) ? rowData.mRowId : "";
                                        uploadBean.editType = 0;
                                    }

                                    uploadBean.newOldControl = new ArrayList<>();
                                    for (WorksheetTemplateControl sunControl : rowData.mControls) {
                                        WorkSheetSunRowControlUploadBean controlBean = new WorkSheetSunRowControlUploadBean();
                                        controlBean.controlid = sunControl.mControlId;
                                        controlBean.type = sunControl.mType;
                                        controlBean.value = sunControl.value;
                                        uploadBean.newOldControl.add(controlBean);
                                    }
                                } else if (rowData.isDelete) {
                                    if (!TextUtils.isEmpty(rowData.mRowId)) {
                                        uploadBean.editType = 2;
                                        uploadBean.rowId = rowData.mRowId;
                                    } else {
                                        continue;
                                    }
                                }
                                sunRowBeans.add(uploadBean);
                            }

                        }

                        bean.value = gson.toJson(sunRowBeans);
                    }
                    break;
                case 42:
                    //签名控件
                    ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
                    try {
                        infos = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                        if (infos != null && infos.size() > 0) {
                            String fullPath = infos.get(0).key;
                            WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                            workSheetSignature.bucket = 4;
                            workSheetSignature.key = fullPath;
                            bean.value = gson.toJson(workSheetSignature);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 103 is not sent: continue skips the add below, though the control stays in
                // changeControls.
                case 103:
                    bean.type = 2;
                    continue;
                default:
                    bean.value = control.value;
                    break;
            }
            mUploadCells.add(bean);
        }
        // The list is cleared once its JSON text exists; the request uses only the text.
        String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        L.d("修改记录详情提交的json:" + json);
        // Button and push fields follow workSheetRowBtn as in the create calls; instanceId and
        // workId are passed through.
        mWorkSheetViewData.updateWorksheetBtnPushRow(workSheetId, rowId, json, util().socketManager().getSocketId(),
                viewId, appId, instanceId, workId, (workSheetRowBtn != null ? workSheetRowBtn.btnId : null), (workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null), (workSheetRowBtn != null ? rowId : null),
                (workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            // On success, handleSunRow first clears the sub-table flags on the
                            // full list, then each control's clone() goes into a new list, which
                            // is posted as EventUpdateRow and handed to updateRowSuccess with the
                            // changed controls; the listener, when present, is told last. Errors
                            // take the same 100005 and message branches as creating, and any
                            // exception in this handling is printed and dropped.
                            if (success) {
                                handleSunRow(controls);
                                ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

                                for (WorksheetTemplateControl control : controls) {
                                    tempControls.add(control.clone());
                                }
                                MDEventBus.getBus().post(new EventUpdateRow(rowId, tempControls));
                                mView.updateRowSuccess(tempControls, rowId, changeControls);
                                if (listener != null) {
                                    listener.updateSuccess(true);
                                }
                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Runs after a save succeeds. For sub-table controls it resets isNewAdd and isEdit on every
     * row, so the next updateRow, which sends only flagged rows, does not send these changes
     * again. Exceptions are printed and swallowed.
     */
    private void handleSunRow(ArrayList<WorksheetTemplateControl> controls) {
        try {
            if (controls != null && controls.size() > 0) {

                for (WorksheetTemplateControl control : controls) {
                    if (control.mType == 34) {
                        if (control.mSunRows != null && control.mSunRows.size() > 0) {
                            for (Iterator<SunRowData> rows = control.mSunRows.iterator(); rows.hasNext(); ) {
                                SunRowData rowData = rows.next();
                                // A deleted row is gone from the saved record, so it leaves the table.
                                if (rowData.isDelete) rows.remove();
                                rowData.isNewAdd = false;
                                rowData.isEdit = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one control's raw value into another record: the worksheet is dataSource and the row
     * is updateRelevanceRelevanceRowId. The three trailing arguments go as "". Success calls
     * updateRelRelRowSuccess; errors follow the 100005 and message branches, and network errors
     * are only reported to CrashReport.
     */
    @Override
    public void updateRelRelRow(final String dataSource, String updateRelevanceRelevanceRowId, WorksheetTemplateControl control, String viewId, String appId, String instanceId, String workId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        final WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;

        mUploadCells.add(bean);
        String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(dataSource, updateRelevanceRelevanceRowId, json, util().socketManager().getSocketId(), viewId, appId, instanceId, workId, "", "", "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {

                                mView.updateRelRelRowSuccess();

                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                mView.showMsg(error_msg);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 更新记录详情标题
     *
     * @param workSheetId
     * @param rowId
     */
    @Override
    public void updateRowTitle(String workSheetId, String rowId, WorksheetTemplateControl titleControl, String newTitle, String viewId, String appId) {
        // Sends the title control alone, with newTitle as its value and no control name, through
        // updateWorksheetRow. On success the title control is posted in an EventUpdateRow and the
        // view gets newTitle; the control object itself is not changed here. Network errors are
        // ignored in this subscriber.
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        final WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = titleControl.mControlId;
        bean.type = titleControl.mType;
        bean.value = newTitle;

        mUploadCells.add(bean);
        String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                                controls.add(titleControl);
                                MDEventBus.getBus().post(new EventUpdateRow(rowId, controls));
                                mView.updateTitleSuccess(newTitle);

                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                mView.showMsg(error_msg);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Two chained requests: the summary roles of type 3 for the worksheet, then the permissions of
     * the first role whose entityType is 3, which also goes to loadSummaryRole inside flatMap.
     * When no role matches, the permission request still goes out with empty role and entity ids
     * and type 0. The resulting integer list is passed to loadRolePermissions; this chain uses
     * loadingDialog and error instead of common.
     */
    @Override
    public void getMemberPermission(String worksheetId) {
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> roles) {
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        for (SummaryRole role : roles) {
                            if (role.entityType == 3) {
                                roleId = role.roleId;
                                entityId = role.entityId;
                                entityType = role.entityType;
                                mView.loadSummaryRole(role);
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> permission) {
                        mView.loadRolePermissions(permission);
                    }
                });
    }

    /**
     * Reports success only when the server returns 1; any other value leaves the view unchanged.
     */
    @Override
    public void deleteRow(String workSheetId, final String rowId, String viewId, String appId) {
        mWorkSheetViewData.deleteWorksheetRows(workSheetId, rowId, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1) {
                            mView.deletesSuccess(rowId);
                        }
                    }
                });
    }


    /**
     * Any returned value counts as success here, unlike deleteRow.
     */
    @Override
    public void restoreRow(String workSheetId, final String rowId, String appId, String viewId) {
        mWorkSheetViewData.restoreWorksheetRows(workSheetId, rowId, util().socketManager().getSocketId(), appId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mView.restoreRowSuccess(rowId);
                    }
                });
    }


    /**
     * Like restoreRow, treats any returned value as success.
     */
    @Override
    public void removeRowCompletely(String workSheetId, final String rowId, String appId, String viewId) {
        mWorkSheetViewData.removeWorksheetRowComplete(workSheetId, rowId, appId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mView.removeRowCompletelySucess(rowId);
                    }
                });
    }

    /**
     * Renders the fetched rows with their template controls, keyed by the control's id. An
     * exception while reading them, such as from a missing template, is printed and the view is
     * not called.
     */
    @Override
    public void getRowsByIds(String worksheetId, String rowIds, final WorksheetTemplateControl control) {
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        try {
                            mView.renderRowsIdsValue(workSheetRecordHistoryEntity.mDatas, workSheetRecordHistoryEntity.mTemplates.mControls, control.mControlId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Recalculates the formulas that depend on templateControl and lets the view run its
     * default-move check and value update for each result.
     */
    @Override
    public void getFormulaControlValue(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl) {
        calculateFromLocal(controls, templateControl, true);
    }

    /**
     * Same calculation without the per-formula checkControlMoveDefault and onControlValueUpdated
     * calls; only the final refresh happens.
     */
    @Override
    public void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl) {
        calculateFromLocal(controls, templateControl, false);
    }

    /**
     * 本地计算公式值 包含日期递增递减公式
     *
     * @param controls
     * @param templateControl
     */
    private void calculateFromLocal(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl, boolean needMove) {
        // For each formula (type 31) whose expression mentions the changed control, every control
        // it mentions replaces its "$id$" placeholder with a value. Example: "$a$*$b$" with a =
        // "3" and b = "4kg" whose unit is "kg" becomes "3*4", evaluates to 12 and, with mDot 0, is
        // stored as "12". Nested formulas are recomputed first. Results go into control.value,
        // date formulas over the result are redone, and the view refreshes once at the end.
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 31 && control.mDataSource.contains(templateControl.mControlId)) {

                String tempValue = new String(control.mDataSource);
                for (WorksheetTemplateControl control2 : controls) {
                    if (control.mDataSource.contains(control2.mControlId)) {

                        if (control2.mType == 31) {
                            //嵌套公式
                            control2.value = calculateValueFromLocal(controls, control2);
                        }

                        // An empty non-option value marks the formula uncalculable and stops the
                        // scan; the placeholders after it stay in the text, which does not matter
                        // because the result becomes "". Option controls skip this check.
                        // cantCalculate is set again for each mentioned control, so it holds the
                        // state of the last one examined.
                        if (TextUtils.isEmpty(control2.value) && !control2.isOptionControl())//流程中修改记录 选项值为空
                        {
                            control.cantCalculate = true;
                            tempValue = tempValue.replace("$" + control2.mControlId + "$", "0");//不能计算时删除数值字段 不应影响其他字段的计算
                            break;
                        } else {
                            control.cantCalculate = false;
                            String replaceValue = control2.value;
                            if (control2.isOptionControl()) {
                                // An option control is replaced by its total score from
                                // WorkSheetControlUtils.getScoreByControl, written by
                                // String.valueOf, so a score of 2 becomes "2.0"; with no selected
                                // keys it is "0".
                                ArrayList<String> keys = (ArrayList<String>) control2.getOptionSelectIndexBinary();
                                if (keys == null || keys.size() <= 0) {
                                    replaceValue = "0";
                                } else {
                                    double totalScore = WorkSheetControlUtils.getScoreByControl(control2);
                                    replaceValue = String.valueOf(totalScore);
                                }
                            }

                            if (!TextUtils.isEmpty(control2.mUnit)) {
                                //单位不为空
                                if (control2.mType != 38 && replaceValue.contains(control2.mUnit)) {
                                    //不是日期公式控件 并且要替换的字段有单位 那么替换的时候去单位
                                    replaceValue = replaceValue.replace(control2.mUnit, "");
                                }
                            }

                            tempValue = tempValue.replace("$" + control2.mControlId + "$", replaceValue);
                        }
                    }
                }

                if (control.cantCalculate) {
                    control.value = "";
                } else {
                    L.d("calculateFromLocal:" + control.mDataSource);
                    // An expression EvalExUtils rejects, or one it evaluates to null, stores the
                    // localized cannot-be-calculated text; a number is cut to mDot places by
                    // getResultStringByDot.
                    if (EvalExUtils.validateEvl(tempValue)) {
                        String bigDecimal = EvalExUtils.calculateEvl(tempValue);
                        control.value = bigDecimal != null ? getResultStringByDot(bigDecimal, control.mDot) : mView.context().getString(R.string.cannot_be_calculated);
                        //处理日期递增控件

                        for (WorksheetTemplateControl dateControl : controls) {
                            // Date formulas (type 38) that mention this formula are redone with
                            // formulaOneDate without their own refresh, since
                            // refreshCalculateValue runs once after the loop.
                            if ((dateControl.mType == 38) && dateControl.mDataSource.contains(control.mControlId)) {
                                formulaOneDate(controls, dateControl, false);
                            }
                        }
                        // With needMove, the view checks default moves and hears of the new value
                        // right after this formula is computed, before the next one runs.
                        if (needMove) {
                            mView.checkControlMoveDefault(control, false);
                            mView.onControlValueUpdated(control);
                        }
                    } else {
                        control.value = mView.context().getString(R.string.cannot_be_calculated);
                    }
                }
            }
        }
        //计算完成后刷新一下整个记录详情 以便处理公式嵌套的情况
        mView.refreshCalculateValue();
    }

    /**
     * 数值公式控件精确位数
     *
     * @param oriString
     * @param dot
     */
    public String getResultStringByDot(String oriString, int dot) {
        // The pattern has as many zeros as the precision, and RoundingMode.DOWN truncates instead
        // of rounding. For example, "3.789" with dot 2 gives "3.78". With dot 0 the pattern is
        // "#0", with no separator.
        StringBuilder sb = new StringBuilder(dot > 0 ? "#0." : "#0");
        for (int i = 0; i < dot; i++) {
            sb.append("0");
        }

        DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        // A leading dot is padded, so ".5" becomes "0.5". An empty string comes back as it is, and
        // text that is not a number makes Double.parseDouble throw to the caller. DOWN truncates
        // toward zero, so "-3.789" with dot 2 gives "-3.78". A DecimalFormat built from a pattern
        // uses the default locale's symbols, so the separator follows the device locale.
        String result = oriString;
        if (result.indexOf(".") == 0) {
            result = "0" + result;
        }

        if (!TextUtils.isEmpty(result)) {
            double num = Double.parseDouble(result);
            result = decimalFormat.format(num);
        }
        return result;
    }

    /**
     * 计算某一个控件的日期公式值
     *
     * @param controls
     * @param control
     */
    @Override
    public void formulaOneDate(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control, boolean needRefreshAdapter) {
        // Computes a date formula (type 38): the start control is named by mSourceContrilId with
        // "$" removed, and mDataSource holds signed offsets such as "+$x$d-2h".
        // getPositionByControlId returns 0 when the id is not found, so the first control's value
        // is then used as the start, and an empty controls list throws here. An empty start marks
        // the control uncalculable and stores the cannot-be-calculated text.
        String startControlId = control.mSourceContrilId.replace("$", "");
        String startTimeValue = controls.get(getPositionByControlId(startControlId, controls)).value;
        if (startTimeValue == null) startTimeValue = "";
        int mTargetType = controls.get(getPositionByControlId(startControlId, controls)).mType;
        // The start is brought to yyyy-MM-dd HH:mm: a 10-character date gets " 00:00", and
        // anything longer than 16 characters, such as a value with seconds, is cut to minutes.
        if (startTimeValue.length() == 10) {
            startTimeValue += " 00:00";
        }

        if (startTimeValue.length() > 16) {
            startTimeValue = startTimeValue.substring(0, 16);
        }

        Calendar startCalendar = Calendar.getInstance();

        String tempValue = new String(control.mDataSource);
        if (!TextUtils.isEmpty(startTimeValue)) {
            control.cantCalculate = false;
            startCalendar.setTime(DateUtil.getDate(startTimeValue, "yyyy-MM-dd HH:mm"));
            String defaultedValue = DateUtil.getStr(startCalendar.getTime());

            for (WorksheetTemplateControl control2 : controls) {
                if (control.mDataSource.contains(control2.mControlId)) {

                    // Referenced values replace their placeholders and an empty value counts as
                    // "0", so an offset with no value adds nothing. Unlike numeric formulas, an
                    // empty reference does not block the calculation.
                    if (!TextUtils.isEmpty(control2.value)) {
                        control.cantCalculate = false;
                        tempValue = tempValue.replace("$" + control2.mControlId + "$", control2.value);
                    } else {
                        // 值为空时按0计算，不阻止计算
                        control.cantCalculate = false;
                        tempValue = tempValue.replace("$" + control2.mControlId + "$", "0");

                    }
                }
            }
        } else {

            control.cantCalculate = true;
        }


        if (control.cantCalculate) {
            control.value = getString(R.string.cannot_be_calculated);
        } else {
            L.d("calculateFromLocal:" + control.mDataSource);
            // The expression is read as a run of signed terms. Each '+' or '-' starts a term that
            // ends before the next sign; its last character picks the Calendar field and the text
            // between is the amount, cut to an int. "+3d-2h" adds 3 days, then -2 hours; "+1.5d"
            // adds 1 day. Text before the first sign is not applied, a term whose last character
            // is not d, h, m, M or Y is skipped, and terms apply in order.
            for (int i = 0; i < tempValue.length(); i++)//遍历计算公式
            {
                char charStr = tempValue.charAt(i);
                int endIndex = 0;
                if (charStr == '+' || charStr == '-') {
                    int startIndex = i;
                    if (tempValue.length() > startIndex + 1) {
                        for (int j = startIndex + 1; j < tempValue.length(); j++) {
                            char endCharStr = tempValue.charAt(j);
                            if (endCharStr == '+' || endCharStr == '-') {
                                endIndex = j;
                                break;
                            }
                        }
                    }

                    if (endIndex == 0) {
                        endIndex = tempValue.length();
                    }

                    String formulaStr = tempValue.substring(startIndex, endIndex);
                    int dateFiled = getDateFiledByChar(formulaStr.charAt(formulaStr.length() - 1));
                    if (dateFiled != 0) {
                        try {
                            // A non-numeric amount throws inside the try and that term is skipped;
                            // the other terms still apply.
                            int data = (int) Double.parseDouble(formulaStr.substring(0, formulaStr.length() - 1));
                            startCalendar.add(dateFiled, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            //计算完成后重新赋值
            if (mTargetType == 15) {
                //等于为日期
                control.value = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd");
            } else {
                control.value = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm");
            }

            // The result format follows the start control: type 15 gives yyyy-MM-dd and any other
            // type yyyy-MM-dd HH:mm. calculateFromLocal passes false for needRefreshAdapter and
            // refreshes once after its loop.
            if (needRefreshAdapter) {
                mView.refreshCalculateValue();
            }
        }
    }

    /**
     * Resolves a workflow item to its worksheet and row ids and hands them to
     * getWorkflowRowDetail.
     */
    @Override
    public void getWorkItem(String instanceId, String workId) {
        mWorkSheetViewData.getWorkItem(instanceId, workId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetAndRowIdData>() {
                    @Override
                    public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                        mView.getWorkflowRowDetail(workSheetAndRowIdData);
                    }
                });
    }

    /**
     * Loads the record behind a workflow item, with 9 as the first argument, and prunes it like
     * getRowById, taking hidden ids from the row's own view and only flagging mAttribute 1
     * controls. It then starts two requests together: the worksheet info, carrying the row so the
     * row renders after the sheet, and the comment count for the source id "worksheetId|rowId",
     * e.g. "w1|r1".
     */
    @Override
    public void getWorkFlowDetail(String instanceId, String workId, final ArrayList<WorkflowFormProperties> workflowFormProperties) {
        mWorkSheetViewData.getWorkFlowRowById(9, instanceId, workId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(permission.controlId) || (control.mDataSource.contains(permission.controlId))) {
                                            if (control.mAttribute == 1) {
                                                // mAttribute为1时不移除，只做标记
                                                control.needRemove = true;
                                            } else {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            //隐藏当前视图隐藏的控件
                            for (String controlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl control = iterator.next();
                                    if (control.mControlId.equals(controlId) && control.mAttribute == 1) {
                                        control.needRemove = true;
                                    }
                                }
                            }
                        }
                        getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData);
                        getCommentNum(rowDetailData.worksheetId + "|" + rowDetailData.rowId);
                    }
                });
    }

    /**
     * 根据控件id获取对应控件的位置
     *
     * @param uploadingControlId
     * @param controls
     * @return
     */
    private int getPositionByControlId(String uploadingControlId, ArrayList<WorksheetTemplateControl> controls) {
        // Linear scan for the first control with the given id, whose position comes from indexOf,
        // which uses equals. With no match the result is 0, the first position, not -1, so callers
        // get the first control instead of an error.
        int findPosition = 0;
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(uploadingControlId)) {
                findPosition = controls.indexOf(control);
                break;
            }
        }
        return findPosition;
    }


    /**
     * 用于解析日期公式对应的字段类型
     *
     * @param dataFiledChar
     * @return
     */
    private int getDateFiledByChar(char dataFiledChar) {
        // Maps the unit letter that ends a date term to a Calendar field, case-sensitively: 'm' is
        // minutes and 'M' months, while 'D', 'H' or 'y' are not units. 0 can mean no unit because
        // 0 is Calendar.ERA, which no case returns. 'h' maps to Calendar.HOUR, and Calendar.add
        // with it adds whole hours.
        int dateFiled = 0;
        switch (dataFiledChar) {
            case 'd':
                dateFiled = Calendar.DAY_OF_MONTH;
                break;
            case 'h':
                dateFiled = Calendar.HOUR;
                break;
            case 'm':
                dateFiled = Calendar.MINUTE;
                break;
            case 'M':
                dateFiled = Calendar.MONTH;
                break;
            case 'Y':
                dateFiled = Calendar.YEAR;
                break;
            default:
                break;
        }
        return dateFiled;
    }


    /**
     * 动态计算控件的值
     *
     * @param templateControl
     * @return
     */
    private String calculateValueFromLocal(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl) {
        // Evaluates a nested formula for calculateFromLocal by substituting its referenced values,
        // recursing first into formulas it references, and returns what it leaves in
        // templateControl.value. An empty referenced value marks it uncalculable and stops the
        // scan. Unlike calculateFromLocal, option controls are not scored and units are not
        // stripped, so such references go in as raw text.
        String tempValue = new String(templateControl.mDataSource);
        for (WorksheetTemplateControl control2 : controls) {
            if (templateControl.mDataSource.contains(control2.mControlId)) {
                if (control2.mType == 31) {
                    //嵌套公式

                    control2.value = calculateValueFromLocal(controls, control2);
                }
                if (TextUtils.isEmpty(control2.value)) {
                    templateControl.cantCalculate = true;
                    break;
                } else {
                    templateControl.cantCalculate = false;
                    tempValue = tempValue.replace("$" + control2.mControlId + "$", control2.value);
                }
            }

            if (templateControl.cantCalculate) {
                templateControl.value = mView.context().getString(R.string.cannot_be_calculated);
                continue;
            }
            L.d("calculateFromLocal:" + templateControl.mDataSource);
            if (EvalExUtils.validateEvl(tempValue)) {
                String bigDecimal = EvalExUtils.calculateEvl(tempValue);
                templateControl.value = bigDecimal != null ? getResultStringByDot(bigDecimal, templateControl.mDot) : mView.context().getString(R.string.cannot_be_calculated);
            } else {
                templateControl.value = mView.context().getString(R.string.cannot_be_calculated);
            }

        }

        return templateControl.value;
    }


    /**
     * Recomputes every formula at once on a background stream. The first step collects each
     * referenced id, matched with EvalExUtils.formulaPartten and stripped of "$", and each
     * formula's expression. The map step fills in current values, replaces "$id$" for the
     * non-empty ones, evaluates, and passes one FormulaIdValue per formula to updateFormulaValue.
     * Results are not cut to mDot here, and a formula over another formula uses that formula's
     * current value, not its new result.
     */
    private void calculateFromLocal(final ArrayList<WorksheetTemplateControl> controls) {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>() {
            @Override
            public void call(Subscriber<? super Pair<ArrayMap<String, String>, ArrayMap<String, String>>> subscriber) {
                Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                ArrayMap<String, String> relationFiledMap = new ArrayMap<>();
                ArrayMap<String, String> formulaDataSourceMap = new ArrayMap<>();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    // Only formula controls with a non-empty expression take part; a referenced id
                    // is stored once in relationFiledMap however many formulas use it.
                    if (control.mType == 31 && !TextUtils.isEmpty(control.mDataSource)) {
                        Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(control.mDataSource);
                        while (matcher.find()) {
                            String group = matcher.group().replaceAll("\\$", "");
                            relationFiledMap.put(group, "");
                        }
                        formulaDataSourceMap.put(control.mControlId, control.mDataSource);
                    }
                }

                subscriber.onNext(new Pair<>(relationFiledMap, formulaDataSourceMap));
            }
        }).compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .filter(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, Boolean>() {
                    @Override
                    public Boolean call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> arrayMapArrayMapPair) {
                        // Ends the run when there is no formula or no reference, so
                        // updateFormulaValue is not called for it.
                        return arrayMapArrayMapPair.first.size() > 0 && arrayMapArrayMapPair.second.size() > 0;
                    }
                })
                .map(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, ArrayList<FormulaIdValue>>() {
                    @Override
                    public ArrayList<FormulaIdValue> call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> arrayMapArrayMapPair) {
                        Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                        ArrayMap<String, String> relationFiledMap = arrayMapArrayMapPair.first;
                        ArrayMap<String, String> formulaDataSourceMap = arrayMapArrayMapPair.second;
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (relationFiledMap.containsKey(control.mControlId)) {
                                relationFiledMap.put(control.mControlId, control.value);
                            }
                        }

                        Set<Map.Entry<String, String>> entrySet = formulaDataSourceMap.entrySet();
                        Iterator<Map.Entry<String, String>> entryIterator = entrySet.iterator();
                        ArrayList<FormulaIdValue> formulaIdValueArrayList = new ArrayList<>();
                        while (entryIterator.hasNext()) {
                            Map.Entry<String, String> formula = entryIterator.next();
                            Set<Map.Entry<String, String>> entries = relationFiledMap.entrySet();
                            FormulaIdValue formulaIdValue = new FormulaIdValue();
                            formulaIdValue.mId = formula.getKey();
                            formulaIdValue.mValue = formula.getValue();
                            for (Map.Entry<String, String> ids : entries) {
                                // replaceAll takes its pattern as a regular expression, so the "$"
                                // signs around the id are escaped. An empty value leaves its
                                // placeholder in the text for EvalExUtils to judge.
                                if (formulaIdValue.mValue.contains(ids.getKey()) && !TextUtils.isEmpty(ids.getValue())) {
                                    formulaIdValue.mValue = formulaIdValue.mValue.replaceAll("\\$" + ids.getKey() + "\\$", ids.getValue());
                                }
                            }

                            // The stored result is the evaluator's text, or the
                            // cannot-be-calculated text when validation fails or the result is
                            // null.
                            if (EvalExUtils.validateEvl(formulaIdValue.mValue)) {
                                String bigDecimal = EvalExUtils.calculateEvl(formulaIdValue.mValue);
                                formulaIdValue.mValue = bigDecimal == null ? mView.context().getString(R.string.cannot_be_calculated) : bigDecimal;
                            } else {
                                formulaIdValue.mValue = mView.context().getString(R.string.cannot_be_calculated);
                            }
                            formulaIdValueArrayList.add(formulaIdValue);
                        }

                        relationFiledMap.clear();
                        formulaDataSourceMap.clear();
                        return formulaIdValueArrayList;
                    }
                })
                .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                    @Override
                    public void onNext(ArrayList<FormulaIdValue> formulaIdValues) {
                        mView.updateFormulaValue(formulaIdValues);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCompositeSubscription.clear();
                    }
                }));

    }

    /**
     * Sends the values of the fields that formulas reference to the server for templateControl and
     * passes non-empty results back. The body is built by hand as "{id:value,...}" with nothing
     * quoted: fields a = 3 and b = 4 give "{a:3,b:4}". A field whose id already appears in the
     * text is not added again. An empty value clears that formula, stops its scan, and ends the
     * whole call in formulaError without a request.
     */
    private void calculateFromApi(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl) {
        StringBuilder json = new StringBuilder("{");
        boolean hasError = false;
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 31) {
                for (WorksheetTemplateControl control2 : controls) {
                    if (control.mDataSource.contains(control2.mControlId)) {
                        L.d("validateEvl: " + EvalExUtils.validateEvl(control.mDataSource));
                        if (!json.toString().contains(control2.mControlId)) {
                            if (TextUtils.isEmpty(control2.value)) {
                                control.value = "";
                                hasError = true;
                                break;
                            } else {
                                json.append(control2.mControlId).append(":").append(control2.value).append(",");
                            }
                        }
                    }
                }
            }
        }

        if (hasError) {
            mView.formulaError();
        } else {
            // The trailing comma is dropped before the closing brace: "{a:3,b:4," becomes
            // "{a:3,b:4}".
            String result = json.toString().substring(0, json.length() - 1);
            result += "}";
            mWorkSheetViewData.getFormulaControlValue(templateControl.mControlId, result)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                        @Override
                        public void onNext(ArrayList<FormulaIdValue> values) {
                            if (values != null && values.size() > 0) {
                                mView.updateFormulaValue(values);
                            }
                        }
                    });
        }
    }

    /**
     * Runs the base teardown first, then clears and unsubscribes the formula subscription so a
     * pending background calculation cannot reach the view.
     */
    @Override
    public void destroy() {
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }


    /**
     * Requests the discussions for sourceId and uses only their count; the other arguments are
     * fixed values, and the app version name comes from the view's context.
     */
    @Override
    public void getCommentNum(String sourceId) {
        mDiscussionViewData.getDiscussions(sourceId, 8,
                1, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {
                    @Override
                    public void onNext(DiscussionData discussionData) {
                        mView.renderCommentCount(discussionData.count);
                    }
                });
    }

    /**
     * Errors are ignored in the subscriber; the try only catches exceptions thrown while the
     * request is set up, since Rx delivers later failures to onError.
     */
    @Override
    public void getCompanySubUser(String companyId) {
        try {

            mContactViewData.getSubordinate(companyId)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            mView.renderSubUsers(contacts);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * zip waits for both the company list and this company's card, then attaches the card to the
     * company whose id matches. If several match, the last is returned; none gives null, which the
     * subscriber does not render. A failure in either source ends in the empty onError.
     */
    @Override
    public void getCompanyById(String companyId) {
        try {
            Observable.zip(mCompanyViewData.getCompaniesFromNet(), mPassportViewData.getCompanyCard(companyId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                @Override
                public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                    Company result = null;
                    for (Company company : companies) {
                        if (company.companyId.equals(companyId)) {
                            company.companyCard = companyCard;
                            result = company;
                        }
                    }
                    return result;
                }
            }).compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Company>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Company company) {
                            if (company != null) {
                                mView.loadCurrentCompany(company);
                            }
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * projectId is compared with each company's companyId, and every match opens
     * showWorkSheetNumDialog; errors are ignored.
     */
    @Override
    public void getCompanyByIdAndShowDialog(String projectId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the worksheet the relevance control points to (mDataSource) and lets the view add a
     * related row only when allowAdd is set; otherwise a no-permission toast is shown. Errors are
     * ignored.
     */
    @Override
    public void getRelevanceControlCanAdd(final WorksheetTemplateControl control) {

        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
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
                        if (workSheetDetail.allowAdd) {
                            mView.allowAddRelevance(control, workSheetDetail);
                        } else {
                            Toastor.showToast(mView.context(), R.string.no_permission_add_relevance_row);
                        }
                    }
                });
    }

    /**
     * Same lookup for a sub-table's relevance control, but allowAdd is not checked; the view gets
     * the detail with -1, true and null.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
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
                        mView.allowAddSunRelevance(control, workSheetDetail, -1, true, null);
                    }
                });
    }

    /**
     * Converts a history entity into list entities on the calling thread, with no request, using
     * type 1 and the localized unnamed text as the default title, and passes them to
     * renderAddSuccess with position and rowId.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId) {
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true);
        mView.renderAddSuccess(recordListEntityList, workSheetRecordHistoryEntity, position, rowId);
    }

    /**
     * Same conversion as addRecord, handed to handleRecordSuccess without position or row id.
     */
    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true);
        mView.handleRecordSuccess(recordListEntityList, workSheetRecordHistoryEntity);
    }

    /**
     * Fetches the record ids behind a share id; a null result is ignored and errors end in an
     * empty debug log.
     */
    @Override
    public void getShareInfoByShareId(String mCurrentShareId) {
        mWorkSheetViewData.getShareInfoByShareId(mCurrentShareId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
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
     * Loads the custom buttons for the row in the given view and passes the list to renderRowBtns;
     * errors are ignored.
     */
    @Override
    public void getButtonInfo(String appId, String workSheetId, String workSheetViewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, workSheetViewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * Fetches the related worksheet's definition with a null app id and passes it on with the
     * caller's objects unchanged; a null result renders nothing.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    /**
     * Same request for the long-press path, carrying the row id and name through to the view.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl, String rowId, String name) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, name);
                        }
                    }
                });
    }

    /**
     * Loads the chosen related row (sourcevalue.sid) from workSheetId with type 1, an empty title,
     * the control's app id and a null view id, then renders a non-null result with the caller's
     * objects. Errors are ignored.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1, "", currentControl.appId, null)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }

                });

    }

    /**
     * Starts a workflow run for the given rows and button and hands the Boolean result with the
     * button to startProcessResult; errors are only logged.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, mBtn);
                    }
                });
    }

    /**
     * Builds the JSON body: appId is set unconditionally, rowIds and btnId only when given,
     * otherwise left at StartWorkFlowProcessBody's defaults, and push ids are generated from the
     * view's event-bus id, which needs an attached view. The body is sent as application/json in
     * UTF-8.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;

        if (mRowIds != null) {
            body.rowIds = mRowIds;
        }
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());

        String json = new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Adds or removes relation rows on a record. The view hears back only when the server returns
     * true for an add; a removal, a false result and errors give no callback.
     */
    @Override
    public void updateRowRelationRows(String workSheetId, String rowId, String controlId, final boolean isAdd, String relationRowIds, String viewId, String appId, String instanceId, String workId) {
        mWorkSheetViewData.updateRowRelationRows(workSheetId, rowId, controlId, isAdd, relationRowIds, viewId, appId, instanceId, workId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Same request on the related record's side, ending in updateCurrentRelRowSuccess under the
     * same rule.
     */
    @Override
    public void updateCurrentRelationRows(String workSheetId, String relationRowId, String controlId, final boolean isAdd, String selectRowIds, String viewId, String appId, String instanceId, String workId) {
        mWorkSheetViewData.updateRowRelationRows(workSheetId, relationRowId, controlId, isAdd, selectRowIds, viewId, appId, instanceId, workId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Joins the selected sids with commas, so r1, r2 and r3 give "r1,r2,r3" and an empty list
     * gives "", then sends them like updateRowRelationRows, calling
     * updateCurentMoreRowRelevanceSuccess after a successful add.
     */
    @Override
    public void updateCurentMoreRowRelevance(String workSheetId, String rowId, String controlId, final boolean isadd, ArrayList<WorkSheetRelevanceRowData> datalist, String workSheetViewId, String appId, String instanceId, String workId) {
        StringBuilder sb = new StringBuilder();
        for (WorkSheetRelevanceRowData entity : datalist) {
            sb.append(entity.sid).append(",");
        }
        String rowIds = "";
        if (sb.length() > 0) {
            rowIds = sb.substring(0, sb.length() - 1);
        }
        mWorkSheetViewData.updateRowRelationRows(workSheetId, rowId, controlId, isadd, rowIds,
                workSheetViewId, appId, instanceId, workId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isadd) {
                            mView.updateCurentMoreRowRelevanceSuccess();
                        }
                    }
                });
    }

    /**
     * Opens the first related row for editing: it is loaded from the control's data source with
     * the control's app and view ids and the caller's getType, and a non-null result is rendered
     * with the caller's objects.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int getType) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, getType, "", currentControl.appId, currentControl.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Searches rows that may be related to the current one, with the search text trimmed and the
     * sort and filter of a fresh WorksheetRecordFilter. A null or empty result shows a toast and
     * calls checkAutoScanRelevance; otherwise the rows and the text as given go to
     * renderCanRelevanceList.
     */
    @Override
    public void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId, String controlId, String appId, String viewId, String text) {
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(dataSource,
                TextUtils.isEmpty(text) ? "" : text.trim(), 1, new WorksheetRecordFilter().getSortValue(), new WorksheetRecordFilter().getFilterString(),
                null, 1, 1, 20, false, 7, null, false
                , workSheetId, rowId, controlId, appId, viewId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity == null || workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length == 0) {
                            Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                            mView.checkAutoScanRelevance();
                        } else {
                            if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                                mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas, text);
                            }
                        }
                    }
                });

    }

    /**
     * Reloads a listed row with type 3 and empty title, app and view ids, and updates the entity's
     * relation only when the result code is 1.
     */
    @Override
    public void getEntityRowId(final WorksheetRecordListEntity entity, final String sourcevalue) {
        mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 3, "", "", "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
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
                            mView.updateEntityRelevanceRow(entity, rowDetailData, sourcevalue);
                        }
                    }
                });

    }

    /**
     * Loads the control rules. An error still calls initAddRecordData, and success passes the
     * rules with isAddRecord to the view.
     */
    @Override
    public void getControlRules(String workSheetId, final boolean isAddRecord) {
        mWorkSheetViewData.getControlRules(workSheetId, 1)
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.initAddRecordData();
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> workSheetControlRules) {
                        mView.renderControlRules(workSheetControlRules, isAddRecord);
                    }
                });
    }

    @Override
    public void getWorkSheetRowEntities(String workSheetId, String searchKey, int type,
                                        String sortJsonString, String filterControlItemsJson,
                                        String titleName, int status, int page, int pagesize,
                                        boolean isunread, int getRowType, String defaultTitle,
                                        boolean isGetWorkSheet, String relevanceWorkSheetId,
                                        String rowId, String controlId, String appId, String viewId,
                                        final WorksheetTemplateControl mControl) {
        // The search key is first run through PatternUtils.formatOcrSearchValue. Errors are
        // ignored in this subscriber.
        searchKey = PatternUtils.formatOcrSearchValue(searchKey);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, searchKey, type, sortJsonString, filterControlItemsJson, titleName, status, page, pagesize, isunread, getRowType, defaultTitle, true, relevanceWorkSheetId, rowId, controlId, appId, viewId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // resultCode 7 renders an empty list and stops there.
                        if (workSheetRecordHistoryEntity.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl, new ArrayList<WorksheetRecordListEntity>(), new String[]{});
                            return;
                        }

                        // Builds the list entities from the returned templates, with permissions
                        // and view passed as null, before they are rendered for mControl.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(), 1, null, null, mControl);
                        mView.renderControlRelevanceEntities(mControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                    }
                });
    }

    /**
     * Changes the record owner by sending one bean with controlid "ownerid", type 26 and the
     * contact id as a plain string, not the member JSON list that type 26 gets in
     * handleCreateJsons. Success updates the view's owner; a failure shows error_msg.
     */
    @Override
    public void updateNewRowOwner(String workSheetId, String currentRowId, final Contact singleSelectedContact, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = "ownerid";
        bean.type = 26;
        bean.value = singleSelectedContact.contactId;

        mUploadCells.add(bean);
        String json = new Gson().toJson(mUploadCells);
        mWorkSheetViewData.updateWorksheetRow(workSheetId, currentRowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                mView.updateOwnerAccount(singleSelectedContact);
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Stores the template on the entity, fills a new list through generatedMoreRelevanceRowEntity
     * with the unnamed default title, and stores that list back on the same entity, where the
     * caller reads it.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity worksheetTemplateEntity, int type, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView currentView, WorksheetTemplateControl mRelevanceControl) {
        workSheetRecordHistoryEntity.mTemplates = worksheetTemplateEntity;
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntityList, workSheetRecordHistoryEntity, type
                , getString(R.string.unnamed), false, controlPermissions, mRelevanceControl);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntityList;
    }


    /**
     * Two chained requests: the related worksheet's definition, then this record's related rows
     * for the control, built with that definition's template and the fixed values 1 and 50. The
     * result goes to renderRowEntity with the control and its id.
     */
    @Override
    public void getRowRelationRows(final String workSheetId, final String rowId, final String controlId, boolean isGetWorkSheet, final WorksheetTemplateControl relevanceFiledControls, final boolean isLoadMore, final WorksheetTemplateEntity templateEntity) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(relevanceFiledControls.mDataSource, true, "", true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail worksheetDetail) {
                        return mWorkSheetViewData.getRowRelationRows(workSheetId, rowId, controlId, 1
                                , 50, true, relevanceFiledControls, worksheetDetail.template, null
                        );
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        mView.renderRowEntity(workSheetRecordHistoryEntity, relevanceFiledControls, controlId);
                    }
                });
    }

    /**
     * Loads the related worksheet definition and shows the multi-level dialog for a non-null
     * result.
     */
    @Override
    public void getMultipleLevelRelWorkSheetInfoShowDialog(final WorksheetTemplateControl mControl) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mControl.mDataSource, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.showMultipleLevelDialog(workSheetDetail, mControl);
                        }
                    }
                });
    }

    /**
     * 保存汇总字段时计算汇总字段的值
     *
     * @param control
     * @param mRelevanceRowControl
     */
    @Override
    public void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl mRelevanceRowControl) {
        // Computes a summary field from the related rows in mRelevanceRowControl, reading the
        // field mSourceContrilId from each row's JSON sourcevalue. mEnumDefault picks the result:
        // 0 and 6 count rows, 1 averages, 2 takes the maximum, 3 the minimum, 5 sums, 13 counts
        // rows where the field has a value and 14 rows where it is empty. Any other value leaves
        // control.value as it was. A missing or empty relation value returns at once.
        JsonParser jsonParser = new JsonParser();
        if (mRelevanceRowControl == null || TextUtils.isEmpty(mRelevanceRowControl.value)) {
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        // A parse that throws is logged and keeps the empty list created above, so the counting
        // modes give "0" and the sum and average give "0.0".
        try {
            datalist = new Gson().fromJson(mRelevanceRowControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            com.dalteza.assist.L.e(e);
        }
        int count = 0;
        switch (control.mEnumDefault) {
            case 0:
            case 6:
                if (datalist != null) {
                    count = datalist.size();
                }
                control.value = String.valueOf(count);
                break;
            // Example: fields 2, 4 and one empty give (2 + 4) / 2, written "3.0".
            // String.valueOf(double) writes whole numbers as "3.0" and large ones in exponent form
            // such as "1.0E7". A field that is not numeric makes Double.parseDouble throw out of
            // the method.
            case 1:
                if (datalist != null) {
                    double sum = 0;
                    for (WorkSheetRelevanceRowData rowData : datalist) {
                        if (TextUtils.isEmpty(rowData.sourcevalue)) {
                            continue;
                        }
                        JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                        String num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                        if (!TextUtils.isEmpty(num)) {
                            double numDouble = Double.parseDouble(num);
                            sum += numDouble;
                            count += 1;
                        }
                    }
                    // The average divides by the related rows that have a value. With none, the
                    // result is 0.
                    control.value = String.valueOf(count > 0 ? sum / count : 0);
                }
                break;
            // When mEnumDefault2 is 15 or 16 the field is a date compared as epoch millis: 15
            // reads the first 10 characters as yyyy-MM-dd and 16 the first 16 as yyyy-MM-dd HH:mm,
            // and a shorter string is parsed whole after the substring error is printed. The
            // latest date is written in the same format, and no dates leave the value unchanged.
            // Other fields are read as numbers and the largest is written, or "0.0" when none has
            // a value.
            case 2:
                if (datalist != null) {
                    ArrayList<Double> doubles = new ArrayList<>();
                    ArrayList<Long> timeLong = new ArrayList<>();
                    for (WorkSheetRelevanceRowData rowData : datalist) {
                        if (TextUtils.isEmpty(rowData.sourcevalue)) {
                            continue;
                        }
                        JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                        if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                            String dateStr = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                            if (!TextUtils.isEmpty(dateStr)) {
                                Date now = new Date();
                                if (control.mEnumDefault2 == 15) {
                                    try {
                                        dateStr = dateStr.substring(0, 10);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd").getTime());
                                } else if (control.mEnumDefault2 == 16) {
                                    try {
                                        dateStr = dateStr.substring(0, 16);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd HH:mm").getTime());
                                }
                            }
                        } else {
                            String num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                            if (!TextUtils.isEmpty(num)) {
                                doubles.add(Double.parseDouble(num));
                            }
                        }
                    }

                    if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                        if (timeLong.size() > 0) {
                            Collections.sort(timeLong);
                            Long max = timeLong.get(timeLong.size() - 1);
                            String dateStr = DateUtil.getStr(new Date(max), control.mEnumDefault2 == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                            control.value = dateStr;
                        }
                    } else {
                        double max = 0;
                        if (doubles.size() > 0) {
                            Collections.sort(doubles);
                            max = doubles.get(doubles.size() - 1);
                        }
                        control.value = String.valueOf(max);
                    }
                }
                break;
            // Same as the maximum case with the earliest date or the smallest number; with no
            // numbers the result is "0.0", the same text a real zero gives.
            case 3:
                if (datalist != null) {
                    ArrayList<Double> doubles = new ArrayList<>();
                    ArrayList<Long> timeLong = new ArrayList<>();
                    for (WorkSheetRelevanceRowData rowData : datalist) {
                        if (TextUtils.isEmpty(rowData.sourcevalue)) {
                            continue;
                        }
                        JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                        if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                            String dateStr = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                            if (!TextUtils.isEmpty(dateStr)) {
                                Date now = new Date();
                                if (control.mEnumDefault2 == 15) {
                                    try {
                                        dateStr = dateStr.substring(0, 10);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd").getTime());
                                } else if (control.mEnumDefault2 == 16) {
                                    try {
                                        dateStr = dateStr.substring(0, 16);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd HH:mm").getTime());
                                }
                            }
                        } else {
                            String num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                            if (!TextUtils.isEmpty(num)) {
                                doubles.add(Double.parseDouble(num));
                            }
                        }
                    }

                    if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                        if (timeLong.size() > 0) {
                            Collections.sort(timeLong);
                            Long min = timeLong.get(0);
                            String dateStr = DateUtil.getStr(new Date(min), control.mEnumDefault2 == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                            control.value = dateStr;
                        }
                    } else {
                        double min = 0;
                        if (doubles.size() > 0) {
                            Collections.sort(doubles);
                            min = doubles.get(0);
                        }
                        control.value = String.valueOf(min);
                    }
                }
                break;
            // Sums the numeric field over the rows, skipping empty ones; none gives "0.0", and
            // fields 1.5 and 2 give "3.5".
            case 5:
                if (datalist != null) {
                    double sum = 0;
                    for (WorkSheetRelevanceRowData rowData : datalist) {
                        if (TextUtils.isEmpty(rowData.sourcevalue)) {
                            continue;
                        }
                        JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                        String num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                        if (!TextUtils.isEmpty(num)) {
                            double numDouble = Double.parseDouble(num);
                            sum += numDouble;
                        }
                    }
                    control.value = String.valueOf(sum);
                }
                break;
            // Counts rows whose field is non-empty; rows without a sourcevalue are skipped.
            case 13:
                if (datalist != null) {
                    for (WorkSheetRelevanceRowData rowData : datalist) {
                        if (TextUtils.isEmpty(rowData.sourcevalue)) {
                            continue;
                        }
                        JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                        if (!TextUtils.isEmpty(mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject))) {
                            count += 1;
                        }
                    }
                    control.value = String.valueOf(count);
                }
                break;
            // Counts rows whose field is empty; a row with no sourcevalue at all is skipped, so it
            // is counted by neither 13 nor 14.
            case 14:
                if (datalist != null) {
                    for (WorkSheetRelevanceRowData rowData : datalist) {
                        if (TextUtils.isEmpty(rowData.sourcevalue)) {
                            continue;
                        }
                        JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                        if (TextUtils.isEmpty(mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject))) {
                            count += 1;
                        }
                    }
                    control.value = String.valueOf(count);
                }
                break;
        }
    }

    /**
     * 计算当前控件和今天之间的差值
     *
     * @param control
     */
    @Override
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl control, String watchValue) {
        // Returns the whole days between today and a target date and also stores them in
        // control.value; without advance settings both are "". Today is set to midnight by
        // formatting to yyyy-MM-dd and parsing back. The target is the watched value when
        // mSourceContrilId holds a "$" reference, or a fixed date written in mSourceContrilId
        // itself. With no target found, the calendar stays at the current moment, whose gap to
        // midnight is under a day, so the result is 0.
        String value = "";
        if (control.mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(DateUtil.getDate(DateUtil.getStr(todayCalendar.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            Calendar targetCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(control.mSourceContrilId)) {
                // A watched value is cut to its first 10 characters and read as yyyy-MM-dd; if
                // that parse throws, it is read as yyyy/MM/dd. An empty watched value leaves the
                // target at the current moment.
                if (control.mSourceContrilId.contains("$")) {
                    if (!TextUtils.isEmpty(watchValue)) {
                        if (watchValue.length() > 10) {
                            watchValue = watchValue.substring(0, 10);
                        }
                        try {
                            Date tarDate = DateUtil.getDate(watchValue, "yyyy-MM-dd");
                            targetCalendar.setTime(tarDate);
                        } catch (Exception e) {
                            Date tarDate = DateUtil.getDate(watchValue, "yyyy/MM/dd");
                            targetCalendar.setTime(tarDate);
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A fixed date is read from the first 10 characters as yyyy/MM/dd, and only
                    // when the text is longer than 10 characters; a shorter one leaves the target
                    // at the current moment.
                    if (control.mSourceContrilId.length() > 10) {
                        Date tarDate = DateUtil.getDate(control.mSourceContrilId.substring(0, 10), "yyyy/MM/dd");
                        targetCalendar.setTime(tarDate);
                    }
                }
            }

            long tarLongTime = targetCalendar.getTimeInMillis();
            long todayLongTime = todayCalendar.getTimeInMillis();

            // An empty formula type defaults to "1" and is written back into the setting, so later
            // reads see "1".
            if (TextUtils.isEmpty(setting.mDateFormulatype)) {
                setting.mDateFormulatype = "1";
            }
            switch (setting.mDateFormulatype) {
                case "1"://多少天以后
                    // Type "1" counts days from today to the target and "2" from the target to
                    // today; other types give "". With mHideNeg "1", a negative count gives ""
                    // instead. Example: a target 45 days ahead gives 45 for "1" and -45 for "2",
                    // and the -45 is hidden when mHideNeg is "1".
                    int days = (int) ((tarLongTime - todayLongTime) / DAY);
                    if (!TextUtils.isEmpty(setting.mHideNeg) && "1".equals(setting.mHideNeg) && days < 0) {
                        value = "";
                    } else {
                        value = String.valueOf(formateUnit(days, control));
                    }
                    break;

                case "2"://多少天以前
                    int days2 = (int) ((todayLongTime - tarLongTime) / DAY);
                    if (!TextUtils.isEmpty(setting.mHideNeg) && "1".equals(setting.mHideNeg) && days2 < 0) {
                        value = "";
                    } else {
                        value = String.valueOf(formateUnit(days2, control));
                    }
                    break;
                default:
                    break;
            }
        }
        control.value = value;
        return value;
    }

    /**
     * Scales a day count by the control's unit: 4 divides by 30 and 5 by 365, with int division
     * truncating toward zero, so 45 days give 1 and -45 give -1. Any other unit, or unit text that
     * is not an integer, which is caught, leaves the days as they are.
     */
    private int formateUnit(int days, WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.mUnit)) {
            try {
                int unit = Integer.parseInt(control.mUnit);
                switch (unit) {
                    case 4://月(暂用30天代替)
                        days = days / 30;
                        break;
                    case 5://年(暂用365天代替)
                        days = days / 365;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return days;
    }

    /**
     * Checks the company's attachment quota before the upload screen opens. A usage already at the
     * limit, or one the selection's size would push past it, shows the over-limit dialog;
     * otherwise the upload activity opens with the selections passed through. With limit 100 and
     * usage 90, a size of 15 is refused and 10 is let through, since 100 is not above the limit.
     * An APIException with code 430017 also shows the dialog; a null result does nothing.
     */
    @Override
    public void checkSelectFileOver(final long size, final String selectedCompanyId, final ArrayList<ImageFile> imageFiles,
                                    final ImageSelectResultEvent imageSelectResultEvent, final FileSelectResultEvent fileSelectResultEvent, final NodeSelectResultEvent nodeSelectResultEvent,
                                    final EventVideoRecordEnd videoRecordEvent, final LinkFileEvent linkFileEvent, final List<AttachmentUploadInfo> models) {
        mKnowledgeViewData.getAccountUsage(selectedCompanyId, 9)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APIException) {
                            if (((APIException) throwable).errorCode == 430017) {
                                mView.showAttachmentOverDialog(selectedCompanyId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if (kcAccountUsage != null) {
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(selectedCompanyId);
                            } else {
                                if (kcAccountUsage.usage + size > kcAccountUsage.limit) {
                                    mView.showAttachmentOverDialog(selectedCompanyId);
                                } else {
                                    mView.intoAttachmentUploadActivity(imageFiles, imageSelectResultEvent
                                            , fileSelectResultEvent, nodeSelectResultEvent, videoRecordEvent, linkFileEvent, models);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Finds the selected company in the network list and shows the attachment-limit dialog for
     * each match; errors are ignored.
     */
    @Override
    public void getCompayAndShowAttachmentDialog(final String selectedCompanyId) {
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(selectedCompanyId)) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }
}
