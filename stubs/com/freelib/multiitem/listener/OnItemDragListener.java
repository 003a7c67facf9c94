// Stand-in for MultiItem's OnItemDragListener (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.listener;

import android.support.v7.widget.RecyclerView;

/** Told how a drag started by ItemDragHelper goes; the positions where it began are kept here. */
public abstract class OnItemDragListener {

    /** Index of the list (in the outer list) the dragged item came from, and its position there. */
    protected int originalRecyclerPosition = RecyclerView.NO_POSITION;
    protected int originalItemPosition = RecyclerView.NO_POSITION;

    public void onDragStart(int recyclerPosition, int itemPosition) {
        originalRecyclerPosition = recyclerPosition;
        originalItemPosition = itemPosition;
    }

    /** The drag ended with the item at itemPos of the list at recyclerPos. */
    public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
    }

    /** Whether the item may move from one list to another; by default it may. */
    public boolean onRecyclerChanged(RecyclerView fromRecyclerView, RecyclerView toRecyclerView, int fromDragPosition,
                                     int toDropPosition, int fromRecyclerIndex, int toRecyclerIndex) {
        return true;
    }

    /** Scale of the dragged item's floating copy. */
    public float getScale() {
        return 1f;
    }
}
