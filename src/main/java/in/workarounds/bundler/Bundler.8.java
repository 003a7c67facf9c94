package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2Bundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragmentBundler;

import java.util.ArrayList;

/**
 * Single entry point that forwards to the per-screen *Bundler classes. Each screen gets up to four
 * static helpers: a builder to pack arguments, inject to unpack them, and saveState and
 * restoreState for instance state. Overloads are chosen by the static type of the argument, so
 * passing a subclass binds to the most specific overload shown here.
 */
public class Bundler {

  /**
   * LocationActivity gets a builder and state helpers but no inject overload here, so its launch
   * arguments are never read back through this class. The id and clazz values are set on the
   * builder in that order before it is returned.
   */
  public static LocationActivityBundler.Builder locationActivity(String id, Class clazz) {
    return LocationActivityBundler.build().id(id).clazz(clazz);
  }

  /**
   * Returns whatever LocationActivityBundler.saveState returns. The caller should use that
   * returned Bundle rather than assume inputState was filled in place.
   */
  public static Bundle saveState(LocationActivity locationActivity, Bundle inputState) {
    return LocationActivityBundler.saveState(locationActivity, inputState);
  }

  public static void restoreState(LocationActivity locationActivity, Bundle savedInstanceState) {
    LocationActivityBundler.restoreState(locationActivity, savedInstanceState);
  }

  /**
   * Reads the launch arguments from the activity's own Intent, so this only works once that Intent
   * is set, e.g. in onCreate. When the parser reports null, the fields keep their current values
   * instead of being overwritten.
   */
  public static void inject(NodeListActivity nodeListActivity) {
    NodeListActivityBundler.Parser parser = NodeListActivityBundler.parse(nodeListActivity.getIntent());
    if (!parser.isNull()) parser.into(nodeListActivity);
  }

  /**
   * The only required argument is type. Any optional values go on the returned builder before it
   * is used to start the screen.
   */
  public static NodeListActivityBundler.Builder nodeListActivity(int type) {
    return NodeListActivityBundler.build().type(type);
  }

  /**
   * Call this from onSaveInstanceState and pair it with restoreState, so fields set by inject
   * survive when the activity is recreated.
   */
  public static Bundle saveState(NodeListActivity nodeListActivity, Bundle inputState) {
    return NodeListActivityBundler.saveState(nodeListActivity, inputState);
  }

  public static void restoreState(NodeListActivity nodeListActivity, Bundle savedInstanceState) {
    NodeListActivityBundler.restoreState(nodeListActivity, savedInstanceState);
  }

  /**
   * Same Intent-based pattern as the other activities. With no extras present, the parser is null
   * and nothing is copied into the activity.
   */
  public static void inject(ModifyPasswordActivity modifyPasswordActivity) {
    ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(modifyPasswordActivity.getIntent());
    if (!parser.isNull()) parser.into(modifyPasswordActivity);
  }

  /**
   * Takes no required arguments, so every value is optional and set on the returned builder.
   */
  public static ModifyPasswordActivityBundler.Builder modifyPasswordActivity() {
    return ModifyPasswordActivityBundler.build();
  }

  public static Bundle saveState(ModifyPasswordActivity modifyPasswordActivity, Bundle inputState) {
    return ModifyPasswordActivityBundler.saveState(modifyPasswordActivity, inputState);
  }

  public static void restoreState(ModifyPasswordActivity modifyPasswordActivity,
      Bundle savedInstanceState) {
    ModifyPasswordActivityBundler.restoreState(modifyPasswordActivity, savedInstanceState);
  }

  /**
   * Fragments read from getArguments() instead of an Intent. The arguments must be set before the
   * fragment attaches, or the parser sees nothing and the fields stay untouched.
   */
  public static void inject(WorkSheetFilterDialogFragment workSheetFilterDialogFragment) {
    WorkSheetFilterDialogFragmentBundler.Parser parser = WorkSheetFilterDialogFragmentBundler.parse(workSheetFilterDialogFragment.getArguments());
    if (!parser.isNull()) parser.into(workSheetFilterDialogFragment);
  }

