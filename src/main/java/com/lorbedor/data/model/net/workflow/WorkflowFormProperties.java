/*
 * Gives the permission one form field has on a workflow node, plus a form event type code, as
 * parsed from JSON by Gson. WorkflowFlowNodeEntity holds a list of these and parcels it through
 * the CREATOR here.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowFormProperties implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    /**
     * 权限(1可编辑、2只读、3隐藏)
     */
    @SerializedName("property")
    public int mProperty;

    /**
     * 表单事件类型 1 自定义事件 2 插入关联记录 3 新建子表
     */
    @SerializedName("type")
    public int mType;

    public WorkflowFormProperties() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeInt(this.mProperty);
        dest.writeInt(this.mType);
    }

    /**
     * Reads two strings and then two ints in write order. mProperty and mType keep their int codes
     * unchanged; when the JSON omits mProperty it is 0, which matches none of its documented
     * values.
     */
    protected WorkflowFormProperties(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mProperty = in.readInt();
        this.mType = in.readInt();
    }

    public static final Creator<WorkflowFormProperties> CREATOR = new Creator<WorkflowFormProperties>() {
        @Override
        public WorkflowFormProperties createFromParcel(Parcel source) {
            return new WorkflowFormProperties(source);
        }

        @Override
        public WorkflowFormProperties[] newArray(int size) {
            return new WorkflowFormProperties[size];
        }
    };
}
