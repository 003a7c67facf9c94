/*
 * Wraps a data item with a selection flag, and bases equality and hashing on the wrapped item so
 * that two wrappers of equal data compare equal.
 */
package com.lorbedor.domain.viewdata.base.vm;

public abstract class ViewModel<T> implements IViewModel<T> {
    protected T mT;
    protected boolean mIsSelected;

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @Override
    public T getData() {
        return mT;
    }

    @Override
    public void setData(T t) {
        mT = t;
    }

    @Override
    public boolean equals(Object o) {
        // With no data, a null argument or a non-ViewModel, this falls back to identity
        // comparison; hashCode falls back the same way, keeping equal wrappers on equal hashes.
        if (getData() == null || o == null || !(o instanceof ViewModel)) {
            return super.equals(o);
        }
        return getData().equals(((ViewModel) o).getData());
    }

    @Override
    public int hashCode() {
        return getData() != null ? getData().hashCode() : super.hashCode();
    }
}
