/*
 * Wraps one boolean flag in a Parcelable event, stored in the parcel as a single byte that the
 * protected constructor decodes when CREATOR rebuilds the object.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventHasNoApp implements Parcelable {

    public boolean noApp;

    public EventHasNoApp(boolean noApp) {
        this.noApp = noApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes true as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.noApp ? (byte) 1 : (byte) 0);
    }

    protected EventHasNoApp(Parcel in) {
        this.noApp = in.readByte() != 0;
    }

    public static final Creator<EventHasNoApp> CREATOR = new Creator<EventHasNoApp>() {
        @Override
        public EventHasNoApp createFromParcel(Parcel source) {
            return new EventHasNoApp(source);
        }

        @Override
        public EventHasNoApp[] newArray(int size) {
            return new EventHasNoApp[size];
        }
    };
}
