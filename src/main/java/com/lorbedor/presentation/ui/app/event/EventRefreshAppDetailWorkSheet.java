/*
 * Wraps a single app id so it can travel in a Parcel. The public constructor builds it directly,
 * while CREATOR.createFromParcel calls the protected constructor to rebuild an instance from what
 * writeToParcel produced. The id may be null, because Parcel string writes and reads carry null
 * through unchanged.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshAppDetailWorkSheet implements Parcelable {

    public String appId;

    public EventRefreshAppDetailWorkSheet(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, so the parcel holds exactly one string, which the Parcel
        // constructor reads back.
        dest.writeString(this.appId);
    }

    protected EventRefreshAppDetailWorkSheet(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventRefreshAppDetailWorkSheet> CREATOR = new Parcelable.Creator<EventRefreshAppDetailWorkSheet>() {
        @Override
        public EventRefreshAppDetailWorkSheet createFromParcel(Parcel source) {
            return new EventRefreshAppDetailWorkSheet(source);
        }

        @Override
        public EventRefreshAppDetailWorkSheet[] newArray(int size) {
            return new EventRefreshAppDetailWorkSheet[size];
        }
    };
}
