package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivityBundler;

import java.util.ArrayList;

// Static helpers that inject, build, save and restore state for activities and
// fragments by delegating to their generated bundler classes.
public class Bundler {

    /**
     * No arguments are preset, so the returned builder starts empty and callers add any extras
     * themselves before starting the activity.
     */
    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    /**
     * The returned Bundle comes from the generated bundler. Callers should use that return value
     * rather than assume the passed-in bundle was filled in place.
     */
    public static Bundle saveState(CountrySelectActivity in, Bundle bundle) {
        return CountrySelectActivityBundler.saveState(in, bundle);
    }

    /**
     * Call this before reading the restored fields. It only copies what saveState wrote into the
     * bundle, so fields saved under another key stay as they are.
     */
    public static void restoreState(CountrySelectActivity in, Bundle bundle) {
        CountrySelectActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetRecordHistoryListActivity in) {
        // Activities read their extras from the launching Intent. The isNull guard means an
        // activity started without a bundle is left untouched rather than having its fields
        // overwritten with empty values. The fields must therefore have usable defaults of their
        // own.
        WorkSheetRecordHistoryListActivityBundler.Parser parser = WorkSheetRecordHistoryListActivityBundler.parse(in
        .getIntent());
        // Skipping into() when the parser has nothing to read keeps inject safe to call in every
        // onCreate, including launches that did not go through the builder.
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetRecordHistoryListActivityBundler.Builder workSheetRecordHistoryListActivity(Class mClass, String mId) {
        // Both values are required up front. mClass and mId are passed through unchanged, so a
        // null here reaches the activity as null.
        return WorkSheetRecordHistoryListActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(WorkSheetRecordHistoryListActivity in, Bundle bundle) {
        return WorkSheetRecordHistoryListActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetRecordHistoryListActivity in, Bundle bundle) {
        WorkSheetRecordHistoryListActivityBundler.restoreState(in, bundle);
    }

    public static void inject(ScheduleCreateOrEditActivity in) {
        ScheduleCreateOrEditActivityBundler.Parser parser = ScheduleCreateOrEditActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(int type, Class clazz, String id) {
        // The order type, clazz, id only mirrors the chained setters. The three arguments end up
        // as separate extras, so the order of the calls does not matter.
        return ScheduleCreateOrEditActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleCreateOrEditActivity in, Bundle bundle) {
        return ScheduleCreateOrEditActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(ScheduleCreateOrEditActivity in, Bundle bundle) {
        ScheduleCreateOrEditActivityBundler.restoreState(in, bundle);
    }

    public static void inject(NewTableSelectCardCoverActivity in) {
        NewTableSelectCardCoverActivityBundler.Parser parser = NewTableSelectCardCoverActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static NewTableSelectCardCoverActivityBundler.Builder newTableSelectCardCoverActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        // mHideControlIds is an ArrayList because Bundle extras accept ArrayList of String but not
        // a general List. Widening the type here would break the generated setter.
        return NewTableSelectCardCoverActivityBundler.build().mEventBusId(mEventBusId).mWorkSheetView(mWorkSheetView).mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(NewTableSelectCardCoverActivity in, Bundle bundle) {
        return NewTableSelectCardCoverActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(NewTableSelectCardCoverActivity in, Bundle bundle) {
        NewTableSelectCardCoverActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetReportFilterActivity in) {
        WorkSheetReportFilterActivityBundler.Parser parser = WorkSheetReportFilterActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetReportFilterActivityBundler.Builder workSheetReportFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterItem> mItems, WorkSheetReport mWorkSheetReport, String mWorkSheetId) {
        // mItems must be an ArrayList for the same Bundle reason. The template, report and filter
        // items are put into the intent by the generated setters, so their types have to be
        // storable in a Bundle.
        return WorkSheetReportFilterActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mItems(mItems).mWorkSheetReport(mWorkSheetReport).mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportFilterActivity in, Bundle bundle) {
        return WorkSheetReportFilterActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetReportFilterActivity in, Bundle bundle) {
        WorkSheetReportFilterActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetRecordDetailTabFragment in) {
        // Fragments take their values from getArguments(), not from an Intent. A fragment created
        // without arguments makes the parser report null, so nothing is copied and its fields keep
        // their declared defaults.
        WorkSheetRecordDetailTabFragmentBundler.Parser parser = WorkSheetRecordDetailTabFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        // mGetType and mSheetRecordType are plain ints. Zero is a real value that gets written,
        // not a marker for "unset".
        return WorkSheetRecordDetailTabFragmentBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailTabFragment in, Bundle bundle) {
        return WorkSheetRecordDetailTabFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetRecordDetailTabFragment in, Bundle bundle) {
        WorkSheetRecordDetailTabFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(FeedbackActivity in) {
        FeedbackActivityBundler.Parser parser = FeedbackActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static FeedbackActivityBundler.Builder feedbackActivity() {
        // No required arguments, so this simply returns an empty builder.
        return FeedbackActivityBundler.build();
    }

    public static Bundle saveState(FeedbackActivity in, Bundle bundle) {
        return FeedbackActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(FeedbackActivity in, Bundle bundle) {
        FeedbackActivityBundler.restoreState(in, bundle);
    }

    public static void inject(InputWorkSheetDateValueFragment in) {
        InputWorkSheetDateValueFragmentBundler.Parser parser = InputWorkSheetDateValueFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static InputWorkSheetDateValueFragmentBundler.Builder inputWorkSheetDateValueFragment(int ruleType, int rangeType) {
        // The parameter names differ from the builder setters here: ruleType goes into mRuleType
        // and rangeType into mRangeType. Renaming one side does not rename the other.
        return InputWorkSheetDateValueFragmentBundler.build().mRuleType(ruleType).mRangeType(rangeType);
    }

    public static Bundle saveState(InputWorkSheetDateValueFragment in, Bundle bundle) {
        // State for this fragment is saved and restored through the same generated bundler that
        // reads its arguments. A field added to one path without the other would be lost on
        // recreation.
        return InputWorkSheetDateValueFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(InputWorkSheetDateValueFragment in, Bundle bundle) {
        InputWorkSheetDateValueFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetStageViewRecordListFragment in) {
        WorkSheetStageViewRecordListFragmentBundler.Parser parser = WorkSheetStageViewRecordListFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetStageViewRecordListFragmentBundler.Builder workSheetStageViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
        // Seven values are written into the fragment arguments in one chain. The three booleans
        // are always written, so a restored fragment sees false rather than a missing value when
        // the caller passed false.
        return WorkSheetStageViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetStageViewRecordListFragment in, Bundle bundle) {
        return WorkSheetStageViewRecordListFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetStageViewRecordListFragment in, Bundle bundle) {
        WorkSheetStageViewRecordListFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(ImageSelectorActivity in) {
        ImageSelectorActivityBundler.Parser parser = ImageSelectorActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static ImageSelectorActivityBundler.Builder imageSelectorActivity(boolean isSingleSelect, int mMaxSelectCount, boolean isShowCamera, Class mClass, String mId) {
        // mMaxSelectCount is passed through with no check. Any bound against isSingleSelect is
        // left to the activity itself.
        return ImageSelectorActivityBundler.build().isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(ImageSelectorActivity in, Bundle bundle) {
        return ImageSelectorActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(ImageSelectorActivity in, Bundle bundle) {
        ImageSelectorActivityBundler.restoreState(in, bundle);
    }

    public static void inject(MyGroupFragment in) {
        MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        // Only the selection mode is preset, and the fragment reads it back through inject using
        // getArguments().
        return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
    }

    public static Bundle saveState(MyGroupFragment in, Bundle bundle) {
        return MyGroupFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(MyGroupFragment in, Bundle bundle) {
        MyGroupFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(AddressBookWithMoreInviteFragment in) {
        AddressBookWithMoreInviteFragmentBundler.Parser parser = AddressBookWithMoreInviteFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static AddressBookWithMoreInviteFragmentBundler.Builder addressBookWithMoreInviteFragment(int mSelectType, String mSourceId, Class mClass) {
        // mClass and mSourceId are forwarded unchanged. Together with mSelectType they are all
        // this fragment receives as arguments.
        return AddressBookWithMoreInviteFragmentBundler.build().mSelectType(mSelectType).mSourceId(mSourceId).mClass(mClass);
    }

    public static Bundle saveState(AddressBookWithMoreInviteFragment in, Bundle bundle) {
        return AddressBookWithMoreInviteFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(AddressBookWithMoreInviteFragment in, Bundle bundle) {
        AddressBookWithMoreInviteFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(SelectPostRangeActivity in) {
        SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity() {
        // Returns an empty builder, because this activity takes no preset values.
        return SelectPostRangeActivityBundler.build();
    }

    public static Bundle saveState(SelectPostRangeActivity in, Bundle bundle) {
        return SelectPostRangeActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(SelectPostRangeActivity in, Bundle bundle) {
        SelectPostRangeActivityBundler.restoreState(in, bundle);
    }

    public static void inject(SaveLinkActivity in) {
        SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static SaveLinkActivityBundler.Builder saveLinkActivity(boolean forCreate) {
        // forCreate is a primitive, so the extra is always present once the builder is used.
        return SaveLinkActivityBundler.build().forCreate(forCreate);
    }

    public static Bundle saveState(SaveLinkActivity in, Bundle bundle) {
        return SaveLinkActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(SaveLinkActivity in, Bundle bundle) {
        SaveLinkActivityBundler.restoreState(in, bundle);
    }

    public static void inject(InviteContactsActivity in) {
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    /**
     * The parameter names match the setter names here, unlike most of the other builders in this
     * class.
     */
    public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType,
                String sourceId) {
        return InviteContactsActivityBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsActivity in, Bundle bundle) {
        return InviteContactsActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(InviteContactsActivity in, Bundle bundle) {
        InviteContactsActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkflowProgressFragmentContainer in) {
        WorkflowProgressFragmentContainerBundler.Parser parser = WorkflowProgressFragmentContainerBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class mClass, String mId, String mTitle, ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
        // mWorkflowBeans must stay an ArrayList so it can be stored in the fragment arguments.
        // mApp travels the same way.
        return WorkflowProgressFragmentContainerBundler.build().mClass(mClass).mId(mId).mTitle(mTitle).mWorkflowBeans(mWorkflowBeans).mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragmentContainer in, Bundle bundle) {
        return WorkflowProgressFragmentContainerBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkflowProgressFragmentContainer in, Bundle bundle) {
        WorkflowProgressFragmentContainerBundler.restoreState(in, bundle);
    }

    public static void inject(WorkflowDetailActivity in) {
        WorkflowDetailActivityBundler.Parser parser = WorkflowDetailActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String mId, String mWorkId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
        // currentWorkFlowNodes is forwarded as given. Passing null or an empty list is written as
        // is and not replaced.
        return WorkflowDetailActivityBundler.build().mId(mId).mWorkId(mWorkId).status(status).currentWorkFlowNodes(currentWorkFlowNodes);
    }

    public static Bundle saveState(WorkflowDetailActivity in, Bundle bundle) {
        return WorkflowDetailActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkflowDetailActivity in, Bundle bundle) {
        WorkflowDetailActivityBundler.restoreState(in, bundle);
    }

    public static void inject(CompanyCheckPendingListActivity in) {
        // This follows the same Intent-based inject pattern as the other activities. Without
        // extras the fields are not touched.
        CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    /**
     * Builds the intent with only the project id preset.
     */
    public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(String mProjectId) {
        return CompanyCheckPendingListActivityBundler.build().mProjectId(mProjectId);
    }

}
