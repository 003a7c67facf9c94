/*
 * Base activity for an endless list with pull-to-refresh. setView wires a linear recycler, an
 * adapter whose rows come from createItem, and the refresh and scroll listeners; initData then
 * asks the presenter returned by bindLoadMorePresenter for the first page. Every fetch goes
 * through loadMoreData, which keeps at most one live subscription and merges each page into mList,
 * the list the adapter reads. Pull-to-refresh resets the presenter's page and replaces the list.
 * Scrolling to the end fetches the next page while no load is running and the presenter reports
 * more pages.
 */
package com.lorbedor.presentation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public abstract class BaseLoadMoreActivity<T extends IListItem> extends BaseActivityV2 implements IBaseLoadMoreView {

    @BindView(R.id.rfl_common_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_common_recycler)
    protected RecyclerView       mRecyclerView;
    protected BaseLoadMoreAdapter<T> mAdapter;
    protected LinearLayoutManager    mLinearLayoutManager;
    /**
     * The adapter is given this same list object in setView, so rows are changed in place and the
     * adapter is then notified rather than the field being reassigned.
     */
    protected List<T> mList                 = new ArrayList<>();
    /**
     * Set by refresh and cleared when the refreshed page or its error arrives; while it is set,
     * the next non-empty page replaces the list instead of being appended.
     */
    private boolean mIsRefreshing;
    /**
     * True from the start of a fetch until its onNext or onError; the scroll listener starts no
     * fetch while it is set.
     */
    private boolean mIsLoading;
    /**
     * Set when the presenter is an ITaskParentListPresenter; such lists never show the load-more
     * indicator and are not paged by scrolling.
     */
    private boolean mIsLinkParentTask;
    private BaseLoadMorePresenter mLoadMorePresenter;
    private Subscription          mSubscription;
    /**
     * With a threshold of 0, the next page is requested only once the last item has come into
     * view.
     */
    private final int visibleThreshold = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseLoadMoreAdapter<T>(this, mList) {
            @Override
            public BaseAdapterItem onCreateItem(int type) {
                return createItem(type);
            }
        };
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        // mIsLinkParentTask is decided before the type check, and any presenter that is not a
        // BaseLoadMorePresenter ends in an AssertionError.
        IPresenter presenter = bindLoadMorePresenter();
        if (presenter instanceof ITaskParentListPresenter) {
            mIsLinkParentTask = true;
        }
        if (!(presenter instanceof BaseLoadMorePresenter)) {
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }
        mLoadMorePresenter = (BaseLoadMorePresenter) presenter;
        return mLoadMorePresenter;
    }

    @Override
    protected void initData() {
        onBeforeLoadData();
        loadMoreData();
    }

    /**
     * Returning true makes appended pages skip items already in mList by equals; the check scans
     * the whole list once for each new item.
     */
    protected boolean isDataDistinct() {
        return false;
    }

    private void loadMoreData() {
        if (mLoadMorePresenter != null) {
            // The spinner is turned on only when nothing is shown yet; later pages show the
            // adapter's load-more indicator instead.
            if (mList.size() == 0) {
                showRefreshing(true);
            }

            mIsLoading = true;
            // Unsubscribing the previous fetch keeps a page requested before a refresh from being
            // delivered into the refreshed list.
            cancelLastRequest();
            mSubscription = mLoadMorePresenter.loadNextPage()
                    .compose(this.<List<T>>bindToDestroyEvent())
                    .compose(RxUtil.<List<T>>applyAsySchedulers())
                    .subscribe(new Observer<List<T>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIsLoading = false;
                            // When a refresh fails, the old rows are dropped so the list no longer
                            // shows data from before the refresh.
                            if (mIsRefreshing) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                mIsRefreshing = false;
                            }
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            showError(e);
                            // An APIException whose errorCode is 80004 also has its message shown
                            // as a toast and closes the activity.
                            if (e instanceof APIException && 80004 == ((APIException) e).errorCode) {
                                Toastor.showToast(BaseLoadMoreActivity.this, ((APIException) e).errorMsg);
                                finish();
                            }
                        }

                        @Override
                        public void onNext(List<T> list) {
                            mIsLoading = false;
                            // Page 1 means a fresh load, so earlier rows are discarded before the
                            // page is handed to the presenter's executePage.
                            if (mLoadMorePresenter.getPage() == 1) {
                                mList.clear();
                            }
                            mLoadMorePresenter.executePage(list);
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            if (list != null && list.size() > 0) {
                                int addCount = 0;
                                // After a refresh the whole list is swapped and redrawn; otherwise
                                // new rows are appended and only the inserted range is notified.
                                if (mIsRefreshing) {
                                    mList.clear();
                                    mIsRefreshing = false;
                                    mList.addAll(list);
                                    addCount = list.size();
                                    mAdapter.notifyDataSetChanged();
                                    showRefreshing(false);
                                } else {
                                    if (mList.size() == 0) {
                                        showRefreshing(false);
                                    }
                                    // positionStart is read before anything is added: with 20 rows
                                    // and a page of 10 new items, positions 20 to 29 are reported
                                    // as inserted.
                                    int positionStart = mList.size();
                                    if (isDataDistinct()) {
                                        for (T data : list) {
                                            if (!mList.contains(data)) {
                                                addCount++;
                                                mList.add(data);
                                            }
                                        }
                                    } else {
                                        addCount = list.size();
                                        mList.addAll(list);
                                    }
                                    if (addCount > 0) {
                                        mAdapter.notifyHFItemRangeInserted(positionStart, addCount);
                                    }
                                }
                                // A page that adds nothing, for example when every item is already
                                // present in distinct mode, ends paging, so the scroll listener
                                // stops asking for more.
                                if (addCount == 0) {
                                    mLoadMorePresenter.setHasMorePage(false);
                                }
                            }

                            if (mLoadMorePresenter.hasMorePage()) {
                                if (!mIsLinkParentTask) {
                                    mAdapter.showLoadMore();
                                }
                            } else {
                                mAdapter.showLoadMoreFinished();
                            }
                            // The empty state follows the list after every page, so a reload with
                            // no rows shows it and any row hides it.
                            if (mList == null || mList.size() == 0) {
                                mAdapter.showEmpty();
                            } else {
                                mAdapter.hideEmpty();
                            }
                        }
                    });
        }
    }

    private void cancelLastRequest() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void refresh() {
        // 下拉刷新
        if (mLoadMorePresenter != null) {
            // The presenter goes back to its first page, and the load-more indicator is hidden
            // while that page reloads.
            mLoadMorePresenter.initPage();
            mAdapter.hideLoadMore();
            mIsRefreshing = true;
            loadMoreData();
        }
    }

    private void showRefreshing(final boolean requesting) {
        // The change is posted to the layout's message queue rather than applied at once.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(requesting);
            }
        });
    }

    public SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mList.size() > 0) {
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                // For example, with 30 items, 6 on screen and the first visible at position 24, 30
                // - 6 = 24 <= 24 and the next page is fetched; at position 23 nothing is fetched.
                if (!mIsLoading && mLoadMorePresenter.hasMorePage()
                        && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && !mIsLinkParentTask) {
                    loadMoreData();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fetch still running is unsubscribed so its callbacks never reach the destroyed views.
        cancelLastRequest();
    }

    protected abstract IPresenter bindLoadMorePresenter();

    protected abstract void onBeforeLoadData();

    public abstract BaseAdapterItem createItem(int type);
}
