/*
 * Holds one discussion entry as Gson maps it from JSON keys and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the same fields in the
 * same order, so the CREATOR can rebuild an equal object. Nested accounts, location and lists go
 * through their own types' parcel code. The two nested bean classes are plain Gson-mapped holders
 * and take no part in the parcel path.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class Discussion implements Parcelable {
    @SerializedName("discussionId")
    public String         discussionId;
    @SerializedName("sourceId")
    public String         sourceId;
    @SerializedName("message")
    public String         message;
    @SerializedName("createTime")
    public String         createTime;
    @SerializedName("createAccount")
    public Contact        createAccount;
    @SerializedName("replyAccount")
    public Contact        replyAccount;
    @SerializedName("replyId")
    public String         replyId;
    @SerializedName("projectId")
    public String         projectId;
    @SerializedName("appName")
    public String         appName;
    @SerializedName("location")
    public UpLoadLocation location;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false, because the write and
     * read pair convert it by hand.
     */
    @SerializedName("isDeleted")
    public boolean        isDeleted;
    @SerializedName("newAccounts")
    public List<Contact>           newAccounts;
    @SerializedName("attachments")
    public List<TaskAttachment>          attachments;

    /**
     * Gson and callers use this empty constructor, and every field starts null or false until
     * filled.
     */
    public Discussion() {

    }

    public static class CreateAccountBean {
        @SerializedName("accountId")
        public String accountId;
        @SerializedName("fullname")
        public String fullname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("status")
        public int    status;
    }


    public static class LocationBean {
        @SerializedName("address")
        public String address;
        @SerializedName("name")
        public String name;
        @SerializedName("latitude")
        public int    latitude;
        @SerializedName("longitude")
        public int    longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Inserting a field in
        // one place without doing the same at the same position in the other shifts every later
        // read, for example reading a string where a parcelable was written.
        dest.writeString(this.discussionId);
        dest.writeString(this.sourceId);
        dest.writeString(this.message);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.replyAccount, flags);
        dest.writeString(this.replyId);
        dest.writeString(this.projectId);
        dest.writeString(this.appName);
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.newAccounts);
        dest.writeTypedList(this.attachments);
    }

    protected Discussion(Parcel in) {
        this.discussionId = in.readString();
        this.sourceId = in.readString();
        this.message = in.readString();
        this.createTime = in.readString();
        // Nested parcelables are read with the class loader of their declared type so the
        // framework can find their CREATOR.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.replyAccount = in.readParcelable(Contact.class.getClassLoader());
        this.replyId = in.readString();
        this.projectId = in.readString();
        this.appName = in.readString();
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
        this.isDeleted = in.readByte() != 0;
        // Pairs with writeTypedList above: a null list comes back as null, and a list of n items
        // comes back as a new ArrayList of n items.
        this.newAccounts = in.createTypedArrayList(Contact.CREATOR);
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
    }

    /**
     * Rebuilds instances for the framework through the protected Parcel constructor; newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel source) {
            return new Discussion(source);
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };
}
