package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.ArrayList;

/**
 * Static helpers that build launch arguments, inject intent or fragment arguments,
 * and save and restore state for screens, fragments and receivers.
 */
public class Bundler {
    /**
     * This screen takes no launch values, so the builder starts empty. Callers add nothing before
     * starting it.
     */
    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    /**
     * The bundle returned here is what the caller should hand back to the system. Saving and
     * restoring must go through the same generated class for the same target type, or the keys
     * will not line up.
     */
    public static Bundle saveState(RegisterActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.login.RegisterActivityBundler.saveState(target, state);
    }

    /**
     * This is the counterpart of saveState for the same screen. It is meant to be called with the
     * bundle that saveState produced for this type.
     */
    public static void restoreState(RegisterActivity target, Bundle state) {
        com.lorbedor.presentation.ui.login.RegisterActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleListActivity target) {
        // Activities read their launch values from the intent that started them. When the parser
        // reports null, nothing is copied and every field keeps its declared default. The activity
        // must therefore not assume its type, class or id were set.
        com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler.Parser parser = ScheduleListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * pClass is stored through clazz, not a setter named after the parameter. The raw Class type
     * means any class object is accepted here, with no check at this point.
     */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int pType,Class pClass,String pId) {
        return ScheduleListActivityBundler.build()
                .type(pType)
                .clazz(pClass)
                .id(pId);
    }

    public static Bundle saveState(ScheduleListActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleListActivity target, Bundle state) {
        com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler.restoreState(target, state);
    }

