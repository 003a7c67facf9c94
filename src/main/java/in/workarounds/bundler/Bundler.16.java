package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.file.SelectFileWayActivity;
import com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragmentBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.GridCustomBtnRemoteServiceBundler;

import java.util.ArrayList;

/**
 * Static facade over the per-screen *Bundler classes. Each target type gets up to four overloads:
 * inject reads incoming extras into fields, a builder factory starts the extras for launching it,
 * and saveState and restoreState carry the same fields across recreation. Overloads are chosen by
 * the static type of the argument, so passing a reference typed as a supertype will not reach
 * these methods.
 */
public class Bundler {

  /**
   * Reads the launching Intent's extras into the activity's fields. Call it after the activity has
   * its Intent, typically in onCreate, and before the fields are read.
   */
  public static void inject(SecuritySettingActivity source) {
    SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(source.getIntent());
    // The parser reports isNull when there is nothing to read, and then the fields keep their
    // declared defaults. Every inject below follows this rule, so each target has to cope with
    // being started without extras.
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * No arguments here, so every field of this screen is optional and is set on the returned
   * builder if needed.
   */
  public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
    return SecuritySettingActivityBundler.build();
  }

  /**
   * Writes the bundled fields into the state bundle and returns the bundle from the generated
   * class, so callers should use the returned value.
   */
  public static Bundle saveState(SecuritySettingActivity target,
      Bundle state) {
    return SecuritySettingActivityBundler.saveState(target, state);
  }

