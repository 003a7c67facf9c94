/*
 * Parcelable event that carries one AppDetailData, written as a nested Parcelable with the
 * caller's flags and rebuilt with AppDetailData's class loader.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventEditAppDetailInfo implements Parcelable {
    /**
     * Public and mutable, so handlers read the carried data directly from this field.
     */
    public AppDetailData mAppDetailData;

    public EventEditAppDetailInfo(AppDetailData appDetailData) {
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

    protected EventEditAppDetailInfo(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventEditAppDetailInfo> CREATOR = new Parcelable.Creator<EventEditAppDetailInfo>() {
        @Override
        public EventEditAppDetailInfo createFromParcel(Parcel source) {
            return new EventEditAppDetailInfo(source);
        }

        @Override
        public EventEditAppDetailInfo[] newArray(int size) {
            return new EventEditAppDetailInfo[size];
        }
    };
}
