/*
 * Describes one person's work item on a workflow node, mixing fields Gson fills by annotation with
 * five fields that have no SerializedName and one transient account id. A Parcel round trip
 * carries every field except the transient mAccountId, in an order of its own that ends with
 * mReceiveTime. The nested Contact and WorkItemLog go through their own Parcelable code.
 * getSubmitCount and getShowTime derive display values from the log and the two timestamps.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * One person's part in a workflow node: who, what they did and when.
 */
public class WorkItemEntity implements Parcelable {
    @SerializedName("id")
    public String mId;

    @SerializedName("workItemId")
    public String mWorkItemId;

    @SerializedName("workItemAccount")
    public Contact mWorkItemAccount;

    @SerializedName("type")
    public int mNodeType;

    @SerializedName("operationType")
    public int mOperationType;

    @SerializedName("operationTime")
    public String mOperationTime;

    @SerializedName("viewTime")
    public String mViewTime;

    @SerializedName("receiveTime")
    public String mReceiveTime;

    @SerializedName("opinion")
    public String mOpinion;

    @SerializedName("workItemLog")
    public WorkItemLog mWorkItemLog;

    /**
     * Without SerializedName, Gson matches this field and the next four to JSON keys spelled
     * exactly like their Java names.
     */
    public int mCanInputFiledCount;

    public int mTriggerType;

    public String mAppName;

    public boolean mCountersign;

    public int mCountersignType;

    /** The account of mWorkItemAccount, kept by the progress list. */
    public transient String mAccountId;

    public WorkItemEntity() {
    }

    /**
     * Being transient keeps mAccountId out of Gson, and it is not parcelled either, so it is null
     * after a round trip and must be set again. mReceiveTime is read last, matching its place at
     * the end of writeToParcel.
     */
    protected WorkItemEntity(Parcel in) {
        this.mId = in.readString();
        this.mWorkItemId = in.readString();
        this.mWorkItemAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mNodeType = in.readInt();
        this.mOperationType = in.readInt();
        this.mOperationTime = in.readString();
        this.mViewTime = in.readString();
        this.mOpinion = in.readString();
        this.mWorkItemLog = in.readParcelable(WorkItemLog.class.getClassLoader());
        this.mCanInputFiledCount = in.readInt();
        this.mTriggerType = in.readInt();
        this.mAppName = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.mCountersign = in.readByte() != 0;
        this.mCountersignType = in.readInt();
        this.mReceiveTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mWorkItemId);
        dest.writeParcelable(this.mWorkItemAccount, flags);
        dest.writeInt(this.mNodeType);
        dest.writeInt(this.mOperationType);
        dest.writeString(this.mOperationTime);
        dest.writeString(this.mViewTime);
        dest.writeString(this.mOpinion);
        dest.writeParcelable(this.mWorkItemLog, flags);
        dest.writeInt(this.mCanInputFiledCount);
        dest.writeInt(this.mTriggerType);
        dest.writeString(this.mAppName);
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCountersignType);
        dest.writeString(this.mReceiveTime);
    }

    public static final Creator<WorkItemEntity> CREATOR = new Creator<WorkItemEntity>() {
        @Override
        public WorkItemEntity createFromParcel(Parcel source) {
            return new WorkItemEntity(source);
        }

        @Override
        public WorkItemEntity[] newArray(int size) {
            return new WorkItemEntity[size];
        }
    };

    /**
     * The number of fields this person submitted on the node.
     */
    public int getSubmitCount() {
        // Returns 0 when either the log or its submitted fields are absent, so callers need no
        // null checks; with four submitted fields it returns 4.
        return mWorkItemLog != null && mWorkItemLog.mSubmitFields != null ? mWorkItemLog.mSubmitFields.size() : 0;
    }

    /**
     * When the person acted, or else when they viewed the item.
     */
    public String getShowTime() {
        // TextUtils.isEmpty treats null and an empty string alike, so either falls back to
        // mViewTime, which may itself be null.
        return !TextUtils.isEmpty(mOperationTime) ? mOperationTime : mViewTime;
    }
}
