/*
 * Describes one work record of a workflow instance: the node it sits on, the application it
 * belongs to, its countersign settings and its work items, with Gson mapping JSON keys onto
 * fields. Nested objects are parceled with writeParcelable and read back with their own class
 * loaders. Lists go through each element type's CREATOR. WorkflowDetailInfoEntity keeps one of
 * these as the current work and a list of them as its works.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkflowBean implements Parcelable {

    @SerializedName("instanceId")
    public String mInstanceId;

    @SerializedName("workId")
    public String mWorkId;

    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;

    @SerializedName("app")
    public WorkflowAppEntity mApp;

    @SerializedName("countersign")
    public boolean mCountersign;

    @SerializedName("countersignType")
    public int mCountersignType;

    @SerializedName("workItems")
    public ArrayList<WorkItemEntity> mWorkItems;

    //是否是审批工作流 不传过来 本地设置
    public boolean mIsCurrentNode;

    public WorkflowBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mInstanceId);
        dest.writeString(this.mWorkId);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeParcelable(this.mApp, flags);
        // Booleans go through the Parcel as one byte each, 1 for true and 0 for false; the reader
        // takes any non-zero byte as true.
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCountersignType);
        dest.writeTypedList(mWorkItems);
        // mIsCurrentNode has no SerializedName, yet it is still written here, so a value set on
        // the object survives being passed through a Parcel.
        dest.writeByte(mIsCurrentNode ? (byte) 1 : (byte) 0);
    }

    protected WorkflowBean(Parcel in) {
        this.mInstanceId = in.readString();
        this.mWorkId = in.readString();
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mApp = in.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mCountersign = in.readByte() != 0;
        this.mCountersignType = in.readInt();
        this.mWorkItems = in.createTypedArrayList(WorkItemEntity.CREATOR);
        this.mIsCurrentNode = in.readByte() != 0;
    }

    public static final Creator<WorkflowBean> CREATOR = new Creator<WorkflowBean>() {
        @Override
        public WorkflowBean createFromParcel(Parcel source) {
            return new WorkflowBean(source);
        }

        @Override
        public WorkflowBean[] newArray(int size) {
            return new WorkflowBean[size];
        }
    };
}
