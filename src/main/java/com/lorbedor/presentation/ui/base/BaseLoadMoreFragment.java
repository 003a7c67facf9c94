/*
 * Fragment base for a paged list with pull-to-refresh, built like the activity version. setView
 * wires the recycler, an adapter built from createItem, an empty-state option that reloads when
 * tapped, and the refresh and scroll listeners. onCreateView binds the views and onDestroyView
 * unbinds them, leaving the view fields null afterwards, which is why showRefreshing checks them.
 * Each fetch runs through loadMoreData, which merges pages into the shared mList and tags the
 * request with mLoadGeneration. Subclasses are told through onLoadFinish after each result, and
 * through mFirstLoadIsFinished when a load completes with the presenter on page 2.
 */
package com.lorbedor.presentation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Fragment version of the paged list. By default it loads lazily, on the first time the fragment
 * becomes visible to the user, and it has no single-request cancellation, so overlapping loads are
 * guarded by mIsLoading, and results of loads started before the latest refresh are ignored.
 */
public abstract class BaseLoadMoreFragment<T extends IListItem> extends BaseFragmentV2 implements IBaseLoadMoreView {

    @BindView(R.id.rfl_common_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_common_recycler)
    protected RecyclerView       mRecyclerView;
    @Nullable
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    protected BaseLoadMoreAdapter<T> mAdapter;
    protected LinearLayoutManager    mLinearLayoutManager;
    protected List<T> mList                 = new ArrayList<>();
    private boolean mIsRefreshing;
    private boolean mIsLoading;
    /**
     * Raised by each refresh; a load remembers the value it started with, and its callbacks return
     * early once the value has changed.
     */
    private int mLoadGeneration;
    /**
     * Set once any load delivers a page or an error; lazy loading in setUserVisibleHint starts
     * only while it is still false.
     */
    private boolean mIsDateLoaded;
    private BaseLoadMorePresenter mLoadMorePresenter;
    Unbinder unbinder;
    private final int visibleThreshold = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseLoadMoreAdapter<T>(getActivity(), mList) {
            @Override
            public BaseAdapterItem onCreateItem(int type) {
                return createItem(type);
            }
        };
        // getEmptyOption gives null unless overridden, and tapping the empty view runs a full
        // refresh.
        mAdapter.setEmptyOption(getEmptyOption());
        mAdapter.setEmptyClickListener(new BaseLoadMoreAdapter.EmptyClickListener() {
            @Override
            public void emptyClick() {
                refresh();
            }
        });
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected final IPresenter bindPresenter() {
        IPresenter presenter = bindLoadMorePresenter();
        if (!(presenter instanceof BaseLoadMorePresenter)) {
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }
        mLoadMorePresenter = (BaseLoadMorePresenter) presenter;
        return mLoadMorePresenter;
    }

    @Override
    protected void initData() {
        // With lazy loading, which is the default, nothing is fetched here and the first fetch
        // waits for setUserVisibleHint.
        if (!isLazyLoad()) {
            onBeforeLoadData();
            loadMoreData();
        }
    }

