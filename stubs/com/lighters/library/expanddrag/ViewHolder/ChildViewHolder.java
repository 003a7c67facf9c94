// Stand-in for ExpandDrag's ChildViewHolder (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
