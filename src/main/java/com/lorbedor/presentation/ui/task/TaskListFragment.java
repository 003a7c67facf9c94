/*
 * Shows the user's tasks in one RecyclerView whose adapter follows the presenter's filter sort:
 * sort 0 uses the grouped, expandable TaskClassifyAdapter, and any other sort uses the flat
 * TaskListAdapter. The presenter owns the TaskFilter and loads data, calling back into the render,
 * add and loading methods here. This fragment turns drop-down tab picks and filter-panel changes
 * into filter fields and then asks the presenter to refresh. Event-bus subscriptions keep the
 * visible list in step with tasks created, modified, deleted or exited elsewhere. Almost every
 * method branches on sort 0, so these updates only land when the adapter in place matches the
 * filter's sort.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.adapter.TaskClassifyAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterChangeListener;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterIconClickListener;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

@RequireBundler
public class TaskListFragment extends BaseFragmentV2 implements ITaskListView, TaskFilterFragment.OnTaskFilterChangedListener {

    /**
     * Supplied by the Dagger component in initInjector; it is null before that call, which is why
     * setTaskFilterType and onTaskFilterChanged check it.
     */
    @Inject
    ITaskListPresenter mPresenter;

    @BindView(R.id.srl)
    RefreshLayout mSrl;
    @BindView(R.id.rv_task)
    RecyclerView mRvTask;

    @BindView(R.id.cep_no_task)
    CommonEmptyLayout mEmptyTaskLayout;

    @BindView(R.id.cep_no_filter_task)
    CommonEmptyLayout mEmptyFilterResultLayout;


    /**
     * Optional starting filter passed in the fragment arguments. Bundler.inject fills it, and
     * later it is overwritten with the presenter's filter whenever a drop-down tab changes.
     */
    @Arg
    @Required(false)
    TaskFilter mTaskFilter;
    @Arg
    @Required(false)
    boolean mShowSearch = true;

    /**
     * Created lazily by resetRecyclerView the first time a non-zero sort is shown, and then
     * reused. It stays null while only the grouped view has been used.
     */
    private TaskListAdapter mAdapter;
    /**
     * Created lazily by resetRecyclerView the first time sort 0 is shown. Methods that take the
     * sort 0 branch dereference it without a null check.
     */
    private TaskClassifyAdapter mClassifyAdapter;

    @BindView(R.id.drop_menu_filter)
    TaskFilterDropMenu mTaskFilterDropMenu;

    /**
     * Kept as a field so the load-more scroll listener can ask for the last completely visible
     * position.
     */
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list_v2;
    }

    /**
     * Order matters: the presenter must be injected before the argument filter is handed to it,
     * and Bundler.inject must run first so mTaskFilter holds the argument value.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        if (mTaskFilter != null) {
            mPresenter.setTaskFilter(mTaskFilter);
        }
        // Asks the activity to rebuild its options menu now that the fragment's arguments and
        // presenter are in place.
        getActivity().invalidateOptionsMenu();

        // Registers for the @Subscribe event handlers below; onDestroyView unregisters, so events
        // are only received between these two points.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Builds the list and the filter drop-down. resetRecyclerView needs the layout manager already
     * attached and reads the presenter's filter, so this must run after initInjector.
     */
    @Override
    protected void setView() {
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        mRvTask.setLayoutManager(mLayoutManager);
        mRvTask.setHasFixedSize(true);
        resetRecyclerView();

        // A pull-to-refresh gesture refreshes the unread count as well as the list data.
        RxSwipeRefreshLayout.refreshes(mSrl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.updateUnreadCount();
                mPresenter.refreshData();
            }
        });

        // Three tabs are set up (status, belongs, sorts), and their indices 0, 1 and 2 are the
        // tabIndex values that updateTabFilter and updateTaskFilterDropMenu switch on.
        List<String> filterTabs = Arrays.asList(mActivity.getResources().getStringArray(R.array.task_filter_initial));
        List<List<String>> menuItems = new ArrayList<>();
        menuItems.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_status)));
        menuItems.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_belongs)));
        menuItems.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_sorts)));
        mTaskFilterDropMenu.setDropDownMenu(filterTabs, menuItems, true);

        mTaskFilterDropMenu.setFilterChangeListener(new FilterChangeListener() {
            @Override
            public void onChanged(int tabIndex, int itemIndex) {
                updateTabFilter(tabIndex, itemIndex);
            }
        });
        mTaskFilterDropMenu.setFilterIconClickListener(new FilterIconClickListener() {
            @Override
            public void onFilterIconClick(View view) {
                if (getActivity() instanceof TaskFilterFragment.TaskFilterLayoutContainer) {
                    ((TaskFilterFragment.TaskFilterLayoutContainer) getActivity()).showTaskFilterLayout();
                }
            }
        });
        // Preselects item 1 of the status tab. When an argument filter exists,
        // updateTaskFilterDropMenu below overwrites every tab's selection with that filter's
        // values.
        mTaskFilterDropMenu.updateTabSelectStatus(0, 1);
        if (mTaskFilter != null) {
            updateTaskFilterDropMenu(mTaskFilter);
            mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
            mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        }
    }

    /**
     * Maps a drop-down pick to a filter field on the presenter's filter. For example, tab 2 item 5
     * sets sort 1, and tab 1 item 0 sets filterType 6. An item index with no case leaves that
     * field unchanged. The icon, count and activity are then synced, data reloads, and
     * EventRefreshTaskCard is posted so the card header list refreshes too.
     */
    private void updateTabFilter(int tabIndex, int itemIndex) {
        mTaskFilter = mPresenter.getTaskFilter();
        switch (tabIndex) {
            case 0:
                switch (itemIndex) {
                    case 0:
                        mTaskFilter.status = -1;
                        break;
                    case 1:
                        mTaskFilter.status = 0;
                        break;
                    case 2:
                        mTaskFilter.status = 1;
                        break;
                }
                break;
            case 1:
                switch (itemIndex) {
                    case 0:
                        mTaskFilter.filterType = 6;
                        break;
                    case 1:
                        mTaskFilter.filterType = 2;
                        break;
                    case 2:
                        mTaskFilter.filterType = 3;
                        break;
                    case 3:
                        mTaskFilter.filterType = 1;
                        break;
                }
                break;
            case 2:
                switch (itemIndex) {
                    case 0:
                        mTaskFilter.sort = 10;
                        break;
                    case 1:
                        mTaskFilter.sort = 0;
                        break;
                    case 2:
                        mTaskFilter.sort = 2;
                        break;
                    case 3:
                        mTaskFilter.sort = 3;
                        break;
                    case 4:
                        mTaskFilter.sort = 4;
                        break;
                    case 5:
                        mTaskFilter.sort = 1;
                        break;
                }
                break;
        }
        mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
        mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        // Only activities that implement ITaskView are told of the new filter; other hosts are
        // skipped silently.
        if (getActivity() instanceof ITaskView) {
            ((ITaskView) getActivity()).setTaskFilter(mTaskFilter);
        }
        mPresenter.refreshData();
        MDEventBus.getBus().post(new EventRefreshTaskCard());
    }

    @Override
    protected void initData() {
        mPresenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void renderTaskList(List<Task> taskList) {
        // A null or empty list shows the empty view and leaves the adapter's previous data
        // untouched.
        if (taskList != null && taskList.size() != 0) {
            // mAdapter may still be null if only the grouped view has been shown; in that case the
            // data is dropped and the empty view is hidden anyway.
            if (mAdapter != null) {
                mAdapter.setData(taskList);
            }
            if (mRvTask != null) {
                mRvTask.scrollToPosition(0);
            }
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void addTaskList(List<Task> taskList) {
        // Appends a further page. This assumes the flat adapter exists, which holds once
        // resetRecyclerView has run with a non-zero sort.
        mAdapter.addAll(taskList);
    }

    @Override
    public void renderTaskClassifyList(List<TaskClassify> taskClassifyList) {
        mClassifyAdapter.setData(taskClassifyList);
        mRvTask.scrollToPosition(0);
        // The presenter decides emptiness for the grouped data, since the list of groups can be
        // non-empty while every group has no tasks.
        if (mPresenter.isEmpty(taskClassifyList)) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void addTaskClassifyList(int sort, List<Task> taskList) {
        mClassifyAdapter.addTasks(sort, taskList);
    }

    /**
     * Swaps adapters only when the current one does not match the sort, so calling this repeatedly
     * with the same sort does not rebuild anything. Example: sort changes from 2 to 0, so the flat
     * adapter is cleared, the grouped adapter is created if absent, and it is attached.
     */
    @Override
    public void resetRecyclerView() {
        if (mPresenter.getTaskFilter().sort == 0) {
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskClassifyAdapter)) {
                if (mAdapter != null) {
                    mAdapter.clear();
                }

                if (mClassifyAdapter == null) {
                    mClassifyAdapter = new TaskClassifyAdapter(getActivity(),
                            mPresenter.getDefaultTaskClassifyVMList(),
                            mPresenter.getClassifyHasMoreDataArray());
                    mClassifyAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The flat position is split into group and child indices. A header
                            // row yields -1 for one of them, so taps on headers do nothing.
                            int parentIndex = mClassifyAdapter.getParentIndex(position);
                            int childIndex = mClassifyAdapter.getChildIndex(position);
                            if (parentIndex != -1 && childIndex != -1) {
                                // A task with unread messages first posts EventTaskUnreadClick
                                // with that count, and then opens the detail screen.
                                if (mClassifyAdapter.getItem(parentIndex, childIndex).new_message_count > 0) {
                                    MDEventBus.getBus().post(new EventTaskUnreadClick(mClassifyAdapter.getItem(parentIndex, childIndex).new_message_count));
                                }
                                Bundler.newTaskDetailCheckListActivity(mClassifyAdapter.getItem(parentIndex, childIndex).task_id).start(getActivity());
                            }
                        }
                    });
                    mClassifyAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            return false;
                        }
                    });
                    mClassifyAdapter.setLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void loadMore(int parentIndex) {
                            // Loads one more page for the single group whose "more" row was
                            // triggered; the presenter tracks what each group has left to load.
                            mPresenter.getMoreDataByClassify(parentIndex);
                        }
                    });
                    mClassifyAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
                        @Override
                        public void onListItemExpanded(int pos) {
                            // Scrolls so the expanded group's header position comes into view.
                            mRvTask.smoothScrollToPosition(mClassifyAdapter.getParentPositionByIndex(pos));
                        }

                        @Override
                        public void onListItemCollapsed(int pos) {

                        }
                    });
                }
                mRvTask.setAdapter(mClassifyAdapter);
            }
        } else {
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskListAdapter)) {
                if (mAdapter == null) {
                    mAdapter = new TaskListAdapter(getContext());
                    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (mAdapter.getItem(position).new_message_count > 0) {
                                MDEventBus.getBus().post(new EventTaskUnreadClick(mAdapter.getItem(position).new_message_count));
                            }
                            Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id).start(getActivity());
                        }
                    });
                    mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            return false;
                        }
                    });
                    // Added only once, when mAdapter is first created, so switching sorts back and
                    // forth does not stack listeners.
                    mRvTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Pages in more data when the last row is fully visible and the
                            // presenter reports more. For example, with 20 items, position 19
                            // fully visible triggers getMoreData.
                            if (mPresenter.hasMoreData() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                                mPresenter.getMoreData();
                            }
                        }
                    });
                }
                mRvTask.setAdapter(mAdapter);
            }
            // Sort 4 makes the flat adapter group its rows by folder. It is reapplied on every
            // call because sorts 1 through 4 all share this adapter.
            mAdapter.setSortByFolder(mPresenter.getTaskFilter().sort == 4);
        }


        // Posted so it runs after the RecyclerView has been laid out with its new adapter.
        mRvTask.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvTask, res().getColor(R.color.cooperation_task));
            }
        });
    }

    @Override
    public void showLoading() {
        // postRefreshing rather than a direct setter, so the spinner change is queued to the view
        // and can be requested before layout.
        mSrl.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSrl.postRefreshing(false);
    }

    @Override
    public boolean isRefreshing() {
        return mSrl.isRefreshing();
    }

    /**
     * A default filter with no results shows the "no tasks" layout; a non-default filter shows the
     * "no matching tasks" layout instead.
     */
    @Override
    public void showEmptyView() {
        mRvTask.setVisibility(View.GONE);
        if (mPresenter.getTaskFilter().checkIsDefault()) {
            mEmptyTaskLayout.setVisibility(View.VISIBLE);
            mEmptyFilterResultLayout.setVisibility(View.GONE);
        } else {
            mEmptyTaskLayout.setVisibility(View.GONE);
            mEmptyFilterResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        mRvTask.setVisibility(View.VISIBLE);
        mEmptyFilterResultLayout.setVisibility(View.GONE);
        mEmptyTaskLayout.setVisibility(View.GONE);
    }


    @Override
    public void showCompleteMsg(int resId) {
        showCompleteMsg(util().res().getString(resId));
    }

    @Override
    public void showCompleteMsg(String msg) {
        Snackbar.make(mSrl, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void moveTask(Task task, int oldClassify, int newClassify) {
        if (mPresenter.getTaskFilter().sort == 0) {
            mClassifyAdapter.move(task, oldClassify, newClassify);
        }
    }

    /**
     * Removes the task from the current list at once because its status changed, and offers an
     * undo action on the snackbar. The snackbar text follows the new status: task_status 1 uses
     * the finished message.
     */
    @Override
    public void taskStatusUpdateSuccess(final Task task) {

        Snackbar snackbar = Snackbar.make(mSrl,
                task.task_status == 1 ?
                        R.string.task_set_finished : R.string.task_set_unfinished, Snackbar.LENGTH_LONG);


        if (mPresenter.getTaskFilter().sort == 0) {
            // findItem returns {group, child}. These are captured before removal so undo can
            // reinsert the task at the same spot.
            final int[] position = mClassifyAdapter.findItem(task);
            mClassifyAdapter.remove(position[0], position[1]);

            snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Undo asks the presenter to revert the status and puts the row back only on
                    // completion; a failure shows cancel_fail and leaves the row removed.
                    mPresenter
                            .cancelToggleTaskStatus(task)
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {
                                    mClassifyAdapter.add(task, position[0], position[1]);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showError(e, R.string.cancel_fail);
                                }

                                @Override
                                public void onNext(Boolean aVoid) {

                                }
                            });
                }
            });
        } else {
            // indexOf relies on Task.equals. The index is captured before removal so undo restores
            // the original position, assuming the list has not shifted in the meantime.
            final int position = mAdapter.getData().indexOf(task);
            mAdapter.remove(position);
            snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter
                            .cancelToggleTaskStatus(task)
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {
                                    mAdapter.add(position, task);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showError(e, R.string.cancel_fail);
                                }

                                @Override
                                public void onNext(Boolean aVoid) {

                                }
                            });
                }
            });
        }

        snackbar.show();
    }

    /**
     * Redraws the row in place without moving it; the task must already be present for the found
     * position to be valid.
     */
    @Override
    public void refreshTask(Task task) {
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            mClassifyAdapter.notifyChildItemChanged(position[0], position[1]);
        } else {
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(task));
        }
    }

    @Override
    public void setTaskFilterType(int filterType) {
        // Can be called before injection, so a missing presenter makes this a no-op.
        if (mPresenter != null) {
            mPresenter.getTaskFilter().filterType = filterType;
            mPresenter.refreshData();
        }
    }

    /**
     * Returns whether a visible menu was closed, so the caller knows the close request was
     * consumed.
     */
    @Override
    public boolean closeDropMenu() {
        boolean isClosed = false;
        if (mTaskFilterDropMenu != null && mTaskFilterDropMenu.isShowing()) {
            isClosed = true;
            mTaskFilterDropMenu.closeMenu();
        }
        return isClosed;
    }

    @Subscribe
    @Override
    public void onEventTaskCreated(EventTaskCreated event) {
        // 计算当前 Task belong type
        final Task task = event.mTask;
        // A new task is inserted only if it would pass the current filter; otherwise the list is
        // left alone until the next refresh.
        TaskFilter taskFilter = mPresenter.getTaskFilter();

        int filterType;
        // charge_user is dereferenced directly, so a created task must carry a non-null
        // charge_user.
        if (task.charge_user.equals(mPresenter.getCurUser())) {
            // 当前用户为 负责人
            filterType = 2;
        } else if (task.create_user != null
                && !task.charge_user.equals(mPresenter.getCurUser())
                && task.create_user.equals(mPresenter.getCurUser())) {
            //我发起的，不包括我负责的
            filterType = 3;
        } else if (task.create_user != null
                && !task.charge_user.equals(mPresenter.getCurUser())
                && !task.create_user.equals(mPresenter.getCurUser())) {
            // 我参与的
            filterType = 1;
        } else {
            // Reached only when create_user is null and the current user is not charge_user.
            filterType = 6;
        }


        // A projectId of "all" accepts any project.
        boolean isSameProject = TextUtils.equals(taskFilter.projectId, "all")
                || TextUtils.equals(taskFilter.projectId, task.project_id);

        // A filter of type 6 accepts every computed type. Any other filter type must equal the
        // type computed above, for example 3 for a task this user created but does not lead.
        boolean isSameFilterType = taskFilter.filterType == 6
                || filterType == taskFilter.filterType;

        // Status must match exactly. A status filter of -1 therefore never admits a created task
        // unless task_status is also -1.
        boolean isSameStatus = task.task_status == taskFilter.status;

        if (isSameProject && isSameFilterType && isSameStatus) {
            // Placement follows the active adapter: the first slot of the first group for sort 0,
            // the matching project section for sort 4, and the top of the flat list otherwise.
            if (taskFilter.sort == 0) {
                mClassifyAdapter.add(task, 0, 0);
            } else if (taskFilter.sort == 4) {
                mAdapter.addByProject(task);
            } else {
                mAdapter.add(0, task);
            }
        }
    }

    @Subscribe
    @Override
    public void onEventTaskModified(EventTaskModified event) {
        // In the grouped view the replacement is made without checking findItem for -1, unlike the
        // delete and exit handlers.
        if (mPresenter.getTaskFilter().sort == 0) {

            int[] position = mClassifyAdapter.findItem(event.task);
            mClassifyAdapter.replace(position[0], position[1], event.task);
        } else {
            // indexOf uses Task.equals, so which row is found depends on how Task defines
            // equality.
            int index = mAdapter.getData().indexOf(event.task);
            if (index != -1) {
                // The checklist counts are carried over from the row being replaced, so the
                // replacement keeps the counts already shown.
                event.task.totalItemCount = mAdapter.getData().get(index).totalItemCount;
                event.task.completedItemCount = mAdapter.getData().get(index).completedItemCount;

                // Times arrive as "yyyy-MM-dd HH:mm" and are rewritten with seconds appended for
                // start and deadline. Completed time keeps the minute pattern but still passes
                // through getChinaDateStr. Empty values are left as they are.
                if (!TextUtils.isEmpty(event.task.start_time)) {
                    event.task.start_time = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.start_time, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(event.task.dead_line)) {
                    event.task.dead_line = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.dead_line, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(event.task.completed_time)) {
                    event.task.completed_time = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.completed_time, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                }
                mAdapter.replace(index, event.task);
            }
        }
    }

    @Subscribe
    @Override
    public void onEventTaskDeleted(EventTaskDeleted event) {
        // A Task carrying only the id serves as the lookup key, so a match depends on findItem and
        // Task.equals comparing by task_id. An unknown id gives -1, and nothing is removed.
        Task task = new Task();
        task.task_id = event.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.remove(position[0], position[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1) {
                mAdapter.remove(index);
            }
        }
    }

    /**
     * Same lookup and removal as onEventTaskDeleted: a task the user exited leaves this list just
     * like a deleted one.
     */
    @Subscribe
    public void onEventTaskExited(EventTaskExited event) {
        Task task = new Task();
        task.task_id = event.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.remove(position[0], position[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1) {
                mAdapter.remove(index);
            }
        }
    }

    @Override
    public void showItemBottomMenu(int position) {
        boolean isScrollByClassify = mPresenter.getTaskFilter().sort == 0;
        // Builds no menu if the attached adapter does not match the sort, since the position would
        // then be read from the wrong adapter.
        if (isScrollByClassify != (mRvTask.getAdapter() instanceof TaskClassifyAdapter))
            // 当前 adapter 与排序方式不一致时不弹出菜单
            return;
        final Task task;
        if (isScrollByClassify) {
            int parentIndex = mClassifyAdapter.getParentIndex(position);
            int childIndex = mClassifyAdapter.getChildIndex(position);
            // A header position gives -1 indices here; what getItem returns for them depends on
            // the adapter.
            task = mClassifyAdapter.getItem(parentIndex, childIndex);
        } else {
            task = mAdapter.getItem(position);
        }
        // Sheet id 0 toggles the task's status, and its label follows the current status.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                .title(task.task_name)
                .sheet(0, task.task_status == 1 ?
                        R.string.task_dialog_unfinish : R.string.task_dialog_finish);

        // Changing priority is offered only in the grouped view, where tasks are grouped by
        // classify.
        if (isScrollByClassify)
            builder.sheet(1, R.string.task_reprioritize);
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 0:
                        mPresenter.toggleTaskStatus(task);
                        break;
                    case 1:
                        // The sheet ids 1, 2 and 3 are used directly as the new classify value.
                        // Picking the task's current value makes no call.
                        new BottomSheet.Builder(getActivity())
                                .title(R.string.task_reprioritize)
                                .sheet(1, TaskBiz.getClassifyTextRes(1))
                                .sheet(2, TaskBiz.getClassifyTextRes(2))
                                .sheet(3, TaskBiz.getClassifyTextRes(3))
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int newClassify = item.getItemId();
                                        if (task.classify != newClassify)
                                            mPresenter.updateTaskClassify(task, newClassify);
                                        return false;
                                    }
                                })
                                .show();
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * Called by TaskFilterFragment after the user edits the full filter panel. The filter is
     * replaced on the presenter and reloaded, then all three drop-down tabs are synced to it.
     */
    @Override
    public void onTaskFilterChanged(TaskFilter taskFilter) {

        if (mPresenter != null) {
            mPresenter.setTaskFilter(taskFilter);
            mPresenter.refreshData();
            updateTaskFilterDropMenu(taskFilter);
            mTaskFilterDropMenu.toggleFilterIcon(taskFilter.checkIsDefault());
            mTaskFilterDropMenu.toogleCount(taskFilter.getFilterCount());
            // refresh card header list
            MDEventBus.getBus().post(new EventRefreshTaskCard());
        }
    }

    /**
     * Reverse of updateTabFilter: it selects each tab's item from the filter's values. Several
     * values share one item, so statuses 0, 2 and 3 all select item 1, and sorts 10 and 5 both
     * select item 0. The tabs are updated in order 0, 1, 2.
     */
    private void updateTaskFilterDropMenu(TaskFilter taskFilter) {
        int tabIndex = 0;
        int itemIndex = 0;
        switch (taskFilter.status) {
            case -1:
                itemIndex = 0;
                break;
            case 0:
            case 2:
            case 3:
                itemIndex = 1;
                break;
            case 1:
                itemIndex = 2;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(tabIndex, itemIndex);
        tabIndex++;


        switch (taskFilter.filterType) {
            case 2:
                itemIndex = 1;
                break;
            case 3:
                itemIndex = 2;
                break;
            case 1:
                itemIndex = 3;
                break;
            case 6:
            case 7:
            case 8:
                itemIndex = 0;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(tabIndex, itemIndex);
        tabIndex++;

        switch (taskFilter.sort) {
            case 10:
            case 5:
                itemIndex = 0;
                break;
            case 0:
                itemIndex = 1;
                break;
            case 2:
                itemIndex = 2;
                break;
            case 3:
                itemIndex = 3;
                break;
            case 4:
                itemIndex = 4;
                break;
            case 1:
                itemIndex = 5;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(tabIndex, itemIndex);
    }

    /**
     * Lets any other screen force this list to reload from the presenter.
     */
    @Subscribe
    public void onEventRefreshTaskList(EventRefreshTaskList eventRefreshTaskList) {
        mPresenter.refreshData();
    }

}
