/*
 * Describes a group and the current user's standing in it as Gson maps it from snake_case JSON
 * keys, and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same fields in one fixed order. Booleans travel as single bytes, and the
 * member list goes through GroupMember's own parcel code. getMemberCount derives a count from that
 * member list rather than reading any of the stored counters.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupDetail implements Parcelable {
    @SerializedName("group_id")
    public String              groupId;
    @SerializedName("group_name")
    public String              groupName;
    @SerializedName("en_group_name")
    public String              enGroupName;
    @SerializedName("avatar")
    public String              avatar;
    @SerializedName("about")
    public String              about;
    /**
     * This field and the other boolean fields travel as one byte each in the parcel, 1 for true
     * and 0 for false.
     */
    @SerializedName("is_approval")
    public boolean             isApproval;
    @SerializedName("is_verified")
    public boolean             isVerified;
    @SerializedName("is_post")
    public boolean             isPost;
    @SerializedName("is_hidden")
    public boolean             isHidden;
    @SerializedName("group_status")
    public int                 groupStatus;
    @SerializedName("create_time")
    public String              createTime;
    @SerializedName("last_time")
    public String              lastTime;
    @SerializedName("project_id")
    public String              projectId;
    @SerializedName("company_name")
    public String              companyName;
    @SerializedName("map_department_id")
    public String              mapDepartmentId;
    @SerializedName("map_department_name")
    public String              mapDepartmentName;
    @SerializedName("post_count")
    public int                 postCount;
    @SerializedName("doc_count")
    public int                 docCount;
    @SerializedName("qa_count")
    public int                 qaCount;
    /**
     * Stored as received. getMemberCount does not read it and can return a different number.
     */
    @SerializedName("user_count")
    public int                 userCount;
    @SerializedName("invite_link_url")
    public String              inviteLinkUrl;
    @SerializedName("is_email_notice")
    public boolean             isEmailNotice;
    @SerializedName("is_push_notice")
    public boolean             isPushNotice;
    @SerializedName("in_group")
    public boolean             inGroup;
    @SerializedName("in_group_auth")
    public int                 inGroupAuth;
    @SerializedName("group_member_status")
    public int                 groupMemberStatus;
    @SerializedName("in_project_auth")
    public boolean             inProjectAuth;
    @SerializedName("is_forbid_speak")
    public boolean             isForbidSpeak;
    @SerializedName("is_forbid_invite")
    public boolean             isForbidInvite;
    /**
     * Null when neither the JSON nor the parcel carried a list; getMemberCount treats that as zero
     * members.
     */
    @SerializedName("members")
    public ArrayList<GroupMember> mMembers;

    /**
     * Counts only members whose groupMemberStatus is 1, the value GroupMemberStatus.NORMAL has in
     * GroupMember, so unaudited (0) and inactive (2) members are skipped. For statuses 1, 0, 2, 1
     * the result is 2, and a null list gives 0. The loop runs on every call, so its cost grows
     * with the list.
     */
    public final int getMemberCount() {
        if (mMembers == null) {
            return 0;
        }
        int count = 0;
        for (GroupMember groupMember : mMembers) {
            if (groupMember.groupMemberStatus == 1) {
                count++;
            }
        }
        return count;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor below. Inserting,
        // removing or reordering a field in one method without the same change at the same
        // position in the other misaligns every later value, for example reading an int where a
        // byte was written.
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.enGroupName);
        dest.writeString(this.avatar);
        dest.writeString(this.about);
        dest.writeByte(this.isApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeInt(this.groupStatus);
        dest.writeString(this.createTime);
        dest.writeString(this.lastTime);
        dest.writeString(this.projectId);
        dest.writeString(this.companyName);
        dest.writeString(this.mapDepartmentId);
        dest.writeString(this.mapDepartmentName);
        dest.writeInt(this.postCount);
        dest.writeInt(this.docCount);
        dest.writeInt(this.qaCount);
        dest.writeInt(this.userCount);
        dest.writeString(this.inviteLinkUrl);
        dest.writeByte(this.isEmailNotice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPushNotice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inGroup ? (byte) 1 : (byte) 0);
        dest.writeInt(this.inGroupAuth);
        dest.writeInt(this.groupMemberStatus);
        dest.writeByte(this.inProjectAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbidSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbidInvite ? (byte) 1 : (byte) 0);
        // Each member is written through GroupMember.writeToParcel, which writes the Contact part
        // first and then the group fields.
        dest.writeTypedList(this.mMembers);
    }

    public GroupDetail() {
    }

    protected GroupDetail(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.enGroupName = in.readString();
        this.avatar = in.readString();
        this.about = in.readString();
        // Any nonzero byte reads back as true, mirroring the 1 or 0 written above.
        this.isApproval = in.readByte() != 0;
        this.isVerified = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isHidden = in.readByte() != 0;
        this.groupStatus = in.readInt();
        this.createTime = in.readString();
        this.lastTime = in.readString();
        this.projectId = in.readString();
        this.companyName = in.readString();
        this.mapDepartmentId = in.readString();
        this.mapDepartmentName = in.readString();
        this.postCount = in.readInt();
        this.docCount = in.readInt();
        this.qaCount = in.readInt();
        this.userCount = in.readInt();
        this.inviteLinkUrl = in.readString();
        this.isEmailNotice = in.readByte() != 0;
        this.isPushNotice = in.readByte() != 0;
        this.inGroup = in.readByte() != 0;
        this.inGroupAuth = in.readInt();
        this.groupMemberStatus = in.readInt();
        this.inProjectAuth = in.readByte() != 0;
        this.isForbidSpeak = in.readByte() != 0;
        this.isForbidInvite = in.readByte() != 0;
        // Rebuilt through GroupMember.CREATOR, so the elements come back as GroupMember objects
        // with their group status intact, which getMemberCount depends on.
        this.mMembers = in.createTypedArrayList(GroupMember.CREATOR);
    }

    /**
     * Framework hook that rebuilds a GroupDetail through the protected Parcel constructor;
     * newArray only allocates an array of null slots.
     */
    public static final Creator<GroupDetail> CREATOR = new Creator<GroupDetail>() {
        @Override
        public GroupDetail createFromParcel(Parcel source) {
            return new GroupDetail(source);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    };
}
