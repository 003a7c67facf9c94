/*
 * Describes a candidate assignee in a workflow step: account and entity identifiers, role, display
 * name, avatar, sort position, and countersign settings that may nest further CandidateUser
 * entries. Gson fills it from camelCase keys. Parcel support writes and reads the ten fields in
 * one order, recursing through the nested list.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CandidateUser implements Parcelable {
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("entityType")
    public int mEntityType;
    @SerializedName("entityId")
    public String mEntityId;
    @SerializedName("roleId")
    public String mRoleId;
    @SerializedName("countersign")
    public boolean mCountersign;
    @SerializedName("countersignType")
    public int mCountersignType;
    /**
     * The list is typed to this same class, so a candidate can carry sub-candidates to any depth,
     * and parceling walks every level.
     */
    @SerializedName("countersignUserList")
    public ArrayList<CandidateUser> mCountersignUserList;
    @SerializedName("fullName")
    public String mFullName;
    @SerializedName("avatar")
    public String mAvatar;

    @SerializedName("sort")
    public int mSort;

    public CandidateUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccountId);
        dest.writeInt(this.mEntityType);
        dest.writeString(this.mEntityId);
        dest.writeString(this.mRoleId);
        // The boolean is stored as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCountersignType);
        dest.writeList(this.mCountersignUserList);
        dest.writeString(this.mFullName);
        dest.writeString(this.mAvatar);
        dest.writeInt(this.mSort);
    }

    protected CandidateUser(Parcel in) {
        this.mAccountId = in.readString();
        this.mEntityType = in.readInt();
        this.mEntityId = in.readString();
        this.mRoleId = in.readString();
        this.mCountersign = in.readByte() != 0;
        this.mCountersignType = in.readInt();
        // A fresh ArrayList is created first because readList fills an existing list rather than
        // returning one. The CandidateUser class loader lets the entries written by writeList be
        // rebuilt as CandidateUser objects.
        this.mCountersignUserList = new ArrayList<CandidateUser>();
        in.readList(this.mCountersignUserList, CandidateUser.class.getClassLoader());
        this.mFullName = in.readString();
        this.mAvatar = in.readString();
        this.mSort = in.readInt();
    }

    public static final Creator<CandidateUser> CREATOR = new Creator<CandidateUser>() {
        @Override
        public CandidateUser createFromParcel(Parcel source) {
            return new CandidateUser(source);
        }

        @Override
        public CandidateUser[] newArray(int size) {
            return new CandidateUser[size];
        }
    };
}
