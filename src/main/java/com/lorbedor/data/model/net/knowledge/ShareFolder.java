/*
 * Carries a shared folder's basic data (ids, name, star flag, creator, creation time, permission
 * and member contacts) as a DBFlow model that can also be passed through a Parcel. Its permission
 * uses the RootDetail.RootMemberPermission values, and editable() is its only logic beyond
 * parceling.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class ShareFolder extends BaseModel implements Parcelable {

    public static final String EMPTY_FLAG = "empty_flag";


    public String root_id;
    public String project_id;
    public String root_name;
    public boolean star;
    public Contact create_user;
    public String create_time;
    public int permission;
    public List<Contact> member;

    /**
     * Any permission below READONLY (4) counts as editable, so OWNER 1, ADMIN 2 and NORMAL 3
     * return true and READONLY returns false.
     */
    public boolean editable() {
        return permission < RootDetail.RootMemberPermission.READONLY;
    }

    public ShareFolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight fields in the exact order the Parcel constructor reads them. Unlike RootDetail
     * there is no company_name, and members are Contact rather than FolderMember.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeTypedList(this.member);
    }

    protected ShareFolder(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.permission = in.readInt();
        // Uses Contact.CREATOR, so each member must have been written as a Contact by
        // writeTypedList.
        this.member = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ShareFolder> CREATOR = new Parcelable.Creator<ShareFolder>() {
        @Override
        public ShareFolder createFromParcel(Parcel source) {
            return new ShareFolder(source);
        }

        @Override
        public ShareFolder[] newArray(int size) {
            return new ShareFolder[size];
        }
    };
}
