/*
 * Carries one comment with its author, the replied-to user, the groups and users mentioned,
 * attachments and an optional location, as decoded by Gson and passed through Parcel. Two fields
 * use names that differ from their JSON keys: source comes from app_source and mLocation from
 * location. The Parcel constructor must mirror writeToParcel field for field.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class ProjectComment implements Parcelable {
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("message")
    public String message;
    @SerializedName("user_replied")
    public Contact user_replied;
    @SerializedName("comment_id")
    public String comment_id;
    @SerializedName("create_account")
    public Contact create_account;
    @SerializedName("groups_was_at")
    public List<Group> groups_was_at;
    @SerializedName("users_was_at")
    public List<Contact> users_was_at;
    @SerializedName("app_source")
    public String source;
    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    @SerializedName("location")
    public UpLoadLocation mLocation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.create_time);
        dest.writeString(this.message);
        dest.writeParcelable(this.user_replied, flags);
        dest.writeString(this.comment_id);
        dest.writeParcelable(this.create_account, flags);
        // Each typed list is written with a length header before its elements, so null and empty
        // lists stay distinct. The reader rebuilds each list with the matching CREATOR.
        dest.writeTypedList(this.groups_was_at);
        dest.writeTypedList(this.users_was_at);
        // Attachments are written before source, unlike the declaration order, and the constructor
        // reads them in that same order.
        dest.writeTypedList(this.attachments);
        dest.writeString(this.source);
        dest.writeParcelable(this.mLocation, flags);
    }

    public ProjectComment() {
    }

    protected ProjectComment(Parcel in) {
        this.create_time = in.readString();
        this.message = in.readString();
        this.user_replied = in.readParcelable(Contact.class.getClassLoader());
        this.comment_id = in.readString();
        this.create_account = in.readParcelable(Contact.class.getClassLoader());
        this.groups_was_at = in.createTypedArrayList(Group.CREATOR);
        this.users_was_at = in.createTypedArrayList(Contact.CREATOR);
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.source = in.readString();
        // Read last because writeToParcel writes it last. A null location written by
        // writeParcelable reads back as null.
        this.mLocation =in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectComment> CREATOR = new Parcelable.Creator<ProjectComment>
            () {
        @Override
        public ProjectComment createFromParcel(Parcel source) {
            return new ProjectComment(source);
        }

        @Override
        public ProjectComment[] newArray(int size) {
            return new ProjectComment[size];
        }
    };
}
