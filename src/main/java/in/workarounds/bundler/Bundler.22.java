package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragmentBundler;

import java.util.ArrayList;

// Static helpers that inject, build and save or restore state for activities and fragments
// by delegating to their generated bundler classes.
public class Bundler {
	/**
	 * Reads the launching Intent, because an activity receives its extras there. When the parser
	 * reports null (no data was passed in), nothing is written and every field keeps whatever
	 * value it already had, so callers must not assume injection happened.
	 */
	public static void inject(BaseModuleActivity baseModuleActivity) {
		BaseModuleActivityBundler.Parser parser = BaseModuleActivityBundler.parse(baseModuleActivity.getIntent());
		if(!parser.isNull()) parser.into(baseModuleActivity);
	}

	/**
	 * Returns a builder with no values preset, because this activity's factory takes no
	 * parameters. Any extras have to be set on the builder by the caller.
	 */
	public static BaseModuleActivityBundler.Builder baseModuleActivity() {
		return BaseModuleActivityBundler.build();
	}

	/**
	 * Writes the activity's tracked fields into the given Bundle and returns it. Call this from
	 * onSaveInstanceState so those values survive the activity being recreated.
	 */
	public static Bundle saveState(BaseModuleActivity baseModuleActivity, Bundle state) {
		return BaseModuleActivityBundler.saveState(baseModuleActivity, state);
	}

	/**
	 * Reverses saveState. It must be given the Bundle that saveState filled, in onCreate or
	 * onRestoreInstanceState. Without it, the fields revert to whatever inject set from the
	 * Intent.
	 */
	public static void restoreState(BaseModuleActivity baseModuleActivity, Bundle state) {
		BaseModuleActivityBundler.restoreState(baseModuleActivity, state);
	}

	public static void inject(WorkSheetBtnListActivity workSheetBtnListActivity) {
		WorkSheetBtnListActivityBundler.Parser parser = WorkSheetBtnListActivityBundler.parse(workSheetBtnListActivity.getIntent());
		if(!parser.isNull()) parser.into(workSheetBtnListActivity);
	}

	/**
	 * Every field the button list screen needs is set in one call, so no argument can be left out
	 * at the call site. Passing null for an object or string leaves that value null after
	 * injection. The caller still has to turn the returned builder into an Intent or Bundle.
	 */
	public static WorkSheetBtnListActivityBundler.Builder workSheetBtnListActivity(String mAppId,
			String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName,
			Class mClass, String mEventBusId, boolean isFromRowDetail) {
		return WorkSheetBtnListActivityBundler.build()
				.mAppId(mAppId)
				.mWorkSheetId(mWorkSheetId)
				.mWorkSheetView(mWorkSheetView)
				.mRowId(mRowId)
				.mRowName(mRowName)
				.mClass(mClass)
				.mEventBusId(mEventBusId)
				.isFromRowDetail(isFromRowDetail);
	}

	/**
	 * Same contract as the other saveState overloads: the filled Bundle is returned so the caller
	 * can chain or reuse it.
	 */
	public static Bundle saveState(WorkSheetBtnListActivity workSheetBtnListActivity, Bundle state) {
		return WorkSheetBtnListActivityBundler.saveState(workSheetBtnListActivity, state);
	}

	public static void restoreState(WorkSheetBtnListActivity workSheetBtnListActivity,
			Bundle state) {
		WorkSheetBtnListActivityBundler.restoreState(workSheetBtnListActivity, state);
	}

	public static void inject(ProjectOpennessActivity projectOpennessActivity) {
		ProjectOpennessActivityBundler.Parser parser = ProjectOpennessActivityBundler.parse(projectOpennessActivity.getIntent());
		if(!parser.isNull()) parser.into(projectOpennessActivity);
	}

	/**
	 * The whole ProjectDetail travels as one extra, so its type must be storable in a Bundle.
	 */
	public static ProjectOpennessActivityBundler.Builder projectOpennessActivity(
			ProjectDetail projectDetail) {
		return ProjectOpennessActivityBundler.build()
				.projectDetail(projectDetail);
	}

	public static Bundle saveState(ProjectOpennessActivity projectOpennessActivity, Bundle state) {
		return ProjectOpennessActivityBundler.saveState(projectOpennessActivity, state);
	}

