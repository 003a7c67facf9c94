/*
 * Parcelable event wrapping a WorkFlowUnreadCount object, which must itself be Parcelable since
 * writeToParcel nests it with writeParcelable and the protected constructor used by CREATOR reads
 * it back.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class EventRegreshWorkFlowCount implements Parcelable {

    public WorkFlowUnreadCount mWorkFlowUnreadCount;

    public EventRegreshWorkFlowCount(WorkFlowUnreadCount workFlowUnreadCount) {
        mWorkFlowUnreadCount = workFlowUnreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkFlowUnreadCount, flags);
    }

    protected EventRegreshWorkFlowCount(Parcel in) {
        // The class loader of WorkFlowUnreadCount lets the Parcel create the nested object from
        // the class name writeParcelable recorded; a null object written above comes back as null.
        this.mWorkFlowUnreadCount = in.readParcelable(WorkFlowUnreadCount.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventRegreshWorkFlowCount> CREATOR = new Parcelable.Creator<EventRegreshWorkFlowCount>() {
        @Override
        public EventRegreshWorkFlowCount createFromParcel(Parcel source) {
            return new EventRegreshWorkFlowCount(source);
        }

        @Override
        public EventRegreshWorkFlowCount[] newArray(int size) {
            return new EventRegreshWorkFlowCount[size];
        }
    };
}
