package in.workarounds.bundler;

import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragmentBundler;
import com.lorbedor.presentation.ui.app.ForceUpdateActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;

/**
 * Static helpers that build, inject and save or restore state for
 * activities, fragments and services.
 */
public class Bundler {



    /**
     * Both values are forwarded unchanged. No inject overload for this activity appears here, so
     * its fields are only populated through restoreState.
     */
    public static ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(com.lorbedor.data.model.local.Company mCompany, com.lorbedor.data.model.local.Contact mColleague) {
        return ColleagueTaskListActivityBundler.build().mCompany(mCompany)
        .mColleague(mColleague);
    }

    /**
     * This returns whatever the generated bundler returns for the given bundle, so callers should
     * use the return value rather than assume the argument was changed in place.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity, android.os.Bundle bundle) {
        return ColleagueTaskListActivityBundler.saveState(colleagueTaskListActivity, bundle);
    }

    /**
     * The counterpart of saveState above. The bundle should be one produced by saveState for the
     * same activity type, so the keys match.
     */
    public static void restoreState(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity, android.os.Bundle bundle) {
        ColleagueTaskListActivityBundler.restoreState(colleagueTaskListActivity, bundle);
    }

    /**
     * Unlike the activity and fragment overloads, the service has no intent of its own to read, so
     * the caller passes the intent it received, and the fields are filled from that intent.
     */
    public static void inject(com.lorbedor.widget.service.WidgetCustomBtnService widgetCustomBtnService, android.content.Intent intent) {
        WidgetCustomBtnServiceBundler.Parser parser = WidgetCustomBtnServiceBundler.parse(intent);
        // When the parser reports null, the service keeps its current field values; nothing is
        // copied from the intent.
        if (!parser.isNull()) {
            parser.into(widgetCustomBtnService);
        }
    }
    /**
     * The array reference is forwarded as given; this method neither copies nor checks it for null
     * or emptiness.
     */
    public static WidgetCustomBtnServiceBundler.Builder widgetCustomBtnService(int[] appWidgetIds) {
        return WidgetCustomBtnServiceBundler.build().appWidgetIds(appWidgetIds);
    }

    /**
     * Save and restore for the service go through the same generated bundler, so the state keys
     * stay consistent between the two calls.
     */
    public static android.os.Bundle saveState(com.lorbedor.widget.service.WidgetCustomBtnService widgetCustomBtnService, android.os.Bundle bundle) {
        return WidgetCustomBtnServiceBundler.saveState(widgetCustomBtnService, bundle);
    }

