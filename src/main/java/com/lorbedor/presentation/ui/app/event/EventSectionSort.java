/*
 * Wraps one AppDetailData object so it can be sent through a Parcel. writeToParcel nests the data
 * as a Parcelable, and CREATOR rebuilds the event through the protected constructor, which
 * unparcels the data with AppDetailData's class loader.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventSectionSort implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventSectionSort(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing null here is allowed; readParcelable then yields null for mAppDetailData.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventSectionSort(Parcel in) {
        // The class loader lets the Parcel find AppDetailData's creator for the nested object.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSectionSort> CREATOR = new Parcelable.Creator<EventSectionSort>() {
        @Override
        public EventSectionSort createFromParcel(Parcel source) {
            return new EventSectionSort(source);
        }

        @Override
        public EventSectionSort[] newArray(int size) {
            return new EventSectionSort[size];
        }
    };
}
