package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivityBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragmentBundler;

import java.util.ArrayList;

// Static helpers that inject saved arguments into activities and fragments, build their bundles,
// and save or restore their state, delegating each step to the matching per-screen bundler.
public class Bundler {

  /**
   * Copies the launching intent's extras into the activity's fields. If the parser reports no
   * data, nothing is written and the fields keep their declared defaults. Call it before reading
   * those fields, typically early in onCreate.
   */
  public static void inject(EditMemberPermissionThirdActivity activity) {
    EditMemberPermissionThirdActivityBundler.Parser parser = EditMemberPermissionThirdActivityBundler.parse(activity.getIntent());
    // Guarding on isNull() lets the activity be started without the builder and still come up with
    // defaults.
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The three arguments are the values every launch of this screen is expected to supply. They are
   * set on the builder in a fixed order, and further optional values can still be chained on the
   * returned builder before it is turned into an intent or bundle.
   */
  public static EditMemberPermissionThirdActivityBundler.Builder editMemberPermissionThirdActivity(Class mClass, String mId, PermissionType mPermissionType) {
    return EditMemberPermissionThirdActivityBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mPermissionType(mPermissionType);
  }

  /**
   * Returns the bundle from the per-screen bundler, so callers should use the return value rather
   * than assume their own bundle was filled in place.
   */
  public static Bundle saveState(EditMemberPermissionThirdActivity activity, Bundle bundle) {
    return EditMemberPermissionThirdActivityBundler.saveState(activity, bundle);
  }

  /**
   * This should be paired with saveState on the same class, since both sides must agree on which
   * fields are stored.
   */
  public static void restoreState(EditMemberPermissionThirdActivity activity, Bundle savedInstanceState) {
    EditMemberPermissionThirdActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(MessageScheduleActivity activity) {
    MessageScheduleActivityBundler.Parser parser = MessageScheduleActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The builder has no required values. Extras can still be added on it before launching.
   */
  public static MessageScheduleActivityBundler.Builder messageScheduleActivity() {
    return MessageScheduleActivityBundler.build();
  }

  public static Bundle saveState(MessageScheduleActivity activity, Bundle bundle) {
    return MessageScheduleActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(MessageScheduleActivity activity, Bundle savedInstanceState) {
    MessageScheduleActivityBundler.restoreState(activity, savedInstanceState);
  }

  /**
   * Services have no getIntent(), so the caller passes the intent it was started with. Call this
   * once per delivered intent, because each start can carry different extras.
   */
  public static void inject(OnBoardIntentService service, Intent intent) {
    // This reads the passed intent rather than any stored one. Injecting twice with different
    // intents leaves the fields from the latest non-empty intent.
    OnBoardIntentServiceBundler.Parser parser = OnBoardIntentServiceBundler.parse(intent);
    // As elsewhere, an intent without this bundler's data leaves the service's current field
    // values unchanged.
    if (!parser.isNull()) parser.into(service);
  }

  /**
   * Returns an empty builder for the service's start intent.
   */
  public static OnBoardIntentServiceBundler.Builder onBoardIntentService() {
    return OnBoardIntentServiceBundler.build();
  }

  public static Bundle saveState(OnBoardIntentService service, Bundle bundle) {
    return OnBoardIntentServiceBundler.saveState(service, bundle);
  }

  public static void restoreState(OnBoardIntentService service, Bundle savedInstanceState) {
    OnBoardIntentServiceBundler.restoreState(service, savedInstanceState);
  }

  /**
   * Fragments read from getArguments(), not from an intent. Arguments must therefore be set,
   * usually through the builder's bundle, before the fragment is attached. Otherwise only defaults
   * apply.
   */
  public static void inject(PostFilterTimeFragment fragment) {
    PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(fragment.getArguments());
    // A missing or foreign arguments bundle leaves every field at its default.
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * This builder takes no required values, so an unconfigured build still yields a usable fragment
   * with defaults.
   */
  public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
    return PostFilterTimeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTimeFragment fragment, Bundle bundle) {
    return PostFilterTimeFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(PostFilterTimeFragment fragment, Bundle savedInstanceState) {
    PostFilterTimeFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  /**
   * Overloads are chosen by the static type of the argument. A caller holding a supertype
   * reference will not reach this method.
   */
  public static void inject(AddressBookSelectActivity activity) {
    AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The select type is a plain int, so any value the screen does not recognise passes through
   * unchecked.
   */
  public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mSelectType, Class mClass, String mSourceId) {
    return AddressBookSelectActivityBundler.build()
        .mSelectType(mSelectType)
        .mClass(mClass)
        .mSourceId(mSourceId);
  }

  public static Bundle saveState(AddressBookSelectActivity activity, Bundle bundle) {
    return AddressBookSelectActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(AddressBookSelectActivity activity, Bundle savedInstanceState) {
    AddressBookSelectActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(CustomPageReportListViewPagerActivity activity) {
    CustomPageReportListViewPagerActivityBundler.Parser parser = CustomPageReportListViewPagerActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The starting page index is taken as given. The builder does no range check against the number
   * of pages.
   */
  public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(int mCurrentIndex) {
    return CustomPageReportListViewPagerActivityBundler.build()
        .mCurrentIndex(mCurrentIndex);
  }

  public static Bundle saveState(CustomPageReportListViewPagerActivity activity, Bundle bundle) {
    return CustomPageReportListViewPagerActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(CustomPageReportListViewPagerActivity activity, Bundle savedInstanceState) {
    CustomPageReportListViewPagerActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetCommentFragment fragment) {
    WorkSheetCommentFragmentBundler.Parser parser = WorkSheetCommentFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * The member list is handed to the builder as a list reference. Whether it is copied depends on
   * the builder, so avoid mutating it after the call.
   */
  public static WorkSheetCommentFragmentBundler.Builder workSheetCommentFragment(String mSourceId, ArrayList<Contact> mMembers) {
    return WorkSheetCommentFragmentBundler.build()
        .mSourceId(mSourceId)
        .mMembers(mMembers);
  }

  public static Bundle saveState(WorkSheetCommentFragment fragment, Bundle bundle) {
    return WorkSheetCommentFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(WorkSheetCommentFragment fragment, Bundle savedInstanceState) {
    WorkSheetCommentFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(TaskGanttChartActivity activity) {
    TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The folder id is the only value this factory requires.
   */
  public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String mFolderId) {
    return TaskGanttChartActivityBundler.build()
        .mFolderId(mFolderId);
  }

  public static Bundle saveState(TaskGanttChartActivity activity, Bundle bundle) {
    return TaskGanttChartActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(TaskGanttChartActivity activity, Bundle savedInstanceState) {
    TaskGanttChartActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ExtendAppsActivity activity) {
    ExtendAppsActivityBundler.Parser parser = ExtendAppsActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Returns an empty builder. The activity then runs on its field defaults unless extras are
   * chained.
   */
  public static ExtendAppsActivityBundler.Builder extendAppsActivity() {
    return ExtendAppsActivityBundler.build();
  }

  public static Bundle saveState(ExtendAppsActivity activity, Bundle bundle) {
    return ExtendAppsActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(ExtendAppsActivity activity, Bundle savedInstanceState) {
    ExtendAppsActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(LoadingFragment fragment) {
    LoadingFragmentBundler.Parser parser = LoadingFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * Returns an empty builder for the fragment's arguments.
   */
  public static LoadingFragmentBundler.Builder loadingFragment() {
    return LoadingFragmentBundler.build();
  }

  public static Bundle saveState(LoadingFragment fragment, Bundle bundle) {
    return LoadingFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(LoadingFragment fragment, Bundle savedInstanceState) {
    LoadingFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(PostFilterFragment fragment) {
    PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * Returns an empty builder for the fragment's arguments.
   */
  public static PostFilterFragmentBundler.Builder postFilterFragment() {
    return PostFilterFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterFragment fragment, Bundle bundle) {
    return PostFilterFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(PostFilterFragment fragment, Bundle savedInstanceState) {
    PostFilterFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(UnLinkedTaskActivity activity) {
    UnLinkedTaskActivityBundler.Parser parser = UnLinkedTaskActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Returns an empty builder for the activity's intent.
   */
  public static UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
    return UnLinkedTaskActivityBundler.build();
  }

  public static Bundle saveState(UnLinkedTaskActivity activity, Bundle bundle) {
    return UnLinkedTaskActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(UnLinkedTaskActivity activity, Bundle savedInstanceState) {
    UnLinkedTaskActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectTaskListSearchActivity activity) {
    ProjectTaskListSearchActivityBundler.Parser parser = ProjectTaskListSearchActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Both identifiers are required by this factory. Passing null is not rejected here.
   */
  public static ProjectTaskListSearchActivityBundler.Builder projectTaskListSearchActivity(String projectId, String companyId) {
    return ProjectTaskListSearchActivityBundler.build()
        .projectId(projectId)
        .companyId(companyId);
  }

  public static Bundle saveState(ProjectTaskListSearchActivity activity, Bundle bundle) {
    return ProjectTaskListSearchActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(ProjectTaskListSearchActivity activity, Bundle savedInstanceState) {
    ProjectTaskListSearchActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(AttachmentUploadActivity activity) {
    AttachmentUploadActivityBundler.Parser parser = AttachmentUploadActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The two flags are independent booleans, so all four combinations can be built.
   */
  public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(boolean forUpload, boolean mIsTaskUpload) {
    return AttachmentUploadActivityBundler.build()
        .forUpload(forUpload)
        .mIsTaskUpload(mIsTaskUpload);
  }

  public static Bundle saveState(AttachmentUploadActivity activity, Bundle bundle) {
    return AttachmentUploadActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(AttachmentUploadActivity activity, Bundle savedInstanceState) {
    AttachmentUploadActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetModuleActivity activity) {
    WorkSheetModuleActivityBundler.Parser parser = WorkSheetModuleActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Returns an empty builder for the activity's intent.
   */
  public static WorkSheetModuleActivityBundler.Builder workSheetModuleActivity() {
    return WorkSheetModuleActivityBundler.build();
  }

  public static Bundle saveState(WorkSheetModuleActivity activity, Bundle bundle) {
    return WorkSheetModuleActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(WorkSheetModuleActivity activity, Bundle savedInstanceState) {
    WorkSheetModuleActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectDetailActivity activity) {
    ProjectDetailActivityBundler.Parser parser = ProjectDetailActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The project id is the only value this factory requires.
   */
  public static ProjectDetailActivityBundler.Builder projectDetailActivity(String projectId) {
    return ProjectDetailActivityBundler.build()
        .projectId(projectId);
  }

  public static Bundle saveState(ProjectDetailActivity activity, Bundle bundle) {
    return ProjectDetailActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(ProjectDetailActivity activity, Bundle savedInstanceState) {
    ProjectDetailActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(DepartmentContactListActivity activity) {
    DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The department object must be storable in a bundle by the generated bundler, or building the
   * bundle will fail.
   */
  public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(SelectDepartment mDepartment, String mProjectId) {
    return DepartmentContactListActivityBundler.build()
        .mDepartment(mDepartment)
        .mProjectId(mProjectId);
  }

  public static Bundle saveState(DepartmentContactListActivity activity, Bundle bundle) {
    return DepartmentContactListActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(DepartmentContactListActivity activity, Bundle savedInstanceState) {
    DepartmentContactListActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectCommentsFragment fragment) {
    ProjectCommentsFragmentBundler.Parser parser = ProjectCommentsFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * This fragment takes only the member list. An empty list is passed through as is.
   */
  public static ProjectCommentsFragmentBundler.Builder projectCommentsFragment(ArrayList<Contact> mMembers) {
    return ProjectCommentsFragmentBundler.build()
        .mMembers(mMembers);
  }

  public static Bundle saveState(ProjectCommentsFragment fragment, Bundle bundle) {
    return ProjectCommentsFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(ProjectCommentsFragment fragment, Bundle savedInstanceState) {
    ProjectCommentsFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(HRFragment fragment) {
    HRFragmentBundler.Parser parser = HRFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * The method name keeps the class name's leading letters as they stand.
   */
  public static HRFragmentBundler.Builder hRFragment() {
    return HRFragmentBundler.build();
  }

  public static Bundle saveState(HRFragment fragment, Bundle bundle) {
    return HRFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(HRFragment fragment, Bundle savedInstanceState) {
    HRFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(SelectTimeZoneActivity activity) {
    SelectTimeZoneActivityBundler.Parser parser = SelectTimeZoneActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The currently selected time zone is handed over so the screen can start from it.
   */
  public static SelectTimeZoneActivityBundler.Builder selectTimeZoneActivity(LocalTimeZone mSelectedTimeZone) {
    return SelectTimeZoneActivityBundler.build()
        .mSelectedTimeZone(mSelectedTimeZone);
  }

  public static Bundle saveState(SelectTimeZoneActivity activity, Bundle bundle) {
    return SelectTimeZoneActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(SelectTimeZoneActivity activity, Bundle savedInstanceState) {
    SelectTimeZoneActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetCardFiledSettingActivity activity) {
    WorkSheetCardFiledSettingActivityBundler.Parser parser = WorkSheetCardFiledSettingActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The event bus id identifies where results are posted back. The hidden control ids list may be
   * empty, in which case no controls are hidden by it.
   */
  public static WorkSheetCardFiledSettingActivityBundler.Builder workSheetCardFiledSettingActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
    return WorkSheetCardFiledSettingActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mWorkSheetView(mWorkSheetView)
        .mHideControlIds(mHideControlIds);
  }

}
