/*
 * Extends the contact model with a member role code and an admin flag, read from JSON by Gson and
 * passed between Android components as a Parcelable. The copying constructor turns an existing
 * contact into a member. The parcel methods write the parent's fields first and then the two own
 * fields, and the reading constructor must take them back in that same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProjectMember extends Contact {

    /**
     * Role code. The Type constants list the known values, but nothing here checks that a parsed
     * value is one of them.
     */
    @SerializedName("member_type")
    public int member_type;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int MEMBER = 1;
        int RELEASER = 2;
        int APPLY_TO_MEMBER = 4;
        int BEEN_REFUSED_TO_MEMBER = 5;
        int INVITED = 6;
    }

    @SerializedName("is_admin")
    public boolean is_admin;

    public ProjectMember() {
    }

    /**
     * Copies the listed contact fields one by one. member_type and is_admin keep their defaults of
     * 0 and false, so a caller sets the role afterwards. A null contact throws
     * NullPointerException at the first read.
     */
    public ProjectMember(Contact contact) {
        contactId = contact.contactId;
        companyId = contact.companyId;
        fullName = contact.fullName;
        enFullName = contact.enFullName;
        mobilePhone = contact.mobilePhone;
        email = contact.email;
        avatar = contact.avatar;
        companyName = contact.companyName;
        profession = contact.profession;
        status = contact.status;
        friendStatus = contact.friendStatus;
        message = contact.message;
        createTime = contact.createTime;
        isSelected = contact.isSelected;
    }

    public static final Parcelable.Creator<ProjectMember> CREATOR = new Parcelable.Creator<ProjectMember>() {
        @Override
        public ProjectMember createFromParcel(Parcel source) {
            return new ProjectMember(source);
        }

        @Override
        public ProjectMember[] newArray(int size) {
            return new ProjectMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.member_type);
        // The boolean goes out as one byte, 1 for true and 0 for false. The reading constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
    }

    protected ProjectMember(Parcel in) {
        // The parent's fields must be read first, mirroring writeToParcel, or every later read is
        // shifted.
        super(in);
        this.member_type = in.readInt();
        this.is_admin = in.readByte() != 0;
    }
}
