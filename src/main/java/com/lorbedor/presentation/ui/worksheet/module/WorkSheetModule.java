/*
 * Supplies Dagger with the presenters for the worksheet screens and two widget screens. Each
 * @Provides method is keyed by a presenter interface and receives, as parameters resolved from the
 * component graph, the view-data objects its constructor needs. It then returns a new concrete
 * presenter built from them. No method here provides a view-data type, so each parameter type must
 * be bound elsewhere in whichever component installs this module. Every binding is marked
 * @PerActivity, so that component must carry the same scope. Within one component instance Dagger
 * then reuses one presenter per interface instead of calling the method again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.WorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.ClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.EditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.OCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.ShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetFileRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetErrorPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetNoticeMemberPresenter;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;
import com.lorbedor.widget.presenter.WidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.WidgetSelectAppPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The class keeps no fields and has an implicit no-argument constructor. Dagger can therefore
 * create the module instance itself when a component builder is not handed one.
 */
@Module
public class WorkSheetModule {
    /**
     * Arguments are passed in the order the presenter constructor declares them: company view data
     * first, then worksheet view data.
     */
    @Provides
    @PerActivity
    IWorksheetListPresenter provideWorksheetListPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        // Dagger runs this body only the first time IWorksheetListPresenter is requested within a
        // component instance. Later injections receive the same object, so any state the presenter
        // keeps lives as long as that component.
        return new WorksheetListPresenter(companyViewData, worksheetViewData);
    }

    /**
     * Needs the same pair of view-data types as the list presenter. The key is a distinct
     * interface, so the two bindings never clash.
     */
    @Provides
    @PerActivity
    ICreateEmptyWorkSheetPresenter provideCreateEmptyWorkSheetPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        return new CreateEmptyWorkSheetPresenter(companyViewData, worksheetViewData);
    }

    /**
     * Built from the worksheet view data alone. No company, workflow or other view data reaches
     * this presenter through injection.
     */
    @Provides
    @PerActivity
    IWorkSheetDetailPresenter provideWorkSheetDetailPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetDetailPresenter(worksheetViewData);
    }

    /**
     * The "provider" prefix on this and later method names has no effect on resolution. Dagger
     * matches a binding by its return type, not by the method's name.
     */
    @Provides
    @PerActivity
    IWorksheetRecordListPresenter providerWorksheetRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new WorksheetRecordListPresenter(worksheetViewData, workflowViewData);
    }

    @Provides
    @PerActivity
    ICopyWorkSheetPresenter providerCopyWorkSheetPresenter(WorksheetViewData worksheetViewData) {
        return new CopyWorkSheetPresenter(worksheetViewData);
    }

    /**
     * Record detail pairs worksheet view data with knowledge view data. The fragment-level
     * presenter below takes both as well, plus six more.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordDetailPresenter providerWorkSheetRecordDetailPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData) {
        return new WorkSheetRecordDetailPresenter(worksheetViewData, knowledgeViewData);
    }

    /**
     * The widest binding in the module needs eight view-data types. Dagger must resolve each of
     * them, for example PassportViewData and ContactViewData, before this presenter can be built.
     * A missing binding for any one of them fails component generation at compile time, not at
     * injection.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordDetailFragmentPresenter providerWorkSheetRecordDetailFragmentPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData, DiscussionViewData discussionViewData, APKViewData apkViewData, CompanyViewData companyViewData, WorkflowViewData workflowViewData, PassportViewData passportViewData, ContactViewData contactViewData) {
        // Arguments follow the constructor's parameter list one for one. Reordering them here has
        // to match a reordering of that constructor.
        return new WorkSheetRecordDetailFragmentPresenter(worksheetViewData, knowledgeViewData, discussionViewData, apkViewData, companyViewData, workflowViewData, passportViewData, contactViewData);
    }

    /**
     * Worksheet, task and discussion view data form the trio also used for the file, record file
     * and row presenters below.
     */
    @Provides
    @PerActivity
    IWorkSheetCommentPresenter providerWorkSheetCommentPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetCommentPresenter(worksheetViewData, taskViewData, discussionViewData);
    }

    @Provides
    @PerActivity
    IWorksheetRecycleBinPresenter providerRecycleBinPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetRecycleBinPresenter(worksheetViewData);
    }

    @Provides
    @PerActivity
    IWorksheetBatchPresenter providerBatchPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetBatchPresenter(worksheetViewData);
    }

    /**
     * One of the few bindings that takes no worksheet view data: selecting a company is served by
     * company view data alone.
     */
    @Provides
    @PerActivity
    ISelectCompanyPresenter providerSelectCompanyPresenter(CompanyViewData companyViewData) {
        return new SelectCompanyPresenter(companyViewData);
    }

    /**
     * Department selection combines company view data with contact view data.
     */
    @Provides
    @PerActivity
    ISelectDepartmentPresenter providerSelectDepartmentPresenter(CompanyViewData companyViewData, ContactViewData contactViewData) {
        return new SelectDepartmentPresenter(companyViewData, contactViewData);
    }

    @Provides
    @PerActivity
    IEditFiledPresenter providerEditFiledPresenter(WorksheetViewData data) {
        return new EditFiledPresenter(data);
    }

    /**
     * Same three view-data types as the comment presenter, passed in the same worksheet, task,
     * discussion order.
     */
    @Provides
    @PerActivity
    IWorkSheetFilePresenter providerWorkSheetFilePresenter(WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetFilePresenter(data, taskViewData, discussionViewData);
    }

    /**
     * The interface key is IWorkSheetRecordFilePresenter while the object built is
     * WorkSheetFileRecordPresenter. Consumers must inject the interface, since no binding is keyed
     * by that concrete class in this module.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordFilePresenter providerWorkSheetRecordFilePresenter(WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetFileRecordPresenter(data, taskViewData, discussionViewData);
    }

    /**
     * Row presenter, again fed the worksheet, task and discussion trio.
     */
    @Provides
    @PerActivity
    IWorkSheetRowPresenter providerWorkSheetRowPresenter(WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetRowPresenter(data, taskViewData, discussionViewData);
    }

    /**
     * Comes from the impl.role package. It is the only role presenter that also takes task view
     * data; the admins and notice-member presenters below take worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetMembersPresenter providerWorkSheetMemberPresenter(WorksheetViewData data, TaskViewData taskViewData) {
        return new WorkSheetMembersPresenter(data, taskViewData);
    }

    /**
     * The log presenter pairs worksheet view data with task view data.
     */
    @Provides
    @PerActivity
    IWorkSheetLogPresenter providerWorkSheetLogPresenter(WorksheetViewData data, TaskViewData taskViewData) {
        return new WorkSheetLogPresenter(data, taskViewData);
    }

    /**
     * Adding a worksheet at activity level is keyed by IAddWorksheetPresenter.
     */
    @Provides
    @PerActivity
    IAddWorksheetPresenter providerAddWorksheetPresenter(WorksheetViewData data) {
        return new AddWorksheetPresenter(data);
    }

    /**
     * The fragment-level add presenter has its own interface, IAddWorksheetFragmentPresenter. That
     * lets it coexist with the binding above even though both take only worksheet view data.
     */
    @Provides
    @PerActivity
    IAddWorksheetFragmentPresenter providerAddWorksheetPresenter2(WorksheetViewData data) {
        return new AddWorksheetFragmentPresenter(data);
    }

    /**
     * Share settings are wired from worksheet view data only.
     */
    @Provides
    @PerActivity
    IShareSettingPresenter providerSharePresenter(WorksheetViewData data) {
        return new ShareSettingPresenter(data);
    }

    /**
     * Member permission handling receives the worksheet view data only.
     */
    @Provides
    @PerActivity
    IWorksheetMemberPermissionPresenter providerMemberPermissionPresenter(WorksheetViewData data) {
        return new WorksheetMemberPermissionPresenter(data);
    }

    /**
     * A role-package presenter for notice members, built from worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetNoticeMemberPresenter providerWorkSheetNoticeMemberPresenter(WorksheetViewData data) {
        return new WorkSheetNoticeMemberPresenter(data);
    }

    /**
     * A role-package presenter for admins, built from worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetAdminsPresenter providerWorkSheetAdminsPresenter(WorksheetViewData data) {
        return new WorkSheetAdminsPresenter(data);
    }

    /**
     * Picking a row owner uses worksheet view data only.
     */
    @Provides
    @PerActivity
    ISelectWorkSheetRowOwnerPresenter providerSelectWorkSheetRowOwnerPresenter(WorksheetViewData data) {
        return new SelectWorkSheetRowOwnerPresenter(data);
    }

    /**
     * The worksheet error presenter takes only the worksheet view data.
     */
    @Provides
    @PerActivity
    IWorksheetErrorPresenter providerWorksheetErrorPresenter(WorksheetViewData data) {
        return new WorksheetErrorPresenter(data);
    }

    /**
     * Relevance row selection is the first binding to combine worksheet view data with APK view
     * data. Tab, setting, button list, widget app and record tab presenters also take APK view
     * data.
     */
    @Provides
    @PerActivity
    ISelectRelevanceRowPresenter provideSelectRelevanceRowPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new SelectRelevanceRowPresenter(data, apkViewData);
    }

    /**
     * The report list and the report detail bindings that follow each take only the worksheet view
     * data.
     */
    @Provides
    @PerActivity
    IWorkSheetReportListPresenter provideWorkSheetReportListPresenter(WorksheetViewData data) {
        return new WorkSheetReportListPresenter(data);
    }

    @Provides
    @PerActivity
    IWorkSheetReportDetailPresenter provideIWorkSheetReportDetailPresenter(WorksheetViewData data) {
        return new WorkSheetReportDetailPresenter(data);
    }

    /**
     * The custom filter presenter is fed only the worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetCustomFilterPresenter provideWorkSheetCustomFilterPresenter(WorksheetViewData data) {
        return new WorkSheetCustomFilterPresenter(data);
    }

    /**
     * Row list fragment: worksheet view data plus workflow view data, matching the record list
     * binding earlier.
     */
    @Provides
    @PerActivity
    IWorkSheetRowListFragmentPresenter provideIWorkSheetRowListFragmentPresenter(WorksheetViewData data, WorkflowViewData workflowViewData) {
        return new WorkSheetRowListFragmentPresenter(data, workflowViewData);
    }

    /**
     * The new view tab presenter takes worksheet and APK view data.
     */
    @Provides
    @PerActivity
    INewWorkSheetViewTabPresenter provideINewWorkSheetViewTabPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new NewWorkSheetViewTabPresenter(data, apkViewData);
    }

    /**
     * Three dependencies in constructor order: worksheet, then workflow, then company view data.
     */
    @Provides
    @PerActivity
    INewWorkSheetViewRecordListPresenter provideINewWorkSheetViewRecordListPresenter(WorksheetViewData data, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        return new NewWorkSheetViewRecordListPresenter(data, workflowViewData, companyViewData);
    }

    /**
     * Settings take worksheet, APK and company view data. The company parameter is named viewData,
     * which again has no bearing on how Dagger fills it.
     */
    @Provides
    @PerActivity
    IWorkSheetSettingPresenter provideIWorkSheetSettingPresenter(WorksheetViewData data, APKViewData apkViewData, CompanyViewData viewData) {
        return new WorkSheetSettingPresenter(data, apkViewData, viewData);
    }

    @Provides
    @PerActivity
    IWorkSheetViewsPresenter provideIWorkSheetViewsPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new WorkSheetViewsPresenter(data);
    }

    /**
     * Adding a view to a worksheet requires the worksheet view data only.
     */
    @Provides
    @PerActivity
    IAddWorkSheetViewPresenter provideIAddWorkSheetViewPresenter(WorksheetViewData data) {
        return new AddWorkSheetViewPresenter(data);
    }

    /**
     * The batch operation value presenter for rows takes the worksheet view data only.
     */
    @Provides
    @PerActivity
    IWorkSheetRowBatchOperationValuePresenter provideIWorkSheetRowBatchOperationValuePresenter(WorksheetViewData data) {
        return new WorkSheetRowBatchOperationValuePresenter(data);
    }

    /**
     * The stage-view field selection, record list and full-screen bindings, this one and the next
     * two, each take only the worksheet view data.
     */
    @Provides
    @PerActivity
    ISelectWorkSheetStageViewFiledPresenter provideSelectWorkSheetStageViewFiledPresenter(WorksheetViewData data) {
        return new SelectWorkSheetStageViewFiledPresenter(data);
    }

    @Provides
    @PerActivity
    IWorkSheetStageViewRecordListPresenter provideIWorkSheetStageViewRecordListPresenter(WorksheetViewData data) {
        return new WorkSheetStageViewRecordListPresenter(data);
    }

    @Provides
    @PerActivity
    IWorkSheetStageViewRecordFullScreenPresenter provideIWorkSheetStageViewRecordFullScreenPresenter(WorksheetViewData data) {
        return new WorkSheetStageViewRecordFullScreenPresenter(data);
    }

    /**
     * The clipboard string split presenter is built from the worksheet view data only.
     */
    @Provides
    @PerActivity
    IClipBoardStringSplitPresenter provideIClipBoardStringSplitPresenter(WorksheetViewData data) {
        return new ClipBoardStringSplitPresenter(data);
    }

    /**
     * Grade view record list takes worksheet and workflow view data, the same pair as the row list
     * fragment.
     */
    @Provides
    @PerActivity
    IWorkSheetGradeViewRecordListPresenter provideIWorkSheetGradeViewRecordListPresenter(WorksheetViewData data, WorkflowViewData workflowViewData) {
        return new WorkSheetGradeViewRecordListPresenter(data, workflowViewData);
    }

    /**
     * A separate interface from the report detail binding above, so both presenters can be
     * injected in the same component without a duplicate-binding error.
     */
    @Provides
    @PerActivity
    IWorkSheetReportDetailViewPagerPresenter provideIWorkSheetReportDetailViewPagerPresenter(WorksheetViewData data) {
        return new WorkSheetReportDetailViewPagerPresenter(data);
    }

    /**
     * Four dependencies in this order: worksheet, APK, workflow and company view data. It ties
     * with the custom page binding for the most types after the record detail fragment.
     */
    @Provides
    @PerActivity
    IWorkSheetBtnListPresenter provideWorkSheetBtnListPresenter(WorksheetViewData data, APKViewData apkViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        return new WorkSheetBtnListPresenter(data, apkViewData, workflowViewData, companyViewData);
    }

    /**
     * The public worksheet presenter needs only the worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetPublicPresenter provideIWorkSheetPublicPresenter(WorksheetViewData data) {
        return new WorkSheetPublicPresenter(data);
    }

    @Provides
    @PerActivity
    ICustomPagePresenter provideCustomPagePresenter(WorksheetViewData data, WorkflowViewData workflowViewData, KnowledgeViewData knowledgeViewData, APKViewData apkViewData) {
        return new CustomPagePresenter(data, workflowViewData, knowledgeViewData, apkViewData, apkViewData);
    }

    /**
     * OCR scan results are wired from worksheet view data alone.
     */
    @Provides
    @PerActivity
    IOCRScanResultListPresenter provideOCRScanResultListPresenter(WorksheetViewData data) {
        return new OCRScanResultListPresenter(data);
    }

    /**
     * Like company selection, job selection depends solely on company view data. The parameter is
     * named data here but is of CompanyViewData type, not WorksheetViewData.
     */
    @Provides
    @PerActivity
    ISelectJobPresenter provideISelectJobPresenterr(CompanyViewData data) {
        return new SelectJobPresenter(data);
    }

    /**
     * Relevance search takes only the worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetRelevanceSearchPresenter provideIWorkSheetRelevanceSearchPresenter(WorksheetViewData data) {
        return new WorkSheetRelevanceSearchPresenter(data);
    }

    /**
     * The multi-level data selection presenter and the dialog presenter after it are both keyed by
     * their own interfaces and built from worksheet view data.
     */
    @Provides
    @PerActivity
    IMultipleLevelSelectDatasPresenter provideIMultipleLevelSelectDatasPresenter(WorksheetViewData data) {
        return new MultipleLevelSelectDatasPresenter(data);
    }

    @Provides
    @PerActivity
    IMultipleLevelControlSelectDialogPresenter provideIMultipleLevelControlSelectDialogPresenter(WorksheetViewData data) {
        return new MultipleLevelControlSelectDialogPresenter(data);
    }

    /**
     * The only binding in this module that needs PostViewData. It also takes worksheet, discussion
     * and task view data, in that order.
     */
    @Provides
    @PerActivity
    ICommentReplyDialogPresenter provideICommentReplyDialogPresenter(WorksheetViewData data, DiscussionViewData discussionViewData, TaskViewData taskViewData, PostViewData postViewData) {
        return new CommentReplyDialogPresenter(data, discussionViewData, taskViewData, postViewData);
    }

    /**
     * Print and export model selection for a row takes the worksheet view data only.
     */
    @Provides
    @PerActivity
    ISelectRowPrintExportModelPresenter provideISelectRowPrintExportModelPresenter(WorksheetViewData data) {
        return new SelectRowPrintExportModelPresenter(data);
    }

    /**
     * The full-table presenter is built from the worksheet view data only.
     */
    @Provides
    @PerActivity
    IWorkSheetTableFullPresenter provideIWorkSheetTableFullPresenter(WorksheetViewData data) {
        return new WorkSheetTableFullPresenter(data);
    }

    @Provides
    @PerActivity
    IWorkSheetSunRowFullPresenter provideIWorkSheetSunRowFullPresenter(WorksheetViewData data) {
        return new WorkSheetSunRowFullPresenter(data);
    }

    /**
     * The two widget presenters come from com.lorbedor.widget.presenter but are scoped like the
     * worksheet ones. Any component that injects them must include this module.
     */
    @Provides
    @PerActivity
    IWidgetSelectAppPresenter provideIWidgetSelectAppPresenter(WorksheetViewData data, APKViewData apkViewData) {
        // The widget app selector receives worksheet view data and APK view data.
        return new WidgetSelectAppPresenter(data, apkViewData);
    }

    @Provides
    @PerActivity
    IWidgetCustomBtnClickPresenter provideIWidgetCustomBtnClickPresenter(WorksheetViewData data) {
        // The widget custom button presenter takes only the worksheet view data.
        return new WidgetCustomBtnClickPresenter(data);
    }

    /**
     * The calendar-related bindings, this one and the three after it, each take the worksheet view
     * data and nothing else.
     */
    @Provides
    @PerActivity
    ISelectCalendarViewColorFiledPresenter provideISelectCalendarViewColorFiledPresenter(WorksheetViewData data) {
        return new SelectCalendarViewColorFiledPresenter(data);
    }

    @Provides
    @PerActivity
    IWorkSheetCalendarViewPresenter provideIWorkSheetCalendarViewPresenter(WorksheetViewData data) {
        return new WorkSheetCalendarViewPresenter(data);
    }

    @Provides
    @PerActivity
    IWorkSheetCalendarSchedulingPresenter provideIWorkSheetCalendarSchedulingPresenter(WorksheetViewData data) {
        return new WorkSheetCalendarSchedulingPresenter(data);
    }


    /**
     * The container presenter for calendar views is keyed by its own interface, apart from the
     * calendar view presenter above.
     */
    @Provides
    @PerActivity
    IWorkSheetCalendarViewContainerPresenter provideIWorkSheetCalendarViewContainerPresenter(WorksheetViewData data) {
        return new WorkSheetCalendarViewContainerPresenter(data);
    }

    /**
     * Option selection for a worksheet takes only the worksheet view data.
     */
    @Provides
    @PerActivity
    ISelectWorkSheetOptionPresenter provideISelectWorkSheetOptionPresenter(WorksheetViewData data) {
        return new SelectWorkSheetOptionPresenter(data);
    }

    /**
     * The last binding: the record tab presenter takes worksheet, APK and discussion view data, in
     * that order.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordTabPresenter provideIWorkSheetRecordTabPresenter(WorksheetViewData data, APKViewData apkViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetRecordTabPresenter(data, apkViewData, discussionViewData);
    }


}
