/*
 * Parcelable event that carries one AppDetailData, written as a nested Parcelable and read back
 * with that class's loader.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventEditAppDesc implements Parcelable {
    /**
     * Public and mutable, so receivers read and may change it directly.
     */
    public AppDetailData mAppDetailData;

    public EventEditAppDesc(AppDetailData appDetailData) {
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

    protected EventEditAppDesc(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventEditAppDesc> CREATOR = new Parcelable.Creator<EventEditAppDesc>() {
        @Override
        public EventEditAppDesc createFromParcel(Parcel source) {
            return new EventEditAppDesc(source);
        }

        @Override
        public EventEditAppDesc[] newArray(int size) {
            return new EventEditAppDesc[size];
        }
    };
}