    protected boolean isDataDistinct() {
        return false;
    }

    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return null;
    }

    private void loadMoreData() {
        if (mLoadMorePresenter != null) {
            if (mList.size() == 0) {
                showRefreshing(true);
            }

            mIsLoading = true;
            // Captured once per request. Example: a scroll load starts at generation 3, then a
            // pull-to-refresh raises it to 4 and starts its own load; when the older load answers,
            // 3 != 4, so its callbacks leave the list and mIsLoading alone.
            final int generation = mLoadGeneration;
            mLoadMorePresenter.loadNextPage()
                    .compose(this.<List<T>>bindToDestroyEvent())
                    .compose(RxUtil.<List<T>>applyAsySchedulers())
                    .subscribe(new Observer<List<T>>() {
                        @Override
                        public void onCompleted() {
                            if (generation != mLoadGeneration) {
                                return;
                            }
                            // The page number is read after onNext has passed the page to
                            // executePage, and the subclass is told whether the list ended up
                            // empty.
                            if (mLoadMorePresenter.getPage() == 2){
                                mFirstLoadIsFinished(mList.isEmpty());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (generation != mLoadGeneration) {
                                return;
                            }
                            // An error counts as loaded, so becoming visible again does not retry;
                            // a retry goes through pull-to-refresh or a tap on the empty view.
                            mIsDateLoaded = true;
                            mIsLoading = false;
                            if (mIsRefreshing) {
                                mList.clear();
                                mIsRefreshing = false;
                            }
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            showError(e);
                            // mPresenter comes from the base class; when it is an
                            // ISchedlueCommentFilePresenter, the no-permission view from the
                            // layout is made visible.
                            if (mPresenter instanceof ISchedlueCommentFilePresenter) {
                                mNoPermission.setVisibility(View.VISIBLE);
                            }
                            onLoadFinish();
                            //多处使用BaseLoadMoreFragment,当发生错误时没有错误提示,需要展示empty
                            if(mAdapter != null) {
                                mAdapter.showEmpty();
                            }
                        }

                        @Override
                        public void onNext(List<T> list) {
                            if (generation != mLoadGeneration) {
                                return;
                            }
                            mIsLoading = false;
                            mIsDateLoaded = true;
                            // Page 1 means a fresh load, so earlier rows are dropped before
                            // executePage processes the page.
                            if (mLoadMorePresenter.getPage() == 1) {
                                mList.clear();
                            }
                            mLoadMorePresenter.executePage(list);

                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }

                            if (list != null && list.size() > 0) {
                                int addCount = 0;
                                // After a refresh the list is replaced and redrawn; otherwise rows
                                // are appended after the current end.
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
                                    // positionStart is read before adding: 20 rows plus 10 new
                                    // ones are reported as inserted at positions 20 to 29.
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
                                        mAdapter.notifyItemRangeInserted(positionStart, addCount);
                                    }
                                }
                                // A page that adds no rows ends paging, which stops
                                // scroll-triggered fetches.
                                if (addCount == 0) {
                                    mLoadMorePresenter.setHasMorePage(false);
                                }
                            }

                            // Unlike the activity, this shows the load-more indicator whenever the
                            // presenter reports more pages.
                            if (mLoadMorePresenter.hasMorePage()) {
                                mAdapter.showLoadMore();
                            } else {
                                mAdapter.showLoadMoreFinished();
                            }
                            if (mList == null || mList.size() == 0) {
                                mAdapter.showEmpty();
                                // For a ChatFileFragment, an empty list while getPage() is 2 also
                                // removes its sticky item decoration from the recycler.
                                if (BaseLoadMoreFragment.this instanceof ChatFileFragment) {
                                    if (mLoadMorePresenter.getPage() == 2)
                                        mRecyclerView.removeItemDecoration(((ChatFileFragment) BaseLoadMoreFragment.this).getStickyItemDecoration());
                                }
                            } else {
                                mAdapter.hideEmpty();
                            }
                            onLoadFinish();
                        }
                    });
        }
    }

    /**
     * Empty hook for subclasses, called from onCompleted with mList.isEmpty() as its argument.
     */
    public void mFirstLoadIsFinished(boolean requesting) {

    }

    /**
     * Empty hook for subclasses, run after each onNext and onError that belongs to the current
     * generation.
     */
    public void onLoadFinish() {

    }

    @Override
    public void refresh() {
        // 下拉刷新
        if (mLoadMorePresenter != null) {
            mLoadMorePresenter.initPage();
            mAdapter.hideLoadMore();
            mIsRefreshing = true;
            // No subscription is kept to cancel, so raising the generation is what makes the
            // callbacks of a load still in flight return early.
            mLoadGeneration++;
            loadMoreData();
        }
    }

    public void showRefreshing(final boolean requesting) {
        // onDestroyView's unbind nulls mRefreshLayout, so it is checked now and again inside the
        // posted runnable, because the view can be unbound between post and run.
        if (mRefreshLayout != null) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(requesting);
                    }
                }
            });
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mList.size() > 0) {
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                // This is the same end-of-list test as in the activity with visibleThreshold 0,
                // except that no list type is excluded from scroll paging.
                if (!mIsLoading && mLoadMorePresenter.hasMorePage() && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    loadMoreData();
                }
            }
        }
    };

    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes visible until a load has delivered something,
        // calling onBeforeLoadData before each start.
        if (isLazyLoad() && isVisibleToUser && !mIsDateLoaded) {
            onBeforeLoadData();
            loadMoreData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can null the bound views; binding happens after
        // the superclass has created the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called a second time, so it pairs with the single bind in onCreateView.
        unbinder.unbind();
    }

    protected abstract IPresenter bindLoadMorePresenter();

    protected abstract void onBeforeLoadData();

    public abstract BaseAdapterItem createItem(int type);
}
