package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivityBundler;

import java.util.ArrayList;

// Static entry points that inject saved arguments into screens, build their argument
// bundles, and save or restore their state.
public class Bundler {

  /*-------------------------------
  classname | CompanyColleagueFragment
  -------------------------------*/

  public static void inject(CompanyColleagueFragment target) {
    // Fragments read from getArguments(), not an intent, so this stays valid for a fragment
    // created without setArguments as long as parse accepts whatever it is given.
    CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(target.getArguments());
    // The values are copied into the target only when the parser reports data. Otherwise the
    // fragment's fields keep the values they already had, so callers must not rely on them being
    // set.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both values go into the bundle in the order given, and the caller finishes the returned
   * builder. A fragment opened without this builder reaches inject with no arguments and keeps its
   * field defaults.
   */
  public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String mCompanyId, int mSelectMode) {
    return CompanyColleagueFragmentBundler.build().mCompanyId(mCompanyId).mSelectMode(mSelectMode);
  }

  /**
   * The same bundle the framework passes in is handed on, and whatever the per-class bundler
   * returns is passed back unchanged.
   */
  public static Bundle saveState(CompanyColleagueFragment target, Bundle state) {
    return CompanyColleagueFragmentBundler.saveState(target, state);
  }

  /**
   * This should run after inject. Restored values then overwrite the ones parsed from the
   * arguments, so state saved before recreation wins.
   */
  public static void restoreState(CompanyColleagueFragment target, Bundle state) {
    CompanyColleagueFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | PrivacySettingActivity
  -------------------------------*/

  public static void inject(PrivacySettingActivity target) {
    // Activities parse their launching intent, so the values come from the extras set by the
    // matching builder.
    PrivacySettingActivityBundler.Parser parser = PrivacySettingActivityBundler.parse(target.getIntent());
    // When the parser reports no data, such as an activity started by a plain intent, nothing is
    // written to the target.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This takes no arguments, so the builder starts empty, and any values must be added on it
   * before use.
   */
  public static PrivacySettingActivityBundler.Builder privacySettingActivity() {
    return PrivacySettingActivityBundler.build();
  }

  public static Bundle saveState(PrivacySettingActivity target, Bundle state) {
    return PrivacySettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(PrivacySettingActivity target, Bundle state) {
    PrivacySettingActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetRowLogActivity
  -------------------------------*/

  public static void inject(WorkSheetRowLogActivity target) {
    // This reads the worksheet and row identifiers that the builder below put into the intent.
    WorkSheetRowLogActivityBundler.Parser parser = WorkSheetRowLogActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The worksheet id is set before the row id. Both are strings, so swapping the arguments
   * compiles but gives the screen the wrong ids.
   */
  public static WorkSheetRowLogActivityBundler.Builder workSheetRowLogActivity(String mWorkSheetId, String mRowId) {
    return WorkSheetRowLogActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId);
  }

  public static Bundle saveState(WorkSheetRowLogActivity target, Bundle state) {
    return WorkSheetRowLogActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRowLogActivity target, Bundle state) {
    WorkSheetRowLogActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | BindEmailFragment
  -------------------------------*/

  public static void inject(BindEmailFragment target) {
    // A fragment with no arguments skips injection and keeps its field defaults.
    BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static BindEmailFragmentBundler.Builder bindEmailFragment() {
    return BindEmailFragmentBundler.build();
  }

  public static Bundle saveState(BindEmailFragment target, Bundle state) {
    return BindEmailFragmentBundler.saveState(target, state);
  }

  public static void restoreState(BindEmailFragment target, Bundle state) {
    BindEmailFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | AppEntityWorkSheetListActivity
  -------------------------------*/

  public static void inject(AppEntityWorkSheetListActivity target) {
    // The application object travels inside the intent, so its type must be something the bundler
    // knows how to store there.
    AppEntityWorkSheetListActivityBundler.Parser parser = AppEntityWorkSheetListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This carries a whole ApkApplication object along with a display name, not just an id.
   */
  public static AppEntityWorkSheetListActivityBundler.Builder appEntityWorkSheetListActivity(ApkApplication mAppsBean, String mApkName) {
    return AppEntityWorkSheetListActivityBundler.build().mAppsBean(mAppsBean).mApkName(mApkName);
  }

  public static Bundle saveState(AppEntityWorkSheetListActivity target, Bundle state) {
    return AppEntityWorkSheetListActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppEntityWorkSheetListActivity target, Bundle state) {
    AppEntityWorkSheetListActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | ProjectFilterTagFragment
  -------------------------------*/

  public static void inject(ProjectFilterTagFragment target) {
    // This reads the single flag stored by projectFilterTagFragment.
    ProjectFilterTagFragmentBundler.Parser parser = ProjectFilterTagFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Leaving the flag out is not possible through this entry point; the caller always states true
   * or false.
   */
  public static ProjectFilterTagFragmentBundler.Builder projectFilterTagFragment(boolean isSelectColor) {
    return ProjectFilterTagFragmentBundler.build().isSelectColor(isSelectColor);
  }

  public static Bundle saveState(ProjectFilterTagFragment target, Bundle state) {
    return ProjectFilterTagFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterTagFragment target, Bundle state) {
    ProjectFilterTagFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorksheetTimeRangeFiledFragment
  -------------------------------*/

  public static void inject(WorksheetTimeRangeFiledFragment target) {
    // The time range, email and title field fragments share the same three inputs: a class, an id
    // and a template control.
    WorksheetTimeRangeFiledFragmentBundler.Parser parser = WorksheetTimeRangeFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * A raw Class is stored along with the id and control. Callers pass the type the fragment should
   * work with, and the builder keeps it as given.
   */
  public static WorksheetTimeRangeFiledFragmentBundler.Builder worksheetTimeRangeFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetTimeRangeFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    return WorksheetTimeRangeFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    WorksheetTimeRangeFiledFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetCustomFilterActivity
  -------------------------------*/

  public static void inject(WorkSheetCustomFilterActivity target) {
    // Four values are expected here; a missing extra leaves its field at the default.
    WorkSheetCustomFilterActivityBundler.Parser parser = WorkSheetCustomFilterActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The int type and the boolean public-save flag sit between two object arguments. Callers must
   * keep this exact order, since the builder keys each value by name, not by position.
   */
  public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, int mType, boolean mCanSavePublic,
      String mWorkSheetId) {
    return WorkSheetCustomFilterActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mType(mType).mCanSavePublic(mCanSavePublic).mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
    return WorkSheetCustomFilterActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
    WorkSheetCustomFilterActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetSignatureBoardActivity
  -------------------------------*/

  public static void inject(WorkSheetSignatureBoardActivity target) {
    // This reads the event bus id and control id that were set by the builder below.
    WorkSheetSignatureBoardActivityBundler.Parser parser = WorkSheetSignatureBoardActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both arguments are strings, the event bus id first. Passing them swapped still compiles but
   * sends the result to the wrong channel id.
   */
  public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String mEventBusId, String mControlId) {
    return WorkSheetSignatureBoardActivityBundler.build().mEventBusId(mEventBusId).mControlId(mControlId);
  }

  public static Bundle saveState(WorkSheetSignatureBoardActivity target, Bundle state) {
    return WorkSheetSignatureBoardActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetSignatureBoardActivity target, Bundle state) {
    WorkSheetSignatureBoardActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | SelectCoverPositionActivity
  -------------------------------*/

  public static void inject(SelectCoverPositionActivity target) {
    // The event bus id, cover position and view are read back from the intent extras.
    SelectCoverPositionActivityBundler.Parser parser = SelectCoverPositionActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The cover position is taken as a String, not a number, so callers pass it in the same text
   * form the screen expects.
   */
  public static SelectCoverPositionActivityBundler.Builder selectCoverPositionActivity(String mEventBusId, String mSelectPosition, WorkSheetView mWorkSheetView) {
    return SelectCoverPositionActivityBundler.build().mEventBusId(mEventBusId).mSelectPosition(mSelectPosition).mWorkSheetView(mWorkSheetView);
  }

  public static Bundle saveState(SelectCoverPositionActivity target, Bundle state) {
    return SelectCoverPositionActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCoverPositionActivity target, Bundle state) {
    SelectCoverPositionActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | EditWorkSheetCardStyleActivity
  -------------------------------*/

  public static void inject(EditWorkSheetCardStyleActivity target) {
    // This reads the view, event bus id, hidden control ids and app id from the intent.
    EditWorkSheetCardStyleActivityBundler.Parser parser = EditWorkSheetCardStyleActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The hidden control ids must be an ArrayList, not just any List, because that is the type the
   * builder accepts for bundle storage.
   */
  public static EditWorkSheetCardStyleActivityBundler.Builder editWorkSheetCardStyleActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
    return EditWorkSheetCardStyleActivityBundler.build().mWorkSheetView(mWorkSheetView).mEventBusId(mEventBusId).mHideControlIds(mHideControlIds).mAppId(mAppId);
  }

  public static Bundle saveState(EditWorkSheetCardStyleActivity target, Bundle state) {
    return EditWorkSheetCardStyleActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetCardStyleActivity target, Bundle state) {
    EditWorkSheetCardStyleActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | AppWorkSheetListFragment
  -------------------------------*/

  public static void inject(AppWorkSheetListFragment target) {
    // This reads the HomeApp object from the fragment arguments.
    AppWorkSheetListFragmentBundler.Parser parser = AppWorkSheetListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The whole HomeApp object is stored in the arguments.
   */
  public static AppWorkSheetListFragmentBundler.Builder appWorkSheetListFragment(HomeApp mHomeApp) {
    return AppWorkSheetListFragmentBundler.build().mHomeApp(mHomeApp);
  }

  public static Bundle saveState(AppWorkSheetListFragment target, Bundle state) {
    return AppWorkSheetListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AppWorkSheetListFragment target, Bundle state) {
    AppWorkSheetListFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorksheetEmailFiledFragment
  -------------------------------*/

  public static void inject(WorksheetEmailFiledFragment target) {
    // This follows the same pattern as the other field fragments: arguments first, then a null
    // check.
    WorksheetEmailFiledFragmentBundler.Parser parser = WorksheetEmailFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * These parameters match those of the time range and title field builders, so one call site can
   * switch between them by name alone.
   */
  public static WorksheetEmailFiledFragmentBundler.Builder worksheetEmailFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetEmailFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetEmailFiledFragment target, Bundle state) {
    return WorksheetEmailFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetEmailFiledFragment target, Bundle state) {
    WorksheetEmailFiledFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | CopyTemplateSelectActivity
  -------------------------------*/

  public static void inject(CopyTemplateSelectActivity target) {
    // This reads the template control list from the intent.
    CopyTemplateSelectActivityBundler.Parser parser = CopyTemplateSelectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The whole list is placed in the intent. Because of that, its size adds directly to the size of
   * the launch extras.
   */
  public static CopyTemplateSelectActivityBundler.Builder copyTemplateSelectActivity(ArrayList<WorksheetTemplateControl> mDataList) {
    return CopyTemplateSelectActivityBundler.build().mDataList(mDataList);
  }

  public static Bundle saveState(CopyTemplateSelectActivity target, Bundle state) {
    return CopyTemplateSelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CopyTemplateSelectActivity target, Bundle state) {
    CopyTemplateSelectActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | BaseActivity2V2
  -------------------------------*/

  public static void inject(BaseActivity2V2 target) {
    // A base activity runs the same parse-then-check step. A subclass that has its own bundler
    // therefore needs its own inject call to fill its own fields.
    BaseActivity2V2Bundler.Parser parser = BaseActivity2V2Bundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This takes no arguments, like privacySettingActivity.
   */
  public static BaseActivity2V2Bundler.Builder baseActivity2V2() {
    return BaseActivity2V2Bundler.build();
  }

  public static Bundle saveState(BaseActivity2V2 target, Bundle state) {
    return BaseActivity2V2Bundler.saveState(target, state);
  }

  public static void restoreState(BaseActivity2V2 target, Bundle state) {
    BaseActivity2V2Bundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorksheetTitleFiledFragment
  -------------------------------*/

  public static void inject(WorksheetTitleFiledFragment target) {
    // This reads the class, id and control the same way as the other field fragments.
    WorksheetTitleFiledFragmentBundler.Parser parser = WorksheetTitleFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The arguments are set in the order class, id, template control.
   */
  public static WorksheetTitleFiledFragmentBundler.Builder worksheetTitleFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetTitleFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetTitleFiledFragment target, Bundle state) {
    return WorksheetTitleFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTitleFiledFragment target, Bundle state) {
    WorksheetTitleFiledFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | EditMemberPermissionSecondActivity
  -------------------------------*/

  public static void inject(EditMemberPermissionSecondActivity target) {
    // The class, id, worksheet id and SummaryRole are read from the intent.
    EditMemberPermissionSecondActivityBundler.Parser parser = EditMemberPermissionSecondActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The id and worksheet id are both strings and sit next to each other. Keep their order in mind
   * when calling this.
   */
  public static EditMemberPermissionSecondActivityBundler.Builder editMemberPermissionSecondActivity(Class mClass, String mId, String mWorksheetId, SummaryRole mSummaryRole) {
    return EditMemberPermissionSecondActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId).mSummaryRole(mSummaryRole);
  }

  public static Bundle saveState(EditMemberPermissionSecondActivity target, Bundle state) {
    return EditMemberPermissionSecondActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditMemberPermissionSecondActivity target, Bundle state) {
    EditMemberPermissionSecondActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetTableViewFullActivity
  -------------------------------*/

  public static void inject(WorkSheetTableViewFullActivity target) {
    // This inject follows the same contract: intent extras are copied into the activity only when
    // the parser reports data.
    WorkSheetTableViewFullActivityBundler.Parser parser = WorkSheetTableViewFullActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }
}
