/*
 * Holds the four workflow list counters Gson reads from the server, passable as a Parcel of four
 * ints in declaration order, and adds one derived to-do sum.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Counts of the workflow to-do lists.
 */
public class WorkFlowUnreadCount implements Parcelable {
    @SerializedName("waitingApproval")
    public int mWaitApprovalCount;

    @SerializedName("waitingWrite")
    public int mWaitInputCount;

    @SerializedName("mySponsor")
    public int mMyCreateCount;

    @SerializedName("waitingExamine")
    public int mWaitLook;

    public WorkFlowUnreadCount() {
    }

    /**
     * Reads the four ints in the order writeToParcel writes them; a count whose JSON key was
     * missing stays 0 through the round trip.
     */
    protected WorkFlowUnreadCount(Parcel in) {
        this.mWaitApprovalCount = in.readInt();
        this.mWaitInputCount = in.readInt();
        this.mMyCreateCount = in.readInt();
        this.mWaitLook = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mWaitApprovalCount);
        dest.writeInt(this.mWaitInputCount);
        dest.writeInt(this.mMyCreateCount);
        dest.writeInt(this.mWaitLook);
    }

    public static final Creator<WorkFlowUnreadCount> CREATOR = new Creator<WorkFlowUnreadCount>() {
        @Override
        public WorkFlowUnreadCount createFromParcel(Parcel source) {
            return new WorkFlowUnreadCount(source);
        }

        @Override
        public WorkFlowUnreadCount[] newArray(int size) {
            return new WorkFlowUnreadCount[size];
        }
    };

    /**
     * What waits for the user to act on: approvals and input.
     */
    public int getMessageToDoCount() {
        // Adds only the approval and input counts, leaving mMyCreateCount and mWaitLook out; 3
        // waiting approvals, 2 waiting inputs and 7 sponsored items give 5.
        return mWaitApprovalCount + mWaitInputCount;
    }
}
