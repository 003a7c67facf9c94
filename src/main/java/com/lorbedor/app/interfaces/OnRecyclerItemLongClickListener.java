package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * RecyclerView 列表项长按，返回 true 表示已处理
 */
public interface OnRecyclerItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
