/*
 * Wraps a single MotionEvent in an object that can travel through a Parcel, so that a touch can be
 * passed on as an event. writeToParcel and the Parcel constructor handle the same single field in
 * the same order, and the CREATOR rebuilds instances through that constructor.
 */
package com.lorbedor.presentation.ui.other.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

public class EventVideoFocus implements Parcelable {
    public MotionEvent mMotionEvent;

    public EventVideoFocus(MotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }

    public EventVideoFocus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null event is written as a null marker, and reading it back gives null.
        dest.writeParcelable(this.mMotionEvent, flags);
    }

    protected EventVideoFocus(Parcel in) {
        // The MotionEvent class loader is passed so that the stored event can be rebuilt.
        this.mMotionEvent = in.readParcelable(MotionEvent.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventVideoFocus> CREATOR = new Parcelable.Creator<EventVideoFocus>() {
        @Override
        public EventVideoFocus createFromParcel(Parcel source) {
            return new EventVideoFocus(source);
        }

        @Override
        public EventVideoFocus[] newArray(int size) {
            return new EventVideoFocus[size];
        }
    };
}
