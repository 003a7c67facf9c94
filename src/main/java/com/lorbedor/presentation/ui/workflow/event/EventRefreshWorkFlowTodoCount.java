/*
 * Parcelable event with a single workId string, written by writeToParcel and read back by the
 * protected constructor that CREATOR uses when the event is rebuilt from a Parcel.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshWorkFlowTodoCount implements Parcelable {

    public String workId;

    public EventRefreshWorkFlowTodoCount(String workId) {
        this.workId = workId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only value in the parcel; the reading constructor expects exactly this one string, and a
        // null id round-trips as null.
        dest.writeString(this.workId);
    }

    protected EventRefreshWorkFlowTodoCount(Parcel in) {
        this.workId = in.readString();
    }

    public static final Parcelable.Creator<EventRefreshWorkFlowTodoCount> CREATOR = new Parcelable.Creator<EventRefreshWorkFlowTodoCount>() {
        @Override
        public EventRefreshWorkFlowTodoCount createFromParcel(Parcel source) {
            return new EventRefreshWorkFlowTodoCount(source);
        }

        @Override
        public EventRefreshWorkFlowTodoCount[] newArray(int size) {
            return new EventRefreshWorkFlowTodoCount[size];
        }
    };
}
