// Stand-in for ExpandDrag's LoadMoreViewHolder (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;

/** The row at the end of an expanded group that loads more children when clicked. */
public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the group's load-more state. */
    public void update(LoadMoreStatus loadMoreStatus) {
    }
}
