/*
 * Describes a person in charge on a Gantt chart by account id, full name and avatar, parsed by
 * Gson and used as the charge inside ChargeTasksKV. It can be built empty, from a Parcel, or with
 * all five fields through the full constructor.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FolderGanttCharge implements Parcelable {

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;
    /**
     * type and hidden have no JSON name and are set through the five-argument constructor or by
     * direct assignment.
     */
    public int type;
    public boolean hidden;

    public FolderGanttCharge(String accountId, String fullname, String avatar, int type,boolean hidden) {
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
        this.type = type;
        this.hidden = hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in the order the Parcel constructor reads them back:
        // account id, full name, avatar.
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
    }

    public FolderGanttCharge() {
    }

    protected FolderGanttCharge(Parcel in) {
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<FolderGanttCharge> CREATOR = new Creator<FolderGanttCharge>() {
        @Override
        public FolderGanttCharge createFromParcel(Parcel source) {
            return new FolderGanttCharge(source);
        }

        @Override
        public FolderGanttCharge[] newArray(int size) {
            return new FolderGanttCharge[size];
        }
    };

    @Override
    public String toString() {
        // Prints only the account id.
        return "FolderGanttCharge{" +
                "accountId='" + accountId + '\'' +
                '}';
    }
}
