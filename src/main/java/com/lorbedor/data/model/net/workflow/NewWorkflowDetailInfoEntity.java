/*
 * Holds the detail of one workflow instance: app, creator, flow nodes, process, instance log,
 * status, work items, template info, allowed operations and button labels. Gson fills the fields,
 * and parseOperationList then turns the raw operation arrays into three allow flags on mFlowNode.
 * Nothing here calls it, so it must be called after both of those fields are set. The Parcelable
 * writer and Parcel constructor move twenty-three fields in one fixed order, mixing nested
 * parcelables, typed lists, strings, ints and a generic list, so any new field needs matching
 * positions on both sides.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NewWorkflowDetailInfoEntity implements Parcelable {
    /**
     * The annotation has source retention, so status is an ordinary int at runtime and may hold
     * values outside these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        //全部
        int ALL = 0;
        //执行中
        int DOING = 1;
        //通过
        int PASSED = 2;
        //拒绝
        int REFUSED = 3;
        //终止
        int STOPED = 4;
    }

    @SerializedName("app")
    public HomeApp mApp;
    @SerializedName("createAccount")
    public Contact mCreateAccount;
    @SerializedName("createDate")
    public String mCreateDate;
    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;
    /**
     * This list is parceled with writeTypedList and rebuilt through
     * WorkflowFlowNodeEntity.CREATOR, so no per-item class names are stored.
     */
    @SerializedName("currentWorkFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
    /**
     * 当前流程节点类型
     */
    @SerializedName("flowNodeType")
    public int flowNodeType;
    @SerializedName("id")
    public String mId;
    @SerializedName("process")
    public WorkflowProcessDto process;
    /**
     * 回退节点
     */
    @SerializedName("backFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> backFlowNodes = new ArrayList<>();

    @SerializedName("instanceLog")
    public WorkFlowInstancelog instanceLog;
    @SerializedName("status")
    public int status;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("workId")
    public String workId;
    @SerializedName("workItem")
    public WorkItemEntity workItem;
    @SerializedName("works")
    public ArrayList<WorkflowBean> mWorks;
    @SerializedName("currentWork")
    public WorkflowBean mCurrentWork;
    @SerializedName("info")
    public WorksheetTemplateEntity mTemplateEntity;
    @SerializedName("currentWorkItem")
    public WorkItemEntity mCurrentWorkItem;
    @SerializedName("companyId")
    public String mCompanyId;
    @SerializedName("processName")
    public String mProcessName;

    /**
     * 完成时间
     */
    @SerializedName("completeDate")
    public String completeDate;

    /**
     * Each element is one array of operation codes, and parseOperationList scans every element of
     * every array.
     */
    @SerializedName("operationTypeList")
    public List<int[]> mOperationTypeList;

    @SerializedName("btnMap")
    public BtnMap mBtnMap;

    public NewWorkflowDetailInfoEntity() {
    }

    /**
     * Reads must follow writeToParcel's order field for field; for instance, status is read right
     * after instanceLog because it was written right after it.
     */
    protected NewWorkflowDetailInfoEntity(Parcel in) {
        mApp = in.readParcelable(HomeApp.class.getClassLoader());
        mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        mCreateDate = in.readString();
        mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        currentWorkFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        flowNodeType = in.readInt();
        mId = in.readString();
        process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        instanceLog = in.readParcelable(WorkFlowInstancelog.class.getClassLoader());
        status = in.readInt();
        mTitle = in.readString();
        workId = in.readString();
        workItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        mCompanyId = in.readString();
        mProcessName = in.readString();
        // This replaces the field's empty-list initializer with whatever createTypedArrayList
        // returns for the written list.
        this.backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.completeDate = in.readString();
        // readList fills an existing list instead of returning one, so an empty ArrayList is
        // created first.
        this.mOperationTypeList = new ArrayList<>();
        in.readList(mOperationTypeList, int[].class.getClassLoader());
        this.mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
    }

    /**
     * 解析列表到工作流节点对象
     */
    public void parseOperationList() {
        // Without both the operation list and a flow node there is nothing to read or write, so
        // the method returns and leaves any earlier flags on mFlowNode untouched.
        if (mOperationTypeList == null || mFlowNode == null) return;

        // All three flags start false and are assigned unconditionally at the end, so a call
        // clears any permission whose code is absent from every array. For [[6],[10,3]],
        // canForward and canTransfer become true and canSign stays false.
        boolean canTransfer = false;
        boolean canForward = false;
        boolean canSign = false;
        // Codes are pooled across all arrays: a code counts once it appears in any array, and
        // codes other than 10, 6 and 7 are ignored.
        for (int[] operationTypes : mOperationTypeList) {
            for (int type : operationTypes) {
                if (type == 10) {
                    //允许转交
                    canTransfer = true;
                } else if (type == 6) {
                    //允许转签
                    canForward = true;
                } else if (type == 7) {
                    //允许加签
                    canSign = true;
                }
            }
        }

        // The flags are written onto the mFlowNode object itself, so any code holding a reference
        // to that node sees the change.
        mFlowNode.mAllowTransfer = canTransfer;
        mFlowNode.mAllowForward = canForward;
        mFlowNode.mAllowSign = canSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mApp, flags);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mCreateDate);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeTypedList(this.currentWorkFlowNodes);
        dest.writeInt(this.flowNodeType);
        dest.writeString(this.mId);
        dest.writeParcelable(this.process, flags);
        dest.writeParcelable(this.instanceLog, flags);
        dest.writeInt(this.status);
        dest.writeString(this.mTitle);
        dest.writeString(this.workId);
        dest.writeParcelable(this.workItem, flags);
        dest.writeTypedList(this.mWorks);
        dest.writeParcelable(this.mCurrentWork, flags);
        dest.writeParcelable(this.mTemplateEntity, flags);
        dest.writeParcelable(this.mCurrentWorkItem, flags);
        dest.writeString(this.mCompanyId);
        dest.writeString(this.mProcessName);
        dest.writeTypedList(this.backFlowNodes);
        dest.writeString(this.completeDate);
        // The generic writeList is used because int[] is not Parcelable, and the constructor
        // mirrors it with readList.
        dest.writeList(this.mOperationTypeList);
        dest.writeParcelable(this.mBtnMap, flags);
    }

    public static final Creator<NewWorkflowDetailInfoEntity> CREATOR = new Creator<NewWorkflowDetailInfoEntity>() {
        @Override
        public NewWorkflowDetailInfoEntity createFromParcel(Parcel source) {
            return new NewWorkflowDetailInfoEntity(source);
        }

        @Override
        public NewWorkflowDetailInfoEntity[] newArray(int size) {
            return new NewWorkflowDetailInfoEntity[size];
        }
    };
}
