/*
 * Declares the Dagger graph that fills in dependencies for the worksheet screens and fragments,
 * plus a few widget classes. A caller builds one component instance from an existing
 * ApplicationComponent, then passes a screen to the matching inject overload. Dagger's generated
 * implementation then writes that screen's @Inject fields and methods from bindings in
 * WorkSheetModule, ViewDataModule and whatever ApplicationComponent exposes. Objects bound with
 * the PerActivity scope are held by the component instance, so targets injected through the same
 * instance share them, while a freshly built component starts with new ones.
 */
package com.lorbedor.presentation.ui.worksheet.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;

import dagger.Component;

/**
 * Dagger generates an implementation named DaggerWorkSheetComponent, and its builder must receive
 * the ApplicationComponent instance before build(), or build() throws. Only types that
 * ApplicationComponent exposes through its own provision methods are visible here. Anything it
 * binds only internally cannot be requested by these modules or the injected classes, and such a
 * missing binding is reported when compiling, not at run time.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {WorkSheetModule.class, ViewDataModule.class})
public interface WorkSheetComponent {

    // Each inject method is a members-injection method: the argument is left as constructed and
    // only its @Inject members are assigned. Until this call returns, those fields are still null
    // and must not be read.
    void inject(AddFieldActivity activity);

    void inject(AddWorkSheetActivity activity);

    void inject(AddWorkSheetViewActivity activity);

    void inject(CommentReplyDialogActivity activity);

    // This widget activity lives outside the worksheet package yet draws on the same graph, so any
    // binding it needs must come from the two modules listed above or from ApplicationComponent.
    void inject(WidgetCustomBtnClickHandleActivity activity);

    void inject(CopyTemplateSelectActivity activity);

    void inject(CopyWorkSheetActivity activity);

    // Dagger picks the overload by the static type of the argument. A subclass passed here would
    // get only the @Inject members declared in WorkSheetDetailActivity and its supertypes, not
    // those it adds itself, so a concrete screen needs its own overload to have its own members
    // filled.
    void inject(WorkSheetDetailActivity activity);

    void inject(NewWorkSheetViewTabActivity activity);

    void inject(EditSheetFieldActivity activity);

    void inject(EditWorkSheetPhoneControlActivity activity);

    void inject(WorksheetRecycleBinActivity activity);

    void inject(WorkSheetSettingActivity activity);

    void inject(WorkSheetViewsListActivity activity);

    void inject(WorkSheetCustomFilterActivity activity);

    void inject(SelectWorkSheetRowOwnerActivity activity);

    void inject(WorkSheetRowOwnerActivity activity);

    void inject(CreateEmptyWorksheetActivity activity);

    void inject(SelectRowPrintExportModelActivity activity);

    void inject(SelectWorkSheetStageViewFiledActivity activity);

    void inject(WorkSheetPublicShareActivity activity);

    void inject(WorksheetRecordShareActivity activity);

    void inject(WorksheetShareActivity activity);

    void inject(EditMemberPermissionFirstActivity activity);

    void inject(EditMemberPermissionSecondActivity activity);

    void inject(EditMemberPermissionThirdActivity activity);

    void inject(SelectRelevanceRowActivity activity);

    void inject(WorkSheetRowLogActivity activity);

    void inject(WorkSheetControlMembersListActivity activity);

    void inject(WorkSheetMembersActivity activity);

    void inject(WorkSheetAdminsActivity activity);

    void inject(WorkSheetNoticeMembersActivity activity);

    void inject(WorkSheetRowErrorActivity workSheetRowErrorActivity);

    // Fragments are injected the same way as activities. Injecting the host activity does not
    // touch its fragments, so a fragment must call its own overload even when the host was already
    // injected.
    void inject(WorksheetListFragment worksheetListFragment);

    // If this fragment and its host are injected through one component instance, both receive the
    // same PerActivity-scoped objects. Injecting them through two separately built components
    // gives each one its own copies of those objects.
    void inject(NewWorkSheetViewRecordListFragment fragment);

    void inject(WorkSheetRelevanceRowListFragment fragment);

    void inject(WorkSheetRelevanceRowListActivity activity);

    void inject(WorkSheetRowCommentFragment fragment);

    void inject(WorkSheetRelevanceRowSearchActivity activity);

    void inject(WorkSheetLogFragment workSheetLogFragment);

    void inject(WorkSheetReportListFragment workSheetReportListFragment);

    void inject(CustomPageFragment customPageFragment);

    void inject(WorkSheetTableViewFullActivity workSheetTableViewFullActivity);

    void inject(WorkSheetGradeViewRecordListFullScreenActivity workSheetGradeViewRecordListFullScreenActivity);

    void inject(WorksheetRecordBatchOperationActivity worksheetRecordBatchOperationActivity);

    void inject(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity);

    void inject(NewSelectDepartmentFragment newSelectDepartmentFragment);

    void inject(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment);

    // A dialog fragment is handled like any other fragment here. When it is recreated after a
    // configuration change, the new instance starts with empty injected fields, and inject has to
    // run again on it.
    void inject(MultipleLevelControlSelectDialogFragment multipleLevelControlSelectDialogFragment);

    void inject(WorksheetRecordSearchActivity worksheetRecordSearchActivity);

    void inject(AddWorksheetFragment addWorksheetFragment);

    void inject(WorkSheetStageViewRecordFullScreenActivity workSheetStageViewRecordFullScreenActivity);

    void inject(SelectDepartmentFragment selectDepartmentFragment);

    void inject(SelectJobFragment selectJobFragment);

    void inject(SelectCompanyFragment selectCompanyFragment);

    // Adding a screen means adding an overload here and calling it from that screen. Dagger checks
    // while compiling that every @Inject member of the new type has a binding, so a missing one
    // fails the build instead of crashing at run time.
    void inject(OCRScanResultListActivity activity);

    void inject(SelectWorkSheetOptionFragment selectWorkSheetOptionFragment);

    void inject(SelectCalendarViewColorFiledActivity selectCalendarViewColorFiledActivity);

    void inject(WorkSheetReportDetailActivity activity);

    void inject(WorkSheetRecordHistoryListActivity activity);

    void inject(SelectableFieldFragment selectableFieldFragment);

    void inject(ClipBoardStringSplitActivity activity);

    void inject(WorkSheetReportDetailViewPagerActivity activity);

    void inject(CustomPageReportListViewPagerActivity activity);

    void inject(WidgetSelectAppFragment fragment);

    void inject(MultipleLevelSelectDatasFragment fragment);

    void inject(WorkSheetSunRowFullActivity activity);

    void inject(WorkSheetStageViewRecordListFragment fragment);

    void inject(WorkSheetBtnListActivity activity);

    void inject(WorkSheetFileFragment workSheetFileFragment);

    void inject(WorkSheetRecordFileFragment workSheetRecordFileFragment);

    void inject(WorkSheetGradeViewRecordListFragment workSheetGradeViewRecordListFragment);

    void inject(WorkSheetReportDetailFragment workSheetReportDetailFragment);

    /************日历视图创建，从而支持不同类型日历子视图***********************/
    void inject(WorkSheetCalendarViewContainerFragment fragment);

    // The day, month and scheduling fragments each get their own overload next to the container
    // fragment. Injecting the container does not reach these child fragments, so each child must
    // call inject itself.
    void inject(WorkSheetCalendarDayViewFragment fragment);

    void inject(WorkSheetCalendarMonthViewFragment fragment);

    void inject(WorkSheetCalendarSchedulingFragment fragment);

    void inject(WorkSheetRecordDetailFragment workSheetRecordDetailFragment);

    void inject(WorkSheetRecordDetailTabFragment workSheetRecordDetailTabFragment);

    void inject(WorkSheetCommentFragment workSheetCommentFragment);

    // Removing an overload while its class still calls it breaks compilation of that class. Adding
    // or removing an @Inject field in an injected class needs no change here, because the
    // generated injector is rebuilt from the class each time.
    void inject(WorkSheetRecordHistroyListFragment workSheetRecordHistroyListFragment);

}
