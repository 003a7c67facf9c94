/*
 * Wraps a chosen map Location in an event that implements Parcelable, so it can be passed inside a
 * Parcel. writeToParcel writes the location with writeParcelable. The protected Parcel constructor
 * reads it back, and CREATOR sends unparcelling to that constructor. Write and read must stay in
 * the same order.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.map.Location;

public class EventSelectPostAddress implements Parcelable {

    public Location mLocation;

    public EventSelectPostAddress(Location location) {
        mLocation = location;
    }

    public EventSelectPostAddress() {
    }

    protected EventSelectPostAddress(Parcel in) {
        // The Location class loader is needed so that the nested Parcelable can be rebuilt from
        // its stored class.
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mLocation, flags);
    }

    public static final Creator<EventSelectPostAddress> CREATOR = new Creator<EventSelectPostAddress>() {
        @Override
        public EventSelectPostAddress createFromParcel(Parcel source) {
            return new EventSelectPostAddress(source);
        }

        @Override
        public EventSelectPostAddress[] newArray(int size) {
            return new EventSelectPostAddress[size];
        }
    };
}
