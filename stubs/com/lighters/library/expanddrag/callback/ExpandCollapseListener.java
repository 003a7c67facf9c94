// Stand-in for ExpandDrag's ExpandCollapseListener (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.callback;

/** Told, with the group's index, when a group is opened or closed. */
public interface ExpandCollapseListener {
    void onListItemExpanded(int parentIndex);

    void onListItemCollapsed(int parentIndex);
}
