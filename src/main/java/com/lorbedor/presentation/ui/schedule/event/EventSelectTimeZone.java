/*
 * Wraps a single LocalTimeZone in a Parcelable, so the chosen zone can be carried through a Parcel
 * as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.LocalTimeZone;

public class EventSelectTimeZone implements Parcelable {
    public LocalTimeZone mLocalTimeZone;

    public EventSelectTimeZone(LocalTimeZone localTimeZone) {
        mLocalTimeZone = localTimeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name ahead of its data, which is why
        // the reading side needs a class loader. A null zone is written as null and comes back as
        // null.
        dest.writeParcelable(this.mLocalTimeZone, flags);
    }

    protected EventSelectTimeZone(Parcel in) {
        // The class loader of LocalTimeZone resolves the class name that writeParcelable recorded,
        // and the matching CREATOR then rebuilds the zone.
        this.mLocalTimeZone = in.readParcelable(LocalTimeZone.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectTimeZone> CREATOR = new Parcelable.Creator<EventSelectTimeZone>() {
        @Override
        public EventSelectTimeZone createFromParcel(Parcel source) {
            return new EventSelectTimeZone(source);
        }

        @Override
        public EventSelectTimeZone[] newArray(int size) {
            return new EventSelectTimeZone[size];
        }
    };
}
