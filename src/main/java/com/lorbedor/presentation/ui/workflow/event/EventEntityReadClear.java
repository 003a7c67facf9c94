/*
 * Event object that carries one boolean, isAll, and can travel in a Bundle or Intent:
 * writeToParcel packs it and the protected constructor, reached through CREATOR, unpacks it.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEntityReadClear implements Parcelable {
    public boolean isAll;

    public EventEntityReadClear(boolean isAll){
        this.isAll=isAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as a single byte, 1 or 0; the reader takes any non-zero byte as true.
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
    }

    protected EventEntityReadClear(Parcel in) {
        this.isAll = in.readByte() != 0;
    }

    public static final Creator<EventEntityReadClear> CREATOR = new Creator<EventEntityReadClear>() {
        @Override
        public EventEntityReadClear createFromParcel(Parcel source) {
            return new EventEntityReadClear(source);
        }

        @Override
        public EventEntityReadClear[] newArray(int size) {
            return new EventEntityReadClear[size];
        }
    };
}
