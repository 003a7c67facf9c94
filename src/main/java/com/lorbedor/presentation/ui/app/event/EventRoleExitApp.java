/*
 * Moves one app id through a Parcel. writeToParcel writes the string, and CREATOR.createFromParcel
 * rebuilds the object via the protected constructor reading that string. Construction order and
 * parcel order coincide because only one field exists.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRoleExitApp implements Parcelable {

    public String appId;// 离开应用的id

    public EventRoleExitApp(String appId) {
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
     * Reads the single string that writeToParcel wrote; null ids round-trip as null.
     */
    protected EventRoleExitApp(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventRoleExitApp> CREATOR = new Parcelable.Creator<EventRoleExitApp>() {
        @Override
        public EventRoleExitApp createFromParcel(Parcel source) {
            return new EventRoleExitApp(source);
        }

        @Override
        public EventRoleExitApp[] newArray(int size) {
            return new EventRoleExitApp[size];
        }
    };
}
