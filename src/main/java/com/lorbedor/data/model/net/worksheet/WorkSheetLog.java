/*
 * Holds one worksheet log entry as Gson maps it from JSON: its ids, message text, params string,
 * int type and two separate time strings. It passes between components as a Parcelable, with each
 * field written and read in one shared order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetLog implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("templateId")
    public String templateId;
    @SerializedName("params")
    public String params;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public int type;
    /**
     * createTime and cTime come from different JSON keys and are both stored as raw strings, with
     * no parsing.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("cTime")
    public String cTime;
    @SerializedName("accountId")
    public String accountId;

    public WorkSheetLog() {
    }

    public static final Creator<WorkSheetLog> CREATOR = new Creator<WorkSheetLog>() {
        @Override
        public WorkSheetLog createFromParcel(Parcel in) {
            return new WorkSheetLog(in);
        }

        @Override
        public WorkSheetLog[] newArray(int size) {
            return new WorkSheetLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nine values go out in declaration order: eight strings, with the int type in sixth place.
     * The constructor below must read them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.entityId);
        dest.writeString(this.templateId);
        dest.writeString(this.params);
        dest.writeString(this.message);
        dest.writeInt(this.type);
        dest.writeString(this.createTime);
        dest.writeString(this.cTime);
        dest.writeString(this.accountId);
    }

    protected WorkSheetLog(Parcel in) {
        this.id = in.readString();
        this.entityId = in.readString();
        this.templateId = in.readString();
        this.params = in.readString();
        this.message = in.readString();
        this.type = in.readInt();
        this.createTime = in.readString();
        this.cTime = in.readString();
        this.accountId = in.readString();
    }
}
