package in.workarounds.bundler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivity;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragmentBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject, build and save or restore state for a set of
 * activities and fragments by delegating to their generated bundler classes.
 */
public class Bundler {

    /**
     * Reads from the activity's launch intent. When the parser reports null, into() is skipped and
     * every field keeps its default, so the activity must cope with unset extras.
     */
    public static void inject(ScheduleActivity scheduleActivity) {
        // Must run after the intent is available, so call this from onCreate or later rather than
        // from a field initializer or constructor.
        ScheduleActivityBundler.Parser parser = ScheduleActivityBundler.parse(scheduleActivity.getIntent());
        if(!parser.isNull()) parser.into(scheduleActivity);
    }

    /**
     * Takes no arguments, so every value is optional and set through the returned builder.
     */
    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    /**
     * Returns the bundle from the generated bundler so the call can be chained or returned
     * directly from onSaveInstanceState.
     */
    public static Bundle saveState(ScheduleActivity scheduleActivity, Bundle outState) {
        return ScheduleActivityBundler.saveState(scheduleActivity, outState);
    }

    /**
     * Pairs with saveState; both must cover the same fields, or a recreated activity comes back
     * with some values lost.
     */
    public static void restoreState(ScheduleActivity scheduleActivity, Bundle savedState) {
        ScheduleActivityBundler.restoreState(scheduleActivity, savedState);
    }

    /**
     * A service has no intent of its own to read, so the caller passes the one delivered to it;
     * when the parser reports null, fields keep whatever values they already hold.
     */
    public static void inject(YouzanIntentService youzanIntentService, Intent intent) {
        YouzanIntentServiceBundler.Parser parser = YouzanIntentServiceBundler.parse(intent);
        if(!parser.isNull()) parser.into(youzanIntentService);
    }

    /**
     * The current user is the one value this builder requires up front; anything else has to be
     * set on the returned builder before it is used.
     */
    public static YouzanIntentServiceBundler.Builder youzanIntentService(CurUser mCurUser) {
        return YouzanIntentServiceBundler.build().mCurUser(mCurUser);
    }

    /**
     * Saves the service's fields into outState using the generated bundler and returns that
     * bundle.
     */
    public static Bundle saveState(YouzanIntentService youzanIntentService, Bundle outState) {
        return YouzanIntentServiceBundler.saveState(youzanIntentService, outState);
    }

    /**
     * Restores fields written by the matching saveState; a null or empty bundle is handled by the
     * generated bundler.
     */
    public static void restoreState(YouzanIntentService youzanIntentService, Bundle savedState) {
        YouzanIntentServiceBundler.restoreState(youzanIntentService, savedState);
    }

    /**
     * Fragments read from getArguments() rather than an intent. If the fragment was created
     * without arguments the parser is expected to report null and no field is touched.
     */
    public static void inject(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment) {
        WorkSheetFilterTextInputFragmentBundler.Parser parser = WorkSheetFilterTextInputFragmentBundler.parse(workSheetFilterTextInputFragment.getArguments());
        if(!parser.isNull()) parser.into(workSheetFilterTextInputFragment);
    }

    public static WorkSheetFilterTextInputFragmentBundler.Builder workSheetFilterTextInputFragment() {
        return WorkSheetFilterTextInputFragmentBundler.build();
    }

    /**
     * Call from the fragment's onSaveInstanceState so the restored fragment sees the same values
     * as the original.
     */
    public static Bundle saveState(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment, Bundle outState) {
        return WorkSheetFilterTextInputFragmentBundler.saveState(workSheetFilterTextInputFragment, outState);
    }

