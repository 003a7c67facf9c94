/*
 * Shows the tasks the user stars as a list that loads page by page through the injected presenter,
 * and lets the user filter them from a right-side drawer. The drawer hosts a
 * TaskFilterContainerFragment. When the drawer closes, the fragment's filter is copied into the
 * presenter, the filter icon and count are updated, and the list reloads. Event bus subscriptions
 * keep rows in step with tasks edited or deleted elsewhere. Registration happens in initInjector
 * and is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 我所关注的任务
 */
@RequireBundler
public class StarTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IStarTaskListView, TaskFilterFragment.TaskFilterLayoutContainer, TaskFilterFragment.TaskFilterHolder, TaskFilterFragment.OnConfirmButtonClickListener {

    /**
     * Filled by the view binder and handed to the base class as mToolbar in initToolbar.
     */
    @BindView(R.id.my_toolbar)
    Toolbar mToolbarBase;
    /**
     * Set by Dagger in initInjector, and returned by bindLoadMorePresenter, so both names refer to
     * the same presenter.
     */
    @Inject
    IStarTaskListPresenter mPresenter;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.tv_file_node_empty)
    TextView mTvFileNodeEmpty;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;

    /**
     * Copied from the launching intent by Bundler.inject when the extra is present, otherwise it
     * stays false. It is passed on to the filter fragment in setView.
     */
    @Arg
    @Required(false)
    boolean isSubordinate = false;//是否代看下属的任务
    /**
     * Null until setView creates it, which is why showNewStatusFilter checks it first.
     */
    private TaskFilterContainerFragment mTaskFilterContainerFragment;
    /**
     * 任务：1
     */
    protected int mType = 1;

    @Override
    protected IStarTaskListPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_task_list;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskAdapterItem();
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, Bundler copies the intent extras into the @Arg fields, then the
        // activity subscribes to the event bus.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in initInjector, so the bus stops
        // delivering events to the destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
    }

    @Override
    protected void initToolbar() {
        // The toolbar from this layout is assigned before super.initToolbar runs, so the base
        // setup acts on it.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_my_star);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM data, int position) {
                // Opens the check-list detail screen for the tapped row, keyed by the task's
                // task_id.
                Bundler.newTaskDetailCheckListActivity(data.getData().task_id).start(StarTaskListActivity.this);
            }
        });
        // The filter fragment is built with mType (1), true and the isSubordinate flag, and placed
        // in the fl_filter container inside the drawer.
        mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(mType, true).isSubordinate(isSubordinate).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mTaskFilterContainerFragment).commit();
        mTaskFilterContainerFragment.setOnConfirmButtonClickListener(this);
        // The toggle has no drawer image and is used only as a drawer listener.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,  /* host Activity */
                mDl,         /* DrawerLayout object */
                null,  /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            // The order matters. The filter is pushed into the presenter before the icon, the
            // count and refresh read it; otherwise they would show and load with the old filter.
            // The fragment is also reset to its first page for the next opening.
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mTaskFilterContainerFragment.gotoFirstPage();
                bindLoadMorePresenter().setTaskFilter(mTaskFilterContainerFragment.getTaskFilter());
                invalidateOptionsMenu();
                toogleFilterIcon();
                toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
                refresh();
            }
        };
        mDl.addDrawerListener(actionBarDrawerToggle);
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_task_name)
                .mTitle(util().res().getString(R.string.task_star_empty)));
        // From Lollipop on, the filter panel is padded by the status bar height so its top is not
        // drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFlFilter.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
        }
        // Tapping the filter icon opens the right-side drawer.
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTaskFilterLayout();
            }
        });
    }

    public void showNewStatusFilter(boolean show) {
        if (mTaskFilterContainerFragment != null) {
            mTaskFilterContainerFragment.showNewStatusFilter(show);
        }
    }

    /**
     * A count of 3 shows the badge with the text "3". A count of 0 hides it entirely (GONE).
     */
    private void toogleFilterCount(int filterCount) {
        if (filterCount != 0) {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(filterCount));
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQueryingError(String errorMsg, boolean isRefresh, int classify) {

    }

    @Override
    public void showCompleteMsg(int resId) {
        // Resolves the string resource and reuses the String overload.
        showCompleteMsg(util().res().getString(resId));
    }

    @Override
    public void showCompleteMsg(String msg) {
        Snackbar.make(mRefreshLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable e, int resId) {
        // The text is the resource string, a line break, then the exception message. A null
        // message shows up as the text null.
        Snackbar.make(mRefreshLayout, util().res().getString(resId) + "\n" + e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void removeTask(TaskVM taskVM) {

    }

    @Override
    public void refreshTask(TaskVM taskVM) {

    }

    @Subscribe
    @Override
    public void onEventTaskModified(EventTaskModified eventTaskModified) {
        // indexOf finds the row through TaskVM equality. When the task is not in the list (-1),
        // the event is ignored. Otherwise the new view model replaces the old one and only that
        // row is redrawn.
        TaskVM modifiedTaskVM = VMUtil.toVM(eventTaskModified.task, TaskVM.class);
        int position = mList.indexOf(modifiedTaskVM);
        if (position != -1) {
            mList.set(position, modifiedTaskVM);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe
    @Override
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        Task tmpTask = new Task();
        tmpTask.task_id = eventTaskDeleted.taskId;
        TaskVM tmpTaskVM = VMUtil.toVM(tmpTask, TaskVM.class);
        int position = mList.indexOf(tmpTaskVM);
        if (position != -1) {
            mList.remove(position);
            mAdapter.notifyItemRemoved(position);
            // Removing the last row switches the adapter to its empty layout.
            if (mList.size() == 0) {
                mAdapter.showEmpty();
            }
        }
    }

    private void toogleFilterIcon() {
        // The icon is gray while the filter is still the default, and blue once any filter is
        // applied.
        mIvFilter.setImageResource(mPresenter.getTaskFilter().checkIsDefault() ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
    }

    @Override
    public void showTaskFilterLayout() {
        mDl.openDrawer(Gravity.RIGHT);
    }

    @Override
    public TaskFilter getTaskFilter() {
        return bindLoadMorePresenter().getTaskFilter();
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back first lets the filter fragment step back a page. A true
        // result means it handled the press.
        if (mDl.isDrawerOpen(Gravity.RIGHT)) {
            if (mTaskFilterContainerFragment.gotoPreviousPage()) {
                return;
            }
        }
        // If the fragment had no page to go back to, back closes the drawer. Only with the drawer
        // closed does the activity itself handle back.
        if (mDl.isDrawerOpen(Gravity.RIGHT)) {
            mDl.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfirmClick() {
        // Closing the drawer ends in onDrawerClosed, which applies the chosen filter and reloads.
        mDl.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields through StarTaskListActivity$$ViewBinder once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
