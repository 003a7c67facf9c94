/*
 * Company record that Gson fills from JSON through the @SerializedName keys and that Android
 * components pass to each other as a Parcelable. The nested CompanyCard holds the user's card
 * within that company. The parent BaseDbModel writes its part of the parcel first, and the Parcel
 * constructor reads every field back in the same order that writeToParcel writes it. compareTo
 * puts the MY_FRIEND_COMPANY entry at the top and orders the rest by the rank from
 * getCompanyStatusSort, while equals matches on companyId alone.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Equality and ordering use different fields: equals looks only at companyId, and compareTo mostly
 * at companyStatus, so two companies that compare as 0 need not be equal.
 */
public class Company extends BaseDbModel implements Comparable<Company> {

    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("project_id")
    public String companyId;//公司ID
    @SerializedName("company_name")
    public String companyName;//公司名称
    @SerializedName("user_num")
    public int userNum;//用户数
    @SerializedName("last_day")
    public String lastDay;
    @SerializedName("expire_date")
    public String expireDate;//过期时间
    /**
     * Lifecycle code read by isEnabled, isNormalOrFree and the sort rank; its values line up with
     * the Status constants, though those methods compare it with plain literals.
     */
    @SerializedName("project_status")
    public int companyStatus;
    @SerializedName("project_area")
    public String companyArea;//项目所在地
    /**
     * Separate from companyStatus: of the methods here, only isFree reads this field.
     */
    @SerializedName("status")
    public int status;//状态：0试用状态，1待开通，2正常状态，3已付费待扣费，4取消状态
    @SerializedName("is_admin")
    public boolean isAdmin;
    @SerializedName("logo")
    public String avatar;
    @SerializedName("sort_key")
    public int sortKey;//排序
    @SerializedName("is_have_subordinate")
    public boolean isHaveSubordinate; //你是否拥有下属门户
    @SerializedName("sub_domain")
    public String subDomain;
    @SerializedName("project_code")
    public String companyCode;
    @SerializedName("project_card")
    public CompanyCard companyCard;
    @SerializedName("is_create")
    public boolean isCreate;
    @SerializedName("license_version")
    public LicenseVersion mLicenseVersion;
    @SerializedName("contact_ts")
    public String contact_ts;
    /**
     * isSelected and unreadCount have no JSON key, but both are still parceled, so they survive
     * being passed between components.
     */
    public boolean isSelected;//是否被选中
    public int unreadCount;//未读数量

    @SerializedName("only_manager_create_app")
    public boolean mOnlyManagerCreateApp;

    /**
     * Id given to the pseudo-company built by the one-argument constructor; compareTo puts it
     * first and isMyFriendCompany recognises it.
     */
    public static final String MY_FRIEND_COMPANY = "project_mine";

    /**
     * Source-retention annotation holding the status codes as constants; the annotation type is
     * not kept in the compiled class, and uses of the int constants are inlined where they are
     * read.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int TRIAL = 0; //试用状态
        int WAIT_OPEN = 1; //待开通
        int USING = 2; //使用状态
        int WAIT_CHARGE = 3; //待扣费
        int CANCEL = 4; //取消状态
    }

    public Company() {

    }

    public Company(String companyName) {
        this(MY_FRIEND_COMPANY, companyName);
    }

    /**
     * Starts the company at status 2 (USING), so isEnabled and isNormalOrFree are true for it
     * until companyStatus changes.
     */
    public Company(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyStatus = 2;
    }

    /**
     * Two companies whose companyId is null count as equal, because TextUtils.equals treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Company && TextUtils.equals(companyId, ((Company) o).companyId);
    }

    public boolean isEnabled() {
        //试用或正常状态
        return companyStatus == 0 || companyStatus == 2;
    }

    /**
     * True for companyStatus 0 to 3; only CANCEL (4) and codes outside 0..4 give false.
     */
    public boolean isNormalOrFree() {
        return isEnabled() || companyStatus == 3 || companyStatus == 1;
    }

    @Override
    public int compareTo(@NonNull Company another) {
        // The friend entry goes first whichever side it is on; a null or empty companyId gets no
        // such treatment here, unlike in isMyFriendCompany.
        if (TextUtils.equals(MY_FRIEND_COMPANY, companyId))
            return -1;
        if (TextUtils.equals(MY_FRIEND_COMPANY, another.companyId))
            return 1;

        // The same code returns 0 before any ranks are computed, so a stable sort keeps companies
        // with equal status in their input order.
        if (companyStatus == another.companyStatus)
            return 0;

        // A lower rank sorts first. For example, USING (rank 1) against CANCEL (rank 5) gives 1 -
        // 5 = -4, so the company in use comes first. Ranks stay between 1 and 6, so the
        // subtraction cannot overflow.
        return getCompanyStatusSort() - another.getCompanyStatusSort();
    }

    /**
     * A null or empty companyId is also treated as the friend entry.
     */
    public boolean isMyFriendCompany() {
        return TextUtils.isEmpty(companyId) || TextUtils.equals(MY_FRIEND_COMPANY, companyId);
    }

