/*
 * Drives the footer row of a load-more list: the inherited manager, built with the listener,
 * inflates the layout from getItemLayoutId and calls one update method per loading state. Each
 * update method rewrites the same two footer views, the tvLoad label and the progressBar spinner.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.freelib.multiitem.item.LoadMoreManager;
import com.freelib.multiitem.listener.OnLoadMoreListener;
import com.lorbedor.R;

public class BaseLoadMoreHolderMnager extends LoadMoreManager {
    public BaseLoadMoreHolderMnager(OnLoadMoreListener listener) {
        super(listener);
    }

    @Override
    protected void updateLoadInitView() {
        ((TextView)(getView(loadMoreView, R.id.tvLoad))).setText("");
        ((ProgressBar)(getView(loadMoreView, R.id.progressBar))).setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_footview;
    }

    @Override
    protected void updateLoadingMoreView() {
        ((TextView)(getView(loadMoreView, R.id.tvLoad))).setText(R.string.loading);
        ((ProgressBar)(getView(loadMoreView, R.id.progressBar))).setVisibility(View.VISIBLE);
    }

    /**
     * When loading ends, isLoadAll picks between the loaded-all text and the click-to-load-more
     * prompt. The spinner is hidden in both cases, as in the initial and failed states.
     */
    @Override
    protected void updateLoadCompletedView(boolean isLoadAll) {
        ((TextView)(getView(loadMoreView, R.id.tvLoad))).setText(isLoadAll ? R.string.loaded_all : R.string.click_to_load_more);
        ((ProgressBar)(getView(loadMoreView, R.id.progressBar))).setVisibility(View.GONE);
    }

    @Override
    protected void updateLoadFailedView() {
        ((TextView)(getView(loadMoreView, R.id.tvLoad))).setText(R.string.load_failed_retry);
        ((ProgressBar)(getView(loadMoreView, R.id.progressBar))).setVisibility(View.GONE);
    }

}
