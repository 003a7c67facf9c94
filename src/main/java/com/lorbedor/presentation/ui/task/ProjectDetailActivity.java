/*
 * Hosts a project's detail screen: a toolbar that shows the folder and project names, a hidden tab
 * strip over a pager, and a right-side drawer that holds a filter container fragment. initInjector
 * fills the launch fields and registers with the event bus, and onDestroy unregisters. Closing the
 * drawer while a filter is set posts that filter on the bus so that task lists reload. Bus events
 * can also close the drawer, finish the screen, or stop the pager's parents from taking touches.
 * The last ProjectDetail passed to setFolderInfo is kept in the saved state and applied to the
 * toolbar again when the activity is recreated.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.RefreshProjectTaskListByFilter;
import com.lorbedor.presentation.ui.task.interfaces.OnFolderInfoCallback;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectDetailActivity extends BaseActivityV2 implements OnFolderInfoCallback, TaskFilterFragment.TaskFilterLayoutContainer {

    @BindView(R.id.stl)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;

    /**
     * Optional launch extra. It is kept across recreation together with projectId and companyId.
     */
    @Required(false)
    @Arg
    @State
    String name;
    @Arg
    @State
    String projectId;
    @Required(false)
    @Arg
    @State
    String companyId;
    @Required(false)
    @Arg
    int currentPage;

    /**
     * Null until setView runs, which is why onBackPressed checks it.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * The last non-null detail given to setFolderInfo. onSaveInstanceState writes it under
     * "projectDetail".
     */
    private ProjectDetail mProjectDetail;

    @Override
    protected boolean hasToolbar() {
        // The layout has its own toolbar, and initToolbar passes that one to the base class.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg and @State fields. Registering here pairs with the unregister in
        // onDestroy, so the @Subscribe methods get events for the whole life of the activity.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initToolbar() {
        // Points the base class at this layout's toolbar before base setup runs, so setFolderInfo
        // titles this toolbar.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. setFolderInfo ignores a null value, so nothing changes if no
        // detail was saved.
        if (savedInstanceState != null) {
            mProjectDetail = savedInstanceState.getParcelable("projectDetail");
            setFolderInfo(mProjectDetail);
        }
    }

    @Override
    protected void setView() {
        // Creates the filter fragment for this project and puts it in the drawer's fl_filter
        // container. The same instance is kept as the view interface used by back handling and by
        // the drawer-close handling.
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler.projectFilterContainerFragment(true)
                .mProjectId(projectId)
                .create();
        mProjectFilterContainerView = projectFilterContainerFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, projectFilterContainerFragment).commit();

        // No toolbar is passed, so here the toggle only serves as a listener for the drawer
        // closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,                    // host Activity
                mDrawerLayout,                    // DrawerLayout object
                null,             // no toolbar
                R.string.navigation_drawer_open,  // "open drawer" description for accessibility
                R.string.navigation_drawer_close  // "close drawer" description for accessibility
        ) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                //筛选时重置页码
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    MDEventBus.getBus().post(new RefreshProjectTaskListByFilter(mProjectFilterContainerView.getTaskFilter()));
                }
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        finish();
    }

    @Subscribe
    @SuppressLint("RtlHardcoded")
    public void onFilterEvent(EventCloseFilterDrawer event) {
        // Uses the right edge, not END, which is why the lint warning is suppressed.
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBackPressed() {
        // Back first lets the filter container go back one page. Only if it can't, or isn't set
        // yet, does back close an open drawer. Only when the drawer is already closed does the
        // activity itself go back.
        if (mProjectFilterContainerView == null || !mProjectFilterContainerView.gotoPreviousPage()) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
            else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void initData() {
        mSlidingTabLayout.setWhiteTabStyle();
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();

        // The tab strip stays hidden, and the adapter starts with empty fragment and title lists.
        mSlidingTabLayout.setVisibility(View.GONE);

        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(0);
        mSlidingTabLayout.setViewPager(mViewPager);
        // currentPage is 0 when the launch extras don't supply it.
        mViewPager.setCurrentItem(currentPage);
    }

    @Subscribe
    public void onFinishEvent(EventFinishProjectDetail event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setFolderInfo(ProjectDetail projectDetail) {
        if (projectDetail != null) {
            mProjectDetail = projectDetail;
            // Folder name becomes the title and project name the subtitle.
            mToolbar.setTitle(projectDetail.folder_name);
            mToolbar.setSubtitle(projectDetail.project_name);
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar white in a way that suits the drawer layout.
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This can store null. On restore, the null check in setFolderInfo covers that case.
        outState.putParcelable("projectDetail", mProjectDetail);
    }

    @Subscribe
    public void onInterceptEvent(EventInterceptDragEvent event) {
        // While canNotDrag is true, asks the pager's parents not to intercept touch events, so a
        // gesture inside a page can finish.
        mViewPager.requestDisallowInterceptTouchEvent(event.canNotDrag);
    }
}
