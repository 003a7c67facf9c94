/*
 * Represents one entry in a list of workflow tasks to do, all mapped from JSON by Gson. It holds
 * the process, application and node the task belongs to, who created it and who holds it now, its
 * work item and its completion state. Nested records are parceled with writeParcelable and
 * restored with each class's own loader. The CompleteType constants give names to the two
 * completion values.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkflowTodoEntity implements Parcelable {

    /**
     * 任务完成类型
     *    未完成：0
     *    完成：1
     */
    @SerializedName("completeType")
    public int mCompleteType;


    @SerializedName("id")
    public String mId;

    @SerializedName("process")
    public WorkflowProcessDto mProcess;

    @SerializedName("app")
    public WorkflowAppEntity mApp;

    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("workId")
    public String mWorkId;

    @SerializedName("createDate")
    public String mCreateDate;

    @SerializedName("completeDate")
    public String mCompleteDate;

    @SerializedName("createAccount")
    public Contact mCreateAccount;

    @SerializedName("currentAccount")
    public Contact mCurrentAccount;

    //1审批、2填写、3线下审批
    @SerializedName("flowNodeType")
    public int mFlowNodeType;

    @SerializedName("workItem")
    public WorkItemEntity mWorkItem;

    public WorkflowTodoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeParcelable(this.mProcess, flags);
        dest.writeParcelable(this.mApp, flags);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeString(mTitle);
        dest.writeString(mWorkId);
        dest.writeString(this.mCreateDate);
        // mCompleteType is written here, after mCreateDate, not at its declaration position. The
        // constructor reads it at the same point, and only that match keeps the stream aligned.
        dest.writeInt(this.mCompleteType);
        dest.writeString(this.mCompleteDate);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeParcelable(this.mCurrentAccount, flags);
        dest.writeInt(this.mFlowNodeType);
        dest.writeParcelable(mWorkItem, flags);
    }

    /**
     * Mirrors writeToParcel step for step. For example, mFlowNodeType is read as the twelfth
     * value, just as it was written twelfth; shifting either side would load a contact or an int
     * into the wrong field.
     */
    protected WorkflowTodoEntity(Parcel in) {
        this.mId = in.readString();
        this.mProcess = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.mApp = in.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mTitle = in.readString();
        this.mWorkId = in.readString();
        this.mCreateDate = in.readString();
        this.mCompleteType = in.readInt();
        this.mCompleteDate = in.readString();
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCurrentAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mFlowNodeType = in.readInt();
        this.mWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
    }

    public static final Creator<WorkflowTodoEntity> CREATOR = new Creator<WorkflowTodoEntity>() {
        @Override
        public WorkflowTodoEntity createFromParcel(Parcel source) {
            return new WorkflowTodoEntity(source);
        }

        @Override
        public WorkflowTodoEntity[] newArray(int size) {
            return new WorkflowTodoEntity[size];
        }
    };

    /**
     * SOURCE retention means the annotation is dropped at compile time; its UN_DONE and DONE
     * constants equal the 0 and 1 completeType values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompleteType {
        int UN_DONE = 0;
        int DONE = 1;
    }
}
