// Stand-in for MultiItem's ItemDrag (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.item;

/** What a dragged item allows: being dragged, moving within its list, moving to another list. */
public interface ItemDrag {
    boolean isCanDrag();

    boolean isCanMove();

    boolean isCanChangeRecycler();
}
