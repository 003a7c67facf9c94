/*
 * Callback that a list hands the tapped item view and its position.
 */
package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * RecyclerView 列表项点击
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
