/*
 * Holds a companyId and an appId as public fields and round-trips them through a Parcel.
 * writeToParcel writes companyId then appId, and the Parcel constructor reads them in that order,
 * so the two must stay in step or the values swap.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCreateProjectSuccess implements Parcelable {
    public String companyId;
    public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.appId);
    }

    /**
     * Leaves both fields null until the caller sets them.
     */
    public EventCreateProjectSuccess() {
    }

    protected EventCreateProjectSuccess(Parcel in) {
        this.companyId = in.readString();
        this.appId = in.readString();
    }

    public static final Creator<EventCreateProjectSuccess> CREATOR = new Creator<EventCreateProjectSuccess>() {
        @Override
        public EventCreateProjectSuccess createFromParcel(Parcel source) {
            return new EventCreateProjectSuccess(source);
        }

        @Override
        public EventCreateProjectSuccess[] newArray(int size) {
            return new EventCreateProjectSuccess[size];
        }
    };
}
