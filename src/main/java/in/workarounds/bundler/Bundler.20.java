package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivityBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject arguments into, build arguments for, and save or restore
 * the state of activities and fragments.
 */
public class Bundler {

    /**
     * Writes this activity's saved fields into the given state bundle and returns the bundle the
     * generated bundler hands back, so callers should use the return value rather than assume the
     * same object.
     */
    public static Bundle saveState(AddFieldActivity target, Bundle state) {
        return AddFieldActivityBundler.saveState(target, state);
    }

    /**
     * Reads saved fields back from the state bundle into the target. Call it only after saveState
     * has produced that bundle for the same activity type, because the keys come from the same
     * generated bundler.
     */
    public static void restoreState(AddFieldActivity target, Bundle state) {
        AddFieldActivityBundler.restoreState(target, state);
    }

    /**
     * Activities read their arguments from the launching Intent. When the parser reports nothing
     * to read, the target's fields keep their declared defaults instead of being overwritten.
     */
    public static void inject(SelectCardShowControlsActivity target) {
        SelectCardShowControlsActivityBundler.Parser parser = SelectCardShowControlsActivityBundler.parse(target.getIntent());
        // This guard is the one rule shared by every inject overload. Without it, an activity
        // started without the expected extras would have its fields replaced by whatever the
        // parser yields for absent keys.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The four values are placed on the builder in the order given, and the builder is returned so
     * the caller can still set further options or create the Intent. Nothing here checks the list
     * or strings for null.
     */
    public static SelectCardShowControlsActivityBundler.Builder selectCardShowControlsActivity(ArrayList<String> mSelectedIds, String mEventBusId, String mAppCardShowType, WorkSheetView mWorkSheetView) {
        return SelectCardShowControlsActivityBundler.build()
            .mSelectedIds(mSelectedIds)
            .mEventBusId(mEventBusId)
            .mAppCardShowType(mAppCardShowType)
            .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCardShowControlsActivity target, Bundle state) {
        return SelectCardShowControlsActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCardShowControlsActivity target, Bundle state) {
        SelectCardShowControlsActivityBundler.restoreState(target, state);
    }

    /**
     * Same Intent-based injection as the other activities. A missing or empty argument source
     * leaves the show type at its field default.
     */
    public static void inject(DialogActivity target) {
        DialogActivityBundler.Parser parser = DialogActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only the show type is required to launch this dialog activity. Any other options are left to
     * the returned builder.
     */
    public static DialogActivityBundler.Builder dialogActivity(int mShowType) {
        return DialogActivityBundler.build()
            .mShowType(mShowType);
    }

    public static Bundle saveState(DialogActivity target, Bundle state) {
        return DialogActivityBundler.saveState(target, state);
    }

    public static void restoreState(DialogActivity target, Bundle state) {
        DialogActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments read from getArguments(), not from an Intent. A fragment created without arguments
     * skips injection through the isNull check rather than failing.
     */
    public static void inject(CountrySelectFragment target) {
        CountrySelectFragmentBundler.Parser parser = CountrySelectFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The layout id is passed as a plain int and is not validated here. Whatever the caller
     * supplies is what the fragment later receives on inject.
     */
    public static CountrySelectFragmentBundler.Builder countrySelectFragment(int mLayoutId) {
        return CountrySelectFragmentBundler.build()
            .mLayoutId(mLayoutId);
    }

    public static Bundle saveState(CountrySelectFragment target, Bundle state) {
        return CountrySelectFragmentBundler.saveState(target, state);
    }

    public static void restoreState(CountrySelectFragment target, Bundle state) {
        CountrySelectFragmentBundler.restoreState(target, state);
    }

    /**
     * Fragment injection from the arguments bundle, skipped when the parser finds nothing.
     */
    public static void inject(OtherCollaboratorsFragment target) {
        OtherCollaboratorsFragmentBundler.Parser parser = OtherCollaboratorsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static OtherCollaboratorsFragmentBundler.Builder otherCollaboratorsFragment(int mSelectMode) {
        return OtherCollaboratorsFragmentBundler.build()
            .mSelectMode(mSelectMode);
    }

    public static Bundle saveState(OtherCollaboratorsFragment target, Bundle state) {
        return OtherCollaboratorsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(OtherCollaboratorsFragment target, Bundle state) {
        OtherCollaboratorsFragmentBundler.restoreState(target, state);
    }

    /**
     * ContactSearchFragment takes no required arguments, but inject still runs the same guard.
     * Optional values set on the builder are therefore applied only when present.
     */
    public static void inject(ContactSearchFragment target) {
        ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * There are no required arguments, so the bare builder is returned for optional settings.
     */
    public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
        return ContactSearchFragmentBundler.build();
    }

    public static Bundle saveState(ContactSearchFragment target, Bundle state) {
        return ContactSearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ContactSearchFragment target, Bundle state) {
        ContactSearchFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorksheetAreaFiledFragment target) {
        WorksheetAreaFiledFragmentBundler.Parser parser = WorksheetAreaFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class value travels with the id and the template control. Both field fragments take the
     * same three values, so a change to one signature usually needs the matching change in the
     * other.
     */
    public static WorksheetAreaFiledFragmentBundler.Builder worksheetAreaFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAreaFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetAreaFiledFragment target, Bundle state) {
        return WorksheetAreaFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetAreaFiledFragment target, Bundle state) {
        WorksheetAreaFiledFragmentBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection for JoinCompanyActivity. With no extras, the fields stay at their
     * defaults.
     */
    public static void inject(JoinCompanyActivity target) {
        JoinCompanyActivityBundler.Parser parser = JoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * There are no required arguments, so the bare builder is returned.
     */
    public static JoinCompanyActivityBundler.Builder joinCompanyActivity() {
        return JoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(JoinCompanyActivity target, Bundle state) {
        return JoinCompanyActivityBundler.saveState(target, state);
    }

    public static void restoreState(JoinCompanyActivity target, Bundle state) {
        JoinCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskFilterContainerFragment target) {
        TaskFilterContainerFragmentBundler.Parser parser = TaskFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isStartTask is set after mType on the same builder. Both are primitives, so an unset value
     * is never null.
     */
    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int mType, boolean isStartTask) {
        return TaskFilterContainerFragmentBundler.build()
            .mType(mType)
            .isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterContainerFragment target, Bundle state) {
        return TaskFilterContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFilterContainerFragment target, Bundle state) {
        TaskFilterContainerFragmentBundler.restoreState(target, state);
    }

    /**
     * When the launching Intent carries no worksheet id, injection is skipped and mWorkSheetId
     * keeps its default.
     */
    public static void inject(WorkSheetDetailActivity target) {
        WorkSheetDetailActivityBundler.Parser parser = WorkSheetDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetDetailActivityBundler.Builder workSheetDetailActivity(String mWorkSheetId) {
        return WorkSheetDetailActivityBundler.build()
            .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetDetailActivity target, Bundle state) {
        return WorkSheetDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetDetailActivity target, Bundle state) {
        WorkSheetDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(InviteExtendFragment target) {
        InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The four values are set in this fixed order. The builder does not enforce that sourceId and
     * clazz agree, so the caller must keep them consistent.
     */
    public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String sourceId, Class clazz, int inviteType, int mode) {
        return InviteExtendFragmentBundler.build()
            .sourceId(sourceId)
            .clazz(clazz)
            .inviteType(inviteType)
            .mode(mode);
    }

    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        return InviteExtendFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
        InviteExtendFragmentBundler.restoreState(target, state);
    }

    public static void inject(VideoRecordActivity target) {
        VideoRecordActivityBundler.Parser parser = VideoRecordActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The id and the Class are passed together. Neither is checked for null at this point.
     */
    public static VideoRecordActivityBundler.Builder videoRecordActivity(String mId, Class mClass) {
        return VideoRecordActivityBundler.build()
            .mId(mId)
            .mClass(mClass);
    }

    public static Bundle saveState(VideoRecordActivity target, Bundle state) {
        return VideoRecordActivityBundler.saveState(target, state);
    }

    public static void restoreState(VideoRecordActivity target, Bundle state) {
        VideoRecordActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkFlowToDoFilterFirstFragment target) {
        WorkFlowToDoFilterFirstFragmentBundler.Parser parser = WorkFlowToDoFilterFirstFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The filter object is handed to the builder as given. Whether it is copied or shared depends
     * on how the bundler stores it.
     */
    public static WorkFlowToDoFilterFirstFragmentBundler.Builder workFlowToDoFilterFirstFragment(int mFilterType, WorkFlowFilter mWorkFlowFilter) {
        return WorkFlowToDoFilterFirstFragmentBundler.build()
            .mFilterType(mFilterType)
            .mWorkFlowFilter(mWorkFlowFilter);
    }

    public static Bundle saveState(WorkFlowToDoFilterFirstFragment target, Bundle state) {
        return WorkFlowToDoFilterFirstFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowToDoFilterFirstFragment target, Bundle state) {
        WorkFlowToDoFilterFirstFragmentBundler.restoreState(target, state);
    }

    public static void inject(AddWorkSheetActivity target) {
        AddWorkSheetActivityBundler.Parser parser = AddWorkSheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes the same Class-plus-id pair that other worksheet screens use.
     */
    public static AddWorkSheetActivityBundler.Builder addWorkSheetActivity(Class mClass, String mId) {
        return AddWorkSheetActivityBundler.build()
            .mClass(mClass)
            .mId(mId);
    }

    public static Bundle saveState(AddWorkSheetActivity target, Bundle state) {
        return AddWorkSheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddWorkSheetActivity target, Bundle state) {
        AddWorkSheetActivityBundler.restoreState(target, state);
    }

    public static void inject(CreateProjectActivity target) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canChange is a primitive, so an omitted value on inject falls back to the field default
     * rather than null.
     */
    public static CreateProjectActivityBundler.Builder createProjectActivity(String companyId, boolean canChange) {
        return CreateProjectActivityBundler.build()
            .companyId(companyId)
            .canChange(canChange);
    }

    public static Bundle saveState(CreateProjectActivity target, Bundle state) {
        return CreateProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateProjectActivity target, Bundle state) {
        CreateProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(KnowledgeCenterFragment target) {
        KnowledgeCenterFragmentBundler.Parser parser = KnowledgeCenterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * There are no required arguments, so the bare builder is returned.
     */
    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(KnowledgeCenterFragment target, Bundle state) {
        return KnowledgeCenterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(KnowledgeCenterFragment target, Bundle state) {
        KnowledgeCenterFragmentBundler.restoreState(target, state);
    }

    public static void inject(EditAppDetailActivity target) {
        EditAppDetailActivityBundler.Parser parser = EditAppDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The whole AppDetailData object is passed as the single launch argument.
     */
    public static EditAppDetailActivityBundler.Builder editAppDetailActivity(AppDetailData mAppDetailData) {
        return EditAppDetailActivityBundler.build()
            .mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(EditAppDetailActivity target, Bundle state) {
        return EditAppDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditAppDetailActivity target, Bundle state) {
        EditAppDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectAutoNumberDigitActivity target) {
        SelectAutoNumberDigitActivityBundler.Parser parser = SelectAutoNumberDigitActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The digit count is passed through as an int, with no range check in this helper.
     */
    public static SelectAutoNumberDigitActivityBundler.Builder selectAutoNumberDigitActivity(int mControlDigit) {
        return SelectAutoNumberDigitActivityBundler.build()
            .mControlDigit(mControlDigit);
    }

    public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
        return SelectAutoNumberDigitActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectAutoNumberDigitActivity target, Bundle state) {
        SelectAutoNumberDigitActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetPhoneFiledFragment target) {
        WorksheetPhoneFiledFragmentBundler.Parser parser = WorksheetPhoneFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetPhoneFiledFragmentBundler.Builder worksheetPhoneFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetPhoneFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        return WorksheetPhoneFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
        WorksheetPhoneFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(CommentReplyDialogActivity target) {
        CommentReplyDialogActivityBundler.Parser parser = CommentReplyDialogActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven required values, set in the order listed. When adding one, update this signature and
     * every call site together, because each call site passes all seven positionally.
     */
    public static CommentReplyDialogActivityBundler.Builder commentReplyDialogActivity(String mReplyMessageId, int mSourceType, Class mClass, String mEventBusId, int mImgTypeFrom, String mSourceId, String mSourceName) {
        return CommentReplyDialogActivityBundler.build()
            .mReplyMessageId(mReplyMessageId)
            .mSourceType(mSourceType)
            .mClass(mClass)
            .mEventBusId(mEventBusId)
            .mImgTypeFrom(mImgTypeFrom)
            .mSourceId(mSourceId)
            .mSourceName(mSourceName);
    }

    /**
     * Saves the dialog activity's fields into the state bundle and returns the bundler's result.
     */
    public static Bundle saveState(CommentReplyDialogActivity target, Bundle state) {
        return CommentReplyDialogActivityBundler.saveState(target, state);
    }
}
