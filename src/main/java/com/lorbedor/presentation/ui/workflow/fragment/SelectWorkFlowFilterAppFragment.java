/*
 * Lets the user pick one app, or "all" (no app), as a workflow filter and reports each pick to an
 * AppChageListener. initInjector fills mSelectApp from the arguments and mPresenter through
 * Dagger. initData asks the presenter for apps, and renderData, part of the
 * ISelectWorkFlowFilterAppView contract, turns the result into grouped rows in mDataList and
 * refreshes the adapter. Three things describe the selection: mSelectApp, the visibility of the
 * all-selected mark, and the adapter's select id. Both the app-row handler and the "all" row
 * handler update all three together before notifying the listener.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowFilterAppView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkFlowFilterAppFragment extends BaseFragmentV2 implements ISelectWorkFlowFilterAppView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_top)
    LinearLayout mFlTop;
    @BindView(R.id.iv_all_selected)
    ImageView mIvAllSelected;
    @BindView(R.id.rl_all_selectd)
    RelativeLayout mRlAllSelectd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_shadow)
    View mTabShadow;

    /**
     * Null means "all apps". It arrives as a Parcelable argument and is then changed by clicks and
     * by setSelectApp.
     */
    @Arg
    HomeApp mSelectApp;
    /**
     * Filled by the Dagger component in initInjector and returned from bindPresenter.
     */
    @Inject
    ISelectWorkFlowFilterAppPresenter mPresenter;

    private SelectWorkFlowFilterOutCompanyAdapter mAdapter;
    private AppChageListener mAppChageListener;
    /**
     * The adapter is built over this list, and renderData changes it in place before notifying the
     * adapter, so the two must stay the same instance.
     */
    private ArrayList<HomeProjectApps> mDataList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_filter_app;
    }

    @Override
    protected void initInjector() {
        // Reads mSelectApp from the arguments before the Dagger injection fills mPresenter.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Any exception during setup is printed and not rethrown, so setup stops at the failing
        // step and later steps are not run.
        try {
            // The all-selected mark is shown only when no single app is chosen.
            if (mSelectApp == null) {
                mIvAllSelected.setVisibility(View.VISIBLE);
            } else {
                mIvAllSelected.setVisibility(View.GONE);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter starts with the chosen app's id, or an empty id when all apps are
            // selected.
            mAdapter = new SelectWorkFlowFilterOutCompanyAdapter(mDataList, mSelectApp == null ? "" : mSelectApp.appId);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnAppSelectClickListener(new SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener() {
                @Override
                public void onAppClick(HomeApp app) {
                    // A picked app replaces the selection: the all-selected mark hides, the
                    // adapter gets the new id and redraws, and the listener receives the app.
                    mSelectApp = app;
                    mIvAllSelected.setVisibility(View.GONE);
                    mAdapter.setSelectId(mSelectApp.appId);
                    mAdapter.notifyDataSetChanged();
                    if (mAppChageListener != null) {
                        mAppChageListener.onAppChanged(mSelectApp);
                    }
                }
            });

            initClickListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClickListener() {
        // Tapping the "all" row clears the selection, shows the mark, gives the adapter an empty
        // id, and passes null to the listener.
        RxViewUtil.clicks(mRlAllSelectd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectApp = null;
                mIvAllSelected.setVisibility(View.VISIBLE);
                mAdapter.setSelectId("");
                mAdapter.notifyDataSetChanged();
                if (mAppChageListener != null) {
                    mAppChageListener.onAppChanged(mSelectApp);
                }
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mAppChageListener != null) {
                    // Back is delegated to the listener. Without one, the tap does nothing.
                    mAppChageListener.onBack();
                }
            }
        });
    }

    public void setAppChageListener(AppChageListener appChageListener) {
        mAppChageListener = appChageListener;
    }

    @Override
    protected void initData() {
        // Starts loading the app list, which comes back through renderData.
        mPresenter.getApps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so that onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run only once per bind, because the unbinder throws on a second call.
        unbinder.unbind();
    }

    @Override
    public void renderData(HomeAppsData homeAppsData) {
        // Clearing first makes each render replace the rows rather than append to them.
        mDataList.clear();
        if (homeAppsData.hasValid()) {
            for (HomeProjectApps homeProjectApps : homeAppsData.validProject) {
                // Projects with a null or empty app list are skipped, so every group added here
                // has at least one app.
                if (homeProjectApps.projectApps == null || homeProjectApps.projectApps.isEmpty()) {
                    continue;
                }
                mDataList.add(homeProjectApps);
            }
        }
        // Apps outside any project are gathered into one extra group, named from a string resource
        // and appended after the project groups.
        if (homeAppsData.hasAlone()) {
            HomeProjectApps aloneApps = new HomeProjectApps();
            aloneApps.projectName = getString(R.string.personal_project_with_friend);
            aloneApps.projectApps = new ArrayList<>();
            aloneApps.projectApps.addAll(homeAppsData.aloneApps);
            mDataList.add(aloneApps);
        }
        // Flags are reset only when an app is selected. Each app whose appId matches gets
        // isSelected true and every other app false. With nothing selected, the flags stay as
        // received.
        if (mSelectApp != null) {
            for (HomeProjectApps homeProjectApps : mDataList) {
                for (HomeApp app : homeProjectApps.projectApps) {
                    if (app.appId.equals(mSelectApp.appId)) {
                        app.isSelected = true;
                    } else {
                        app.isSelected = false;
                    }
                }
            }
        }
        // Redraws with the rebuilt list. The adapter must already exist from setView.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectApp(HomeApp selectApp) {
        // Replaces the selection and re-runs setView, which builds a new adapter over the same
        // mDataList and wires the clicks again.
        mSelectApp = selectApp;
        setView();
    }

    /**
     * onAppChanged receives null when the user chooses "all".
     */
    public interface AppChageListener {
        void onAppChanged(HomeApp app);
        void onBack();
    }
}
