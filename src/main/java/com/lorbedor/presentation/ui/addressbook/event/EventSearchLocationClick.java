/*
 * Holds a tapped search-result location together with the search keywords and the whole result
 * list. It is Parcelable, so it can travel inside an Intent or a Bundle.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class EventSearchLocationClick implements Parcelable {
    public Location mLocation;
    public String mKeyWords;
    public List<Location> mLocations;

    public EventSearchLocationClick(Location location, String keyWords, List<Location> locations) {
        mLocation = location;
        mKeyWords = keyWords;
        mLocations = locations;
    }

    public EventSearchLocationClick() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order location, keywords, list. The Parcel constructor must
        // read them back in exactly this order, because a Parcel carries no field names and any
        // mismatch shifts every later read.
        dest.writeParcelable(this.mLocation, flags);
        dest.writeString(this.mKeyWords);
        dest.writeTypedList(this.mLocations);
    }

    protected EventSearchLocationClick(Parcel in) {
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mKeyWords = in.readString();
        // If a null list was written, createTypedArrayList returns null, so mLocations can come
        // back null after unparceling.
        this.mLocations = in.createTypedArrayList(Location.CREATOR);
    }

    public static final Parcelable.Creator<EventSearchLocationClick> CREATOR = new Parcelable.Creator<EventSearchLocationClick>() {
        @Override
        public EventSearchLocationClick createFromParcel(Parcel source) {
            return new EventSearchLocationClick(source);
        }

        @Override
        public EventSearchLocationClick[] newArray(int size) {
            return new EventSearchLocationClick[size];
        }
    };
}
