/*
 * Holds one contact record, filled from JSON through Gson's serialized names, passed between
 * Android components as a Parcelable and stored through Contact_Table. The parcel carries every
 * field declared here. The table has no column for mobileName, the selection, shield, role and
 * origin fields, or the three membership flags. updateInitial derives the sort letter that
 * compareTo orders by, with "#" for a contact that has no names. contains does keyword filtering,
 * and equality and hashing follow contactId alone.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Contact extends BaseDbModel implements Comparable<Contact> {

    public @interface Status {
        int NORMAL = 1;//正常
        int RESIGNED = 2;//离职
        int UNACTIVE = 3;//未激活
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FriendStatus {
        int DELETED = -1;  //已经删除
        int NORMAL = 1;    //好友
        int APPLIED = 0;   //已申请
        int IGNORED = 2;  //已忽略
        int REFUSED = 3;   //已拒绝
    }

    /**
     * Gson accepts either account_id or accountId here; the field is also one of the three
     * primary-key columns in Contact_Table.
     */
    @SerializedName(value = "account_id", alternate = {"accountId"})
    public String contactId;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName(value = "full_name", alternate = {"fullName", "accountName", "fullname", "name"})
    public String fullName;
    @SerializedName("en_full_name")
    public String enFullName;
    @SerializedName("mobile_phone")
    public String mobilePhone;
    @SerializedName("email")
    public String email;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("project_company_name")
    public String projectCompanyName;
    @SerializedName("profession")
    public String profession;
    @SerializedName("project_profession")
    public String projectProfession;
    @SerializedName(value = "department", alternate = {"departName"})
    public String department;
    @SerializedName("mobile_name")
    public String mobileName;
    @SerializedName("status")
    public int status;
    @SerializedName("friend_status")
    public int friendStatus = -2;
    @SerializedName("message")
    public String message;//申请消息
    @SerializedName("create_time")
    public String createTime;//申请时间
    /**
     * Sort letter, set by updateInitial or lazily by getInitialUpperCase. It is serialized,
     * parcelled and stored, so a value read back from any of these is used unchanged until
     * updateInitial runs again.
     */
    @SerializedName("initial")
    public String initial;//首字母
    @SerializedName("isSelected")
    public boolean isSelected;
    @SerializedName("isShield")
    public boolean isShield;
    @SerializedName("is_private_mobile")
    public boolean isPrivateMobile;//服务端返回的是否隐藏手机号
    @SerializedName("is_private_email")
    public boolean isPrivateEmail;//服务端返回的是否隐藏邮箱

    @SerializedName(value = "role_id", alternate = {"roleId"})
    public String roleId; //角色ID
    @SerializedName(value = "role_name", alternate = {"roleName"})
    public String roleName; //角色名
    @SerializedName(value = "originId")
    public String originId;
    @SerializedName(value = "originType")
    public int originType;

    @SerializedName("roleType")
    public int roleType;

    @SerializedName("is_hr_visible")//hr是否可见
    public boolean isHrVisible;

    public boolean isCharger;//负责人
    public boolean isAdmin;//管理员
    public boolean isMember;//成员

    /**
     * Tries fullName, then enFullName, then falls back to "#". A contact with an empty fullName
     * and enFullName "Bob" gets PinYinUtil's initial for "Bob"; one with neither name gets "#",
     * which compareTo places last. Call it after the names change, since getInitialUpperCase only
     * fills an empty initial.
     */
    public void updateInitial() {
        if (!TextUtils.isEmpty(fullName)) {
            initial = PinYinUtil.getInitial(fullName);
        } else if (!TextUtils.isEmpty(enFullName)) {
            initial = PinYinUtil.getInitial(enFullName);
        } else {
            initial = "#";
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only contactId is compared, so the same account under two companies counts as equal here
        // even though the table key also holds companyId; hashCode uses only contactId to match.
        if (obj != null && obj instanceof Contact) {
            return TextUtils.equals(contactId, ((Contact) obj).contactId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return contactId != null ? contactId.hashCode() : 0;
    }

    @Override
    public int compareTo(@NonNull Contact another) {
        // equal initials fall through to the name comparison
        if (!TextUtils.isEmpty(initial) && !TextUtils.isEmpty(another.initial) && !initial.equals(another.initial)) {
            // "#" sorts after every other initial: "#" against "B" returns 1 and "B" against "#"
            // returns -1. Any other pair of different initials uses String order, so "A" comes
            // before "B".
            if ("#".equals(initial))
                return 1;
            if ("#".equals(another.initial))
                return -1;
            return initial.compareTo(another.initial);
        } else if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(another.fullName)) {
            return fullName.compareTo(another.fullName);
        } else if (!TextUtils.isEmpty(enFullName) && !TextUtils.isEmpty(another.enFullName)) {
            return enFullName.compareTo(another.enFullName);
        } else if (TextUtils.isEmpty(enFullName) && TextUtils.isEmpty(another.enFullName)) {
            return 0;
        } else if (TextUtils.isEmpty(enFullName)) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Fills initial only when it is empty, and only from fullName, without the enFullName or "#"
     * fallbacks of updateInitial. The result is stored in the field, while only the returned copy
     * is upper-cased.
     */
    public String getInitialUpperCase() {
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(fullName);
        }
        return initial.toUpperCase();
    }

    /**
     * An empty or null keyword matches every contact. Otherwise this is a case-sensitive substring
     * test over seven fields, so "ann" matches fullName "Joanna" but not "Anna".
     * projectCompanyName, roleName and mobileName are not searched.
     */
    public boolean contains(String keywords) {
        return TextUtils.isEmpty(keywords)
                || !TextUtils.isEmpty(fullName) && fullName.contains(keywords)
                || !TextUtils.isEmpty(enFullName) && enFullName.contains(keywords)
                || !TextUtils.isEmpty(department) && department.contains(keywords)
                || !TextUtils.isEmpty(profession) && profession.contains(keywords)
                || !TextUtils.isEmpty(mobilePhone) && mobilePhone.contains(keywords)
                || !TextUtils.isEmpty(email) && email.contains(keywords)
                || !TextUtils.isEmpty(companyName) && companyName.contains(keywords);
    }


    public Contact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first and the Parcel constructor calls super(in) first, so both
        // methods must keep this exact field order; a new field goes at the same position in both.
        // Booleans are written as one byte, 1 for true.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contactId);
        dest.writeString(this.companyId);
        dest.writeString(this.fullName);
        dest.writeString(this.enFullName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
        dest.writeString(this.companyName);
        dest.writeString(this.projectCompanyName);
        dest.writeString(this.profession);
        dest.writeString(this.projectProfession);
        dest.writeString(this.department);
        dest.writeString(this.mobileName);
        dest.writeInt(this.status);
        dest.writeInt(this.friendStatus);
        dest.writeString(this.message);
        dest.writeString(this.createTime);
        dest.writeString(this.initial);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShield ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateEmail ? (byte) 1 : (byte) 0);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.originId);
        dest.writeInt(this.originType);
        dest.writeInt(this.roleType);
        dest.writeByte(this.isHrVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCharger ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMember ? (byte) 1 : (byte) 0);
    }

    protected Contact(Parcel in) {
        super(in);
        this.contactId = in.readString();
        this.companyId = in.readString();
        this.fullName = in.readString();
        this.enFullName = in.readString();
        this.mobilePhone = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
        this.companyName = in.readString();
        this.projectCompanyName = in.readString();
        this.profession = in.readString();
        this.projectProfession = in.readString();
        this.department = in.readString();
        this.mobileName = in.readString();
        this.status = in.readInt();
        this.friendStatus = in.readInt();
        this.message = in.readString();
        this.createTime = in.readString();
        this.initial = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isShield = in.readByte() != 0;
        this.isPrivateMobile = in.readByte() != 0;
        this.isPrivateEmail = in.readByte() != 0;
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.originId = in.readString();
        this.originType = in.readInt();
        this.roleType = in.readInt();
        this.isHrVisible = in.readByte() != 0;
        this.isCharger = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
        this.isMember = in.readByte() != 0;
    }

    public final static Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

}
