/*
 * Callbacks from the load-more adapter: row click and long click with position, scroll-triggered
 * paging, and footer taps.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

public interface LoadMoreAdapterItemClickListener {
    void itemClickListener(RecyclerView.ViewHolder holder, int position);

    void itemLongClickListener(RecyclerView.ViewHolder holder, int position);

    void loadMore();

    void footViewClick();
}
