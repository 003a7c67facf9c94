/*
 * Carries a workId string as a Parcelable event, with CREATOR calling the protected Parcel
 * constructor to read back the one string that writeToParcel wrote.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventFlowInputSubmit implements Parcelable {

    public String workId;

    public EventFlowInputSubmit(String workId) {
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

    /**
     * Reads in the same order writeToParcel writes; adding a field means adding it at the same
     * position in both methods.
     */
    protected EventFlowInputSubmit(Parcel in) {
        this.workId = in.readString();
    }

    public static final Parcelable.Creator<EventFlowInputSubmit> CREATOR = new Parcelable.Creator<EventFlowInputSubmit>() {
        @Override
        public EventFlowInputSubmit createFromParcel(Parcel source) {
            return new EventFlowInputSubmit(source);
        }

        @Override
        public EventFlowInputSubmit[] newArray(int size) {
            return new EventFlowInputSubmit[size];
        }
    };
}
