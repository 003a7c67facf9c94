/*
 * Shows a paged list of tasks not linked to any project, for an optional company id, with local
 * search and a filter drawer on the right. The injected presenter owns the loaded tasks and the
 * paging state. This screen asks it to load with the current TaskFilter and companyId, and the
 * presenter calls back addData or scrollToTop. Search narrows the presenter's tasks into
 * mSearchTasks in memory without a new request. Closing the drawer takes the filter from the
 * filter fragment, resets paging and reloads.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapter.UnlinkedTasksAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.view.IUnlinkedTasksView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class UnLinkedTaskActivity extends BaseActivityV2 implements IUnlinkedTasksView, TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * Holds the loaded tasks whose names match the current search text; it is rebuilt on each
     * search and cleared when search closes.
     */
    private ArrayList<Task> mSearchTasks = new ArrayList<>();
    /**
     * Starts as a filter built with no options and is replaced by the filter fragment's choice
     * each time the drawer closes; every load request passes it.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mLayoutNoData;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.v_cover)
    View mVCover;
    private UnlinkedTasksAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    @Inject
    IUnlinkedTasksPresenter mPresenter;
    /**
     * Optional company id taken from the launch extras and kept in saved state; it is passed as it
     * is, possibly null, to every load.
     */
    @Arg
    @State
    @Required(false)
    String companyId;

    private ProjectFilterContainerFragment mFilterContainerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlinked_task;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through the task component; bindPresenter, setView and every load below
        // need it to be set.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg field companyId from the launch arguments.
        Bundler.inject(this);
        // Registering lets onFilterEvent receive drawer-close events; onDestroy undoes it so the
        // bus keeps no reference to a finished activity.
        MDEventBus.getBus().register(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        // Returns false because the layout supplies its own toolbar, which initToolbar assigns
        // itself.
        return false;
    }

    @Override
    protected void initToolbar() {
        // The toolbar comes from this layout's toolbar_base, so it must be assigned to mToolbar
        // before super.initToolbar sets it up.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.task_project_unlinked_task));
        // Pull-to-refresh resets the presenter's paging first, so the load starts again from the
        // first page instead of appending the next one.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.initPage();
                mPresenter.getUnlinkedTask(mTaskFilter, companyId);
            }
        });
        // First load, using the default filter.
        mPresenter.getUnlinkedTask(mTaskFilter, companyId);
        // Search filters the tasks already loaded: immediate and debounced text go through the
        // same method. Closing search puts the presenter's full list back into the adapter.
        addSearchCallback(new SearchCallback() {
            @Override
            public void onSearchTextSubmit(String text) {
                handleSearchResult(text);
            }

            @Override
            public void onSearchTextDebounceSubmit(String text) {
                handleSearchResult(text);
            }

            @Override
            public void onSearchClose() {
                mAdapter.setData(mPresenter.getTasks());
                mSearchTasks.clear();
            }
        });
    }

    @Override
    protected void initData() {
        //任务详情
        mAdapter = new UnlinkedTasksAdapter(this);
        // The position is looked up in the search results while a search is showing, otherwise in
        // the presenter's full task list, and that task's task_id opens the detail screen.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<Task> shown = mSearchTasks.isEmpty() ? mPresenter.getTasks() : mSearchTasks;
                Bundler.newTaskDetailCheckListActivity(shown.get(position).task_id)
                        .start(UnLinkedTaskActivity.this);
            }
        });

        mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //筛选
        initFilter();

        // Loads more on scroll. When the presenter reports more pages and the last item is fully
        // visible, the next page is requested. For example, with 20 items loaded, reaching
        // position 19 triggers a load. onScrolled can fire several times at the bottom, and each
        // such call issues a request.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mPresenter.getHasMore() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getUnlinkedTask(mTaskFilter, companyId);
                }
            }
        });
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void showTaskFilterLayout() {
        // Opens the filter drawer from the right edge; Gravity.RIGHT is used literally, which is
        // why the RTL lint warning is suppressed.
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    /**
     * 筛选
     */
    private void initFilter() {
        // The filter fragment is created with false and placed in fl_filter. The reference is kept
        // because the drawer listener and back handling read from it.
        mFilterContainerFragment = Bundler.projectFilterContainerFragment(false).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mFilterContainerFragment).commit();

        //drawer layout
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Closing the drawer is the only place the filter is applied. The fragment returns to
            // its first page, its TaskFilter replaces mTaskFilter, and the menu icon is redrawn.
            // Paging is then reset and the list reloads. This happens on every close, even when
            // nothing changed.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mFilterContainerFragment.gotoFirstPage();
                mTaskFilter = mFilterContainerFragment.getTaskFilter();
                invalidateOptionsMenu();
                mPresenter.initPage();
                mPresenter.getUnlinkedTask(mTaskFilter, companyId);
            }
        };
        // The toggle is used only for its close callback: it is registered as a listener and is
        // not given a toolbar.
        mDrawer.addDrawerListener(toggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens the drawer; every case still goes on to the base class handling.
        switch (item.getItemId()) {
            case R.id.home:
                finish();
                break;
            case R.id.menu_project_of_company_filter:
                showTaskFilterLayout();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unlink_task, menu);
        MenuItem menuFilter = menu.findItem(R.id.menu_project_of_company_filter);
        // The icon shows whether a non-default filter is active; the invalidateOptionsMenu calls
        // after a drawer close and after each load redraw it.
        menuFilter.setIcon(mTaskFilter.checkIsDefault() ?
                R.drawable.btn_filter_gray : R.drawable.btn_filter_finish_gray);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Does a case-sensitive substring match on task_name over all loaded tasks. Tasks without a
     * name never match, and an empty text matches every named task. Only the adapter data changes;
     * the presenter's list is left as it is.
     */
    private void handleSearchResult(String text) {
        mSearchTasks.clear();
        for (Task task : mPresenter.getTasks()) {
            if (task.task_name != null && task.task_name.contains(text)) {
                mSearchTasks.add(task);
            }
        }
        mAdapter.setData(mSearchTasks);
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }


    /**
     * The presenter calls this after a page arrives. It shows the full list, stops the refresh
     * spinner, shows the empty layout when there are no items, and redraws the menu icon.
     */
    @Override
    public void addData() {
        mAdapter.setData(mPresenter.getTasks());
        mSearchTasks.clear();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mAdapter.getItemCount() > 0) {
            mLayoutNoData.setVisibility(View.GONE);
        } else {
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
        invalidateOptionsMenu();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBackPressed() {
        // Back first lets the filter fragment go back a page. If it cannot, an open drawer is
        // closed, which applies the filter. Only when the drawer is closed does the activity
        // handle back in the normal way.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT) && mFilterContainerFragment.gotoPreviousPage()) {
            //do nothing
        } else if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("RtlHardcoded")
    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer eventCloseFilterDrawer) {
        // Posted from the filter UI; closing here also triggers the reload in onDrawerClosed.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        // Colors the status bar white in a way that works with the drawer layout.
        StatusBarUtils.setColorForDrawerLayout(this, mDrawer, util().res().getColor(R.color.white));
    }
}
