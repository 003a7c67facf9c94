/*
 * Wraps one WorkFlowProcessSocket payload for transport in a Parcel. The payload is the only field
 * written, and the protected Parcel constructor used by CREATOR restores it with
 * WorkFlowProcessSocket's class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;

public class EventWorkFlowProcessSocket implements Parcelable {
    /**
     * Public and mutable, and it may be null, since writeParcelable and readParcelable both handle
     * a null value.
     */
    public WorkFlowProcessSocket mSocketData;

    public EventWorkFlowProcessSocket(WorkFlowProcessSocket socketData) {
        mSocketData = socketData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSocketData, flags);
    }

    protected EventWorkFlowProcessSocket(Parcel in) {
        mSocketData = in.readParcelable(WorkFlowProcessSocket.class.getClassLoader());
    }

    public static final Creator<EventWorkFlowProcessSocket> CREATOR = new Creator<EventWorkFlowProcessSocket>() {
        @Override
        public EventWorkFlowProcessSocket createFromParcel(Parcel source) {
            return new EventWorkFlowProcessSocket(source);
        }

        @Override
        public EventWorkFlowProcessSocket[] newArray(int size) {
            return new EventWorkFlowProcessSocket[size];
        }
    };
}
