package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragmentBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.push.NewMessageNotificationSettingActivityBundler;

import java.util.ArrayList;

// Static helpers that inject, build and save or restore state for activities and fragments,
// delegating each to its own bundler.
public class Bundler {

    /**
     * Both identifiers are stored into the builder in the given order, and the builder is returned
     * unfinished. Callers add any further options and then start the target.
     */
    public static SelectCardAbstractControlActivityBundler.Builder selectCardAbstractControlActivity(final String mSelectAbstractId, final String mEventBusId) {
        return SelectCardAbstractControlActivityBundler.build()
            .mSelectAbstractId(mSelectAbstractId)
            .mEventBusId(mEventBusId);
    }

    /**
     * The bundle returned is whatever the delegate returns. Callers should use the return value
     * rather than assume outState was filled in place.
     */
    public static Bundle saveState(final SelectCardAbstractControlActivity into, final Bundle outState) {
        return SelectCardAbstractControlActivityBundler.saveState(into, outState);
    }

    /**
     * Restoring is a separate step from inject. The intent or arguments give the initial values,
     * and this overwrites them with saved state after recreation. It is meant to run after inject
     * so that the saved values win.
     */
    public static void restoreState(final SelectCardAbstractControlActivity into, final Bundle savedInstanceState) {
        SelectCardAbstractControlActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final SelectCardAbstractControlActivity into) {
        // Activities take their values from the launching intent. The parser is asked for null
        // first, so an activity started without extras is left as constructed instead of being
        // overwritten with empty values.
        final SelectCardAbstractControlActivityBundler.Parser parser = SelectCardAbstractControlActivityBundler.parse(into.getIntent());
        // This guard is what makes inject safe to call on every creation, including a bare launch.
        // Removing it would hand a parser with no backing data to into().
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * This screen takes no launch arguments, so the builder is returned empty.
     */
    public static NewMessageNotificationSettingActivityBundler.Builder newMessageNotificationSettingActivity() {
        return NewMessageNotificationSettingActivityBundler.build();
    }

    public static Bundle saveState(final NewMessageNotificationSettingActivity into, final Bundle outState) {
        return NewMessageNotificationSettingActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final NewMessageNotificationSettingActivity into, final Bundle savedInstanceState) {
        NewMessageNotificationSettingActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final NewMessageNotificationSettingActivity into) {
        // With no extras present, the activity's fields stay unchanged.
        final NewMessageNotificationSettingActivityBundler.Parser parser = NewMessageNotificationSettingActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * All five values go into the builder as passed. The class and id pair is stored unchanged, so
     * both must be what the receiving screen expects to match on.
     */
    public static WorksheetRelateMoneyActivityBundler.Builder worksheetRelateMoneyActivity(final java.lang.Class mClass, final String mId, final ArrayList<WorksheetTemplateControl> mControlArrayList, final String mRelateFiledId, final String mCapitalMoneyFiledId) {
        return WorksheetRelateMoneyActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mControlArrayList(mControlArrayList)
            .mRelateFiledId(mRelateFiledId)
            .mCapitalMoneyFiledId(mCapitalMoneyFiledId);
    }

    public static Bundle saveState(final WorksheetRelateMoneyActivity into, final Bundle outState) {
        return WorksheetRelateMoneyActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final WorksheetRelateMoneyActivity into, final Bundle savedInstanceState) {
        WorksheetRelateMoneyActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final WorksheetRelateMoneyActivity into) {
        // The intent extras fill all five fields only when the parser has data.
        final WorksheetRelateMoneyActivityBundler.Parser parser = WorksheetRelateMoneyActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * This returns an empty builder because the fragment declares no arguments.
     */
    public static UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

    public static Bundle saveState(final UploadedFragment into, final Bundle outState) {
        return UploadedFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final UploadedFragment into, final Bundle savedInstanceState) {
        UploadedFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final UploadedFragment into) {
        // Fragments carry their inputs in the arguments bundle set before attachment, not in an
        // intent. This is why every fragment overload here calls getArguments() and every activity
        // overload calls getIntent(). Swapping the two would silently find no data.
        final UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(into.getArguments());
        // Without arguments the fragment keeps its field defaults. Code reading those fields after
        // inject must handle that case.
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * The class argument is forwarded untouched alongside the source id. No check is made here
     * that it is non-null.
     */
    public static InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(final String sourceId, final java.lang.Class clazz) {
        return InviteWorkmateActivityBundler.build()
            .sourceId(sourceId)
            .clazz(clazz);
    }

    public static Bundle saveState(final InviteWorkmateActivity into, final Bundle outState) {
        return InviteWorkmateActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final InviteWorkmateActivity into, final Bundle savedInstanceState) {
        InviteWorkmateActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final InviteWorkmateActivity into) {
        // The fields are set from the intent only when extras exist.
        final InviteWorkmateActivityBundler.Parser parser = InviteWorkmateActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * The two ints are copied as they are. No range is enforced at this point, so out-of-range
     * values reach the fragment unchanged.
     */
    public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(final String mWorkSheetId, final int mGetType, final int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mGetType(mGetType)
            .mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(final WorkSheetRecordDetailFragment into, final Bundle outState) {
        return WorkSheetRecordDetailFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final WorkSheetRecordDetailFragment into, final Bundle savedInstanceState) {
        WorkSheetRecordDetailFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final WorkSheetRecordDetailFragment into) {
        // The arguments fill the fields only when they are present.
        final WorkSheetRecordDetailFragmentBundler.Parser parser = WorkSheetRecordDetailFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * Three ints and strings are passed straight through. For example, type 2 with source_type 0
     * is stored exactly as 2 and 0.
     */
    public static RecentlyFragmentBundler.Builder recentlyFragment(final java.lang.Class mClass, final String mId, final int type, final int source_type, final String source_id) {
        return RecentlyFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .type(type)
            .source_type(source_type)
            .source_id(source_id);
    }

    public static Bundle saveState(final RecentlyFragment into, final Bundle outState) {
        return RecentlyFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final RecentlyFragment into, final Bundle savedInstanceState) {
        RecentlyFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final RecentlyFragment into) {
        // The fields keep their defaults when no arguments were attached.
        final RecentlyFragmentBundler.Parser parser = RecentlyFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * A single model object is handed to the builder. Whether it is copied or referenced is up to
     * that builder.
     */
    public static AppBottomGuideStyleFragmentBundler.Builder appBottomGuideStyleFragment(final HomeApp mHomeApp) {
        return AppBottomGuideStyleFragmentBundler.build()
            .mHomeApp(mHomeApp);
    }

    public static Bundle saveState(final AppBottomGuideStyleFragment into, final Bundle outState) {
        return AppBottomGuideStyleFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final AppBottomGuideStyleFragment into, final Bundle savedInstanceState) {
        AppBottomGuideStyleFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final AppBottomGuideStyleFragment into) {
        // The model field stays at its default without arguments.
        final AppBottomGuideStyleFragmentBundler.Parser parser = AppBottomGuideStyleFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * There are no inputs, so a bare builder is returned.
     */
    public static MessageKCActivityBundler.Builder messageKCActivity() {
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState(final MessageKCActivity into, final Bundle outState) {
        return MessageKCActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final MessageKCActivity into, final Bundle savedInstanceState) {
        MessageKCActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final MessageKCActivity into) {
        // Intent extras are applied only when present.
        final MessageKCActivityBundler.Parser parser = MessageKCActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * This returns a builder with no values set.
     */
    public static HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
        return HRSuiteGuideActivityBundler.build();
    }

    public static Bundle saveState(final HRSuiteGuideActivity into, final Bundle outState) {
        return HRSuiteGuideActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final HRSuiteGuideActivity into, final Bundle savedInstanceState) {
        HRSuiteGuideActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final HRSuiteGuideActivity into) {
        // Intent extras are applied only when present.
        final HRSuiteGuideActivityBundler.Parser parser = HRSuiteGuideActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * Only the task id is carried. A null id is forwarded unchanged.
     */
    public static NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(final String mTaskId) {
        return NewTaskDetailCheckListActivityBundler.build()
            .mTaskId(mTaskId);
    }

    public static Bundle saveState(final NewTaskDetailCheckListActivity into, final Bundle outState) {
        return NewTaskDetailCheckListActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final NewTaskDetailCheckListActivity into, final Bundle savedInstanceState) {
        NewTaskDetailCheckListActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final NewTaskDetailCheckListActivity into) {
        // The task id stays at its default if the intent carries none.
        final NewTaskDetailCheckListActivityBundler.Parser parser = NewTaskDetailCheckListActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * This returns an empty builder, and the fragment relies only on its own defaults.
     */
    public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
        return ScheduleUnconfirmedFragmentBundler.build();
    }

    public static Bundle saveState(final ScheduleUnconfirmedFragment into, final Bundle outState) {
        return ScheduleUnconfirmedFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final ScheduleUnconfirmedFragment into, final Bundle savedInstanceState) {
        ScheduleUnconfirmedFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final ScheduleUnconfirmedFragment into) {
        // Arguments are applied only when present.
        final ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * The flag and the preselected list are stored as given. An empty list and a null list are
     * both passed through without distinction here.
     */
    public static SelectDepartmentDialogFragmentBundler.Builder selectDepartmentDialogFragment(final String mProjectId, final Class mClass, final String mRowId, final boolean isMulitipleSelect, final ArrayList<SelectDepartment> mSelectedDepartMents) {
        return SelectDepartmentDialogFragmentBundler.build()
            .mProjectId(mProjectId)
            .mClass(mClass)
            .mRowId(mRowId)
            .isMulitipleSelect(isMulitipleSelect)
            .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(final SelectDepartmentDialogFragment into, final Bundle outState) {
        return SelectDepartmentDialogFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final SelectDepartmentDialogFragment into, final Bundle savedInstanceState) {
        SelectDepartmentDialogFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final SelectDepartmentDialogFragment into) {
        // Selection fields stay at their defaults without arguments.
        final SelectDepartmentDialogFragmentBundler.Parser parser = SelectDepartmentDialogFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * Seven values are packed in one builder chain. The index is not checked against the list
     * size, so an index of 5 with a three-item list is still stored as 5.
     */
    public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(final ArrayList<String> mDataList, final int mIndex, final int mCallBackMode, final Class mClass, final String mEventBusId, final int mCurrentUiMode, final boolean mNewFirst) {
        return Camera2PicListPreviewActivityBundler.build()
            .mDataList(mDataList)
            .mIndex(mIndex)
            .mCallBackMode(mCallBackMode)
            .mClass(mClass)
            .mEventBusId(mEventBusId)
            .mCurrentUiMode(mCurrentUiMode)
            .mNewFirst(mNewFirst);
    }

    public static Bundle saveState(final Camera2PicListPreviewActivity into, final Bundle outState) {
        return Camera2PicListPreviewActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final Camera2PicListPreviewActivity into, final Bundle savedInstanceState) {
        Camera2PicListPreviewActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final Camera2PicListPreviewActivity into) {
        // The list and index stay at their defaults when the intent has no extras.
        final Camera2PicListPreviewActivityBundler.Parser parser = Camera2PicListPreviewActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * Nothing is preset on this builder.
     */
    public static MessageWorksheetActivityBundler.Builder messageWorksheetActivity() {
        return MessageWorksheetActivityBundler.build();
    }

    public static Bundle saveState(final MessageWorksheetActivity into, final Bundle outState) {
        return MessageWorksheetActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final MessageWorksheetActivity into, final Bundle savedInstanceState) {
        MessageWorksheetActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final MessageWorksheetActivity into) {
        // Intent extras are applied only when present.
        final MessageWorksheetActivityBundler.Parser parser = MessageWorksheetActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * The account name and the log entries travel together. The list is forwarded without
     * filtering.
     */
    public static WorkflowProgressFiledLogFragmentBundler.Builder workflowProgressFiledLogFragment(final String mAccountName, final ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities) {
        return WorkflowProgressFiledLogFragmentBundler.build()
            .mAccountName(mAccountName)
            .mWorkflowFiledLogEntities(mWorkflowFiledLogEntities);
    }

    public static Bundle saveState(final WorkflowProgressFiledLogFragment into, final Bundle outState) {
        return WorkflowProgressFiledLogFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final WorkflowProgressFiledLogFragment into, final Bundle savedInstanceState) {
        WorkflowProgressFiledLogFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final WorkflowProgressFiledLogFragment into) {
        // Arguments are applied only when present.
        final WorkflowProgressFiledLogFragmentBundler.Parser parser = WorkflowProgressFiledLogFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * The group id and the group detail are both stored. Nothing here checks that they refer to
     * the same group.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(final java.lang.Class mClass, final String mId, final int mType, final String mGroupId, final GroupDetail mGroupDetail) {
        return GroupMemberActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mType(mType)
            .mGroupId(mGroupId)
            .mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(final GroupMemberActivity into, final Bundle outState) {
        return GroupMemberActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final GroupMemberActivity into, final Bundle savedInstanceState) {
        GroupMemberActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final GroupMemberActivity into) {
        // Group fields stay at their defaults without extras.
        final GroupMemberActivityBundler.Parser parser = GroupMemberActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }
    
    /**
     * The template control and the control list are passed separately. The list may include the
     * same control as the first argument.
     */
    public static WorksheetCapitalMoneyFiledFragmentBundler.Builder worksheetCapitalMoneyFiledFragment(final java.lang.Class mClass, final String mId, final WorksheetTemplateControl mTemplateControl, final ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return WorksheetCapitalMoneyFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl)
            .mControlArrayList(mControlArrayList);
    }

    /**
     * The save path delegates like the others. Its return value is the bundle the caller should
     * keep.
     */
    public static Bundle saveState(final WorksheetCapitalMoneyFiledFragment into, final Bundle outState) {
        return WorksheetCapitalMoneyFiledFragmentBundler.saveState(into, outState);
    }

    /**
     * Fragment arguments are read here rather than an intent. If the fragment was created without
     * arguments, the parser reports null and every field keeps its declared default. Callers must
     * therefore tolerate those defaults.
     */
    public static void inject(final WorksheetCapitalMoneyFiledFragment into) {
        final WorksheetCapitalMoneyFiledFragmentBundler.Parser parser = WorksheetCapitalMoneyFiledFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

}
