package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivity;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragmentBundler;

import java.util.ArrayList;

/**
 * This class is a single point of access to the Builders, Parsers and state helpers
 * of the generated Bundlers.
 * <p><br>
 * For Activities:
 * use the {@code inject} methods to inject or the {@code xyzActivity()} methods to
 * create a Builder.
 * <p><br>
 * For Fragments:
 * use the {@code inject} methods to inject or the {@code xyzFragment()} methods
 * to create a Builder.
 */
public class Bundler {

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(AmbassadorRulerActivity activity){
        // Activities read their values from the starting Intent, while fragments read them from
        // getArguments(). The two sources must not be mixed when adding a screen.
        AmbassadorRulerActivityBundler.Parser parser = AmbassadorRulerActivityBundler.parse(activity.getIntent());
        // into() runs only when the parser does not report null, so an activity started without
        // these extras keeps the field values it already holds. Callers must not assume every
        // injected field was written.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity(){
        // No required values, so callers get an empty builder and set any extras themselves.
        return AmbassadorRulerActivityBundler.build();
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(AmbassadorRulerActivity activity, Bundle outState){
        return AmbassadorRulerActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(AmbassadorRulerActivity activity, Bundle savedInstanceState){
        AmbassadorRulerActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(HRIconFragment fragment){
        HRIconFragmentBundler.Parser parser = HRIconFragmentBundler.parse(fragment.getArguments());
        // into() is skipped when the parser reports null, which lets this fragment be created with
        // no arguments at all. Its fields then keep their declared defaults instead of being
        // overwritten.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static HRIconFragmentBundler.Builder hRIconFragment(){
        // No required arguments, so the builder starts empty.
        return HRIconFragmentBundler.build();
    }

    /**
     * Works like the activity variant: this fragment's state is added to outState and the
     * resulting Bundle is returned.
     */
    public static Bundle saveState(HRIconFragment fragment, Bundle outState){
        return HRIconFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Reads back what saveState stored. Call it with the savedInstanceState received after the
     * fragment is recreated.
     */
    public static void restoreState(HRIconFragment fragment, Bundle savedInstanceState){
        HRIconFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(SelectPostAddressActivity activity){
        SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(activity.getIntent());
        // Same null rule as the other activities: into() is skipped and the fields keep their
        // values when the Intent carries nothing usable.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity(){
        // No required values, so callers get an empty builder.
        return SelectPostAddressActivityBundler.build();
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(SelectPostAddressActivity activity, Bundle outState){
        return SelectPostAddressActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(SelectPostAddressActivity activity, Bundle savedInstanceState){
        SelectPostAddressActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(SelectWorkSheetMemberFiledDefaultStyleActivity activity){
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Parser parser = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Builder selectWorkSheetMemberFiledDefaultStyleActivity(WorksheetTemplateControl mTemplateControl){
        // The template control is the only value this screen requires, so it is set before the
        // builder is returned. Callers may chain further setters afterwards.
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.build()
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle outState){
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle savedInstanceState){
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(NewWorkSheetViewRecordListFragment fragment){
        NewWorkSheetViewRecordListFragmentBundler.Parser parser = NewWorkSheetViewRecordListFragmentBundler.parse(fragment.getArguments());
        // The null check is all that guards injection here. The required values passed to
        // newWorkSheetViewRecordListFragment are only present if the fragment was created through
        // that builder. A fragment created any other way reaches this method with those fields
        // unset.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static NewWorkSheetViewRecordListFragmentBundler.Builder newWorkSheetViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire){
        // Every parameter is forwarded to the builder in the order it is declared. Adding a
        // required argument means changing this signature and every caller, which keeps required
        // values from being left out silently.
        return NewWorkSheetViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .isAppExpire(isAppExpire);
    }

    /**
     * Puts this fragment's saved state into outState and returns the resulting Bundle.
     */
    public static Bundle saveState(NewWorkSheetViewRecordListFragment fragment, Bundle outState){
        return NewWorkSheetViewRecordListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores fields from the Bundle that saveState produced for this fragment.
     */
    public static void restoreState(NewWorkSheetViewRecordListFragment fragment, Bundle savedInstanceState){
        NewWorkSheetViewRecordListFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorksheetRecordSearchActivity activity){
        WorksheetRecordSearchActivityBundler.Parser parser = WorksheetRecordSearchActivityBundler.parse(activity.getIntent());
        // When the parser reports null, the fields stay unset even though the builder for this
        // screen requires eight values.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorksheetRecordSearchActivityBundler.Builder worksheetRecordSearchActivity(String mWorksheetId, Class mClass, String mId, WorksheetTemplateEntity mTemplateEntity, int mGetType, WorkSheetView mWorkSheetView, String mAppId, boolean isAppExpire){
        // All eight values are set before the builder is handed back, so a caller cannot start the
        // search screen without a worksheet id, a view and the expiry flag. Optional extras can
        // still be chained on the returned builder.
        return WorksheetRecordSearchActivityBundler.build()
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mTemplateEntity(mTemplateEntity)
                .mGetType(mGetType)
                .mWorkSheetView(mWorkSheetView)
                .mAppId(mAppId)
                .isAppExpire(isAppExpire);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorksheetRecordSearchActivity activity, Bundle outState){
        return WorksheetRecordSearchActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorksheetRecordSearchActivity activity, Bundle savedInstanceState){
        WorksheetRecordSearchActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorkflowTodoActivity activity){
        WorkflowTodoActivityBundler.Parser parser = WorkflowTodoActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorkflowTodoActivityBundler.Builder workflowTodoActivity(int mTodoCount){
        return WorkflowTodoActivityBundler.build()
                .mTodoCount(mTodoCount);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorkflowTodoActivity activity, Bundle outState){
        return WorkflowTodoActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorkflowTodoActivity activity, Bundle savedInstanceState){
        WorkflowTodoActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(MultipleLevelControlSelectDialogFragment fragment){
        MultipleLevelControlSelectDialogFragmentBundler.Parser parser = MultipleLevelControlSelectDialogFragmentBundler.parse(fragment.getArguments());
        // The dialog keeps its default field values when its arguments are absent.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static MultipleLevelControlSelectDialogFragmentBundler.Builder multipleLevelControlSelectDialogFragment(String mAppId, String mWorkSheetId, String mControlId, String mEvnetBusId, Class mClass){
        // The five values are forwarded unchanged. Nothing here checks the strings or the class
        // for null, so any checking has to happen in the dialog after injection.
        return MultipleLevelControlSelectDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mControlId(mControlId)
                .mEvnetBusId(mEvnetBusId)
                .mClass(mClass);
    }

    /**
     * Adds the dialog fragment's state to outState and returns the resulting Bundle.
     */
    public static Bundle saveState(MultipleLevelControlSelectDialogFragment fragment, Bundle outState){
        return MultipleLevelControlSelectDialogFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores the dialog fragment from the Bundle written by saveState.
     */
    public static void restoreState(MultipleLevelControlSelectDialogFragment fragment, Bundle savedInstanceState){
        MultipleLevelControlSelectDialogFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(HomeAppCategoryListFragment fragment){
        HomeAppCategoryListFragmentBundler.Parser parser = HomeAppCategoryListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static HomeAppCategoryListFragmentBundler.Builder homeAppCategoryListFragment(){
        // No required arguments, so the builder starts empty.
        return HomeAppCategoryListFragmentBundler.build();
    }

    /**
     * Saves the fragment state into outState, pairing with restoreState below.
     */
    public static Bundle saveState(HomeAppCategoryListFragment fragment, Bundle outState){
        return HomeAppCategoryListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores what saveState wrote for this fragment.
     */
    public static void restoreState(HomeAppCategoryListFragment fragment, Bundle savedInstanceState){
        HomeAppCategoryListFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorkSheetRowOwnerActivity activity){
        WorkSheetRowOwnerActivityBundler.Parser parser = WorkSheetRowOwnerActivityBundler.parse(activity.getIntent());
        // The null check skips injection, so mOwnAccount and the other fields may still be unset
        // afterwards.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(Contact mOwnAccount, WorkSheetDetail mWorkSheetDetail, String mRowId, Contact mActionUser, String mAppId, String mViewId){
        // The two Contact values and the ids are set together here. Injection relies on the
        // launching code having gone through this method rather than the bare build().
        return WorkSheetRowOwnerActivityBundler.build()
                .mOwnAccount(mOwnAccount)
                .mWorkSheetDetail(mWorkSheetDetail)
                .mRowId(mRowId)
                .mActionUser(mActionUser)
                .mAppId(mAppId)
                .mViewId(mViewId);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorkSheetRowOwnerActivity activity, Bundle outState){
        return WorkSheetRowOwnerActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorkSheetRowOwnerActivity activity, Bundle savedInstanceState){
        WorkSheetRowOwnerActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(LinkProjectListActivity activity){
        LinkProjectListActivityBundler.Parser parser = LinkProjectListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static LinkProjectListActivityBundler.Builder linkProjectListActivity(Class mFromClass, String mTaskId, String mProjectId){
        // The caller's class is passed along with the task and project ids, and all three are set
        // before the builder is returned.
        return LinkProjectListActivityBundler.build()
                .mFromClass(mFromClass)
                .mTaskId(mTaskId)
                .mProjectId(mProjectId);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(LinkProjectListActivity activity, Bundle outState){
        return LinkProjectListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(LinkProjectListActivity activity, Bundle savedInstanceState){
        LinkProjectListActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(ProjectMainFragment fragment){
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static ProjectMainFragmentBundler.Builder projectMainFragment(){
        // No required arguments, so the builder starts empty.
        return ProjectMainFragmentBundler.build();
    }

    /**
     * Saves this fragment's state into outState and returns the Bundle.
     */
    public static Bundle saveState(ProjectMainFragment fragment, Bundle outState){
        return ProjectMainFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores this fragment from the Bundle produced by saveState.
     */
    public static void restoreState(ProjectMainFragment fragment, Bundle savedInstanceState){
        ProjectMainFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(MessagePostActivity activity){
        MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static MessagePostActivityBundler.Builder messagePostActivity(){
        // No required values, so callers get an empty builder.
        return MessagePostActivityBundler.build();
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(MessagePostActivity activity, Bundle outState){
        return MessagePostActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(MessagePostActivity activity, Bundle savedInstanceState){
        MessagePostActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorksheetTimeRangeDefaultActivity activity){
        WorksheetTimeRangeDefaultActivityBundler.Parser parser = WorksheetTimeRangeDefaultActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorksheetTimeRangeDefaultActivityBundler.Builder worksheetTimeRangeDefaultActivity(Class mClass, String mId, int mEnumDefault, int mTaskType, String mStartTime, String mEndTime){
        // mEnumDefault and mTaskType are plain ints, and the start and end times are passed as
        // strings exactly as given. No range or format check happens here.
        return WorksheetTimeRangeDefaultActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mEnumDefault(mEnumDefault)
                .mTaskType(mTaskType)
                .mStartTime(mStartTime)
                .mEndTime(mEndTime);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorksheetTimeRangeDefaultActivity activity, Bundle outState){
        return WorksheetTimeRangeDefaultActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorksheetTimeRangeDefaultActivity activity, Bundle savedInstanceState){
        WorksheetTimeRangeDefaultActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(WorkingWithListFragment fragment){
        WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static WorkingWithListFragmentBundler.Builder workingWithListFragment(Company mCompany, TeamWorkMemberCollection mTaskWorkingMembers, Class mFromClass){
        // The company, the member collection and the caller's class are required when the
        // fragment's arguments are built.
        return WorkingWithListFragmentBundler.build()
                .mCompany(mCompany)
                .mTaskWorkingMembers(mTaskWorkingMembers)
                .mFromClass(mFromClass);
    }

    /**
     * Saves this fragment's state into outState and returns the Bundle.
     */
    public static Bundle saveState(WorkingWithListFragment fragment, Bundle outState){
        return WorkingWithListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores this fragment from the Bundle produced by saveState.
     */
    public static void restoreState(WorkingWithListFragment fragment, Bundle savedInstanceState){
        WorkingWithListFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(ChatSelectActivity activity){
        ChatSelectActivityBundler.Parser parser = ChatSelectActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static ChatSelectActivityBundler.Builder chatSelectActivity(int mFromSourceType, String mId, Class mClass){
        // The source type is an int, so it is always present. The id and the class are forwarded
        // as given.
        return ChatSelectActivityBundler.build()
                .mFromSourceType(mFromSourceType)
                .mId(mId)
                .mClass(mClass);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(ChatSelectActivity activity, Bundle outState){
        return ChatSelectActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(ChatSelectActivity activity, Bundle savedInstanceState){
        ChatSelectActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(WorksheetSingleDropMenuFildeFragment fragment){
        WorksheetSingleDropMenuFildeFragmentBundler.Parser parser = WorksheetSingleDropMenuFildeFragmentBundler.parse(fragment.getArguments());
        // The fragment keeps its defaults when no arguments were supplied.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static WorksheetSingleDropMenuFildeFragmentBundler.Builder worksheetSingleDropMenuFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl){
        // The class, id and template control are all set here, so the argument bundle carries
        // every required value before the fragment is created.
        return WorksheetSingleDropMenuFildeFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Saves this fragment's state into outState and returns the Bundle.
     */
    public static Bundle saveState(WorksheetSingleDropMenuFildeFragment fragment, Bundle outState){
        return WorksheetSingleDropMenuFildeFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores this fragment from the Bundle produced by saveState.
     */
    public static void restoreState(WorksheetSingleDropMenuFildeFragment fragment, Bundle savedInstanceState){
        WorksheetSingleDropMenuFildeFragmentBundler.restoreState(fragment, savedInstanceState);
    }
}
