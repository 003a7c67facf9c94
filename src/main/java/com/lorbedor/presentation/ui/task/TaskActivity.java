package com.lorbedor.presentation.ui.task;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的任务: the task home screen. It hosts TaskListFragment and, in a right-hand drawer, the task
 * filter; closing the drawer hands the filter to the list, and the list's drop menu hands its
 * filter back to the drawer. The title carries the unread task
 * count. The menu creates a task, opens the starred tasks, or opens the subordinates' tasks of the
 * default project (or the empty subordinate page when there is none).
 */
@RequireBundler
public class TaskActivity extends BaseActivityV2 implements ITaskView, TaskFilterFragment.TaskFilterLayoutContainer, TaskFilterFragment.OnConfirmButtonClickListener {

    /**
     * 任务：1
     */
    private static final int TYPE_TASK = 1;

    @Inject
    ITaskPresenter mPresenter;

    @BindView(R.id.my_toolbar)
    Toolbar mToolbarBase;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;

    /**
     * True (the default) starts the list with the sort the user chose last time, saved under
     * "task_sort"; false starts it with the default filter.
     */
    @Arg
    @Required(false)
    boolean mLoadRemember = true;

    private TaskListFragment mTaskListFragment;
    private TaskFilterContainerFragment mTaskFilterContainerFragment;

    /**
     * The default project of the subordinate view, set once the presenter has loaded it.
     */
    private String mProjectId;
    /**
     * The subordinate entry is offered only to members of at least one company.
     */
    private boolean mHasCompany;
    private int mUnreadTaskCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * Bundler has no inject overload for this screen, so the launch extras are read through
     * TaskActivityBundler directly.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        TaskActivityBundler.Parser parser = TaskActivityBundler.parse(getIntent());
        if (!parser.isNull()) {
            parser.into(this);
        }
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
    }

    @Override
    protected void setView() {
        renderTitle();
        TaskFilter taskFilter = new TaskFilter.Builder().build();
        if (mLoadRemember && util().preferenceManager().uContains("task_sort")) {
            taskFilter.sort = util().preferenceManager().uGet("task_sort", taskFilter.sort);
        }
        mTaskListFragment = Bundler.taskListFragment().mTaskFilter(taskFilter).create();
        mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(TYPE_TASK, false).mTaskFilter(taskFilter).create();
        mTaskFilterContainerFragment.setOnConfirmButtonClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_task_list, mTaskListFragment)
                .replace(R.id.fl_filter, mTaskFilterContainerFragment)
                .commit();
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDl, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Closing the drawer by any means applies the filter to the list, and the drawer opens
            // on its first page next time.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mTaskFilterContainerFragment.gotoFirstPage();
                TaskFilter filter = mTaskFilterContainerFragment.getTaskFilter();
                if (filter != null) {
                    mTaskListFragment.onTaskFilterChanged(filter);
                }
            }
        };
        mDl.addDrawerListener(actionBarDrawerToggle);
        // From Lollipop on, the drawer content would sit under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFlFilter.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCompanyList();
        mPresenter.updateUnreadCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task, menu);
        menu.findItem(R.id.menu_task_subordinate).setVisible(mHasCompany);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_task_create:
                Bundler.taskCreateActivity(0, TaskActivity.class, null).start(this);
                return true;
            case R.id.menu_task_star:
                Bundler.starTaskListActivity().start(this);
                return true;
            case R.id.menu_task_subordinate:
                // Answered through setProjectId and isSubordniteEmpty, or intoEmptyActivity.
                mPresenter.getDefaultProjectSetting();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void renderTitle() {
        if (mUnreadTaskCount > 0) {
            setTitle(getString(R.string.my_task) + "(" + mUnreadTaskCount + ")");
        } else {
            setTitle(R.string.my_task);
        }
    }

    @Override
    public void loadCompanies(List<Company> companies) {
        mHasCompany = companies != null && !companies.isEmpty();
        invalidateOptionsMenu();
    }

    @Override
    public void intoEmptyActivity() {
        Bundler.emptySubordinateTaskActivity().start(this);
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public void isSubordniteEmpty(List<SubordniteTaskSetting> subordniteTaskSettings) {
        if (subordniteTaskSettings == null || subordniteTaskSettings.isEmpty()) {
            intoEmptyActivity();
        } else {
            Bundler.subordinateTaskActivity(mProjectId, new ArrayList<>(subordniteTaskSettings)).start(this);
        }
    }

    /**
     * The list's drop menu changed the filter, so the filter drawer takes it over and opens on it.
     */
    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        if (mTaskFilterContainerFragment != null) {
            mTaskFilterContainerFragment.setTaskFilter(taskFilter);
        }
    }

    /**
     * A task created from this screen may be a new unread one, so the counts are fetched again.
     */
    @Subscribe
    public void onTaskCreated(EventTaskCreated event) {
        if (event.check(TaskActivity.class, null)) {
            mPresenter.updateUnreadCount();
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        if (event.mUnReadCount != null) {
            mUnreadTaskCount = event.mUnReadCount.task;
            renderTitle();
        }
    }

    /**
     * Opening a task with unread messages reads them, so its count comes off the title at once;
     * the service is then asked for the exact counts.
     */
    @Subscribe
    public void onEventTaskUnreadClick(EventTaskUnreadClick event) {
        mUnreadTaskCount = Math.max(0, mUnreadTaskCount - event.mDownCount);
        renderTitle();
        mPresenter.updateUnreadCount();
    }

    @Override
    public void showTaskFilterLayout() {
        mDl.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onConfirmClick() {
        // Closing triggers onDrawerClosed, which applies the filter.
        mDl.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Back first steps the open drawer to its previous page, then closes the drawer, and only then
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mDl.isDrawerOpen(Gravity.RIGHT)) {
            if (!mTaskFilterContainerFragment.gotoPreviousPage()) {
                mDl.closeDrawer(Gravity.RIGHT);
            }
        } else {
            super.onBackPressed();
        }
    }
}
