/*
 * Holds a process id and name as Gson reads them from JSON; WorkflowDetailInfoEntity and
 * WorkflowTodoEntity carry it inside them through writeParcelable.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowProcessDto implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    public WorkflowProcessDto() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; a null id or name comes back
     * null, because writeString and readString carry nulls.
     */
    protected WorkflowProcessDto(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    public static final Creator<WorkflowProcessDto> CREATOR = new Creator<WorkflowProcessDto>() {
        @Override
        public WorkflowProcessDto createFromParcel(Parcel source) {
            return new WorkflowProcessDto(source);
        }

        @Override
        public WorkflowProcessDto[] newArray(int size) {
            return new WorkflowProcessDto[size];
        }
    };
}
