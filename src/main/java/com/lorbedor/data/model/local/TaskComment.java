/*
 * Holds one comment on a topic, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must visit the fields in the same order and with
 * matching types. CREATOR connects the Parcel constructor to the framework. The nested contacts,
 * the location and the attachments go through their own Parcelable code.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class TaskComment implements Parcelable {

    @SerializedName("topic_id")
    public String topic_id;
    @SerializedName("message")
    public String message;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("reply_user")
    public Contact reply_user;
    @SerializedName("reply_id")
    public String reply_id;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("is_star")
    public boolean is_star;
    @SerializedName("location")
    public UpLoadLocation location;
    @SerializedName("removed")
    public boolean removed;
    @SerializedName("app_source")
    public String app_source;
    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    public TaskComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topic_id);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.reply_user, flags);
        dest.writeString(this.reply_id);
        dest.writeString(this.project_id);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
        // The is_star and removed flags are written before app_source and location, which differs
        // from the order the fields are declared in. The constructor reads them in this same
        // order, so reordering only one side shifts every later read.
        dest.writeByte(this.removed ? (byte) 1 : (byte) 0);
        dest.writeString(this.app_source);
        dest.writeParcelable(this.location, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null list stays null instead of becoming an empty list.
        dest.writeTypedList(attachments);
    }

    protected TaskComment(Parcel in) {
        this.topic_id = in.readString();
        this.message = in.readString();
        this.create_time = in.readString();
        // The Contact class loader lets readParcelable resolve the concrete class name that
        // writeParcelable stored.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.reply_user = in.readParcelable(Contact.class.getClassLoader());
        this.reply_id = in.readString();
        this.project_id = in.readString();
        this.is_star = in.readByte() != 0;
        this.removed = in.readByte() != 0;
        this.app_source = in.readString();
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
    }

    public static final Parcelable.Creator<TaskComment> CREATOR = new Parcelable.Creator<TaskComment>() {
        @Override
        public TaskComment createFromParcel(Parcel source) {
            return new TaskComment(source);
        }

        @Override
        public TaskComment[] newArray(int size) {
            return new TaskComment[size];
        }
    };
}
