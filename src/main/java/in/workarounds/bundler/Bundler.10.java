package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivityBundler;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;

import java.util.ArrayList;

// Static helpers that build, inject, save and restore state for activities and fragments
// by delegating to their generated bundler classes.
public class Bundler {

    public static Bundle saveState(CompanyCheckPendingListActivity input, Bundle outState) {
        return CompanyCheckPendingListActivityBundler.saveState(input, outState);
    }

    public static void restoreState(CompanyCheckPendingListActivity output, Bundle savedInstanceState) {
        CompanyCheckPendingListActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetGradeViewRecordListFullScreenActivity output) {
        // Activities read their extras from the launching Intent, so this only sees values put
        // there by the matching builder. If the Intent has no extras, the parser reports null and
        // every field keeps its declared default.
        WorkSheetGradeViewRecordListFullScreenActivityBundler.Parser parser = WorkSheetGradeViewRecordListFullScreenActivityBundler.parse(output.getIntent());
        // The isNull guard makes injection a no-op instead of overwriting fields when nothing was
        // passed. This matters for screens opened without the builder, such as a plain Intent or a
        // system relaunch.
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Each factory returns an unfinished builder rather than an Intent or a fragment. The caller
     * still has to finish it, for example by starting the activity or creating the fragment,
     * before anything is delivered.
     */
    public static WorkSheetGradeViewRecordListFullScreenActivityBundler.Builder workSheetGradeViewRecordListFullScreenActivity(
            String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
            ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView,
            float scale, float preScale, boolean mIsAppLock, boolean mIsExpire) {
        // The setter order mirrors the parameter list. Adding a field means adding both a
        // parameter and a setter here, or the new value never reaches the builder.
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .scale(scale)
                .preScale(preScale)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    /**
     * Overloads are chosen by the static type of the argument at compile time. A reference typed
     * as a superclass will not reach this method, so callers must pass the concrete screen type.
     */
    public static Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity input, Bundle outState) {
        // The bundle returned is whatever the delegate returns, and callers should use that value
        // rather than assume outState was filled in place.
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.saveState(input, outState);
    }

    /**
     * Restoring writes saved values back into the instance's fields. It should run after inject so
     * that saved state, not the original launch extras, wins after a recreation.
     */
    public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity output, Bundle savedInstanceState) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SearchActivity output) {
        SearchActivityBundler.Parser parser = SearchActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mType is an int with no range check here. Any value is stored as given, and meaning is left
     * to the screen.
     */
    public static SearchActivityBundler.Builder searchActivity(int mType) {
        return SearchActivityBundler.build().mType(mType);
    }

    public static Bundle saveState(SearchActivity input, Bundle outState) {
        return SearchActivityBundler.saveState(input, outState);
    }

    public static void restoreState(SearchActivity output, Bundle savedInstanceState) {
        SearchActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(H5FilePreviewActivity output) {
        H5FilePreviewActivityBundler.Parser parser = H5FilePreviewActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mFrom is likewise an unchecked int that is passed straight through.
     */
    public static H5FilePreviewActivityBundler.Builder h5FilePreviewActivity(int mFrom) {
        return H5FilePreviewActivityBundler.build().mFrom(mFrom);
    }

    public static Bundle saveState(H5FilePreviewActivity input, Bundle outState) {
        return H5FilePreviewActivityBundler.saveState(input, outState);
    }

    public static void restoreState(H5FilePreviewActivity output, Bundle savedInstanceState) {
        H5FilePreviewActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorksheetTimeFiledFragment output) {
        // Fragments read their extras from getArguments rather than an Intent. Arguments must be
        // set on the fragment before this runs, or the parser reports null and nothing is
        // injected.
        WorksheetTimeFiledFragmentBundler.Parser parser = WorksheetTimeFiledFragmentBundler.parse(output.getArguments());
        // The same guard as the activity case applies. A fragment created with no arguments keeps
        // its field defaults.
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mClass is a raw Class, so any class literal is accepted without a type check.
     */
    public static WorksheetTimeFiledFragmentBundler.Builder worksheetTimeFiledFragment(
            Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetTimeFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetTimeFiledFragment input, Bundle outState) {
        return WorksheetTimeFiledFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(WorksheetTimeFiledFragment output, Bundle savedInstanceState) {
        WorksheetTimeFiledFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(RichTextEditorActivity output) {
        RichTextEditorActivityBundler.Parser parser = RichTextEditorActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    public static RichTextEditorActivityBundler.Builder richTextEditorActivity(
            Class mClass, String mId, boolean mCanEdit) {
        return RichTextEditorActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichTextEditorActivity input, Bundle outState) {
        return RichTextEditorActivityBundler.saveState(input, outState);
    }

    public static void restoreState(RichTextEditorActivity output, Bundle savedInstanceState) {
        RichTextEditorActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(AddressDetailinfoActivity output) {
        AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Latitude and longitude are both doubles and sit next to each other. Passing them in the
     * wrong order compiles but places the point elsewhere.
     */
    public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(
            double mLat, double mLng, String mTitle, String mAddress) {
        return AddressDetailinfoActivityBundler.build()
                .mLat(mLat)
                .mLng(mLng)
                .mTitle(mTitle)
                .mAddress(mAddress);
    }

    public static Bundle saveState(AddressDetailinfoActivity input, Bundle outState) {
        return AddressDetailinfoActivityBundler.saveState(input, outState);
    }

    public static void restoreState(AddressDetailinfoActivity output, Bundle savedInstanceState) {
        AddressDetailinfoActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(GoToSystemNotifySettingActivity output) {
        GoToSystemNotifySettingActivityBundler.Parser parser = GoToSystemNotifySettingActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The factory takes no arguments, so the builder carries no screen-specific extras. Save and
     * restore still go through the bundler so the screen follows the same lifecycle calls as the
     * others.
     */
    public static GoToSystemNotifySettingActivityBundler.Builder goToSystemNotifySettingActivity() {
        return GoToSystemNotifySettingActivityBundler.build();
    }

    public static Bundle saveState(GoToSystemNotifySettingActivity input, Bundle outState) {
        return GoToSystemNotifySettingActivityBundler.saveState(input, outState);
    }

    public static void restoreState(GoToSystemNotifySettingActivity output, Bundle savedInstanceState) {
        GoToSystemNotifySettingActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetDepartmentListActivity output) {
        WorkSheetDepartmentListActivityBundler.Parser parser = WorkSheetDepartmentListActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Three of the four parameters are Class or String. mId and mProjectId are both Strings, so
     * their order at the call site has to match this signature.
     */
    public static WorkSheetDepartmentListActivityBundler.Builder workSheetDepartmentListActivity(
            WorksheetTemplateControl mControl, Class mClass, String mId, String mProjectId) {
        return WorkSheetDepartmentListActivityBundler.build()
                .mControl(mControl)
                .mClass(mClass)
                .mId(mId)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetDepartmentListActivity input, Bundle outState) {
        return WorkSheetDepartmentListActivityBundler.saveState(input, outState);
    }

    public static void restoreState(WorkSheetDepartmentListActivity output, Bundle savedInstanceState) {
        WorkSheetDepartmentListActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(ChatHistoryTimelineFragment output) {
        ChatHistoryTimelineFragmentBundler.Parser parser = ChatHistoryTimelineFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(
            Session mSession, SessionMsgEntity mSessionMsgEntity) {
        return ChatHistoryTimelineFragmentBundler.build()
                .mSession(mSession)
                .mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineFragment input, Bundle outState) {
        return ChatHistoryTimelineFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(ChatHistoryTimelineFragment output, Bundle savedInstanceState) {
        ChatHistoryTimelineFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkflowProgressFragment output) {
        WorkflowProgressFragmentBundler.Parser parser = WorkflowProgressFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The list is handed to the builder as the same ArrayList type the bundle needs. Other List
     * types would need converting before calling.
     */
    public static WorkflowProgressFragmentBundler.Builder workflowProgressFragment(
            String mTitle, ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
        return WorkflowProgressFragmentBundler.build()
                .mTitle(mTitle)
                .mWorkflowBeans(mWorkflowBeans)
                .mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragment input, Bundle outState) {
        return WorkflowProgressFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(WorkflowProgressFragment output, Bundle savedInstanceState) {
        WorkflowProgressFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(ScheduleCommentFilesFragment output) {
        ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mScheduleId and mRecurTime are both Strings and are positionally interchangeable. The call
     * site has to keep them in this order.
     */
    public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(
            String mScheduleId, String mRecurTime, ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleCommentFilesFragmentBundler.build()
                .mScheduleId(mScheduleId)
                .mRecurTime(mRecurTime)
                .mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleCommentFilesFragment input, Bundle outState) {
        return ScheduleCommentFilesFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(ScheduleCommentFilesFragment output, Bundle savedInstanceState) {
        ScheduleCommentFilesFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectCalendarOnlyShowWorkActivity output) {
        SelectCalendarOnlyShowWorkActivityBundler.Parser parser = SelectCalendarOnlyShowWorkActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Both values are Strings with no distinction in type, so argument order decides which key
     * each lands in.
     */
    public static SelectCalendarOnlyShowWorkActivityBundler.Builder selectCalendarOnlyShowWorkActivity(
            String mEventBusId, String mWorkDataStr) {
        return SelectCalendarOnlyShowWorkActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkDataStr(mWorkDataStr);
    }

    public static Bundle saveState(SelectCalendarOnlyShowWorkActivity input, Bundle outState) {
        return SelectCalendarOnlyShowWorkActivityBundler.saveState(input, outState);
    }

    public static void restoreState(SelectCalendarOnlyShowWorkActivity output, Bundle savedInstanceState) {
        SelectCalendarOnlyShowWorkActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(NewProjectFilterFragment output) {
        NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The boolean is passed with no default. Callers must choose it explicitly.
     */
    public static NewProjectFilterFragmentBundler.Builder newProjectFilterFragment(boolean isFromProjectList) {
        return NewProjectFilterFragmentBundler.build().isFromProjectList(isFromProjectList);
    }

    public static Bundle saveState(NewProjectFilterFragment input, Bundle outState) {
        return NewProjectFilterFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(NewProjectFilterFragment output, Bundle savedInstanceState) {
        NewProjectFilterFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(KCRecentUsedFileFragment output) {
        KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * There are no extras here. The builder exists so the fragment is created the same way as the
     * others.
     */
    public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
        return KCRecentUsedFileFragmentBundler.build();
    }

    public static Bundle saveState(KCRecentUsedFileFragment input, Bundle outState) {
        return KCRecentUsedFileFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(KCRecentUsedFileFragment output, Bundle savedInstanceState) {
        KCRecentUsedFileFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(StarTaskListActivity output) {
        StarTaskListActivityBundler.Parser parser = StarTaskListActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * There are no extras here. Injection on this screen always finds an empty parser unless
     * something else fills the Intent.
     */
    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(StarTaskListActivity input, Bundle outState) {
        return StarTaskListActivityBundler.saveState(input, outState);
    }

    public static void restoreState(StarTaskListActivity output, Bundle savedInstanceState) {
        StarTaskListActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SubordinateFragment output) {
        SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mFromClass is a raw Class and is accepted without a check.
     */
    public static SubordinateFragmentBundler.Builder subordinateFragment(
            Company mCompany, Class mFromClass) {
        return SubordinateFragmentBundler.build()
                .mCompany(mCompany)
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(SubordinateFragment input, Bundle outState) {
        return SubordinateFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(SubordinateFragment output, Bundle savedInstanceState) {
        SubordinateFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectJobDialogFragment output) {
        SelectJobDialogFragmentBundler.Parser parser = SelectJobDialogFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mProjectId and mRowId are both Strings, separated by mClass. Keep the argument order aligned
     * with this signature.
     */
    public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(
            String mProjectId, Class mClass, String mRowId, ArrayList<CompanyJob> mSelectJobs) {
        return SelectJobDialogFragmentBundler.build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .mSelectJobs(mSelectJobs);
    }

    public static Bundle saveState(SelectJobDialogFragment input, Bundle outState) {
        return SelectJobDialogFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(SelectJobDialogFragment output, Bundle savedInstanceState) {
        SelectJobDialogFragmentBundler.restoreState(output, savedInstanceState);
    }
}