    public static void inject(ApkAppListActivity target) {
        com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler.Parser parser = ApkAppListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The apk info object is the only launch value. If it is missing, inject leaves the field at
     * its default.
     */
    public static ApkAppListActivityBundler.Builder apkAppListActivity(ApkInfo pmApkInfo) {
        return ApkAppListActivityBundler.build()
                .mApkInfo(pmApkInfo);
    }

    public static Bundle saveState(ApkAppListActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ApkAppListActivity target, Bundle state) {
        com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler.restoreState(target, state);
    }

    public static void inject(NewCooperationFragmentV5 target) {
        // Fragments read from getArguments rather than an intent. A fragment created without the
        // matching builder has no arguments, the parser reports null, and its fields stay at their
        // defaults.
        com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler.Parser parser = NewCooperationFragmentV5Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This fragment takes no arguments through this entry point. An instance built this way still
     * goes through inject, where the parser sees no usable arguments and leaves fields untouched.
     */
    public static NewCooperationFragmentV5Bundler.Builder newCooperationFragmentV5() {
        return NewCooperationFragmentV5Bundler.build();
    }

    public static Bundle saveState(NewCooperationFragmentV5 target, Bundle state) {
        return com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler.saveState(target, state);
    }

    public static void restoreState(NewCooperationFragmentV5 target, Bundle state) {
        com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler.restoreState(target, state);
    }

    public static void inject(WorkSheetControlMembersListActivity target) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler.Parser parser = WorkSheetControlMembersListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The contact list is handed to the builder as the same ArrayList reference the caller passed
     * in. Whether it is copied depends on the generated builder, so changing the list after this
     * call is unreliable either way.
     */
    public static WorkSheetControlMembersListActivityBundler.Builder workSheetControlMembersListActivity(ArrayList<Contact> pmDataList,boolean pHasEditPermission,Class pMClass,String pmId) {
        return WorkSheetControlMembersListActivityBundler.build()
                .mDataList(pmDataList)
                .hasEditPermission(pHasEditPermission)
                .mClass(pMClass)
                .mId(pmId);
    }

    public static Bundle saveState(WorkSheetControlMembersListActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetControlMembersListActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetOptionColorActivity target) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler.Parser parser = SelectWorkSheetOptionColorActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The selected option is the only value carried to the colour picker screen.
     */
    public static SelectWorkSheetOptionColorActivityBundler.Builder selectWorkSheetOptionColorActivity(TaskProjectOption psmSelectedOption) {
        return SelectWorkSheetOptionColorActivityBundler.build()
                .mSelectedOption(psmSelectedOption);
    }

    public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetRemarkFiledFragment target) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler.Parser parser = WorksheetRemarkFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The parameter called platformId is stored through the mId setter, so the fragment sees it
     * under mId. Renaming either side without the other breaks the link between caller and
     * fragment.
     */
    public static WorksheetRemarkFiledFragmentBundler.Builder worksheetRemarkFiledFragment(Class pMClass,String platformId,WorksheetTemplateControl pmTemplateControl) {
        return WorksheetRemarkFiledFragmentBundler.build()
                .mClass(pMClass)
                .mId(platformId)
                .mTemplateControl(pmTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarkFiledFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRemarkFiledFragment target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetReportDetailFragment target) {
        com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler.Parser parser = WorkSheetReportDetailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The report object and the worksheet id are both forwarded unchanged. A null report is not
     * rejected here, and the fragment receives whatever was given.
     */
    public static WorkSheetReportDetailFragmentBundler.Builder workSheetReportDetailFragment(WorkSheetReport psmWorkSheetReport,String pmWorkSheetId) {
        return WorkSheetReportDetailFragmentBundler.build()
                .workSheetReport(psmWorkSheetReport)
                .mWorkSheetId(pmWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportDetailFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailFragment target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler.restoreState(target, state);
    }

    /**
     * Overload resolution is by static type. A subclass instance passed as this base type only has
     * the base's own fields filled.
     */
    public static void inject(BaseActivity3V2 target) {
        com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is a base activity with an empty builder. Subclasses that call the inject overload
     * typed for this base only receive the base's own fields.
     */
    public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
        return BaseActivity3V2Bundler.build();
    }

    public static Bundle saveState(BaseActivity3V2 target, Bundle state) {
        return com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler.saveState(target, state);
    }

    public static void restoreState(BaseActivity3V2 target, Bundle state) {
        com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler.restoreState(target, state);
    }

    public static void inject(ProjectMemberActivity target) {
        com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The project id is stored under projectId, without the m prefix that the parameter name has.
     */
    public static ProjectMemberActivityBundler.Builder projectMemberActivity(String pmProjectId) {
        return ProjectMemberActivityBundler.build()
                .projectId(pmProjectId);
    }

    public static Bundle saveState(ProjectMemberActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMemberActivity target, Bundle state) {
        com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(NewSelectCoverModeActivity target) {
        com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler.Parser parser = NewSelectCoverModeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mConverType is a plain int with no validation at this level. The event bus id and the view
     * object are forwarded unchanged to the builder.
     */
    public static NewSelectCoverModeActivityBundler.Builder newSelectCoverModeActivity(String pmEventBusId,int pmConverType,WorkSheetView pmWorkSheetView) {
        return NewSelectCoverModeActivityBundler.build()
                .mEventBusId(pmEventBusId)
                .mConverType(pmConverType)
                .mWorkSheetView(pmWorkSheetView);
    }

    public static Bundle saveState(NewSelectCoverModeActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewSelectCoverModeActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetDescDetailActivity target) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler.Parser parser = WorkSheetDescDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The control object is the single launch value for the description screen.
     */
    public static WorkSheetDescDetailActivityBundler.Builder workSheetDescDetailActivity(WorksheetTemplateControl psmControl) {
        return WorkSheetDescDetailActivityBundler.build()
                .mControl(psmControl);
    }

    public static Bundle saveState(WorkSheetDescDetailActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetDescDetailActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetSelectMemberFiledFragment target) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler.Parser parser = WorksheetSelectMemberFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is the same shape as the remark fragment builder. platformId lands in mId, and pMClass
     * and pmTemplateControl go to mClass and mTemplateControl.
     */
    public static WorksheetSelectMemberFiledFragmentBundler.Builder worksheetSelectMemberFiledFragment(Class pMClass,String platformId,WorksheetTemplateControl pmTemplateControl) {
        return WorksheetSelectMemberFiledFragmentBundler.build()
                .mClass(pMClass)
                .mId(platformId)
                .mTemplateControl(pmTemplateControl);
    }

    public static Bundle saveState(WorksheetSelectMemberFiledFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetSelectMemberFiledFragment target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateOrJoinCompanyActivity target) {
        com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler.Parser parser = CreateOrJoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is an empty builder for a screen that needs no launch values.
     */
    public static CreateOrJoinCompanyActivityBundler.Builder createOrJoinCompanyActivity() {
        return CreateOrJoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateOrJoinCompanyActivity target, Bundle state) {
        com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(EditShareFolderActivity target) {
        com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The folder id is stored under folderId. Inject on that screen restores it from the intent.
     */
    public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String pmFolderId) {
        return EditShareFolderActivityBundler.build()
                .folderId(pmFolderId);
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectDepartmentActivity target) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.Parser parser = SelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Here the project id goes to mProjectId. This differs from the member screen, which uses
     * projectId.
     */
    public static SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String pmProjectId) {
        return SelectDepartmentActivityBundler.build()
                .mProjectId(pmProjectId);
    }

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectAtMembersActivity target) {
        com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler.Parser parser = SelectAtMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The arguments go in the order type, list, class, then source id, matching the parameter
     * order. An int type value and a Class are passed through without any range or null check
     * here.
     */
    public static SelectAtMembersActivityBundler.Builder selectAtMembersActivity(int pmType,ArrayList<Contact> pmDataList,Class pMClass,String pmSourceId) {
        return SelectAtMembersActivityBundler.build()
                .mType(pmType)
                .mDataList(pmDataList)
                .mClass(pMClass)
                .mSourceId(pmSourceId);
    }

    public static Bundle saveState(SelectAtMembersActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectAtMembersActivity target, Bundle state) {
        com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler.restoreState(target, state);
    }

    public static void inject(PostFilterGroupFragment target) {
        com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler.Parser parser = PostFilterGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is an empty builder for a fragment with no arguments.
     */
    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterGroupFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterGroupFragment target, Bundle state) {
        com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler.restoreState(target, state);
    }

    public static void inject(ContactDetailActivity target) {
        com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The contact id is the only launch value for the detail screen.
     */
    public static ContactDetailActivityBundler.Builder contactDetailActivity(String pmContactId) {
        return ContactDetailActivityBundler.build()
                .mContactId(pmContactId);
    }

    public static Bundle saveState(ContactDetailActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactDetailActivity target, Bundle state) {
        com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler.restoreState(target, state);
    }

    /**
     * Unlike the activity and fragment overloads, this one parses the Bundle handed in by the
     * caller rather than reading from the target. The receiver has no intent or arguments of its
     * own to read here. When the parser reports null, the receiver's fields are left exactly as
     * they were, so the caller must cope with an unset push entity.
     */
    public static void inject(NotificationClickReceiver target, Bundle state) {
        com.lorbedor.presentation.service.NotificationClickReceiverBundler.Parser parser = NotificationClickReceiverBundler.parse(state);
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The receiver gets only a builder and an inject method, with no saveState or restoreState
     * pair. Any state it needs has to arrive through the Bundle passed to inject.
     */
    public static NotificationClickReceiverBundler.Builder notificationClickReceiver(PushEntity pushEntity) {
        return NotificationClickReceiverBundler.build()
                .mPushEntity(pushEntity);
    }
}
