// Stand-in for ExpandDrag's LoadMoreListener (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.callback;

/** Asked to load more children of the group with the given index. */
public interface LoadMoreListener {
    void loadMore(int parentIndex);
}
