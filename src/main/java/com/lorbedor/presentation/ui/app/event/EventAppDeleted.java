/*
 * Parcelable event that holds only an app id, written and read as one string; a null id survives
 * the round trip because Parcel strings may be null.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAppDeleted implements Parcelable {
    public String appId;


    public EventAppDeleted(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }

    protected EventAppDeleted(Parcel in) {
        this.appId = in.readString();
    }

    /**
     * Android uses this to rebuild the event from a Parcel through the protected constructor, and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<EventAppDeleted> CREATOR = new Parcelable.Creator<EventAppDeleted>() {
        @Override
        public EventAppDeleted createFromParcel(Parcel source) {
            return new EventAppDeleted(source);
        }

        @Override
        public EventAppDeleted[] newArray(int size) {
            return new EventAppDeleted[size];
        }
    };
}
