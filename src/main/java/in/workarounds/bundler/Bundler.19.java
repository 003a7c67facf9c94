package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivityBundler;

import java.util.ArrayList;

// Static helpers that inject, build, save and restore state for a set of activities and
// fragments, delegating each call to that screen's generated bundler.
public class Bundler {

    /**
     * TaskActivity is the one screen here with only saveState and restoreState: it has no inject
     * overload and no builder, so its launch extras are not parsed through this class.
     */
    public static Bundle saveState(TaskActivity o, Bundle outState) {
        // Returns whatever the delegate returns, so callers should use the returned Bundle and not
        // assume outState was changed in place.
        return TaskActivityBundler.saveState(o, outState);
    }

    /**
     * Meant for use with the Bundle produced by the saveState overload for the same screen; the
     * two delegate to the same bundler, so they must be kept in pairs.
     */
    public static void restoreState(TaskActivity o, Bundle savedState) {
        TaskActivityBundler.restoreState(o, savedState);
    }

    /**
     * Injects an activity's fields from its launch Intent. When parse reports nothing to read
     * (isNull), injection is skipped and the fields keep their declared defaults, so the activity
     * must cope with being started without extras. Every inject(...Activity) overload below
     * follows this same pattern.
     */
    public static void inject(WorkSheetRowErrorActivity o) {
        WorkSheetRowErrorActivityBundler.Parser parser = WorkSheetRowErrorActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Each builder factory takes the screen's values as positional arguments and forwards them to
     * the builder setters in the same order. Adding, removing or reordering a parameter changes
     * every call site, and arguments of the same type can be swapped without a compile error.
     */
    public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(int mResultCode) {
        return WorkSheetRowErrorActivityBundler.build().mResultCode(mResultCode);
    }

    public static Bundle saveState(WorkSheetRowErrorActivity o, Bundle outState) {
        return WorkSheetRowErrorActivityBundler.saveState(o, outState);
    }

    public static void restoreState(WorkSheetRowErrorActivity o, Bundle savedState) {
        WorkSheetRowErrorActivityBundler.restoreState(o, savedState);
    }

    /**
     * Injects a fragment's fields from getArguments() instead of an Intent. A fragment created
     * without setArguments gives the parser nothing to read, so isNull holds and the fields are
     * left untouched. Every inject(...Fragment) overload below reads its arguments this way.
     */
    public static void inject(ImageSelectorFragment o) {
        ImageSelectorFragmentBundler.Parser parser = ImageSelectorFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Two booleans and an int sit next to each other here, so swapped arguments such as
     * isSingleSelect and isShowCamera would still compile. The values are passed to the builder
     * without any range check on mMaxSelectCount.
     */
    public static ImageSelectorFragmentBundler.Builder imageSelectorFragment(Class mClass, String mId, boolean isSingleSelect, int mMaxSelectCount, boolean isShowCamera) {
        return ImageSelectorFragmentBundler.build().mClass(mClass).mId(mId).isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera);
    }

    public static Bundle saveState(ImageSelectorFragment o, Bundle outState) {
        return ImageSelectorFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(ImageSelectorFragment o, Bundle savedState) {
        ImageSelectorFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(CompanyFragment o) {
        CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * mSelectMode is a plain int with no check here; any value accepted by the builder reaches the
     * fragment.
     */
    public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode, Company mCompany) {
        return CompanyFragmentBundler.build().mSelectMode(mSelectMode).mCompany(mCompany);
    }

    public static Bundle saveState(CompanyFragment o, Bundle outState) {
        return CompanyFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(CompanyFragment o, Bundle savedState) {
        CompanyFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(SelectWorkSheetGradeViewFiledActivity o) {
        SelectWorkSheetGradeViewFiledActivityBundler.Parser parser = SelectWorkSheetGradeViewFiledActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Eight positional arguments, six of them Strings (mSelectedControlId, mProjectId, mAppId,
     * mWorkSheetId, mId). Keep call sites in this exact order, because a mix-up between the ids
     * compiles and only shows up at runtime.
     */
    public static SelectWorkSheetGradeViewFiledActivityBundler.Builder selectWorkSheetGradeViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetGradeViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity o, Bundle outState) {
        return SelectWorkSheetGradeViewFiledActivityBundler.saveState(o, outState);
    }

    public static void restoreState(SelectWorkSheetGradeViewFiledActivity o, Bundle savedState) {
        SelectWorkSheetGradeViewFiledActivityBundler.restoreState(o, savedState);
    }

    public static void inject(ChatFileActivity o) {
        ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
        return ChatFileActivityBundler.build().mSessionId(mSessionId);
    }

    public static Bundle saveState(ChatFileActivity o, Bundle outState) {
        return ChatFileActivityBundler.saveState(o, outState);
    }

    public static void restoreState(ChatFileActivity o, Bundle savedState) {
        ChatFileActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorksheetRecordSortFragment o) {
        WorksheetRecordSortFragmentBundler.Parser parser = WorksheetRecordSortFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * The list is handed to the builder as given; null or empty is not checked here.
     */
    public static WorksheetRecordSortFragmentBundler.Builder worksheetRecordSortFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return WorksheetRecordSortFragmentBundler.build().mClass(mClass).mId(mId).mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(WorksheetRecordSortFragment o, Bundle outState) {
        return WorksheetRecordSortFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(WorksheetRecordSortFragment o, Bundle savedState) {
        WorksheetRecordSortFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(MyFragment o) {
        MyFragmentBundler.Parser parser = MyFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Takes no arguments, so the builder starts out empty. Any values the fragment needs must be
     * set on the returned builder or come from its defaults.
     */
    public static MyFragmentBundler.Builder myFragment() {
        return MyFragmentBundler.build();
    }

    public static Bundle saveState(MyFragment o, Bundle outState) {
        return MyFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(MyFragment o, Bundle savedState) {
        MyFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(CompanyListFragment o) {
        CompanyListFragmentBundler.Parser parser = CompanyListFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * The companies list is passed through unchanged; a null or empty list is not rejected at this
     * level.
     */
    public static CompanyListFragmentBundler.Builder companyListFragment(Class mFromClass, String mFromEntityId, ArrayList<Company> companies) {
        return CompanyListFragmentBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId).companies(companies);
    }

    public static Bundle saveState(CompanyListFragment o, Bundle outState) {
        return CompanyListFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(CompanyListFragment o, Bundle savedState) {
        CompanyListFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(NewSendPostActivity o) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static NewSendPostActivityBundler.Builder newSendPostActivity(int mSendType, String mSourceId, String mReplyId, Class mClass) {
        return NewSendPostActivityBundler.build().mSendType(mSendType).mSourceId(mSourceId).mReplyId(mReplyId).mClass(mClass);
    }

    public static Bundle saveState(NewSendPostActivity o, Bundle outState) {
        return NewSendPostActivityBundler.saveState(o, outState);
    }

    public static void restoreState(NewSendPostActivity o, Bundle savedState) {
        NewSendPostActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorksheetShareActivity o) {
        WorksheetShareActivityBundler.Parser parser = WorksheetShareActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Seven positional arguments with five Strings between mClass and mSelectionId; the boolean
     * mShareStatus sits in the middle, so order matters at call sites.
     */
    public static WorksheetShareActivityBundler.Builder worksheetShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus, String mAppId, String mViewId, String mSelectionId) {
        return WorksheetShareActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId).mShareStatus(mShareStatus).mAppId(mAppId).mViewId(mViewId).mSelectionId(mSelectionId);
    }

    public static Bundle saveState(WorksheetShareActivity o, Bundle outState) {
        return WorksheetShareActivityBundler.saveState(o, outState);
    }

    public static void restoreState(WorksheetShareActivity o, Bundle savedState) {
        WorksheetShareActivityBundler.restoreState(o, savedState);
    }

    public static void inject(SelectFileFragment o) {
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Returns an empty builder; nothing is preset for this fragment.
     */
    public static SelectFileFragmentBundler.Builder selectFileFragment() {
        return SelectFileFragmentBundler.build();
    }

    public static Bundle saveState(SelectFileFragment o, Bundle outState) {
        return SelectFileFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(SelectFileFragment o, Bundle savedState) {
        SelectFileFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(ProjectHomeFragment o) {
        ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Returns an empty builder; nothing is preset for this fragment.
     */
    public static ProjectHomeFragmentBundler.Builder projectHomeFragment() {
        return ProjectHomeFragmentBundler.build();
    }

    public static Bundle saveState(ProjectHomeFragment o, Bundle outState) {
        return ProjectHomeFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(ProjectHomeFragment o, Bundle savedState) {
        ProjectHomeFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(ChatTextCopyEditActivity o) {
        ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(Class mClass, String mId, String copyText) {
        return ChatTextCopyEditActivityBundler.build().mClass(mClass).mId(mId).copyText(copyText);
    }

    public static Bundle saveState(ChatTextCopyEditActivity o, Bundle outState) {
        return ChatTextCopyEditActivityBundler.saveState(o, outState);
    }

    public static void restoreState(ChatTextCopyEditActivity o, Bundle savedState) {
        ChatTextCopyEditActivityBundler.restoreState(o, savedState);
    }

    public static void inject(NewWorkSheetViewTabActivity o) {
        NewWorkSheetViewTabActivityBundler.Parser parser = NewWorkSheetViewTabActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * mAppWorkSheet is a model object carried to the screen alongside two String ids. The String
     * arguments on either side of it are easy to swap.
     */
    public static NewWorkSheetViewTabActivityBundler.Builder newWorkSheetViewTabActivity(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabActivity o, Bundle outState) {
        return NewWorkSheetViewTabActivityBundler.saveState(o, outState);
    }

    public static void restoreState(NewWorkSheetViewTabActivity o, Bundle savedState) {
        NewWorkSheetViewTabActivityBundler.restoreState(o, savedState);
    }

    public static void inject(CompanyInvitationActivity o) {
        CompanyInvitationActivityBundler.Parser parser = CompanyInvitationActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(String companyId) {
        return CompanyInvitationActivityBundler.build().companyId(companyId);
    }

    public static Bundle saveState(CompanyInvitationActivity o, Bundle outState) {
        return CompanyInvitationActivityBundler.saveState(o, outState);
    }

    public static void restoreState(CompanyInvitationActivity o, Bundle savedState) {
        CompanyInvitationActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorksheetRemarksFiledFragment o) {
        WorksheetRemarksFiledFragmentBundler.Parser parser = WorksheetRemarksFiledFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    public static WorksheetRemarksFiledFragmentBundler.Builder worksheetRemarksFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRemarksFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarksFiledFragment o, Bundle outState) {
        return WorksheetRemarksFiledFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(WorksheetRemarksFiledFragment o, Bundle savedState) {
        WorksheetRemarksFiledFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(ProjectOfCompanyActivity o) {
        ProjectOfCompanyActivityBundler.Parser parser = ProjectOfCompanyActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * companyName comes before companyId, and both are Strings, so a swap compiles without error.
     */
    public static ProjectOfCompanyActivityBundler.Builder projectOfCompanyActivity(String companyName, String companyId, boolean isEnable) {
        return ProjectOfCompanyActivityBundler.build().companyName(companyName).companyId(companyId).isEnable(isEnable);
    }

    public static Bundle saveState(ProjectOfCompanyActivity o, Bundle outState) {
        return ProjectOfCompanyActivityBundler.saveState(o, outState);
    }

    public static void restoreState(ProjectOfCompanyActivity o, Bundle savedState) {
        ProjectOfCompanyActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorkSheetPublicShareActivity o) {
        WorkSheetPublicShareActivityBundler.Parser parser = WorkSheetPublicShareActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * The flag mIsPublicOrPrivate is passed through as-is; the two text arguments after it are
     * both Strings.
     */
    public static WorkSheetPublicShareActivityBundler.Builder workSheetPublicShareActivity(boolean mIsPublicOrPrivate, String mShareMessageTitle, String mShareDesc) {
        return WorkSheetPublicShareActivityBundler.build().mIsPublicOrPrivate(mIsPublicOrPrivate).mShareMessageTitle(mShareMessageTitle).mShareDesc(mShareDesc);
    }

    public static Bundle saveState(WorkSheetPublicShareActivity o, Bundle outState) {
        return WorkSheetPublicShareActivityBundler.saveState(o, outState);
    }

    public static void restoreState(WorkSheetPublicShareActivity o, Bundle savedState) {
        WorkSheetPublicShareActivityBundler.restoreState(o, savedState);
    }

    public static void inject(AddFieldActivity o) {
        AddFieldActivityBundler.Parser parser = AddFieldActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Unlike the other screens, AddFieldActivity has only inject and a builder here. There is no
     * saveState or restoreState overload for it, so its state is not saved through this class.
     */
    public static AddFieldActivityBundler.Builder addFieldActivity(Class mClass, String mId, boolean mHasCompany) {
        return AddFieldActivityBundler.build().mClass(mClass).mId(mId).mHasCompany(mHasCompany);
    }
}
