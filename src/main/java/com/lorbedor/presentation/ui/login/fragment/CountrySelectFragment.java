/*
 * Lists countries in a recycler view with pinned initial headers and a fast scroller. It loads
 * them through an injected presenter and reports a tap on a country row both on the app event bus
 * and to an optional listener. initInjector reads the layout id argument and injects the
 * presenter. setView wires the list and the refresh layout, and initData asks the presenter for
 * countries, passing whether the system language is English. The presenter calls back into
 * showData, showLoading and hideLoading. showData refills mListItems in place because that list is
 * the one the adapter was built with.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapter.CountryListAdapter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class CountrySelectFragment extends BaseFragmentV2 implements ICountrySelectView {

    /**
     * Layout resource set through CountrySelectFragmentBundler; if the builder never set it, the
     * field stays at 0 and getLayoutId returns 0.
     */
    @Arg
    int mLayoutId;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;
    /**
     * Not bound by ButterKnife; it is looked up on the hosting activity in setView and may be
     * null, which every use checks.
     */
    RefreshLayout mRflCommonLayout;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    /**
     * The adapter is built with this list, and showData changes its contents instead of assigning
     * a new list.
     */
    private List<IListItem> mListItems = new ArrayList<>();
    private CountryListAdapter mAdapter;

    @Inject
    ICountrySelectPresenter mCountrySelectPresenter;
    private CountrySelectListener mCountrySelectListener;

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }

    @Override
    protected void initInjector() {
        // Copies mLayoutId from the fragment arguments through the generated Bundler parser before
        // the Dagger injection below.
        Bundler.inject(this);

        DaggerRegisterComponent
                .builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCountrySelectPresenter;
    }

    @Override
    protected void setView() {
        // Looked up in the activity, not in this fragment's view, so it exists only when the
        // hosting activity's layout contains rfl_common_layout.
        mRflCommonLayout = (RefreshLayout) getActivity().findViewById(R.id.rfl_common_layout);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps the current section's tv_initial header pinned at the top while the list scrolls.
        final SmallPinnedHeaderItemDecoration decoration = new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create();
        mRvCommonRecycler.addItemDecoration(decoration);
        mAdapter = new CountryListAdapter(getContext(), mListItems);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The position indexes mListItems directly, so it relies on the adapter showing
                // that list one row per item; items that are not CountryCodeVM are ignored.
                IListItem item = mListItems.get(position);
                if (item instanceof CountryCodeVM) {
                    SelectCountryEvent countryEvent = new SelectCountryEvent();
                    countryEvent.setCountryCodeVM((CountryCodeVM) item);
                    // The bus post reaches subscribers such as CountrySelectDialogFragment, which
                    // dismisses itself; the listener is a second, direct channel for a host that
                    // set one.
                    MDEventBus.getBus().post(countryEvent);
                    if (mCountrySelectListener != null) {
                        mCountrySelectListener.countrySelect((CountryCodeVM) item);
                    }
                }
            }
        });
        mRvCommonRecycler.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRvCommonRecycler);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                if (mRflCommonLayout != null) {
                    // Turns off pull-to-refresh while the fast scroller is dragged, so the drag is
                    // not taken as a refresh pull.
                    mRflCommonLayout.setEnabled(!isScrolling);
                }
            }
        });
        if (mRflCommonLayout != null) {
            mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshView();
                }
            });
        }
    }

    public void setCountrySelectListener(CountrySelectListener countrySelectListener) {
        mCountrySelectListener = countrySelectListener;
    }

    @Override
    protected void initData() {
        mCountrySelectPresenter.loadCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showData(List<CountryCodeVM> items) {
        // Ignores null results and calls that come before setView has built the adapter; otherwise
        // the shared list is cleared and refilled and the adapter is told to redraw.
        if (items != null && mAdapter != null) {
            mListItems.clear();
            mListItems.addAll(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshView() {
        // Called on pull-to-refresh; it uses refreshCountries instead of loadCountries, with the
        // same language flag.
        mCountrySelectPresenter.refreshCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showLoading() {
        // With a refresh layout the spinner shows inside it; without one, the base class's loading
        // dialog is used instead.
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(true);
        } else {
            super.showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading, so the indicator that was shown is the one that gets hidden.
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(false);
        } else {
            super.hideLoadingDialog();
        }
    }

    /**
     * For a host that wants the selected country passed directly instead of through the event bus.
     */
    public interface CountrySelectListener {
        void countrySelect(CountryCodeVM countryCodeVM);
    }
}
