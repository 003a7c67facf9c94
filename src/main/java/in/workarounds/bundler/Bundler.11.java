package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivityBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

import java.util.ArrayList;

/**
 * Single entry point that pairs each screen, fragment or service with its own *Bundler class. For
 * every target there are four members: inject reads launch arguments into the target's fields, a
 * builder factory starts a Builder for the launch side, and saveState and restoreState carry the
 * same fields across a state save. Adding a target means adding all four, importing both the
 * target and its Bundler, and keeping the overloads distinct by parameter type, since every
 * inject, saveState and restoreState shares one name.
 */
public class Bundler {
    public static void inject(SelectJobFragment target) {
        // Fragments are read from getArguments(), not from an Intent. A fragment created without
        // arguments passes null here, and the isNull() check below is what keeps that case from
        // reaching into().
        SelectJobFragmentBundler.Parser parser = SelectJobFragmentBundler.parse(target.getArguments());
        // When the parser reports nothing to read, the target's fields keep whatever values they
        // were initialised with, so callers must cope with fields that were never set.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter order here sets the order of the chained setters only; each value is stored
     * under its own field, so reordering the parameters changes call sites, not the stored data.
     */
    public static SelectJobFragmentBundler.Builder selectJobFragment(ArrayList<CompanyJob> mSelectJobs, String mProjectId) {
        return SelectJobFragmentBundler.build()
                .mSelectJobs(mSelectJobs)
                .mProjectId(mProjectId);
    }

    /**
     * Returns the Bundle given by the Bundler, so callers should use the return value rather than
     * assume the passed state object was filled in place.
     */
    public static Bundle saveState(SelectJobFragment target, Bundle state) {
        return SelectJobFragmentBundler.saveState(target, state);
    }

    /**
     * Mirror of saveState; the source Bundle must come from the matching saveState for the same
     * target type, or the fields it expects will not be there.
     */
    public static void restoreState(SelectJobFragment target, Bundle source) {
        SelectJobFragmentBundler.restoreState(target, source);
    }

    public static void inject(SelectCardCheckBoxControlActivity target) {
        // Activities are read from getIntent(), so inject must run after the activity has its
        // launch Intent, typically in onCreate before the fields are used.
        SelectCardCheckBoxControlActivityBundler.Parser parser = SelectCardCheckBoxControlActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectCardCheckBoxControlActivityBundler.Builder selectCardCheckBoxControlActivity(String mEventBusId, String mSelectControlId) {
        return SelectCardCheckBoxControlActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectControlId(mSelectControlId);
    }

    public static Bundle saveState(SelectCardCheckBoxControlActivity target, Bundle state) {
        return SelectCardCheckBoxControlActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCardCheckBoxControlActivity target, Bundle source) {
        SelectCardCheckBoxControlActivityBundler.restoreState(target, source);
    }

    public static void inject(SetWorkSheetAttachmentInputTypeActivity target) {
        SetWorkSheetAttachmentInputTypeActivityBundler.Parser parser = SetWorkSheetAttachmentInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SetWorkSheetAttachmentInputTypeActivityBundler.Builder setWorkSheetAttachmentInputTypeActivity(WorksheetTemplateControl mControl) {
        return SetWorkSheetAttachmentInputTypeActivityBundler.build()
                .mControl(mControl);
    }

    public static Bundle saveState(SetWorkSheetAttachmentInputTypeActivity target, Bundle state) {
        return SetWorkSheetAttachmentInputTypeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SetWorkSheetAttachmentInputTypeActivity target, Bundle source) {
        SetWorkSheetAttachmentInputTypeActivityBundler.restoreState(target, source);
    }

    public static void inject(WorkSheetCalendarMonthViewFragment target) {
        // Fragment variant: reads getArguments(), which is null if the fragment was created
        // without a Bundle; the isNull() check keeps that case from reaching into().
        WorkSheetCalendarMonthViewFragmentBundler.Parser parser = WorkSheetCalendarMonthViewFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment target, Bundle state) {
        return WorkSheetCalendarMonthViewFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarMonthViewFragment target, Bundle source) {
        WorkSheetCalendarMonthViewFragmentBundler.restoreState(target, source);
    }

    public static void inject(RegisterIdentifyCodeFragment target) {
        RegisterIdentifyCodeFragmentBundler.Parser parser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(String account) {
        return RegisterIdentifyCodeFragmentBundler.build()
                .account(account);
    }

    public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
        return RegisterIdentifyCodeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(RegisterIdentifyCodeFragment target, Bundle source) {
        RegisterIdentifyCodeFragmentBundler.restoreState(target, source);
    }

    public static void inject(WorkSheetViewDataSetActivity target) {
        WorkSheetViewDataSetActivityBundler.Parser parser = WorkSheetViewDataSetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven values go into one launch. A Class argument travels as a type reference, and the other
     * types must be storable in a Bundle by the generated Bundler; changing a parameter's type
     * here means the target's field type must change with it.
     */
    public static WorkSheetViewDataSetActivityBundler.Builder workSheetViewDataSetActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, WorkSheetView mWorkSheetView, String mProjectId, String mId, Class mClass, String mAppId, String mWorkSheetId) {
        return WorkSheetViewDataSetActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mWorkSheetView(mWorkSheetView)
                .mProjectId(mProjectId)
                .mId(mId)
                .mClass(mClass)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetViewDataSetActivity target, Bundle state) {
        return WorkSheetViewDataSetActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetViewDataSetActivity target, Bundle source) {
        WorkSheetViewDataSetActivityBundler.restoreState(target, source);
    }

    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.Parser parser = NewWorkSheetViewTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabFragment target, Bundle state) {
        return NewWorkSheetViewTabFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkSheetViewTabFragment target, Bundle source) {
        NewWorkSheetViewTabFragmentBundler.restoreState(target, source);
    }

    /**
     * Unlike the other targets, a service has no single launch Intent to read, so the caller
     * passes the Intent it received, for example from onStartCommand. Each delivered Intent is
     * parsed on its own, and a null or empty one leaves the service's fields as they were.
     */
    public static void inject(WidgetNumberService target, Intent intent) {
        WidgetNumberServiceBundler.Parser parser = WidgetNumberServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The array reference is handed to the builder as given; an empty array and a null array are
     * both accepted here, and whatever the Bundler stores for them is what inject later hands
     * back.
     */
    public static WidgetNumberServiceBundler.Builder widgetNumberService(int[] appWidgetIds) {
        return WidgetNumberServiceBundler.build()
                .appWidgetIds(appWidgetIds);
    }

    public static Bundle saveState(WidgetNumberService target, Bundle state) {
        return WidgetNumberServiceBundler.saveState(target, state);
    }

    public static void restoreState(WidgetNumberService target, Bundle source) {
        WidgetNumberServiceBundler.restoreState(target, source);
    }

    public static void inject(OCRScanResultListActivity target) {
        OCRScanResultListActivityBundler.Parser parser = OCRScanResultListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The method name keeps the lower-cased first letter of the class name, "oCR…", because every
     * factory name is derived that way. Renaming it breaks the pattern that the other factories
     * follow.
     */
    public static OCRScanResultListActivityBundler.Builder oCRScanResultListActivity(String mEventBusId, String mAppId, String mRowId, String mRelevanceWorkSheetId) {
        return OCRScanResultListActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mAppId(mAppId)
                .mRowId(mRowId)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId);
    }

    public static Bundle saveState(OCRScanResultListActivity target, Bundle state) {
        return OCRScanResultListActivityBundler.saveState(target, state);
    }

    public static void restoreState(OCRScanResultListActivity target, Bundle source) {
        OCRScanResultListActivityBundler.restoreState(target, source);
    }

    public static void inject(SetScheduleCategoryActivity target) {
        SetScheduleCategoryActivityBundler.Parser parser = SetScheduleCategoryActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This target declares no launch fields, so the builder starts empty. inject, saveState and
     * restoreState still exist to keep the same four-member shape as every other target.
     */
    public static SetScheduleCategoryActivityBundler.Builder setScheduleCategoryActivity() {
        return SetScheduleCategoryActivityBundler.build();
    }

    public static Bundle saveState(SetScheduleCategoryActivity target, Bundle state) {
        return SetScheduleCategoryActivityBundler.saveState(target, state);
    }

    public static void restoreState(SetScheduleCategoryActivity target, Bundle source) {
        SetScheduleCategoryActivityBundler.restoreState(target, source);
    }

    public static void inject(CreateShareFolderActivity target) {
        CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class value identifies the caller type, which the target can read back after inject.
     * Passing null leaves that field unset on the receiving side.
     */
    public static CreateShareFolderActivityBundler.Builder createShareFolderActivity(Class mClass) {
        return CreateShareFolderActivityBundler.build()
                .mClass(mClass);
    }

    public static Bundle saveState(CreateShareFolderActivity target, Bundle state) {
        return CreateShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateShareFolderActivity target, Bundle source) {
        CreateShareFolderActivityBundler.restoreState(target, source);
    }

    public static void inject(TaskParentListActivity target) {
        TaskParentListActivityBundler.Parser parser = TaskParentListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass and mTask are both required to rebuild the target's state. After a restore they
     * come back from the saved Bundle, not from the original Intent.
     */
    public static TaskParentListActivityBundler.Builder taskParentListActivity(Class mFromClass, Task mTask) {
        return TaskParentListActivityBundler.build()
                .mFromClass(mFromClass)
                .mTask(mTask);
    }

    public static Bundle saveState(TaskParentListActivity target, Bundle state) {
        return TaskParentListActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskParentListActivity target, Bundle source) {
        TaskParentListActivityBundler.restoreState(target, source);
    }

    public static void inject(ShareTaskListActivity target) {
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromSourceType is a plain int, so a missing value reads back as the Bundler's default
     * rather than null. Callers should not use that default as a meaningful source type.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int mFromSourceType, Class mClass, String mId) {
        return ShareTaskListActivityBundler.build()
                .mFromSourceType(mFromSourceType)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ShareTaskListActivity target, Bundle state) {
        return ShareTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ShareTaskListActivity target, Bundle source) {
        ShareTaskListActivityBundler.restoreState(target, source);
    }

    public static void inject(ChatMemberAtActivity target) {
        ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatMemberAtActivityBundler.Builder chatMemberAtActivity(Session mSession) {
        return ChatMemberAtActivityBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatMemberAtActivity target, Bundle state) {
        return ChatMemberAtActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatMemberAtActivity target, Bundle source) {
        ChatMemberAtActivityBundler.restoreState(target, source);
    }

    public static void inject(SelectTextScanInputTypeActivity target) {
        SelectTextScanInputTypeActivityBundler.Parser parser = SelectTextScanInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A primitive int cannot signal absence. If the launch omitted it, the target sees the
     * Bundler's default value.
     */
    public static SelectTextScanInputTypeActivityBundler.Builder selectTextScanInputTypeActivity(int mCurrentScanType) {
        return SelectTextScanInputTypeActivityBundler.build()
                .mCurrentScanType(mCurrentScanType);
    }

    public static Bundle saveState(SelectTextScanInputTypeActivity target, Bundle state) {
        return SelectTextScanInputTypeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle source) {
        SelectTextScanInputTypeActivityBundler.restoreState(target, source);
    }

    public static void inject(KcSelectLocalFileActivity target) {
        KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * These parameters have no m prefix, unlike most others here. The builder setter names follow
     * the target's field names exactly, so a rename on one side must be matched on the other.
     */
    public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(Class fromClass, String fromId) {
        return KcSelectLocalFileActivityBundler.build()
                .fromClass(fromClass)
                .fromId(fromId);
    }

    public static Bundle saveState(KcSelectLocalFileActivity target, Bundle state) {
        return KcSelectLocalFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectLocalFileActivity target, Bundle source) {
        KcSelectLocalFileActivityBundler.restoreState(target, source);
    }

    public static void inject(WorkSheetNoticeMembersActivity target) {
        WorkSheetNoticeMembersActivityBundler.Parser parser = WorkSheetNoticeMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Two separate Contact lists and three SummaryRole values are carried in one launch. mDataList
     * and mAllMembers are distinct fields, and swapping them at a call site compiles without error
     * because both have the same type.
     */
    public static WorkSheetNoticeMembersActivityBundler.Builder workSheetNoticeMembersActivity(ArrayList<Contact> mDataList, String mWorkSheetId, SummaryRole mAdminRole, SummaryRole mNormalRole, SummaryRole mNotifyRole, int mPermissionType, ArrayList<Contact> mAllMembers) {
        return WorkSheetNoticeMembersActivityBundler.build()
                .mDataList(mDataList)
                .mWorkSheetId(mWorkSheetId)
                .mAdminRole(mAdminRole)
                .mNormalRole(mNormalRole)
                .mNotifyRole(mNotifyRole)
                .mPermissionType(mPermissionType)
                .mAllMembers(mAllMembers);
    }

    /**
     * Large lists saved here add to the size of the saved-instance state, so everything restored
     * must still fit in the Bundle the platform keeps for this activity.
     */
    public static Bundle saveState(WorkSheetNoticeMembersActivity target, Bundle state) {
        return WorkSheetNoticeMembersActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle source) {
        WorkSheetNoticeMembersActivityBundler.restoreState(target, source);
    }

}