    /*
    CANCEL = 4;         //取消
    TRIAL = 0;          //试用
    WAIT_OPEN = 1;      //待开通
    USING = 2;          //正常使用
    WAIT_CHARGE = 3;    //待扣费
     */
    private int getCompanyStatusSort() {
        // Codes outside 0..4 keep rank 6 and sort after CANCEL. The resulting order is USING,
        // TRIAL, WAIT_CHARGE, WAIT_OPEN, CANCEL, then unknown codes.
        int sortNumber = 6;
        switch (companyStatus) {
            case 0:
                sortNumber = 2;
                break;
            case 1:
                sortNumber = 4;
                break;
            case 2:
                sortNumber = 1;
                break;
            case 3:
                sortNumber = 3;
                break;
            case 4:
                sortNumber = 5;
                break;

        }
        return sortNumber;
    }

    /**
     * Reads status rather than companyStatus, so for the same object it can disagree with
     * isNormalOrFree.
     */
    public boolean isFree() {
        return status == Status.WAIT_CHARGE || status == Status.WAIT_OPEN;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields go first, and the Parcel constructor calls super(in) at the same
        // point. Any new field must be written here and read there at the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.timestamp);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeInt(this.userNum);
        dest.writeString(this.lastDay);
        dest.writeString(this.expireDate);
        dest.writeInt(this.companyStatus);
        dest.writeString(this.companyArea);
        dest.writeInt(this.status);
        // Each boolean travels as one byte and is read back as true for any non-zero value.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeInt(this.sortKey);
        dest.writeByte(this.isHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.subDomain);
        dest.writeString(this.companyCode);
        // A nested parcelable may be null; readParcelable needs the matching class loader, which
        // the Parcel constructor supplies.
        dest.writeParcelable(this.companyCard, flags);
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mLicenseVersion, flags);
        dest.writeString(this.contact_ts);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unreadCount);
        dest.writeByte(mOnlyManagerCreateApp ? (byte)1 : (byte)0);
    }

    protected Company(Parcel in) {
        super(in);
        this.timestamp = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.userNum = in.readInt();
        this.lastDay = in.readString();
        this.expireDate = in.readString();
        this.companyStatus = in.readInt();
        this.companyArea = in.readString();
        this.status = in.readInt();
        this.isAdmin = in.readByte() != 0;
        this.avatar = in.readString();
        this.sortKey = in.readInt();
        this.isHaveSubordinate = in.readByte() != 0;
        this.subDomain = in.readString();
        this.companyCode = in.readString();
        this.companyCard = in.readParcelable(CompanyCard.class.getClassLoader());
        this.isCreate = in.readByte() != 0;
        this.mLicenseVersion = in.readParcelable(LicenseVersion.class.getClassLoader());
        this.contact_ts = in.readString();
        this.isSelected = in.readByte() != 0;
        this.unreadCount = in.readInt();
        mOnlyManagerCreateApp = in.readByte() == 0 ? false : true;
    }

    /**
     * The user's card within one company, stored by DBFlow through CompanyCard_Table and parceled
     * on its own, with no BaseDbModel section.
     */
    public static class CompanyCard extends BaseModel implements Parcelable {
        /**
         * Starts as a fresh random UUID, so a card built in code already has a primary key. JSON
         * that carries an id replaces it, and the parcel constructor always replaces it with the
         * parceled value.
         */
        @SerializedName("id")
        public String id = UUID.randomUUID().toString();
        @SerializedName("project_id")
        public String companyId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("department")
        public String department;//部门
        @SerializedName("job")
        public String job;//职务
        @SerializedName("job_number")
        public String jobNumber;//工号
        @SerializedName("work_site")
        public String workSite;//工作地点
        @SerializedName("contact_phone")
        public String contactPhone; //公司电话
        /**
         * Has no JSON key annotation. Neither it nor mDepartments is a column in
         * CompanyCard_Table, so of the code here only the parcel carries them.
         */
        public String departmentId;
        @SerializedName("departments")
        public ArrayList<CompanyDepartment> mDepartments;   //组织部门信息

        public CompanyCard() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.department);
            dest.writeString(this.job);
            dest.writeString(this.jobNumber);
            dest.writeString(this.workSite);
            dest.writeString(this.contactPhone);
            dest.writeString(this.departmentId);
            // The list is written as a typed list and rebuilt with CompanyDepartment.CREATOR; a
            // null list comes back as null.
            dest.writeTypedList(this.mDepartments);
        }

        protected CompanyCard(Parcel in) {
            this.id = in.readString();
            this.companyId = in.readString();
            this.companyName = in.readString();
            this.department = in.readString();
            this.job = in.readString();
            this.jobNumber = in.readString();
            this.workSite = in.readString();
            this.contactPhone = in.readString();
            this.departmentId = in.readString();
            this.mDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
        }

        public static final Creator<CompanyCard> CREATOR = new Creator<CompanyCard>() {
            @Override
            public CompanyCard createFromParcel(Parcel source) {
                return new CompanyCard(source);
            }

            @Override
            public CompanyCard[] newArray(int size) {
                return new CompanyCard[size];
            }
        };
    }
}
