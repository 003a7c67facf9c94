package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.TakePhotoActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactoryBundler;

import java.util.ArrayList;

/**
 * Static entry point that forwards each screen's argument and state handling to its own per-class
 * Bundler helper. Every target type gets up to four overloads: inject, a builder factory,
 * saveState and restoreState. Overload resolution picks the helper from the static type of the
 * argument, so a reference typed as a superclass will not reach these methods.
 */
public class Bundler  {
	
	/**
	 * This class only has restoreState here; it has no inject, builder or saveState overload, so
	 * its arguments and saved state travel only through the restore path shown.
	 */
	public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle bundle) {
		WorksheetCapitalMoneyFiledFragmentBundler.restoreState(target, bundle);
	}
	
	/**
	 * The arguments are read from the launching Intent. When the parser reports null, the target's
	 * fields are left exactly as they were, so any defaults set in the field declarations survive.
	 */
	public static void inject(TakePhotoActivity target) {
		TakePhotoActivityBundler.Parser parser = TakePhotoActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * Returns an empty builder; this screen takes no required arguments at build time.
	 */
	public static TakePhotoActivityBundler.Builder takePhotoActivity() {
		return TakePhotoActivityBundler.build();
	}
	
	/**
	 * Returns whatever the helper returns for the given bundle, so callers should use the returned
	 * Bundle rather than assume the one passed in was filled.
	 */
	public static Bundle saveState(TakePhotoActivity target, Bundle bundle) {
		return TakePhotoActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(TakePhotoActivity target, Bundle bundle) {
		TakePhotoActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(SelectWorkingMemberActivity target) {
		SelectWorkingMemberActivityBundler.Parser parser = SelectWorkingMemberActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * The caller's class is the only required argument and is set first on the builder. Any
	 * optional values are chained onto the returned builder afterward.
	 */
	public static SelectWorkingMemberActivityBundler.Builder selectWorkingMemberActivity(Class mFromClass) {
		return SelectWorkingMemberActivityBundler.build().mFromClass(mFromClass);
	}
	
	public static Bundle saveState(SelectWorkingMemberActivity target, Bundle bundle) {
		return SelectWorkingMemberActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(SelectWorkingMemberActivity target, Bundle bundle) {
		SelectWorkingMemberActivityBundler.restoreState(target, bundle);
	}
	
	/**
	 * Fragments read from getArguments() rather than an Intent. The null check means a fragment
	 * created without arguments keeps its field defaults and is not an error here.
	 */
	public static void inject(WorkSheetRecordFileFragment target) {
		WorkSheetRecordFileFragmentBundler.Parser parser = WorkSheetRecordFileFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * Both values are required and are set in the order sourceId, then mRowName. Passing null is
	 * forwarded unchanged to the helper.
	 */
	public static WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(String sourceId, String mRowName) {
		return WorkSheetRecordFileFragmentBundler.build().sourceId(sourceId).mRowName(mRowName);
	}
	
	public static Bundle saveState(WorkSheetRecordFileFragment target, Bundle bundle) {
		return WorkSheetRecordFileFragmentBundler.saveState(target, bundle);
	}
	
	public static void restoreState(WorkSheetRecordFileFragment target, Bundle bundle) {
		WorkSheetRecordFileFragmentBundler.restoreState(target, bundle);
	}
	
	public static void inject(WorkSheetStatisticActivity target) {
		WorkSheetStatisticActivityBundler.Parser parser = WorkSheetStatisticActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * All three required values are set in the same order as the parameters. The template entity
	 * is passed through as given.
	 */
	public static WorkSheetStatisticActivityBundler.Builder workSheetStatisticActivity(String mWorksheetId,String mAppId,WorksheetTemplateEntity mWorksheetTemplateEntity) {
		return WorkSheetStatisticActivityBundler.build().mWorksheetId(mWorksheetId).mAppId(mAppId).mWorksheetTemplateEntity(mWorksheetTemplateEntity);
	}
	
	public static Bundle saveState(WorkSheetStatisticActivity target, Bundle bundle) {
		return WorkSheetStatisticActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(WorkSheetStatisticActivity target, Bundle bundle) {
		WorkSheetStatisticActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(ProjectTaskListActivity target) {
		ProjectTaskListActivityBundler.Parser parser = ProjectTaskListActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * The project id is the only required argument for this screen.
	 */
	public static ProjectTaskListActivityBundler.Builder projectTaskListActivity(String projectId) {
		return ProjectTaskListActivityBundler.build().projectId(projectId);
	}
	
	public static Bundle saveState(ProjectTaskListActivity target, Bundle bundle) {
		return ProjectTaskListActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(ProjectTaskListActivity target, Bundle bundle) {
		ProjectTaskListActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(WorkSheetFileFragment target) {
		WorkSheetFileFragmentBundler.Parser parser = WorkSheetFileFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * Same pattern as the record-file fragment, but the second value is the worksheet name rather
	 * than a row name.
	 */
	public static WorkSheetFileFragmentBundler.Builder workSheetFileFragment(String sourceId, String mWorkSheetName) {
		return WorkSheetFileFragmentBundler.build().sourceId(sourceId).mWorkSheetName(mWorkSheetName);
	}
	
	public static Bundle saveState(WorkSheetFileFragment target, Bundle bundle) {
		return WorkSheetFileFragmentBundler.saveState(target, bundle);
	}
	
	public static void restoreState(WorkSheetFileFragment target, Bundle bundle) {
		WorkSheetFileFragmentBundler.restoreState(target, bundle);
	}
	
	/**
	 * Unlike the other targets, this one has no Intent or arguments of its own, so the caller must
	 * supply the Bundle to parse. If that bundle is null or empty and the parser reports null,
	 * nothing is injected.
	 */
	public static void inject(GridCustomBtnViewsFactory target, Bundle bundle) {
		GridCustomBtnViewsFactoryBundler.Parser parser = GridCustomBtnViewsFactoryBundler.parse(bundle);
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	public static GridCustomBtnViewsFactoryBundler.Builder gridCustomBtnViewsFactory() {
		return GridCustomBtnViewsFactoryBundler.build();
	}
	
	public static Bundle saveState(GridCustomBtnViewsFactory target, Bundle bundle) {
		return GridCustomBtnViewsFactoryBundler.saveState(target, bundle);
	}
	
	public static void restoreState(GridCustomBtnViewsFactory target, Bundle bundle) {
		GridCustomBtnViewsFactoryBundler.restoreState(target, bundle);
	}
	
	public static void inject(SelectLocationAreaRangeLimitActivity target) {
		SelectLocationAreaRangeLimitActivityBundler.Parser parser = SelectLocationAreaRangeLimitActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * The single int is required. A primitive cannot be absent, so the builder always receives a
	 * value, including zero.
	 */
	public static SelectLocationAreaRangeLimitActivityBundler.Builder selectLocationAreaRangeLimitActivity(int mCurrentDefault2) {
		return SelectLocationAreaRangeLimitActivityBundler.build().mCurrentDefault2(mCurrentDefault2);
	}
	
	public static Bundle saveState(SelectLocationAreaRangeLimitActivity target, Bundle bundle) {
		return SelectLocationAreaRangeLimitActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(SelectLocationAreaRangeLimitActivity target, Bundle bundle) {
		SelectLocationAreaRangeLimitActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(FileTransferDetailActivity target) {
		FileTransferDetailActivityBundler.Parser parser = FileTransferDetailActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	public static FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
		return FileTransferDetailActivityBundler.build();
	}
	
	public static Bundle saveState(FileTransferDetailActivity target, Bundle bundle) {
		return FileTransferDetailActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(FileTransferDetailActivity target, Bundle bundle) {
		FileTransferDetailActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(WorkSheetViewsListActivity target) {
		WorkSheetViewsListActivityBundler.Parser parser = WorkSheetViewsListActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * This is the widest builder. Parameters are applied in declaration order, and the two
	 * booleans and the int are primitives, so they are always set even when false or zero. The
	 * view list is handed over as given.
	 */
	public static WorkSheetViewsListActivityBundler.Builder workSheetViewsListActivity(String mAppId,String     mWorkSheetId,ArrayList<WorkSheetView> mWorkSheetViews,WorksheetTemplateEntity mWorksheetTemplateEntity,String mProjectId,boolean mIsAppLock,boolean mIsAppExpire,int mGetType) {
		return WorkSheetViewsListActivityBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mWorkSheetViews(mWorkSheetViews).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mProjectId(mProjectId).mIsAppLock(mIsAppLock).mIsAppExpire(mIsAppExpire).mGetType(mGetType);
	}
	
	public static Bundle saveState(WorkSheetViewsListActivity target, Bundle bundle) {
		return WorkSheetViewsListActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(WorkSheetViewsListActivity target, Bundle bundle) {
		WorkSheetViewsListActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(MyContactActivity target) {
		MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	public static MyContactActivityBundler.Builder myContactActivity() {
		return MyContactActivityBundler.build();
	}
	
	public static Bundle saveState(MyContactActivity target, Bundle bundle) {
		return MyContactActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(MyContactActivity target, Bundle bundle) {
		MyContactActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(KnowledgeActivity target) {
		KnowledgeActivityBundler.Parser parser = KnowledgeActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	public static KnowledgeActivityBundler.Builder knowledgeActivity() {
		return KnowledgeActivityBundler.build();
	}
	
	public static Bundle saveState(KnowledgeActivity target, Bundle bundle) {
		return KnowledgeActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(KnowledgeActivity target, Bundle bundle) {
		KnowledgeActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(WorksheetAttachmentFiledFragment target) {
		WorksheetAttachmentFiledFragmentBundler.Parser parser = WorksheetAttachmentFiledFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * The caller's class, an id and a template control are all required. This mirrors the
	 * image-preview builder's mClass and mId pair.
	 */
	public static WorksheetAttachmentFiledFragmentBundler.Builder worksheetAttachmentFiledFragment(Class mClass,String     mId,WorksheetTemplateControl mTemplateControl) {
		return WorksheetAttachmentFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
	}
	
	public static Bundle saveState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
		return WorksheetAttachmentFiledFragmentBundler.saveState(target, bundle);
	}
	
	public static void restoreState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
		WorksheetAttachmentFiledFragmentBundler.restoreState(target, bundle);
	}
	
	public static void inject(EmptySubordinateTaskActivity target) {
		EmptySubordinateTaskActivityBundler.Parser parser = EmptySubordinateTaskActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
		return EmptySubordinateTaskActivityBundler.build();
	}
	
	public static Bundle saveState(EmptySubordinateTaskActivity target, Bundle bundle) {
		return EmptySubordinateTaskActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(EmptySubordinateTaskActivity target, Bundle bundle) {
		EmptySubordinateTaskActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(TaskFilterTagFragment target) {
		TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * The selected-tag list is passed through as given. An empty list is still a value distinct
	 * from null.
	 */
	public static TaskFilterTagFragmentBundler.Builder taskFilterTagFragment(ArrayList<TaskTagVM> mSelectedTagList) {
		return TaskFilterTagFragmentBundler.build().mSelectedTagList(mSelectedTagList);
	}
	
	public static Bundle saveState(TaskFilterTagFragment target, Bundle bundle) {
		return TaskFilterTagFragmentBundler.saveState(target, bundle);
	}
	
	public static void restoreState(TaskFilterTagFragment target, Bundle bundle) {
		TaskFilterTagFragmentBundler.restoreState(target, bundle);
	}
	
	public static void inject(ImagePreviewWithOriginSelectionActivity target) {
		ImagePreviewWithOriginSelectionActivityBundler.Parser parser = ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	/**
	 * Six required values are set in parameter order. The index and the maximum count are plain
	 * ints, and nothing here checks them against the size of mImages, so any range check must
	 * happen in the helper or in the target.
	 */
	public static ImagePreviewWithOriginSelectionActivityBundler.Builder imagePreviewWithOriginSelectionActivity(ArrayList<PreviewImage> mImages,int mIndex,Class mClass,String     mId,int mMaxSelectCount,boolean mIsSelectOriginPic) {
		return ImagePreviewWithOriginSelectionActivityBundler.build().mImages(mImages).mIndex(mIndex).mClass(mClass).mId(mId).mMaxSelectCount(mMaxSelectCount).mIsSelectOriginPic(mIsSelectOriginPic);
	}
	
	public static Bundle saveState(ImagePreviewWithOriginSelectionActivity target, Bundle bundle) {
		return ImagePreviewWithOriginSelectionActivityBundler.saveState(target, bundle);
	}
	
	public static void restoreState(ImagePreviewWithOriginSelectionActivity target, Bundle bundle) {
		ImagePreviewWithOriginSelectionActivityBundler.restoreState(target, bundle);
	}
	
	public static void inject(PostFilterTypeFragment target) {
		PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}
	
	public static PostFilterTypeFragmentBundler.Builder postFilterTypeFragment() {
		return PostFilterTypeFragmentBundler.build();
	}
	
	public static Bundle saveState(PostFilterTypeFragment target, Bundle bundle) {
		return PostFilterTypeFragmentBundler.saveState(target, bundle);
	}
	
	public static void restoreState(PostFilterTypeFragment target, Bundle bundle) {
		PostFilterTypeFragmentBundler.restoreState(target, bundle);
	}

	/**
	 * Fragment injection follows the same rule as the others: parse getArguments(), and skip
	 * into() when the parser reports null.
	 */
	public static void inject(ScheduleCalendarFragment target) {
		ScheduleCalendarFragmentBundler.Parser parser = ScheduleCalendarFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No required arguments; all configuration goes on the returned builder.
	 */
	public static ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
		return ScheduleCalendarFragmentBundler.build();
	}

	public static Bundle saveState(ScheduleCalendarFragment target, Bundle bundle) {
		return ScheduleCalendarFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(ScheduleCalendarFragment target, Bundle bundle) {
		ScheduleCalendarFragmentBundler.restoreState(target, bundle);
	}
}
