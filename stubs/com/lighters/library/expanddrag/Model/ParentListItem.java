// Stand-in for ExpandDrag's ParentListItem (com.lighters.library.expanddrag), which no reachable registry serves.
package com.lighters.library.expanddrag.Model;

import java.util.List;

/** A group of the expandable list: its children, whether it starts open, and its load-more state. */
public abstract class ParentListItem {

    private LoadMoreStatus mLoadMoreStatus = LoadMoreStatus.INIT;

    public abstract List<?> getChildItemList();

    public abstract boolean isInitiallyExpanded();

    /** Whether the group ends with a "load more" row while expanded. */
    public boolean isLoadMore() {
        return false;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }
}
