package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragmentBundler;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivityBundler;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragmentBundler;

import java.util.ArrayList;

/**
 * Injection, argument-builder, state-saving and state-restoring helpers for
 * activities and fragments.
 */
public class Bundler {
    /**
     * Fragments read their inputs from getArguments(), while activities read them from
     * getIntent(). The parser only copies values into the target when it does not report null.
     * Otherwise the target's fields keep whatever they already held, so callers must tolerate
     * missing inputs.
     */
    public static void inject(WorksheetMoneyFiledFragment target) {
        WorksheetMoneyFiledFragmentBundler.Parser parser = WorksheetMoneyFiledFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder chain fixes the argument set for this fragment: a class, an id and a template
     * control, passed in that order. Adding or removing an argument here changes every call site.
     */
    public static WorksheetMoneyFiledFragmentBundler.Builder worksheetMoneyFiledFragment(
            Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetMoneyFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns the Bundle produced by the generated helper. Callers should use the return value
     * rather than assume the passed-in state was filled in place.
     */
    public static Bundle saveState(WorksheetMoneyFiledFragment target, Bundle state) {
        return WorksheetMoneyFiledFragmentBundler.saveState(target, state);
    }

    /**
     * Overloads here are chosen by the static type of target. A reference typed as a superclass
     * will not reach this method.
     */
    public static void restoreState(WorksheetMoneyFiledFragment target, Bundle state) {
        WorksheetMoneyFiledFragmentBundler.restoreState(target, state);
    }

    /**
     * Reads from the launching Intent. If the activity was started without the expected extras,
     * the parser may report null and nothing is injected.
     */
    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mUrl, mFromClass and mFromId are set one after another. The first and third are both
     * strings, so swapping them compiles silently.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String mUrl, Class mFromClass,
            String mFromId) {
        return WebViewActivityBundler.build()
                .mUrl(mUrl)
                .mFromClass(mFromClass)
                .mFromId(mFromId);
    }

    public static Bundle saveState(WebViewActivity target, Bundle state) {
        return WebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(WebViewActivity target, Bundle state) {
        WebViewActivityBundler.restoreState(target, state);
    }

    /**
     * The parser is still consulted even though this activity's builder takes no arguments. Any
     * values it carries come from the builder or Intent, not from parameters here.
     */
    public static void inject(MdFileOrImagePrintActivity target) {
        MdFileOrImagePrintActivityBundler.Parser parser = MdFileOrImagePrintActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No arguments are required to build. Extra values, if any, must be set on the returned
     * builder before use.
     */
    public static MdFileOrImagePrintActivityBundler.Builder mdFileOrImagePrintActivity() {
        return MdFileOrImagePrintActivityBundler.build();
    }

    public static Bundle saveState(MdFileOrImagePrintActivity target, Bundle state) {
        return MdFileOrImagePrintActivityBundler.saveState(target, state);
    }

    public static void restoreState(MdFileOrImagePrintActivity target, Bundle state) {
        MdFileOrImagePrintActivityBundler.restoreState(target, state);
    }

    public static void inject(SearchScheduleDataListFragment target) {
        SearchScheduleDataListFragmentBundler.Parser parser = SearchScheduleDataListFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * members is handed to the builder as given. An empty or null list is not checked here.
     */
    public static SearchScheduleDataListFragmentBundler.Builder searchScheduleDataListFragment(
            Class mClass, String mId, ArrayList<Contact> members) {
        return SearchScheduleDataListFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .members(members);
    }

    public static Bundle saveState(SearchScheduleDataListFragment target, Bundle state) {
        return SearchScheduleDataListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SearchScheduleDataListFragment target, Bundle state) {
        SearchScheduleDataListFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetCommentActivity target) {
        WorkSheetCommentActivityBundler.Parser parser = WorkSheetCommentActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both the detail object and the extends id go straight to the builder with no validation in
     * this method.
     */
    public static WorkSheetCommentActivityBundler.Builder workSheetCommentActivity(
            WorkSheetDetail mWorkSheetDetail, String mExtendsId) {
        return WorkSheetCommentActivityBundler.build()
                .mWorkSheetDetail(mWorkSheetDetail)
                .mExtendsId(mExtendsId);
    }

    public static Bundle saveState(WorkSheetCommentActivity target, Bundle state) {
        return WorkSheetCommentActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCommentActivity target, Bundle state) {
        WorkSheetCommentActivityBundler.restoreState(target, state);
    }

    public static void inject(SearAddressActivity target) {
        SearAddressActivityBundler.Parser parser = SearAddressActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The single search keyword is passed through unchanged, including null or empty values.
     */
    public static SearAddressActivityBundler.Builder searAddressActivity(String mKeyWords) {
        return SearAddressActivityBundler.build()
                .mKeyWords(mKeyWords);
    }

    public static Bundle saveState(SearAddressActivity target, Bundle state) {
        return SearAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(SearAddressActivity target, Bundle state) {
        SearAddressActivityBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection, so it only has effect if the fragment was created with the
     * arguments Bundle set.
     */
    public static void inject(ApkEmptyFragment target) {
        ApkEmptyFragmentBundler.Parser parser = ApkEmptyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Builds with no arguments, matching the other no-argument builders in this class.
     */
    public static ApkEmptyFragmentBundler.Builder apkEmptyFragment() {
        return ApkEmptyFragmentBundler.build();
    }

    public static Bundle saveState(ApkEmptyFragment target, Bundle state) {
        return ApkEmptyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ApkEmptyFragment target, Bundle state) {
        ApkEmptyFragmentBundler.restoreState(target, state);
    }

    public static void inject(WidgetCustomBtnClickHandleActivity target) {
        WidgetCustomBtnClickHandleActivityBundler.Parser parser = WidgetCustomBtnClickHandleActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The button bean is the only launch input for this activity.
     */
    public static WidgetCustomBtnClickHandleActivityBundler.Builder widgetCustomBtnClickHandleActivity(
            ComponentButton.ButtonListBean mBtn) {
        return WidgetCustomBtnClickHandleActivityBundler.build()
                .mBtn(mBtn);
    }

    public static Bundle saveState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        return WidgetCustomBtnClickHandleActivityBundler.saveState(target, state);
    }

    public static void restoreState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        WidgetCustomBtnClickHandleActivityBundler.restoreState(target, state);
    }

    public static void inject(EditWorkSheetBtnNameActivity target) {
        EditWorkSheetBtnNameActivityBundler.Parser parser = EditWorkSheetBtnNameActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Carries the previous name so the edit screen can start from it.
     */
    public static EditWorkSheetBtnNameActivityBundler.Builder editWorkSheetBtnNameActivity(
            String mOldName) {
        return EditWorkSheetBtnNameActivityBundler.build()
                .mOldName(mOldName);
    }

    public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
        return EditWorkSheetBtnNameActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
        EditWorkSheetBtnNameActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskStructureActivity target) {
        TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The task object is the only value placed in the builder.
     */
    public static TaskStructureActivityBundler.Builder taskStructureActivity(Task mTask) {
        return TaskStructureActivityBundler.build()
                .mTask(mTask);
    }

    public static Bundle saveState(TaskStructureActivity target, Bundle state) {
        return TaskStructureActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskStructureActivity target, Bundle state) {
        TaskStructureActivityBundler.restoreState(target, state);
    }

    public static void inject(PhotoSticketConfigActivity target) {
        PhotoSticketConfigActivityBundler.Parser parser = PhotoSticketConfigActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No-argument builder, so whatever this activity needs beyond defaults must be set on the
     * returned builder.
     */
    public static PhotoSticketConfigActivityBundler.Builder photoSticketConfigActivity() {
        return PhotoSticketConfigActivityBundler.build();
    }

    public static Bundle saveState(PhotoSticketConfigActivity target, Bundle state) {
        return PhotoSticketConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(PhotoSticketConfigActivity target, Bundle state) {
        PhotoSticketConfigActivityBundler.restoreState(target, state);
    }

    public static void inject(AppRolesActivity target) {
        AppRolesActivityBundler.Parser parser = AppRolesActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The app detail object is the only launch input.
     */
    public static AppRolesActivityBundler.Builder appRolesActivity(AppDetailData mAppDetailData) {
        return AppRolesActivityBundler.build()
                .mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(AppRolesActivity target, Bundle state) {
        return AppRolesActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppRolesActivity target, Bundle state) {
        AppRolesActivityBundler.restoreState(target, state);
    }

    public static void inject(OtherCollaboratorsActivity target) {
        OtherCollaboratorsActivityBundler.Parser parser = OtherCollaboratorsActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No-argument builder.
     */
    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle state) {
        return OtherCollaboratorsActivityBundler.saveState(target, state);
    }

    public static void restoreState(OtherCollaboratorsActivity target, Bundle state) {
        OtherCollaboratorsActivityBundler.restoreState(target, state);
    }

    public static void inject(WidgetSelectAppFragment target) {
        WidgetSelectAppFragmentBundler.Parser parser = WidgetSelectAppFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Two int parameters of the same type, mWidgetType first and mSelectType second. Swapping them
     * compiles without error and changes meaning.
     */
    public static WidgetSelectAppFragmentBundler.Builder widgetSelectAppFragment(int mWidgetType,
            int mSelectType) {
        return WidgetSelectAppFragmentBundler.build()
                .mWidgetType(mWidgetType)
                .mSelectType(mSelectType);
    }

    public static Bundle saveState(WidgetSelectAppFragment target, Bundle state) {
        return WidgetSelectAppFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WidgetSelectAppFragment target, Bundle state) {
        WidgetSelectAppFragmentBundler.restoreState(target, state);
    }

    public static void inject(ShareFolderMemberForCreateActivity target) {
        ShareFolderMemberForCreateActivityBundler.Parser parser = ShareFolderMemberForCreateActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The member list goes to the builder as given, with no check for null or empty here.
     */
    public static ShareFolderMemberForCreateActivityBundler.Builder shareFolderMemberForCreateActivity(
            ArrayList<FolderMember> mMembers) {
        return ShareFolderMemberForCreateActivityBundler.build()
                .mMembers(mMembers);
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity target, Bundle state) {
        return ShareFolderMemberForCreateActivityBundler.saveState(target, state);
    }

    public static void restoreState(ShareFolderMemberForCreateActivity target, Bundle state) {
        ShareFolderMemberForCreateActivityBundler.restoreState(target, state);
    }

    public static void inject(ChatHistorySearchFragment target) {
        ChatHistorySearchFragmentBundler.Parser parser = ChatHistorySearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The session is the only argument set for this fragment.
     */
    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession) {
        return ChatHistorySearchFragmentBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment target, Bundle state) {
        return ChatHistorySearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistorySearchFragment target, Bundle state) {
        ChatHistorySearchFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetStageViewRecordFullScreenActivity target) {
        WorkSheetStageViewRecordFullScreenActivityBundler.Parser parser = WorkSheetStageViewRecordFullScreenActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight inputs are set in the declared order. Three booleans (mHasOneMoreView, mIsAppLock,
     * mIsExpire) are easy to transpose at call sites, since the compiler cannot catch a swap
     * between them. The two model objects, mAppWorkSheet and mWorkSheetView, are also both
     * required by position.
     */
    public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder workSheetStageViewRecordFullScreenActivity(
            String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
            ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView,
            WorksheetTemplateControl mViewGroupControl, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mViewGroupControl(mViewGroupControl)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    /**
     * The same state-saving contract applies as for the other targets: the returned Bundle is the
     * result to keep.
     */
    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity target,
            Bundle state) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity target,
            Bundle state) {
        WorkSheetStageViewRecordFullScreenActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetStasticFragment target) {
        WorkSheetStasticFragmentBundler.Parser parser = WorkSheetStasticFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The worksheet id is the only argument for this fragment.
     */
    public static WorkSheetStasticFragmentBundler.Builder workSheetStasticFragment(String mWorksheetId) {
        return WorkSheetStasticFragmentBundler.build()
                .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(WorkSheetStasticFragment target, Bundle state) {
        return WorkSheetStasticFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStasticFragment target, Bundle state) {
        WorkSheetStasticFragmentBundler.restoreState(target, state);
    }

    /**
     * For this activity, this class exposes only injection from the Intent, with no builder or
     * state helpers. Values arrive solely through whatever extras the launching Intent holds.
     */
    public static void inject(LocationActivity target) {
        LocationActivityBundler.Parser parser = LocationActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
}
