/*
 * Parcelable event that wraps one AppDetailData. The data is flattened with the flags given to
 * writeToParcel and rebuilt through the Parcel constructor.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventChangeAppOwner implements Parcelable {

    public AppDetailData appDetailData;


    public EventChangeAppOwner(AppDetailData appDetailData) {
        this.appDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appDetailData, flags);
    }

    protected EventChangeAppOwner(Parcel in) {
        // The class loader lets the Parcel find AppDetailData's creator when it rebuilds the
        // nested object.
        this.appDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventChangeAppOwner> CREATOR = new Parcelable.Creator<EventChangeAppOwner>() {
        @Override
        public EventChangeAppOwner createFromParcel(Parcel source) {
            return new EventChangeAppOwner(source);
        }

        @Override
        public EventChangeAppOwner[] newArray(int size) {
            return new EventChangeAppOwner[size];
        }
    };
}
