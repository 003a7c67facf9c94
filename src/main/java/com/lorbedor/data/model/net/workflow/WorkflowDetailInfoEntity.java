/*
 * Gathers the nested workflow, worksheet, contact, process and app records that make up the detail
 * of one workflow item, filled by Gson from JSON. For hand-off between Android components it is
 * flattened into a Parcel. Each nested Parcelable is written with writeParcelable and restored
 * with its own class's loader, and lists go through their element CREATORs. The write order and
 * the read order in the Parcel constructor must stay in lockstep, because the Parcel stores no
 * field names.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkflowDetailInfoEntity implements Parcelable {

    @SerializedName("currentWork")
    public WorkflowBean mCurrentWork;

    @SerializedName("currentWorkItem")
    public WorkItemEntity mCurrentWorkItem;

    @SerializedName("info")
    public WorksheetTemplateEntity mTemplateEntity;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("ownerAccount")
    public Contact mOwnerAccount;

    @SerializedName("createAccount")
    public Contact mCreateAccount;

    @SerializedName("createDate")
    public String mCreateDate;

    @SerializedName("processName")
    public String mProcessName;

    @SerializedName("process")
    public WorkflowProcessDto process;

    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;

    @SerializedName("works")
    public ArrayList<WorkflowBean> mWorks;

    /**
     * Each element is a raw int array, so the list cannot use a typed CREATOR and travels through
     * writeList and readList as generic values instead.
     */
    @SerializedName("operationTypeList")
    public List<int[]> mOperationTypeList;

    @SerializedName("companyId")
    public String mCompanyId;

    //退回流程节点列表
    @SerializedName("backFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> backFlowNodes = new ArrayList<>();

    //引用应用信息
    @SerializedName("app")
    public HomeApp mApp;
    /**
     * Gson uses this no-argument constructor, so backFlowNodes starts as an empty list and stays
     * empty when the JSON has no backFlowNodes key.
     */
    public WorkflowDetailInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCurrentWork, flags);
        dest.writeParcelable(this.mCurrentWorkItem, flags);
        dest.writeParcelable(this.mTemplateEntity, flags);
        dest.writeString(this.mTitle);
        dest.writeParcelable(this.mOwnerAccount, flags);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mCreateDate);
        dest.writeString(this.mProcessName);
        dest.writeParcelable(this.process, flags);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeTypedList(mWorks);
        // For a null list writeList writes -1 and the reader then adds nothing, so a null
        // mOperationTypeList arrives as an empty list.
        dest.writeList(mOperationTypeList);
        dest.writeString(this.mCompanyId);
        dest.writeTypedList(backFlowNodes);
        dest.writeParcelable(this.mApp, flags);
    }

    protected WorkflowDetailInfoEntity(Parcel in) {
        this.mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        this.mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mTitle = in.readString();
        this.mOwnerAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateDate = in.readString();
        this.mProcessName = in.readString();
        this.process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        // readList only appends into an existing list, so the list must be created first; without
        // this line readList would be called on null.
        mOperationTypeList = new ArrayList<>();
        in.readList(mOperationTypeList, int[].class.getClassLoader());
        this.mCompanyId = in.readString();
        // Replaces the empty default list. If writeToParcel saw a null backFlowNodes,
        // createTypedArrayList yields null here, unlike mOperationTypeList.
        this.backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.mApp = in.readParcelable(HomeApp.class.getClassLoader());
    }

    public static final Creator<WorkflowDetailInfoEntity> CREATOR = new Creator<WorkflowDetailInfoEntity>() {
        @Override
        public WorkflowDetailInfoEntity createFromParcel(Parcel source) {
            return new WorkflowDetailInfoEntity(source);
        }

        @Override
        public WorkflowDetailInfoEntity[] newArray(int size) {
            return new WorkflowDetailInfoEntity[size];
        }
    };
}
