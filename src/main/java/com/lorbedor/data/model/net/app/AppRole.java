/*
 * Models an app role with its members, departments and jobs, parsed by Gson and carried between
 * components as a Parcelable. The nested AppRoleMember extends Contact with three flags and
 * parcels them after Contact's own data. AppRole's user list and AppApprovalRole's accountInfo
 * both rely on that layout. AppRole writes five scalar fields, then the three lists, and its
 * Parcel constructor reads them in the same order with each element type's CREATOR.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;

import java.util.List;

public class AppRole implements Parcelable {

    @SerializedName("roleId")
    public String roleId;

    @SerializedName("name")
    public String name;

    @SerializedName("createdTime")
    public String createdTime;

    @SerializedName("roleType")
    public int roleType;

    @SerializedName("description")
    public String description;

    @SerializedName("users")
    public List<AppRoleMember> users;

    @SerializedName("departmentsInfos")
    public List<SelectDepartment> mDepartments;

    @SerializedName("jobInfos")
    public List<CompanyJob> mJobs;

    /**
     * A role member. The boolean constructor sets mIisDepartment, and mIsJob stays false unless
     * assigned.
     */
    public static class AppRoleMember extends Contact implements Parcelable {

        @SerializedName("isOwner")
        public boolean isOwner;

        public boolean mIisDepartment;

        public boolean mIsJob;

        public AppRoleMember() {
        }

        public AppRoleMember(boolean isDepartment) {
            this.mIisDepartment = isDepartment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Contact's data is written first through super, then the three flags as single bytes. The
         * Parcel constructor calls super(in) first for the same reason, so the bytes line up only
         * while Contact's own write and read stay matched.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIisDepartment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsJob ? (byte) 1 : (byte) 0);
        }

        protected AppRoleMember(Parcel in) {
            super(in);
            this.isOwner = in.readByte() != 0;
            this.mIisDepartment = in.readByte() != 0;
            this.mIsJob = in.readByte() != 0;
        }

        public static final Parcelable.Creator<AppRoleMember> CREATOR = new Parcelable.Creator<AppRoleMember>() {
            @Override
            public AppRoleMember createFromParcel(Parcel source) {
                return new AppRoleMember(source);
            }

            @Override
            public AppRoleMember[] newArray(int size) {
                return new AppRoleMember[size];
            }
        };
    }

    public AppRole() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleId);
        dest.writeString(this.name);
        dest.writeString(this.createdTime);
        dest.writeInt(this.roleType);
        dest.writeString(this.description);
        // Each list goes through writeTypedList; a null list becomes a -1 marker that
        // createTypedArrayList reads back as null.
        dest.writeTypedList(this.users);
        dest.writeTypedList(this.mDepartments);
        dest.writeTypedList(this.mJobs);
    }

    protected AppRole(Parcel in) {
        this.roleId = in.readString();
        this.name = in.readString();
        this.createdTime = in.readString();
        this.roleType = in.readInt();
        this.description = in.readString();
        // Uses AppRoleMember's CREATOR, so each element is rebuilt by the subclass constructor,
        // which reads both the Contact part and the three flags.
        this.users = in.createTypedArrayList(AppRoleMember.CREATOR);
        this.mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
    }

    public static final Creator<AppRole> CREATOR = new Creator<AppRole>() {
        @Override
        public AppRole createFromParcel(Parcel source) {
            return new AppRole(source);
        }

        @Override
        public AppRole[] newArray(int size) {
            return new AppRole[size];
        }
    };
}
