/*
 * Pairs an id with an int cover type and carries both across a Parcel, id first.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventNewSelectCoverMode implements Parcelable {
    public String mId;
    public int converType;

    /**
     * The argument order is type then id, the opposite of the Parcel order of id then type, so
     * keep both orders straight when editing.
     */
    public EventNewSelectCoverMode(int coverType, String id) {
        converType = coverType;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.converType);
    }

    protected EventNewSelectCoverMode(Parcel in) {
        this.mId = in.readString();
        // The int is restored exactly as written; no mapping to a fixed set of types is done here.
        this.converType = in.readInt();
    }

    public static final Creator<EventNewSelectCoverMode> CREATOR = new Creator<EventNewSelectCoverMode>() {
        @Override
        public EventNewSelectCoverMode createFromParcel(Parcel source) {
            return new EventNewSelectCoverMode(source);
        }

        @Override
        public EventNewSelectCoverMode[] newArray(int size) {
            return new EventNewSelectCoverMode[size];
        }
    };
}
