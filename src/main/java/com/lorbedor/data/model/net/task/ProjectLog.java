/*
 * Represents one project log entry, with the associated account, a time, a type code and content,
 * decoded by Gson and carried through Parcel on top of BaseDbModel. Parceling writes the base
 * class's fields first through super and reads them first through super(in), then handles these
 * five fields in the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class ProjectLog extends BaseDbModel {

    @SerializedName("associated_account_id")
    public String associated_account_id;
    @SerializedName("associated_full_name")
    public String associated_full_name;
    @SerializedName("create_time")
    public String create_time;
    /**
     * Stored and parceled as a plain int, with no IntDef limiting its values.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;

    public ProjectLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.associated_account_id);
        dest.writeString(this.associated_full_name);
        dest.writeString(this.create_time);
        dest.writeInt(this.type);
        dest.writeString(this.content);
    }

    protected ProjectLog(Parcel in) {
        super(in);
        this.associated_account_id = in.readString();
        this.associated_full_name = in.readString();
        this.create_time = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
    }

    /**
     * Gives Parcel a ProjectLog rather than a BaseDbModel when unmarshalling, through the
     * protected constructor.
     */
    public static final Parcelable.Creator<ProjectLog> CREATOR = new Parcelable.Creator<ProjectLog>() {
        @Override
        public ProjectLog createFromParcel(Parcel source) {
            return new ProjectLog(source);
        }

        @Override
        public ProjectLog[] newArray(int size) {
            return new ProjectLog[size];
        }
    };
}
