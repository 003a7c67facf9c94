/*
 * Displays a worksheet's reports as pages of a ViewPager, one WorkSheetReportDetailFragment per
 * report. Arguments arrive through @Arg fields filled by Bundler.inject. initData asks the
 * injected presenter for the report list, and renderData turns the result into fragments and
 * titles. Swiping is disabled, so pages change only when a fragment calls goToPrevious or goToNext
 * on this view.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class WorkSheetReportDetailViewPagerActivity extends BaseActivityV2 implements IWorkSheetReportDetailViewPagerView
{
    @Inject
    IWorkSheetReportDetailViewPagerPresenter mPresenter;

    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;

    @Arg
    String mWorkSheetId;

    @Arg
    boolean mIsPersonal;

    @Arg
    int mCurrentIndex;

    /**
     * Optional argument; it may be absent and is passed on to each fragment as-is.
     */
    @Arg
    @Required(false)
    String mProjectId;

    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    int mLoadedSize;

    /**
     * The same list instances are handed to HomePagerAdapter in setView. renderData appends to
     * them and then notifies the adapter instead of building a new adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private ArrayList<String> mTitles = new ArrayList<>();

    private HomePagerAdapter mAdapter;

    private ArrayList<WorkSheetReport> mList = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_worksheet_report_viewpager;
    }

    @Override
    protected void initInjector()
    {
        // Dagger supplies mPresenter, and Bundler.inject then copies the launch arguments into the
        // @Arg fields.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected void setView()
    {
        // Turns off swiping, leaving goToPrevious and goToNext as the only ways to change pages.
        mViewPager.setScrollEnabled(false);
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initData()
    {
        // mLoadedSize is passed to the presenter together with the worksheet id and the personal
        // flag.
        mPresenter.getReportList(mWorkSheetId, mIsPersonal, mLoadedSize);
    }

    @Override
    protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills mViewPager through the ButterKnife ViewBinder for this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData)
    {
        // A null or empty report list leaves the pager unchanged. mList is still replaced with
        // that result.
        mList = workSheetReportListData.mReports;
        if (mList != null && mList.size() > 0)
        {
            for (WorkSheetReport temp : mList)
            {
                // indexOf returns the first equal element, so the first/last flags come from list
                // position. With three reports, only the report at index 0 is marked first and
                // only the one at index 2 is marked last.
                WorkSheetReportDetailFragment fragment = Bundler.workSheetReportDetailFragment(temp, mWorkSheetId).mProjectId(mProjectId)
                        .mTemplateEntity(mWorksheetTemplateEntity)
                        .isFirstTable(mList.indexOf(temp) == 0)
                        .isLastTable(mList.indexOf(temp) == (mList.size() - 1))
                        .create();
                // Gives the fragment a reference back to this view so that it can call
                // goToPrevious and goToNext.
                fragment.setWorkSheetReportDetailViewPagerView(this);
                mFragments.add(fragment);
                mTitles.add(temp.name);
            }
            mAdapter.notifyDataSetChanged();
            // Keeps every page alive. With 4 reports, all 4 fragments stay created while any one
            // of them is shown.
            mViewPager.setOffscreenPageLimit(mFragments.size());

            // An out-of-range index is ignored. For example, with 3 fragments an index of 3 or -1
            // leaves the pager on page 0.
            if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size())
            {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }
    }


    @Override
    public void goToPrevious()
    {
        try
        {
            // On page 0 the target would be -1, so nothing moves.
            if (mViewPager.getCurrentItem() - 1 >= 0)
            {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNext()
    {
        try
        {
            // On the last page, for example page 2 of 3, the target 3 is not below the count of 3,
            // so nothing moves.
            if (mViewPager.getCurrentItem() + 1 < mAdapter.getCount())
            {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
