/*
 * Carries one project id string and round-trips it through a Parcel.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectNotPermission implements Parcelable {

    public String mProjectId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProjectId);
    }

    /**
     * Leaves mProjectId null until set; a null id is written and read back as null by the Parcel
     * string calls.
     */
    public EventProjectNotPermission() {
    }

    protected EventProjectNotPermission(Parcel in) {
        // Reads the lone string written by writeToParcel, so the rebuilt instance holds the
        // sender's id.
        this.mProjectId = in.readString();
    }

    public static final Parcelable.Creator<EventProjectNotPermission> CREATOR = new Parcelable.Creator<EventProjectNotPermission>() {
        @Override
        public EventProjectNotPermission createFromParcel(Parcel source) {
            return new EventProjectNotPermission(source);
        }

        @Override
        public EventProjectNotPermission[] newArray(int size) {
            return new EventProjectNotPermission[size];
        }
    };
}