    public static void restoreState(com.lorbedor.widget.service.WidgetCustomBtnService widgetCustomBtnService, android.os.Bundle bundle) {
        WidgetCustomBtnServiceBundler.restoreState(widgetCustomBtnService, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.TaskCreateActivity taskCreateActivity) {
        // Activities are read from their own launching intent, so this must run after getIntent()
        // returns the intent that carries the extras.
        TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(taskCreateActivity.getIntent());
        // If the parser reports null, the activity keeps its field defaults; nothing is copied.
        if (!parser.isNull()) {
            parser.into(taskCreateActivity);
        }
    }
    /**
     * mType is a primitive int, so a value is always set and the argument cannot be null. mClass
     * and mId are passed through unchanged.
     */
    public static TaskCreateActivityBundler.Builder taskCreateActivity(int mType, java.lang.Class mClass, java.lang.String mId) {
        return TaskCreateActivityBundler.build().mType(mType)
        .mClass(mClass)
        .mId(mId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.TaskCreateActivity taskCreateActivity, android.os.Bundle bundle) {
        return TaskCreateActivityBundler.saveState(taskCreateActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.TaskCreateActivity taskCreateActivity, android.os.Bundle bundle) {
        TaskCreateActivityBundler.restoreState(taskCreateActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.share.AmbassadorActivity ambassadorActivity) {
        AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(ambassadorActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(ambassadorActivity);
        }
    }
    /**
     * This builder takes no arguments, so the launch carries no values set here.
     */
    public static AmbassadorActivityBundler.Builder ambassadorActivity() {
        return AmbassadorActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.share.AmbassadorActivity ambassadorActivity, android.os.Bundle bundle) {
        return AmbassadorActivityBundler.saveState(ambassadorActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.share.AmbassadorActivity ambassadorActivity, android.os.Bundle bundle) {
        AmbassadorActivityBundler.restoreState(ambassadorActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment selectFilterAreaDialogFragment) {
        // Fragments are read from getArguments() rather than from an intent. The parser is always
        // consulted, but fields are copied only when it does not report null.
        SelectFilterAreaDialogFragmentBundler.Parser parser = SelectFilterAreaDialogFragmentBundler.parse(selectFilterAreaDialogFragment.getArguments());
        // If the parser reports null, the fragment's fields keep whatever values they already had.
        if (!parser.isNull()) {
            parser.into(selectFilterAreaDialogFragment);
        }
    }
    /**
     * mSelectType is a primitive int and always carries a value; mRowId and mClass may be null as
     * far as this method is concerned.
     */
    public static SelectFilterAreaDialogFragmentBundler.Builder selectFilterAreaDialogFragment(int mSelectType, java.lang.String mRowId, java.lang.Class mClass) {
        return SelectFilterAreaDialogFragmentBundler.build().mSelectType(mSelectType)
        .mRowId(mRowId)
        .mClass(mClass);
    }

    /**
     * State saving and restoring mirror each other. Whatever this writes is what restoreState
     * further down reads back for this fragment type.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, android.os.Bundle bundle) {
        return SelectFilterAreaDialogFragmentBundler.saveState(selectFilterAreaDialogFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, android.os.Bundle bundle) {
        SelectFilterAreaDialogFragmentBundler.restoreState(selectFilterAreaDialogFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Parser parser = SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.parse(selectWorkSheetViewCalendarOnlyShowWorkDayActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectWorkSheetViewCalendarOnlyShowWorkDayActivity);
        }
    }
    /**
     * No parameters are taken, so any fields injected later come only from what other code adds to
     * the builder.
     */
    public static SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Builder selectWorkSheetViewCalendarOnlyShowWorkDayActivity() {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, android.os.Bundle bundle) {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.saveState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, android.os.Bundle bundle) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.restoreState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment homeApkTabFragment) {
        HomeApkTabFragmentBundler.Parser parser = HomeApkTabFragmentBundler.parse(homeApkTabFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(homeApkTabFragment);
        }
    }
    /**
     * This is a no-argument builder. inject still runs the parser, but with nothing set here it
     * may report null and leave the fragment's fields unchanged.
     */
    public static HomeApkTabFragmentBundler.Builder homeApkTabFragment() {
        return HomeApkTabFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment homeApkTabFragment, android.os.Bundle bundle) {
        return HomeApkTabFragmentBundler.saveState(homeApkTabFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment homeApkTabFragment, android.os.Bundle bundle) {
        HomeApkTabFragmentBundler.restoreState(homeApkTabFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity appEntityFilesListActivity) {
        AppEntityFilesListActivityBundler.Parser parser = AppEntityFilesListActivityBundler.parse(appEntityFilesListActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(appEntityFilesListActivity);
        }
    }
    /**
     * mAppsBean, mApkName and mProjectid are forwarded in this order. The two Strings share a
     * type, so swapping them compiles.
     */
    public static AppEntityFilesListActivityBundler.Builder appEntityFilesListActivity(com.lorbedor.data.model.net.apk.ApkApplication mAppsBean, java.lang.String mApkName, java.lang.String mProjectid) {
        return AppEntityFilesListActivityBundler.build().mAppsBean(mAppsBean)
        .mApkName(mApkName)
        .mProjectid(mProjectid);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity appEntityFilesListActivity, android.os.Bundle bundle) {
        return AppEntityFilesListActivityBundler.saveState(appEntityFilesListActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity appEntityFilesListActivity, android.os.Bundle bundle) {
        AppEntityFilesListActivityBundler.restoreState(appEntityFilesListActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity) {
        SelectWorkSheetStageViewFiledActivityBundler.Parser parser = SelectWorkSheetStageViewFiledActivityBundler.parse(selectWorkSheetStageViewFiledActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectWorkSheetStageViewFiledActivity);
        }
    }
    /**
     * This builder takes eight values, including two Strings and a Class at the end. Callers must
     * keep the positional order, because mProjectId, mAppId, mWorkSheetId and mId share the String
     * type and a swap would still compile.
     */
    public static SelectWorkSheetStageViewFiledActivityBundler.Builder selectWorkSheetStageViewFiledActivity(com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity mWorksheetTemplateEntity, java.lang.String mSelectedControlId, boolean mIsAdd, java.lang.String mProjectId, java.lang.String mAppId, java.lang.String mWorkSheetId, java.lang.String mId, java.lang.Class mClass) {
        // Each parameter maps one to one onto the builder setter of the same name.
        return SelectWorkSheetStageViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity)
        .mSelectedControlId(mSelectedControlId)
        .mIsAdd(mIsAdd)
        .mProjectId(mProjectId)
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId)
        .mId(mId)
        .mClass(mClass);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity, android.os.Bundle bundle) {
        return SelectWorkSheetStageViewFiledActivityBundler.saveState(selectWorkSheetStageViewFiledActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity, android.os.Bundle bundle) {
        SelectWorkSheetStageViewFiledActivityBundler.restoreState(selectWorkSheetStageViewFiledActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment workSheetSignatureFiledDetailFragment) {
        WorkSheetSignatureFiledDetailFragmentBundler.Parser parser = WorkSheetSignatureFiledDetailFragmentBundler.parse(workSheetSignatureFiledDetailFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workSheetSignatureFiledDetailFragment);
        }
    }
    /**
     * The parameter order here is mClass, mId, mTemplateControl. This differs from
     * taskCreateActivity, which takes mType, mClass, mId, so call sites cannot be copied between
     * the two.
     */
    public static WorkSheetSignatureFiledDetailFragmentBundler.Builder workSheetSignatureFiledDetailFragment(java.lang.Class mClass, java.lang.String mId, com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
        return WorkSheetSignatureFiledDetailFragmentBundler.build().mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment workSheetSignatureFiledDetailFragment, android.os.Bundle bundle) {
        return WorkSheetSignatureFiledDetailFragmentBundler.saveState(workSheetSignatureFiledDetailFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment workSheetSignatureFiledDetailFragment, android.os.Bundle bundle) {
        WorkSheetSignatureFiledDetailFragmentBundler.restoreState(workSheetSignatureFiledDetailFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment workSheetListSortControlsFragment) {
        WorkSheetListSortControlsFragmentBundler.Parser parser = WorkSheetListSortControlsFragmentBundler.parse(workSheetListSortControlsFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workSheetListSortControlsFragment);
        }
    }
    /**
     * isAsnc is a boxed Boolean, so null can be passed here, unlike the primitive boolean flags in
     * other builders.
     */
    public static WorkSheetListSortControlsFragmentBundler.Builder workSheetListSortControlsFragment(com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity mWorksheetTemplateEntity, java.lang.String mSelectControlId, java.lang.Boolean isAsnc, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
        // Every argument is handed to the builder as given. Null object arguments are passed
        // through, and the order of the chained setters has no effect on which value lands in
        // which field.
        return WorkSheetListSortControlsFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity)
        .mSelectControlId(mSelectControlId)
        .isAsnc(isAsnc)
        .mWorkSheetView(mWorkSheetView);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment workSheetListSortControlsFragment, android.os.Bundle bundle) {
        return WorkSheetListSortControlsFragmentBundler.saveState(workSheetListSortControlsFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment workSheetListSortControlsFragment, android.os.Bundle bundle) {
        WorkSheetListSortControlsFragmentBundler.restoreState(workSheetListSortControlsFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment myContactFilterFragment) {
        MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(myContactFilterFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(myContactFilterFragment);
        }
    }
    /**
     * No values are set. The returned builder is the generated default.
     */
    public static MyContactFilterFragmentBundler.Builder myContactFilterFragment() {
        return MyContactFilterFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment myContactFilterFragment, android.os.Bundle bundle) {
        return MyContactFilterFragmentBundler.saveState(myContactFilterFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment myContactFilterFragment, android.os.Bundle bundle) {
        MyContactFilterFragmentBundler.restoreState(myContactFilterFragment, bundle);
    }

    /**
     * The same inject pattern is used for this activity: read getIntent(), then copy only when the
     * parser does not report null.
     */
    public static void inject(com.lorbedor.presentation.ui.app.ForceUpdateActivity forceUpdateActivity) {
        ForceUpdateActivityBundler.Parser parser = ForceUpdateActivityBundler.parse(forceUpdateActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(forceUpdateActivity);
        }
    }
    /**
     * mVersionInfo is the only value passed. It is forwarded as given, including null.
     */
    public static ForceUpdateActivityBundler.Builder forceUpdateActivity(com.lorbedor.presentation.util.upgrade.VersionInfo mVersionInfo) {
        return ForceUpdateActivityBundler.build().mVersionInfo(mVersionInfo);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.app.ForceUpdateActivity forceUpdateActivity, android.os.Bundle bundle) {
        return ForceUpdateActivityBundler.saveState(forceUpdateActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.ForceUpdateActivity forceUpdateActivity, android.os.Bundle bundle) {
        ForceUpdateActivityBundler.restoreState(forceUpdateActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment apkAppListFragment) {
        ApkAppListFragmentBundler.Parser parser = ApkAppListFragmentBundler.parse(apkAppListFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(apkAppListFragment);
        }
    }
    /**
     * isFromLorbedor is a primitive boolean, so it is always written. mApkInfo is forwarded as
     * given.
     */
    public static ApkAppListFragmentBundler.Builder apkAppListFragment(boolean isFromLorbedor, com.lorbedor.data.model.net.apk.ApkInfo mApkInfo) {
        return ApkAppListFragmentBundler.build().isFromLorbedor(isFromLorbedor)
        .mApkInfo(mApkInfo);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment apkAppListFragment, android.os.Bundle bundle) {
        return ApkAppListFragmentBundler.saveState(apkAppListFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment apkAppListFragment, android.os.Bundle bundle) {
        ApkAppListFragmentBundler.restoreState(apkAppListFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity) {
        WorkSheetCalendarSchedulingActivityBundler.Parser parser = WorkSheetCalendarSchedulingActivityBundler.parse(workSheetCalendarSchedulingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetCalendarSchedulingActivity);
        }
    }
    /**
     * mAppId is a String, while the other two values are typed model objects, so only mAppId can
     * be mixed up with another String.
     */
    public static WorkSheetCalendarSchedulingActivityBundler.Builder workSheetCalendarSchedulingActivity(java.lang.String mAppId, com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarSchedulingActivityBundler.build().mAppId(mAppId)
        .mAppWorkSheet(mAppWorkSheet)
        .mWorkSheetView(mWorkSheetView);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, android.os.Bundle bundle) {
        return WorkSheetCalendarSchedulingActivityBundler.saveState(workSheetCalendarSchedulingActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, android.os.Bundle bundle) {
        WorkSheetCalendarSchedulingActivityBundler.restoreState(workSheetCalendarSchedulingActivity, bundle);
    }

    /**
     * Arguments come from the fragment, so the fragment must be built through
     * registerSetPasswordFragment, or given equivalent arguments, before this runs.
     */
    public static void inject(com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment registerSetPasswordFragment) {
        RegisterSetPasswordFragmentBundler.Parser parser = RegisterSetPasswordFragmentBundler.parse(registerSetPasswordFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(registerSetPasswordFragment);
        }
    }
    /**
     * All three values are Strings of the same type. Callers must keep the order countryCode,
     * account, identifyCode, because a mix-up compiles without error.
     */
    public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(java.lang.String countryCode, java.lang.String account, java.lang.String identifyCode) {
        return RegisterSetPasswordFragmentBundler.build().countryCode(countryCode)
        .account(account)
        .identifyCode(identifyCode);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment registerSetPasswordFragment, android.os.Bundle bundle) {
        return RegisterSetPasswordFragmentBundler.saveState(registerSetPasswordFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment registerSetPasswordFragment, android.os.Bundle bundle) {
        RegisterSetPasswordFragmentBundler.restoreState(registerSetPasswordFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.post.AllPostActivity allPostActivity) {
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(allPostActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(allPostActivity);
        }
    }
    /**
     * No values are set, so the activity relies on its own defaults unless the caller sets more on
     * the builder.
     */
    public static AllPostActivityBundler.Builder allPostActivity() {
        return AllPostActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.post.AllPostActivity allPostActivity, android.os.Bundle bundle) {
        return AllPostActivityBundler.saveState(allPostActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.post.AllPostActivity allPostActivity, android.os.Bundle bundle) {
        AllPostActivityBundler.restoreState(allPostActivity, bundle);
    }

    /**
     * This must run after the activity has its launching intent, because the parser reads
     * getIntent() directly.
     */
    public static void inject(com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity privateDeploySettingActivity) {
        PrivateDeploySettingActivityBundler.Parser parser = PrivateDeploySettingActivityBundler.parse(privateDeploySettingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(privateDeploySettingActivity);
        }
    }
    /**
     * mCanExit is a primitive boolean, so the builder always receives an explicit value.
     */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean mCanExit) {
        return PrivateDeploySettingActivityBundler.build().mCanExit(mCanExit);
    }

    /**
     * Only saveState is provided for this activity here, so state it writes is read back only if
     * other code restores it.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity privateDeploySettingActivity, android.os.Bundle bundle) {
        return PrivateDeploySettingActivityBundler.saveState(privateDeploySettingActivity, bundle);
    }

}
