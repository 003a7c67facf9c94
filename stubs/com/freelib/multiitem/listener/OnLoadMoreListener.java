// Stand-in for MultiItem's OnLoadMoreListener (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