	public static void restoreState(ProjectOpennessActivity projectOpennessActivity, Bundle state) {
		ProjectOpennessActivityBundler.restoreState(projectOpennessActivity, state);
	}

	public static void inject(SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment) {
		// A fragment's extras arrive as its arguments Bundle, not an Intent. Dialog fragments
		// follow the same rule. If setArguments was never called, the parser reports null and the
		// fields are left untouched.
		SelectOcrControlResultDialogFragmentBundler.Parser parser = SelectOcrControlResultDialogFragmentBundler.parse(selectOcrControlResultDialogFragment.getArguments());
		if(!parser.isNull()) parser.into(selectOcrControlResultDialogFragment);
	}

	/**
	 * The control and the event bus id go into the dialog's arguments, so results can be posted
	 * back to the matching listener.
	 */
	public static SelectOcrControlResultDialogFragmentBundler.Builder selectOcrControlResultDialogFragment(
			WorksheetTemplateControl mControl, String mEventBusId) {
		return SelectOcrControlResultDialogFragmentBundler.build()
				.mControl(mControl)
				.mEventBusId(mEventBusId);
	}

	public static Bundle saveState(SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment,
			Bundle state) {
		// Saved state for a dialog fragment is kept apart from its arguments. Restoring both
		// arguments and saved state lets the saved values override the injected ones, when
		// restoreState runs after inject.
		return SelectOcrControlResultDialogFragmentBundler.saveState(selectOcrControlResultDialogFragment, state);
	}

	public static void restoreState(SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment,
			Bundle state) {
		SelectOcrControlResultDialogFragmentBundler.restoreState(selectOcrControlResultDialogFragment, state);
	}

	public static void inject(WorkSheetCommentFileActivity workSheetCommentFileActivity) {
		WorkSheetCommentFileActivityBundler.Parser parser = WorkSheetCommentFileActivityBundler.parse(workSheetCommentFileActivity.getIntent());
		if(!parser.isNull()) parser.into(workSheetCommentFileActivity);
	}

	/**
	 * mHideComment is a primitive, so it always has a value once injected. Strings passed as null
	 * come back as null on the other side.
	 */
	public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(
			String mWorkSheetId, String mRowId, String mTitle, Class mClass,
			String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId) {
		return WorkSheetCommentFileActivityBundler.build()
				.mWorkSheetId(mWorkSheetId)
				.mRowId(mRowId)
				.mTitle(mTitle)
				.mClass(mClass)
				.mCommentSourceName(mCommentSourceName)
				.mHideComment(mHideComment)
				.mRowName(mRowName)
				.mExtendId(mExtendId);
	}

	public static Bundle saveState(WorkSheetCommentFileActivity workSheetCommentFileActivity,
			Bundle state) {
		return WorkSheetCommentFileActivityBundler.saveState(workSheetCommentFileActivity, state);
	}

	public static void restoreState(WorkSheetCommentFileActivity workSheetCommentFileActivity,
			Bundle state) {
		WorkSheetCommentFileActivityBundler.restoreState(workSheetCommentFileActivity, state);
	}

	public static void inject(ProjectLogsFragment projectLogsFragment) {
		// Arguments are read here rather than an Intent, which is the rule for every fragment in
		// this class. A fragment created without a builder gets no injection.
		ProjectLogsFragmentBundler.Parser parser = ProjectLogsFragmentBundler.parse(projectLogsFragment.getArguments());
		if(!parser.isNull()) parser.into(projectLogsFragment);
	}

