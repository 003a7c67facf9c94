/*
 * Carries one app id string across Android's Parcel mechanism: writeToParcel writes the id, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads it back. A
 * null id survives the round trip, since writeString accepts null and readString returns it.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventOwnAdminChanged implements Parcelable {

    public String appId;

    public EventOwnAdminChanged(String appId) {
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

    /**
     * Must read fields in the same order writeToParcel wrote them, so any added field needs
     * matching positions on both sides.
     */
    protected EventOwnAdminChanged(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventOwnAdminChanged> CREATOR = new Parcelable.Creator<EventOwnAdminChanged>() {
        @Override
        public EventOwnAdminChanged createFromParcel(Parcel source) {
            return new EventOwnAdminChanged(source);
        }

        @Override
        public EventOwnAdminChanged[] newArray(int size) {
            return new EventOwnAdminChanged[size];
        }
    };
}
