/*
 * Parcelable event that carries one AppDetailData. The data is flattened into the Parcel with the
 * given flags and restored through the protected constructor using AppDetailData's class loader.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventNeedCheckShowTabChangeDialog implements Parcelable {
    /**
     * Public and mutable; the event only transports this reference and adds no state of its own.
     */
    public AppDetailData mAppDetailData;

    public EventNeedCheckShowTabChangeDialog(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventNeedCheckShowTabChangeDialog(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventNeedCheckShowTabChangeDialog> CREATOR = new Parcelable.Creator<EventNeedCheckShowTabChangeDialog>() {
        @Override
        public EventNeedCheckShowTabChangeDialog createFromParcel(Parcel source) {
            return new EventNeedCheckShowTabChangeDialog(source);
        }

        @Override
        public EventNeedCheckShowTabChangeDialog[] newArray(int size) {
            return new EventNeedCheckShowTabChangeDialog[size];
        }
    };
}
