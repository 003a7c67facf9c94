/*
 * Holds one startable workflow process as Gson reads it from JSON, and lets it travel in a Parcel
 * as three strings: id, processName and apkId.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow process that can be started from an app.
 */
public class WorkFlowProcess implements Parcelable {
    @SerializedName("processId")
    public String id;

    @SerializedName("name")
    public String processName;

    @SerializedName("apkId")
    public String apkId;

    public WorkFlowProcess() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; a null string that was
     * written comes back as null.
     */
    protected WorkFlowProcess(Parcel in) {
        this.id = in.readString();
        this.processName = in.readString();
        this.apkId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.processName);
        dest.writeString(this.apkId);
    }

    public static final Creator<WorkFlowProcess> CREATOR = new Creator<WorkFlowProcess>() {
        @Override
        public WorkFlowProcess createFromParcel(Parcel source) {
            return new WorkFlowProcess(source);
        }

        @Override
        public WorkFlowProcess[] newArray(int size) {
            return new WorkFlowProcess[size];
        }
    };
}
