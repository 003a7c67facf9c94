/*
 * Parcelable event holding one workId string; writeToParcel writes it and CREATOR rebuilds the
 * event through the protected Parcel constructor, which reads the same single field back.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventFlowApprovalSubmit implements Parcelable {

    public String workId;

    public EventFlowApprovalSubmit(String workId) {
        this.workId = workId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workId);
    }

    protected EventFlowApprovalSubmit(Parcel in) {
        // A null workId is written by writeString and comes back as null here, so receivers may
        // get an event with no id.
        this.workId = in.readString();
    }

    public static final Parcelable.Creator<EventFlowApprovalSubmit> CREATOR = new Parcelable.Creator<EventFlowApprovalSubmit>() {
        @Override
        public EventFlowApprovalSubmit createFromParcel(Parcel source) {
            return new EventFlowApprovalSubmit(source);
        }

        @Override
        public EventFlowApprovalSubmit[] newArray(int size) {
            return new EventFlowApprovalSubmit[size];
        }
    };
}
