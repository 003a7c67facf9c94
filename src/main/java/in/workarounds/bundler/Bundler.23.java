package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivityBundler;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragmentBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject saved arguments into screens, build their bundles,
 * and save or restore their state.
 */
public class Bundler {

    /**
     * Fragments read their arguments bundle, not an intent. When the parser reports null, nothing
     * is copied, so the fragment keeps whatever values its fields already held. Call this before
     * the fields are read.
     */
    public static void inject(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment) {
        WorkFlowCompleteFilterFirstFragmentBundler.Parser parser = WorkFlowCompleteFilterFirstFragmentBundler.parse(workFlowCompleteFilterFirstFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workFlowCompleteFilterFirstFragment);
        }
    }

    /**
     * The parameter names differ from the builder setters: filterType feeds mFilterType and filter
     * feeds mWorkFlowFilter. Keep this mapping when adding arguments, because the parser copies
     * values back by the setter's key.
     */
    public static WorkFlowCompleteFilterFirstFragmentBundler.Builder workFlowCompleteFilterFirstFragment(int filterType, WorkFlowFilter filter) {
        return WorkFlowCompleteFilterFirstFragmentBundler.build()
               
                .mFilterType(filterType)
               
                .mWorkFlowFilter(filter)
               
                ;
    }

    /**
     * Returns the bundle the generated helper gives back, so callers should use the return value
     * rather than assume their argument was filled in place.
     */
    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment, Bundle bundle) {
        return WorkFlowCompleteFilterFirstFragmentBundler.saveState(workFlowCompleteFilterFirstFragment, bundle);
    }

    /**
     * Restores into the same fields that saveState wrote. Pair every saveState with this call, or
     * the restored screen falls back to whatever its fields held after inject.
     */
    public static void restoreState(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment, Bundle bundle) {
        WorkFlowCompleteFilterFirstFragmentBundler.restoreState(workFlowCompleteFilterFirstFragment, bundle);
    }

    /**
     * Activities parse their launch intent. Because the builder below sets no values, this mainly
     * matters when the activity is started by other means.
     */
    public static void inject(TextFieldSettingActivity textFieldSettingActivity) {
        TextFieldSettingActivityBundler.Parser parser = TextFieldSettingActivityBundler.parse(textFieldSettingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(textFieldSettingActivity);
        }
    }

    /**
     * Takes no arguments, so the returned builder carries nothing until the caller adds values
     * itself.
     */
    public static TextFieldSettingActivityBundler.Builder textFieldSettingActivity() {
        return TextFieldSettingActivityBundler.build()
                ;
    }

    public static Bundle saveState(TextFieldSettingActivity textFieldSettingActivity, Bundle bundle) {
        return TextFieldSettingActivityBundler.saveState(textFieldSettingActivity, bundle);
    }

    public static void restoreState(TextFieldSettingActivity textFieldSettingActivity, Bundle bundle) {
        TextFieldSettingActivityBundler.restoreState(textFieldSettingActivity, bundle);
    }

    /**
     * The field values come from the intent the activity was started with. If that intent is
     * reused or replaced later, this must be called again to pick up the new values.
     */
    public static void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {
        ProjectDetailInfoActivityBundler.Parser parser = ProjectDetailInfoActivityBundler.parse(projectDetailInfoActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(projectDetailInfoActivity);
        }
    }

    /**
     * projectId is passed through unchanged. A null value is stored as given, not rejected here.
     */
    public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String projectId) {
        return ProjectDetailInfoActivityBundler.build()
               
                .projectId(projectId)
               
                ;
    }

    public static Bundle saveState(ProjectDetailInfoActivity projectDetailInfoActivity, Bundle bundle) {
        return ProjectDetailInfoActivityBundler.saveState(projectDetailInfoActivity, bundle);
    }

    public static void restoreState(ProjectDetailInfoActivity projectDetailInfoActivity, Bundle bundle) {
        ProjectDetailInfoActivityBundler.restoreState(projectDetailInfoActivity, bundle);
    }

    /**
     * Skips injection when the parser reports null, so isHrVisiable keeps its field default in
     * that case.
     */
    public static void inject(AddressBookApplicationActivity addressBookApplicationActivity) {
        AddressBookApplicationActivityBundler.Parser parser = AddressBookApplicationActivityBundler.parse(addressBookApplicationActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(addressBookApplicationActivity);
        }
    }

    /**
     * The spelling isHrVisiable must match the generated setter and the target field exactly.
     * Renaming either breaks parsing silently.
     */
    public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity(boolean isHrVisiable) {
        return AddressBookApplicationActivityBundler.build()
               
                .isHrVisiable(isHrVisiable)
               
                ;
    }

    public static Bundle saveState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle bundle) {
        return AddressBookApplicationActivityBundler.saveState(addressBookApplicationActivity, bundle);
    }

    public static void restoreState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle bundle) {
        AddressBookApplicationActivityBundler.restoreState(addressBookApplicationActivity, bundle);
    }

    /**
     * Like the other fragment injectors, this reads getArguments(). Arguments set after this call
     * are not seen until inject runs again.
     */
    public static void inject(MyContactFragment myContactFragment) {
        MyContactFragmentBundler.Parser parser = MyContactFragmentBundler.parse(myContactFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(myContactFragment);
        }
    }

    /**
     * selectMode becomes mSelectMode. It is an int, so every value is passed through without any
     * range check here.
     */
    public static MyContactFragmentBundler.Builder myContactFragment(int selectMode) {
        return MyContactFragmentBundler.build()
               
                .mSelectMode(selectMode)
               
                ;
    }

    public static Bundle saveState(MyContactFragment myContactFragment, Bundle bundle) {
        return MyContactFragmentBundler.saveState(myContactFragment, bundle);
    }

    public static void restoreState(MyContactFragment myContactFragment, Bundle bundle) {
        MyContactFragmentBundler.restoreState(myContactFragment, bundle);
    }

    /**
     * A dialog fragment uses the same arguments path as a plain fragment.
     */
    public static void inject(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment) {
        SelectWorkSheetOptionDialogFragmentBundler.Parser parser = SelectWorkSheetOptionDialogFragmentBundler.parse(selectWorkSheetOptionDialogFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(selectWorkSheetOptionDialogFragment);
        }
    }

    /**
     * The four values are set in the order control, appId, workSheetId, projectId. Two of them
     * share the String type, so swapping them at a call site still compiles.
     */
    public static SelectWorkSheetOptionDialogFragmentBundler.Builder selectWorkSheetOptionDialogFragment(WorksheetTemplateControl control, String appId, String workSheetId, String projectId) {
        return SelectWorkSheetOptionDialogFragmentBundler.build()
               
                .mControl(control)
               
                .mAppId(appId)
               
                .mWorkSheetId(workSheetId)
               
                .mProjectId(projectId)
               
                ;
    }

    public static Bundle saveState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle bundle) {
        return SelectWorkSheetOptionDialogFragmentBundler.saveState(selectWorkSheetOptionDialogFragment, bundle);
    }

    public static void restoreState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle bundle) {
        SelectWorkSheetOptionDialogFragmentBundler.restoreState(selectWorkSheetOptionDialogFragment, bundle);
    }

    /**
     * The group id is read only from the intent, with no fallback when it is absent.
     */
    public static void inject(GroupDetailActivity groupDetailActivity) {
        GroupDetailActivityBundler.Parser parser = GroupDetailActivityBundler.parse(groupDetailActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(groupDetailActivity);
        }
    }

    /**
     * groupId is stored as mGroupId.
     */
    public static GroupDetailActivityBundler.Builder groupDetailActivity(String groupId) {
        return GroupDetailActivityBundler.build()
               
                .mGroupId(groupId)
               
                ;
    }

    public static Bundle saveState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        return GroupDetailActivityBundler.saveState(groupDetailActivity, bundle);
    }

    public static void restoreState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        GroupDetailActivityBundler.restoreState(groupDetailActivity, bundle);
    }

    /**
     * uniqueId comes back from the intent here. If the parser reports null, the field is left
     * untouched.
     */
    public static void inject(SendWifiActivity sendWifiActivity) {
        SendWifiActivityBundler.Parser parser = SendWifiActivityBundler.parse(sendWifiActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(sendWifiActivity);
        }
    }

    public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
        return SendWifiActivityBundler.build()
               
                .uniqueId(uniqueId)
               
                ;
    }

    public static Bundle saveState(SendWifiActivity sendWifiActivity, Bundle bundle) {
        return SendWifiActivityBundler.saveState(sendWifiActivity, bundle);
    }

    public static void restoreState(SendWifiActivity sendWifiActivity, Bundle bundle) {
        SendWifiActivityBundler.restoreState(sendWifiActivity, bundle);
    }

    /**
     * Both role lists are read back from the intent together with the app id.
     */
    public static void inject(AppApplyRoleManagerActivity appApplyRoleManagerActivity) {
        AppApplyRoleManagerActivityBundler.Parser parser = AppApplyRoleManagerActivityBundler.parse(appApplyRoleManagerActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(appApplyRoleManagerActivity);
        }
    }

    /**
     * The lists travel inside the bundle, so their element types AppApprovalRole and AppRole must
     * be types a Bundle can hold. A null list is passed on unchanged.
     */
    public static AppApplyRoleManagerActivityBundler.Builder appApplyRoleManagerActivity(String appId, ArrayList<AppApprovalRole> dataList, ArrayList<AppRole> allRoles) {
        return AppApplyRoleManagerActivityBundler.build()
               
                .mAppId(appId)
               
                .mDataList(dataList)
               
                .mAllRoles(allRoles)
               
                ;
    }

    public static Bundle saveState(AppApplyRoleManagerActivity appApplyRoleManagerActivity, Bundle bundle) {
        return AppApplyRoleManagerActivityBundler.saveState(appApplyRoleManagerActivity, bundle);
    }

    public static void restoreState(AppApplyRoleManagerActivity appApplyRoleManagerActivity, Bundle bundle) {
        AppApplyRoleManagerActivityBundler.restoreState(appApplyRoleManagerActivity, bundle);
    }

    /**
     * Its builder sets no values, so parsing only yields data that the caller added to the
     * builder, or to the arguments, by other means.
     */
    public static void inject(SelectFolderFragment selectFolderFragment) {
        SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(selectFolderFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(selectFolderFragment);
        }
    }

    /**
     * Returns an empty builder with no preset values.
     */
    public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
        return SelectFolderFragmentBundler.build()
                ;
    }

    public static Bundle saveState(SelectFolderFragment selectFolderFragment, Bundle bundle) {
        return SelectFolderFragmentBundler.saveState(selectFolderFragment, bundle);
    }

    public static void restoreState(SelectFolderFragment selectFolderFragment, Bundle bundle) {
        SelectFolderFragmentBundler.restoreState(selectFolderFragment, bundle);
    }

    /**
     * The fragment's four fields are filled from its arguments.
     */
    public static void inject(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment) {
        MultipleLevelSelectDatasFragmentBundler.Parser parser = MultipleLevelSelectDatasFragmentBundler.parse(multipleLevelSelectDatasFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(multipleLevelSelectDatasFragment);
        }
    }

    /**
     * The parameter entity feeds moreEntity, not an m-prefixed setter. Keep that name when
     * editing, or the value will not reach the field.
     */
    public static MultipleLevelSelectDatasFragmentBundler.Builder multipleLevelSelectDatasFragment(String appId, String workSheetId, String controlId, WorksheetRecordListEntity entity) {
        return MultipleLevelSelectDatasFragmentBundler.build()
               
                .mAppId(appId)
               
                .mWorkSheetId(workSheetId)
               
                .mControlId(controlId)
               
                .moreEntity(entity)
               
                ;
    }

    public static Bundle saveState(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment, Bundle bundle) {
        return MultipleLevelSelectDatasFragmentBundler.saveState(multipleLevelSelectDatasFragment, bundle);
    }

    public static void restoreState(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment, Bundle bundle) {
        MultipleLevelSelectDatasFragmentBundler.restoreState(multipleLevelSelectDatasFragment, bundle);
    }

    /**
     * Reads from the intent, although the builder below presets nothing.
     */
    public static void inject(NewAddProjectActivity newAddProjectActivity) {
        NewAddProjectActivityBundler.Parser parser = NewAddProjectActivityBundler.parse(newAddProjectActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(newAddProjectActivity);
        }
    }

    /**
     * No arguments are set here.
     */
    public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
        return NewAddProjectActivityBundler.build()
                ;
    }

    public static Bundle saveState(NewAddProjectActivity newAddProjectActivity, Bundle bundle) {
        return NewAddProjectActivityBundler.saveState(newAddProjectActivity, bundle);
    }

    public static void restoreState(NewAddProjectActivity newAddProjectActivity, Bundle bundle) {
        NewAddProjectActivityBundler.restoreState(newAddProjectActivity, bundle);
    }

    /**
     * Reads fragment arguments. The builder below sets nothing, so the parser only sees values
     * added elsewhere.
     */
    public static void inject(RegisterAccountFragment registerAccountFragment) {
        RegisterAccountFragmentBundler.Parser parser = RegisterAccountFragmentBundler.parse(registerAccountFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(registerAccountFragment);
        }
    }

    /**
     * The returned builder starts empty.
     */
    public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
        return RegisterAccountFragmentBundler.build()
                ;
    }

    public static Bundle saveState(RegisterAccountFragment registerAccountFragment, Bundle bundle) {
        return RegisterAccountFragmentBundler.saveState(registerAccountFragment, bundle);
    }

    public static void restoreState(RegisterAccountFragment registerAccountFragment, Bundle bundle) {
        RegisterAccountFragmentBundler.restoreState(registerAccountFragment, bundle);
    }

    /**
     * Eight values come back from the intent, including the flag and the index set by the builder
     * below.
     */
    public static void inject(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity) {
        WorkSheetRelevanceRowListActivityBundler.Parser parser = WorkSheetRelevanceRowListActivityBundler.parse(workSheetRelevanceRowListActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetRelevanceRowListActivity);
        }
    }

    /**
     * There are eight positional arguments, five of them Strings: workSheetId, rowId, projectId,
     * appId and viewId. Call sites must keep this exact order, because a misplaced String still
     * compiles. The parameter controls feeds mRelevanceControls, and currentItem is passed on
     * unchecked.
     */
    public static WorkSheetRelevanceRowListActivityBundler.Builder workSheetRelevanceRowListActivity(String workSheetId, String rowId, ArrayList<WorksheetTemplateControl> controls, boolean hasPermission, String projectId, int currentItem, String appId, String viewId) {
        return WorkSheetRelevanceRowListActivityBundler.build()
               
                .mWorkSheetId(workSheetId)
               
                .mRowId(rowId)
               
                .mRelevanceControls(controls)
               
                .mHasPermission(hasPermission)
               
                .mProjectId(projectId)
               
                .mCurrentItem(currentItem)
               
                .mAppId(appId)
               
                .mViewId(viewId)
               
                ;
    }

    public static Bundle saveState(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity, Bundle bundle) {
        return WorkSheetRelevanceRowListActivityBundler.saveState(workSheetRelevanceRowListActivity, bundle);
    }

    public static void restoreState(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity, Bundle bundle) {
        WorkSheetRelevanceRowListActivityBundler.restoreState(workSheetRelevanceRowListActivity, bundle);
    }

    /**
     * The three ids are injected from the intent.
     */
    public static void inject(CopyWorkSheetActivity copyWorkSheetActivity) {
        CopyWorkSheetActivityBundler.Parser parser = CopyWorkSheetActivityBundler.parse(copyWorkSheetActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(copyWorkSheetActivity);
        }
    }

    /**
     * The spelling sectiolId must stay in step with mSectiolId and its field. The first two
     * Strings are given in the order workSheetId, then appId.
     */
    public static CopyWorkSheetActivityBundler.Builder copyWorkSheetActivity(String workSheetId, String appId, String sectiolId) {
        return CopyWorkSheetActivityBundler.build()
               
                .mWorkSheetId(workSheetId)
               
                .mAppId(appId)
               
                .mSectiolId(sectiolId)
               
                ;
    }

    public static Bundle saveState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle bundle) {
        return CopyWorkSheetActivityBundler.saveState(copyWorkSheetActivity, bundle);
    }

    public static void restoreState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle bundle) {
        CopyWorkSheetActivityBundler.restoreState(copyWorkSheetActivity, bundle);
    }

    /**
     * The template list and the two ids are read from the intent.
     */
    public static void inject(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity) {
        SelectAddApkFolderTemplatesActivityBundler.Parser parser = SelectAddApkFolderTemplatesActivityBundler.parse(selectAddApkFolderTemplatesActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectAddApkFolderTemplatesActivity);
        }
    }

    /**
     * The template list is stored as mTemplates. It must be a list a Bundle can carry, and its
     * order is kept exactly as passed.
     */
    public static SelectAddApkFolderTemplatesActivityBundler.Builder selectAddApkFolderTemplatesActivity(ArrayList<ProjectTemplate> templates, String projectId, String appId) {
        return SelectAddApkFolderTemplatesActivityBundler.build()
               
                .mTemplates(templates)
               
                .mProjectId(projectId)
               
                .mAppId(appId)
               
                ;
    }

    public static Bundle saveState(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity, Bundle bundle) {
        return SelectAddApkFolderTemplatesActivityBundler.saveState(selectAddApkFolderTemplatesActivity, bundle);
    }

    public static void restoreState(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity, Bundle bundle) {
        SelectAddApkFolderTemplatesActivityBundler.restoreState(selectAddApkFolderTemplatesActivity, bundle);
    }

    /**
     * Leaves isForPassword at its field default when the parser reports null.
     */
    public static void inject(PasswordVerifyFragment passwordVerifyFragment) {
        PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(passwordVerifyFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(passwordVerifyFragment);
        }
    }

    /**
     * A single flag, isForPassword, is stored under the same name.
     */
    public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(boolean isForPassword) {
        return PasswordVerifyFragmentBundler.build()
               
                .isForPassword(isForPassword)
               
                ;
    }

    public static Bundle saveState(PasswordVerifyFragment passwordVerifyFragment, Bundle bundle) {
        return PasswordVerifyFragmentBundler.saveState(passwordVerifyFragment, bundle);
    }

    public static void restoreState(PasswordVerifyFragment passwordVerifyFragment, Bundle bundle) {
        PasswordVerifyFragmentBundler.restoreState(passwordVerifyFragment, bundle);
    }

    /**
     * Injects the control, the task id and the class value from the intent.
     */
    public static void inject(TaskControlInputActivity taskControlInputActivity) {
        TaskControlInputActivityBundler.Parser parser = TaskControlInputActivityBundler.parse(taskControlInputActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(taskControlInputActivity);
        }
    }

    /**
     * aClass is a raw Class and is stored as mClass. Any class is accepted at compile time, so
     * callers must pass the type the activity expects.
     */
    public static TaskControlInputActivityBundler.Builder taskControlInputActivity(TaskCustomControl control, String taskId, Class aClass) {
        return TaskControlInputActivityBundler.build()
               
                .mControl(control)
               
                .mTaskId(taskId)
               
                .mClass(aClass)
               
                ;
    }

    public static Bundle saveState(TaskControlInputActivity taskControlInputActivity, Bundle bundle) {
        return TaskControlInputActivityBundler.saveState(taskControlInputActivity, bundle);
    }

    public static void restoreState(TaskControlInputActivity taskControlInputActivity, Bundle bundle) {
        TaskControlInputActivityBundler.restoreState(taskControlInputActivity, bundle);
    }
}