	/**
	 * No arguments are preset for this fragment. Its injected fields keep their defaults unless
	 * the caller sets them on the builder.
	 */
	public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
		return ProjectLogsFragmentBundler.build();
	}

	public static Bundle saveState(ProjectLogsFragment projectLogsFragment, Bundle state) {
		return ProjectLogsFragmentBundler.saveState(projectLogsFragment, state);
	}

	public static void restoreState(ProjectLogsFragment projectLogsFragment, Bundle state) {
		ProjectLogsFragmentBundler.restoreState(projectLogsFragment, state);
	}

	public static void inject(AddWorkSheetFilterConditionContainerFragment addWorkSheetFilterConditionContainerFragment) {
		AddWorkSheetFilterConditionContainerFragmentBundler.Parser parser = AddWorkSheetFilterConditionContainerFragmentBundler.parse(addWorkSheetFilterConditionContainerFragment.getArguments());
		if(!parser.isNull()) parser.into(addWorkSheetFilterConditionContainerFragment);
	}

	/**
	 * The control list is handed over as an ArrayList, which Bundle storage accepts for
	 * serialisable or parcelable elements. Each WorksheetTemplateControl must therefore be
	 * storable that way, or building the arguments fails.
	 */
	public static AddWorkSheetFilterConditionContainerFragmentBundler.Builder addWorkSheetFilterConditionContainerFragment(
			String mSourceId, ArrayList<WorksheetTemplateControl> mCanSelectControls, String mAppId,
			String mWorkSheetId) {
		return AddWorkSheetFilterConditionContainerFragmentBundler.build()
				.mSourceId(mSourceId)
				.mCanSelectControls(mCanSelectControls)
				.mAppId(mAppId)
				.mWorkSheetId(mWorkSheetId);
	}

	public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment addWorkSheetFilterConditionContainerFragment,
			Bundle state) {
		return AddWorkSheetFilterConditionContainerFragmentBundler.saveState(addWorkSheetFilterConditionContainerFragment, state);
	}

	public static void restoreState(AddWorkSheetFilterConditionContainerFragment addWorkSheetFilterConditionContainerFragment,
			Bundle state) {
		AddWorkSheetFilterConditionContainerFragmentBundler.restoreState(addWorkSheetFilterConditionContainerFragment, state);
	}

	public static void inject(AddWorkSheetViewActivity addWorkSheetViewActivity) {
		AddWorkSheetViewActivityBundler.Parser parser = AddWorkSheetViewActivityBundler.parse(addWorkSheetViewActivity.getIntent());
		if(!parser.isNull()) parser.into(addWorkSheetViewActivity);
	}

	/**
	 * Both the view and the template entity are placed in the Intent extras, so both types must be
	 * storable in a Bundle.
	 */
	public static AddWorkSheetViewActivityBundler.Builder addWorkSheetViewActivity(
			WorkSheetView mWorkSheetView, WorksheetTemplateEntity mWorksheetTemplateEntity,
			String mProjectId, String mAppId, String mWorkSheetId) {
		return AddWorkSheetViewActivityBundler.build()
				.mWorkSheetView(mWorkSheetView)
				.mWorksheetTemplateEntity(mWorksheetTemplateEntity)
				.mProjectId(mProjectId)
				.mAppId(mAppId)
				.mWorkSheetId(mWorkSheetId);
	}

	public static Bundle saveState(AddWorkSheetViewActivity addWorkSheetViewActivity, Bundle state) {
		return AddWorkSheetViewActivityBundler.saveState(addWorkSheetViewActivity, state);
	}

	public static void restoreState(AddWorkSheetViewActivity addWorkSheetViewActivity, Bundle state) {
		AddWorkSheetViewActivityBundler.restoreState(addWorkSheetViewActivity, state);
	}

	public static void inject(SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity) {
		SetWorkSheetViewControlHideActivityBundler.Parser parser = SetWorkSheetViewControlHideActivityBundler.parse(setWorkSheetViewControlHideActivity.getIntent());
		if(!parser.isNull()) parser.into(setWorkSheetViewControlHideActivity);
	}

	/**
	 * The hidden control ids are kept in an ArrayList of strings. An empty list and a null list
	 * reach the activity as different values.
	 */
	public static SetWorkSheetViewControlHideActivityBundler.Builder setWorkSheetViewControlHideActivity(
			WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<String> mHideControlIds) {
		return SetWorkSheetViewControlHideActivityBundler.build()
				.mWorksheetTemplateEntity(mWorksheetTemplateEntity)
				.mHideControlIds(mHideControlIds);
	}

	public static Bundle saveState(SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity,
			Bundle state) {
		return SetWorkSheetViewControlHideActivityBundler.saveState(setWorkSheetViewControlHideActivity, state);
	}

	public static void restoreState(SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity,
			Bundle state) {
		SetWorkSheetViewControlHideActivityBundler.restoreState(setWorkSheetViewControlHideActivity, state);
	}

	public static void inject(ScheduleFilesFragment scheduleFilesFragment) {
		ScheduleFilesFragmentBundler.Parser parser = ScheduleFilesFragmentBundler.parse(scheduleFilesFragment.getArguments());
		if(!parser.isNull()) parser.into(scheduleFilesFragment);
	}

	/**
	 * The file list goes into the fragment's arguments together with the schedule's id and name. A
	 * null list stays null; the fragment has to tell that apart from an empty list.
	 */
	public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(
			ArrayList<ScheduleFile> mFileList, String mScheduleId, String mScheduleName) {
		return ScheduleFilesFragmentBundler.build()
				.mFileList(mFileList)
				.mScheduleId(mScheduleId)
				.mScheduleName(mScheduleName);
	}

	public static Bundle saveState(ScheduleFilesFragment scheduleFilesFragment, Bundle state) {
		return ScheduleFilesFragmentBundler.saveState(scheduleFilesFragment, state);
	}

	public static void restoreState(ScheduleFilesFragment scheduleFilesFragment, Bundle state) {
		ScheduleFilesFragmentBundler.restoreState(scheduleFilesFragment, state);
	}

	public static void inject(WorkSheetLogFragment workSheetLogFragment) {
		WorkSheetLogFragmentBundler.Parser parser = WorkSheetLogFragmentBundler.parse(workSheetLogFragment.getArguments());
		if(!parser.isNull()) parser.into(workSheetLogFragment);
	}

	/**
	 * Both ids are required to load a row's log; the builder does not check them for null.
	 */
	public static WorkSheetLogFragmentBundler.Builder workSheetLogFragment(String mWorkSheetId,
			String mRowId) {
		return WorkSheetLogFragmentBundler.build()
				.mWorkSheetId(mWorkSheetId)
				.mRowId(mRowId);
	}

	public static Bundle saveState(WorkSheetLogFragment workSheetLogFragment, Bundle state) {
		return WorkSheetLogFragmentBundler.saveState(workSheetLogFragment, state);
	}

	public static void restoreState(WorkSheetLogFragment workSheetLogFragment, Bundle state) {
		WorkSheetLogFragmentBundler.restoreState(workSheetLogFragment, state);
	}

	public static void inject(WorksheetRecordFilterFragment worksheetRecordFilterFragment) {
		WorksheetRecordFilterFragmentBundler.Parser parser = WorksheetRecordFilterFragmentBundler.parse(worksheetRecordFilterFragment.getArguments());
		if(!parser.isNull()) parser.into(worksheetRecordFilterFragment);
	}

	/**
	 * mClass is stored as a raw Class, so the receiving fragment gets a type reference and not an
	 * instance. mControls follows the same storability rule as the other control lists.
	 */
	public static WorksheetRecordFilterFragmentBundler.Builder worksheetRecordFilterFragment(
			Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
		return WorksheetRecordFilterFragmentBundler.build()
				.mClass(mClass)
				.mId(mId)
				.mControls(mControls);
	}

	public static Bundle saveState(WorksheetRecordFilterFragment worksheetRecordFilterFragment,
			Bundle state) {
		return WorksheetRecordFilterFragmentBundler.saveState(worksheetRecordFilterFragment, state);
	}

	public static void restoreState(WorksheetRecordFilterFragment worksheetRecordFilterFragment,
			Bundle state) {
		WorksheetRecordFilterFragmentBundler.restoreState(worksheetRecordFilterFragment, state);
	}

	public static void inject(DepartmentContactFragment departmentContactFragment) {
		DepartmentContactFragmentBundler.Parser parser = DepartmentContactFragmentBundler.parse(departmentContactFragment.getArguments());
		// Without arguments, mSelectMode keeps the fragment's own default rather than a value from
		// the caller, so code that branches on it must cope with that default.
		if(!parser.isNull()) parser.into(departmentContactFragment);
	}

	/**
	 * The department object is passed whole, and the company id is passed next to it.
	 */
	public static DepartmentContactFragmentBundler.Builder departmentContactFragment(
			String mCompanyId, SelectDepartment mDepartment, int mSelectMode) {
		return DepartmentContactFragmentBundler.build()
				.mCompanyId(mCompanyId)
				.mDepartment(mDepartment)
				.mSelectMode(mSelectMode);
	}

	public static Bundle saveState(DepartmentContactFragment departmentContactFragment, Bundle state) {
		return DepartmentContactFragmentBundler.saveState(departmentContactFragment, state);
	}

	public static void restoreState(DepartmentContactFragment departmentContactFragment,
			Bundle state) {
		DepartmentContactFragmentBundler.restoreState(departmentContactFragment, state);
	}

	public static void inject(ScheduleMemberFragment scheduleMemberFragment) {
		ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(scheduleMemberFragment.getArguments());
		if(!parser.isNull()) parser.into(scheduleMemberFragment);
	}

	/**
	 * The view model is carried in the arguments as one value, so it must be storable in a Bundle.
	 */
	public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(
			ScheduleDetailVM mScheduleDetailVM) {
		return ScheduleMemberFragmentBundler.build()
				.mScheduleDetailVM(mScheduleDetailVM);
	}

	public static Bundle saveState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
		return ScheduleMemberFragmentBundler.saveState(scheduleMemberFragment, state);
	}

	public static void restoreState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
		ScheduleMemberFragmentBundler.restoreState(scheduleMemberFragment, state);
	}

	public static void inject(SelectCompanyFragment selectCompanyFragment) {
		SelectCompanyFragmentBundler.Parser parser = SelectCompanyFragmentBundler.parse(selectCompanyFragment.getArguments());
		if(!parser.isNull()) parser.into(selectCompanyFragment);
	}

	/**
	 * Only the project id is passed; the fragment loads everything else itself.
	 */
	public static SelectCompanyFragmentBundler.Builder selectCompanyFragment(String mProjectId) {
		return SelectCompanyFragmentBundler.build()
				.mProjectId(mProjectId);
	}

	public static Bundle saveState(SelectCompanyFragment selectCompanyFragment, Bundle state) {
		return SelectCompanyFragmentBundler.saveState(selectCompanyFragment, state);
	}

	public static void restoreState(SelectCompanyFragment selectCompanyFragment, Bundle state) {
		SelectCompanyFragmentBundler.restoreState(selectCompanyFragment, state);
	}

	public static void inject(EditWorkSheetRowNameActivity editWorkSheetRowNameActivity) {
		EditWorkSheetRowNameActivityBundler.Parser parser = EditWorkSheetRowNameActivityBundler.parse(editWorkSheetRowNameActivity.getIntent());
		if(!parser.isNull()) parser.into(editWorkSheetRowNameActivity);
	}

	/**
	 * The current name is passed so the edit screen can start from it.
	 */
	public static EditWorkSheetRowNameActivityBundler.Builder editWorkSheetRowNameActivity(
			String mOldName) {
		return EditWorkSheetRowNameActivityBundler.build()
				.mOldName(mOldName);
	}

	public static Bundle saveState(EditWorkSheetRowNameActivity editWorkSheetRowNameActivity,
			Bundle state) {
		return EditWorkSheetRowNameActivityBundler.saveState(editWorkSheetRowNameActivity, state);
	}

	public static void restoreState(EditWorkSheetRowNameActivity editWorkSheetRowNameActivity,
			Bundle state) {
		EditWorkSheetRowNameActivityBundler.restoreState(editWorkSheetRowNameActivity, state);
	}

	public static void inject(ProjectFileFragment projectFileFragment) {
		ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(projectFileFragment.getArguments());
		if(!parser.isNull()) parser.into(projectFileFragment);
	}

	/**
	 * The folder id selects which folder's files the fragment shows.
	 */
	public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
		return ProjectFileFragmentBundler.build()
				.mFolderId(mFolderId);
	}

	public static Bundle saveState(ProjectFileFragment projectFileFragment, Bundle state) {
		return ProjectFileFragmentBundler.saveState(projectFileFragment, state);
	}

	public static void restoreState(ProjectFileFragment projectFileFragment, Bundle state) {
		ProjectFileFragmentBundler.restoreState(projectFileFragment, state);
	}

}
