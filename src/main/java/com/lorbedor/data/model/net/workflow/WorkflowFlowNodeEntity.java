/*
 * Models one node of a workflow, all mapped from JSON by Gson. It holds the node's identity and
 * neighbours, per-field form permissions, status and result codes, the operations it allows,
 * copy-to settings, candidate users and button visibility. A few fields without SerializedName
 * hold client-side state and are still parceled, so they survive transfer between components. The
 * order used by writeToParcel and the Parcel constructor differs from the declaration order; only
 * their agreement with each other matters.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkflowFlowNodeEntity implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("triggerId")
    public String mTriggerId;

    /**
     * Each entry gives one form field's permission on this node and is parceled through
     * WorkflowFormProperties.CREATOR.
     */
    @SerializedName("formProperties")
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    /**
     * 节点状态(0-未开始，1-通过，2-转交下一个， 3-转交给其他人， 4-改签，
     * 5-通过并评论，6-超时自动审批通过，7-工作流自动审批通过
     * 8-管理员设置审批结果，9 自动跳转，10-被退回，11-执行人无效, 12-开始节点待审批
     */
    @SerializedName("type")
    public int mType;
    /**
     * 上级节点
     **/
    @SerializedName("prveId")
    public String mPrveId;
    /**
     * 下级节点
     **/
    @SerializedName("nextId")
    public String mNextId;

    /**
     * 应启用id
     */
    @SerializedName("appId")
    public String mAppId;

    /**
     * 选择的分支节点id
     */
    @SerializedName("selectNodeId")
    public String mSelectNodeId;

    /**
     * 删除类型。如果当前节点是通过审批节点，
     * 该字段决定是否能进行审批和退回操作。（1-都拥有，0-自己拥有，-1-都没有）
     */
    @SerializedName("appType")
    public int mAppType;
    //强流程出口根据类型已经转交详情是否显示
    public boolean mOperateCondition;

    /**
     * 指定的表单字段
     */
    @SerializedName("assignFieldId")
    public String mAssignFieldId;
    /**
     * 0-审批通过，1-转交给他人， 2-转交下一个， 3-改签 ， 4-交由子流程处理 , 5-审批退回
     */
    @SerializedName("resultTypeId")
    public int mResultTypeId;

    /**
     * 是否允许转交 0否 1是， 仅适用与审批节点
     **/
    @SerializedName("allowTransfer")
    public boolean mAllowTransfer = false;//是否允许转交；

    /**
     * 是否允许改签[传阅]
     **/
    @SerializedName("allowForward")
    public boolean mAllowForward = false;//是否允许改签[传阅]；

    /**
     * 是否允许加签[依次审批]
     **/
    @SerializedName("allowSign")
    public boolean mAllowSign = false;//是否允许加签

    /**
     * 是否允许已转交负责人更新转交后的子任务表格信息
     **/
    @SerializedName("updateAllowTask")
    public boolean mUpdateAllowTask = false;//允许修改子任务表单内容


    /**
     * Has no SerializedName annotation. It starts at 0 and is carried through the Parcel as an
     * int, so a count set by the client is kept across a hand-off.
     */
    public int mInputFiledCount = 0;//独立填写控件数量

    //暂时无用内容
    @SerializedName("sendContent")
    public String mSendContent;
    //抄送的工作表对象类型定义 1启用设置，2记录成员，3所有成员
    @SerializedName("autoObjectType")
    public int mAutoObjectType;
    //抄送的工作表 成员/部门id
    @SerializedName("actionId")
    public String mActionId;
    //脚本id
    @SerializedName("flowIds")
    public List<String> mFlowIds;

    //是否可操作提交任务
    @SerializedName("isCallBack")
    public boolean isCallBack;

    //按钮操作 显示与未显示
    @SerializedName("btnMap")
    public BtnMap mBtnMap;

    //候选成员
    @SerializedName("candidateUsers")
    public List<CandidateUser> mCandidateUsers;

    //多选审批
    public boolean mIsSelected;

    /**
     * Gson uses this constructor, so the explicit false initialisers on the allow flags apply when
     * the JSON lacks those keys; they equal Java's default for boolean anyway.
     */
    public WorkflowFlowNodeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mTriggerId);
        dest.writeTypedList(this.mWorkflowFormProperties);
        dest.writeInt(this.mType);
        dest.writeString(this.mPrveId);
        dest.writeString(this.mNextId);
        dest.writeString(this.mAppId);
        dest.writeString(this.mSelectNodeId);
        dest.writeInt(this.mAppType);
        dest.writeByte(this.mOperateCondition ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAssignFieldId);
        dest.writeInt(this.mResultTypeId);
        dest.writeByte(this.mAllowTransfer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowForward ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mUpdateAllowTask ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSendContent);
        dest.writeInt(this.mAutoObjectType);
        dest.writeString(this.mActionId);
        // writeStringList pairs with createStringArrayList, so mFlowIds returns as an ArrayList,
        // and a null list returns as null.
        dest.writeStringList(this.mFlowIds);
        // isCallBack is written after the candidate list, not beside the other flags. The
        // constructor reads it at the same point, so moving one without the other would misread
        // every later value.
        dest.writeTypedList(this.mCandidateUsers);
        dest.writeByte(this.isCallBack ? (byte) 1 : (byte) 0);
        // mBtnMap is read back with BtnMap's class loader; a null map is written and restored as
        // null by writeParcelable and readParcelable.
        dest.writeParcelable(this.mBtnMap, flags);
        dest.writeInt(this.mInputFiledCount);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads each field at the same position writeToParcel wrote it, and any non-zero byte counts
     * as true for the booleans. A new field needs its write and its read inserted at matching
     * positions, or every following value is read from the wrong bytes.
     */
    protected WorkflowFlowNodeEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mTriggerId = in.readString();
        this.mWorkflowFormProperties = in.createTypedArrayList(WorkflowFormProperties.CREATOR);
        this.mType = in.readInt();
        this.mPrveId = in.readString();
        this.mNextId = in.readString();
        this.mAppId = in.readString();
        this.mSelectNodeId = in.readString();
        this.mAppType = in.readInt();
        this.mOperateCondition = in.readByte() != 0;
        this.mAssignFieldId = in.readString();
        this.mResultTypeId = in.readInt();
        this.mAllowTransfer = in.readByte() != 0;
        this.mAllowForward = in.readByte() != 0;
        this.mAllowSign = in.readByte() != 0;
        this.mUpdateAllowTask = in.readByte() != 0;
        this.mSendContent = in.readString();
        this.mAutoObjectType = in.readInt();
        this.mActionId = in.readString();
        this.mFlowIds = in.createStringArrayList();
        this.mCandidateUsers = in.createTypedArrayList(CandidateUser.CREATOR);
        this.isCallBack = in.readByte() != 0;
        this.mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
        this.mInputFiledCount = in.readInt();
        this.mIsSelected = in.readByte() != 0;
    }

    /**
     * WorkflowDetailInfoEntity also uses this CREATOR to rebuild its backFlowNodes list.
     */
    public static final Creator<WorkflowFlowNodeEntity> CREATOR = new Creator<WorkflowFlowNodeEntity>() {
        @Override
        public WorkflowFlowNodeEntity createFromParcel(Parcel source) {
            return new WorkflowFlowNodeEntity(source);
        }

        @Override
        public WorkflowFlowNodeEntity[] newArray(int size) {
            return new WorkflowFlowNodeEntity[size];
        }
    };
}
