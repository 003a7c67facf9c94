/*
 * Records one logged action on a task, namely the task id, message, type, time and the acting
 * account, parsed from JSON through Gson and parceled. The four strings go first and the account
 * Contact last, in the same order for writing and reading. A Parcel carries no field names, so
 * both sides must stay aligned.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskLog implements Parcelable {

    @SerializedName("task_id")
    public String task_id;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("account")
    public Contact account;

    public TaskLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.account, flags);
    }

    protected TaskLog(Parcel in) {
        this.task_id = in.readString();
        this.message = in.readString();
        this.type = in.readString();
        this.create_time = in.readString();
        // The Contact class loader lets readParcelable resolve the class name that writeParcelable
        // stored, and a null account comes back as null.
        this.account = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskLog> CREATOR = new Parcelable.Creator<TaskLog>() {
        @Override
        public TaskLog createFromParcel(Parcel source) {
            return new TaskLog(source);
        }

        @Override
        public TaskLog[] newArray(int size) {
            return new TaskLog[size];
        }
    };
}
