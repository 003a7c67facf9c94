/*
 * Models one linked record, such as a task, project, schedule or another kind named by the
 * RelevanceType codes, with an account id, display names, two extra strings and a link, read from
 * JSON and parcelled. The full constructor fills every field except projectId, which is set only
 * by Gson, the parcel or direct assignment. isDeleted treats a record with neither account id nor
 * name as deleted. Parcel writes and reads follow the same eleven-field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelevanceControl implements Parcelable {

    /**
     * Sets ten of the eleven fields. projectId stays null until it is assigned separately.
     */
    public RelevanceControl(int type, String sid, String sidext, String accountId, String fullname, String avatar, String name, String ext1, String ext2, String link) {
        this.type = type;
        this.sid = sid;
        this.sidext = sidext;
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
        this.name = name;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.link = link;
    }

    /**
     * Holds one of the RelevanceType codes, and nothing here checks the range.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("sid")
    public String sid;
    @SerializedName("sidext")
    public String sidext;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;
    @SerializedName("ext1")
    public String ext1;
    @SerializedName("ext2")
    public String ext2;
    @SerializedName("link")
    public String link;
    @SerializedName("projectId")
    public String projectId;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceType {
        /**
         * ALL, 0, is also the value type holds on a new instance built with the no-argument
         * constructor.
         */
        int ALL = 0;
        int TASK = 1;
        int PROJECT = 2;
        int SCHEDULE = 3;
        int KNOWLEDGE = 4;// 知识
        int APPROVALLIST = 5;// 审批
        int WORKSHEET = 6;// 工作表
        int REPEAT_SCHEDULE = 7;// 周期日程
    }

    public RelevanceControl() {
    }

    public static final Creator<RelevanceControl> CREATOR = new Creator<RelevanceControl>() {
        @Override
        public RelevanceControl createFromParcel(Parcel source) {
            return new RelevanceControl(source);
        }

        @Override
        public RelevanceControl[] newArray(int size) {
            return new RelevanceControl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the int type first, then ten strings ending
     * with projectId.
     */
    protected RelevanceControl(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.sidext = in.readString();
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.link = in.readString();
        this.projectId = in.readString();
    }

    /**
     * Returns true only when both accountId and name are null or empty. For example, accountId ""
     * with name "Plan" is not deleted. TextUtils.isEmpty accepts null without throwing.
     */
    public boolean isDeleted() {
        return TextUtils.isEmpty(accountId) && TextUtils.isEmpty(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be mirrored in the Parcel constructor, because a parcel holds
        // no field names.
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.link);
        dest.writeString(this.projectId);
    }


}
