package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled to its last row. While a page is loading, or once
 * no more can be loaded, it stays quiet; the adapter tells it with setLoading and setCanLoading.
 */
public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView mRecyclerView;
    private boolean mLoading;
    private boolean mCanLoading = true;
    private int mCurrentPage = 1;

    public LoadMoreOnScrollListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * currentPage: the page to load, counting from 2 after the first one.
     */
    public abstract void onLoadMore(int currentPage);

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setCanLoading(boolean canLoading) {
        mCanLoading = canLoading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // a reversed list (the chat) has its last row at the top, reached by scrolling up
        boolean reversed = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        if ((reversed ? -dy : dy) <= 0 || mLoading || !mCanLoading) {
            return;
        }
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            mCurrentPage++;
            onLoadMore(mCurrentPage);
        }
    }
}