  /**
   * Must read the same keys saveState wrote. Calling it with a bundle that saveState did not fill
   * leaves the fields as the generated class decides.
   */
  public static void restoreState(SecuritySettingActivity target,
      Bundle state) {
    SecuritySettingActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetPhoneControlActivity source) {
    EditWorkSheetPhoneControlActivityBundler.Parser parser = EditWorkSheetPhoneControlActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Parameters are required fields, set in this order on the builder. A Class plus an id pair
   * appears in several factories here and identifies the caller that started this screen.
   */
  public static EditWorkSheetPhoneControlActivityBundler.Builder editWorkSheetPhoneControlActivity(
      String mPhone, Class mClass, String mId) {
    return EditWorkSheetPhoneControlActivityBundler.build().mPhone(mPhone).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(EditWorkSheetPhoneControlActivity target,
      Bundle state) {
    return EditWorkSheetPhoneControlActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetPhoneControlActivity target,
      Bundle state) {
    EditWorkSheetPhoneControlActivityBundler.restoreState(target, state);
  }

  public static void inject(MessageTaskActivity source) {
    MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static MessageTaskActivityBundler.Builder messageTaskActivity() {
    return MessageTaskActivityBundler.build();
  }

  public static Bundle saveState(MessageTaskActivity target,
      Bundle state) {
    return MessageTaskActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageTaskActivity target,
      Bundle state) {
    MessageTaskActivityBundler.restoreState(target, state);
  }

  public static void inject(ImagePreviewActivity source) {
    ImagePreviewActivityBundler.Parser parser = ImagePreviewActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mImages is passed to the builder as given. mIndex should point into that list, for example 0
   * to 2 for a list of three images, but nothing here checks the range.
   */
  public static ImagePreviewActivityBundler.Builder imagePreviewActivity(
      ArrayList<PreviewImage> mImages, int mIndex, int mFrom) {
    return ImagePreviewActivityBundler.build().mImages(mImages).mIndex(mIndex).mFrom(mFrom);
  }

  public static Bundle saveState(ImagePreviewActivity target,
      Bundle state) {
    return ImagePreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(ImagePreviewActivity target,
      Bundle state) {
    ImagePreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectFileWayActivity source) {
    SelectFileWayActivityBundler.Parser parser = SelectFileWayActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mExtensionList goes into the extras as given. A null or empty list is handled however the
   * generated builder handles it.
   */
  public static SelectFileWayActivityBundler.Builder selectFileWayActivity(
      ArrayList<String> mExtensionList, Class mClass, String mId) {
    return SelectFileWayActivityBundler.build().mExtensionList(mExtensionList).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(SelectFileWayActivity target,
      Bundle state) {
    return SelectFileWayActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFileWayActivity target,
      Bundle state) {
    SelectFileWayActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetRichTextActivity source) {
    EditWorkSheetRichTextActivityBundler.Parser parser = EditWorkSheetRichTextActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mEventBusId is handed on so the rich-text screen can name the channel it posts its result to.
   * The builder takes it as-is.
   */
  public static EditWorkSheetRichTextActivityBundler.Builder editWorkSheetRichTextActivity(
      String mEventBusId, String mControlId, String mValue) {
    return EditWorkSheetRichTextActivityBundler.build().mEventBusId(mEventBusId).mControlId(mControlId).mValue(mValue);
  }

  public static Bundle saveState(EditWorkSheetRichTextActivity target,
      Bundle state) {
    return EditWorkSheetRichTextActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRichTextActivity target,
      Bundle state) {
    EditWorkSheetRichTextActivityBundler.restoreState(target, state);
  }

  public static void inject(QRPreviewActivity source) {
    QRPreviewActivityBundler.Parser parser = QRPreviewActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * The factory name keeps the capital R from lowercasing only the first letter of
   * QRPreviewActivity. Renaming the activity changes this method name.
   */
  public static QRPreviewActivityBundler.Builder qRPreviewActivity(String mUrl, String mTitle, int mQRType) {
    return QRPreviewActivityBundler.build().mUrl(mUrl).mTitle(mTitle).mQRType(mQRType);
  }

  public static Bundle saveState(QRPreviewActivity target,
      Bundle state) {
    return QRPreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(QRPreviewActivity target,
      Bundle state) {
    QRPreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(KcSelectPicActivity source) {
    KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Unlike the other factories, the field names here have no m prefix, and the builder setters
   * follow the field names exactly.
   */
  public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(Class fromClass, String fromId) {
    return KcSelectPicActivityBundler.build().fromClass(fromClass).fromId(fromId);
  }

  public static Bundle saveState(KcSelectPicActivity target,
      Bundle state) {
    return KcSelectPicActivityBundler.saveState(target, state);
  }

  public static void restoreState(KcSelectPicActivity target,
      Bundle state) {
    KcSelectPicActivityBundler.restoreState(target, state);
  }

  /**
   * Fragments read their fields from getArguments rather than from an Intent. The arguments must
   * be set before the fragment is attached, or the parser sees nothing and the fields stay at
   * their defaults.
   */
  public static void inject(ProjectFilterChargerFragment source) {
    ProjectFilterChargerFragmentBundler.Parser parser = ProjectFilterChargerFragmentBundler.parse(source.getArguments());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mChargeIds is a single String and not a list, so several ids have to be packed into that one
   * value by the caller.
   */
  public static ProjectFilterChargerFragmentBundler.Builder projectFilterChargerFragment(String mFolderId,
      String mChargeIds) {
    return ProjectFilterChargerFragmentBundler.build().mFolderId(mFolderId).mChargeIds(mChargeIds);
  }

  public static Bundle saveState(ProjectFilterChargerFragment target,
      Bundle state) {
    return ProjectFilterChargerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterChargerFragment target,
      Bundle state) {
    ProjectFilterChargerFragmentBundler.restoreState(target, state);
  }

  public static void inject(EditMemberPermissionFirstActivity source) {
    EditMemberPermissionFirstActivityBundler.Parser parser = EditMemberPermissionFirstActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static EditMemberPermissionFirstActivityBundler.Builder editMemberPermissionFirstActivity(
      Class mClass, String mId, String mWorksheetId) {
    return EditMemberPermissionFirstActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId);
  }

  public static Bundle saveState(EditMemberPermissionFirstActivity target,
      Bundle state) {
    return EditMemberPermissionFirstActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditMemberPermissionFirstActivity target,
      Bundle state) {
    EditMemberPermissionFirstActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetReportDateRangeValueActivity source) {
    SelectWorkSheetReportDateRangeValueActivityBundler.Parser parser = SelectWorkSheetReportDateRangeValueActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * WorkSheetReport has to be storable in a Bundle for the builder to accept it.
   */
  public static SelectWorkSheetReportDateRangeValueActivityBundler.Builder selectWorkSheetReportDateRangeValueActivity(
      WorkSheetReport mWorkSheetReport) {
    return SelectWorkSheetReportDateRangeValueActivityBundler.build().mWorkSheetReport(mWorkSheetReport);
  }

  public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity target,
      Bundle state) {
    return SelectWorkSheetReportDateRangeValueActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetReportDateRangeValueActivity target,
      Bundle state) {
    SelectWorkSheetReportDateRangeValueActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectFolderActivity source) {
    SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static SelectFolderActivityBundler.Builder selectFolderActivity() {
    return SelectFolderActivityBundler.build();
  }

  public static Bundle saveState(SelectFolderActivity target,
      Bundle state) {
    return SelectFolderActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFolderActivity target,
      Bundle state) {
    SelectFolderActivityBundler.restoreState(target, state);
  }

  public static void inject(CommonProjectActivity source) {
    CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static CommonProjectActivityBundler.Builder commonProjectActivity() {
    return CommonProjectActivityBundler.build();
  }

  public static Bundle saveState(CommonProjectActivity target,
      Bundle state) {
    return CommonProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CommonProjectActivity target,
      Bundle state) {
    CommonProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(CompanyListActivity source) {
    CompanyListActivityBundler.Parser parser = CompanyListActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static CompanyListActivityBundler.Builder companyListActivity(Class mFromClass,
      String mFromEntityId) {
    return CompanyListActivityBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId);
  }

  public static Bundle saveState(CompanyListActivity target,
      Bundle state) {
    return CompanyListActivityBundler.saveState(target, state);
  }

  public static void restoreState(CompanyListActivity target,
      Bundle state) {
    CompanyListActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetTimeDefaultActivity source) {
    WorksheetTimeDefaultActivityBundler.Parser parser = WorksheetTimeDefaultActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Five required fields. mEnumDefault and mTaskType are ints and mDefault is a String, and all
   * three are handed on without any check here.
   */
  public static WorksheetTimeDefaultActivityBundler.Builder worksheetTimeDefaultActivity(Class mClass,
      String mId, int mEnumDefault, String mDefault, int mTaskType) {
    return WorksheetTimeDefaultActivityBundler.build().mClass(mClass).mId(mId).mEnumDefault(mEnumDefault).mDefault(mDefault).mTaskType(mTaskType);
  }

  public static Bundle saveState(WorksheetTimeDefaultActivity target,
      Bundle state) {
    return WorksheetTimeDefaultActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTimeDefaultActivity target,
      Bundle state) {
    WorksheetTimeDefaultActivityBundler.restoreState(target, state);
  }

  /**
   * Arguments-based injection, like the other fragments here.
   */
  public static void inject(TextFiledDetailFragment source) {
    TextFiledDetailFragmentBundler.Parser parser = TextFiledDetailFragmentBundler.parse(source.getArguments());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mTemplateControl has to be storable in a Bundle.
   */
  public static TextFiledDetailFragmentBundler.Builder textFiledDetailFragment(Class mClass, String mId,
      WorksheetTemplateControl mTemplateControl) {
    return TextFiledDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(TextFiledDetailFragment target,
      Bundle state) {
    return TextFiledDetailFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TextFiledDetailFragment target,
      Bundle state) {
    TextFiledDetailFragmentBundler.restoreState(target, state);
  }

  /**
   * Services have no getIntent, so the caller passes the Intent it received, for example in
   * onStartCommand or onBind. A different Intent on each call re-injects the fields every time.
   */
  public static void inject(GridCustomBtnRemoteService source,
      Intent intent) {
    GridCustomBtnRemoteServiceBundler.Parser parser = GridCustomBtnRemoteServiceBundler.parse(intent);
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * No arguments, so any extras for the service are optional and are set on the returned builder.
   */
  public static GridCustomBtnRemoteServiceBundler.Builder gridCustomBtnRemoteService() {
    return GridCustomBtnRemoteServiceBundler.build();
  }

  /**
   * Services are not given a saved-state Bundle by the platform, so this overload is only reached
   * if the caller supplies a bundle itself.
   */
  public static Bundle saveState(GridCustomBtnRemoteService target,
      Bundle state) {
    return GridCustomBtnRemoteServiceBundler.saveState(target, state);
  }

  public static void restoreState(GridCustomBtnRemoteService target,
      Bundle state) {
    GridCustomBtnRemoteServiceBundler.restoreState(target, state);
  }

  public static void inject(TaskLogFragment source) {
    TaskLogFragmentBundler.Parser parser = TaskLogFragmentBundler.parse(source.getArguments());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mTaskId is the only field this fragment takes.
   */
  public static TaskLogFragmentBundler.Builder taskLogFragment(String mTaskId) {
    return TaskLogFragmentBundler.build().mTaskId(mTaskId);
  }

  public static Bundle saveState(TaskLogFragment target,
      Bundle state) {
    return TaskLogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TaskLogFragment target,
      Bundle state) {
    TaskLogFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetReportDetailActivity source) {
    WorkSheetReportDetailActivityBundler.Parser parser =
        WorkSheetReportDetailActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Setter name has no m prefix, following the field name in the activity.
   */
  public static WorkSheetReportDetailActivityBundler.Builder workSheetReportDetailActivity(
      WorkSheetReport workSheetReport) {
    return WorkSheetReportDetailActivityBundler.build().workSheetReport(workSheetReport);
  }

  public static Bundle saveState(WorkSheetReportDetailActivity target,
      Bundle state) {
    return WorkSheetReportDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetReportDetailActivity target,
      Bundle state) {
    WorkSheetReportDetailActivityBundler.restoreState(target, state);
  }

  /**
   * TaskMemberActivity only has inject here, with no builder factory and no saveState or
   * restoreState overloads. Its fields are therefore not written to or read from saved state by
   * this class.
   */
  public static void inject(TaskMemberActivity source) {
    TaskMemberActivityBundler.Parser parser =
        TaskMemberActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }
}
