/*
 * Pairs a source Class with an int stageConfig and parcels them: the Class is written as a
 * Serializable, then the int, and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectConfig implements Parcelable {
    public Class mFromClass;
    public int stageConfig;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mFromClass);
        dest.writeInt(this.stageConfig);
    }

    /**
     * Fields start as null and 0 until the caller assigns them.
     */
    public EventProjectConfig() {
    }

    protected EventProjectConfig(Parcel in) {
        // readSerializable returns Object, hence the cast back to Class.
        this.mFromClass = (Class) in.readSerializable();
        this.stageConfig = in.readInt();
    }

    public static final Creator<EventProjectConfig> CREATOR = new Creator<EventProjectConfig>() {
        @Override
        public EventProjectConfig createFromParcel(Parcel source) {
            return new EventProjectConfig(source);
        }

        @Override
        public EventProjectConfig[] newArray(int size) {
            return new EventProjectConfig[size];
        }
    };
}
