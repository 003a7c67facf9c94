/*
 * Parcelable event carrying one WorkflowFlowNodeEntity; writeToParcel nests the entity with
 * writeParcelable, passing the flags on, and CREATOR rebuilds the event through the protected
 * constructor that reads it back.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

public class EventSelectApprovalBackNode implements Parcelable {

    public WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;

    public EventSelectApprovalBackNode(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        mWorkflowFlowNodeEntity = workflowFlowNodeEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkflowFlowNodeEntity, flags);
    }

    protected EventSelectApprovalBackNode(Parcel in) {
        // WorkflowFlowNodeEntity's class loader is passed so the nested Parcelable's class, whose
        // name writeParcelable recorded, can be resolved; a null entity is read back as null.
        this.mWorkflowFlowNodeEntity = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectApprovalBackNode> CREATOR = new Parcelable.Creator<EventSelectApprovalBackNode>() {
        @Override
        public EventSelectApprovalBackNode createFromParcel(Parcel source) {
            return new EventSelectApprovalBackNode(source);
        }

        @Override
        public EventSelectApprovalBackNode[] newArray(int size) {
            return new EventSelectApprovalBackNode[size];
        }
    };
}
