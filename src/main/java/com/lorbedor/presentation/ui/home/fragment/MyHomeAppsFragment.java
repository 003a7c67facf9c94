/*
 * Shows the user's home apps in a pull-to-refresh RecyclerView, with a search bar, a QR scan
 * button and a workflow to-do badge above the list. The presenter loads data and reports back
 * through the IMyHomeAppsView methods, which update mData and the MyHomeAppOutAdapter built on it.
 * Taps in the adapter go the other way, into presenter calls or newly started activities. initData
 * is the shared reload path: pull-to-refresh, several event bus messages, a failed sort and a
 * delayed runnable all reach it. Bus registration lasts from onCreateView to onDestroyView, the
 * same span as the bound views.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventHasNoApp;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class MyHomeAppsFragment extends BaseFragmentV2 implements IMyHomeAppsView {

    /**
     * Filled in initInjector and handed to the base class by bindPresenter. Every data request in
     * this fragment goes through it.
     */
    @Inject
    IMyHomeAppsPresenter mPresenter;

    @BindView(R.id.tv_workflow_count)
    TextView mTvWorkflowCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.ll_workflow_count)
    LinearLayout mLlWorkflowCount;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.v_divider)
    View mVDivider;
    /**
     * Set from ButterKnife.bind in onCreateView, and used in onDestroyView to null the bound
     * views.
     */
    Unbinder unbinder;

    private MyHomeAppOutAdapter mAdapter;
    /**
     * Starts as an empty HomeAppsData so setView can build the adapter before anything is loaded.
     * renderData replaces it with each result, while createAppSuccess and onExpendToogle edit it
     * in place.
     */
    private HomeAppsData mData = new HomeAppsData();
    /**
     * Holds the last counts from EventUnReadCountUpdated. While it is null, the badge is left as
     * it is and onEventRegreshWorkFlowCount ignores updates.
     */
    private UnReadCount mUnReadCount;
    /**
     * Kept as a field so the same instance that is posted can later be removed in onDestroyView.
     */
    private final Runnable mDelayedReload = new Runnable() {
        @Override
        public void run() {
            initData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_apps;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject runs first, then the Dagger component fills mPresenter. bindPresenter
        // returns that field, so the presenter is null until this method has run.
        Bundler.inject(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The switch value is the constant 11, which falls in the case 11 group, so the search bar
        // is made visible. Only a value outside 1 to 11 would reach the GONE branch.
        switch (11) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                mLlSearch.setVisibility(View.VISIBLE);
                break;
            default:
                mLlSearch.setVisibility(View.GONE);
                break;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on the current mData. Later results reach it through
        // setHomeAppsData in renderData.
        mAdapter = new MyHomeAppOutAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }


    private void initListener() {
        // Pull-to-refresh reloads everything through initData. The spinner is turned off again in
        // renderData or refreshFailed.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mAdapter.setOnHomeAppActionListener(new MyHomeAppOutAdapter.OnHomeAppActionListener() {
            @Override
            public void dragEnd(String appId, int position, String gid) {
                // The new position is sent as a string along with the app id and group id. If the
                // server rejects the order, updateSortFailed reloads the list to restore it.
                mPresenter.updateSort(appId, String.valueOf(position), gid);
            }

            @Override
            public void addApp(String projectId) {
                showCreateAppBottomSheet(projectId);
            }

            @Override
            public void onExpendToogle() {
                // Flips isHidden on every expired project, so a single tap expands the collapsed
                // ones and collapses the expanded ones.
                for (HomeProjectApps item : mData.expireProject) {
                    item.isHidden = !item.isHidden;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAppClick(HomeApp homeApp) {
                // The isNew flag set by createAppSuccess is cleared here and the list redrawn
                // before the detail screen opens.
                if (homeApp.isNew) {
                    homeApp.isNew = false;
                    mAdapter.notifyDataSetChanged();
                }
                Bundler.appDetailActivity(homeApp).start(getActivity());
            }

            @Override
            public void onEmptyClick() {
                // As in setView, the constant 11 matches neither case 1 nor case 5, so a tap on
                // the empty state opens companyNetworkActivity.
                switch (11) {
                    case 1:
                    case 5:
                        Bundler.createCompanyActivity(false)
                                .start(getActivity());
                        break;
                    default:
                        Bundler.companyNetworkActivity().start(getActivity());
                        break;
                }
            }
        });
        RxViewUtil.clicks(mLlWorkflowCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the workflow unread count if one has arrived, and null otherwise.
                Bundler.newWorkFlowToDoPagerActivity(mUnReadCount != null ? mUnReadCount.mWorkFlowUnreadCount : null).start(getActivity());
            }
        });
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0).start(getActivity());
            }
        });

        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the scanner with NewCooperationFragmentV5 as its class, an empty id and
                // search type 1.
                Bundler.qRCodeScannerActivity().mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(getActivity());
            }
        });
    }

    private void showCreateAppBottomSheet(final String projectId) {
        // When the OEM check isLorbeDor is false, the bottom sheet is skipped and the name dialog
        // for a custom app opens directly.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(projectId);
        } else {
            new BottomSheet.Builder(getActivity())
                    .title(R.string.new_app)
                    .sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library)
                    .sheet(R.string.create_custom_app, R.drawable.btn_add_green, R.string.create_custom_app)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each menu item's id is the string resource passed as the third sheet
                            // argument, which is why the cases compare against R.string values.
                            switch (item.getItemId()) {
                                case R.string.create_from_app_library:
                                    // Saves the target project under "install_app_project_id",
                                    // using "project_mine" when projectId is null or empty. It
                                    // then posts EventJumpToAppLibraryFragment.
                                    util().preferenceManager().uPut("install_app_project_id", TextUtils.isEmpty(projectId) ? "project_mine" : projectId);
                                    MDEventBus.getBus().post(new EventJumpToAppLibraryFragment());
                                    break;
                                case R.string.create_custom_app:
                                    showCreateFromEmptyDialog(projectId);
                                    break;
                            }
                            // Returning false leaves the click unconsumed by this listener.
                            return false;
                        }
                    }).show();
        }
    }

    private void showCreateFromEmptyDialog(final String projectId) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        // The entered name goes to createApp together with the caller's projectId. That id may be
        // null or empty, which createAppSuccess treats as an app outside any project.
        builder.title(R.string.create_new_app).input(res().getString(R.string.create_new_app_hint), "", false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                mPresenter.createApp(projectId, input.toString());

            }
        }).positiveColor(res().getColor(R.color.blue_lorbedor)).show();
    }

    @Override
    public void showCreateAppNumberOverDialog(String projectId) {
        //企业组织创建应用数量达到上限
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, Integer.valueOf(1)))
                .show();
    }

    @Override
    protected void initData() {
        // Reloads the app list and the app setting data. When the host is NewHomeActivity, it also
        // asks that activity to refresh the unread counts.
        mPresenter.getHomeApps();
        getAppSetting();
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).refreshUnReadCount();
        }
    }

    @Subscribe
    public void onEventUpdateAppSettingSuccess(EventUpdateAppSettingSuccess event) {
        getAppSetting();
    }

    /**
     * Private deployments request the app setting, and all others request the app companies. Both
     * requests go through the presenter.
     */
    private void getAppSetting() {
        if (OemTypeEnumBiz.isPrivate()) {
            mPresenter.getAppSetting();
        } else {
            mPresenter.getAppCompanies();
        }
    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSetting) {
        mAdapter.setAppSettingCompanines(appSetting);
    }

    @Override
    public void refreshFailed() {
        // The null check is there because this callback can arrive after onDestroyView has cleared
        // the bound views.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by super.onCreateView. Registering on the bus here and
        // unregistering in onDestroyView limits the handlers, which touch views, to the time the
        // views are bound.
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // This must run before unbinder.unbind, which sets mRecyclerView to null. Removing the
        // callback keeps a pending delayed reload from running against a destroyed view.
        mRecyclerView.removeCallbacks(mDelayedReload);
        super.onDestroyView();
        // After this call the bound fields are null, and calling unbind a second time would throw.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderData(HomeAppsData homeAppsData) {
        // Stops the pull-to-refresh spinner once a result arrives.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
        // The result replaces mData rather than merging into it, so the in-place edits in
        // createAppSuccess apply to the newest result.
        mData = homeAppsData;
        mAdapter.setHomeAppsData(homeAppsData);
        refreshTopWorkFlowCount();
    }

    private void refreshTopWorkFlowCount() {
        // Posts whether any valid apps exist, on every data update and every count update.
        MDEventBus.getBus().post(new EventHasNoApp(!mData.hasValid()));
        // A to-do count of 0 hides the badge, and any other value is shown as text, so 3 becomes
        // "3". With no counts yet, the badge keeps its current state.
        if (mUnReadCount != null && mUnReadCount.mWorkFlowUnreadCount != null) {
            if (mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount() == 0) {
                mTvWorkflowCount.setVisibility(View.GONE);
            } else {
                mTvWorkflowCount.setVisibility(View.VISIBLE);
                mTvWorkflowCount.setText(String.valueOf(mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount()));
            }
        }
        if (!mData.hasValid()) {
            mLlWorkflowCount.setVisibility(View.VISIBLE);
        } else {
            mLlWorkflowCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateSortFailed() {
        // 页面数据回滚
        initData();
    }

    @Override
    public void createAppSuccess(String gid, CreateApp data, String appName, String iconColor) {
        // The new app is added to the local data without a reload, and marked isNew so the first
        // tap on it clears the flag.
        HomeApp homeApp = new HomeApp();
        homeApp.appId = data.appId;
        homeApp.iconUrl = data.iconUrl;
        homeApp.name = appName;
        homeApp.iconColor = iconColor;
        homeApp.projectId = gid;
        homeApp.isNew = true;
        // With a group id, the app is appended to the valid project that has that id. If no
        // project matches, the app is not added to the list, but its detail screen still opens.
        // Without a group id, it joins aloneApps.
        if (!TextUtils.isEmpty(gid)) {
            for (HomeProjectApps item : mData.validProject) {
                if (item.projectId.equals(gid)) {
                    // A list that CollectionUtil reports as empty is replaced by a new ArrayList,
                    // so add always has a list to append to.
                    if (CollectionUtil.isEmpty(item.projectApps)) {
                        item.projectApps = new ArrayList<>();
                    }
                    item.projectApps.add(homeApp);
                    break;
                }
            }
        } else {
            if (CollectionUtil.isEmpty(mData.aloneApps)) {
                mData.aloneApps = new ArrayList<>();
            }
            mData.aloneApps.add(homeApp);
        }
        mAdapter.notifyDataSetChanged();
        // Opens the new app's detail screen right after the list has been told to redraw.
        Bundler.appDetailActivity(homeApp).start(getActivity());
    }

    /**
     * Each of these bus handlers runs the full reload through initData.
     */
    @Subscribe
    public void onEventRefreshAppsList(EventRefreshAppsList e) {
        initData();
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        initData();
    }

    @Subscribe
    public void onEventInstallAppSuccess(CompanyCreateEvent event) {
        initData();
        // A second reload runs 60 s (1000 * 60 ms) after a company is created. It is posted on the
        // RecyclerView and removed in onDestroyView, so it only runs while the view exists.
        mRecyclerView.postDelayed(mDelayedReload, 1000 * 60);
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated eventUnReadCountUpdated) {
        // Replaces the whole count object, then redraws the badge from it.
        mUnReadCount = eventUnReadCountUpdated.mUnReadCount;
        refreshTopWorkFlowCount();
    }

    // 工作流审核数增量更新
    @Subscribe
    public void onEventRegreshWorkFlowCount(EventRegreshWorkFlowCount event) {
        // A workflow-only update has no full count object to attach to yet, so it is dropped until
        // EventUnReadCountUpdated has delivered one.
        if (mUnReadCount != null) {
            mUnReadCount.mWorkFlowUnreadCount = event.mWorkFlowUnreadCount;
            refreshTopWorkFlowCount();
        }
    }

}
