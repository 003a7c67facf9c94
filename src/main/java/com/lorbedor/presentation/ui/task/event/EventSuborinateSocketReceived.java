/*
 * Wraps one ProjectSocketOutData, set at construction, and lets it cross a Parcel as a nested
 * Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventSuborinateSocketReceived implements Parcelable {
    public ProjectSocketOutData data;

    public EventSuborinateSocketReceived(ProjectSocketOutData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields; a null data is
        // written as null.
        dest.writeParcelable(this.data, flags);
    }

    protected EventSuborinateSocketReceived(Parcel in) {
        // The class loader from ProjectSocketOutData lets readParcelable find the class recorded
        // by writeParcelable and rebuild it through its CREATOR.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }

    public static final Creator<EventSuborinateSocketReceived> CREATOR = new Creator<EventSuborinateSocketReceived>() {
        @Override
        public EventSuborinateSocketReceived createFromParcel(Parcel source) {
            return new EventSuborinateSocketReceived(source);
        }

        @Override
        public EventSuborinateSocketReceived[] newArray(int size) {
            return new EventSuborinateSocketReceived[size];
        }
    };
}
