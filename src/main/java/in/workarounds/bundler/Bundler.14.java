package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject arguments into, build arguments for, and save or
 * restore state of activities and fragments by delegating to their generated
 * bundler classes.
 */
public class Bundler {

    /**
     * Passes the activity's annotated state into the given bundle and hands back the bundler's
     * result. Callers should use the returned bundle rather than assume the one passed in was
     * filled.
     */
    public static Bundle saveState(WorkSheetCardFiledSettingActivity activity,
            Bundle state) {
        return WorkSheetCardFiledSettingActivityBundler.saveState(activity, state);
    }
    
    /**
     * Counterpart of saveState. The bundle should be one produced by saveState for this same class
     * so the keys match.
     */
    public static void restoreState(WorkSheetCardFiledSettingActivity activity,
            Bundle state) {
        WorkSheetCardFiledSettingActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Reads the extras of the launching intent. When the parser reports null, nothing is copied
     * and the activity keeps its field defaults, so callers must not assume the fields were set.
     */
    public static void inject(ProjectTaskStageViewActivity activity) {
        ProjectTaskStageViewActivityBundler.Parser parser =
                ProjectTaskStageViewActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * Sets both required values in this order on a fresh builder. Optional extras can still be
     * chained on the returned builder before it is turned into an intent.
     */
    public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(
            String projectId, String companyId) {
        return ProjectTaskStageViewActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }
    
    
    public static Bundle saveState(ProjectTaskStageViewActivity activity,
            Bundle state) {
        return ProjectTaskStageViewActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(ProjectTaskStageViewActivity activity,
            Bundle state) {
        ProjectTaskStageViewActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Fragments take their values from getArguments() rather than an intent. Call this only after
     * the arguments were attached, or the parser reports null and no field is written.
     */
    public static void inject(CompanyGroupFragment fragment) {
        CompanyGroupFragmentBundler.Parser parser =
                CompanyGroupFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * Each call starts from a new builder, so values from an earlier call never carry over.
     */
    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(
            String mCompanyId, boolean isSelect) {
        return CompanyGroupFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .isSelect(isSelect);
    }
    
    
    public static Bundle saveState(CompanyGroupFragment fragment,
            Bundle state) {
        return CompanyGroupFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(CompanyGroupFragment fragment,
            Bundle state) {
        CompanyGroupFragmentBundler.restoreState(fragment, state);
    }

    
    /**
     * Same pattern as the other inject methods: a null parser means the intent carried no bundler
     * data, and the session field is left untouched.
     */
    public static void inject(ChatHistoryActivity activity) {
        ChatHistoryActivityBundler.Parser parser =
                ChatHistoryActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * The session is handed to the builder as given. It must be something the bundler can put into
     * a bundle for the launch to carry it.
     */
    public static ChatHistoryActivityBundler.Builder chatHistoryActivity(
            Session mSession) {
        return ChatHistoryActivityBundler.build()
                .mSession(mSession);
    }
    
    
    public static Bundle saveState(ChatHistoryActivity activity,
            Bundle state) {
        return ChatHistoryActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(ChatHistoryActivity activity,
            Bundle state) {
        ChatHistoryActivityBundler.restoreState(activity, state);
    }

    
    /**
     * When the parser is null, the class and id fields stay unset. Code running after this must
     * handle that case.
     */
    public static void inject(ScheduleSelectAddressActivity activity) {
        ScheduleSelectAddressActivityBundler.Parser parser =
                ScheduleSelectAddressActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * The class value travels with the id. Both are set before the builder is returned.
     */
    public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(
            Class mClass, String mId) {
        return ScheduleSelectAddressActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }
    
    
    public static Bundle saveState(ScheduleSelectAddressActivity activity,
            Bundle state) {
        return ScheduleSelectAddressActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(ScheduleSelectAddressActivity activity,
            Bundle state) {
        ScheduleSelectAddressActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Reads fragment arguments. With no arguments, or a null parser, the company and caller class
     * are not injected.
     */
    public static void inject(SelectWorkingMemberFragment fragment) {
        SelectWorkingMemberFragmentBundler.Parser parser =
                SelectWorkingMemberFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * Builds arguments carrying a company object and the calling class for a new fragment
     * instance.
     */
    public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(
            Company mCompany, Class mFromClass) {
        return SelectWorkingMemberFragmentBundler.build()
                .mCompany(mCompany)
                .mFromClass(mFromClass);
    }
    
    
    public static Bundle saveState(SelectWorkingMemberFragment fragment,
            Bundle state) {
        return SelectWorkingMemberFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(SelectWorkingMemberFragment fragment,
            Bundle state) {
        SelectWorkingMemberFragmentBundler.restoreState(fragment, state);
    }

    
    /**
     * If the arguments are missing, the old password field keeps its default value.
     */
    public static void inject(NewPasswordFragment fragment) {
        NewPasswordFragmentBundler.Parser parser =
                NewPasswordFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * Wraps the old password into arguments built for the fragment. The value passes through
     * unchanged.
     */
    public static NewPasswordFragmentBundler.Builder newPasswordFragment(
            String mOldPassword) {
        return NewPasswordFragmentBundler.build()
                .mOldPassword(mOldPassword);
    }
    
    
    public static Bundle saveState(NewPasswordFragment fragment,
            Bundle state) {
        return NewPasswordFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(NewPasswordFragment fragment,
            Bundle state) {
        NewPasswordFragmentBundler.restoreState(fragment, state);
    }

    
    /**
     * Four string fields are filled from the intent only when the parser is not null. Otherwise
     * none of them is written.
     */
    public static void inject(SelectCalendarViewColorFiledActivity activity) {
        SelectCalendarViewColorFiledActivityBundler.Parser parser =
                SelectCalendarViewColorFiledActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * The four ids are set in parameter order. Callers who swap two string arguments compile fine
     * but put the values into the wrong fields.
     */
    public static SelectCalendarViewColorFiledActivityBundler.Builder selectCalendarViewColorFiledActivity(
            String mEventBusId, String mSelectColorId, String mWorkSheetId,
            String mProjectId) {
        return SelectCalendarViewColorFiledActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectColorId(mSelectColorId)
                .mWorkSheetId(mWorkSheetId)
                .mProjectId(mProjectId);
    }
    
    
    public static Bundle saveState(SelectCalendarViewColorFiledActivity activity,
            Bundle state) {
        return SelectCalendarViewColorFiledActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(SelectCalendarViewColorFiledActivity activity,
            Bundle state) {
        SelectCalendarViewColorFiledActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Injects the filter type and filter object from the arguments, or leaves both untouched when
     * the parser is null.
     */
    public static void inject(WorkFlowToDoFilterContainerFragment fragment) {
        WorkFlowToDoFilterContainerFragmentBundler.Parser parser =
                WorkFlowToDoFilterContainerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * The int filter type is stored as given, with no range check made here.
     */
    public static WorkFlowToDoFilterContainerFragmentBundler.Builder workFlowToDoFilterContainerFragment(
            int mFilterType, WorkFlowFilter mWorkFlowFilter) {
        return WorkFlowToDoFilterContainerFragmentBundler.build()
                .mFilterType(mFilterType)
                .mWorkFlowFilter(mWorkFlowFilter);
    }
    
    
    public static Bundle saveState(WorkFlowToDoFilterContainerFragment fragment,
            Bundle state) {
        return WorkFlowToDoFilterContainerFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(WorkFlowToDoFilterContainerFragment fragment,
            Bundle state) {
        WorkFlowToDoFilterContainerFragmentBundler.restoreState(fragment, state);
    }

    
    public static void inject(WorksheetListFragment fragment) {
        WorksheetListFragmentBundler.Parser parser =
                WorksheetListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * Takes no required values. The returned builder is empty until optional setters are chained
     * on it.
     */
    public static WorksheetListFragmentBundler.Builder worksheetListFragment() {
        return WorksheetListFragmentBundler.build();
    }
    
    
    public static Bundle saveState(WorksheetListFragment fragment,
            Bundle state) {
        return WorksheetListFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(WorksheetListFragment fragment,
            Bundle state) {
        WorksheetListFragmentBundler.restoreState(fragment, state);
    }

    
    public static void inject(MessageSystemActivity activity) {
        MessageSystemActivityBundler.Parser parser =
                MessageSystemActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * No required extras. The activity can be launched from a plain builder.
     */
    public static MessageSystemActivityBundler.Builder messageSystemActivity() {
        return MessageSystemActivityBundler.build();
    }
    
    
    public static Bundle saveState(MessageSystemActivity activity,
            Bundle state) {
        return MessageSystemActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(MessageSystemActivity activity,
            Bundle state) {
        MessageSystemActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Reads the to-do type and the finished flag from the arguments when they are present.
     */
    public static void inject(NewWorkFlowToDoListFragment fragment) {
        NewWorkFlowToDoListFragmentBundler.Parser parser =
                NewWorkFlowToDoListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * Type and finished flag are both primitives, so they always get a value in the arguments,
     * even if it is zero or false.
     */
    public static NewWorkFlowToDoListFragmentBundler.Builder newWorkFlowToDoListFragment(
            int mToDoType, boolean mIsFinished) {
        return NewWorkFlowToDoListFragmentBundler.build()
                .mToDoType(mToDoType)
                .mIsFinished(mIsFinished);
    }
    
    
    public static Bundle saveState(NewWorkFlowToDoListFragment fragment,
            Bundle state) {
        return NewWorkFlowToDoListFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(NewWorkFlowToDoListFragment fragment,
            Bundle state) {
        NewWorkFlowToDoListFragmentBundler.restoreState(fragment, state);
    }

    
    /**
     * A null parser leaves the APK info field unset. Whatever uses it later has to allow for that.
     */
    public static void inject(APKIconFragment fragment) {
        APKIconFragmentBundler.Parser parser =
                APKIconFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * The lower-case first letter followed by capitals comes from the class name APKIconFragment.
     */
    public static APKIconFragmentBundler.Builder aPKIconFragment(
            ApkInfo mApkInfo) {
        return APKIconFragmentBundler.build()
                .mApkInfo(mApkInfo);
    }
    
    
    public static Bundle saveState(APKIconFragment fragment,
            Bundle state) {
        return APKIconFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(APKIconFragment fragment,
            Bundle state) {
        APKIconFragmentBundler.restoreState(fragment, state);
    }

    
    /**
     * Injects the node, the class and the id together. None of them is written when the parser is
     * null.
     */
    public static void inject(FileDispatchAuthorityEditActivity activity) {
        FileDispatchAuthorityEditActivityBundler.Parser parser =
                FileDispatchAuthorityEditActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * Three required values are set in this order: the node object, then the class, then the id.
     */
    public static FileDispatchAuthorityEditActivityBundler.Builder fileDispatchAuthorityEditActivity(
            Node mNode, Class mClass, String mId) {
        return FileDispatchAuthorityEditActivityBundler.build()
                .mNode(mNode)
                .mClass(mClass)
                .mId(mId);
    }
    
    
    public static Bundle saveState(FileDispatchAuthorityEditActivity activity,
            Bundle state) {
        return FileDispatchAuthorityEditActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(FileDispatchAuthorityEditActivity activity,
            Bundle state) {
        FileDispatchAuthorityEditActivityBundler.restoreState(activity, state);
    }

    
    public static void inject(SelectCardCoverActivity activity) {
        SelectCardCoverActivityBundler.Parser parser =
                SelectCardCoverActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * The hidden control ids list is handed straight to the builder. An empty list and a null list
     * may give different results once the values are read back.
     */
    public static SelectCardCoverActivityBundler.Builder selectCardCoverActivity(
            String mEventBusId, WorkSheetView mWorkSheetView,
            ArrayList<String> mHideControlIds) {
        return SelectCardCoverActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }
    
    
    public static Bundle saveState(SelectCardCoverActivity activity,
            Bundle state) {
        return SelectCardCoverActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(SelectCardCoverActivity activity,
            Bundle state) {
        SelectCardCoverActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Fills the single select type field from the arguments when they are present.
     */
    public static void inject(SelectWorkSheetFilerDateRangeTypeFragment fragment) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.Parser parser =
                SelectWorkSheetFilerDateRangeTypeFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * The select type int is not validated here.
     */
    public static SelectWorkSheetFilerDateRangeTypeFragmentBundler.Builder selectWorkSheetFilerDateRangeTypeFragment(
            int mSelectType) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.build()
                .mSelectType(mSelectType);
    }
    
    
    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment fragment,
            Bundle state) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.saveState(fragment, state);
    }
    
    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment fragment,
            Bundle state) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.restoreState(fragment, state);
    }

    
    /**
     * The node id is injected from the intent only when the parser is not null.
     */
    public static void inject(NodeDetailActivity activity) {
        NodeDetailActivityBundler.Parser parser =
                NodeDetailActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * A single required string, the node id, is set on the builder.
     */
    public static NodeDetailActivityBundler.Builder nodeDetailActivity(
            String nodeId) {
        return NodeDetailActivityBundler.build()
                .nodeId(nodeId);
    }
    
    
    public static Bundle saveState(NodeDetailActivity activity,
            Bundle state) {
        return NodeDetailActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(NodeDetailActivity activity,
            Bundle state) {
        NodeDetailActivityBundler.restoreState(activity, state);
    }

    
    /**
     * The type int is copied into the activity only if the intent carried bundler data.
     */
    public static void inject(EditCompanyCardActivity activity) {
        EditCompanyCardActivityBundler.Parser parser =
                EditCompanyCardActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }
    
    
    /**
     * The type is passed on unchanged, with no check of its value here.
     */
    public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(
            int type) {
        return EditCompanyCardActivityBundler.build()
                .type(type);
    }
    
    
    public static Bundle saveState(EditCompanyCardActivity activity,
            Bundle state) {
        return EditCompanyCardActivityBundler.saveState(activity, state);
    }
    
    public static void restoreState(EditCompanyCardActivity activity,
            Bundle state) {
        EditCompanyCardActivityBundler.restoreState(activity, state);
    }

    
    /**
     * Injects the description, the edit flag and the page type from the arguments when they are
     * present.
     */
    public static void inject(WorkSheetDescrptionDialogFragment fragment) {
        WorkSheetDescrptionDialogFragmentBundler.Parser parser =
                WorkSheetDescrptionDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }
    
    
    /**
     * The description string, the edit flag and the page type are set in parameter order.
     */
    public static WorkSheetDescrptionDialogFragmentBundler.Builder workSheetDescrptionDialogFragment(
            String mDescrption, boolean mCanEdit, int pageType) {
        return WorkSheetDescrptionDialogFragmentBundler.build()
                .mDescrption(mDescrption)
                .mCanEdit(mCanEdit)
                .pageType(pageType);
    }
    
    
    /**
     * This class has saveState here but no matching restoreState, so state saved this way is not
     * read back through this helper.
     */
    public static Bundle saveState(WorkSheetDescrptionDialogFragment fragment,
            Bundle state) {
        return WorkSheetDescrptionDialogFragmentBundler.saveState(fragment, state);
    }

    }
