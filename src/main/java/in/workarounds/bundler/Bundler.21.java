package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;

import java.util.ArrayList;

/**
 * Single entry point that hands each screen type to its own generated bundler. Every method only
 * forwards, so the argument keys and the types they accept are defined by the matching *Bundler
 * class, not here. Overloads are chosen by the compile-time type of the argument. A caller holding
 * an activity through a BaseActivityV2 reference gets the BaseActivityV2 overloads, not the more
 * specific ones.
 */
public class Bundler {

    /**
     * Only state restore is exposed for this activity. Launch arguments and saving state for it go
     * through CommentReplyDialogActivityBundler directly.
     */
    public static void restoreState(CommentReplyDialogActivity target, Bundle state) {
        CommentReplyDialogActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments read their launch values from getArguments(), not from an intent. When the parser
     * reports null, no field is written and the fragment keeps its declared defaults.
     */
    public static void inject(TaskListFragment target) {
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no required values, so every argument is optional and set on the returned builder.
     */
    public static TaskListFragmentBundler.Builder taskListFragment() {
        return TaskListFragmentBundler.build();
    }

    /**
     * Returns the bundle produced by the generated saveState. Callers should use the returned
     * value rather than assume the passed bundle was filled in place.
     */
    public static Bundle saveState(TaskListFragment target, Bundle state) {
        return TaskListFragmentBundler.saveState(target, state);
    }

    /**
     * Must be paired with saveState for the same type, because the keys written and read are
     * shared only through TaskListFragmentBundler.
     */
    public static void restoreState(TaskListFragment target, Bundle state) {
        TaskListFragmentBundler.restoreState(target, state);
    }


    /**
     * Activities parse getIntent(). If the intent carries nothing this bundler recognizes, the
     * target is left untouched instead of having fields set to null or zero.
     */
    public static void inject(WorkSheetReportDetailViewPagerActivity target) {
        WorkSheetReportDetailViewPagerActivityBundler.Parser parser = WorkSheetReportDetailViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Arguments are positional and two are ints. Swapping mLoadedSize and mCurrentIndex still
     * compiles but sends the wrong values. The same holds for every parameter list below that
     * repeats a type.
     */
    public static WorkSheetReportDetailViewPagerActivityBundler.Builder workSheetReportDetailViewPagerActivity(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity, int mLoadedSize, int mCurrentIndex) {
        return WorkSheetReportDetailViewPagerActivityBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mLoadedSize(mLoadedSize).mCurrentIndex(mCurrentIndex);
    }

    public static Bundle saveState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        return WorkSheetReportDetailViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        WorkSheetReportDetailViewPagerActivityBundler.restoreState(target, state);
    }


    public static void inject(PushSettingsActivity target) {
        PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
        return PushSettingsActivityBundler.build();
    }

    public static Bundle saveState(PushSettingsActivity target, Bundle state) {
        return PushSettingsActivityBundler.saveState(target, state);
    }

    public static void restoreState(PushSettingsActivity target, Bundle state) {
        PushSettingsActivityBundler.restoreState(target, state);
    }

    /**
     * Same null-parser guard as the other fragments. Arguments set after this call are not picked
     * up until inject runs again.
     */
    public static void inject(KcSelectCompanyFragment target) {
        KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
        return KcSelectCompanyFragmentBundler.build();
    }

    public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
        return KcSelectCompanyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
        KcSelectCompanyFragmentBundler.restoreState(target, state);
    }

    public static void inject(DebugInfoActivity target) {
        DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static DebugInfoActivityBundler.Builder debugInfoActivity() {
        return DebugInfoActivityBundler.build();
    }

    public static Bundle saveState(DebugInfoActivity target, Bundle state) {
        return DebugInfoActivityBundler.saveState(target, state);
    }

    public static void restoreState(DebugInfoActivity target, Bundle state) {
        DebugInfoActivityBundler.restoreState(target, state);
    }


    public static void inject(SubordinateTaskActivity target) {
        SubordinateTaskActivityBundler.Parser parser = SubordinateTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The list is passed to the builder as is; an ArrayList is required rather than any List.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String mProjectId, ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build().mProjectId(mProjectId).mSubordniteTaskSettings(mSubordniteTaskSettings);
    }

    public static Bundle saveState(SubordinateTaskActivity target, Bundle state) {
        return SubordinateTaskActivityBundler.saveState(target, state);
    }

    public static void restoreState(SubordinateTaskActivity target, Bundle state) {
        SubordinateTaskActivityBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetCalendarViewErrorFragment target) {
        WorkSheetCalendarViewErrorFragmentBundler.Parser parser = WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isAdminOrOwner has no m prefix, and its builder setter is named the same way, so the two
     * must stay in step if renamed.
     */
    public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewErrorFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        return WorkSheetCalendarViewErrorFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        WorkSheetCalendarViewErrorFragmentBundler.restoreState(target, state);
    }


    public static void inject(NewHomeActivity target) {
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity target, Bundle state) {
        return NewHomeActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewHomeActivity target, Bundle state) {
        NewHomeActivityBundler.restoreState(target, state);
    }

    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.Parser parser = PersonalProfileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
        return PersonalProfileActivityBundler.build();
    }

    public static Bundle saveState(PersonalProfileActivity target, Bundle state) {
        return PersonalProfileActivityBundler.saveState(target, state);
    }

    public static void restoreState(PersonalProfileActivity target, Bundle state) {
        PersonalProfileActivityBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetRelevanceRowSearchActivity target) {
        WorkSheetRelevanceRowSearchActivityBundler.Parser parser = WorkSheetRelevanceRowSearchActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven of the nine values are Strings, and mClass is a raw Class. Only the position tells
     * them apart, so callers must follow this exact order: control, app, worksheet, view, row,
     * project, class, id, permission.
     */
    public static WorkSheetRelevanceRowSearchActivityBundler.Builder workSheetRelevanceRowSearchActivity(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mViewId, String mRowId, String mProjectId, Class mClass, String mId, boolean mHasPermission) {
        return WorkSheetRelevanceRowSearchActivityBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mViewId(mViewId).mRowId(mRowId).mProjectId(mProjectId).mClass(mClass).mId(mId).mHasPermission(mHasPermission);
    }

    public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        return WorkSheetRelevanceRowSearchActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        WorkSheetRelevanceRowSearchActivityBundler.restoreState(target, state);
    }

    /**
     * Chosen only when the static type is exactly BaseActivityV2 or a subclass without its own
     * overload here. A subclass that adds an overload later will silently switch to it at
     * recompiled call sites.
     */
    public static void inject(BaseActivityV2 target) {
        BaseActivityV2Bundler.Parser parser = BaseActivityV2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static BaseActivityV2Bundler.Builder baseActivityV2() {
        return BaseActivityV2Bundler.build();
    }

    public static Bundle saveState(BaseActivityV2 target, Bundle state) {
        return BaseActivityV2Bundler.saveState(target, state);
    }

    public static void restoreState(BaseActivityV2 target, Bundle state) {
        BaseActivityV2Bundler.restoreState(target, state);
    }

    public static void inject(PostActivity target) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter name mPostTye matches the builder setter of the same spelling; renaming only
     * one side breaks the chain.
     */
    public static PostActivityBundler.Builder postActivity(int mPostTye, String mSourceId) {
        return PostActivityBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
    }

    public static Bundle saveState(PostActivity target, Bundle state) {
        return PostActivityBundler.saveState(target, state);
    }

    public static void restoreState(PostActivity target, Bundle state) {
        PostActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDetailActivity target) {
        ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
        return ScheduleDetailActivityBundler.build();
    }

    public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
        return ScheduleDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDetailActivity target, Bundle state) {
        ScheduleDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleFileActivity target) {
        ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Files come first, then the id and the name, both Strings, so their order cannot be checked
     * by the compiler.
     */
    public static ScheduleFileActivityBundler.Builder scheduleFileActivity(ArrayList<ScheduleFile> mFiles, String mScheduleId, String mScheduleName) {
        return ScheduleFileActivityBundler.build().mFiles(mFiles).mScheduleId(mScheduleId).mScheduleName(mScheduleName);
    }

    public static Bundle saveState(ScheduleFileActivity target, Bundle state) {
        return ScheduleFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleFileActivity target, Bundle state) {
        ScheduleFileActivityBundler.restoreState(target, state);
    }


    public static void inject(AddTaskTagActivity target) {
        AddTaskTagActivityBundler.Parser parser = AddTaskTagActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The selected tags are carried in an ArrayList. An empty list and a null list are passed
     * through unchanged, and what the activity does with each depends on its own handling.
     */
    public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String mTaskId, ArrayList<TaskTagVM> mSelectedTagList) {
        return AddTaskTagActivityBundler.build().mTaskId(mTaskId).mSelectedTagList(mSelectedTagList);
    }

    public static Bundle saveState(AddTaskTagActivity target, Bundle state) {
        return AddTaskTagActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddTaskTagActivity target, Bundle state) {
        AddTaskTagActivityBundler.restoreState(target, state);
    }

    public static void inject(ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser = ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both the session and the message entity are forwarded in this order. A null for either is
     * passed to the builder without any check here.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(Session mSession, SessionMsgEntity mSessionMsgEntity) {
        return ChatHistoryTimelineActivityBundler.build().mSession(mSession).mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle state) {
        return ChatHistoryTimelineActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryTimelineActivity target, Bundle state) {
        ChatHistoryTimelineActivityBundler.restoreState(target, state);
    }

    public static void inject(GuideToContactActivity target) {
        GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static GuideToContactActivityBundler.Builder guideToContactActivity() {
        return GuideToContactActivityBundler.build();
    }

    public static Bundle saveState(GuideToContactActivity target, Bundle state) {
        return GuideToContactActivityBundler.saveState(target, state);
    }

    public static void restoreState(GuideToContactActivity target, Bundle state) {
        GuideToContactActivityBundler.restoreState(target, state);
    }

    /**
     * Same fragment pattern: values come from getArguments() and are applied only when present.
     */
    public static void inject(TaskFilterFragment target) {
        TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mType is a bare int with no range check here. Any value reaches the fragment, so validation,
     * if needed, belongs to the fragment.
     */
    public static TaskFilterFragmentBundler.Builder taskFilterFragment(int mType, boolean isStartTask) {
        return TaskFilterFragmentBundler.build().mType(mType).isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterFragment target, Bundle state) {
        return TaskFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFilterFragment target, Bundle state) {
        TaskFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(ContactAddActivity target) {
        ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The only launch value is the int inviteType, forwarded without validation.
     */
    public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
        return ContactAddActivityBundler.build().inviteType(inviteType);
    }

    public static Bundle saveState(ContactAddActivity target, Bundle state) {
        return ContactAddActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactAddActivity target, Bundle state) {
        ContactAddActivityBundler.restoreState(target, state);
    }
}
