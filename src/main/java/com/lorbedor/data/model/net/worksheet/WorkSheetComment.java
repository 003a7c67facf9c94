/*
 * Holds one comment or discussion entry on a worksheet. It is filled from JSON through the Gson
 * key on each field and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must visit the fields in the same sequence and with matching types, because a
 * Parcel carries no field names. That sequence differs from the declaration order: createTime is
 * written before isDeleted, and both accounts follow it. Any new field must therefore be added at
 * the same position in both methods.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class WorkSheetComment implements Parcelable {

    @SerializedName("appId")
    public String appId;

    @SerializedName("appSource")
    public String appSource;

    @SerializedName("createAccount")
    public Contact createAccount;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("discussionId")
    public String discussionId;

    @SerializedName("isDeleted")
    public boolean isDeleted;

    @SerializedName("replyAccount")
    public Contact replyAccount;

    @SerializedName("message")
    public String message;

    /**
     * Gson fills this list from the key attachment and also accepts attachments when reading; when
     * writing, it uses attachment.
     */
    @SerializedName(alternate = {"attachments"}, value = "attachment")
    public List<TaskAttachment> attachments;

    @SerializedName("mentionedAccountIds")
    public List<String> mentionedAccountIds;

    @SerializedName("sourceId")
    public String sourceId;

    @SerializedName("replyId")
    public String replyId;

    @SerializedName("fileType")
    public int fileType;

    @SerializedName("location")
    public UpLoadLocation location;

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;


    public WorkSheetComment() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and the byte read for
     * isDeleted becomes true for any nonzero value. A null list written by writeStringList or
     * writeTypedList comes back as null, not as an empty list.
     */
    protected WorkSheetComment(Parcel in) {
        this.appId = in.readString();
        this.appSource = in.readString();
        this.createTime = in.readString();
        this.discussionId = in.readString();
        this.isDeleted = in.readByte() != 0;
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.replyAccount = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.sourceId = in.readString();
        this.replyId = in.readString();
        this.fileType = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.mentionedAccountIds = in.createStringArrayList();
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appSource);
        dest.writeString(this.createTime);
        dest.writeString(this.discussionId);
        // Booleans travel as one byte, 1 for true and 0 for false, which matches the != 0 test in
        // the constructor.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.replyAccount, flags);
        dest.writeString(this.message);
        dest.writeString(this.sourceId);
        dest.writeString(this.replyId);
        dest.writeInt(this.fileType);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeStringList(this.mentionedAccountIds);
        dest.writeTypedList(this.attachments);
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Parcel calls createFromParcel to rebuild one comment and calls newArray when it needs an
     * array of them.
     */
    public static final Parcelable.Creator<WorkSheetComment> CREATOR = new Parcelable.Creator<WorkSheetComment>() {
        @Override
        public WorkSheetComment createFromParcel(Parcel source) {
            return new WorkSheetComment(source);
        }

        @Override
        public WorkSheetComment[] newArray(int size) {
            return new WorkSheetComment[size];
        }
    };
}
