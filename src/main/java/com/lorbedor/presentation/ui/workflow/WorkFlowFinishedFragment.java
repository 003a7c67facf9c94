/*
 * Hosts three tabs of NewWorkFlowToDoListFragment lists, each with its own WorkFlowFilter, plus a
 * right-hand drawer whose filter container fragment is swapped to match the selected page.
 * mCurrentSelectedPageIndex and mCurrentContainerView are updated on each page change and decide
 * which filter field and which list the drawer acts on. Closing the drawer, either directly or
 * through an EventConfirmWorkFlowFilter on MDEventBus, reads the container's filter, stores it for
 * that page and refreshes that list. The options menu is then rebuilt, so the filter icon shows
 * whether that page's filter is the default. The containing activity can also push filters and
 * keywords to a list by page position.
 */
package com.lorbedor.presentation.ui.workflow;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkFlowFinishedFragment extends BaseFragmentV2 {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fl_filter2)
    FrameLayout mFlFilter2;
    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawer;
    private HomePagerAdapter mPagerAdapter;
    /**
     * The index in this list is the tab position, and it matches the 0 to 2 cases in every switch
     * below.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    //Fragment标题
    List<String> mFragmentTitles = new ArrayList<>();
    //已处理
    private NewWorkFlowToDoListFragment mAlreadyHandleFragment;
    //已阅
    private NewWorkFlowToDoListFragment mAlreadyLookFragment;

    /**
     * One filter per page; onDrawerClosed replaces it, and isDefaultFilter reads it to pick the
     * menu icon.
     */
    private WorkFlowFilter mHandledWorkFliter = new WorkFlowFilter();

    private WorkFlowFilter mLookedWorkFliter = new WorkFlowFilter();
    private WorkFlowCompleteFilterContainerFragment mHandledFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mLookedFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mMyCreateCompleteFilterFragment;
    private WorkFlowFilter mMyCreateCompletedWorkFliter = new WorkFlowFilter();
    private NewWorkFlowToDoListFragment mAlreadyMyCreateFragment;

    /**
     * The page last reported by onPageSelected; starts at 0.
     */
    private int mCurrentSelectedPageIndex;
    private NewWorkFlowToDoPagerActivity mContainerView;
    /**
     * The filter container now shown in fl_filter2; it stays null until onPageSelected first sets
     * it.
     */
    private IWorkFlowCompleteFilterContainerView mCurrentContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_finished;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration is needed for onEventConfirmWorkFlowFilter and is paired with the
        // unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        //初始化
        // Lists the child fragment manager restored are reused, so the fields point to the shown ones.
        mAlreadyHandleFragment = NewWorkFlowToDoFragment.findRestoredListFragment(getChildFragmentManager(), -1);
        if (mAlreadyHandleFragment == null) mAlreadyHandleFragment = Bundler.newWorkFlowToDoListFragment(-1,true).create();
        mAlreadyLookFragment = NewWorkFlowToDoFragment.findRestoredListFragment(getChildFragmentManager(), 5);
        if (mAlreadyLookFragment == null) mAlreadyLookFragment = Bundler.newWorkFlowToDoListFragment(5,true).create();
        mAlreadyMyCreateFragment = NewWorkFlowToDoFragment.findRestoredListFragment(getChildFragmentManager(), 0);
        if (mAlreadyMyCreateFragment == null) mAlreadyMyCreateFragment = Bundler.newWorkFlowToDoListFragment(0,true).create();


        // The order of these adds sets tab positions 0, 1 and 2 and must match the title order
        // below and the switch cases.
        mFragments.add(mAlreadyHandleFragment);
        mFragments.add(mAlreadyLookFragment);
        mFragments.add(mAlreadyMyCreateFragment);

        mFragmentTitles.add(getString(R.string.work_flow_todo_finish));
        mFragmentTitles.add(getString(R.string.work_flow_looked));
        mFragmentTitles.add(getString(R.string.work_flow_my_create_finished));


        // A limit of 3 keeps the other pages' fragments alive when tabs change, so each list keeps
        // its loaded data and filter.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles);
        mViewPager.setAdapter(mPagerAdapter);
        // Builds one tab for each adapter page, titled from mFragmentTitles.
        mTabLayout.setupWithViewPager(mViewPager);

        //侧滑view设置
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                // Nothing is applied until a page change has set a container.
                if(mCurrentContainerView != null) {
                    // The container goes back to its first page before its filter is read.
                    mCurrentContainerView.gotoFirstPage();
                    // The container's filter replaces the stored one for the current page; for
                    // example, closing on page 1 updates mLookedWorkFliter and reloads only
                    // mAlreadyLookFragment.
                    WorkFlowFilter filter = mCurrentContainerView.getFilter();
                    switch (mCurrentSelectedPageIndex) {
                        case 0:
                            mHandledWorkFliter = filter;
                            mAlreadyHandleFragment.refreshDataByFilter(mHandledWorkFliter);
                            break;
                        case 1:
                            mLookedWorkFliter = filter;
                            mAlreadyLookFragment.refreshDataByFilter(mLookedWorkFliter);
                            break;
                        case 2:
                            mMyCreateCompletedWorkFliter = filter;
                            mAlreadyMyCreateFragment.refreshDataByFilter(mMyCreateCompletedWorkFliter);
                            break;

                    }
                }
                // Rebuilds the menu so onCreateOptionsMenu works out the icon again from the
                // stored filter; this runs even when no container was set.
                getActivity().invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawer.addDrawerListener(drawerToggle);
        initClickListener();
    }

    private void initClickListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the same position as the tapped tab.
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

                if(position == 0)
                {   //第一页 清空本地标记位
                    // Whenever page 0 is selected, the stored install_app_project_id preference is
                    // reset to an empty string.
                    util().preferenceManager().uPut("install_app_project_id", "");

                }

                // The containing activity hears of every page change; the null check is needed
                // because only setContainerView sets it.
                if(mContainerView != null)
                    mContainerView.onFinishedPageChanged(position);

                // Stored before the switch so that later drawer closes, icon checks and filter
                // lookups use the new page.
                mCurrentSelectedPageIndex = position;
                switch (position) {
                    case 0 :
                        //已办
                        try {
                            // Builds the page's filter container from its stored filter and swaps it
                            // into fl_filter2; if the transaction throws, the assignment after it is
                            // skipped and mCurrentContainerView keeps the previous page's container.
                            mHandledFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(0, mHandledWorkFliter).create();
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mHandledFilterFragment).commit();
                            mCurrentContainerView = mHandledFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1 :
                        try {
                            mLookedFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(1, mLookedWorkFliter).create();
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mLookedFilterFragment).commit();
                            mCurrentContainerView = mLookedFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2 :
                        try {
                            mMyCreateCompleteFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(2, mMyCreateCompletedWorkFliter).create();
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mMyCreateCompleteFilterFragment).commit();
                            mCurrentContainerView = mMyCreateCompleteFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // Rebuilds the menu so the icon follows the new page's filter.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void closeDrawer() {
        // Closes the drawer only when it is open.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        }
    }

    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        MenuItem item = menu.findItem(R.id.menu_filter);
        // Gray icon when the current page's filter is the default, blue otherwise.
        item.setIcon(isDefaultFilter() ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Passes the page index to WorkFlowFilter.isDefault; an index outside 0 to 2 leaves the result
     * true.
     */
    private boolean isDefaultFilter() {
        boolean isDefault = true;
        switch (mCurrentSelectedPageIndex) {
            case 0 :
                isDefault = mHandledWorkFliter.isDefault(0);
                break;
            case 1 :
                isDefault = mLookedWorkFliter.isDefault(1);
                break;
            case 2 :
                isDefault = mMyCreateCompletedWorkFliter.isDefault(2);
                break;
        }

        return isDefault;
    }

    /**
     * Routes by page in the same way as isDefaultFilter; an index outside 0 to 2 gives the handled
     * filter.
     */
    private WorkFlowFilter getFilterByIndex() {
        WorkFlowFilter filter = mHandledWorkFliter;
        switch (mCurrentSelectedPageIndex) {
            case 0 :
                filter = mHandledWorkFliter;
                break;
            case 1 :
                filter = mLookedWorkFliter;
                break;
            case 2 :
                filter = mMyCreateCompletedWorkFliter;
                break;
        }
        return filter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                showTaskFilterLayout();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventConfirmWorkFlowFilter(EventConfirmWorkFlowFilter event) {
        // Once the drawer settles closed, onDrawerClosed runs and applies the container's filter,
        // so a confirm event both closes the drawer and applies the filter.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    public void setContainerView(NewWorkFlowToDoPagerActivity container) {
        mContainerView = container;
    }

    /**
     * Positions outside 0 to 2 are ignored; only the list's filter is set, while this fragment's
     * own filter fields and the menu icon stay as they are.
     */
    public void setFragmentFilterByPosition(int position, WorkFlowFilter filter) {
        switch (position) {
            case 0:
                mAlreadyHandleFragment.setFilter(filter);
                break;
            case 1:
                mAlreadyLookFragment.setFilter(filter);
                break;
            case 2:
                mAlreadyMyCreateFragment.setFilter(filter);
                break;
        }
    }

    /**
     * Same position routing as setFragmentFilterByPosition; positions outside 0 to 2 are ignored.
     */
    public void setKeyWords(int position, String keyWords) {
        switch (position) {
            case 0:
                mAlreadyHandleFragment.setKeyWords(keyWords);
                break;
            case 1:
                mAlreadyLookFragment.setKeyWords(keyWords);
                break;
            case 2:
                mAlreadyMyCreateFragment.setKeyWords(keyWords);
                break;
        }
    }
}
