package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivityBundler;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragmentBundler;

import java.util.ArrayList;

/**
 * Static helpers that build, inject and save or restore state for several activities,
 * fragments and services by delegating to their generated bundler classes.
 */
public class Bundler {
    /**
     * Every builder method below returns the generated Builder instead of a finished Intent or
     * Bundle. That lets callers chain extra optional setters before building. Arguments are passed
     * straight to the setters of the same name, in order, and are not checked here.
     */
    public static TaskMemberActivityBundler.Builder taskMemberActivity(Class mFromClass, Task mTask, int mType) {
        return TaskMemberActivityBundler
                .build()
                .mFromClass(mFromClass)
                .mTask(mTask)
                .mType(mType);
    }

    /**
     * Every saveState overload returns whatever the generated bundler returns for the given state.
     * Keep it paired with the matching restoreState so the same fields are written and read back.
     */
    public static Bundle saveState(TaskMemberActivity taskMemberActivity, Bundle state) {
        return TaskMemberActivityBundler.saveState(taskMemberActivity, state);
    }

    /**
     * Restoring overwrites the target's fields from the given state. Call it only after the target
     * exists and before its fields are used.
     */
    public static void restoreState(TaskMemberActivity taskMemberActivity, Bundle state) {
        TaskMemberActivityBundler.restoreState(taskMemberActivity, state);
    }

    /**
     * The service gets its values from the Intent passed in, not from a stored one, so call this
     * once for each delivered Intent. Fields that Intent does not set keep whatever an earlier
     * Intent left in them.
     */
    public static void inject(ExecutorIntentService executorIntentService, Intent intent) {
        ExecutorIntentServiceBundler.Parser parser = ExecutorIntentServiceBundler.parse(intent);

        // When the parser reports null, nothing is copied and the service's fields keep their
        // current values. Code after this call must not assume the fields were filled.
        if (!parser.isNull()) {
            parser.into(executorIntentService);
        }
    }

    /**
     * The flag is forwarded as given. Its meaning is decided by the service that reads it, so the
     * values sent must match what that service expects.
     */
    public static ExecutorIntentServiceBundler.Builder executorIntentService(int mFlag) {
        return ExecutorIntentServiceBundler
                .build()
                .mFlag(mFlag);
    }

    public static Bundle saveState(ExecutorIntentService executorIntentService, Bundle state) {
        return ExecutorIntentServiceBundler.saveState(executorIntentService, state);
    }

    public static void restoreState(ExecutorIntentService executorIntentService, Bundle state) {
        ExecutorIntentServiceBundler.restoreState(executorIntentService, state);
    }

    public static void inject(WorksheetRelatedFiledFragment worksheetRelatedFiledFragment) {
        // Fragment arguments come from getArguments(), which is null when the fragment was created
        // without arguments. The isNull check below is what lets injection be skipped instead of
        // failing.
        WorksheetRelatedFiledFragmentBundler.Parser parser = WorksheetRelatedFiledFragmentBundler.parse(worksheetRelatedFiledFragment.getArguments());

        // This copies only when the arguments parse to something. Otherwise the fragment keeps its
        // field defaults, so the parser's result must stay checked before into().
        if (!parser.isNull()) {
            parser.into(worksheetRelatedFiledFragment);
        }
    }