  /**
   * Sets all nine values in the listed order. The two ArrayList parameters are handed to the
   * builder as given, and the primitive booleans always get a value, even when false.
   */
  public static WorkSheetFilterDialogFragmentBundler.Builder workSheetFilterDialogFragment(String mWorkSheetId, WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterList> mFilters, boolean mIsUnread, boolean mIsMy, String mFilterId, Class mClass, String mCurrentUserId, ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
    return WorkSheetFilterDialogFragmentBundler.build().mWorkSheetId(mWorkSheetId).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mFilters(mFilters).mIsUnread(mIsUnread).mIsMy(mIsMy).mFilterId(mFilterId).mClass(mClass).mCurrentUserId(mCurrentUserId).mCustomFilterItems(mCustomFilterItems);
  }

  /**
   * Pair this with restoreState below, so the filter state set through inject is rebuilt after the
   * dialog fragment is recreated.
   */
  public static Bundle saveState(WorkSheetFilterDialogFragment workSheetFilterDialogFragment,
      Bundle inputState) {
    return WorkSheetFilterDialogFragmentBundler.saveState(workSheetFilterDialogFragment, inputState);
  }

  public static void restoreState(WorkSheetFilterDialogFragment workSheetFilterDialogFragment,
      Bundle savedInstanceState) {
    WorkSheetFilterDialogFragmentBundler.restoreState(workSheetFilterDialogFragment, savedInstanceState);
  }

  /**
   * Same Intent-based inject as the other activities. It works only on the exact static type
   * BaseEditImageActivityV2, even when the runtime object is a subclass.
   */
  public static void inject(BaseEditImageActivityV2 baseEditImageActivityV2) {
    BaseEditImageActivityV2Bundler.Parser parser = BaseEditImageActivityV2Bundler.parse(baseEditImageActivityV2.getIntent());
    if (!parser.isNull()) parser.into(baseEditImageActivityV2);
  }

  /**
   * Takes no required arguments. Optional values go on the returned builder.
   */
  public static BaseEditImageActivityV2Bundler.Builder baseEditImageActivityV2() {
    return BaseEditImageActivityV2Bundler.build();
  }

  public static Bundle saveState(BaseEditImageActivityV2 baseEditImageActivityV2, Bundle inputState) {
    return BaseEditImageActivityV2Bundler.saveState(baseEditImageActivityV2, inputState);
  }

  public static void restoreState(BaseEditImageActivityV2 baseEditImageActivityV2,
      Bundle savedInstanceState) {
    BaseEditImageActivityV2Bundler.restoreState(baseEditImageActivityV2, savedInstanceState);
  }

  /**
   * Copies Intent extras into the activity only when the parser is not null.
   */
  public static void inject(NewContactActivity newContactActivity) {
    NewContactActivityBundler.Parser parser = NewContactActivityBundler.parse(newContactActivity.getIntent());
    if (!parser.isNull()) parser.into(newContactActivity);
  }

  public static NewContactActivityBundler.Builder newContactActivity() {
    return NewContactActivityBundler.build();
  }

  public static Bundle saveState(NewContactActivity newContactActivity, Bundle inputState) {
    return NewContactActivityBundler.saveState(newContactActivity, inputState);
  }

  public static void restoreState(NewContactActivity newContactActivity,
      Bundle savedInstanceState) {
    NewContactActivityBundler.restoreState(newContactActivity, savedInstanceState);
  }

  /**
   * Takes its values from the fragment arguments. When those are missing, mTaskId and mTaskName
   * stay unset.
   */
  public static void inject(TaskCommentFragment taskCommentFragment) {
    TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(taskCommentFragment.getArguments());
    if (!parser.isNull()) parser.into(taskCommentFragment);
  }

