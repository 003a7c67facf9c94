/*
 * Parcelable holder for a single int mapType, so it can be passed between components; the no-arg
 * constructor leaves mapType at 0.
 */
package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectMap implements Parcelable {
    public int mapType;

    /**
     * Reads fields in the same order that writeToParcel writes them, so adding a field means
     * changing both methods together.
     */
    protected EventSelectMap(Parcel in) {
        mapType = in.readInt();
    }

    public EventSelectMap(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mapType);
    }

    public EventSelectMap() {

    }

    public static final Creator<EventSelectMap> CREATOR = new Creator<EventSelectMap>() {
        @Override
        public EventSelectMap createFromParcel(Parcel source) {
            return new EventSelectMap(source);
        }

        @Override
        public EventSelectMap[] newArray(int size) {
            return new EventSelectMap[size];
        }
    };
}
