/*
 * Shows a list of workflow to-do items, or of finished items when mCompleted is set, in a
 * pull-to-refresh RecyclerView with an empty-state layout. Bundler.inject reads its arguments in
 * initInjector, and getData asks the presenter for pages. The IWorkflowTodoView callbacks switch
 * between the list and the empty layout and fill the adapter. While showing to-do items it keeps
 * mTodoCount in the title and posts it on the event bus, and it removes an item when an
 * EventTodoDetail with a matching id arrives.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowTodoAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowTodoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkflowTodoActivity extends BaseActivityV2 implements IWorkflowTodoView {
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRfLayout;

    @Inject
    IWorkflowTodoPresenter mPresenter;

    /**
     * Optional argument. When it is absent it stays false, so the screen lists to-do items.
     */
    @Arg @Required(false)
    boolean mCompleted;
    /**
     * Shown in the title and decremented as items are removed; it is only used while mCompleted is
     * false.
     */
    @Arg
    int mTodoCount;

    private WorkflowTodoAdapter mAdapter;
    private MenuItem mMenuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Copies the Intent's arguments onto mCompleted and mTodoCount, which the adapter, the
        // empty-state title and the window title read.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecycler.setBackgroundColor(Color.parseColor("#f2f2f2"));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkflowTodoAdapter(this, mCompleted);
        mAdapter.setLoadMoreEnable(false);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                WorkflowTodoEntity todoEntity = mAdapter.getItem(position);
                // Opens the detail screen for the tapped item, passing its id, its work id, the
                // values 0 and null, and its flow node type.
                Bundler.workflowDetailActivity(todoEntity.mId, todoEntity.mWorkId, 0, null)
                        .mNodeType(todoEntity.mFlowNodeType)
                        .start(WorkflowTodoActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {
                // Load-more and a tap on the footer (which shows retry text after loadMoreError)
                // both request another page with loadMore set to true.
                getData(true);
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });
        mLayoutEmpty.setTitle(getString(mCompleted? R.string.no_finished_workflow : R.string.no_todo_workflow));
        mLayoutEmpty.setIconDrawableId(R.drawable.ic_btn_workflow_gray);
        // Tapping the empty layout and pulling to refresh both rerun onWindowInitialized, which
        // reloads from the first page.
        RxViewUtil.clicks(mLayoutEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onWindowInitialized();
            }
        });
        RxSwipeRefreshLayout.refreshes(mRfLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onWindowInitialized();
            }
        });
    }

    @Override
    protected void initData() {
        setTitle();
    }

    private void setTitle() {
        if (!mCompleted) {
            // Example: an mTodoCount of 3 gives the to-do string followed by "(3)"; a count of 0
            // or less shows the string alone.
            setTitle(getString(R.string.todo) + (mTodoCount > 0? ("(" + mTodoCount + ")") : ""));
            // Posted on every to-do title update, including after each removal in eventTodoDetail.
            MDEventBus.getBus().post(new EventUpdateTodoCount(mTodoCount));
        } else {
            setTitle(getString(R.string.finished));
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // On the finished list, the menu item that would open another finished list is hidden.
        if (mCompleted) {
            mMenuItem.setVisible(false);
        }
        getData(false);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        // The first item of the inflated menu is reused as a text-only entry. It opens this screen
        // again with mCompleted true and a count of 0.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(null);
        mMenuItem.setTitle(R.string.finished);
        RxViewUtil.menuClick(mMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workflowTodoActivity(0).mCompleted(true).start(WorkflowTodoActivity.this);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void getData(boolean loadMore) {
        mPresenter.getTodoList(mCompleted, loadMore);
    }

    @Override
    public void loadData(ArrayList<WorkflowTodoEntity> todoList, boolean hasMore) {
        // Switches from the empty layout back to the list if the list was hidden, then replaces
        // the adapter contents with the first page.
        if (!mRecycler.isShown()) {
            mRecycler.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.getDataList().clear();
        mAdapter.setData(todoList);
        mAdapter.showLoading(hasMore);
    }

    @Override
    public void loadMoreData(ArrayList<WorkflowTodoEntity> todoList, boolean hasMore) {
        mAdapter.addData(todoList);
        mAdapter.showLoading(hasMore);
    }

    @Override
    public void loadMoreError(Throwable e) {
        mAdapter.showErrorText(getString(R.string.click_to_reload));
    }

    @Override
    public void loadTodoCount(int todoCount) {
        // Counts reported for the finished list are ignored, so its title never shows a number.
        if (!mCompleted) {
            mTodoCount = todoCount;
            setTitle();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mRfLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRfLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Any error, and an empty list after removals, replaces the list with the empty layout;
        // tapping that layout retries.
        if (!mLayoutEmpty.isShown()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void eventTodoDetail(EventTodoDetail event) {
        // Walks the list with an explicit index so the removed position can be reported to the
        // adapter, and only the first matching id is removed. Example: a match at the third item
        // removes index 2, lowers mTodoCount by one and refreshes the title.
        if (!mCompleted) {
            Iterator iterator = mAdapter.getDataList().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                WorkflowTodoEntity entity = (WorkflowTodoEntity) iterator.next();
                if (TextUtils.equals(entity.mId, event.mId)) {
                    iterator.remove();
                    mAdapter.notifyItemRemoved(i);
                    mTodoCount--;
                    setTitle();
                    break;
                }
                i++;
            }

            // When the last item is removed, the empty layout replaces the list through showError.
            if (mAdapter.getDataList().isEmpty()) {
                showError(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdapter is null if setView never ran, hence the check.
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
        mAdapter = null;
        mMenuItem = null;
        // Balances the register call in initInjector, so no further events reach this destroyed
        // activity.
        MDEventBus.getBus().unregister(this);
    }
}
