/*
 * Shows the list of app categories in a RecyclerView with pull-to-refresh, acting as the view side
 * of IHomeAppCategoryListPresenter. The presenter is injected by the Dagger APK component and
 * handed to the base class through bindPresenter. initData and every pull ask it for the
 * categories. renderCategories and hideRefresh are the view callbacks that refill the list and
 * stop the refresh indicator.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppCategoryAdapter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 工作台 应用（apk）
 */
@RequireBundler
public class HomeAppCategoryListFragment extends BaseFragmentV2 implements IHomeAppCategoryListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @Inject
    IHomeAppCategoryListPresenter mPresenter;
    private HomeAppCategoryAdapter mAdapter;
    /**
     * The adapter is built with this list, and renderCategories refills it in place instead of
     * replacing the reference.
     */
    private ArrayList<AppCategory> mDataList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Fills mPresenter, which bindPresenter and initData both read.
        DaggerAPKComponent.builder()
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAppCategoryAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads through the same path as the initial load.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAppsCategoryInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void renderCategories(ArrayList<AppCategory> categories) {
        // Clearing first means an empty result empties the list; a null argument would throw from
        // addAll.
        mDataList.clear();
        mDataList.addAll(categories);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        // Stops the indicator only when one is showing, so a load not started by a pull leaves the
        // layout untouched.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound views; valid once per binding made in onCreateView.
        unbinder.unbind();
    }
}
