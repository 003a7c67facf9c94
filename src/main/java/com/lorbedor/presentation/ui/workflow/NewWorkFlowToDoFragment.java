/*
 * The to-do page of the workflows: three tabs of NewWorkFlowToDoListFragment lists (waiting for
 * me, waiting for me to view, created by me). It loads how many items wait in each list and hands
 * the counts to the lists, and loads them again whenever an item is handled or read. The filters
 * and keywords come from the containing activity, which is told of every tab change.
 */
package com.lorbedor.presentation.ui.workflow;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class NewWorkFlowToDoFragment extends BaseFragmentV2 implements INewWorkFlowToDoView {

    @Inject
    INewWorkFlowToDoActivityPresenter mPresenter;

    /**
     * The counts known when the page opened; replaced by each count the presenter loads.
     */
    @Arg
    @Required(false)
    WorkFlowUnreadCount mWorkFlowUnreadCount;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * The index in this list is the tab position: 0 waiting for me, 1 to view, 2 created by me.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mFragmentTitles = new ArrayList<>();
    private NewWorkFlowToDoListFragment mWaitHandleFragment;
    private NewWorkFlowToDoListFragment mWaitLookFragment;
    private NewWorkFlowToDoListFragment mMyCreateFragment;
    private NewWorkFlowToDoPagerActivity mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_workflow_to_do;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        if (mWorkFlowUnreadCount == null) {
            mWorkFlowUnreadCount = new WorkFlowUnreadCount();
        }
        mTabLayout = (TabLayout) getRootView().findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) getRootView().findViewById(R.id.view_pager);

        // The to-do types are those of the filters the containing activity keeps for each tab.
        // Lists the child fragment manager restored are reused, so the fields point to the shown ones.
        mWaitHandleFragment = findRestoredListFragment(getChildFragmentManager(), -1);
        if (mWaitHandleFragment == null) {
            mWaitHandleFragment = Bundler.newWorkFlowToDoListFragment(-1, false)
                    .mWorkFlowUnreadCount(mWorkFlowUnreadCount).create();
        }
        mWaitLookFragment = findRestoredListFragment(getChildFragmentManager(), 5);
        if (mWaitLookFragment == null) {
            mWaitLookFragment = Bundler.newWorkFlowToDoListFragment(5, false)
                    .mWorkFlowUnreadCount(mWorkFlowUnreadCount).create();
        }
        mMyCreateFragment = findRestoredListFragment(getChildFragmentManager(), 0);
        if (mMyCreateFragment == null) {
            mMyCreateFragment = Bundler.newWorkFlowToDoListFragment(0, false)
                    .mWorkFlowUnreadCount(mWorkFlowUnreadCount).create();
        }

        mFragments.add(mWaitHandleFragment);
        mFragments.add(mWaitLookFragment);
        mFragments.add(mMyCreateFragment);

        mFragmentTitles.add(getString(R.string.filter_work_flow_todo_tab));
        mFragmentTitles.add(getString(R.string.filter_work_flow_wait_look_tab));
        mFragmentTitles.add(getString(R.string.filter_work_flow_my_create_tab));

        // Keeps every list alive across tab changes, so each keeps its data, filter and keywords.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mContainerView != null) {
                    mContainerView.onTodoPageChangeListener(position);
                }
            }
        });
    }

    /**
     * The list of this to-do type that the manager restored, or null. The pager's adapter shows
     * the restored lists in place of new ones.
     */
    static NewWorkFlowToDoListFragment findRestoredListFragment(FragmentManager manager, int toDoType) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof NewWorkFlowToDoListFragment && ((NewWorkFlowToDoListFragment) fragment).mToDoType == toDoType) {
                return (NewWorkFlowToDoListFragment) fragment;
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        mPresenter.getWorkFlowToDoCount();
    }

    @Override
    public void renderUnreadCount(WorkFlowUnreadCount workFlowUnreadCount) {
        mWorkFlowUnreadCount = workFlowUnreadCount;
        mWaitHandleFragment.setWorkFlowUnreadCount(workFlowUnreadCount);
        mWaitLookFragment.setWorkFlowUnreadCount(workFlowUnreadCount);
        mMyCreateFragment.setWorkFlowUnreadCount(workFlowUnreadCount);
    }

    @Subscribe
    public void onEventEntityReadClear(EventEntityReadClear event) {
        mPresenter.getWorkFlowToDoCount();
    }

    /**
     * An empty work id comes from a list that corrected its own count from the rows it holds, so
     * only a handled item loads the counts again.
     */
    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        if (!TextUtils.isEmpty(event.workId)) {
            mPresenter.getWorkFlowToDoCount();
        }
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        mPresenter.getWorkFlowToDoCount();
    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        mPresenter.getWorkFlowToDoCount();
    }

    public void setContainerView(NewWorkFlowToDoPagerActivity container) {
        mContainerView = container;
    }

    /**
     * Positions outside 0 to 2 are ignored.
     */
    public void setFragmentFilterByPosition(int position, WorkFlowFilter filter) {
        switch (position) {
            case 0:
                mWaitHandleFragment.setFilter(filter);
                break;
            case 1:
                mWaitLookFragment.setFilter(filter);
                break;
            case 2:
                mMyCreateFragment.setFilter(filter);
                break;
        }
    }

    /**
     * Same position routing as setFragmentFilterByPosition.
     */
    public void setKeyWords(int position, String keyWords) {
        switch (position) {
            case 0:
                mWaitHandleFragment.setKeyWords(keyWords);
                break;
            case 1:
                mWaitLookFragment.setKeyWords(keyWords);
                break;
            case 2:
                mMyCreateFragment.setKeyWords(keyWords);
                break;
        }
    }
}
