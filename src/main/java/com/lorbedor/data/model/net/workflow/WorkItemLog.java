/*
 * Holds one entry of a workflow history, filled by Gson from the JSON keys named in the
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The nested list of field changes
 * comes last and is rebuilt through WorkflowFiledLogEntity.CREATOR.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkItemLog implements Parcelable {

    //0 通过 / 1 退回 / 2 转交下一个 / 3 转交给他人 / 4 改签/ 5 通过并评论 / 6 自动跳过 7 添加子流程 / 8 加签审批 /9直接转交
    //10 同意  /11 驳回审批  / 12 加签审批  / 13退回指定节点  / 14 该节点第一个审批不满足条件通过
    //15 超时自动审批通过  / 16子流程退回 / 17 管理员设置审批结果 / 18全部审批不满足流转出口条件，自动返回给申请人  /19 执行人无效  / 20子流程内同时不满足
    @SerializedName("action")
    public int mAction;

    @SerializedName("actionTarget")
    public String mActionTarget;

    @SerializedName("actionTargetName")
    public String mActionTargetName;

    @SerializedName("content")
    public String mContent;

    @SerializedName("createDate")
    public String mCreateDate;

    /**
     * Each element is a WorkflowFiledLogEntity; a null list written with writeTypedList comes back
     * as null, not as an empty list.
     */
    @SerializedName("fields")
    public ArrayList<WorkflowFiledLogEntity> mSubmitFields;

    public WorkItemLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAction);
        dest.writeString(this.mActionTarget);
        dest.writeString(this.mActionTargetName);
        dest.writeString(this.mContent);
        dest.writeString(this.mCreateDate);
        dest.writeTypedList(mSubmitFields);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a new field must be
     * added at the same position in both methods, or every later value is read shifted.
     */
    protected WorkItemLog(Parcel in) {
        this.mAction = in.readInt();
        this.mActionTarget = in.readString();
        this.mActionTargetName = in.readString();
        this.mContent = in.readString();
        this.mCreateDate = in.readString();
        mSubmitFields = in.createTypedArrayList(WorkflowFiledLogEntity.CREATOR);
    }

    public static final Creator<WorkItemLog> CREATOR = new Creator<WorkItemLog>() {
        @Override
        public WorkItemLog createFromParcel(Parcel source) {
            return new WorkItemLog(source);
        }

        @Override
        public WorkItemLog[] newArray(int size) {
            return new WorkItemLog[size];
        }
    };
}
