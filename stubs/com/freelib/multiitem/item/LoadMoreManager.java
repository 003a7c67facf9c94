// Stand-in for MultiItem's LoadMoreManager (com.freelib.multiitem), which no reachable registry serves.
// The load-more row at the end of a BaseItemAdapter: when it comes into view (or is tapped after a
// failure) it asks the listener for more, and shows the loading, loaded and failed states.
package com.freelib.multiitem.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.listener.OnLoadMoreListener;

public abstract class LoadMoreManager {

    private final OnLoadMoreListener mListener;
    protected View loadMoreView;
    private boolean mLoading;
    private boolean mLoadAll;
    private boolean mFailed;

    public LoadMoreManager(OnLoadMoreListener listener) {
        mListener = listener;
    }

    protected abstract int getItemLayoutId();

    protected abstract void updateLoadInitView();

    protected abstract void updateLoadingMoreView();

    protected abstract void updateLoadCompletedView(boolean isLoadAll);

    protected abstract void updateLoadFailedView();

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(View itemView, int id) {
        return (V) itemView.findViewById(id);
    }

    public View createLoadMoreView(ViewGroup parent) {
        loadMoreView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        loadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoading && !mLoadAll) {
                    loadMore();
                }
            }
        });
        updateLoadInitView();
        return loadMoreView;
    }

    /** The row came into view: load more unless loading, all loaded, or the last try failed. */
    public void onBindLoadMore() {
        if (!mLoading && !mLoadAll && !mFailed) {
            loadMore();
        }
    }

    private void loadMore() {
        mLoading = true;
        mFailed = false;
        updateLoadingMoreView();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    public void loadCompleted(boolean isLoadAll) {
        mLoading = false;
        mLoadAll = isLoadAll;
        if (loadMoreView != null) {
            updateLoadCompletedView(isLoadAll);
        }
    }

    public void loadFailed() {
        mLoading = false;
        mFailed = true;
        if (loadMoreView != null) {
            updateLoadFailedView();
        }
    }
}
