/*
 * Hosts a two-page pager of app lists under a tab bar, with a search bar and a QR button. setView
 * builds the pages in a fixed order: my apps at index 0 and the app category library at index 1.
 * The event bus handlers rely on that order to switch pages. initInjector registers the fragment
 * on MDEventBus and onDestroyView unregisters it. onCreateView binds the views that setView and
 * the handlers use, and onDestroyView releases them.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class HomeApkTabFragment extends BaseFragmentV2 {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Pages and titles are kept in parallel lists: index i of mFragmentTitles labels index i of
     * mFragments.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<String> mFragmentTitles = new ArrayList<>();
    private HomePagerAdapter mPagerAdapter;
    /**
     * Set in onCreateView and used in onDestroyView; a second unbind on it throws.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_apk_tab;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // On API 21 and above, the tab bar gets a real elevation from DisplayUtil.dip2px(3), so
        // the separate shadow view is hidden. On older versions the shadow view stays visible in
        // its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mShadowView.setVisibility(View.GONE);
            ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(getActivity(), 3));
        }
        mFragments.add(Bundler.myHomeAppsFragment().create());
        mFragmentTitles.add(util().res().getString(R.string.my_apks));
        mFragments.add(Bundler.homeAppCategoryListFragment().create());
        mFragmentTitles.add(util().res().getString(R.string.apk_library));
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles);
        mViewPager.setAdapter(mPagerAdapter);
        // With exactly two pages, a limit of 2 keeps both page fragments alive while switching.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager already links tabs and pages; this listener also moves the pager to
        // the tapped tab's position.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time the first page becomes selected, the stored install_app_project_id
                // preference is overwritten with an empty string.
                if (position == 0) {
                    util().preferenceManager().uPut("install_app_project_id", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClickListener();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0).start(getActivity());
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity()
                        .mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the root view returned by the base class and keeps
        // the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so no code below may touch them. The bus is unregistered
        // in the same call, so the handlers cannot run on the cleared fields after this method
        // returns.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        // After an install succeeds, selects the my apps page at index 0, skipping the call when
        // that page is already showing.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventJumpToAppLibraryFragment(EventJumpToAppLibraryFragment event) {
        // Selects the library page at index 1; the guard avoids a redundant page change.
        if (mViewPager.getCurrentItem() != 1) {
            mViewPager.setCurrentItem(1);
        }
    }
}
