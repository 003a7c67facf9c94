/*
 * Carries a small application record that Gson parses from JSON and that can be flattened into a
 * Parcel for passing between Android components. WorkflowBean and WorkflowTodoEntity nest it and
 * write it with writeParcelable.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowAppEntity implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("describe")
    public String mDescribe;

    @SerializedName("chargeId")
    public String mChargeId;

    @SerializedName("type")
    public int mType;

    public WorkflowAppEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mDescribe);
        dest.writeString(this.mChargeId);
        dest.writeInt(this.mType);
    }

    /**
     * Reads four strings and then one int, matching writeToParcel; mType is a plain int, so it is
     * 0 when the JSON has no type key.
     */
    protected WorkflowAppEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mDescribe = in.readString();
        this.mChargeId = in.readString();
        this.mType = in.readInt();
    }

    public static final Creator<WorkflowAppEntity> CREATOR = new Creator<WorkflowAppEntity>() {
        @Override
        public WorkflowAppEntity createFromParcel(Parcel source) {
            return new WorkflowAppEntity(source);
        }

        @Override
        public WorkflowAppEntity[] newArray(int size) {
            return new WorkflowAppEntity[size];
        }
    };
}
