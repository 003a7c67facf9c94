/*
 * Pairs an int status with an app id for Parcel transport. writeToParcel writes the status then
 * the id, and the protected constructor reached through CREATOR reads them in that order.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateMemberStatus implements Parcelable {

    public int status;
    public String appId;

    public EventUpdateMemberStatus(int status, String appId) {
        this.status = status;
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.appId);
    }

    /**
     * Leaves status at 0 and appId at null, so callers must set both fields themselves.
     */
    public EventUpdateMemberStatus() {
    }

    /**
     * The int must be read before the string, matching writeToParcel.
     */
    protected EventUpdateMemberStatus(Parcel in) {
        this.status = in.readInt();
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateMemberStatus> CREATOR = new Parcelable.Creator<EventUpdateMemberStatus>() {
        @Override
        public EventUpdateMemberStatus createFromParcel(Parcel source) {
            return new EventUpdateMemberStatus(source);
        }

        @Override
        public EventUpdateMemberStatus[] newArray(int size) {
            return new EventUpdateMemberStatus[size];
        }
    };
}
