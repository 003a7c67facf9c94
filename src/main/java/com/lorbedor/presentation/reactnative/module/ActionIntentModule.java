/*
 * Bridges JavaScript calls to native Android screens, dialogs, system intents and app event-bus
 * posts, and returns results to JavaScript. For screens that produce a result, a method stores the
 * JS Callback in that flow's field, registers the module on MDEventBus and starts the activity. A
 * matching @Subscribe handler then serializes the event payload with the shared Gson and invokes
 * the callback, while a close event clears the field without invoking it. The module is one bus
 * subscriber, so any flow's unregister call detaches every handler at once. Photo capture instead
 * holds a Promise that callbackToRN resolves, and notify-only methods post events from the React
 * UI queue thread.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.DatePicker;

import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventChangeApprovalCompany;
import com.lorbedor.presentation.reactnative.model.ApprovalPreviewImagesModel;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.cooperation.event.ApprovalCardClick;
import com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.event.ExitRnActivityEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class ActionIntentModule extends ReactContextBaseJavaModule {

    /**
     * Returned by getName, so JavaScript reaches this module as NativeModules.ActionIntentAndroid.
     */
    private static final String MODULE_NAME = "ActionIntentAndroid";
    private static final int  REQUEST_CAMERA = 10 ;
    /**
     * Set by takePhoto and resolved in callbackToRN; only one capture is tracked, so a second
     * takePhoto replaces an earlier pending promise.
     */
    private Promise mCameraPromise ;

    /**
     * Each callback field belongs to one result flow: it is set when its screen opens and cleared
     * to null once the result or close event arrives, so null means no result is pending for that
     * flow.
     */
    private Callback mTaskMemberCallback;
    private Callback mParentTaskCallback;
    private Callback mTaskTagCallback;
    private Callback mSendTaskReplyCallback;
    private Callback mDataCallback;
    private Callback mRichEditorCallback;
    private Callback mLinkerProjectCallback;
    /**
     * Shared by every path of the approval relation flow (bottom sheet, schedule picker, file
     * picker, generic picker); the three subscribers at the end of the file all invoke it.
     */
    private Callback mApproveRelativeCallback;
    /**
     * Both context fields hold the same object; mReactContext is used for JS event emission and UI
     * queue posts, mApplicationContext only to launch TakePhotoActivity.
     */
    private ReactContext mReactContext;
    private ReactApplicationContext mApplicationContext ;

    /**
     * Rebuilt on every intentData call with the pattern yyyy-MM-dd, which the date listener uses
     * to format its answer.
     */
    private DateFormat mDateFormat;

    /**
     * Pending callback for the contact (leader) selection flow started by intentChargeSelect.
     */
    private Callback mCallback;

    /**
     * One Gson instance converts every JSON string coming from JavaScript and every payload sent
     * back.
     */
    private final Gson GSON;

    /**
     * Seeded with the current date in intentData; the listener overwrites only year, month and day
     * before formatting.
     */
    private Calendar dateAndTime;

    /**
     * monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged; January arrives
     * as 0 and formats as 01 under MM. The callback is invoked once and then cleared.
     */
    DatePickerDialog.OnDateSetListener dataPickerDialog = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mDataCallback.invoke(mDateFormat.format(dateAndTime.getTime()));
            mDataCallback = null;
        }
    };

    public ActionIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
        mApplicationContext = reactContext ;
        GSON = new Gson();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void intentChargeSelect(String taskID, Callback callback) {
        if (!taskID.isEmpty()) {
            mCallback = callback;
            MDEventBus.getBus().register(this);
            Bundler.addressBookSelectActivity(1, getCurrentActivity().getClass(), taskID).mIsLeader(true)
                    .showSearch(false).start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only leader selections that did not come from TaskMemberActivity answer this flow; other
        // contact events are ignored while the module stays registered.
        if (event.mClass != TaskMemberActivity.class && event.mIsLeader) {
            if (mCallback != null) {
                // The selected contacts go to JavaScript as a JSON array string.
                mCallback.invoke(GSON.toJson(event.mSelectedContactList));
                mCallback = null;
                MDEventBus.getBus().unregister(this);
            }
        }
    }

    @Subscribe
    public void onFinish(InviteWorkmateFinishEvent event) {
        if (getCurrentActivity() != null) {
            mCallback = null;
            // The pending callback is dropped whenever an activity is present. The bus
            // subscription is released as well, whether or not the invite succeeded.
            if (MDEventBus.getBus().isRegistered(this)) {
                MDEventBus.getBus().unregister(this);
            }
        }
    }

    @ReactMethod
    public void intentLinkProjectSelected(String taskID, String projectID, Callback callback) {
        if (!taskID.isEmpty()) {
            mLinkerProjectCallback = callback;
            MDEventBus.getBus().register(this);
            Bundler.linkProjectListActivity(getCurrentActivity().getClass(), taskID, projectID).start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected e) {
        // The selected project is sent as JSON only when a link-project request is pending.
        if (mLinkerProjectCallback != null) {
            mLinkerProjectCallback.invoke(GSON.toJson(e.mSelectedProject));
            mLinkerProjectCallback = null;
            MDEventBus.getBus().unregister(this);
        }
    }

    @Subscribe
    public void onFinish(EventCloseLinkProject event) {
        // Closing the screen clears the callback without invoking it, so a cancelled selection
        // produces no JavaScript reply.
        mLinkerProjectCallback = null;
        MDEventBus.getBus().unregister(this);
    }

    @ReactMethod
    public void intentTaskMemberActivity(String taskJson, Callback callback) {
        if (!taskJson.isEmpty()) {
            mTaskMemberCallback = callback;
            Task task = GSON.fromJson(taskJson, Task.class);
            MDEventBus.getBus().register(this);
            Bundler.taskMemberActivity(getCurrentActivity().getClass(), task, 0).start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        if (mTaskMemberCallback != null) {
            // The whole changed task is serialized back, not only its member list.
            mTaskMemberCallback.invoke(GSON.toJson(event.task));
            mTaskMemberCallback = null;
            MDEventBus.getBus().unregister(this);
        }
    }

    @ReactMethod
    public void intentParentListActivity(String taskJson, Callback callback) {
        if (!taskJson.isEmpty()) {
            MDEventBus.getBus().register(this);
            mParentTaskCallback = callback;
            Task task = GSON.fromJson(taskJson, Task.class);
            Bundler.taskParentListActivity(getCurrentActivity().getClass(), task).start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected eventParentTaskSelected) {
        // The callback is invoked and cleared, but the bus registration stays in place; the close
        // event for this screen releases it.
        if (mParentTaskCallback != null) {
            mParentTaskCallback.invoke(GSON.toJson(eventParentTaskSelected.selectedParentTask));
            mParentTaskCallback = null;
        }
    }

    @Subscribe
    public void onFinish(EventCloseTaskParent event) {
        mParentTaskCallback = null;
        MDEventBus.getBus().unregister(this);
    }

    @ReactMethod
    public void intentAddTaskTagActivity(String taskJson, String taskID, Callback callback) {
        // Registration happens only after the empty check. An empty taskJson leaves the module
        // off the bus, with no callback stored.
        if (!taskJson.isEmpty()) {
            MDEventBus.getBus().register(this);
            mTaskTagCallback = callback;
            Task task = GSON.fromJson(taskJson, Task.class);
            // Casting through ArrayList<?> lets the VM list be passed as ArrayList<TaskTagVM>; the
            // generic part of the cast is unchecked.
            ArrayList<TaskTagVM> tagVMs = (ArrayList<TaskTagVM>) (ArrayList<?>) VMUtil.toVMList(task.mTaskTags, TaskTagVM.class);
            Bundler.addTaskTagActivity(taskID, tagVMs).start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag eventSetTaskTag) {
        // Unregistering comes before the null check, so the module leaves the bus on any tag
        // result even with no callback pending.
        MDEventBus.getBus().unregister(this);
        if (mTaskTagCallback != null) {
            mTaskTagCallback.invoke(GSON.toJson(eventSetTaskTag.getTagList()));
            mTaskTagCallback = null;
        }
    }

    @Subscribe
    public void onFinish(EventCloseTaskTag event) {
        mTaskTagCallback = null;
        MDEventBus.getBus().unregister(this);
    }

    @ReactMethod
    public void intentSendPostActivity(String taskID, String commentId, String replayName, Callback callback) {
        if (!taskID.isEmpty()) {
            MDEventBus.getBus().register(this);
            mSendTaskReplyCallback = callback;
            Bundler.newSendPostActivity(3, taskID, commentId, TaskCommentFragment.class)
                    .mReply2UserName(replayName)
                    .start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent) {
        // Any reply result detaches the module before the discussion is serialized back.
        MDEventBus.getBus().unregister(this);
        if (mSendTaskReplyCallback != null) {
            mSendTaskReplyCallback.invoke(GSON.toJson(taskReplyResultEvent.mDiscussionVM));
            mSendTaskReplyCallback = null;
            MDEventBus.getBus().unregister(this);
        }
    }

    @Subscribe
    public void onFinish(EventCloseNewSend event) {
        mSendTaskReplyCallback = null;
        MDEventBus.getBus().unregister(this);
    }

    @ReactMethod
    public void intentRichEditorActivity(String taskJson, String taskID, Callback callback) {
        if (!taskJson.isEmpty()) {
            MDEventBus.getBus().register(this);
            mRichEditorCallback = callback;
            Task task = GSON.fromJson(taskJson, Task.class);
            Bundler.richEditorActivity(getCurrentActivity().getClass(), taskID, false)
                    .mContent(task.des)
                    .start(getCurrentActivity());
        }
    }

    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult) {
        MDEventBus.getBus().unregister(this);
        if (mRichEditorCallback != null) {
            // The edited content is passed as a raw string, not JSON, unlike the other result
            // flows.
            mRichEditorCallback.invoke(eventRichEditorResult.mContent);
            mRichEditorCallback = null;
            MDEventBus.getBus().unregister(this);
        }
    }


    @Subscribe
    public void onFinish(EventCloseRichEditor event) {
        mRichEditorCallback = null;
        MDEventBus.getBus().unregister(this);
    }


    @ReactMethod
    public void intentTaskCreateActivity() {
        Bundler.taskActivity().start(getCurrentActivity());
    }

    @ReactMethod
    public void intentParentTaskPage(String taskParentID) {
        Bundler.newTaskDetailCheckListActivity(taskParentID).start(getCurrentActivity());
    }

    @ReactMethod
    public void intentSubTaskPage(String taskID) {
        Bundler.newTaskDetailCheckListActivity(taskID).start(getCurrentActivity());
    }

    @ReactMethod
    public void intentData(Callback callback) {
        mDataCallback = callback;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateAndTime = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog dateDlg = new DatePickerDialog(getCurrentActivity(), dataPickerDialog, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH));
        dateDlg.show();
    }

    @ReactMethod
    public void intentContactDetailActivity(String contactId) {
        Bundler.contactDetailActivity(contactId).start(getCurrentActivity());
    }

    @ReactMethod
    public void intentpreviewNormalImages(String picList, String imgIndex, boolean isTask) {
    }

    @ReactMethod
    public void intentpreviewFile(String file, int index) {
        L.json(file);
        Type type = new TypeToken<ArrayList<ApprovalPreviewImagesModel>>() {}.getType();
        ArrayList<ApprovalPreviewImagesModel> fileList = GSON.fromJson(file, type);
        if (fileList != null && !fileList.isEmpty()) {
            // A negative index or one past the list's end makes get throw.
            ApprovalPreviewImagesModel previewImagesModel = fileList.get(index);
            if (FileUtil.isPicture(previewImagesModel.originalFilename) ||
                    FileUtil.isVideo(previewImagesModel.originalFilename)) {
                ArrayList<ApprovalPreviewImagesModel> imagesModelList = new ArrayList<>();
                // Builds a sublist of only pictures and videos and remaps index into it, so the
                // gallery opens on the chosen file. Example: [document, image, video] with index 2
                // gives [image, video] and index 1.
                for (ApprovalPreviewImagesModel model : fileList) {
                    if (FileUtil.isVideo(model.originalFilename) ||
                            FileUtil.isPicture(model.originalFilename)) {
                        imagesModelList.add(model);
                        if (fileList.indexOf(model) == index) {
                            index = imagesModelList.indexOf(model);
                        }
                    }
                }

                if (imagesModelList.isEmpty()) return;

                L.d("index: " + index);
                PreviewUtil.previewNormalImages(getCurrentActivity(), imagesModelList, index,
                        9, "", "");
                imagesModelList.clear();
            } else {
                PreviewUtil.previewFile(getCurrentActivity(), previewImagesModel);
            }
            fileList.clear();
        }
    }

    @ReactMethod
    public void getTaskDetailValue() {
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putString("page", "TaskDetail");
        sendTransMisson(mReactContext, "TaskDetail", writableMap);
    }

    /**
     * Emits through RCTDeviceEventEmitter, so JavaScript code subscribed to eventName receives
     * params, which may be null.
     */
    public void sendTransMisson(ReactContext reactContext, String eventName,
                                @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @ReactMethod
    public void exitRnActivity() {
        // Posting from the UI queue thread means subscribers that run on the posting thread can
        // touch views.
        mReactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                MDEventBus.getBus().post(new ExitRnActivityEvent());
            }
        });
    }

    @ReactMethod
    public void taskModified(final String task) {
        mReactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                MDEventBus.getBus().post(new EventTaskModified(GSON.fromJson(task, Task.class)));
            }
        });

    }

    @ReactMethod
    public void taskDeleted(final String task) {
        mReactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // Only the task_id of the parsed task is sent to subscribers.
                MDEventBus.getBus().post(new EventTaskDeleted(GSON.fromJson(task, Task.class).task_id));
            }
        });
    }

    @ReactMethod
    public void refreshTaskList() {
        mReactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                MDEventBus.getBus().post(new EventRefreshTaskList());
            }
        });
    }

    @ReactMethod
    public void openUrl(String url) {
        // The current activity class is passed so the web view knows which screen opened it.
        Bundler.webViewActivity(url, getCurrentActivity().getClass(), null).start(getCurrentActivity());
    }

    @ReactMethod
    public void openWifiSetting() {
        // The context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to start the
        // picker from it.
        Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mReactContext.startActivity(intent);
    }

    @ReactMethod
    public void callPhone(String phone, String type) {
        if (!TextUtils.isEmpty(phone)) {
            switch (type) {
                case "call":
                    AppOpenUtil.call(getCurrentActivity(), phone);
                    break;
                case "message":
                    AppOpenUtil.sendMessage(getCurrentActivity(), phone, null);
                    break;
                case "addAddressBook":
                    // A contact is created with only the phone number; the name and email
                    // arguments are empty.
                    ContactUtil.addContact(getCurrentActivity(), "", phone, "");
                    break;
            }
        }
    }

    @ReactMethod
    public void sendEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            // Opens a mail composer with one recipient and an empty subject; an empty address does
            // nothing.
            AppOpenUtil.sendMail(getCurrentActivity(), new String[] {email}, "");
        }
    }
    @ReactMethod
    public void refreshTaskListUnreadCount() {
        // Does the same as reloadUnReadCount: it queues an empty Intent on
        // UnReadCountIntentService.
        UnReadCountIntentService.enqueueWork(getCurrentActivity(), new Intent());
    }

    @ReactMethod
    public void copyText(String content) {
        AppUtil.copy(content);
        // A toast confirms the copy on the current activity.
        Toastor.showSingletonToast(getCurrentActivity(), R.string.copy_success);
    }

    @ReactMethod
    public void selectCopyText(String content) {
        // Opens the text in an editing screen, where part of it can be selected.
        Bundler.taskCommentEditActivity(content).start(getCurrentActivity());
    }

    @ReactMethod
    public void takePhoto(Promise promise) {
        mCameraPromise = promise ;
        Intent intent = new Intent(mApplicationContext, TakePhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplicationContext.startActivity(intent);
    }

    /**
     * Requires a prior takePhoto call, since it resolves mCameraPromise. A null bundle counts as a
     * cancel: both URLs are empty and isCancel is true.
     */
    public void callbackToRN(Bundle bundle) {
        WritableMap map = Arguments.createMap();
        if(bundle != null) {
            map.putString("imgUrl", bundle.getString("imgUrl"));
            map.putString("previewUrl", bundle.getString("previewUrl"));
            map.putBoolean("isCancel", bundle.getBoolean("isCancel"));
        }else {
            map.putString("imgUrl", "");
            map.putString("previewUrl", "");
            map.putBoolean("isCancel", true);
        }

        mCameraPromise.resolve(map);
    }

    @ReactMethod
    public void saveOrganization(String organization) {
        Company company = new Gson().fromJson(organization, Company.class);
        CompanyVM companyVM = VMUtil.toVM(company, CompanyVM.class);
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .uPut("company_current", new Gson().toJson(companyVM));
        mReactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                MDEventBus.getBus().post(new EventChangeApprovalCompany());
            }
        });
    }

    @ReactMethod
    public void postIntoApprovalCard() {
        mReactContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    MDEventBus.getBus().post(new ApprovalCardClick());
                }
            });
    }

    @ReactMethod
    public void postApprovalCountDown(String num) {
        int count = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
        if (count != 0) {
            mReactContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    MDEventBus.getBus().post(new EventApprovalCountDown(count));
                }
            });
        }
    }

    @ReactMethod
    public void reloadUnReadCount() {
        UnReadCountIntentService.enqueueWork(getCurrentActivity(), new Intent());
    }

    @ReactMethod
    public void addAttendanceShortCut() {
        if(!LauncherUtil.isShortCutExist(getReactApplicationContext(), "\u660e\u9053\u8003\u52e4") ){
            LauncherUtil.addShortCut(getReactApplicationContext(), "\u660e\u9053\u8003\u52e4",
                    IntentUtils.getAttendanceBundle(getReactApplicationContext()));
        }
    }

    @ReactMethod
    public void jumpTpProjectTaskListActivity(String folderId, String folderName) {
        Bundler.projectTaskListActivity(folderId)
                .mFolderName(folderName)
                .start(getCurrentActivity());
    }

    @ReactMethod
    public void showApprovalRelativeDialog(String sourceId, int type, Callback callback) {
        mApproveRelativeCallback = callback;
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }

        if (type == 0) {
            showRelevanceBottomSheet(sourceId);
        } else {
            goToAssociatedControls(sourceId, type);
        }
    }

    @ReactMethod
    public void approvalRelativeItemClick(String previewRelationEntity) {
        RelevanceControl relevanceControl = GSON.fromJson(previewRelationEntity, RelevanceControl.class);
        switch (relevanceControl.type) {
            case 1:
                //任务
                Bundler.newTaskDetailCheckListActivity(relevanceControl.sid).start(getCurrentActivity());
                break;
            case 2:
                //项目
                Bundler.projectTaskListActivity(relevanceControl.sid).start(getCurrentActivity());
                break;
            case 3:
            case 7:
                //日程
                Bundler.scheduleDetailActivity().scheduleId(relevanceControl.sid).recurTime(relevanceControl.sidext).start(getCurrentActivity());
                break;
            case 4:
                //知识文件
                Bundler.dialogActivity(3).mExt(relevanceControl.sid).start(getCurrentActivity());
                break;
        }
    }

    /**
     * Maps the sheet's menu items to type codes 1, 2, 3 and 5 and forwards them to
     * goToAssociatedControls.
     */
    private void showRelevanceBottomSheet(final String sourceId) {
        new BottomSheet.Builder(getCurrentActivity()).title(R.string.select_relevance_type).sheet(R.menu.menu_select_relevance).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_task:
                        goToAssociatedControls(sourceId, 1);
                        break;
                    case R.id.menu_project:
                        goToAssociatedControls(sourceId, 2);
                        break;
                    case R.id.menu_schedule:
                        goToAssociatedControls(sourceId, 3);
                        break;
                    case R.id.menu_approval:
                        goToAssociatedControls(sourceId, 5);
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * Types 3 and 7 open the schedule picker, 4 opens the file picker with source type 1, and
     * every other type opens the generic picker. Each is passed this class so its result can be
     * routed back here through the handlers below.
     */
    private void goToAssociatedControls(String sourceId, int type) {
        switch (type) {
            case 3:
            case 7:
                Bundler.scheduleSelectActivity()
                        .clazz(ActionIntentModule.class)
                        .id(null)
                        .start(getCurrentActivity());
                break;
            case 4:
                Bundler.selectFileActivity(1)
                        .mClass(ActionIntentModule.class)
                        .mId(null)
                        .source_type(1)
                        .source_id(sourceId)
                        .start(getCurrentActivity());
                break;
            default:
                Bundler.associatedControlsActivity(type, 1, null, ActionIntentModule.class, sourceId)
                        .start(getCurrentActivity());
                break;
        }
    }

    @Subscribe
    public void eventAssociatedControls(AssociatedControlsEvent event) {
        // The control is passed through as JSON; the callback field is not cleared, so a later
        // relation request simply overwrites it.
        mApproveRelativeCallback.invoke(GSON.toJson(event.mRelevanceControl));
        if (MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().unregister(this);
        }
    }

    @Subscribe
    public void eventScheduleSelectEvent(ScheduleSelectEvent event) {
        RelevanceControl control = new RelevanceControl();
        control.name = event.mScheduleDetailVM.getData().name;
        // Type 7 marks a recurring schedule occurrence and 3 a single one; for example, an empty
        // recur time gives type 3 with an empty sidext, matching how approvalRelativeItemClick
        // reads these fields.
        control.type = TextUtils.isEmpty(event.mScheduleDetailVM.getRecurTime()) ? 3 : 7;
        control.sid = event.mScheduleDetailVM.getData().id;
        control.sidext = event.mScheduleDetailVM.getRecurTime();
        control.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
        control.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
        control.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
        mApproveRelativeCallback.invoke(GSON.toJson(control));
        if (MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().unregister(this);
        }
    }

    @Subscribe
    public void eventKcNodeSelectedEvent(NodeSelectResultEvent event) {
        RelevanceControl control = new RelevanceControl();
        // Only the first selected node is used, so the event's list must hold at least one node.
        control.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
        control.type = 4;
        control.sid = event.mSelectedNodeList.get(0).node_id;
        control.sidext = "";
        control.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
        control.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
        control.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
        control.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
        // Normalizes the extension to start with a dot: "pdf" becomes ".pdf", while ".pdf" stays
        // unchanged.
        if (!control.ext1.startsWith(".")) {
            control.ext1 = "." + control.ext1;
        }
        mApproveRelativeCallback.invoke(GSON.toJson(control));
        if (MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().unregister(this);
        }
    }
}
