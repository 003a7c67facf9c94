/*
 * Pairs a comment's author, text and time with a single attachment, read from JSON through Gson
 * keys and moved between Android components as a Parcelable. The writer and the Parcel constructor
 * handle the four fields in one shared order, and that order is what lets CREATOR rebuild the
 * object. Changing the order on one side without the other misreads the stream.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskCommentAttachment implements Parcelable {

    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("message")
    public String message;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("attachment")
    public TaskAttachment attachment;

    public TaskCommentAttachment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.attachment, flags);
    }

    protected TaskCommentAttachment(Parcel in) {
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_time = in.readString();
        // The single attachment is read with the TaskAttachment class loader. Because
        // writeParcelable records the class, a null attachment comes back as null.
        this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskCommentAttachment> CREATOR = new Parcelable.Creator<TaskCommentAttachment>() {
        @Override
        public TaskCommentAttachment createFromParcel(Parcel source) {
            return new TaskCommentAttachment(source);
        }

        @Override
        public TaskCommentAttachment[] newArray(int size) {
            return new TaskCommentAttachment[size];
        }
    };
}
