/*
 * Extends Contact with a permission number and a membership status, so a contact can be sorted and
 * parcelled as a folder member. The Contact constructor copies the base fields, sets permission to
 * 3 and marks the member as applying. isOwner, isAdmin and compareTo all read the permission
 * number, and the parcel layout appends the two ints after the data that Contact writes.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FolderMember extends Contact {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RootMemberStatus.NORMAL, RootMemberStatus.APPLYING})
    public @interface RootMemberStatus {
        int NORMAL = 1;
        int APPLYING = 2;
    }

    public int permission;
    /**
     * @see RootMemberStatus
     */
    public int member_status;

    public FolderMember(Contact contact) {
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

        // 3 matches neither isOwner (1) nor isAdmin (2), so a freshly copied contact has neither
        // role.
        this.permission = 3;

        // 2 equals RootMemberStatus.APPLYING, so waitingForApply() stays true until member_status
        // is changed.
        this.member_status = 2;
    }

    public boolean isAdmin() {
        return permission == 2;
    }

    public boolean isOwner() {
        return permission == 1;
    }

    public boolean waitingForApply() {
        return member_status == RootMemberStatus.APPLYING;
    }

    @Override
    public int compareTo(@NonNull Contact another) {
        if (another instanceof FolderMember) {
            // Sorts ascending by permission, so an owner (1) comes before an admin (2), and both
            // come before a member with 3. For example, comparing 1 with 3 gives -2. Any Contact
            // that is not a FolderMember makes this return -1.
            return permission - ((FolderMember) another).permission;
        }

        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first and the two ints follow. The Parcel constructor calls
        // super(in) before reading them, which keeps both sides in the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.permission);
        dest.writeInt(this.member_status);
    }

    protected FolderMember(Parcel in) {
        super(in);
        this.permission = in.readInt();
        this.member_status = in.readInt();
    }

    public static final Parcelable.Creator<FolderMember> CREATOR = new Parcelable.Creator<FolderMember>() {
        @Override
        public FolderMember createFromParcel(Parcel source) {
            return new FolderMember(source);
        }

        @Override
        public FolderMember[] newArray(int size) {
            return new FolderMember[size];
        }
    };
}
