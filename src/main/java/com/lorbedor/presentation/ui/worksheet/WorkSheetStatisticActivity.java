/*
 * Shows a screen of two tabs holding worksheet report lists, one public and one personal, for the
 * worksheet id passed in through the launch extras. Bundler.inject fills the @Arg fields,
 * ButterKnife binds the tab layout and pager in onCreate, and setView builds a pager adapter whose
 * pages and titles the tab layout then mirrors. Each list fragment is created on first request and
 * kept in a field, so the adapter hands back the same instance later. No presenter is attached,
 * and initData does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class WorkSheetStatisticActivity extends BaseActivityNoShadowV2 {

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Arg
    String mWorksheetId;
    @Arg
    String mAppId;
    @Arg
    @Required(false)
    String mProjectId;//可为空
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    private FragmentPagerAdapter mViewPagerAdapter;
    private IWorkSheetReportListView mWorkSheetReportPersonalFragment;
    private IWorkSheetReportListView mWorkSheetReportPublicFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_statistic;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_statistic);
        // Title order fixes page order: index 0 is the common tab and index 1 the personal one,
        // and getItem below must keep the same mapping.
        final String[] mTitles = new String[]{getString(R.string.commonality), getString(R.string.personal_apps)};
        mViewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Positions other than 0 and 1 fall through and return null; getCount is 2, so the
                // pager never requests them.
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (mWorkSheetReportPublicFragment == null) {
                            // The boolean chooses the list kind: false here for the public tab,
                            // true below for the personal tab; the third argument is passed as
                            // null in both.
                            mWorkSheetReportPublicFragment = Bundler.workSheetReportListFragment(mWorksheetId, false, null).create();
                        }
                        fragment = (Fragment) mWorkSheetReportPublicFragment;
                        break;
                    case 1:
                        if (mWorkSheetReportPersonalFragment == null) {
                            mWorkSheetReportPersonalFragment = Bundler.workSheetReportListFragment(mWorksheetId, true, null).create();
                        }
                        fragment = (Fragment) mWorkSheetReportPersonalFragment;
                        break;
                }
                return fragment;
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild either list.
        mViewPager.setOffscreenPageLimit(2);
        // This reads tab titles from getPageTitle, so it must run after the adapter is set.
        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
