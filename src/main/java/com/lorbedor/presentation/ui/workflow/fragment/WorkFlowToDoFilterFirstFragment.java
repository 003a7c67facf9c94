/*
 * Shows and edits the first page of the workflow to-do filter for one tab, chosen by mFilterType,
 * over a WorkFlowFilter passed in as an argument. mFilterType picks which sections appear, and the
 * filter object is edited in place: status radio clicks, the contact picker's result received over
 * the event bus, and app selections pushed in through onAppPorcessClick. After each edit the
 * affected display is refreshed and checkIsDefault enables reset only when the filter differs from
 * its defaults. Reset restores defaults and posts EventConfirmWorkFlowFilter, while confirm posts
 * EventWorkFlowToDoFilterConfirm. setView needs initInjector's argument injection and the view
 * binding from onCreateView to have run, and initData's presenter call supplies apps through
 * renderApps.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowToDoAppAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowToDoFilterFirstView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkFlowToDoFilterFirstFragment extends BaseFragmentV2 implements IWorkFlowToDoFilterFirstView {

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorkFlowToDoFilterFirstPresenter mPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rb_status_all)
    RadioButton mRbStatusAll;
    @BindView(R.id.rb_status_wait_approval)
    RadioButton mRbStatusWaitApproval;
    @BindView(R.id.rb_status_wait_input)
    RadioButton mRbStatusWaitInput;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.rl_select_create_account)
    RelativeLayout mRlSelectCreateAccount;
    @BindView(R.id.ll_select_create_account)
    LinearLayout mLlSelectCreateAccount;
    @BindView(R.id.recycler_view_app)
    RecyclerView mRecyclerViewApp;
    @BindView(R.id.ll_select_apk)
    LinearLayout mLlSelectApk;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tab_shadow)
    View mTabShadow;

    /**
     * Passed to the adapter in setView; renderApps refills this same list in place rather than
     * replacing it.
     */
    public ArrayList<HomeApp> mAppList = new ArrayList<>();
    /**
     * Values 3, 4 and 5 select a tab; any other value leaves section visibility and title as the
     * layout defines them.
     */
    @Arg
    public int mFilterType;
    /**
     * Must be non-null before setView, which dereferences it. It is edited in place and exposed
     * through getFilter.
     */
    @Arg
    public WorkFlowFilter mWorkFlowFilter;

    private SelectWorkFlowToDoAppAdapter mAppAdapter;
    Unbinder unbinder;
    /**
     * Stays null until setContainerView is called, and app item clicks are ignored until then.
     */
    private WorkFlowToDoFilterContainerFragment mContainerCallBack;
    /**
     * A random id per instance, sent to the contact picker and checked on its result so that
     * results for other instances are ignored.
     */
    String mEventbusId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_todo_filter_first;
    }

    @Override
    protected void initInjector() {
        // Argument injection comes first so that mFilterType and mWorkFlowFilter are set before
        // setView reads them.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registration here pairs with unregister in onDestroy, so the fragment receives contact
        // results for its whole life.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // 3: to-do tab, 4: wait-look tab, 5: my-create tab
        switch (mFilterType) {
            case 3:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_todo_tab);
                break;
            case 4:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_work_flow_wait_look_tab);
                break;
            case 5:
                mLlSelectCreateAccount.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_my_create_tab);
                break;

        }
        // The adapter is given the filter's current selectApp so the initial selection matches the
        // filter. initClick comes last because it attaches to mAppAdapter.
        mRecyclerViewApp.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAppAdapter = new SelectWorkFlowToDoAppAdapter(mAppList, mWorkFlowFilter.selectApp);
        mRecyclerViewApp.setAdapter(mAppAdapter);
        refreshAllShow();
        checkIsDefault();
        initClick();
    }

    private void initClick() {
        // An item click only forwards the app to the container; the filter changes only when
        // onAppPorcessClick is called back.
        mAppAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (null != mContainerCallBack) {
                    mContainerCallBack.onAppClick(mAppList.get(position));
                }
            }
        });
        RxViewUtil.clicks(mRlSelectCreateAccount)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The one list is passed both as shielded and as selected, so the current
                        // creator starts selected; the picker allows at most one contact.
                        ArrayList<Contact> selectedContact = new ArrayList<Contact>();
                        if (mWorkFlowFilter.createAccount != null) {
                            selectedContact.add(mWorkFlowFilter.createAccount);
                        }
                        Bundler.addressBookSelectActivity(12,
                                getClass(), mEventbusId).
                                mMaxSelectableCount(1).
                                mShieldContactList(selectedContact).
                                mSelectedContactList(selectedContact).
                                start(getActivity());
                    }
                });
        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reset clears the filter for this tab, disables reset, re-renders, and
                        // posts an event so listeners apply the reset at once, without waiting for
                        // confirm.
                        mWorkFlowFilter.reset(mFilterType);
                        checkIsDefault();
                        refreshAllShow();
                        MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
                    }
                });
        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The event carries no data; receivers can read the shared filter through
                        // getFilter.
                        MDEventBus.getBus().post(new EventWorkFlowToDoFilterConfirm());
                    }
                });
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // The check passes getClass(), the same class the picker was opened with; both id and
        // class must match for the result to be taken.
        if (event.check(getClass(), mEventbusId)) {
            // Only the creator display and the reset state are refreshed, because the status
            // section is unaffected.
            mWorkFlowFilter.createAccount = event.getSingleSelectedContact();
            refreshCreateAccount();
            checkIsDefault();
        }
    }

    private void checkIsDefault() {
        boolean isDefault = this.mWorkFlowFilter.isDefault(mFilterType);
        // For example, a filter still at its defaults makes isDefault true, so the reset text is
        // disabled.
        mTvReset.setEnabled(!isDefault);
    }

    private void refreshAllShow() {
        refreshStatusShow();
        refreshCreateAccount();
    }

    private void refreshCreateAccount() {
        // A null creator means no creator filter, shown as "all".
        if (mWorkFlowFilter.createAccount == null) {
            mTvAccountName.setText(R.string.all);
        } else {
            mTvAccountName.setText(mWorkFlowFilter.createAccount.fullName);
        }
    }

    private void refreshStatusShow() {
        // -1 / 0: all (to-do / my-create), 3: wait input, 4: wait approval
        switch (mWorkFlowFilter.mToDoType) {
            // Both "all" codes check the same button. A value not listed here leaves all three
            // buttons as they were.
            case -1:
                mRbStatusAll.setChecked(true);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(false);
                break;
            case 0:
                mRbStatusAll.setChecked(true);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(false);
                break;
            case 4:
                mRbStatusAll.setChecked(false);
                mRbStatusWaitApproval.setChecked(true);
                mRbStatusWaitInput.setChecked(false);
                break;
            case 3:
                mRbStatusAll.setChecked(false);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(true);
                break;

        }
    }

    /**
     * For rb_status_all the stored code depends on the tab: type 3 stores -1, type 5 stores 0, and
     * type 4 leaves mToDoType unchanged (its status section is hidden).
     */
    @OnClick({R.id.rb_status_all, R.id.rb_status_wait_approval, R.id.rb_status_wait_input})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_status_all:
                if (mFilterType == 3) {
                    mWorkFlowFilter.mToDoType = -1;
                } else if (mFilterType == 5) {
                    mWorkFlowFilter.mToDoType = 0;
                }
                break;
            case R.id.rb_status_wait_approval:
                mWorkFlowFilter.mToDoType = 4;
                break;
            case R.id.rb_status_wait_input:
                mWorkFlowFilter.mToDoType = 3;
                break;
        }
        // The buttons are re-checked from mToDoType, so exactly one of them is shown checked for
        // any listed code.
        refreshStatusShow();
        checkIsDefault();
    }

    @Override
    protected void initData() {
        // The result arrives asynchronously through renderApps.
        mPresenter.getAppAndProcess();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept for onDestroyView; the bound fields are usable only from here on.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the view fields and radio listeners; the binder throws if the bindings were
        // already cleared.
        unbinder.unbind();
    }

    @Override
    public void renderApps(List<HomeApp> homeApps) {
        // A null or empty result is ignored, so any previously shown apps stay in place.
        if (null != homeApps && homeApps.size() > 0) {
            mAppList.clear();
            mAppList.addAll(homeApps);
            mAppAdapter.notifyDataSetChanged();
        }
    }

    public void setContainerView(WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment) {
        mContainerCallBack = workFlowToDoFilterContainerFragment;
    }

    /**
     * Returns the live object, so later edits in this fragment are visible to the caller.
     */
    public WorkFlowFilter getFilter() {
        return mWorkFlowFilter;
    }

    public void onAppPorcessClick(HomeApp clickHomeApp) {
        // The choice is stored in the filter, highlighted in the adapter, and the reset state is
        // rechecked, since selecting an app can move the filter off its defaults.
        mWorkFlowFilter.selectApp = clickHomeApp;
        mAppAdapter.setSelectAppAndProcess(clickHomeApp);
        checkIsDefault();
    }
}
