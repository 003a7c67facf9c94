package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivityBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.ArrayList;

// Injection, argument-builder and state save/restore helpers for screens, fragments and services.
public class Bundler {

  /**
   * Copies the launch arguments into the fragment's fields; call it before those fields are read.
   */
  public static void inject(NewWorkFlowToDoFragment target) {
    // Fragments read their values from the arguments Bundle, so this only sees values set on the
    // fragment before it was attached.
    NewWorkFlowToDoFragmentBundler.Parser parser = NewWorkFlowToDoFragmentBundler.parse(target.getArguments());

    // When the parser reports null, the target is left untouched and keeps its field defaults, so
    // inject can be called on a fragment created without arguments.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Entry point for building the fragment's arguments; the required value is set here, and further
   * options can be chained on the returned Builder.
   */
  public static NewWorkFlowToDoFragmentBundler.Builder newWorkFlowToDoFragment(WorkFlowUnreadCount mWorkFlowUnreadCount) {
    return NewWorkFlowToDoFragmentBundler.build().mWorkFlowUnreadCount(mWorkFlowUnreadCount);
  }

  /**
   * Writes the target's state into the given Bundle and returns what the generated bundler
   * returns, so callers should use the return value.
   */
  public static Bundle saveState(NewWorkFlowToDoFragment target, Bundle state) {
    return NewWorkFlowToDoFragmentBundler.saveState(target, state);
  }

  /**
   * Counterpart of saveState; pass the same Bundle that saveState filled so that keys match.
   */
  public static void restoreState(NewWorkFlowToDoFragment target, Bundle savedState) {
    NewWorkFlowToDoFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(WorkSheetGradeViewRecordListFragment target) {
    WorkSheetGradeViewRecordListFragmentBundler.Parser parser = WorkSheetGradeViewRecordListFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * All seven required values are set in this fixed order; adding a required argument means
   * changing this signature and every caller.
   */
  public static WorkSheetGradeViewRecordListFragmentBundler.Builder workSheetGradeViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
    return WorkSheetGradeViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
  }

  public static Bundle saveState(WorkSheetGradeViewRecordListFragment target, Bundle state) {
    return WorkSheetGradeViewRecordListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetGradeViewRecordListFragment target, Bundle savedState) {
    WorkSheetGradeViewRecordListFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(PushDescrptionActivity target) {
    // Activities read from their launch Intent, so values passed with a later Intent are not
    // picked up unless inject is called again.
    PushDescrptionActivityBundler.Parser parser = PushDescrptionActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No required values, so the Builder starts empty.
   */
  public static PushDescrptionActivityBundler.Builder pushDescrptionActivity() {
    return PushDescrptionActivityBundler.build();
  }

  public static Bundle saveState(PushDescrptionActivity target, Bundle state) {
    return PushDescrptionActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushDescrptionActivity target, Bundle savedState) {
    PushDescrptionActivityBundler.restoreState(target, savedState);
  }

  public static void inject(NewWorkSheetBtnListActivity target) {
    NewWorkSheetBtnListActivityBundler.Parser parser = NewWorkSheetBtnListActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Both the list and the event bus id are required; the id is how the launching screen and this
   * one agree on which events belong to this launch.
   */
  public static NewWorkSheetBtnListActivityBundler.Builder newWorkSheetBtnListActivity(ArrayList<WorkSheetRowBtn> mDataList, String mEventBusId) {
    return NewWorkSheetBtnListActivityBundler.build().mDataList(mDataList).mEventBusId(mEventBusId);
  }

  public static Bundle saveState(NewWorkSheetBtnListActivity target, Bundle state) {
    return NewWorkSheetBtnListActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewWorkSheetBtnListActivity target, Bundle savedState) {
    NewWorkSheetBtnListActivityBundler.restoreState(target, savedState);
  }

  public static void inject(SelectWorkSheetFilterOptionValueFragment target) {
    SelectWorkSheetFilterOptionValueFragmentBundler.Parser parser = SelectWorkSheetFilterOptionValueFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The control is the only required argument.
   */
  public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder selectWorkSheetFilterOptionValueFragment(WorksheetTemplateControl mControl) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.build().mControl(mControl);
  }

  public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment target, Bundle state) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.saveState(target, state);
  }

  /**
   * Same Bundle contract as the other restoreState overloads.
   */
  public static void restoreState(SelectWorkSheetFilterOptionValueFragment target,
      Bundle savedState) {
    SelectWorkSheetFilterOptionValueFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(SelectFileActivity target) {
    SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The limit is passed through unchanged as an int; no range is checked here.
   */
  public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
    return SelectFileActivityBundler.build().limit(limit);
  }

  public static Bundle saveState(SelectFileActivity target, Bundle state) {
    return SelectFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFileActivity target, Bundle savedState) {
    SelectFileActivityBundler.restoreState(target, savedState);
  }

  public static void inject(PostListFragment target) {
    PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The post type and source id are passed through unchanged; no check is made here that they
   * match each other.
   */
  public static PostListFragmentBundler.Builder postListFragment(int mPostTye, String mSourceId) {
    return PostListFragmentBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
  }

  public static Bundle saveState(PostListFragment target, Bundle state) {
    return PostListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostListFragment target, Bundle savedState) {
    PostListFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(ModifyMobileActivity target) {
    ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The flag is passed through as given; the activity reads it back through inject.
   */
  public static ModifyMobileActivityBundler.Builder modifyMobileActivity(boolean isForBind) {
    return ModifyMobileActivityBundler.build().isForBind(isForBind);
  }

  public static Bundle saveState(ModifyMobileActivity target, Bundle state) {
    return ModifyMobileActivityBundler.saveState(target, state);
  }

  public static void restoreState(ModifyMobileActivity target, Bundle savedState) {
    ModifyMobileActivityBundler.restoreState(target, savedState);
  }

  public static void inject(GroupCreateActivity target) {
    GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The flag is passed through as given; the activity reads it back through inject.
   */
  public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
    return GroupCreateActivityBundler.build().isPersonalGroup(isPersonalGroup);
  }

  public static Bundle saveState(GroupCreateActivity target, Bundle state) {
    return GroupCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupCreateActivity target, Bundle savedState) {
    GroupCreateActivityBundler.restoreState(target, savedState);
  }

  public static void inject(ProjectFilterFragment target) {
    ProjectFilterFragmentBundler.Parser parser = ProjectFilterFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No required values, so the Builder starts empty.
   */
  public static ProjectFilterFragmentBundler.Builder projectFilterFragment() {
    return ProjectFilterFragmentBundler.build();
  }

  public static Bundle saveState(ProjectFilterFragment target, Bundle state) {
    return ProjectFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterFragment target, Bundle savedState) {
    ProjectFilterFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(SendApplyVerifyActivity target) {
    SendApplyVerifyActivityBundler.Parser parser = SendApplyVerifyActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The contact id is the only required argument.
   */
  public static SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(String mContactId) {
    return SendApplyVerifyActivityBundler.build().mContactId(mContactId);
  }

  public static Bundle saveState(SendApplyVerifyActivity target, Bundle state) {
    return SendApplyVerifyActivityBundler.saveState(target, state);
  }

  public static void restoreState(SendApplyVerifyActivity target, Bundle savedState) {
    SendApplyVerifyActivityBundler.restoreState(target, savedState);
  }

  public static void inject(ChatActivity target) {
    ChatActivityBundler.Parser parser = ChatActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The whole Session object is carried in the arguments, so it has to be of a type the generated
   * bundler can store in a Bundle.
   */
  public static ChatActivityBundler.Builder chatActivity(Session mSession) {
    return ChatActivityBundler.build().mSession(mSession);
  }

  public static Bundle saveState(ChatActivity target, Bundle state) {
    return ChatActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatActivity target, Bundle savedState) {
    ChatActivityBundler.restoreState(target, savedState);
  }

  public static void inject(ProjectBoardSettingActivity target) {
    ProjectBoardSettingActivityBundler.Parser parser = ProjectBoardSettingActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The stage config is passed through as a plain int.
   */
  public static ProjectBoardSettingActivityBundler.Builder projectBoardSettingActivity(ProjectDetail mProjectDetail, int mStageConfig) {
    return ProjectBoardSettingActivityBundler.build().mProjectDetail(mProjectDetail).mStageConfig(mStageConfig);
  }

  public static Bundle saveState(ProjectBoardSettingActivity target, Bundle state) {
    return ProjectBoardSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectBoardSettingActivity target, Bundle savedState) {
    ProjectBoardSettingActivityBundler.restoreState(target, savedState);
  }

  public static void inject(WorkSheetCalendarViewContainerFragment target) {
    WorkSheetCalendarViewContainerFragmentBundler.Parser parser = WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The five required values are set in this order; the admin flag is passed through as given.
   */
  public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
    return WorkSheetCalendarViewContainerFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
  }

  public static Bundle saveState(WorkSheetCalendarViewContainerFragment target, Bundle state) {
    return WorkSheetCalendarViewContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetCalendarViewContainerFragment target, Bundle savedState) {
    WorkSheetCalendarViewContainerFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(AddressBookFragment target) {
    AddressBookFragmentBundler.Parser parser = AddressBookFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The select mode is passed through as a plain int.
   */
  public static AddressBookFragmentBundler.Builder addressBookFragment(int mSelectMode) {
    return AddressBookFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(AddressBookFragment target, Bundle state) {
    return AddressBookFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AddressBookFragment target, Bundle savedState) {
    AddressBookFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(FileDispatchShareActivity target) {
    FileDispatchShareActivityBundler.Parser parser = FileDispatchShareActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Carries a Class reference together with the preview model; both are required.
   */
  public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mClass, PreviewModel mPreviewModel) {
    return FileDispatchShareActivityBundler.build().mClass(mClass).mPreviewModel(mPreviewModel);
  }

  public static Bundle saveState(FileDispatchShareActivity target, Bundle state) {
    return FileDispatchShareActivityBundler.saveState(target, state);
  }

  public static void restoreState(FileDispatchShareActivity target, Bundle savedState) {
    FileDispatchShareActivityBundler.restoreState(target, savedState);
  }

  /**
   * The service is injected from the Intent passed in rather than from a getter, so each delivered
   * Intent must be handed over separately, and fields from an earlier Intent stay in place when
   * this one carries nothing.
   */
  public static void inject(PushExecuteIntentService target, Intent intent) {
    PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The command and push entity are required together, so a launch always carries both.
   */
  public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(int mCommand, PushEntity mPushEntity) {
    return PushExecuteIntentServiceBundler.build().mCommand(mCommand).mPushEntity(mPushEntity);
  }

  /**
   * Kept for symmetry with the other targets; it writes into the given Bundle like the others.
   */
  public static Bundle saveState(PushExecuteIntentService target, Bundle state) {
    return PushExecuteIntentServiceBundler.saveState(target, state);
  }

  public static void restoreState(PushExecuteIntentService target, Bundle savedState) {
    PushExecuteIntentServiceBundler.restoreState(target, savedState);
  }

  public static void inject(SelectCalendarViewStartEndTimeFiledActivity target) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.Parser parser = SelectCalendarViewStartEndTimeFiledActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The start id, end id, event bus id and select type are set in this order; the event bus id
   * ties the result back to the caller.
   */
  public static SelectCalendarViewStartEndTimeFiledActivityBundler.Builder selectCalendarViewStartEndTimeFiledActivity(String mStartId, String mEndId, String mEventBusId, int mSelectType) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.build().mStartId(mStartId).mEndId(mEndId).mEventBusId(mEventBusId).mSelectType(mSelectType);
  }

  public static Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity target, Bundle state) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity target, Bundle savedState) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.restoreState(target, savedState);
  }
}