  /**
   * Task id and task name are passed in this order. Both are Strings, so swapping them compiles
   * without any error.
   */
  public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId, String mTaskName) {
    return TaskCommentFragmentBundler.build().mTaskId(mTaskId).mTaskName(mTaskName);
  }

  public static Bundle saveState(TaskCommentFragment taskCommentFragment, Bundle inputState) {
    return TaskCommentFragmentBundler.saveState(taskCommentFragment, inputState);
  }

  public static void restoreState(TaskCommentFragment taskCommentFragment,
      Bundle savedInstanceState) {
    TaskCommentFragmentBundler.restoreState(taskCommentFragment, savedInstanceState);
  }

  /**
   * Argument-based inject. When no arguments are present, the parser is null and this method does
   * nothing.
   */
  public static void inject(MyHomeAppsFragment myHomeAppsFragment) {
    MyHomeAppsFragmentBundler.Parser parser = MyHomeAppsFragmentBundler.parse(myHomeAppsFragment.getArguments());
    if (!parser.isNull()) parser.into(myHomeAppsFragment);
  }

  public static MyHomeAppsFragmentBundler.Builder myHomeAppsFragment() {
    return MyHomeAppsFragmentBundler.build();
  }

  public static Bundle saveState(MyHomeAppsFragment myHomeAppsFragment, Bundle inputState) {
    return MyHomeAppsFragmentBundler.saveState(myHomeAppsFragment, inputState);
  }

  public static void restoreState(MyHomeAppsFragment myHomeAppsFragment,
      Bundle savedInstanceState) {
    MyHomeAppsFragmentBundler.restoreState(myHomeAppsFragment, savedInstanceState);
  }

  /**
   * Intent-based inject for the hint screen.
   */
  public static void inject(WorksheetHintInfoActivity worksheetHintInfoActivity) {
    WorksheetHintInfoActivityBundler.Parser parser = WorksheetHintInfoActivityBundler.parse(worksheetHintInfoActivity.getIntent());
    if (!parser.isNull()) parser.into(worksheetHintInfoActivity);
  }

  /**
   * The single value is named mHitInfo on both the parameter and the builder, and this call must
   * match that builder method name exactly.
   */
  public static WorksheetHintInfoActivityBundler.Builder worksheetHintInfoActivity(String mHitInfo) {
    return WorksheetHintInfoActivityBundler.build().mHitInfo(mHitInfo);
  }

  public static Bundle saveState(WorksheetHintInfoActivity worksheetHintInfoActivity,
      Bundle inputState) {
    return WorksheetHintInfoActivityBundler.saveState(worksheetHintInfoActivity, inputState);
  }

  public static void restoreState(WorksheetHintInfoActivity worksheetHintInfoActivity,
      Bundle savedInstanceState) {
    WorksheetHintInfoActivityBundler.restoreState(worksheetHintInfoActivity, savedInstanceState);
  }

  /**
   * Intent-based inject. mPreviewFile and mFrom are filled only when the parser is not null.
   */
  public static void inject(FilePreviewActivity filePreviewActivity) {
    FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(filePreviewActivity.getIntent());
    if (!parser.isNull()) parser.into(filePreviewActivity);
  }

  /**
   * mFrom is a primitive int, so it always carries a value, even when the caller means no value.
   */
  public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile mPreviewFile,
      int mFrom) {
    return FilePreviewActivityBundler.build().mPreviewFile(mPreviewFile).mFrom(mFrom);
  }

  public static Bundle saveState(FilePreviewActivity filePreviewActivity, Bundle inputState) {
    return FilePreviewActivityBundler.saveState(filePreviewActivity, inputState);
  }

  public static void restoreState(FilePreviewActivity filePreviewActivity,
      Bundle savedInstanceState) {
    FilePreviewActivityBundler.restoreState(filePreviewActivity, savedInstanceState);
  }

  /**
   * Intent-based inject for the record share screen.
   */
  public static void inject(WorksheetRecordShareActivity worksheetRecordShareActivity) {
    WorksheetRecordShareActivityBundler.Parser parser = WorksheetRecordShareActivityBundler.parse(worksheetRecordShareActivity.getIntent());
    if (!parser.isNull()) parser.into(worksheetRecordShareActivity);
  }

  /**
   * mId and mWorksheetId are both Strings and are passed in this order. Swapping them still
   * compiles but sends the wrong ids.
   */
  public static WorksheetRecordShareActivityBundler.Builder worksheetRecordShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus) {
    return WorksheetRecordShareActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId).mShareStatus(mShareStatus);
  }

  public static Bundle saveState(WorksheetRecordShareActivity worksheetRecordShareActivity,
      Bundle inputState) {
    return WorksheetRecordShareActivityBundler.saveState(worksheetRecordShareActivity, inputState);
  }

  public static void restoreState(WorksheetRecordShareActivity worksheetRecordShareActivity,
      Bundle savedInstanceState) {
    WorksheetRecordShareActivityBundler.restoreState(worksheetRecordShareActivity, savedInstanceState);
  }

  /**
   * Argument-based inject. This builder takes no required values.
   */
  public static void inject(ScheduleSubscribeFragment scheduleSubscribeFragment) {
    ScheduleSubscribeFragmentBundler.Parser parser = ScheduleSubscribeFragmentBundler.parse(scheduleSubscribeFragment.getArguments());
    if (!parser.isNull()) parser.into(scheduleSubscribeFragment);
  }

  public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
    return ScheduleSubscribeFragmentBundler.build();
  }

  public static Bundle saveState(ScheduleSubscribeFragment scheduleSubscribeFragment,
      Bundle inputState) {
    return ScheduleSubscribeFragmentBundler.saveState(scheduleSubscribeFragment, inputState);
  }

  public static void restoreState(ScheduleSubscribeFragment scheduleSubscribeFragment,
      Bundle savedInstanceState) {
    ScheduleSubscribeFragmentBundler.restoreState(scheduleSubscribeFragment, savedInstanceState);
  }

  /**
   * Argument-based inject for the sort fragment.
   */
  public static void inject(WorkSheetFilterSortFragment workSheetFilterSortFragment) {
    WorkSheetFilterSortFragmentBundler.Parser parser = WorkSheetFilterSortFragmentBundler.parse(workSheetFilterSortFragment.getArguments());
    if (!parser.isNull()) parser.into(workSheetFilterSortFragment);
  }

  /**
   * isAsnc is a boxed Boolean, unlike the primitive booleans used elsewhere, so it can be passed
   * as null. It is handed to the builder as given, without unboxing.
   */
  public static WorkSheetFilterSortFragmentBundler.Builder workSheetFilterSortFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, Class mClass, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
    return WorkSheetFilterSortFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mClass(mClass).mSelectControlId(mSelectControlId).isAsnc(isAsnc).mWorkSheetView(mWorkSheetView);
  }

  public static Bundle saveState(WorkSheetFilterSortFragment workSheetFilterSortFragment,
      Bundle inputState) {
    return WorkSheetFilterSortFragmentBundler.saveState(workSheetFilterSortFragment, inputState);
  }

  public static void restoreState(WorkSheetFilterSortFragment workSheetFilterSortFragment,
      Bundle savedInstanceState) {
    WorkSheetFilterSortFragmentBundler.restoreState(workSheetFilterSortFragment, savedInstanceState);
  }

  /**
   * Argument-based inject for the auto-number field fragment.
   */
  public static void inject(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment) {
    WorksheetAutoNumberFieldFragmentBundler.Parser parser = WorksheetAutoNumberFieldFragmentBundler.parse(worksheetAutoNumberFieldFragment.getArguments());
    if (!parser.isNull()) parser.into(worksheetAutoNumberFieldFragment);
  }

  /**
   * Sets mClass, mId and mTemplateControl in this order.
   */
  public static WorksheetAutoNumberFieldFragmentBundler.Builder worksheetAutoNumberFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetAutoNumberFieldFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment,
      Bundle inputState) {
    return WorksheetAutoNumberFieldFragmentBundler.saveState(worksheetAutoNumberFieldFragment, inputState);
  }

  public static void restoreState(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment,
      Bundle savedInstanceState) {
    WorksheetAutoNumberFieldFragmentBundler.restoreState(worksheetAutoNumberFieldFragment, savedInstanceState);
  }

  /**
   * Argument-based inject. This fragment's builder takes no required values.
   */
  public static void inject(NewCooperationFragment newCooperationFragment) {
    NewCooperationFragmentBundler.Parser parser = NewCooperationFragmentBundler.parse(newCooperationFragment.getArguments());
    if (!parser.isNull()) parser.into(newCooperationFragment);
  }

  public static NewCooperationFragmentBundler.Builder newCooperationFragment() {
    return NewCooperationFragmentBundler.build();
  }

  public static Bundle saveState(NewCooperationFragment newCooperationFragment, Bundle inputState) {
    return NewCooperationFragmentBundler.saveState(newCooperationFragment, inputState);
  }

  public static void restoreState(NewCooperationFragment newCooperationFragment,
      Bundle savedInstanceState) {
    NewCooperationFragmentBundler.restoreState(newCooperationFragment, savedInstanceState);
  }

  /**
   * Intent-based inject. mAppWorkSheet is the only required launch value.
   */
  public static void inject(CustomPageActivity customPageActivity) {
    CustomPageActivityBundler.Parser parser = CustomPageActivityBundler.parse(customPageActivity.getIntent());
    if (!parser.isNull()) parser.into(customPageActivity);
  }

  public static CustomPageActivityBundler.Builder customPageActivity(AppWorkSheet mAppWorkSheet) {
    return CustomPageActivityBundler.build().mAppWorkSheet(mAppWorkSheet);
  }

  public static Bundle saveState(CustomPageActivity customPageActivity, Bundle inputState) {
    return CustomPageActivityBundler.saveState(customPageActivity, inputState);
  }

  public static void restoreState(CustomPageActivity customPageActivity,
      Bundle savedInstanceState) {
    CustomPageActivityBundler.restoreState(customPageActivity, savedInstanceState);
  }

  /**
   * Argument-based inject for the workflow process picker.
   */
  public static void inject(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment) {
    SelectWorkFlowAppProcessFragmentBundler.Parser parser = SelectWorkFlowAppProcessFragmentBundler.parse(selectWorkFlowAppProcessFragment.getArguments());
    if (!parser.isNull()) parser.into(selectWorkFlowAppProcessFragment);
  }

  /**
   * mProjectId and mAppId are both Strings and are passed in this order, followed by the selected
   * HomeApp.
   */
  public static SelectWorkFlowAppProcessFragmentBundler.Builder selectWorkFlowAppProcessFragment(String mProjectId, String mAppId, HomeApp mSelectedApp) {
    return SelectWorkFlowAppProcessFragmentBundler.build().mProjectId(mProjectId).mAppId(mAppId).mSelectedApp(mSelectedApp);
  }

  public static Bundle saveState(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment,
      Bundle inputState) {
    return SelectWorkFlowAppProcessFragmentBundler.saveState(selectWorkFlowAppProcessFragment, inputState);
  }

  public static void restoreState(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment,
      Bundle savedInstanceState) {
    SelectWorkFlowAppProcessFragmentBundler.restoreState(selectWorkFlowAppProcessFragment, savedInstanceState);
  }

  /**
   * Intent-based inject. The login builder takes no required values.
   */
  public static void inject(LoginActivity loginActivity) {
    LoginActivityBundler.Parser parser = LoginActivityBundler.parse(loginActivity.getIntent());
    if (!parser.isNull()) parser.into(loginActivity);
  }

  public static LoginActivityBundler.Builder loginActivity() {
    return LoginActivityBundler.build();
  }

  public static Bundle saveState(LoginActivity loginActivity, Bundle inputState) {
    return LoginActivityBundler.saveState(loginActivity, inputState);
  }

  public static void restoreState(LoginActivity loginActivity, Bundle savedInstanceState) {
    LoginActivityBundler.restoreState(loginActivity, savedInstanceState);
  }

  /**
   * Intent-based inject for the board settings screen.
   */
  public static void inject(NewProjectBoardSettingActivity newProjectBoardSettingActivity) {
    NewProjectBoardSettingActivityBundler.Parser parser = NewProjectBoardSettingActivityBundler.parse(newProjectBoardSettingActivity.getIntent());
    if (!parser.isNull()) parser.into(newProjectBoardSettingActivity);
  }

  /**
   * mStageConfig is a primitive int, so it is always set on the builder.
   */
  public static NewProjectBoardSettingActivityBundler.Builder newProjectBoardSettingActivity(ProjectDetail mProjectDetail, int mStageConfig) {
    return NewProjectBoardSettingActivityBundler.build().mProjectDetail(mProjectDetail).mStageConfig(mStageConfig);
  }

  public static Bundle saveState(NewProjectBoardSettingActivity newProjectBoardSettingActivity,
      Bundle inputState) {
    return NewProjectBoardSettingActivityBundler.saveState(newProjectBoardSettingActivity, inputState);
  }

  public static void restoreState(NewProjectBoardSettingActivity newProjectBoardSettingActivity,
      Bundle savedInstanceState) {
    NewProjectBoardSettingActivityBundler.restoreState(newProjectBoardSettingActivity, savedInstanceState);
  }

  /**
   * CountrySelectActivity only has inject here, with no builder or saveState/restoreState
   * overloads. Values it receives are therefore not kept across recreation through this class.
   */
  public static void inject(CountrySelectActivity countrySelectActivity) {
    CountrySelectActivityBundler.Parser parser = CountrySelectActivityBundler.parse(countrySelectActivity.getIntent());
    if (!parser.isNull()) parser.into(countrySelectActivity);
  }

}
