/*
 * Packs one app id string for Parcel transport. writeToParcel emits the id, and CREATOR hands the
 * parcel to the protected constructor, which reads the same single string back. Two instances made
 * from equal ids carry identical parcel contents.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshAppRoleList implements Parcelable {

    public String appId;

    public EventRefreshAppRoleList(String appId) {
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
     * Reached only via CREATOR, and relies on the writer having put the id first and alone.
     */
    protected EventRefreshAppRoleList(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventRefreshAppRoleList> CREATOR = new Parcelable.Creator<EventRefreshAppRoleList>() {
        @Override
        public EventRefreshAppRoleList createFromParcel(Parcel source) {
            return new EventRefreshAppRoleList(source);
        }

        @Override
        public EventRefreshAppRoleList[] newArray(int size) {
            return new EventRefreshAppRoleList[size];
        }
    };
}
