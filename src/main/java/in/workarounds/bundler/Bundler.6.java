package in.workarounds.bundler;

import android.os.Bundle;

/**
 * Static helpers that save, restore and inject state for a set of activities,
 * fragments and services by delegating to their generated bundler classes.
 */
public class Bundler {

    /**
     * Injects a started activity from its launch Intent. When the parser reports null, the method
     * returns without touching any field, so defaults set in field initialisers survive a launch
     * that carried no extras. The parse, check and copy steps must stay in this order, because
     * into() assumes there is data to read.
     */
    public static Bundle saveState(com.lorbedor.presentation.service.NotificationClickReceiver input, Bundle bundle) {
        return com.lorbedor.presentation.service.NotificationClickReceiverBundler.saveState(input, bundle);
    }

    /**
     * Copies previously saved values from the bundle back onto the receiver's fields. It should be
     * given the Bundle that saveState produced for the same type, because the keys are defined by
     * that generated class.
     */
    public static void restoreState(com.lorbedor.presentation.service.NotificationClickReceiver input, Bundle bundle) {
        com.lorbedor.presentation.service.NotificationClickReceiverBundler.restoreState(input, bundle);
    }

    /**
     * Overloads are chosen by the static type of the argument at compile time. A subclass that
     * calls inject(this) gets the most specific overload declared here. A subclass with no
     * overload of its own falls back to the nearest supertype's overload, such as the
     * BaseActivityNoShadowV2 one, and only that supertype's fields are filled.
     */
    public static void inject(com.lorbedor.presentation.ui.other.RichEditorActivity input) {
        com.lorbedor.presentation.ui.other.RichEditorActivityBundler.Parser parser = com.lorbedor.presentation.ui.other.RichEditorActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * Starts a builder with the values every launch of this activity needs, set in the order they
     * are declared. Optional extras can still be chained on the returned Builder before it is
     * used.
     */
    public static com.lorbedor.presentation.ui.other.RichEditorActivityBundler.Builder richEditorActivity(java.lang.Class mClass, java.lang.String mId, boolean mCanEdit) {
        return com.lorbedor.presentation.ui.other.RichEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    /**
     * Writes the activity's saved fields into the bundle and returns the Bundle to be kept across
     * recreation.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.other.RichEditorActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.other.RichEditorActivityBundler.saveState(input, bundle);
    }

    /**
     * Must be called with a Bundle that came from the matching saveState, otherwise no saved keys
     * are found.
     */
    public static void restoreState(com.lorbedor.presentation.ui.other.RichEditorActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.other.RichEditorActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.AssociatedControlsActivity input) {
        com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * All five values are set on the builder before it is returned. Several of them are String or
     * Class references, which are passed through as given, including null.
     */
    public static com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int source_type, java.lang.String source_id, java.lang.Class mClass, java.lang.String mId) {
        return com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.build().type(type).source_type(source_type).source_id(source_id).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.AssociatedControlsActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.AssociatedControlsActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.mine.OwnPushTestActivity input) {
        com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.Parser parser = com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * This activity takes no required extras, so the builder starts empty.
     */
    public static com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.Builder ownPushTestActivity() {
        return com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.mine.OwnPushTestActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.OwnPushTestActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity input) {
        com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.Parser parser = com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.Builder customAppGuideConfigActivity(java.lang.String mAppId, int mCurrentMode) {
        return com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.build().mAppId(mAppId).mCurrentMode(mCurrentMode);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.restoreState(input, bundle);
    }

    /**
     * Fragments are injected from getArguments() rather than an Intent. The arguments are set by
     * the caller before the fragment is attached, so this must run after they are in place. If no
     * arguments were set, the null-parser check skips injection and leaves the fields at their
     * defaults.
     */
    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment input) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * Both model objects are passed by reference into the builder. How they are written into the
     * Bundle is decided by the generated class.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(java.lang.String mAppId, com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment input) {
        com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.Parser parser = com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.Builder selectAreaDialogFragment(int mSelectType, java.lang.String mRowId, java.lang.Class mClass) {
        return com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity input) {
        com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.Parser parser = com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.Builder appWorkSheetSectionSortActivity(com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
        return com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.build().mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment input) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * This has the same three values as the day-view fragment, plus the page type, which is set
     * last.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.Builder workSheetCalendarSchedulingFragment(java.lang.String mAppId, com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView, int mPageType) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mPageType(mPageType);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment input) {
        com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The list is declared as ArrayList, the concrete type that Bundle's list setters accept, so a
     * plain List cannot be passed here.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.Builder addWorkSheetFilterConditionFragment(java.util.ArrayList<com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl> mCanSelectControls) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.build().mCanSelectControls(mCanSelectControls);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.restoreState(input, bundle);
    }

    /**
     * A service has no getIntent(), so the Intent is passed in by the caller. A null or empty
     * Intent takes the isNull() branch, and no field is written.
     */
    public static void inject(com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService input, android.content.Intent extras) {
        com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.parse(extras);
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The upload service needs no required extras, so the builder starts empty. Any values it
     * needs must be chained onto the Builder by the caller.
     */
    public static com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.Builder workSheetAttachmentUploadService() {
        return com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity input) {
        com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.Parser parser = com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.Builder folderMemberActivity(java.lang.String mRootId) {
        return com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.build().mRootId(mRootId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity input) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The sort item, id and class are set in this order. None of them is checked here.
     */
    public static com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.Builder selectWorkSheetViewSortControlActivity(com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem mSortItem, java.lang.String mId, java.lang.Class mClass) {
        return com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.build().mSortItem(mSortItem).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.mine.SelectJobsActivity input) {
        com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Parser parser = com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Builder selectJobsActivity(java.lang.String mProjectId) {
        return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.build().mProjectId(mProjectId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.mine.SelectJobsActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.SelectJobsActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2 input) {
        com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.Parser parser = com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The base activity declares no required extras. Subclasses that reach this overload through
     * inject(this) share this empty contract.
     */
    public static com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.Builder baseActivityNoShadowV2() {
        return com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2 input, Bundle bundle) {
        return com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2 input, Bundle bundle) {
        com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.TaskFileFragment input) {
        com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.Parser parser = com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The task id and name are both set. A null name is passed through unchanged.
     */
    public static com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.Builder taskFileFragment(java.lang.String mTaskId, java.lang.String mTaskName) {
        return com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.build().mTaskId(mTaskId).mTaskName(mTaskName);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.TaskFileFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.TaskFileFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity input) {
        com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The mode value is forwarded under its declared name, mConverType.
     */
    public static com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.Builder selectCoverShowModeActivity(java.lang.String mId, int mConverType) {
        return com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.build().mId(mId).mConverType(mConverType);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity input) {
        com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.Parser parser = com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The view model is passed to the builder by reference.
     */
    public static com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.Builder scheduleMemberActivity(com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM mScheduleDetailVM) {
        return com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.build().mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity input) {
        com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The task model object is handed to the builder without validation.
     */
    public static com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Builder modifyStageActivity(com.lorbedor.data.model.local.Task mTask) {
        return com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.build().mTask(mTask);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.restoreState(input, bundle);
    }
}
