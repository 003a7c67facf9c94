/*
 * Shows the calendar scheduling screen for one app worksheet as three tabbed pages in a ViewPager.
 * Each page is a WorkSheetCalendarSchedulingFragment built from the same app id, worksheet and
 * view, differing only in the last builder argument, 0, 1 or 2. Bundler.inject in initInjector
 * fills the @Arg fields from the launch extras, and ButterKnife.bind in onCreate fills the
 * @BindView fields. setView uses both sets of fields. A template entity is read from the shared
 * WeakDataHolder and written back under a key built from the app id and the view id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class WorkSheetCalendarSchedulingActivity extends BaseActivityV2 {

    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * Starts at 1 and keeps that value when the launch extras carry no m_get_type entry, because
     * the parser only overwrites fields whose key is present.
     */
    @Arg
    @Required(false)
    int mGetType = 1;

    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private WorkSheetCalendarSchedulingFragment mAllSchedulingFragment;
    private WorkSheetCalendarSchedulingFragment mScheduledFragment;
    private WorkSheetCalendarSchedulingFragment mNoScheduledFragment;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    private HomePagerAdapter mAdapter;

    /**
     * Set in setView from WeakDataHolder, and left null if the lookup throws, including a failed
     * cast.
     */
    public WorksheetTemplateEntity mTemplateEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_calendar_scheduling;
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
        setTitle(R.string.calendar_scheduling);
        // From API 21 on, the tab layout casts its own 3dp elevation shadow, so the separate
        // shadow view is hidden. Older versions keep it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mShadowView.setVisibility(View.GONE);
            ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(this, 3));
        }

        // The key is TEMPLATE_ID + app id + view id, or TEMPLATE_ID + app id alone when
        // mWorkSheetView is null. Any exception is only printed.
        try {
            //获取传递的对象
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + (mWorkSheetView != null ? mWorkSheetView.viewId : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitles.add(getString(R.string.calendar_scheduling_all));
        mTitles.add(getString(R.string.calendar_scheduled));
        mTitles.add(getString(R.string.calendar_not_scheduled));
        // Writes the value back under the identical key, storing null if the read above failed.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + (mWorkSheetView != null ? mWorkSheetView.viewId : ""),mTemplateEntity);

        // The pages are added in the same order as the titles (all, scheduled, not scheduled), so
        // each tab label matches its page.
        mAllSchedulingFragment = Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet,mWorkSheetView, 0).create();
        mScheduledFragment = Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet,mWorkSheetView, 1).create();
        mNoScheduledFragment = Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet,mWorkSheetView, 2).create();

        mFragments.add(mAllSchedulingFragment);
        mFragments.add(mScheduledFragment);
        mFragments.add(mNoScheduledFragment);

        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on index 2, the third tab, titled calendar_not_scheduled.
        mViewPager.setCurrentItem(2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields only after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
