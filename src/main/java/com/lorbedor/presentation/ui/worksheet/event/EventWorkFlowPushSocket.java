/*
 * Carries a WorkFlowPushEntity together with a private id string that a receiver matches against
 * its own id through checkEventBusId. The payload is parcelled first and the id second, and the
 * Parcel constructor restores them in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;

public class EventWorkFlowPushSocket implements Parcelable {
    public WorkFlowPushEntity mPushData;
    private String mEventBusId;

    public boolean checkEventBusId(String eventBusId) {
        // The argument's equals is called with the stored id, so the result is true only when both
        // strings are equal; a stored null never matches a non-null argument.
        return eventBusId.equals(mEventBusId);
    }

    public EventWorkFlowPushSocket(WorkFlowPushEntity socketData, String eventBusId) {
        mPushData = socketData;
        mEventBusId = eventBusId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mPushData, flags);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkFlowPushSocket(Parcel in) {
        mPushData = in.readParcelable(WorkFlowPushEntity.class.getClassLoader());
        mEventBusId = in.readString();
    }

    public static final Creator<EventWorkFlowPushSocket> CREATOR = new Creator<EventWorkFlowPushSocket>() {
        @Override
        public EventWorkFlowPushSocket createFromParcel(Parcel source) {
            return new EventWorkFlowPushSocket(source);
        }

        @Override
        public EventWorkFlowPushSocket[] newArray(int size) {
            return new EventWorkFlowPushSocket[size];
        }
    };

}
