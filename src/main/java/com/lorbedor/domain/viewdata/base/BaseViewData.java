/*
 * Base for view data holders that keep the last value or list delivered by their observables. Each
 * public fetch, update and delete method wraps the observable from the matching protected hook and
 * records every emitted item into mT or mList as it passes, so getData and getListData reflect the
 * most recent emission. Subclasses supply the actual sources by overriding the hooks.
 */
package com.lorbedor.domain.viewdata.base;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class BaseViewData<T> implements IViewData<T> {
    /**
     * Last single item emitted through fetchData, updateData or deleteData; null until one of them
     * emits.
     */
    T mT;
    /**
     * Last list emitted through fetchListData; null until it emits.
     */
    List<T> mList;

    @Override
    public T getData() {
        return mT;
    }

    @Override
    public List<T> getListData() {
        return mList;
    }

    @Override
    public Observable<T> fetchData() {
        return onFetchData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    /**
     * Returns null here; fetchData calls doOnNext on this result, so a subclass must override it
     * before fetchData is used.
     */
    protected Observable<T> onFetchData() {
        return null;
    }

    @Override
    public Observable<List<T>> fetchListData() {
        return onFetchListData().doOnNext(new Action1<List<T>>() {
            @Override
            public void call(List<T> ts) {
                mList = ts;
            }
        });
    }

    protected Observable<List<T>> onFetchListData() {
        return null;
    }

    @Override
    public Observable<T> updateData() {
        return onUpdateData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    protected Observable<T> onUpdateData() {
        return null;
    }

    @Override
    public Observable<T> deleteData() {
        // A delete also overwrites mT with whatever item the delete observable emits.
        return onDeleteData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    protected Observable<T> onDeleteData() {
        return null;
    }
}
