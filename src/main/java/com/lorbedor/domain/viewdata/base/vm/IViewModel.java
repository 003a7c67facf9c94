package com.lorbedor.domain.viewdata.base.vm;

/**
 * Wraps one data object for display.
 */
public interface IViewModel<T> {

    T getData();

    void setData(T t);
}