    /**
     * Call after the fragment is recreated, typically in onCreate, before the fields are read.
     */
    public static void restoreState(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment, Bundle savedState) {
        WorkSheetFilterTextInputFragmentBundler.restoreState(workSheetFilterTextInputFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(SelectWorkSheetControlsActivity selectWorkSheetControlsActivity) {
        SelectWorkSheetControlsActivityBundler.Parser parser = SelectWorkSheetControlsActivityBundler.parse(selectWorkSheetControlsActivity.getIntent());
        if(!parser.isNull()) parser.into(selectWorkSheetControlsActivity);
    }

    /**
     * Parameters are required values, passed on in the same order they are listed; a null here is
     * forwarded as-is to the builder.
     */
    public static SelectWorkSheetControlsActivityBundler.Builder selectWorkSheetControlsActivity(String mId, Class mClass, ArrayList<WorksheetTemplateControl> mControls) {
        return SelectWorkSheetControlsActivityBundler.build().mId(mId).mClass(mClass).mControls(mControls);
    }

    public static Bundle saveState(SelectWorkSheetControlsActivity selectWorkSheetControlsActivity, Bundle outState) {
        return SelectWorkSheetControlsActivityBundler.saveState(selectWorkSheetControlsActivity, outState);
    }

    public static void restoreState(SelectWorkSheetControlsActivity selectWorkSheetControlsActivity, Bundle savedState) {
        SelectWorkSheetControlsActivityBundler.restoreState(selectWorkSheetControlsActivity, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(ProjectConfigActivity projectConfigActivity) {
        ProjectConfigActivityBundler.Parser parser = ProjectConfigActivityBundler.parse(projectConfigActivity.getIntent());
        if(!parser.isNull()) parser.into(projectConfigActivity);
    }

    /**
     * mStageConfig is a primitive int, so there is no way to express "not set" through this
     * factory; a caller must always supply a value.
     */
    public static ProjectConfigActivityBundler.Builder projectConfigActivity(String mFolderId, int mStageConfig) {
        return ProjectConfigActivityBundler.build().mFolderId(mFolderId).mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectConfigActivity projectConfigActivity, Bundle outState) {
        return ProjectConfigActivityBundler.saveState(projectConfigActivity, outState);
    }

    public static void restoreState(ProjectConfigActivity projectConfigActivity, Bundle savedState) {
        ProjectConfigActivityBundler.restoreState(projectConfigActivity, savedState);
    }

    /**
     * Reads the fragment arguments; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(ScheduleDateListFragment scheduleDateListFragment) {
        ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(scheduleDateListFragment.getArguments());
        if(!parser.isNull()) parser.into(scheduleDateListFragment);
    }

    /**
     * The class, id and type are fixed at construction; changing which fragment state is restored
     * means changing this signature and every caller.
     */
    public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(Class clazz, String id, int type) {
        return ScheduleDateListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    public static Bundle saveState(ScheduleDateListFragment scheduleDateListFragment, Bundle outState) {
        return ScheduleDateListFragmentBundler.saveState(scheduleDateListFragment, outState);
    }

    public static void restoreState(ScheduleDateListFragment scheduleDateListFragment, Bundle savedState) {
        ScheduleDateListFragmentBundler.restoreState(scheduleDateListFragment, savedState);
    }

    /**
     * Reads the launch intent; this screen's builder takes no required values, so a bare launch is
     * normal.
     */
    public static void inject(SystemSettingActivity systemSettingActivity) {
        SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(systemSettingActivity.getIntent());
        if(!parser.isNull()) parser.into(systemSettingActivity);
    }

    /**
     * No required values; optional ones, if any, are set on the returned builder.
     */
    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity systemSettingActivity, Bundle outState) {
        return SystemSettingActivityBundler.saveState(systemSettingActivity, outState);
    }

    public static void restoreState(SystemSettingActivity systemSettingActivity, Bundle savedState) {
        SystemSettingActivityBundler.restoreState(systemSettingActivity, savedState);
    }

    /**
     * Dialog fragments read their arguments the same way as other fragments.
     */
    public static void inject(AppDescrptionDialogFragment appDescrptionDialogFragment) {
        AppDescrptionDialogFragmentBundler.Parser parser = AppDescrptionDialogFragmentBundler.parse(appDescrptionDialogFragment.getArguments());
        if(!parser.isNull()) parser.into(appDescrptionDialogFragment);
    }

    /**
     * mCanEdit is a primitive and always written, so the fragment always receives an explicit
     * value for it.
     */
    public static AppDescrptionDialogFragmentBundler.Builder appDescrptionDialogFragment(AppDetailData mAppDetailData, boolean mCanEdit) {
        return AppDescrptionDialogFragmentBundler.build().mAppDetailData(mAppDetailData).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(AppDescrptionDialogFragment appDescrptionDialogFragment, Bundle outState) {
        return AppDescrptionDialogFragmentBundler.saveState(appDescrptionDialogFragment, outState);
    }

    public static void restoreState(AppDescrptionDialogFragment appDescrptionDialogFragment, Bundle savedState) {
        AppDescrptionDialogFragmentBundler.restoreState(appDescrptionDialogFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(InviteRecordsActivity inviteRecordsActivity) {
        InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(inviteRecordsActivity.getIntent());
        if(!parser.isNull()) parser.into(inviteRecordsActivity);
    }

    /**
     * The company id is the only required value for this screen.
     */
    public static InviteRecordsActivityBundler.Builder inviteRecordsActivity(String companyId) {
        return InviteRecordsActivityBundler.build().companyId(companyId);
    }

    public static Bundle saveState(InviteRecordsActivity inviteRecordsActivity, Bundle outState) {
        return InviteRecordsActivityBundler.saveState(inviteRecordsActivity, outState);
    }

    public static void restoreState(InviteRecordsActivity inviteRecordsActivity, Bundle savedState) {
        InviteRecordsActivityBundler.restoreState(inviteRecordsActivity, savedState);
    }

    public static void inject(SelectWorkSheetViewSortValueActivity selectWorkSheetViewSortValueActivity) {
        SelectWorkSheetViewSortValueActivityBundler.Parser parser = SelectWorkSheetViewSortValueActivityBundler.parse(selectWorkSheetViewSortValueActivity.getIntent());
        if(!parser.isNull()) parser.into(selectWorkSheetViewSortValueActivity);
    }

    /**
     * Four required values are chained in parameter order: sort item, current sort control, id,
     * then class.
     */
    public static SelectWorkSheetViewSortValueActivityBundler.Builder selectWorkSheetViewSortValueActivity(WorkSheetFilterItem mSortItem, WorksheetTemplateControl mCurrentSortControl, String mId, Class mClass) {
        return SelectWorkSheetViewSortValueActivityBundler.build().mSortItem(mSortItem).mCurrentSortControl(mCurrentSortControl).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetViewSortValueActivity selectWorkSheetViewSortValueActivity, Bundle outState) {
        return SelectWorkSheetViewSortValueActivityBundler.saveState(selectWorkSheetViewSortValueActivity, outState);
    }

    public static void restoreState(SelectWorkSheetViewSortValueActivity selectWorkSheetViewSortValueActivity, Bundle savedState) {
        SelectWorkSheetViewSortValueActivityBundler.restoreState(selectWorkSheetViewSortValueActivity, savedState);
    }

    public static void inject(WorkSheetReportListFragment workSheetReportListFragment) {
        WorkSheetReportListFragmentBundler.Parser parser = WorkSheetReportListFragmentBundler.parse(workSheetReportListFragment.getArguments());
        if(!parser.isNull()) parser.into(workSheetReportListFragment);
    }

    /**
     * The worksheet id, personal flag and template entity are all required; the template entity
     * travels inside the arguments bundle.
     */
    public static WorkSheetReportListFragmentBundler.Builder workSheetReportListFragment(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return WorkSheetReportListFragmentBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }

    public static Bundle saveState(WorkSheetReportListFragment workSheetReportListFragment, Bundle outState) {
        return WorkSheetReportListFragmentBundler.saveState(workSheetReportListFragment, outState);
    }

    public static void restoreState(WorkSheetReportListFragment workSheetReportListFragment, Bundle savedState) {
        WorkSheetReportListFragmentBundler.restoreState(workSheetReportListFragment, savedState);
    }

    public static void inject(EditFiledDetailActivity editFiledDetailActivity) {
        EditFiledDetailActivityBundler.Parser parser = EditFiledDetailActivityBundler.parse(editFiledDetailActivity.getIntent());
        if(!parser.isNull()) parser.into(editFiledDetailActivity);
    }

    /**
     * The control list is an ArrayList because the builder takes that concrete type; convert other
     * list types before calling.
     */
    public static EditFiledDetailActivityBundler.Builder editFiledDetailActivity(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return EditFiledDetailActivityBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl).mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(EditFiledDetailActivity editFiledDetailActivity, Bundle outState) {
        return EditFiledDetailActivityBundler.saveState(editFiledDetailActivity, outState);
    }

    public static void restoreState(EditFiledDetailActivity editFiledDetailActivity, Bundle savedState) {
        EditFiledDetailActivityBundler.restoreState(editFiledDetailActivity, savedState);
    }

    public static void inject(ApkLibraryDetailActivity apkLibraryDetailActivity) {
        ApkLibraryDetailActivityBundler.Parser parser = ApkLibraryDetailActivityBundler.parse(apkLibraryDetailActivity.getIntent());
        if(!parser.isNull()) parser.into(apkLibraryDetailActivity);
    }

    /**
     * Only the library id is required to open this screen.
     */
    public static ApkLibraryDetailActivityBundler.Builder apkLibraryDetailActivity(String mAppLibraryId) {
        return ApkLibraryDetailActivityBundler.build().mAppLibraryId(mAppLibraryId);
    }

    public static Bundle saveState(ApkLibraryDetailActivity apkLibraryDetailActivity, Bundle outState) {
        return ApkLibraryDetailActivityBundler.saveState(apkLibraryDetailActivity, outState);
    }

    public static void restoreState(ApkLibraryDetailActivity apkLibraryDetailActivity, Bundle savedState) {
        ApkLibraryDetailActivityBundler.restoreState(apkLibraryDetailActivity, savedState);
    }

    public static void inject(InviteContactsFragment inviteContactsFragment) {
        InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(inviteContactsFragment.getArguments());
        if(!parser.isNull()) parser.into(inviteContactsFragment);
    }

    /**
     * inviteType is a primitive, so a value must always be supplied even when the caller has no
     * preference.
     */
    public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType, String sourceId) {
        return InviteContactsFragmentBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsFragment inviteContactsFragment, Bundle outState) {
        return InviteContactsFragmentBundler.saveState(inviteContactsFragment, outState);
    }

    public static void restoreState(InviteContactsFragment inviteContactsFragment, Bundle savedState) {
        InviteContactsFragmentBundler.restoreState(inviteContactsFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(IMGEditActivity iMGEditActivity) {
        IMGEditActivityBundler.Parser parser = IMGEditActivityBundler.parse(iMGEditActivity.getIntent());
        if(!parser.isNull()) parser.into(iMGEditActivity);
    }

    /**
     * The image URI, save path, preview model and origin type are all required; mTypeFrom is a
     * primitive and is always sent.
     */
    public static IMGEditActivityBundler.Builder iMGEditActivity(Uri mUri, String mSavePath, PreviewModel mPreviewModel, int mTypeFrom) {
        return IMGEditActivityBundler.build().mUri(mUri).mSavePath(mSavePath).mPreviewModel(mPreviewModel).mTypeFrom(mTypeFrom);
    }

    public static Bundle saveState(IMGEditActivity iMGEditActivity, Bundle outState) {
        return IMGEditActivityBundler.saveState(iMGEditActivity, outState);
    }

    public static void restoreState(IMGEditActivity iMGEditActivity, Bundle savedState) {
        IMGEditActivityBundler.restoreState(iMGEditActivity, savedState);
    }

    /**
     * Reads the fragment arguments; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(GroupMemberSelectFragment groupMemberSelectFragment) {
        GroupMemberSelectFragmentBundler.Parser parser = GroupMemberSelectFragmentBundler.parse(groupMemberSelectFragment.getArguments());
        if(!parser.isNull()) parser.into(groupMemberSelectFragment);
    }

    /**
     * Group id, operate permission flag and select mode are all required; the two primitives are
     * always written.
     */
    public static GroupMemberSelectFragmentBundler.Builder groupMemberSelectFragment(String mGroupId, boolean hasOperatePermission, int mSelectMode) {
        return GroupMemberSelectFragmentBundler.build().mGroupId(mGroupId).hasOperatePermission(hasOperatePermission).mSelectMode(mSelectMode);
    }

    public static Bundle saveState(GroupMemberSelectFragment groupMemberSelectFragment, Bundle outState) {
        return GroupMemberSelectFragmentBundler.saveState(groupMemberSelectFragment, outState);
    }

    public static void restoreState(GroupMemberSelectFragment groupMemberSelectFragment, Bundle savedState) {
        GroupMemberSelectFragmentBundler.restoreState(groupMemberSelectFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity) {
        SelectWorkSheetRowOwnerActivityBundler.Parser parser = SelectWorkSheetRowOwnerActivityBundler.parse(selectWorkSheetRowOwnerActivity.getIntent());
        if(!parser.isNull()) parser.into(selectWorkSheetRowOwnerActivity);
    }

    /**
     * Seven required values are chained in parameter order; adding another field means extending
     * this signature and every caller together.
     */
    public static SelectWorkSheetRowOwnerActivityBundler.Builder selectWorkSheetRowOwnerActivity(Contact mOwnAccount, String mWorkSheetId, String mRowId, boolean mAssociateAll, Class mClass, String mAppId, String mViewId) {
        return SelectWorkSheetRowOwnerActivityBundler.build().mOwnAccount(mOwnAccount).mWorkSheetId(mWorkSheetId).mRowId(mRowId).mAssociateAll(mAssociateAll).mClass(mClass).mAppId(mAppId).mViewId(mViewId);
    }

    public static Bundle saveState(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity, Bundle outState) {
        return SelectWorkSheetRowOwnerActivityBundler.saveState(selectWorkSheetRowOwnerActivity, outState);
    }

    public static void restoreState(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity, Bundle savedState) {
        SelectWorkSheetRowOwnerActivityBundler.restoreState(selectWorkSheetRowOwnerActivity, savedState);
    }

    public static void inject(TaskCommentEditActivity taskCommentEditActivity) {
        TaskCommentEditActivityBundler.Parser parser = TaskCommentEditActivityBundler.parse(taskCommentEditActivity.getIntent());
        if(!parser.isNull()) parser.into(taskCommentEditActivity);
    }

    /**
     * The existing comment text is the only required value for the editor.
     */
    public static TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String mContent) {
        return TaskCommentEditActivityBundler.build().mContent(mContent);
    }

    public static Bundle saveState(TaskCommentEditActivity taskCommentEditActivity, Bundle outState) {
        return TaskCommentEditActivityBundler.saveState(taskCommentEditActivity, outState);
    }

    public static void restoreState(TaskCommentEditActivity taskCommentEditActivity, Bundle savedState) {
        TaskCommentEditActivityBundler.restoreState(taskCommentEditActivity, savedState);
    }

    /**
     * Same pattern as the other activities: launch intent is parsed and fields are set only when
     * the parser does not report null.
     */
    public static void inject(ColleagueTaskListActivity colleagueTaskListActivity) {
        ColleagueTaskListActivityBundler.Parser parser = ColleagueTaskListActivityBundler.parse(colleagueTaskListActivity.getIntent());
        if(!parser.isNull()) parser.into(colleagueTaskListActivity);
    }

}
