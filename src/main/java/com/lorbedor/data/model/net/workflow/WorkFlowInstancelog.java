/*
 * Carries one workflow log entry that Gson fills from the JSON keys named in the annotations, and
 * that Android can pass between components in a Parcel. A Parcel round trip goes field by field.
 * writeToParcel writes each value, and the Parcel constructor reads them back in the same order:
 * ints for action and status, strings for the rest.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The log of a workflow instance.
 */
public class WorkFlowInstancelog implements Parcelable {
    @SerializedName("action")
    public int mAction;

    @SerializedName("content")
    public String mContent;

    @SerializedName("createDate")
    public String mCreateDate;

    @SerializedName("status")
    public int status;

    @SerializedName("nodeName")
    public String nodeName;

    @SerializedName("causeMsg")
    public String causeMsg;

    public WorkFlowInstancelog() {
    }

    /**
     * Reads must mirror writeToParcel exactly; moving or adding a field on only one side shifts
     * every later value into the wrong field.
     */
    protected WorkFlowInstancelog(Parcel in) {
        this.mAction = in.readInt();
        this.mContent = in.readString();
        this.mCreateDate = in.readString();
        this.status = in.readInt();
        this.nodeName = in.readString();
        this.causeMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAction);
        dest.writeString(this.mContent);
        dest.writeString(this.mCreateDate);
        dest.writeInt(this.status);
        dest.writeString(this.nodeName);
        dest.writeString(this.causeMsg);
    }

    public static final Creator<WorkFlowInstancelog> CREATOR = new Creator<WorkFlowInstancelog>() {
        @Override
        public WorkFlowInstancelog createFromParcel(Parcel source) {
            return new WorkFlowInstancelog(source);
        }

        @Override
        public WorkFlowInstancelog[] newArray(int size) {
            return new WorkFlowInstancelog[size];
        }
    };
}
