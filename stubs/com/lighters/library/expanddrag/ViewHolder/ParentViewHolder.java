// Stand-in for ExpandDrag's ParentViewHolder (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A group's header row: a click on it opens or closes the group. */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    /** Told by the header when it is clicked. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemToggled(int adapterPosition);
    }

    private boolean mExpanded;
    private ParentListItemExpandCollapseListener mListener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onParentListItemToggled(getAdapterPosition());
                }
            }
        });
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
