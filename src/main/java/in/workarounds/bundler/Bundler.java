package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivityBundler;

import java.util.ArrayList;

/**
 * Static helper methods that inject, build, save and restore state for various activities
 * and fragments by delegating to their generated bundler classes.
 */
public class Bundler {

    /**
     * Activities read their values from the launching Intent, so this must run after the Intent is
     * available (from onCreate onward). When the parser reports null, nothing is copied and every
     * field keeps its declared default, so that default must be usable.
     */
    public static void inject(AddressBookActivity activity) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Only pageType is preset. Other builder values, if any, must be chained onto the result by
     * the caller.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int pageType) {
        return AddressBookActivityBundler
                .build()
                .mPageType(pageType);
    }

    /**
     * Writes the current fields into outState and returns the Bundle produced by the bundler. Call
     * it from onSaveInstanceState so that restoreState can read the same keys back later.
     */
    public static Bundle saveState(AddressBookActivity activity, Bundle outState) {
        return AddressBookActivityBundler.saveState(activity, outState);
    }

    /**
     * This must pair with saveState on the same Bundle. It reads back what saveState wrote, after
     * recreation.
     */
    public static void restoreState(AddressBookActivity activity, Bundle state) {
        AddressBookActivityBundler.restoreState(activity, state);
    }

    public static void inject(AppRoleMemberHideSettingActivity activity) {
        AppRoleMemberHideSettingActivityBundler.Parser parser = AppRoleMemberHideSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * hideMember is a primitive boolean, so it is always written into the builder. Unlike the
     * object arguments, it can never be absent.
     */
    public static AppRoleMemberHideSettingActivityBundler.Builder appRoleMemberHideSettingActivity(String appId, boolean hideMember, AppDetailData appDetailData) {
        return AppRoleMemberHideSettingActivityBundler
                .build()
                .mAppId(appId)
                .mHideMember(hideMember)
                .mAppDetailData(appDetailData);
    }

    public static Bundle saveState(AppRoleMemberHideSettingActivity activity, Bundle outState) {
        return AppRoleMemberHideSettingActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(AppRoleMemberHideSettingActivity activity, Bundle state) {
        AppRoleMemberHideSettingActivityBundler.restoreState(activity, state);
    }

    /**
     * Fragments read from getArguments() rather than an Intent, so values only arrive if the
     * fragment was created with a Bundle from worksheetLevelFiledFragment(...). With no arguments
     * the parser is null and the fields stay at their defaults.
     */
    public static void inject(WorksheetLevelFiledFragment fragment) {
        WorksheetLevelFiledFragmentBundler.Parser parser = WorksheetLevelFiledFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mClass is a raw Class. Any class compiles here, so the value that gets injected depends
     * entirely on the caller.
     */
    public static WorksheetLevelFiledFragmentBundler.Builder worksheetLevelFiledFragment(Class mClass, String id, WorksheetTemplateControl templateControl) {
        return WorksheetLevelFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(id)
                .mTemplateControl(templateControl);
    }

    /**
     * Writes the fragment's fields into outState so they survive recreation. Pair it with
     * restoreState on the same Bundle.
     */
    public static Bundle saveState(WorksheetLevelFiledFragment fragment, Bundle outState) {
        return WorksheetLevelFiledFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetLevelFiledFragment fragment, Bundle state) {
        WorksheetLevelFiledFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(SelectableFieldFragment fragment) {
        SelectableFieldFragmentBundler.Parser parser = SelectableFieldFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset. Every field the fragment needs has to be set by the
     * caller on the returned builder, otherwise it keeps its default after inject.
     */
    public static SelectableFieldFragmentBundler.Builder selectableFieldFragment() {
        return SelectableFieldFragmentBundler
                .build();
    }

    public static Bundle saveState(SelectableFieldFragment fragment, Bundle outState) {
        return SelectableFieldFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectableFieldFragment fragment, Bundle state) {
        SelectableFieldFragmentBundler.restoreState(fragment, state);
    }

    /**
     * Parses from getIntent(). If there are no matching extras, the fields keep their defaults.
     */
    public static void inject(WorkSheetMembersActivity activity) {
        WorkSheetMembersActivityBundler.Parser parser = WorkSheetMembersActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Each argument goes to the setter of the same meaning, so the call order is the only thing
     * that matches values to fields. Three SummaryRole values (role, adminRole, noticeRole) and
     * three ArrayList<Contact> values sit side by side here. Swapping two of them at a call site
     * still compiles but injects the wrong data.
     */
    public static WorkSheetMembersActivityBundler.Builder workSheetMembersActivity(ArrayList<Contact> dataList, ArrayList<Contact> apkMembersDataList, String workSheetId, SummaryRole role, int permissionType, SummaryRole adminRole, SummaryRole noticeRole, ArrayList<Contact> allMembers) {
        return WorkSheetMembersActivityBundler
                .build()
                .mDataList(dataList)
                .mApkMembersDataList(apkMembersDataList)
                .mWorkSheetId(workSheetId)
                .mRole(role)
                .mPermissionType(permissionType)
                .mAdminRole(adminRole)
                .mNoticeRole(noticeRole)
                .mAllMembers(allMembers);
    }

    public static Bundle saveState(WorkSheetMembersActivity activity, Bundle outState) {
        return WorkSheetMembersActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetMembersActivity activity, Bundle state) {
        WorkSheetMembersActivityBundler.restoreState(activity, state);
    }

    public static void inject(ChooseCompanyActivity activity) {
        ChooseCompanyActivityBundler.Parser parser = ChooseCompanyActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a bare builder, so any extras the activity needs must be added by the caller before
     * the Intent is built.
     */
    public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity() {
        return ChooseCompanyActivityBundler
                .build();
    }

    public static Bundle saveState(ChooseCompanyActivity activity, Bundle outState) {
        return ChooseCompanyActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(ChooseCompanyActivity activity, Bundle state) {
        ChooseCompanyActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectWorkSheetOptionFragment fragment) {
        SelectWorkSheetOptionFragmentBundler.Parser parser = SelectWorkSheetOptionFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Three Strings follow the control (appId, workSheetId, projectId). Their order must match
     * this signature, because the compiler cannot catch a swap between them.
     */
    public static SelectWorkSheetOptionFragmentBundler.Builder selectWorkSheetOptionFragment(WorksheetTemplateControl control, String appId, String workSheetId, String projectId) {
        return SelectWorkSheetOptionFragmentBundler
                .build()
                .mControl(control)
                .mAppId(appId)
                .mWorkSheetId(workSheetId)
                .mProjectId(projectId);
    }

    public static Bundle saveState(SelectWorkSheetOptionFragment fragment, Bundle outState) {
        return SelectWorkSheetOptionFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectWorkSheetOptionFragment fragment, Bundle state) {
        SelectWorkSheetOptionFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorksheetRecordFilterContainerFragment fragment) {
        WorksheetRecordFilterContainerFragmentBundler.Parser parser = WorksheetRecordFilterContainerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * controls is passed to the builder as an ArrayList, so it must be a type that the builder can
     * put into a Bundle.
     */
    public static WorksheetRecordFilterContainerFragmentBundler.Builder worksheetRecordFilterContainerFragment(Class mClass, String id, ArrayList<WorksheetTemplateControl> controls) {
        return WorksheetRecordFilterContainerFragmentBundler
                .build()
                .mClass(mClass)
                .mId(id)
                .mControls(controls);
    }

    public static Bundle saveState(WorksheetRecordFilterContainerFragment fragment, Bundle outState) {
        return WorksheetRecordFilterContainerFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetRecordFilterContainerFragment fragment, Bundle state) {
        WorksheetRecordFilterContainerFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(DownloadedFragment fragment) {
        DownloadedFragmentBundler.Parser parser = DownloadedFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static DownloadedFragmentBundler.Builder downloadedFragment() {
        return DownloadedFragmentBundler
                .build();
    }

    public static Bundle saveState(DownloadedFragment fragment, Bundle outState) {
        return DownloadedFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(DownloadedFragment fragment, Bundle state) {
        DownloadedFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(NewMessageTabFragment fragment) {
        NewMessageTabFragmentBundler.Parser parser = NewMessageTabFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static NewMessageTabFragmentBundler.Builder newMessageTabFragment() {
        return NewMessageTabFragmentBundler
                .build();
    }

    public static Bundle saveState(NewMessageTabFragment fragment, Bundle outState) {
        return NewMessageTabFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(NewMessageTabFragment fragment, Bundle state) {
        NewMessageTabFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(ScheduleCommentsFragment fragment) {
        ScheduleCommentsFragmentBundler.Parser parser = ScheduleCommentsFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * These setters have no "m" prefix for the first three values, unlike mMembers. They follow
     * the field names in ScheduleCommentsFragmentBundler, so renaming a field there means renaming
     * the setter here as well.
     */
    public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(String scheduleId, String recurTime, ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> mMembers) {
        return ScheduleCommentsFragmentBundler
                .build()
                .scheduleId(scheduleId)
                .recurTime(recurTime)
                .scheduleDetailVM(scheduleDetailVM)
                .mMembers(mMembers);
    }

    public static Bundle saveState(ScheduleCommentsFragment fragment, Bundle outState) {
        return ScheduleCommentsFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(ScheduleCommentsFragment fragment, Bundle state) {
        ScheduleCommentsFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(MessageExamineActivity activity) {
        MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static MessageExamineActivityBundler.Builder messageExamineActivity() {
        return MessageExamineActivityBundler
                .build();
    }

    public static Bundle saveState(MessageExamineActivity activity, Bundle outState) {
        return MessageExamineActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(MessageExamineActivity activity, Bundle state) {
        MessageExamineActivityBundler.restoreState(activity, state);
    }

    public static void inject(KnowledgeSettingActivity activity) {
        KnowledgeSettingActivityBundler.Parser parser = KnowledgeSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return KnowledgeSettingActivityBundler
                .build();
    }

    public static Bundle saveState(KnowledgeSettingActivity activity, Bundle outState) {
        return KnowledgeSettingActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(KnowledgeSettingActivity activity, Bundle state) {
        KnowledgeSettingActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectCardCoverControlsActivity activity) {
        SelectCardCoverControlsActivityBundler.Parser parser = SelectCardCoverControlsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Both values are plain Strings with different roles. Keep selectCoverId first and eventBusId
     * second.
     */
    public static SelectCardCoverControlsActivityBundler.Builder selectCardCoverControlsActivity(String selectCoverId, String eventBusId) {
        return SelectCardCoverControlsActivityBundler
                .build()
                .mSelectCoverId(selectCoverId)
                .mEventBusId(eventBusId);
    }

    public static Bundle saveState(SelectCardCoverControlsActivity activity, Bundle outState) {
        return SelectCardCoverControlsActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SelectCardCoverControlsActivity activity, Bundle state) {
        SelectCardCoverControlsActivityBundler.restoreState(activity, state);
    }

    public static void inject(EditSheetFieldActivity activity) {
        EditSheetFieldActivityBundler.Parser parser = EditSheetFieldActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Four of these arguments are Strings or ids (id, templateId, projectId) next to a Class and a
     * boolean. Keep call sites in this exact order, because a mix-up between the String ids
     * compiles silently.
     */
    public static EditSheetFieldActivityBundler.Builder editSheetFieldActivity(Class mClass, String id, String templateId, String projectId, boolean hasCompany, WorksheetTemplateEntity worksheetTemplateEntity) {
        return EditSheetFieldActivityBundler
                .build()
                .mClass(mClass)
                .mId(id)
                .mTemplateId(templateId)
                .mProjectId(projectId)
                .mHasCompany(hasCompany)
                .mWorksheetTemplateEntity(worksheetTemplateEntity);
    }

    public static Bundle saveState(EditSheetFieldActivity activity, Bundle outState) {
        return EditSheetFieldActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(EditSheetFieldActivity activity, Bundle state) {
        EditSheetFieldActivityBundler.restoreState(activity, state);
    }

    public static void inject(SendAddressActivity activity) {
        SendAddressActivityBundler.Parser parser = SendAddressActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * uniqueId has no "m" prefix while mType does. Each setter name follows its field in
     * SendAddressActivityBundler.
     */
    public static SendAddressActivityBundler.Builder sendAddressActivity(String uniqueId, int type) {
        return SendAddressActivityBundler
                .build()
                .uniqueId(uniqueId)
                .mType(type);
    }

    public static Bundle saveState(SendAddressActivity activity, Bundle outState) {
        return SendAddressActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SendAddressActivity activity, Bundle state) {
        SendAddressActivityBundler.restoreState(activity, state);
    }

    public static void inject(CountrySelectDialogFragment fragment) {
        CountrySelectDialogFragmentBundler.Parser parser = CountrySelectDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler
                .build();
    }

    public static Bundle saveState(CountrySelectDialogFragment fragment, Bundle outState) {
        return CountrySelectDialogFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(CountrySelectDialogFragment fragment, Bundle state) {
        CountrySelectDialogFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorkSheetRelevanceRowListFragment fragment) {
        WorkSheetRelevanceRowListFragmentBundler.Parser parser = WorkSheetRelevanceRowListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Five of the seven arguments are Strings (workSheetId, rowId, controlId, projectId, appId,
     * viewId). A call that passes them in the wrong order compiles without error and only shows up
     * as wrong lookups at runtime.
     */
    public static WorkSheetRelevanceRowListFragmentBundler.Builder workSheetRelevanceRowListFragment(String workSheetId, String rowId, String controlId, boolean hasPermission, String projectId, String appId, String viewId) {
        return WorkSheetRelevanceRowListFragmentBundler
                .build()
                .mWorkSheetId(workSheetId)
                .mRowId(rowId)
                .mControlId(controlId)
                .mHasPermission(hasPermission)
                .mProjectId(projectId)
                .mAppId(appId)
                .mViewId(viewId);
    }

    public static Bundle saveState(WorkSheetRelevanceRowListFragment fragment, Bundle outState) {
        return WorkSheetRelevanceRowListFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetRelevanceRowListFragment fragment, Bundle state) {
        WorkSheetRelevanceRowListFragmentBundler.restoreState(fragment, state);
    }
}
