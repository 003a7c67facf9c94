/*
 * Extends a contact with a member's status, role, creator flag and join time within a group,
 * filled by Gson or copied from a plain Contact. Parcelling writes and reads the Contact part
 * first and then the four group fields. equals, hashCode and compareTo key members by contactId
 * and name initial so that they compare with plain contacts.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupMember extends Contact {

    @SerializedName("group_member_status")
    public int    groupMemberStatus;
    @SerializedName("group_user_role")
    public int    groupUserRole;
    @SerializedName("is_create_user")
    public boolean isCreateUser;
    @SerializedName("join_group_time")
    public String  joinGroupTime;

    public GroupMember() {
    }

    /**
     * Copies the listed Contact fields and starts the member with normal role and normal status;
     * isCreateUser stays false and joinGroupTime stays null.
     */
    public GroupMember(Contact contact) {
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
        this.groupUserRole = GroupMemberRole.NORMAL;
        this.groupMemberStatus = GroupMemberStatus.NORMAL;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, and the Parcel constructor calls super(in) first
        // to match, so the group fields follow the Contact layout.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.groupMemberStatus);
        dest.writeInt(this.groupUserRole);
        dest.writeByte(this.isCreateUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.joinGroupTime);
    }

    protected GroupMember(Parcel in) {
        super(in);
        this.groupMemberStatus = in.readInt();
        this.groupUserRole = in.readInt();
        this.isCreateUser = in.readByte() != 0;
        this.joinGroupTime = in.readString();
    }

    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Contact) {
            // Any Contact with the same contactId counts as equal, whether or not it is a
            // GroupMember; anything else is unequal.
            return this.contactId.equals(((Contact) o).contactId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the contactId hash when an id is present, which is consistent with equals; an empty
        // or null id falls back to Contact's hashCode.
        if (!TextUtils.isEmpty(contactId)) {
            return this.contactId.hashCode();
        } else {
            return super.hashCode();
        }
    }

    @Override
    public int compareTo(@NonNull Contact another) {
        // Fills a missing name initial for both sides from the full name before delegating, and
        // this writes into the other contact as well.
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(fullName);
        }

        if (TextUtils.isEmpty(another.initial)) {
            another.initial = PinYinUtil.getInitial(another.fullName);
        }
        return super.compareTo(another);
    }

    /**
     * SOURCE retention means these constants only guide compile-time checks. The fields still hold
     * plain ints, so values outside 0 to 2 are not rejected at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {GroupMemberStatus.INACTIVE, GroupMemberStatus.UNAUDITED, GroupMemberStatus.NORMAL})
    public @interface GroupMemberStatus {
        int UNAUDITED = 0;
        int NORMAL = 1;
        int INACTIVE = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {GroupMemberRole.ADMIN, GroupMemberRole.NORMAL})
    public @interface GroupMemberRole {
        int NORMAL = 0;
        int ADMIN = 1;
    }
}
