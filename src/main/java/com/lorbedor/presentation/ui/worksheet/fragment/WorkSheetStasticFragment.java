/*
 * Shows two report lists for one worksheet id in a ViewPager with a matching TabLayout. The
 * adapter builds each page through Bundler the first time it is asked for it, using the same
 * mWorksheetId for both: false for the first tab and true for the second. It keeps each page in a
 * field, so later requests return the same object. No presenter is bound; the fragment only wires
 * views and arguments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Statistics page of the record history screen: the public and the personal report lists of the
 * worksheet, one tab each, as WorkSheetStatisticActivity shows them.
 */
@RequireBundler
public class WorkSheetStasticFragment extends BaseFragmentV2 {

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Injected from the arguments by Bundler.inject in initInjector; getItem reads it when it
     * first builds a page.
     */
    @Arg
    String mWorksheetId;

    private IWorkSheetReportListView mWorkSheetReportPublicFragment;
    private IWorkSheetReportListView mWorkSheetReportPersonalFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stastic;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null, as this fragment does no loading of its own.
        return null;
    }

    @Override
    protected void setView() {
        // Public first, personal second, as getItem maps the positions.
        final String[] titles = new String[]{getString(R.string.commonality), getString(R.string.personal_apps)};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the personal page, which holds because getCount
                // is 2.
                if (position == 0) {
                    if (mWorkSheetReportPublicFragment == null) {
                        mWorkSheetReportPublicFragment = Bundler.workSheetReportListFragment(mWorksheetId, false, null).create();
                    }
                    return (Fragment) mWorkSheetReportPublicFragment;
                }
                if (mWorkSheetReportPersonalFragment == null) {
                    mWorkSheetReportPersonalFragment = Bundler.workSheetReportListFragment(mWorksheetId, true, null).create();
                }
                return (Fragment) mWorkSheetReportPersonalFragment;
            }
        });
        // A limit of 2 covers every page of a two-page pager, so neither page is destroyed while
        // off screen.
        mViewPager.setOffscreenPageLimit(2);
        // Tabs take their labels from getPageTitle.
        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        mViewPager.setCurrentItem(0);
    }
}
