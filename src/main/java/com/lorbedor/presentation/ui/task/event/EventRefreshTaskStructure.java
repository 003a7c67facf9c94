/*
 * Carries an optional Throwable and parcels it through Java serialization.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshTaskStructure implements Parcelable {
    public Throwable e;

    /**
     * With no argument the Throwable stays null, which writeSerializable and readSerializable
     * carry as null.
     */
    public EventRefreshTaskStructure() {
    }

    public EventRefreshTaskStructure(Throwable e) {
        this.e = e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialization writes the whole throwable, its cause chain included, so every object it
        // holds must be Serializable for the write to succeed.
        dest.writeSerializable(this.e);
    }

    protected EventRefreshTaskStructure(Parcel in) {
        // The cast restores the Throwable type from readSerializable's Object.
        this.e = (Throwable) in.readSerializable();
    }

    public static final Creator<EventRefreshTaskStructure> CREATOR = new Creator<EventRefreshTaskStructure>() {
        @Override
        public EventRefreshTaskStructure createFromParcel(Parcel source) {
            return new EventRefreshTaskStructure(source);
        }

        @Override
        public EventRefreshTaskStructure[] newArray(int size) {
            return new EventRefreshTaskStructure[size];
        }
    };
}
