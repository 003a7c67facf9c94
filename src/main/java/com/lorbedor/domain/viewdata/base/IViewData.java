package com.lorbedor.domain.viewdata.base;

import java.util.List;

import rx.Observable;

/**
 * A source of one item or one list for a screen: the fetch, update and delete calls go to the
 * server, and getData / getListData give back what the last call emitted.
 */
public interface IViewData<T> {

    T getData();

    List<T> getListData();

    Observable<T> fetchData();

    Observable<List<T>> fetchListData();

    Observable<T> updateData();

    Observable<T> deleteData();
}
