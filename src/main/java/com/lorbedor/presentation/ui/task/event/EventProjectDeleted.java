/*
 * Carries a projectId and an isDelete flag and parcels them, storing the boolean as one byte; a
 * null projectId survives the round trip as null.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectDeleted implements Parcelable {
    public String projectId;

    public boolean isDelete;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds projectId followed by isDelete, which the parcel constructor reads back in
        // the same order.
        dest.writeString(this.projectId);
        // true is written as byte 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
    }

    /**
     * Defaults are a null projectId and isDelete false.
     */
    public EventProjectDeleted() {
    }

    protected EventProjectDeleted(Parcel in) {
        this.projectId = in.readString();
        this.isDelete = in.readByte() != 0;
    }

    public static final Creator<EventProjectDeleted> CREATOR = new Creator<EventProjectDeleted>() {
        @Override
        public EventProjectDeleted createFromParcel(Parcel source) {
            return new EventProjectDeleted(source);
        }

        @Override
        public EventProjectDeleted[] newArray(int size) {
            return new EventProjectDeleted[size];
        }
    };
}
