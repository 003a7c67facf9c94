/*
 * Extends a Contact with task-membership data: a member role, an apply state, the inviter and a
 * local selection flag. The superclass parcels the Contact fields first and the member fields
 * follow, so a TaskMember parcel is a Contact parcel with extra fields at the end. A member can
 * also be built by copying fields from an existing Contact.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaskMember extends Contact implements Parcelable {

    /**
     * The int constants here name the apply_type values. With SOURCE retention, nothing checks
     * them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplyType {
        int NO_APPLY = 0;
        int APPLYING = 1;
        int APPLY_REJECTED = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberType {
        int Member = 0;
        int Releaser = 1;
        int Observer = 2;
        int NoMember = 3;
        int Invited = 4;
        int Pending = 5;
        int Denied = 6;
    }

    /**
     * This field is compared against the MemberType constants. Gson fills it from the member_type
     * key, and it stays 0, which is Member, when that key is absent.
     */
    @SerializedName("member_type")
    public int member_type;
    @SerializedName("apply_type")
    public int apply_type;
    @SerializedName("inviter_id")
    public String inviter_id;
    @SerializedName("inviter_name")
    public String inviter_name;
    /**
     * This flag has its own slot in the parcel and is separate from the isSelected field that the
     * copy constructor takes from the Contact.
     */
    public boolean mIsSelected;

    public TaskMember() {
    }

    /**
     * The Contact fields are copied one by one. Any Contact field not listed here keeps its
     * default value, and the member fields start at 0 or null.
     */
    public TaskMember(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
        this.avatar = contact.avatar;
        this.companyName = contact.companyName;
        this.profession = contact.profession;
        this.status = contact.status;
        this.friendStatus = contact.friendStatus;
        this.message = contact.message;
        this.createTime = contact.createTime;
        this.isSelected = contact.isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written first, which is why the Parcel constructor calls
        // super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.member_type);
        dest.writeInt(this.apply_type);
        dest.writeString(this.inviter_id);
        dest.writeString(this.inviter_name);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected TaskMember(Parcel in) {
        super(in);
        this.member_type = in.readInt();
        this.apply_type = in.readInt();
        this.inviter_id = in.readString();
        this.inviter_name = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskMember> CREATOR = new Parcelable.Creator<TaskMember>() {
        @Override
        public TaskMember createFromParcel(Parcel source) {
            return new TaskMember(source);
        }

        @Override
        public TaskMember[] newArray(int size) {
            return new TaskMember[size];
        }
    };
}
