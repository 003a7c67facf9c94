package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject, build, save and restore state for activities and fragments.
 */
public class Bundler {

    /**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(PrivateDeploySettingActivity target, Bundle savedInstanceState) {
    // Call this with the bundle passed to the activity on recreation; it may be null on a first
    // start, and handling that case is left to the matching helper.
    PrivateDeploySettingActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(ScheduleSubscribeActivity target) {
    // The parser reads from the intent that started the activity, so arguments supplied later
    // through a new intent are not seen here unless the activity replaces its intent first. When
    // the parser reports null, the activity's fields are left untouched and keep their declared
    // defaults, so the activity must cope with those defaults.
    ScheduleSubscribeActivityBundler.Parser parser = ScheduleSubscribeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity() {
    // No arguments are required for this screen, so the builder starts empty.
    return ScheduleSubscribeActivityBundler.build();
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(ScheduleSubscribeActivity target, Bundle outState) {
    // The returned bundle is what the caller should keep; callers should use this return value
    // rather than assume the one passed in was filled.
    return ScheduleSubscribeActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(ScheduleSubscribeActivity target, Bundle savedInstanceState) {
    // Restores what saveState for this activity wrote, so both must be kept in step when fields
    // change.
    ScheduleSubscribeActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(CreateEmptyWorksheetActivity target) {
    // Skipped when the parser finds nothing in the starting intent, leaving the activity's fields
    // at their defaults.
    CreateEmptyWorksheetActivityBundler.Parser parser = CreateEmptyWorksheetActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static CreateEmptyWorksheetActivityBundler.Builder createEmptyWorksheetActivity() {
    // No required arguments; the caller adds any options before launching.
    return CreateEmptyWorksheetActivityBundler.build();
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(CreateEmptyWorksheetActivity target, Bundle outState) {
    return CreateEmptyWorksheetActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(CreateEmptyWorksheetActivity target, Bundle savedInstanceState) {
    CreateEmptyWorksheetActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments provided to the fragment, if there are any.
     *
     * @param target The fragment whose arguments will be injected.
     */
public static void inject(ScheduleDateSelectListFragment target) {
    // Fragments read from getArguments, which is null when the fragment was created without
    // arguments; the parser decides what that means and, when it reports null, injection is
    // skipped and fields keep their defaults.
    ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for a fragment with the appropriate arguments.
     */
public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
    // Only clazz, id and type are set here; any other argument stays unset until the caller chains
    // another setter on the returned builder. The type value is passed through unchanged, so zero
    // or a negative number reaches the fragment as given.
    return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle outState) {
    // Pair this with restoreState for the same fragment so values written here are read back after
    // recreation.
    return ScheduleDateSelectListFragmentBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The fragment "this" reference
     * @param savedInstanceState The Bundle delivered to the fragment
     */
public static void restoreState(ScheduleDateSelectListFragment target, Bundle savedInstanceState) {
    ScheduleDateSelectListFragmentBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments provided to the fragment, if there are any.
     *
     * @param target The fragment whose arguments will be injected.
     */
public static void inject(ChatListFragment target) {
    // Same rule as the other fragments: nothing is injected when the parser reports that no
    // arguments were found.
    ChatListFragmentBundler.Parser parser = ChatListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for a fragment with the appropriate arguments.
     */
public static ChatListFragmentBundler.Builder chatListFragment() {
    // The chat list fragment has no required arguments, so the builder starts empty.
    return ChatListFragmentBundler.build();
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(ChatListFragment target, Bundle outState) {
    return ChatListFragmentBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The fragment "this" reference
     * @param savedInstanceState The Bundle delivered to the fragment
     */
public static void restoreState(ChatListFragment target, Bundle savedInstanceState) {
    ChatListFragmentBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(AppRoleMembersListActivity target) {
    // The builder for this activity always sets all three values, but an activity started some
    // other way may still arrive with none, which is why the null check stays.
    AppRoleMembersListActivityBundler.Parser parser = AppRoleMembersListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData mAppDetailData, AppRole mCurrentAppRole, ArrayList<AppRole> mAllRoleList) {
    // The role list is handed to the builder as given, with no check for null or empty, so the
    // members screen receives whatever the caller passed, including an empty list.
    return AppRoleMembersListActivityBundler.build().mAppDetailData(mAppDetailData).mCurrentAppRole(mCurrentAppRole).mAllRoleList(mAllRoleList);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(AppRoleMembersListActivity target, Bundle outState) {
    return AppRoleMembersListActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(AppRoleMembersListActivity target, Bundle savedInstanceState) {
    AppRoleMembersListActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments provided to the fragment, if there are any.
     *
     * @param target The fragment whose arguments will be injected.
     */
public static void inject(ChatHistoryPagerFragment target) {
    // The session set through the builder reaches this fragment only if it was placed in the
    // fragment's arguments; otherwise the field stays at its default.
    ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for a fragment with the appropriate arguments.
     */
public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(Session mSession) {
    // The session is the only required argument and is passed on unchanged, including null.
    return ChatHistoryPagerFragmentBundler.build().mSession(mSession);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(ChatHistoryPagerFragment target, Bundle outState) {
    return ChatHistoryPagerFragmentBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The fragment "this" reference
     * @param savedInstanceState The Bundle delivered to the fragment
     */
public static void restoreState(ChatHistoryPagerFragment target, Bundle savedInstanceState) {
    ChatHistoryPagerFragmentBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(WorkSheetAdminsActivity target) {
    // Injection is skipped when the intent carries no arguments, so every field listed in the
    // matching builder keeps its default.
    WorkSheetAdminsActivityBundler.Parser parser = WorkSheetAdminsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static WorkSheetAdminsActivityBundler.Builder workSheetAdminsActivity(ArrayList<Contact> mDataList, ArrayList<Contact> mAdminsFromApk, String mWorkSheetId, SummaryRole mRole, int mPermissionType, SummaryRole mMemberRole, SummaryRole mNoticeRole, ArrayList<Contact> mAllMembers, Contact mCharger) {
    // All nine values are set in this fixed chain, and any of the object or list arguments may be
    // null because nothing here checks them. The three lists are handed over as given, so a caller
    // that changes a list after this call and before the builder produces its output may see that
    // change carried along.
    return WorkSheetAdminsActivityBundler.build().mDataList(mDataList).mAdminsFromApk(mAdminsFromApk).mWorkSheetId(mWorkSheetId).mRole(mRole).mPermissionType(mPermissionType).mMemberRole(mMemberRole).mNoticeRole(mNoticeRole).mAllMembers(mAllMembers).mCharger(mCharger);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(WorkSheetAdminsActivity target, Bundle outState) {
    return WorkSheetAdminsActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(WorkSheetAdminsActivity target, Bundle savedInstanceState) {
    WorkSheetAdminsActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(WorkSheetRecordDetailFragmentActivity target) {
    // A missing intent payload leaves the worksheet id and both type fields at their defaults.
    WorkSheetRecordDetailFragmentActivityBundler.Parser parser = WorkSheetRecordDetailFragmentActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String mWorkSheetId, int mGetType, int mSheetRecordType) {
    // Both int values are passed through unchanged, so the range of accepted get and record types
    // is decided by the activity, not by this helper.
    return WorkSheetRecordDetailFragmentActivityBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(WorkSheetRecordDetailFragmentActivity target, Bundle outState) {
    return WorkSheetRecordDetailFragmentActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(WorkSheetRecordDetailFragmentActivity target, Bundle savedInstanceState) {
    WorkSheetRecordDetailFragmentActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(ContactMoreInfoActivity target) {
    // When no contact card was sent, injection is skipped and the card field keeps its default.
    ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static ContactMoreInfoActivityBundler.Builder contactMoreInfoActivity(ContactCard mContactCard) {
    // The contact card is the only required argument and is passed on unchanged.
    return ContactMoreInfoActivityBundler.build().mContactCard(mContactCard);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(ContactMoreInfoActivity target, Bundle outState) {
    return ContactMoreInfoActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(ContactMoreInfoActivity target, Bundle savedInstanceState) {
    ContactMoreInfoActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(EditWorkSheetDescActivity target) {
    // Skipped for an empty intent, leaving the old description and page type at their defaults.
    EditWorkSheetDescActivityBundler.Parser parser = EditWorkSheetDescActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static EditWorkSheetDescActivityBundler.Builder editWorkSheetDescActivity(String mOldDesc, int pageType) {
    // The old description string may be null or empty; it is forwarded as is, together with the
    // page type.
    return EditWorkSheetDescActivityBundler.build().mOldDesc(mOldDesc).pageType(pageType);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(EditWorkSheetDescActivity target, Bundle outState) {
    return EditWorkSheetDescActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(EditWorkSheetDescActivity target, Bundle savedInstanceState) {
    EditWorkSheetDescActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(CreateEmptyTemplateProjectActivity target) {
    // Nothing is injected when the starting intent has no arguments.
    CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
    // No required arguments for this screen.
    return CreateEmptyTemplateProjectActivityBundler.build();
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(CreateEmptyTemplateProjectActivity target, Bundle outState) {
    return CreateEmptyTemplateProjectActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(CreateEmptyTemplateProjectActivity target, Bundle savedInstanceState) {
    CreateEmptyTemplateProjectActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(SelectOcrRelevanceRowActivity target) {
    // When the intent holds no arguments, none of the five selection fields is written.
    SelectOcrRelevanceRowActivityBundler.Parser parser = SelectOcrRelevanceRowActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static SelectOcrRelevanceRowActivityBundler.Builder selectOcrRelevanceRowActivity(String mControlId, String mEventBusId, Class mClass, boolean mMultipleSelect, String mWorkSheetId) {
    // The Class argument is stored as given; the five values are applied in this order, and the
    // builder is returned so the caller can add further options before launching.
    return SelectOcrRelevanceRowActivityBundler.build().mControlId(mControlId).mEventBusId(mEventBusId).mClass(mClass).mMultipleSelect(mMultipleSelect).mWorkSheetId(mWorkSheetId);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(SelectOcrRelevanceRowActivity target, Bundle outState) {
    return SelectOcrRelevanceRowActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(SelectOcrRelevanceRowActivity target, Bundle savedInstanceState) {
    SelectOcrRelevanceRowActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments provided to the fragment, if there are any.
     *
     * @param target The fragment whose arguments will be injected.
     */
public static void inject(ProjectFilterContainerFragment target) {
    // Skipping injection on a null parser keeps the flag for the project list at its field default
    // when no arguments were given.
    ProjectFilterContainerFragmentBundler.Parser parser = ProjectFilterContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for a fragment with the appropriate arguments.
     */
public static ProjectFilterContainerFragmentBundler.Builder projectFilterContainerFragment(boolean isFromProjectList) {
    // The flag is always written, so false is sent explicitly.
    return ProjectFilterContainerFragmentBundler.build().isFromProjectList(isFromProjectList);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(ProjectFilterContainerFragment target, Bundle outState) {
    return ProjectFilterContainerFragmentBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The fragment "this" reference
     * @param savedInstanceState The Bundle delivered to the fragment
     */
public static void restoreState(ProjectFilterContainerFragment target, Bundle savedInstanceState) {
    ProjectFilterContainerFragmentBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(CreateCompanyActivity target) {
    // A missing argument leaves the flag for a new company at its default rather than forcing a
    // value.
    CreateCompanyActivityBundler.Parser parser = CreateCompanyActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean mIsNew) {
    // The flag is always written, so false is sent explicitly rather than omitted.
    return CreateCompanyActivityBundler.build().mIsNew(mIsNew);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(CreateCompanyActivity target, Bundle outState) {
    return CreateCompanyActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(CreateCompanyActivity target, Bundle savedInstanceState) {
    CreateCompanyActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(GuideToSelectUserKindActivity target) {
    // Injection happens only when the starting intent carries arguments.
    GuideToSelectUserKindActivityBundler.Parser parser = GuideToSelectUserKindActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static GuideToSelectUserKindActivityBundler.Builder guideToSelectUserKindActivity() {
    // No required arguments for this screen.
    return GuideToSelectUserKindActivityBundler.build();
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(GuideToSelectUserKindActivity target, Bundle outState) {
    return GuideToSelectUserKindActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(GuideToSelectUserKindActivity target, Bundle savedInstanceState) {
    GuideToSelectUserKindActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments provided to the fragment, if there are any.
     *
     * @param target The fragment whose arguments will be injected.
     */
public static void inject(WorkFlowFinishedFragment target) {
    // Injection only happens when the parser finds arguments, so a fragment created without them
    // keeps its defaults.
    WorkFlowFinishedFragmentBundler.Parser parser = WorkFlowFinishedFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for a fragment with the appropriate arguments.
     */
public static WorkFlowFinishedFragmentBundler.Builder workFlowFinishedFragment() {
    // No required arguments for this fragment.
    return WorkFlowFinishedFragmentBundler.build();
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(WorkFlowFinishedFragment target, Bundle outState) {
    return WorkFlowFinishedFragmentBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The fragment "this" reference
     * @param savedInstanceState The Bundle delivered to the fragment
     */
public static void restoreState(WorkFlowFinishedFragment target, Bundle savedInstanceState) {
    WorkFlowFinishedFragmentBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(WorkSheetSettingActivity target) {
    // When the parser reports null, all seven setting fields keep their defaults.
    WorkSheetSettingActivityBundler.Parser parser = WorkSheetSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

/**
     * Creates a builder for launching an activity with the appropriate arguments.
     */
public static WorkSheetSettingActivityBundler.Builder workSheetSettingActivity(AppWorkSheet mAppWorkSheet, WorkSheetDetail mWorkSheetDetail, String mAppId, WorksheetTemplateEntity mTemplateEntity, String mAppSectionId, boolean isLock, boolean isAppExpire) {
    // Seven values are set in one chain; the two booleans are always written, so false is sent
    // explicitly rather than left to a default.
    return WorkSheetSettingActivityBundler.build().mAppWorkSheet(mAppWorkSheet).mWorkSheetDetail(mWorkSheetDetail).mAppId(mAppId).mTemplateEntity(mTemplateEntity).mAppSectionId(mAppSectionId).isLock(isLock).isAppExpire(isAppExpire);
}

/**
     * Save the target's state to the outState bundle.
     *
     * @param target The target that is saving its state.
     * @param outState The bundle the state will be added to.
     * @return The saved state bundle
     */
public static Bundle saveState(WorkSheetSettingActivity target, Bundle outState) {
    return WorkSheetSettingActivityBundler.saveState(target, outState);
}

/**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(WorkSheetSettingActivity target, Bundle savedInstanceState) {
    WorkSheetSettingActivityBundler.restoreState(target, savedInstanceState);
}

/**
     * Inject the arguments from the intent that started the target activity, if there are any.
     *
     * @param target The activity whose arguments will be injected.
     */
public static void inject(RegisterActivity target) {
    // Injection is skipped when the intent carries no arguments for this screen.
    RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
        parser.into(target);
    }
}

}
