/*
 * Shows and edits a workflow filter for one of three list kinds, chosen by mFilterType, with all
 * edits stored in the shared mWorkFlowFilter. setView picks the visible sections for the kind,
 * copies the filter into the widgets and attaches the remaining click handlers. Radio clicks write
 * a numeric code into the filter, then re-check the matching button. The app, duration and creator
 * pickers go out through the container view or the address book screen, and results return through
 * setSelectApp, selectTime and the event bus. After every change checkIsDefault enables Reset only
 * when the filter differs from its defaults. Reset and Confirm both post
 * EventConfirmWorkFlowFilter.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterFirstView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkFlowCompleteFilterFirstFragment extends BaseFragmentV2 implements IWorkFlowCompleteFilterFirstView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rb_handle_result_all)
    RadioButton mRbHandleResultAll;
    @BindView(R.id.rb_handle_result_input)
    RadioButton mRbHandleResultInput;
    @BindView(R.id.rb_handle_result_approval)
    RadioButton mRbHandleResultApproval;
    @BindView(R.id.rb_handle_result_refuse)
    RadioButton mRbHandleResultRefuse;
    @BindView(R.id.rb_handle_result_other_input)
    RadioButton mRbHandleResultOtherInput;
    @BindView(R.id.rb_handle_result_other_approval)
    RadioButton mRbHandleResultOtherApproval;
    @BindView(R.id.rb_handle_result_other_ad_sign)
    RadioButton mRbHandleResultOtherAdSign;
    @BindView(R.id.ll_handle_result)
    LinearLayout mLlHandleResult;
    @BindView(R.id.rb_status_all)
    RadioButton mRbStatusAll;
    @BindView(R.id.rb_status_passed)
    RadioButton mRbStatusPassed;
    @BindView(R.id.rb_status_refused)
    RadioButton mRbStatusRefused;
    @BindView(R.id.rb_status_stoped)
    RadioButton mRbStatusStoped;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;
    @BindView(R.id.rl_select_apk)
    RelativeLayout mRlSelectApk;
    @BindView(R.id.ll_select_apk)
    LinearLayout mLlSelectApk;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.rl_select_create_account)
    RelativeLayout mRlSelectCreateAccount;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_select_create_account)
    LinearLayout mLlSelectCreateAccount;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    @BindView(R.id.tv_time_duration)
    TextView mTvTimeDuration;
    @BindView(R.id.rl_select_time_duration)
    RelativeLayout mRlSelectTimeDuration;
    @BindView(R.id.ll_time_duration)
    LinearLayout mLlTimeDuration;


    /**
     * Selects the layout variant in setView: 0, 1 or 2; any other value leaves the section
     * visibility as the layout defines it.
     */
    @Arg
    public int mFilterType;
    /**
     * The filter being edited; every handler below mutates this same object in place, and
     * getFilter returns it.
     */
    @Arg
    WorkFlowFilter mWorkFlowFilter;

    /**
     * Receives duration and app-picker requests; it stays null until setProjectFilterContainerView
     * is called.
     */
    private IWorkFlowCompleteFilterContainerView mContainerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_complete_filter_first;
    }

    @Override
    protected void initInjector() {
        // Must run before setView and the click handlers read mFilterType or mWorkFlowFilter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the fragment edits the filter object directly.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setProjectFilterContainerView(IWorkFlowCompleteFilterContainerView containerView) {
        mContainerView = containerView;
    }

    @Override
    protected void setView() {
        // Kind 0 shows handle result and creator, kind 1 only creator, and kind 2 only status; the
        // title text changes with the kind.
        switch (mFilterType) {
            case 0:
                mLlHandleResult.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_already_handled);
                break;
            case 1:
                mLlHandleResult.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_already_looked);
                break;
            case 2:
                mLlHandleResult.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.VISIBLE);
                mLlSelectCreateAccount.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_already_mycreate);
                break;
        }
        // Widgets are filled before the Reset state is computed and the click handlers are
        // attached.
        refreshAllShow();
        checkIsDefault();
        initClickListener();

    }

    @Override
    public WorkFlowFilter getFilter() {
        return mWorkFlowFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays subscribed from creation to destruction, longer than its views exist,
        // so contact results can arrive while no view is attached.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setSelectApp(HomeApp selectApp) {
        // Called with the picked app, or null, which refreshAppShow displays as "all".
        this.mWorkFlowFilter.selectApp = selectApp;
        refreshAppShow();
        checkIsDefault();
    }

    public boolean isDefaultFilter(){
        // The filter decides what counts as default, given the kind, so defaults may differ
        // between list kinds.
        return mWorkFlowFilter.isDefault(mFilterType);
    }

    private void refreshAllShow() {
        // Only this path guards against a missing filter; the handlers below assume it is set.
        if (mWorkFlowFilter != null) {
            refreshHandleResult();
            refreshStatusResult();
            refreshAppShow();
            refreshCreateAccount();
            refreshTimeDuration();
        }
    }

    private void refreshTimeDuration(){
        // Maps the stored duration code to its display text through WorkSheetControlUtils.
        mTvTimeDuration.setText(WorkSheetControlUtils.getWorkFlowDurationByTypeEnum(mWorkFlowFilter.mDurationType));
    }

    private void refreshAppShow() {
        if (mWorkFlowFilter.selectApp == null) {
            mTvApkName.setText(R.string.all);
        } else {
            // A selected app shows its name; null falls back to the "all" string above.
            mTvApkName.setText(mWorkFlowFilter.selectApp.name);
        }
    }

    private void refreshCreateAccount() {
        if (mWorkFlowFilter.createAccount == null) {
            mTvAccountName.setText(R.string.all);
        } else {
            mTvAccountName.setText(mWorkFlowFilter.createAccount.fullName);
        }

    }

    private void refreshStatusResult() {
        // Status codes are 0, 2, 3 and 4, with no 1; any other value leaves the four buttons'
        // checked states as they were.
        switch (mWorkFlowFilter.statusResult) {
            case 0:
                mRbStatusAll.setChecked(true);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(false);
                break;
            case 2:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(true);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(false);
                break;
            case 3:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(true);
                mRbStatusStoped.setChecked(false);
                break;
            case 4:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(true);
                break;
        }
    }

    private void refreshHandleResult() {
        // Handle-result codes run from 0 to 6 in the same order as the buttons; for example code 5
        // checks only mRbHandleResultOtherApproval.
        switch (mWorkFlowFilter.handleResult) {
            case 0:
                mRbHandleResultAll.setChecked(true);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 1:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(true);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 2:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(true);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 3:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(true);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 4:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(true);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 5:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(true);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 6:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.rb_handle_result_all, R.id.rb_handle_result_input, R.id.rb_handle_result_approval, R.id.rb_handle_result_refuse,
            R.id.rb_handle_result_other_input, R.id.rb_handle_result_other_approval, R.id.rb_handle_result_other_ad_sign
    })
    void onClick(View view) {
        // Maps the clicked button to its code: all 0, input 1, approval 2, refuse 3, other input
        // 4, other approval 5, other countersign 6.
        switch (view.getId()) {
            case R.id.rb_handle_result_all:
                mWorkFlowFilter.handleResult = 0;
                break;
            case R.id.rb_handle_result_input:
                mWorkFlowFilter.handleResult = 1;
                break;
            case R.id.rb_handle_result_approval:
                mWorkFlowFilter.handleResult = 2;
                break;
            case R.id.rb_handle_result_refuse:
                mWorkFlowFilter.handleResult = 3;
                break;
            case R.id.rb_handle_result_other_input:
                mWorkFlowFilter.handleResult = 4;
                break;
            case R.id.rb_handle_result_other_approval:
                mWorkFlowFilter.handleResult = 5;
                break;
            case R.id.rb_handle_result_other_ad_sign:
                mWorkFlowFilter.handleResult = 6;
                break;
        }
        // Re-applies the whole group explicitly so exactly one button stays checked, whatever the
        // radio widgets did on their own.
        refreshHandleResult();
        checkIsDefault();
    }

    @OnClick({R.id.rb_status_all, R.id.rb_status_passed, R.id.rb_status_refused, R.id.rb_status_stoped})
    void onClickStatus(View view) {
        // Example: tapping rb_status_refused stores 3, refreshStatusResult then checks only
        // mRbStatusRefused, and Reset is enabled unless 3 is the default for this kind.
        switch (view.getId()) {
            case R.id.rb_status_all:
                mWorkFlowFilter.statusResult = 0;
                break;
            case R.id.rb_status_passed:
                mWorkFlowFilter.statusResult = 2;
                break;
            case R.id.rb_status_refused:
                mWorkFlowFilter.statusResult = 3;
                break;
            case R.id.rb_status_stoped:
                mWorkFlowFilter.statusResult = 4;
                break;
        }
        refreshStatusResult();
        checkIsDefault();
    }


    private void initClickListener() {
        // The duration picker lives in the container; this handler only forwards the click, and
        // the pick comes back through selectTime.
        RxViewUtil.clicks(mRlSelectTimeDuration)
                .subscribe((aVoid) -> {
                    if (mContainerView != null){
                        mContainerView.onDurationClick();
                    }
                });

        RxViewUtil.clicks(mTvReset).subscribe((Void aVoid) -> {
            // Clears the filter, disables Reset, redraws every section, then posts the confirm
            // event so the cleared filter takes effect without pressing Confirm.
            mWorkFlowFilter.reset();
            checkIsDefault();
            refreshAllShow();
            MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
        });

        RxViewUtil.clicks(mTvConfirm).subscribe((Void aVoid) -> {
            // The event carries no data; receivers see the selection only through the shared
            // filter object that getFilter returns.
            MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
        });

        // Passes the current app so the picker can show it as selected; the result returns through
        // setSelectApp.
        RxViewUtil.clicks(mRlSelectApk).subscribe((Void aVoid) -> mContainerView.goToSelectAppFragment(mWorkFlowFilter.selectApp));

        RxViewUtil.clicks(mRlSelectCreateAccount).subscribe((Void aVoid) -> {
            // Holds at most the one current creator, and an empty list when the filter has none.
            ArrayList<Contact> selectedContact = new ArrayList<>();
            if(mWorkFlowFilter.createAccount != null){
                selectedContact.add(mWorkFlowFilter.createAccount);
            }
            // Opens the address book for a single pick, tagged with this class and mEventbusId so
            // the reply can be matched to this fragment.
            Bundler.addressBookSelectActivity(12, WorkFlowCompleteFilterFirstFragment.class, mEventbusId)
                    .mMaxSelectableCount(1)
                    .mShieldContactList(selectedContact)
                    .mSelectedContactList(selectedContact)
                    .start(getActivity());
        });

    }


    /**
     * A random id per fragment instance, so two live instances never consume each other's contact
     * results.
     */
    String mEventbusId = UUID.randomUUID().toString();

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // The bus delivers every ContactSelectResultEvent to every subscriber, so only the ones
        // tagged for this class and id are handled.
        if (event.check(WorkFlowCompleteFilterFirstFragment.class, mEventbusId)) {
            mWorkFlowFilter.createAccount = event.getSingleSelectedContact();
            refreshCreateAccount();
            checkIsDefault();
        }
    }

    private void checkIsDefault() {
        boolean isDefault = isDefaultFilter();
        // Reset is usable only when the filter differs from the default for this kind.
        mTvReset.setEnabled(!isDefault);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the root view; without it every @BindView
        // field stays null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so no view field may be touched after this point, and a second
        // call throws.
        unbinder.unbind();
    }

    public void selectTime(Integer timeType) {
        // Stores the duration code picked in the container, then redraws only the duration row and
        // re-checks Reset.
        mWorkFlowFilter.mDurationType = timeType;
        refreshTimeDuration();
        checkIsDefault();
    }
}