    public static WorksheetRelatedFiledFragmentBundler.Builder worksheetRelatedFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRelatedFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRelatedFiledFragment worksheetRelatedFiledFragment, Bundle state) {
        return WorksheetRelatedFiledFragmentBundler.saveState(worksheetRelatedFiledFragment, state);
    }

    public static void restoreState(WorksheetRelatedFiledFragment worksheetRelatedFiledFragment, Bundle state) {
        WorksheetRelatedFiledFragmentBundler.restoreState(worksheetRelatedFiledFragment, state);
    }

    public static void inject(SelectRelevanceRowActivity selectRelevanceRowActivity) {
        // Activities read their values from the Intent that started them. If setIntent() replaced
        // that Intent, injecting again reads the new one.
        SelectRelevanceRowActivityBundler.Parser parser = SelectRelevanceRowActivityBundler.parse(selectRelevanceRowActivity.getIntent());

        // This skips copying when the Intent yields nothing, so an activity started without this
        // bundler keeps its own defaults.
        if (!parser.isNull()) {
            parser.into(selectRelevanceRowActivity);
        }
    }

    /**
     * There are fourteen arguments, and several are Strings lying next to each other, such as
     * project, worksheet, app, view and row ids. Swapping two of them still compiles, so keep the
     * call sites in this order.
     */
    public static SelectRelevanceRowActivityBundler.Builder selectRelevanceRowActivity(String mWorkSheetId, String mSelectedRowJson, boolean isSingleSelect, String entityName, String mId, Class mClass, String mProjectId, String mRelevanceWorkSheetId,
        String mRelevanceSourceControlId, String mAppId, String mViewId, String mRowId, String mRelevanceAppId, WorksheetTemplateControl mRelevancedControl) {
        return SelectRelevanceRowActivityBundler
                .build()
                .mWorkSheetId(mWorkSheetId)
                .mSelectedRowJson(mSelectedRowJson)
                .isSingleSelect(isSingleSelect)
                .entityName(entityName)
                .mId(mId)
                .mClass(mClass)
                .mProjectId(mProjectId)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mAppId(mAppId)
                .mViewId(mViewId)
                .mRowId(mRowId)
                .mRelevanceAppId(mRelevanceAppId)
                .mRelevancedControl(mRelevancedControl);
    }

    public static Bundle saveState(SelectRelevanceRowActivity selectRelevanceRowActivity, Bundle state) {
        return SelectRelevanceRowActivityBundler.saveState(selectRelevanceRowActivity, state);
    }

    public static void restoreState(SelectRelevanceRowActivity selectRelevanceRowActivity, Bundle state) {
        SelectRelevanceRowActivityBundler.restoreState(selectRelevanceRowActivity, state);
    }

    public static void inject(WorksheetCardFiledFragment worksheetCardFiledFragment) {
        WorksheetCardFiledFragmentBundler.Parser parser = WorksheetCardFiledFragmentBundler.parse(worksheetCardFiledFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(worksheetCardFiledFragment);
        }
    }

    public static WorksheetCardFiledFragmentBundler.Builder worksheetCardFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetCardFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetCardFiledFragment worksheetCardFiledFragment, Bundle state) {
        return WorksheetCardFiledFragmentBundler.saveState(worksheetCardFiledFragment, state);
    }

    public static void restoreState(WorksheetCardFiledFragment worksheetCardFiledFragment, Bundle state) {
        WorksheetCardFiledFragmentBundler.restoreState(worksheetCardFiledFragment, state);
    }

    public static void inject(NewSelectDepartmentActivity newSelectDepartmentActivity) {
        NewSelectDepartmentActivityBundler.Parser parser = NewSelectDepartmentActivityBundler.parse(newSelectDepartmentActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(newSelectDepartmentActivity);
        }
    }

    /**
     * The selected departments are passed as the list object itself. Changing that list after this
     * call and before building may change what is sent.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect,
        ArrayList<SelectDepartment> mSelectedDepartMents) {
        return NewSelectDepartmentActivityBundler
                .build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(NewSelectDepartmentActivity newSelectDepartmentActivity, Bundle state) {
        return NewSelectDepartmentActivityBundler.saveState(newSelectDepartmentActivity, state);
    }

    public static void restoreState(NewSelectDepartmentActivity newSelectDepartmentActivity, Bundle state) {
        NewSelectDepartmentActivityBundler.restoreState(newSelectDepartmentActivity, state);
    }

    public static void inject(UsingLinksActivity usingLinksActivity) {
        UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(usingLinksActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(usingLinksActivity);
        }
    }

    /**
     * The source id goes to the builder as given, and null is not rejected here.
     */
    public static UsingLinksActivityBundler.Builder usingLinksActivity(String mSourceId) {
        return UsingLinksActivityBundler
                .build()
                .mSourceId(mSourceId);
    }

    public static Bundle saveState(UsingLinksActivity usingLinksActivity, Bundle state) {
        return UsingLinksActivityBundler.saveState(usingLinksActivity, state);
    }

    public static void restoreState(UsingLinksActivity usingLinksActivity, Bundle state) {
        UsingLinksActivityBundler.restoreState(usingLinksActivity, state);
    }

    public static void inject(SelectBlueToothListActivity selectBlueToothListActivity) {
        SelectBlueToothListActivityBundler.Parser parser = SelectBlueToothListActivityBundler.parse(selectBlueToothListActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(selectBlueToothListActivity);
        }
    }

    /**
     * This screen takes no arguments, so the builder comes back without any fields set.
     */
    public static SelectBlueToothListActivityBundler.Builder selectBlueToothListActivity() {
        return SelectBlueToothListActivityBundler
                .build();
    }

    public static Bundle saveState(SelectBlueToothListActivity selectBlueToothListActivity, Bundle state) {
        return SelectBlueToothListActivityBundler.saveState(selectBlueToothListActivity, state);
    }

    public static void restoreState(SelectBlueToothListActivity selectBlueToothListActivity, Bundle state) {
        SelectBlueToothListActivityBundler.restoreState(selectBlueToothListActivity, state);
    }

    public static void inject(ModifyEmailActivity modifyEmailActivity) {
        ModifyEmailActivityBundler.Parser parser = ModifyEmailActivityBundler.parse(modifyEmailActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(modifyEmailActivity);
        }
    }

    public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
        return ModifyEmailActivityBundler
                .build()
                .isForBind(isForBind);
    }

    public static Bundle saveState(ModifyEmailActivity modifyEmailActivity, Bundle state) {
        return ModifyEmailActivityBundler.saveState(modifyEmailActivity, state);
    }

    public static void restoreState(ModifyEmailActivity modifyEmailActivity, Bundle state) {
        ModifyEmailActivityBundler.restoreState(modifyEmailActivity, state);
    }

    public static void inject(PostDetailActivity postDetailActivity) {
        PostDetailActivityBundler.Parser parser = PostDetailActivityBundler.parse(postDetailActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(postDetailActivity);
        }
    }

    /**
     * The post id is forwarded without any check, so the activity must cope with whatever value is
     * sent.
     */
    public static PostDetailActivityBundler.Builder postDetailActivity(String mPostId) {
        return PostDetailActivityBundler
                .build()
                .mPostId(mPostId);
    }

    public static Bundle saveState(PostDetailActivity postDetailActivity, Bundle state) {
        return PostDetailActivityBundler.saveState(postDetailActivity, state);
    }

    public static void restoreState(PostDetailActivity postDetailActivity, Bundle state) {
        PostDetailActivityBundler.restoreState(postDetailActivity, state);
    }

    public static void inject(SelectPostTagActivity selectPostTagActivity) {
        SelectPostTagActivityBundler.Parser parser = SelectPostTagActivityBundler.parse(selectPostTagActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(selectPostTagActivity);
        }
    }

    /**
     * No values are required to open this screen. Any extras must be added through the returned
     * builder.
     */
    public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
        return SelectPostTagActivityBundler
                .build();
    }

    public static Bundle saveState(SelectPostTagActivity selectPostTagActivity, Bundle state) {
        return SelectPostTagActivityBundler.saveState(selectPostTagActivity, state);
    }

    public static void restoreState(SelectPostTagActivity selectPostTagActivity, Bundle state) {
        SelectPostTagActivityBundler.restoreState(selectPostTagActivity, state);
    }

    public static void inject(AppEntityProjectListActivity appEntityProjectListActivity) {
        AppEntityProjectListActivityBundler.Parser parser = AppEntityProjectListActivityBundler.parse(appEntityProjectListActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(appEntityProjectListActivity);
        }
    }

    /**
     * The app bean, the apk name and the project id are forwarded in this order to the setters of
     * the same name.
     */
    public static AppEntityProjectListActivityBundler.Builder appEntityProjectListActivity(ApkApplication mAppsBean, String mApkName, String mProjectId) {
        return AppEntityProjectListActivityBundler
                .build()
                .mAppsBean(mAppsBean)
                .mApkName(mApkName)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(AppEntityProjectListActivity appEntityProjectListActivity, Bundle state) {
        return AppEntityProjectListActivityBundler.saveState(appEntityProjectListActivity, state);
    }

    public static void restoreState(AppEntityProjectListActivity appEntityProjectListActivity, Bundle state) {
        AppEntityProjectListActivityBundler.restoreState(appEntityProjectListActivity, state);
    }

    public static void inject(NewSelectDepartmentFragment newSelectDepartmentFragment) {
        NewSelectDepartmentFragmentBundler.Parser parser = NewSelectDepartmentFragmentBundler.parse(newSelectDepartmentFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(newSelectDepartmentFragment);
        }
    }

    /**
     * This takes the same selection arguments as the activity version, except that the company id
     * replaces the project, class and row ids.
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents) {
        return NewSelectDepartmentFragmentBundler
                .build()
                .mCompanyId(mCompanyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(NewSelectDepartmentFragment newSelectDepartmentFragment, Bundle state) {
        return NewSelectDepartmentFragmentBundler.saveState(newSelectDepartmentFragment, state);
    }

    public static void restoreState(NewSelectDepartmentFragment newSelectDepartmentFragment, Bundle state) {
        NewSelectDepartmentFragmentBundler.restoreState(newSelectDepartmentFragment, state);
    }

    public static void inject(WorksheetNumberFiledFragment worksheetNumberFiledFragment) {
        WorksheetNumberFiledFragmentBundler.Parser parser = WorksheetNumberFiledFragmentBundler.parse(worksheetNumberFiledFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(worksheetNumberFiledFragment);
        }
    }

    public static WorksheetNumberFiledFragmentBundler.Builder worksheetNumberFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetNumberFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetNumberFiledFragment worksheetNumberFiledFragment, Bundle state) {
        return WorksheetNumberFiledFragmentBundler.saveState(worksheetNumberFiledFragment, state);
    }

    public static void restoreState(WorksheetNumberFiledFragment worksheetNumberFiledFragment, Bundle state) {
        WorksheetNumberFiledFragmentBundler.restoreState(worksheetNumberFiledFragment, state);
    }

    public static void inject(SelectAreaFragment selectAreaFragment) {
        SelectAreaFragmentBundler.Parser parser = SelectAreaFragmentBundler.parse(selectAreaFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(selectAreaFragment);
        }
    }

    /**
     * Both type arguments are plain ints and sit next to each other. Passing them in reversed
     * order compiles without any error.
     */
    public static SelectAreaFragmentBundler.Builder selectAreaFragment(int mSelectType, int mCurrentType, Class mClass, String mRowId) {
        return SelectAreaFragmentBundler
                .build()
                .mSelectType(mSelectType)
                .mCurrentType(mCurrentType)
                .mClass(mClass)
                .mRowId(mRowId);
    }

    public static Bundle saveState(SelectAreaFragment selectAreaFragment, Bundle state) {
        return SelectAreaFragmentBundler.saveState(selectAreaFragment, state);
    }

    public static void restoreState(SelectAreaFragment selectAreaFragment, Bundle state) {
        SelectAreaFragmentBundler.restoreState(selectAreaFragment, state);
    }

    public static void inject(ImageAlbumActivity imageAlbumActivity) {
        ImageAlbumActivityBundler.Parser parser = ImageAlbumActivityBundler.parse(imageAlbumActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(imageAlbumActivity);
        }
    }

    /**
     * The image list and the origin class and id are forwarded as given. An empty list is passed
     * through unchanged.
     */
    public static ImageAlbumActivityBundler.Builder imageAlbumActivity(Class mFromClass, String mFromId, ArrayList<PreviewImage> mImages) {
        return ImageAlbumActivityBundler
                .build()
                .mFromClass(mFromClass)
                .mFromId(mFromId)
                .mImages(mImages);
    }

    public static Bundle saveState(ImageAlbumActivity imageAlbumActivity, Bundle state) {
        return ImageAlbumActivityBundler.saveState(imageAlbumActivity, state);
    }

    public static void restoreState(ImageAlbumActivity imageAlbumActivity, Bundle state) {
        ImageAlbumActivityBundler.restoreState(imageAlbumActivity, state);
    }

    public static void inject(WorksheetRecycleBinActivity worksheetRecycleBinActivity) {
        WorksheetRecycleBinActivityBundler.Parser parser = WorksheetRecycleBinActivityBundler.parse(worksheetRecycleBinActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(worksheetRecycleBinActivity);
        }
    }

    /**
     * This method mixes several ints with String ids. mPermissionTye and mGetType must not be
     * swapped, because they are passed straight to setters of the same name.
     */
    public static WorksheetRecycleBinActivityBundler.Builder worksheetRecycleBinActivity(String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mPermissionTye, int mGetType, String mWorksheetEntityName, WorksheetTemplateEntity mTemplateEntity, String mAppId,
        WorkSheetView mWorkSheetView) {
        return WorksheetRecycleBinActivityBundler
                .build()
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mFilter(mFilter)
                .mPermissionTye(mPermissionTye)
                .mGetType(mGetType)
                .mWorksheetEntityName(mWorksheetEntityName)
                .mTemplateEntity(mTemplateEntity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorksheetRecycleBinActivity worksheetRecycleBinActivity, Bundle state) {
        return WorksheetRecycleBinActivityBundler.saveState(worksheetRecycleBinActivity, state);
    }

    public static void restoreState(WorksheetRecycleBinActivity worksheetRecycleBinActivity, Bundle state) {
        WorksheetRecycleBinActivityBundler.restoreState(worksheetRecycleBinActivity, state);
    }

    public static void inject(OldHomeActivity oldHomeActivity) {
        OldHomeActivityBundler.Parser parser = OldHomeActivityBundler.parse(oldHomeActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(oldHomeActivity);
        }
    }

    /**
     * There are no required arguments here. The builder is returned untouched.
     */
    public static OldHomeActivityBundler.Builder oldHomeActivity() {
        return OldHomeActivityBundler
                .build();
    }

    public static Bundle saveState(OldHomeActivity oldHomeActivity, Bundle state) {
        return OldHomeActivityBundler.saveState(oldHomeActivity, state);
    }

    public static void restoreState(OldHomeActivity oldHomeActivity, Bundle state) {
        OldHomeActivityBundler.restoreState(oldHomeActivity, state);
    }
}
