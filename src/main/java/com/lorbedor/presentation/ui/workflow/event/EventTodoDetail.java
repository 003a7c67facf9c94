/*
 * Event that adds a string id, mId, to the fields of CheckableEvent and can be parcelled, with
 * CREATOR rebuilding it through the protected Parcel constructor.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class EventTodoDetail extends CheckableEvent implements Parcelable {

    public String mId;

    public EventTodoDetail(Class fromClass, String fromId, String id) {
        super(fromClass, fromId);
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first and mId last; the Parcel constructor calls super(in)
        // before reading mId, so both sides must keep that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mId);
    }

    protected EventTodoDetail(Parcel in) {
        super(in);
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventTodoDetail> CREATOR = new Parcelable.Creator<EventTodoDetail>() {
        @Override
        public EventTodoDetail createFromParcel(Parcel source) {
            return new EventTodoDetail(source);
        }

        @Override
        public EventTodoDetail[] newArray(int size) {
            return new EventTodoDetail[size];
        }
    };
}
