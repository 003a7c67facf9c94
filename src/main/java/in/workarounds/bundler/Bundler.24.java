package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragmentBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragmentBundler;

import java.util.ArrayList;

// Static helpers that inject, build and save or restore state for screens and
// fragments, each delegating to its generated bundler class.
public class Bundler {

  public static void inject(AppBottomGuideStyleMoreSettingFragment target) {
    AppBottomGuideStyleMoreSettingFragmentBundler.Parser parser = AppBottomGuideStyleMoreSettingFragmentBundler.parse(target.getArguments());
    // When the parser reports null, the method returns before into() runs. No field of the
    // fragment is touched, and each one keeps whatever value it held before inject was called.
    // Callers must therefore tolerate defaults in every injected field.
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder appBottomGuideStyleMoreSettingFragment(
      AppDetailData mAppDetailData) {
    // The app detail object is the only value this fragment's helper sets.
    return AppBottomGuideStyleMoreSettingFragmentBundler.build().mAppDetailData(mAppDetailData);
  }

  /**
   * This returns whatever bundle the generated saveState produces. Callers should use the returned
   * value, not assume the passed-in state was filled in place.
   */
  public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
    return AppBottomGuideStyleMoreSettingFragmentBundler.saveState(target, state);
  }

  /**
   * Restoring is a pass-through, so any handling of a null state is decided by the generated
   * bundler and not here.
   */
  public static void restoreState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
    AppBottomGuideStyleMoreSettingFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkFlowDurationTimeFragment target) {
    SelectWorkFlowDurationTimeFragmentBundler.Parser parser = SelectWorkFlowDurationTimeFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static SelectWorkFlowDurationTimeFragmentBundler.Builder selectWorkFlowDurationTimeFragment(
      int mSelectedDurationType) {
    // The duration type is stored as a raw int with no range check. Any value the caller passes is
    // kept as is.
    return SelectWorkFlowDurationTimeFragmentBundler.build().mSelectedDurationType(mSelectedDurationType);
  }

  public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    return SelectWorkFlowDurationTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    SelectWorkFlowDurationTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetDepartmentFiledFragment target) {
    // As with the other fragments, arguments are parsed, and a null parser leaves the fragment's
    // fields at their defaults.
    WorksheetDepartmentFiledFragmentBundler.Parser parser = WorksheetDepartmentFiledFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorksheetDepartmentFiledFragmentBundler.Builder worksheetDepartmentFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    // mClass, mId and mTemplateControl are chained in this order. Every one is passed straight
    // through, so a null argument is handed on to the builder unchanged instead of being rejected
    // here.
    return WorksheetDepartmentFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetDepartmentFiledFragment target, Bundle state) {
    return WorksheetDepartmentFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetDepartmentFiledFragment target, Bundle state) {
    WorksheetDepartmentFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(CreateCompanySuccessActivity target) {
    // Activities are read from getIntent(), while the fragments in this class are read from
    // getArguments(). Building the bundle for the wrong kind of target leaves the parser with
    // nothing to read, and inject then silently does nothing.
    CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(target.getIntent());
    // An early return here leaves mCompany and mIsNew at their field defaults. The screen has to
    // cope with a missing company rather than assume one was injected.
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static CreateCompanySuccessActivityBundler.Builder createCompanySuccessActivity(
      Company mCompany, boolean mIsNew) {
    // Both the company and the new-company flag are always set on the builder by this helper.
    return CreateCompanySuccessActivityBundler.build().mCompany(mCompany).mIsNew(mIsNew);
  }

  public static Bundle saveState(CreateCompanySuccessActivity target, Bundle state) {
    return CreateCompanySuccessActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateCompanySuccessActivity target, Bundle state) {
    CreateCompanySuccessActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleSelectActivity target) {
    // When the intent yields a null parser, no fields are injected into this activity.
    ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * This builder is started with no required values, because this screen's helper takes no
   * parameters. Anything it needs must be set on the returned builder by the caller.
   */
  public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
    return ScheduleSelectActivityBundler.build();
  }

  public static Bundle saveState(ScheduleSelectActivity target, Bundle state) {
    return ScheduleSelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleSelectActivity target, Bundle state) {
    ScheduleSelectActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowCompleteFilterContainerFragment target) {
    WorkFlowCompleteFilterContainerFragmentBundler.Parser parser = WorkFlowCompleteFilterContainerFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorkFlowCompleteFilterContainerFragmentBundler.Builder workFlowCompleteFilterContainerFragment(
      int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    // mFilterType is an int and mWorkFlowFilter an object. Both are set in a single chain, so the
    // filter object travels together with its type.
    return WorkFlowCompleteFilterContainerFragmentBundler.build().mFilterType(mFilterType).mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    return WorkFlowCompleteFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    WorkFlowCompleteFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordHistroyListFragment target) {
    WorkSheetRecordHistroyListFragmentBundler.Parser parser = WorkSheetRecordHistroyListFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorkSheetRecordHistroyListFragmentBundler.Builder workSheetRecordHistroyListFragment(
      Class mClass, String mId) {
    // mClass and mId are set together. The history list fragment receives both from a single
    // builder call.
    return WorkSheetRecordHistroyListFragmentBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(WorkSheetRecordHistroyListFragment target, Bundle state) {
    return WorkSheetRecordHistroyListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRecordHistroyListFragment target, Bundle state) {
    WorkSheetRecordHistroyListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetReportDateRangeActivity target) {
    // A null parser here leaves mWorkSheetReport unset on the activity.
    SelectWorkSheetReportDateRangeActivityBundler.Parser parser = SelectWorkSheetReportDateRangeActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static SelectWorkSheetReportDateRangeActivityBundler.Builder selectWorkSheetReportDateRangeActivity(
      WorkSheetReport mWorkSheetReport) {
    // The report object is the only value set for this screen.
    return SelectWorkSheetReportDateRangeActivityBundler.build().mWorkSheetReport(mWorkSheetReport);
  }

  public static Bundle saveState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
    return SelectWorkSheetReportDateRangeActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
    SelectWorkSheetReportDateRangeActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordBatchOperationActivity target) {
    // A null parser leaves every one of the twelve batch-operation fields at its default. The
    // activity should not assume the filter or permissions list is present.
    WorksheetRecordBatchOperationActivityBundler.Parser parser = WorksheetRecordBatchOperationActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * The parameter order here is the calling contract. Several adjacent parameters share a type,
   * such as the String ids and the two booleans, so a swapped argument still compiles.
   */
  public static WorksheetRecordBatchOperationActivityBundler.Builder worksheetRecordBatchOperationActivity(
      String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mGetType,
      String mAppId, String mViewId, WorksheetTemplateEntity mTemplateEntity,
      WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions,
      boolean mCanEdit, boolean mCanRemove) {
    // All twelve values are set on the builder in one chain, so every one of them lands in the
    // built arguments even when passed as null or false. Adding a field to this screen means
    // adding a parameter here as well, or callers cannot supply it through this helper.
    return WorksheetRecordBatchOperationActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mFilter(mFilter).mGetType(mGetType).mAppId(mAppId).mViewId(mViewId).mTemplateEntity(mTemplateEntity).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mCanEdit(mCanEdit).mCanRemove(mCanRemove);
  }

  public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    return WorksheetRecordBatchOperationActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    WorksheetRecordBatchOperationActivityBundler.restoreState(target, state);
  }

  public static void inject(NewWorkFlowToDoPagerActivity target) {
    // mWorkFlowUnreadCount stays at its default when the parser reports null.
    NewWorkFlowToDoPagerActivityBundler.Parser parser = NewWorkFlowToDoPagerActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static NewWorkFlowToDoPagerActivityBundler.Builder newWorkFlowToDoPagerActivity(
      WorkFlowUnreadCount mWorkFlowUnreadCount) {
    // The unread count object is passed through as given, so it is not replaced when null.
    return NewWorkFlowToDoPagerActivityBundler.build().mWorkFlowUnreadCount(mWorkFlowUnreadCount);
  }

  public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle state) {
    return NewWorkFlowToDoPagerActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle state) {
    NewWorkFlowToDoPagerActivityBundler.restoreState(target, state);
  }

  public static void inject(AddressBookSearchFragment target) {
    AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType) {
    // mSelectType is an int passed straight through without validation.
    return AddressBookSearchFragmentBundler.build().mSelectType(mSelectType);
  }

  public static Bundle saveState(AddressBookSearchFragment target, Bundle state) {
    return AddressBookSearchFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AddressBookSearchFragment target, Bundle state) {
    AddressBookSearchFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleCategorySelectActivity target) {
    ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * Like the other parameterless helpers, this returns a bare builder. Its inject can still copy
   * fields from the intent if the caller set them on that builder.
   */
  public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity() {
    return ScheduleCategorySelectActivityBundler.build();
  }

  public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
    return ScheduleCategorySelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
    ScheduleCategorySelectActivityBundler.restoreState(target, state);
  }

  public static void inject(CreateTemplateProjectActivity target) {
    // mProjectTemplate stays at its default when the parser reports null.
    CreateTemplateProjectActivityBundler.Parser parser = CreateTemplateProjectActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static CreateTemplateProjectActivityBundler.Builder createTemplateProjectActivity(
      ProjectTemplate mProjectTemplate) {
    // The template object is passed through unchanged.
    return CreateTemplateProjectActivityBundler.build().mProjectTemplate(mProjectTemplate);
  }

  public static Bundle saveState(CreateTemplateProjectActivity target, Bundle state) {
    return CreateTemplateProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateTemplateProjectActivity target, Bundle state) {
    CreateTemplateProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(InviteOtherActivity target) {
    InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * The builder is returned empty, so any extras this activity reads must come from setters called
   * on it afterward.
   */
  public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
    return InviteOtherActivityBundler.build();
  }

  public static Bundle saveState(InviteOtherActivity target, Bundle state) {
    return InviteOtherActivityBundler.saveState(target, state);
  }

  public static void restoreState(InviteOtherActivity target, Bundle state) {
    InviteOtherActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetSunRowFullActivity target) {
    // When the parser reports null, both flags keep their field defaults and the string ids stay
    // unset.
    WorkSheetSunRowFullActivityBundler.Parser parser = WorkSheetSunRowFullActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(Class mClass,
      String mEventBusId, String mControlId, String mAppId, String mWorkSheetId, boolean isAddRecord,
      String mEntityName, boolean mHasPermissionEdit) {
    // isAddRecord is the only key in this chain without the m prefix. The setter name must match
    // the builder's method exactly, so renaming the parameter alone does not change the key it is
    // stored under.
    return WorkSheetSunRowFullActivityBundler.build().mClass(mClass).mEventBusId(mEventBusId).mControlId(mControlId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).isAddRecord(isAddRecord).mEntityName(mEntityName).mHasPermissionEdit(mHasPermissionEdit);
  }

  public static Bundle saveState(WorkSheetSunRowFullActivity target, Bundle state) {
    return WorkSheetSunRowFullActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetSunRowFullActivity target, Bundle state) {
    WorkSheetSunRowFullActivityBundler.restoreState(target, state);
  }

  public static void inject(QRCodeScannerActivity target) {
    QRCodeScannerActivityBundler.Parser parser = QRCodeScannerActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * The builder is returned empty, just like the other parameterless helpers in this class.
   */
  public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
    return QRCodeScannerActivityBundler.build();
  }

  public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
    return QRCodeScannerActivityBundler.saveState(target, state);
  }

  public static void restoreState(QRCodeScannerActivity target, Bundle state) {
    QRCodeScannerActivityBundler.restoreState(target, state);
  }
}
