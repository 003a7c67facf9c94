/*
 * Tracks paging for a list screen: loadNextPage asks the subclass for the next page only while
 * more pages remain, and executePage adds each result to the running list and moves the page
 * counter on.
 */
package com.lorbedor.presentation.ui.base;

import java.util.List;

import rx.Observable;

/**
 * 封装了基本的加载分页的相关方法
 */
public abstract class BaseLoadMorePresenter<F extends IBaseLoadMoreView, T> extends BasePresenter<F> implements IPresenter {
    public final int pageSize = 20;
    public int page = 1;
    private List<T> mList;
    private boolean mHasMorePage = true;

    public BaseLoadMorePresenter() {
    }

    public void initPage() {
        page = 1;
        mHasMorePage = true;
    }

    /**
     * 请求下一页数据
     */
    public Observable<List<T>> loadNextPage() {
        // Returns null rather than an empty Observable once paging has ended, so callers must
        // check for null.
        return mHasMorePage ? onFetchListData() : null;
    }

    /**
     * 子类实现方法，返回下一页的Observable
     */
    public abstract Observable<List<T>> onFetchListData();

    /**
     * 执行下一页的返回数据
     */
    public void executePage(List<T> list) {
        if (mHasMorePage) {
            if (list != null) {
                if (mList == null) {
                    mList = list;
                } else {
                    mList.addAll(list);
                }

                page++;

                // A short page ends paging; with pageSize 20, a page of 12 items clears the flag,
                // while exactly 20 keeps it set.
                if (list.size() < pageSize)
                    setHasMorePage(false);
            } else
                setHasMorePage(false);
        }
    }

    public boolean hasMorePage() {
        return mHasMorePage;
    }

    public void setHasMorePage(boolean hasMore) {
        mHasMorePage = hasMore;
    }

    public int getPage() {
        return page;
    }
}
