/*
 * Holds one progress report for a workflow run over worksheet rows, filled by Gson from the pushed
 * JSON and passable between Android components as a Parcel. The counters mTotalNum, mFinishedNum
 * and mFailedNum come straight from the total, finished and failed keys, and a key absent from the
 * JSON leaves its counter at 0.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Progress of a workflow run on worksheet rows, as the socket pushes it.
 */
public class WorkFlowProcessSocket implements Parcelable {
    @SerializedName("rowId")
    public String rowId;

    @SerializedName("worksheetId")
    public String mWorksheetId;

    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public int status;

    @SerializedName("title")
    public String title;

    @SerializedName("total")
    public int mTotalNum;

    @SerializedName("finished")
    public int mFinishedNum;

    @SerializedName("failed")
    public int mFailedNum;

    public WorkFlowProcessSocket() {
    }

    /**
     * The Parcel order is rowId, type, status, title, the three counts, then mWorksheetId last,
     * which is not the order the fields are declared in. writeToParcel uses the same order, and
     * the two must stay in step or every value after a change lands in the wrong field.
     */
    protected WorkFlowProcessSocket(Parcel in) {
        this.rowId = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.title = in.readString();
        this.mTotalNum = in.readInt();
        this.mFinishedNum = in.readInt();
        this.mFailedNum = in.readInt();
        this.mWorksheetId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeInt(this.mTotalNum);
        dest.writeInt(this.mFinishedNum);
        dest.writeInt(this.mFailedNum);
        dest.writeString(this.mWorksheetId);
    }

    public static final Creator<WorkFlowProcessSocket> CREATOR = new Creator<WorkFlowProcessSocket>() {
        @Override
        public WorkFlowProcessSocket createFromParcel(Parcel source) {
            return new WorkFlowProcessSocket(source);
        }

        @Override
        public WorkFlowProcessSocket[] newArray(int size) {
            return new WorkFlowProcessSocket[size];
        }
    };
}
