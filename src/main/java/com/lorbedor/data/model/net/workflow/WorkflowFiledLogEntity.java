/*
 * Records one form field change inside a WorkItemLog entry: a before value and an after value,
 * keyed by field id and name, as Gson reads it from JSON. WorkItemLog parcels these element by
 * element with writeTypedList and uses the CREATOR here to rebuild each one.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowFiledLogEntity implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("fromValue")
    public String mFromValue;


    @SerializedName("toValue")
    public String mToValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mFromValue);
        dest.writeString(this.mToValue);
    }

    public WorkflowFiledLogEntity() {
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; any of them may be null, since
     * writeString and readString carry nulls.
     */
    protected WorkflowFiledLogEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mFromValue = in.readString();
        this.mToValue = in.readString();
    }

    public static final Creator<WorkflowFiledLogEntity> CREATOR = new Creator<WorkflowFiledLogEntity>() {
        @Override
        public WorkflowFiledLogEntity createFromParcel(Parcel source) {
            return new WorkflowFiledLogEntity(source);
        }

        @Override
        public WorkflowFiledLogEntity[] newArray(int size) {
            return new WorkflowFiledLogEntity[size];
        }
    };
}
