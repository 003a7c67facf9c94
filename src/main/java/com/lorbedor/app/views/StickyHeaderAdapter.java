package com.lorbedor.app.views;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Supplies sticky headers to a RecyclerView: an id string for each position, a reusable header
 * holder, and binding of that holder to a given position.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {


    /* 获取当前currentPosition下的headerId,可由此判断顺序，唯一确定一个header **/
    String getHeaderId(int currentPosition);

    /**
     * 创建StickyHeader，这个View会复用
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 这里需要将View和数据进行绑定
     */
    void onBindHeaderViewHolder(T header, int position);
}
