/*
 * Shows custom-page report components as a pager of report detail fragments, one per component,
 * with swiping turned off. setView reads the component list from WeakDataHolder under
 * CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY and turns each item into a WorkSheetReport and a fragment.
 * Each fragment is given this activity, so it can call goToPrevious and goToNext to move between
 * pages. The starting page is the mCurrentIndex argument filled by Bundler.inject in initInjector.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * description：自定义页面报表列表viewpager容器
 */
@RequireBundler
public class CustomPageReportListViewPagerActivity extends BaseActivityV2 implements IWorkSheetReportDetailViewPagerView{
    /**
     * The caller must store the component list in WeakDataHolder under this key before this
     * activity reaches setView.
     */
    public static final String CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY = "custom_page_report_detail_list_key";

    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;
    @Arg
    int mCurrentIndex;

    private HomePagerAdapter mAdapter;
    public ArrayList<CustomPageData.CustomPageComponent> mList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_viewpager;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // If the stored object is not an ArrayList, the cast throws and is caught, leaving
            // mList as its initial empty list. If getData returns null, mList becomes null and the
            // check below skips building pages.
            mList = (ArrayList<CustomPageData.CustomPageComponent>)
                    WeakDataHolder.getInstance().getData(CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewPager.setScrollEnabled(false);
        // The adapter is created over mFragments and mTitles while they are still empty; the loop
        // fills them and notifyDataSetChanged then refreshes the pager.
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        if (mList != null && mList.size() > 0) {
            WorkSheetReport workSheetReport;
            for (CustomPageData.CustomPageComponent item : mList) {
                // The report's id is the component's value; the detail fields are copied only when
                // the component carries a detail, so a component without one yields a report
                // holding just the id.
                workSheetReport = new WorkSheetReport();
                workSheetReport.id = item.value;
                if (item.mWorkSheetReportDetail != null) {
                    workSheetReport.name = item.mWorkSheetReportDetail.name;
                    workSheetReport.displaySetup = item.mWorkSheetReportDetail.displaySetup;
                    workSheetReport.reportType = item.mWorkSheetReportDetail.reportType;
                    workSheetReport.particleSizeType = item.mWorkSheetReportDetail.particleSizeType;
                    workSheetReport.rangeType = item.mWorkSheetReportDetail.rangeType;
                    workSheetReport.rangeValue = item.mWorkSheetReportDetail.rangeValue;
                    workSheetReport.mWorkSheetReportDetail = item.mWorkSheetReportDetail;
                }
                // 创建fragment
                WorkSheetReportDetailFragment workSheetReportDetailFragment = Bundler.workSheetReportDetailFragment(workSheetReport, "")
                        .mTemplateEntity(null)
                        .isFirstTable(mList.indexOf(item) == 0)
                        .isLastTable(mList.indexOf(item) == mList.size() - 1)
                        .create();
                // The first and last flags come from indexOf: with three components, index 0 is
                // first and index 2 is last, and a lone component is both.
                workSheetReportDetailFragment.setWorkSheetReportDetailViewPagerView(this);
                mFragments.add(workSheetReportDetailFragment);
                // A component without detail still adds an empty title, so titles stay at the same
                // indexes as their fragments.
                mTitles.add(item.mWorkSheetReportDetail != null ? item.mWorkSheetReportDetail.name : "");
            }

            mAdapter.notifyDataSetChanged();
            mViewPager.setOffscreenPageLimit(1);
            // With three fragments, mCurrentIndex 2 opens the last page, while 3 or -1 is ignored
            // and the pager keeps its initial page.
            if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size()) {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData) {

    }

    @Override
    public void goToPrevious() {
        try {
            // On page 0 the target -1 fails the check, so nothing moves; the catch only logs.
            if (mViewPager.getCurrentItem() -1 >= 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNext() {
        try {
            // Bounded by the adapter count: on page 2 of 3 the target 3 is not below 3, so the
            // last page stays put.
            if (mViewPager.getCurrentItem() + 1 < mAdapter.getCount()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
