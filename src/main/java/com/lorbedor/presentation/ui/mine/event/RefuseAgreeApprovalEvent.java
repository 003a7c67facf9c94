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
        // isAgree is stored as one byte: 1 for agree, 0 for refuse; projectId follows as a string.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
        dest.writeString(this.projectId);
    }

    protected RefuseAgreeApprovalEvent(Parcel in) {
        // Any non-zero byte reads back as agree; projectId is read back after it.
        this.isAgree = in.readByte() != 0;
        this.projectId = in.readString();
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
