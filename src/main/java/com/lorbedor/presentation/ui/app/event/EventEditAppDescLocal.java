/*
 * Parcelable event that holds only a description string and no app data, written and read as a
 * single string.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditAppDescLocal implements Parcelable {

    public String desc;

    /**
     * The string is stored as given; null is allowed and survives parceling.
     */
    public EventEditAppDescLocal(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
    }

    protected EventEditAppDescLocal(Parcel in) {
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<EventEditAppDescLocal> CREATOR = new Parcelable.Creator<EventEditAppDescLocal>() {
        @Override
        public EventEditAppDescLocal createFromParcel(Parcel source) {
            return new EventEditAppDescLocal(source);
        }

        @Override
        public EventEditAppDescLocal[] newArray(int size) {
            return new EventEditAppDescLocal[size];
        }
    };
}
