/*
 * Holds one group record that Gson fills from the JSON keys named in each @SerializedName, and
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, six strings then two ints, because a Parcel is read
 * back by position. Android uses CREATOR to rebuild instances.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostGroup implements Parcelable {

    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("en_group_name")
    public String enGroupName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("about")
    public String about;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("status")
    public int status;
    /** 见 {@link PostProject.Status} */
    @SerializedName("project_status")
    public int projectStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with PostGroup(Parcel); a field added in only one place shifts every
     * later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.enGroupName);
        dest.writeString(this.avatar);
        dest.writeString(this.about);
        dest.writeString(this.projectId);
        dest.writeInt(this.status);
        dest.writeInt(this.projectStatus);
    }

    /**
     * Gson and callers start from this empty instance, so strings stay null and ints stay 0 until
     * set.
     */
    public PostGroup() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; outside code goes through CREATOR instead.
     */
    protected PostGroup(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.enGroupName = in.readString();
        this.avatar = in.readString();
        this.about = in.readString();
        this.projectId = in.readString();
        this.status = in.readInt();
        this.projectStatus = in.readInt();
    }

    /**
     * Android finds this static field by name to unparcel PostGroup, including inside lists
     * written with writeTypedList.
     */
    public static final Parcelable.Creator<PostGroup> CREATOR = new Parcelable.Creator<PostGroup>() {
        @Override
        public PostGroup createFromParcel(Parcel source) {return new PostGroup(source);}

        @Override
        public PostGroup[] newArray(int size) {return new PostGroup[size];}
    };
}
