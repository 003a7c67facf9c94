package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event carrying an agree or refuse decision, with an optional project id.
 */
public class RefuseAgreeApprovalEvent implements Parcelable {
    public boolean isAgree;

    public String projectId;

    public RefuseAgreeApprovalEvent(boolean isAgree, String projectId) {
        this.isAgree = isAgree;
        this.projectId = projectId;
    }

    /**
     * Leaves projectId null.
     */
    public RefuseAgreeApprovalEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public RefuseAgreeApprovalEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only isAgree goes into the parcel, stored as one byte: 1 for agree, 0 for refuse.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
    }

    protected RefuseAgreeApprovalEvent(Parcel in) {
        // Any non-zero byte reads back as agree; projectId stays null after unparcelling.
        this.isAgree = in.readByte() != 0;
    }

    public static final Creator<RefuseAgreeApprovalEvent> CREATOR = new Creator<RefuseAgreeApprovalEvent>() {
        @Override
        public RefuseAgreeApprovalEvent createFromParcel(Parcel source) {
            return new RefuseAgreeApprovalEvent(source);
        }

        @Override
        public RefuseAgreeApprovalEvent[] newArray(int size) {
            return new RefuseAgreeApprovalEvent[size];
        }
    };
}
