package in.workarounds.bundler;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point for every screen and service listed here. Each target type gets four
 * overloads: inject reads launch arguments into the target, a factory starts a Builder for its
 * launch arguments, and saveState and restoreState pass the target's state through to that
 * target's own XxxBundler class. Overload resolution picks the method by the target's static type,
 * so a target passed as a supertype will not compile against these overloads.
 */
public class Bundler {


    /**
     * Fragments carry their launch values in getArguments(), not in an Intent. This overload, like
     * every other fragment overload here, parses the argument Bundle instead.
     */
    public static void inject(AppLibraryDetailDialogFragment target) {
        AppLibraryDetailDialogFragmentBundler.Parser parser = AppLibraryDetailDialogFragmentBundler.parse(target.getArguments());
        // The isNull() guard leaves the target's fields at their current values when there are no
        // arguments to read. Creating the fragment without arguments therefore does not fail here.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Parameter names repeat the type names, such as AppLibrary and Class, so inside this method
     * they shadow those types. Both values are handed to the builder in the same order as the
     * parameter list.
     */
    public static AppLibraryDetailDialogFragmentBundler.Builder appLibraryDetailDialogFragment(
            AppLibrary AppLibrary,
            Class Class
    ) {
        return AppLibraryDetailDialogFragmentBundler.build()
                .mAppLibrary(AppLibrary)
                .mClass(Class);
    }
    /**
     * Returns the Bundle that AppLibraryDetailDialogFragmentBundler produces from the target and
     * the given state. The caller is expected to use that returned Bundle, not assume the argument
     * was filled in place.
     */
    public static android.os.Bundle saveState(AppLibraryDetailDialogFragment target, android.os.Bundle state) {
        return AppLibraryDetailDialogFragmentBundler.saveState(target, state);
    }

    /**
     * restoreState returns nothing, so all restored values go straight into the target. Call it
     * after the target exists and before its fields are read.
     */
    public static void restoreState(AppLibraryDetailDialogFragment target, android.os.Bundle state) {
        AppLibraryDetailDialogFragmentBundler.restoreState(target, state);
    }


    /**
     * Activities carry their launch values in getIntent(). If the Intent has nothing to parse,
     * isNull() is true and the target's fields keep their current values.
     */
    public static void inject(ScheduleCategoryEditActivity target) {
        ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * There are no launch parameters here, so the builder is returned with no values set. The lone
     * semicolon closes an empty setter chain.
     */
    public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity(
    ) {
        return ScheduleCategoryEditActivityBundler.build()

                ;
    }
    public static android.os.Bundle saveState(ScheduleCategoryEditActivity target, android.os.Bundle state) {
        return ScheduleCategoryEditActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleCategoryEditActivity target, android.os.Bundle state) {
        ScheduleCategoryEditActivityBundler.restoreState(target, state);
    }


    public static void inject(NotificationConfigActivity target) {
        NotificationConfigActivityBundler.Parser parser = NotificationConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static NotificationConfigActivityBundler.Builder notificationConfigActivity(
    ) {
        return NotificationConfigActivityBundler.build()

                ;
    }
    public static android.os.Bundle saveState(NotificationConfigActivity target, android.os.Bundle state) {
        return NotificationConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(NotificationConfigActivity target, android.os.Bundle state) {
        NotificationConfigActivityBundler.restoreState(target, state);
    }


    public static void inject(AppLibraryListActivity target) {
        AppLibraryListActivityBundler.Parser parser = AppLibraryListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static AppLibraryListActivityBundler.Builder appLibraryListActivity(
            AppCategory AppCategory
    ) {
        return AppLibraryListActivityBundler.build()
                .mAppCategory(AppCategory)
                ;
    }
    public static android.os.Bundle saveState(AppLibraryListActivity target, android.os.Bundle state) {
        return AppLibraryListActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppLibraryListActivity target, android.os.Bundle state) {
        AppLibraryListActivityBundler.restoreState(target, state);
    }


    public static void inject(SelectWorkSheetViewTypeActivity target) {
        SelectWorkSheetViewTypeActivityBundler.Parser parser = SelectWorkSheetViewTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All seven values are passed straight to the builder. The boolean IsAdd and the int
     * parameters in other factories are primitives, so they always reach the builder with a value,
     * while object parameters may be null.
     */
    public static SelectWorkSheetViewTypeActivityBundler.Builder selectWorkSheetViewTypeActivity(
            WorksheetTemplateEntity WorksheetTemplateEntity,
            boolean IsAdd,
            String AppId,
            String WorkSheetId,
            String ProjectId,
            String Id,
            Class Class
    ) {
        return SelectWorkSheetViewTypeActivityBundler.build()
                .mWorksheetTemplateEntity(WorksheetTemplateEntity)
                .mIsAdd(IsAdd)
                .mAppId(AppId)
                .mWorkSheetId(WorkSheetId)
                .mProjectId(ProjectId)
                .mId(Id)
                .mClass(Class);
    }
    public static android.os.Bundle saveState(SelectWorkSheetViewTypeActivity target, android.os.Bundle state) {
        return SelectWorkSheetViewTypeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetViewTypeActivity target, android.os.Bundle state) {
        SelectWorkSheetViewTypeActivityBundler.restoreState(target, state);
    }


    public static void inject(ProjectFilterSubTaskSortFragment target) {
        ProjectFilterSubTaskSortFragmentBundler.Parser parser = ProjectFilterSubTaskSortFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * SubTaskSort is passed through as a raw int. No range check happens at this point.
     */
    public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(
            int SubTaskSort
    ) {
        return ProjectFilterSubTaskSortFragmentBundler.build()
                .mSubTaskSort(SubTaskSort)
                ;
    }
    public static android.os.Bundle saveState(ProjectFilterSubTaskSortFragment target, android.os.Bundle state) {
        return ProjectFilterSubTaskSortFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFilterSubTaskSortFragment target, android.os.Bundle state) {
        ProjectFilterSubTaskSortFragmentBundler.restoreState(target, state);
    }


    /**
     * Unlike the other inject overloads, the Intent is passed in rather than read from the target.
     * A service receives its Intent per start command, so the caller has to supply the one
     * currently being handled, and it may differ between starts.
     */
    public static void inject(GetQrCodeResultService target, android.content.Intent intent) {
        // The parser reads only this Intent, so injecting twice with different Intents overwrites
        // the text field with whatever the later one carries.
        GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The setter here is text, not an m-prefixed name, because the builder methods follow the
     * target's field names.
     */
    public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(
            String text
    ) {
        return GetQrCodeResultServiceBundler.build()
                .text(text)
                ;
    }
    public static android.os.Bundle saveState(GetQrCodeResultService target, android.os.Bundle state) {
        return GetQrCodeResultServiceBundler.saveState(target, state);
    }

    public static void restoreState(GetQrCodeResultService target, android.os.Bundle state) {
        GetQrCodeResultServiceBundler.restoreState(target, state);
    }


    public static void inject(ScheduleUnconfirmedActivity target) {
        ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity(
    ) {
        return ScheduleUnconfirmedActivityBundler.build()

                ;
    }
    public static android.os.Bundle saveState(ScheduleUnconfirmedActivity target, android.os.Bundle state) {
        return ScheduleUnconfirmedActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, android.os.Bundle state) {
        ScheduleUnconfirmedActivityBundler.restoreState(target, state);
    }


    public static void inject(SelectQuickInputStyleActivity target) {
        SelectQuickInputStyleActivityBundler.Parser parser = SelectQuickInputStyleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The argument order matches the builder chain, Class before Id. Note that other factories
     * such as selectWorkSheetViewTypeActivity take Id before Class, so argument order differs
     * between overloads.
     */
    public static SelectQuickInputStyleActivityBundler.Builder selectQuickInputStyleActivity(
            Class Class,
            String Id
    ) {
        return SelectQuickInputStyleActivityBundler.build()
                .mClass(Class)
                .mId(Id)
                ;
    }
    public static android.os.Bundle saveState(SelectQuickInputStyleActivity target, android.os.Bundle state) {
        return SelectQuickInputStyleActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectQuickInputStyleActivity target, android.os.Bundle state) {
        SelectQuickInputStyleActivityBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetCheckboxFieldFragment target) {
        WorkSheetCheckboxFieldFragmentBundler.Parser parser = WorkSheetCheckboxFieldFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Class and Id come before TemplateControl. When calling positionally, keep to this order,
     * because Class and Id are easily swapped with other overloads.
     */
    public static WorkSheetCheckboxFieldFragmentBundler.Builder workSheetCheckboxFieldFragment(
            Class Class,
            String Id,
            WorksheetTemplateControl TemplateControl
    ) {
        return WorkSheetCheckboxFieldFragmentBundler.build()
                .mClass(Class)
                .mId(Id)
                .mTemplateControl(TemplateControl)
                ;
    }
    public static android.os.Bundle saveState(WorkSheetCheckboxFieldFragment target, android.os.Bundle state) {
        return WorkSheetCheckboxFieldFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCheckboxFieldFragment target, android.os.Bundle state) {
        WorkSheetCheckboxFieldFragmentBundler.restoreState(target, state);
    }


    public static void inject(QRScanActivity target) {
        QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The lowercase q followed by a capital R comes from lowering only the first letter of
     * QRScanActivity. Calls must use qRScanActivity as it is spelled.
     */
    public static QRScanActivityBundler.Builder qRScanActivity(
    ) {
        return QRScanActivityBundler.build()

                ;
    }
    public static android.os.Bundle saveState(QRScanActivity target, android.os.Bundle state) {
        return QRScanActivityBundler.saveState(target, state);
    }

    public static void restoreState(QRScanActivity target, android.os.Bundle state) {
        QRScanActivityBundler.restoreState(target, state);
    }


    public static void inject(ChatFileFragment target) {
        ChatFileFragmentBundler.Parser parser = ChatFileFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * SessionId is the only argument the chat file fragment receives.
     */
    public static ChatFileFragmentBundler.Builder chatFileFragment(
            String SessionId
    ) {
        return ChatFileFragmentBundler.build()
                .mSessionId(SessionId)
                ;
    }
    public static android.os.Bundle saveState(ChatFileFragment target, android.os.Bundle state) {
        return ChatFileFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatFileFragment target, android.os.Bundle state) {
        ChatFileFragmentBundler.restoreState(target, state);
    }


    public static void inject(AppDetailActivity target) {
        AppDetailActivityBundler.Parser parser = AppDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The whole HomeApp object goes into the builder instead of an id, so the launch arguments
     * must hold that object.
     */
    public static AppDetailActivityBundler.Builder appDetailActivity(
            HomeApp HomeApp
    ) {
        return AppDetailActivityBundler.build()
                .mHomeApp(HomeApp)
                ;
    }
    public static android.os.Bundle saveState(AppDetailActivity target, android.os.Bundle state) {
        return AppDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppDetailActivity target, android.os.Bundle state) {
        AppDetailActivityBundler.restoreState(target, state);
    }


    /**
     * The 2 suffix belongs to the type's name. Both the fragment and its bundler class carry it,
     * so renaming one without the other breaks this overload.
     */
    public static void inject(WorksheetRecordFilterFragment2 target) {
        WorksheetRecordFilterFragment2Bundler.Parser parser = WorksheetRecordFilterFragment2Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Options is an ArrayList, not a List, so callers have to pass an ArrayList or a subclass of
     * it. DataType and SelectSize are passed through unchecked.
     */
    public static WorksheetRecordFilterFragment2Bundler.Builder worksheetRecordFilterFragment2(
            Class Class,
            String Id,
            ArrayList<TaskProjectOption> Options,
            String ControlId,
            int DataType,
            int SelectSize
    ) {
        return WorksheetRecordFilterFragment2Bundler.build()
                .mClass(Class)
                .mId(Id)
                .mOptions(Options)
                .mControlId(ControlId)
                .mDataType(DataType)
                .mSelectSize(SelectSize)
                ;
    }
    public static android.os.Bundle saveState(WorksheetRecordFilterFragment2 target, android.os.Bundle state) {
        return WorksheetRecordFilterFragment2Bundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRecordFilterFragment2 target, android.os.Bundle state) {
        WorksheetRecordFilterFragment2Bundler.restoreState(target, state);
    }


    public static void inject(SelectWorkFlowFilterAppFragment target) {
        SelectWorkFlowFilterAppFragmentBundler.Parser parser = SelectWorkFlowFilterAppFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * SelectApp uses the same HomeApp type as appDetailActivity, but it goes to the fragment's
     * mSelectApp setter.
     */
    public static SelectWorkFlowFilterAppFragmentBundler.Builder selectWorkFlowFilterAppFragment(
            HomeApp SelectApp
    ) {
        return SelectWorkFlowFilterAppFragmentBundler.build()
                .mSelectApp(SelectApp)
                ;
    }
    public static android.os.Bundle saveState(SelectWorkFlowFilterAppFragment target, android.os.Bundle state) {
        return SelectWorkFlowFilterAppFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkFlowFilterAppFragment target, android.os.Bundle state) {
        SelectWorkFlowFilterAppFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetTableCardSettingActivity target) {
        WorkSheetTableCardSettingActivityBundler.Parser parser = WorkSheetTableCardSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * HideControlIds is a concrete ArrayList of strings, and EventBusId is passed as a plain
     * String.
     */
    public static WorkSheetTableCardSettingActivityBundler.Builder workSheetTableCardSettingActivity(
            WorkSheetView WorkSheetView,
            String EventBusId,
            ArrayList<String> HideControlIds,
            String AppId
    ) {
        return WorkSheetTableCardSettingActivityBundler.build()
                .mWorkSheetView(WorkSheetView)
                .mEventBusId(EventBusId)
                .mHideControlIds(HideControlIds)
                .mAppId(AppId)
                ;
    }
    public static android.os.Bundle saveState(WorkSheetTableCardSettingActivity target, android.os.Bundle state) {
        return WorkSheetTableCardSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetTableCardSettingActivity target, android.os.Bundle state) {
        WorkSheetTableCardSettingActivityBundler.restoreState(target, state);
    }


    public static void inject(EditAppDescriptionActivity target) {
        EditAppDescriptionActivityBundler.Parser parser = EditAppDescriptionActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * NeedSubmitApi is a primitive boolean, so a value is always supplied. The factory itself
     * never leaves it unset.
     */
    public static EditAppDescriptionActivityBundler.Builder editAppDescriptionActivity(
            AppDetailData AppDetailData,
            boolean NeedSubmitApi
    ) {
        return EditAppDescriptionActivityBundler.build()
                .mAppDetailData(AppDetailData)
                .mNeedSubmitApi(NeedSubmitApi)
                ;
    }
    public static android.os.Bundle saveState(EditAppDescriptionActivity target, android.os.Bundle state) {
        return EditAppDescriptionActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditAppDescriptionActivity target, android.os.Bundle state) {
        EditAppDescriptionActivityBundler.restoreState(target, state);
    }


    public static void inject(GroupSettingActivity target) {
        GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Type is an int, and it is placed first ahead of GroupId and Session, in the same order as
     * the builder chain.
     */
    public static GroupSettingActivityBundler.Builder groupSettingActivity(
            int Type,
            String GroupId,
            Session Session
    ) {
        return GroupSettingActivityBundler.build()
                .mType(Type)
                .mGroupId(GroupId)
                .mSession(Session)
                ;
    }
    public static android.os.Bundle saveState(GroupSettingActivity target, android.os.Bundle state) {
        return GroupSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(GroupSettingActivity target, android.os.Bundle state) {
        GroupSettingActivityBundler.restoreState(target, state);
    }

}
