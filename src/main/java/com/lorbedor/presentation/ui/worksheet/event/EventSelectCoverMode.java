/*
 * Holds an int type and a string id as a Parcelable event. The constructor takes them as type then
 * id, but the Parcel stores them as id then type.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverMode implements Parcelable {

    public int converType;
    public String mId;

    public EventSelectCoverMode(int type, String eventBusId) {
        converType = type;
        mId = eventBusId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is written first, so the Parcel constructor must call readString before
        // readInt. Reading the int first would misread the stream.
        dest.writeString(this.mId);
        dest.writeInt(this.converType);
    }

    protected EventSelectCoverMode(Parcel in) {
        this.mId = in.readString();
        this.converType = in.readInt();
    }

    public static final Creator<EventSelectCoverMode> CREATOR = new Creator<EventSelectCoverMode>() {
        @Override
        public EventSelectCoverMode createFromParcel(Parcel source) {
            return new EventSelectCoverMode(source);
        }

        @Override
        public EventSelectCoverMode[] newArray(int size) {
            return new EventSelectCoverMode[size];
        }
    };
}
