/*
 * Searches one project's tasks and shows them in a list with pull-to-refresh, a filter drawer and
 * a count badge. Each change to the query text goes through a BehaviorSubject into mKeyWords and
 * on to the presenter, whose results come back through loadData and show either the list or the
 * empty layout. A right-side drawer hosts a filter fragment created with the project and company
 * IDs. Closing the drawer sends that fragment's filter to the presenter and redraws the filter
 * icon and count badge. initInjector fills the presenter and the projectId and companyId arguments
 * that setView and initData then read.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kf5.sdk.im.keyboard.utils.EmoticonsKeyboardUtils;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.task.adapter.ProjectTaskSearchListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListSearchView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

@RequireBundler
public class ProjectTaskListSearchActivity extends BaseActivity3V2 implements IProjectTaskListSearchView {

    @Inject
    IProjectTaskListSearchPresenter mPresenter;

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.cl_root)
    CoordinatorLayout mClRoot;

    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * Holds the latest query text. setView subscribes to it, so each value from onQueryTextChange
     * reaches searchData on the main thread. bindToDestroyEvent ends that subscription when the
     * activity is destroyed.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject = BehaviorSubject.create();
    private ProjectTaskSearchListAdapter mAdapter;
    /**
     * The current search text. When it is null or empty, searchData sends nothing, and
     * pull-to-refresh only stops its spinner. The search view's close listener resets it to empty.
     */
    private String mKeyWords;
    /**
     * The filter fragment, held through its interface. It stays null until setView creates it,
     * which is why onBackPressed and onDrawerOpened check for null.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;

    @Arg
    String projectId;
    @Arg
    String companyId;
    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_search;
    }

    /**
     * The order matters: Dagger fills mPresenter first, then Bundler.inject copies projectId and
     * companyId from the launch arguments, then the activity registers on the event bus so it can
     * receive onFilterEvent.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initInjector. Without it the bus would keep referring
        // to the destroyed activity and keep delivering EventCloseFilterDrawer to it.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * The soft keyboard is closed before the right drawer opens, so the keyboard does not stay up
     * over the filter panel.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(ProjectTaskListSearchActivity.this);
                mDrawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    protected void setView() {
        // On API levels up to KITKAT_WATCH, the platform's status_bar_height dimension is added as
        // top padding to the root and the drawer container. If the lookup throws, the error is
        // only logged and no padding is set.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                        "android");
                int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                mClRoot.setPadding(0, statusBarHeight, 0, 0);
                mFlDrawerContainer.setPadding(0, statusBarHeight, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        // A pull reloads the first page only when there is a query. With no query it stops the
        // spinner itself, because no loadData call would arrive to stop it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                    mRefreshLayout.postRefreshing(false);
                }
            }
        });
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        initSearchView();
        // Creates the filter fragment in search mode for this project and company and places it in
        // the drawer container, which replaces any fragment already there.
        mProjectFilterContainerView = Bundler.projectFilterContainerFragment(true)
                .isSearch(true)
                .mProjectId(projectId)
                .mCompanyId(companyId)
                .projectOrStage(true)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_drawer_container, (Fragment)mProjectFilterContainerView)
                .commit();
        // No toolbar is passed, so this toggle only reacts to drawer open and close events.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The filter is applied only when the fragment reports one. In that case the
                // fragment returns to its first page, the presenter receives the filter, and the
                // badge and icon are redrawn from the presenter's count and default check.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                    toogleFilterCount(mPresenter.getPresenter().getProjectTaskListFilterCount());
                    toogleFilterIcon(mPresenter.getPresenter().checkIsDefaultForProject());
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (mProjectFilterContainerView != null) {
                    // The fragment's counts are refreshed each time the drawer opens.
                    mProjectFilterContainerView.refreshCount();
                }
            }
        };
        mDrawer.addDrawerListener(actionBarDrawerToggle);
        mAdapter = new ProjectTaskSearchListAdapter(this);
        // Paging stays off until loadData reports that more results exist.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Opens the detail screen for the task_id of the adapter item at the tapped
                // position.
                Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id).start(ProjectTaskListSearchActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {

            }

            @Override
            public void footViewClick() {
                // A footer tap asks for the next page using the same keywords.
                searchData(true);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mDrawer.setFocusableInTouchMode(false);

        //监听输入的内容改变
        mSearchTextChangeSubject.compose(this.<String>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Each change replaces the stored keyword and restarts from the first
                        // page. Empty text updates mKeyWords, but searchData then sends no
                        // request.
                        mKeyWords = s;
                        searchData(false);
                    }
                });
        initClick();
    }

    private void toogleFilterCount(int projectTaskListFilterCount) {
        // The badge shows the number of active filters. Zero hides it entirely instead of showing
        // "0".
        if (projectTaskListFilterCount != 0) {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(projectTaskListFilterCount) );
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    public void toogleFilterIcon(boolean isDefault) {
        if (mIvFilter != null) {
            // A gray icon means the filter is at its default, and a blue icon means it has been
            // changed. Nothing happens while mIvFilter is null.
            mIvFilter.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBackPressed() {
        // Back first lets the filter fragment step back a page. Only when it has no previous page,
        // or doesn't exist, does back close an open right drawer. Only with the drawer closed does
        // back fall through to the default handling.
        if (mProjectFilterContainerView == null || !mProjectFilterContainerView.gotoPreviousPage())  {
            if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
                mDrawer.closeDrawer(Gravity.RIGHT);
            } else {
                super.onBackPressed();
            }
        }
    }

    private void initSearchView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color
                .toolbar_default));
        // An unlimited max width lets the search field span the toolbar. The no-extract-UI flag
        // stops the fullscreen input editor in landscape, and setIconified(false) shows the view
        // already expanded.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        int imeOptions = mSearchView.getImeOptions();
        mSearchView.setImeOptions(imeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mSearchView.setIconified(false);
        AutoCompleteTextView autoTextView = (AutoCompleteTextView) mSearchView.findViewById
                (R.id.search_src_text);
        autoTextView.setHintTextColor(res().getColor(R.color.text_gray_8c));
        autoTextView.setBackground(null);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search clears the keyword, empties the list and resets the inner
                // presenter. Returning true tells SearchView that the close was handled, so its
                // default close behavior does not run.
                mKeyWords = "";
                resetSearchInitStatus();
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A blank query, such as "  ", shows a toast but still searches, because its
                // length is at least 1. It also returns false, so SearchView's default submit
                // action still runs. Only an empty string returns true. The search uses mKeyWords,
                // which the text-change subject has already set, not the query argument.
                boolean flag = true;
                if (StringUtil.isBlank(query)) {
                    Toastor.showToast(ProjectTaskListSearchActivity.this, R.string.input_can_not_all_space);
                }
                // 有文字时，直接搜索
                if (query.length() >= 1) {
                    flag = false;
                    searchData(false);
                }
                return flag;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //内容改变时搜索
                mSearchTextChangeSubject.onNext(newText);
                return false;
            }
        });
    }

    /**
     * loadMore selects the next page instead of the first. When mKeyWords is null or empty, no
     * request is made at all.
     */
    private void searchData(boolean loadMore) {
        if (!TextUtils.isEmpty(mKeyWords)) {
            mPresenter.getTasks(loadMore, mKeyWords);
        }
    }

    private void resetSearchInitStatus() {
        // Clears the adapter's rows, turns paging off and redraws before the presenter state is
        // reset, so no old results stay on screen.
        this.mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        this.mAdapter.notifyDataSetChanged();
        mPresenter.getPresenter().reset();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // After the base error handling, the list is hidden and the empty layout is shown.
        showNoSearchResult();
    }

    @Override
    public void loadData(ArrayList<Task> mDataList, boolean hasMore) {
        // Stops the refresh spinner for every result. A null or empty list shows the empty layout.
        // Otherwise the adapter data is replaced and paging is enabled as hasMore says. When
        // hasMore is true, the next page is requested at once, so every result with hasMore true
        // starts another request. For example, a query spanning three pages produces three
        // loadData calls, and the first two each trigger searchData(true).
        mRefreshLayout.postRefreshing(false);
        if (mDataList == null || mDataList.isEmpty()) {
            showNoSearchResult();
        } else {
            showRecyclerView();
            mAdapter.setData(mDataList);
            mAdapter.setLoadMoreEnable(hasMore);
            if (hasMore) {
                searchData(true); //默认再读取一页
            }
        }
    }

    private void showRecyclerView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showNoSearchResult() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Passes the launch IDs to the presenter before any search runs.
        mPresenter.init(projectId, companyId);
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer filterEvent) {
        // Closing the drawer here also triggers onDrawerClosed above, which applies the fragment's
        // filter.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

}
