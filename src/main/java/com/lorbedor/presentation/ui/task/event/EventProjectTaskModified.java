/*
 * Wraps a ProjectSocketOutData so it can be parcelled as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventProjectTaskModified implements Parcelable {
    public ProjectSocketOutData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * data starts null and is assigned after construction; a null value parcels and unparcels as
     * null.
     */
    public EventProjectTaskModified() {
    }

    protected EventProjectTaskModified(Parcel in) {
        // Resolves the nested class through ProjectSocketOutData's class loader, which
        // readParcelable needs to locate its CREATOR.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventProjectTaskModified> CREATOR = new Parcelable.Creator<EventProjectTaskModified>() {
        @Override
        public EventProjectTaskModified createFromParcel(Parcel source) {
            return new EventProjectTaskModified(source);
        }

        @Override
        public EventProjectTaskModified[] newArray(int size) {
            return new EventProjectTaskModified[size];
        }
    };
}
