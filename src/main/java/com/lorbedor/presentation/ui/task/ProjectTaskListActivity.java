/*
 * Shows one project's tasks grouped by stage boards in a RecyclerView, with a right-hand filter
 * drawer, a loading dialog, empty and no-permission states, and links to related project screens.
 * initInjector fills the Bundler arguments before bindPresenter hands projectId and companyId to
 * the presenter. setView wires the clicks and the drawer, and initData restores the saved filter,
 * builds the adapter over the shared data list and requests tasks, which return through loadData.
 * Event-bus subscribers, registered in initInjector and unregistered in onDestroy, patch data in
 * place and redraw through refreshView. Closing the drawer saves the filter as JSON and passes it
 * to the presenter.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskListViewAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts as the project task list view for the presenter and as the container that the filter
 * fragment asks to open the filter layout.
 */
@RequireBundler
public class ProjectTaskListActivity extends BaseActivityV2 implements IProjectTaskListView
        , TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * Deepest task nesting level passed to the adapter; an expand click on a task at or beyond
     * this level shows a toast instead of expanding.
     */
    private static final int MAX_EXPAND_LEVEL = 10;

    @Arg
    @Required
    @State
    String projectId;

    /**
     * Optional and may be null; passed on to the presenter, the stage view and search.
     */
    @Arg
    @State
    @Required(false)
    String companyId;

    /**
     * Optional; used as the screen title and passed to the statistics screen.
     */
    @Arg
    @State
    @Required(false)
    String mFolderName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_stage_view)
    LinearLayout mLlStageView;

    @BindView(R.id.ll_project_member_view)
    LinearLayout mLlProjectMemberView;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Pull-to-refresh wrapper; loadData stops its spinner when results arrive.
     */
    @BindView(R.id.srl)
    RefreshLayout mSrl;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    @BindView(R.id.v_divider)
    View mVDivider;

    /**
     * Holds the filter fragment inside the drawer; padded for the status bar on older APIs.
     */
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;

    /**
     * The drawer opens from the right; every open and close call here uses Gravity.RIGHT.
     */
    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawer;

    @BindView(R.id.fan_add_task)
    FloatingActionButton mFanAddTask;

    @BindView(R.id.ll_project_statistic)
    LinearLayout mLlProjectStatistic;

    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    @BindView(R.id.shadow_view)
    View mShadowView;

    @BindView(R.id.rl_list_container)
    RelativeLayout mRlListContainer;

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;

    @BindView(R.id.btn_permission_apply)
    Button mBtnPermissionApply;

    @BindView(R.id.rl_no_permission)
    RelativeLayout mRlNoPermission;

    /**
     * Filter icon in the toolbar; hidden when there is no permission and tinted by
     * toogleFilterIcon.
     */
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    /**
     * Badge showing how many filter conditions are active; hidden at zero.
     */
    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;

    /**
     * Root layout; on API 20 and lower it gets top padding equal to the status bar height.
     */
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRoot;

    /**
     * Filled by Dagger in initInjector; it must be set before bindPresenter runs.
     */
    @Inject
    IProjectTaskListPresenter mPresenter;

    /**
     * The filter fragment seen through its interface. It is set in setView and read when the
     * drawer closes and on back press.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private Dialog mLoadingDialog;
    /**
     * Stage boards shared by reference with the adapter. loadData clears and refills it, and the
     * event handlers change it in place before refreshView.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();

    /**
     * Last project detail from loadData; null until the first load, so the gantt and add-task
     * clicks do nothing before then.
     */
    private ProjectDetail mProjectDetail;

    private TaskListViewAdapter mAdapter;
    /**
     * Set only in onCreateOptionsMenu, so it can still be null when showNoPermission runs; hence
     * the null checks.
     */
    private MenuItem mDetailItem;
    /**
     * Cleared by showNoPermission so that a later onCreateOptionsMenu can hide the filter icon and
     * detail item again.
     */
    private boolean mHasPermission = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_list;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launching intent; this must happen before bindPresenter
        // reads projectId and companyId.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Enables the @Subscribe handlers below; paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        mPresenter.init(projectId, companyId);
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        // Returning false keeps the base class from supplying its own toolbar; initToolbar uses
        // the one in this layout instead.
        return false;
    }

    @Override
    protected void initToolbar() {
        // Assigned before super.initToolbar so that the base setup works on this layout's toolbar.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        // On API 20 and below, the root and filter panel are pushed down by the system
        // status_bar_height dimension. Any lookup failure is only logged, and the views keep no
        // padding.
        if (Build.VERSION.SDK_INT <= 20) {
            try {
                int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
                mRlRoot.setPadding(0, statusBarHeight, 0, 0);
                mFlFilter.setPadding(0, statusBarHeight, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        setTitle(mFolderName);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole project; the spinner stops in loadData.
                mPresenter.getTasks();
            }
        });
        RxViewUtil.clicks(mLlProjectMemberView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Ignored until the project detail has loaded.
                if (mProjectDetail != null) {
                    Bundler.taskGanttChartActivity(mProjectDetail.folder_id).start(ProjectTaskListActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mLlStageView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.projectTaskStageViewActivity(projectId, companyId).start(ProjectTaskListActivity.this);
            }
        });

        // projectOrStage(true) configures the filter fragment for this project rather than for a
        // stage.
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler.projectFilterContainerFragment(true)
                .mProjectId(projectId)
                .mCompanyId(companyId)
                .projectOrStage(true)
                .create();

        RxViewUtil.clicks(mLlProjectStatistic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                RNIntentUtil.jumpToStatisticsRN(ProjectTaskListActivity.this, util(), projectId, mFolderName, false);
            }
        });

        mProjectFilterContainerView = projectFilterContainerFragment;
        // replace keeps a single filter fragment in fl_filter.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, projectFilterContainerFragment).commit();

        // The toggle is used only for its open and close callbacks; no toolbar is given, so it
        // draws no hamburger icon.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawer,
                null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                {
                    // The filter takes effect only on close. The fragment returns to its first
                    // page, the filter is saved as JSON under "project_task_filter" for initData
                    // to restore, it is sent to the presenter, and then the icon and badge are
                    // updated from the presenter's filter.
                    if (mProjectFilterContainerView.getTaskFilter() != null) {
                        mProjectFilterContainerView.gotoFirstPage();
                        util().preferenceManager().put("project_task_filter", new Gson().toJson(mProjectFilterContainerView.getTaskFilter()));
                        mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                        toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultForProject());
                        toogleFilterCount(mPresenter.getTaskFilter().getProjectTaskListFilterCount());

                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                {
                    if (mProjectFilterContainerView != null) {
                        // Counts are refreshed each time the drawer opens, so they match the
                        // current data.
                        mProjectFilterContainerView.refreshCount();
                    }
                }
            }
        };
        mDrawer.addDrawerListener(actionBarDrawerToggle);

        RxViewUtil.clicks(mFanAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectDetail != null) {
                    // Only the header fields are copied. stages is assigned by reference, so the
                    // loop below clears tasks on the same board objects that data holds; they are
                    // restored right after the create screen is started.
                    ProjectDetail projectDetail = new ProjectDetail();
                    projectDetail.folder_id = mProjectDetail.folder_id;
                    projectDetail.folder_name = mProjectDetail.folder_name;
                    projectDetail.project_id = mProjectDetail.project_id;
                    projectDetail.project_name = mProjectDetail.project_name;
                    projectDetail.stages = mProjectDetail.stages;
                    List<List<Task>> savedTasks = new ArrayList<>();
                    for (ProjectBoard projectBoard : projectDetail.stages) {
                        savedTasks.add(new ArrayList<>(projectBoard.tasks));
                        projectBoard.tasks.clear();
                    }

                    // The arguments 2, this class and projectId go to the create screen;
                    // onOutSideCreateTaskSuccess checks against this class and projectId. An empty
                    // project_id is sent as "project_mine".
                    Bundler.taskCreateActivity(2, ProjectTaskListActivity.class, projectId)
                            .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                            .mFolder(projectDetail)
                            .start(ProjectTaskListActivity.this);
                    for (int i = 0; i < savedTasks.size(); i++) {
                        projectDetail.stages.get(i).tasks.addAll(savedTasks.get(i));
                    }

                }
            }
        });

        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sends a request to join the folder from the no-permission panel.
                mPresenter.applyToFolderMember();
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTaskFilterLayout();
            }
        });
    }

    private void toogleFilterCount(int projectTaskListFilterCount) {
        // Zero hides the badge; for example, 3 active conditions show "3".
        if (projectTaskListFilterCount == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(projectTaskListFilterCount));
        }
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated eventTaskCreated) {
        // Reloads only for creations that match this screen class and projectId.
        if (eventTaskCreated.check(ProjectTaskListActivity.class, projectId)) {
            mPresenter.getTasks();
        }
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted eventDeleteTask) {
        // The labeled break leaves both loops right after the first match. It is required because
        // removing from tasks during for-each iteration would throw
        // ConcurrentModificationException on the next step. taskCount is lowered but never below
        // zero.
        label:
        for (ProjectBoard projectBoard : data) {
            for (Task task : projectBoard.tasks) {
                if (TextUtils.equals(task.task_id, eventDeleteTask.taskId)) {
                    if (projectBoard.taskCount > 0) {
                        projectBoard.taskCount--;
                    }
                    projectBoard.tasks.remove(task);
                    refreshView();
                    break label;
                }
            }
        }
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited eventTaskExited) {
        // Same search and early exit as the delete handler, but the board's taskCount is left
        // unchanged.
        label:
        for (ProjectBoard projectBoard : data) {
            for (Task task : projectBoard.tasks) {
                if (TextUtils.equals(task.task_id, eventTaskExited.taskId)) {
                    projectBoard.tasks.remove(task);
                    refreshView();
                    break label;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Only status, sort, subTaskSort and filterType are restored from the saved JSON.
        // resetForProject first returns every other field to the project default, and a default
        // filter is built if the presenter has none yet.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", ""))) {
            TaskFilter taskFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            TaskFilter taskFilterOld = mPresenter.getTaskFilter();
            if (taskFilterOld == null) {
                taskFilterOld = new TaskFilter.Builder().build();
            }
            taskFilterOld.resetForProject();
            taskFilterOld.status = taskFilter.status;
            taskFilterOld.sort = taskFilter.sort;
            taskFilterOld.subTaskSort = taskFilter.subTaskSort;
            taskFilterOld.filterType = taskFilter.filterType;


            mPresenter.onEventProjectFilter(taskFilterOld);
        }

        // Adapter starts at level 0 and allows expansion up to MAX_EXPAND_LEVEL, over the same
        // data list that the event handlers change.
        mAdapter = new TaskListViewAdapter(this, data, 0, MAX_EXPAND_LEVEL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemAnimator simpleItemAnimator = new DefaultItemAnimator();
        // Change animations are off so that the frequent notifyDataSetChanged calls redraw rows in
        // place instead of cross-fading them.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(simpleItemAnimator);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                final Task task = mAdapter.getItem(position);
                // The new-task flag is cleared at once, but the row is redrawn only 1000 ms later,
                // while the detail screen is opening.
                if (task.is_new_task) {
                    task.is_new_task = false;
                    mSrl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskListActivity.this);
                mAdapter.getData().get(position).new_message_count = 0;

                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemExpandClick(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                final Task task = mAdapter.getItem(position);
                // Leaf tasks ignore the click. At or above the max level a toast names the limit.
                // Without loaded sub_tasks the presenter fetches them and addSubTasks expands the
                // row; otherwise the row toggles.
                if (!task.isLeaf()) {
                    if (task.getLevel() >= mAdapter.getMaxExpandLevel()) {
                        util().toastor().showToast("最多只能展开" + mAdapter.getMaxExpandLevel() + "级");
                    } else if (task.sub_tasks == null || task.sub_tasks.size() < 0) {
                        showLoading();
                        mPresenter.getSubTasks(task, position);
                    } else {
                        mAdapter.expandOrCollapse(position);
                    }
                }
            }
        });

        mAdapter.setOnCreateTaskListener(new TaskListViewAdapter.OnCreateTaskListener() {
            // Same stripped copy as the add button, plus preselecting the tapped board's stage. If
            // the board is not in stages, selectStageIndex keeps its default.
            @Override
            public void onEmptyBoardClick(ProjectBoard projectBoard) {
                ProjectDetail projectDetail = new ProjectDetail();
                projectDetail.folder_id = mProjectDetail.folder_id;
                projectDetail.folder_name = mProjectDetail.folder_name;
                projectDetail.project_id = mProjectDetail.project_id;
                projectDetail.project_name = mProjectDetail.project_name;
                projectDetail.stages = mProjectDetail.stages;
                List<List<Task>> savedTasks = new ArrayList<>();
                for (ProjectBoard stageBoard : projectDetail.stages) {
                    savedTasks.add(new ArrayList<>(stageBoard.tasks));
                    stageBoard.tasks.clear();
                }
                if (projectDetail.stages.indexOf(projectBoard) != -1) {
                    projectDetail.selectStageIndex = projectDetail.stages.indexOf(projectBoard);
                }
                Bundler.taskCreateActivity(2, ProjectTaskListActivity.class, projectId)
                        .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                        .mFolder(projectDetail)
                        .start(ProjectTaskListActivity.this);
                for (int i = 0; i < savedTasks.size(); i++) {
                    projectDetail.stages.get(i).tasks.addAll(savedTasks.get(i));
                }
            }
        });
        // First load; the result arrives through loadData.
        mPresenter.getTasks();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            // Progress dialog with no cancel path; only hideLoading closes it.
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the view binder below.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initInjector, so this finished screen stops receiving bus
        // events.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void addSubTasks(Task parentTask, List<Task> subTasks, int position) {
        // Stores the fetched children under the parent, then expands the row that was clicked.
        mAdapter.addSubTasks(parentTask, subTasks);
        mAdapter.expandOrCollapse(position);
    }

    @Override
    public void finishParentActivity() {
        // Shows only a toast; unlike onProjectNoPermission, the screen stays open.
        Toastor.showToast(this, R.string.no_permission_look_project);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
        mProjectDetail = projectDetail;
        // data is cleared before the check, so a project with no stages leaves an empty list
        // behind the empty view.
        data.clear();
        if (mProjectDetail.stages == null || mProjectDetail.stages.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            data.addAll(mProjectDetail.stages);
            // Redraws only when there are stages; in the empty case the adapter keeps its last
            // rendering behind the hidden list.
            refreshView();
        }
    }

    @Override
    public void showNoPermission() {
        // Swaps the list for the permission panel and records the state; the menu items may not
        // exist yet, so onCreateOptionsMenu repeats the hiding.
        mRlListContainer.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
        mHasPermission = false;
        if (mIvFilter != null) {
            mIvFilter.setVisibility(View.GONE);
        }
        if (mDetailItem != null) {
            mDetailItem.setVisible(false);
        }
    }

    @Override
    public void showTaskNotExist(Throwable throwable) {
        // Shows the error message, then closes the screen.
        Toastor.showToast(this, throwable.getMessage());
        finish();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBackPressed() {
        // Back first steps back a page inside the filter panel, then closes an open drawer, and
        // only then leaves the screen.
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            // the filter drawer went back one page
        } else if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    public void refreshView() {
        // The adapter re-renders from the shared data list.
        mAdapter.refreshTaskList();
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_task_list, menu);
        mDetailItem = menu.findItem(R.id.menu_project_detail);
        // The filter can still be null before initData restores one, so the icon and badge keep
        // their layout defaults.
        if (mPresenter.getTaskFilter() != null) {
            toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultForProject());
            toogleFilterCount(mPresenter.getTaskFilter().getProjectTaskListFilterCount());

        }
        // Repeats the hiding from showNoPermission in case that ran before the menu existed.
        if (!mHasPermission) {
            if (mIvFilter != null) {
                mIvFilter.setVisibility(View.GONE);
            }
            if (mDetailItem != null) {
                mDetailItem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void toogleFilterIcon(boolean isOrigin) {
        if (mIvFilter != null) {
            // Gray means the filter is at the project default, and blue means some condition is
            // active.
            mIvFilter.setImageResource(isOrigin ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                Bundler.projectTaskListSearchActivity(projectId, companyId).start(this);
                break;
            case R.id.menu_filter:
                showTaskFilterLayout();
                break;
            case R.id.menu_project_detail:
                Bundler.projectDetailInfoActivity(projectId).start(this);
                break;
            default:
                break;
        }
        // Returns the default handling for every item, including the handled ones.
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer eventCloseFilterDrawer) {
        // Posted by the filter panel to close the drawer, which also runs the save-and-apply step
        // in onDrawerClosed.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        finish();
    }

    @Subscribe
    public void onTaskModifyEvent(EventTaskModified eventModifyTask) {
        for (ProjectBoard projectBoard : data) {
            // The old task is found through Task equality. Its checklist counts are copied onto
            // the new object, it takes the old one's slot, and the subtasks are pointed at the new
            // parent. Only the first board that contains it is updated.
            int index = projectBoard.tasks.indexOf(eventModifyTask.task);
            if (index != -1) {
                eventModifyTask.task.totalItemCount = projectBoard.tasks.get(index).totalItemCount;
                eventModifyTask.task.completedItemCount = projectBoard.tasks.get(index).completedItemCount;
                projectBoard.tasks.set(index, eventModifyTask.task);
                if (projectBoard.tasks.get(index).sub_count > 0 && projectBoard.tasks.get(index).sub_tasks != null) {
                    for (Task task : projectBoard.tasks.get(index).sub_tasks) {
                        task.parent_task = projectBoard.tasks.get(index);
                        task.parent_task_id = projectBoard.tasks.get(index).task_id;
                    }
                }
                refreshView();
                break;
            }
        }
    }

    @Subscribe
    public void onProjectNoPermission(EventProjectNotPermission eventProjectNotPermission) {
        // Closes only for the project shown here; events for other projects are ignored.
        if (eventProjectNotPermission.mProjectId.equals(projectId)) {
            Toastor.showToast(this, R.string.no_permission_look_project);
            finish();
        }
    }
}
