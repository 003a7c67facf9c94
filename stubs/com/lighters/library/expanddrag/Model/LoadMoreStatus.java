// Stand-in for ExpandDrag's LoadMoreStatus (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.Model;

/** State of a group's "load more" row. */
public enum LoadMoreStatus {
    INIT, LOADING, FINISH
}
