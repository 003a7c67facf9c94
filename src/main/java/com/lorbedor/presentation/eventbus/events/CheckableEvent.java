/*
 * Event base that records which class and id it came from, so that a receiver can call check and
 * keep only the events that match its own source. Both values are written to a Parcel and read
 * back from it in the same order.
 */
package com.lorbedor.presentation.eventbus.events;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class CheckableEvent implements Parcelable {
    protected final Class mFromClass;
    protected final String mFromId;

    public CheckableEvent(Class fromClass, String fromId) {
        mFromClass = fromClass;
        mFromId = fromId;
    }

    public boolean check(@NonNull Class fromClass, String fromId) {
        return equals(mFromClass, fromClass) && equals(mFromId, fromId);
    }

    /**
     * Null-aware match: two nulls or the same reference match; otherwise b's equals decides.
     */
    private boolean equals(Object a, Object b) {
        return (a == b) || (b != null && b.equals(a));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mFromClass);
        dest.writeString(this.mFromId);
    }

    protected CheckableEvent(Parcel in) {
        this.mFromClass = (Class) in.readSerializable();
        this.mFromId = in.readString();
    }

}
