/*
 * Describes one project a contact belongs to, as Gson decodes it from the keys in @SerializedName,
 * and travels inside ContactCard.projects through a Parcel. writeToParcel and the Parcel
 * constructor walk the fourteen fields in one fixed order. The nested ProjectCard is written with
 * writeParcelable, so its class name travels with it and it may be null.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactProject implements Parcelable {

    @SerializedName("logo")
    public String mLogo;
    @SerializedName("user_num")
    public int mUserNum;
    @SerializedName("last_day")
    public String mLastDay;
    @SerializedName("expire_date")
    public String mExpireDate;
    /**
     * Taken from the "status" key and kept separate from mProjectStatus. Both are plain ints whose
     * values are not interpreted here.
     */
    @SerializedName("status")
    public int mStatus;
    @SerializedName("is_admin")
    public boolean mIsAdmin;
    @SerializedName("is_create")
    public boolean mIsCreate;
    @SerializedName("is_have_subordinate")
    public boolean mIsHaveSubordinate;
    @SerializedName("sub_domain")
    public String mSubDomain;
    @SerializedName("project_code")
    public String mProjectCode;
    /**
     * Nested card holding the contact's department, job and work details for this project.
     */
    @SerializedName("project_card")
    public ProjectCard mProjectCard;
    @SerializedName("project_status")
    public int mProjectStatus;
    @SerializedName("project_id")
    public String mProjectId;
    @SerializedName("company_name")
    public String mCompanyName;

    /**
     * Gson fills this empty instance field by field.
     */
    public ContactProject() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. Every write here has a matching read at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLogo);
        dest.writeInt(this.mUserNum);
        dest.writeString(this.mLastDay);
        dest.writeString(this.mExpireDate);
        dest.writeInt(this.mStatus);
        // Each boolean is stored as a byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.mIsAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsCreate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSubDomain);
        dest.writeString(this.mProjectCode);
        // Writes the ProjectCard's class name before its fields, or a null marker when it is
        // absent.
        dest.writeParcelable(this.mProjectCard, flags);
        dest.writeInt(this.mProjectStatus);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mCompanyName);
    }

    protected ContactProject(Parcel in) {
        this.mLogo = in.readString();
        this.mUserNum = in.readInt();
        this.mLastDay = in.readString();
        this.mExpireDate = in.readString();
        this.mStatus = in.readInt();
        this.mIsAdmin = in.readByte() != 0;
        this.mIsCreate = in.readByte() != 0;
        this.mIsHaveSubordinate = in.readByte() != 0;
        this.mSubDomain = in.readString();
        this.mProjectCode = in.readString();
        // ProjectCard's class loader is needed to turn the stored class name back into
        // ProjectCard.CREATOR.
        this.mProjectCard = in.readParcelable(ProjectCard.class.getClassLoader());
        this.mProjectStatus = in.readInt();
        this.mProjectId = in.readString();
        this.mCompanyName = in.readString();
    }

    /**
     * ContactCard's Parcel constructor uses this creator to rebuild its projects list element by
     * element.
     */
    public static final Creator<ContactProject> CREATOR = new Creator<ContactProject>() {
        @Override
        public ContactProject createFromParcel(Parcel source) {
            return new ContactProject(source);
        }

        @Override
        public ContactProject[] newArray(int size) {
            return new ContactProject[size];
        }
    };

    /**
     * A contact's card within one project, made of seven strings that are written and read in the
     * same order.
     */
    public static class ProjectCard implements Parcelable {
        @SerializedName("project_id")
        public String mProjectId;
        @SerializedName("company_name")
        public String mCompanyName;
        @SerializedName("department")
        public String mDepartment;
        @SerializedName("job")
        public String mJob;
        @SerializedName("job_number")
        public String mJobNumber;
        @SerializedName("work_site")
        public String mWorkSite;
        @SerializedName("contact_phone")
        public String mContactPhone;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mProjectId);
            dest.writeString(this.mCompanyName);
            dest.writeString(this.mDepartment);
            dest.writeString(this.mJob);
            dest.writeString(this.mJobNumber);
            dest.writeString(this.mWorkSite);
            dest.writeString(this.mContactPhone);
        }

        public ProjectCard() {
        }

        protected ProjectCard(Parcel in) {
            this.mProjectId = in.readString();
            this.mCompanyName = in.readString();
            this.mDepartment = in.readString();
            this.mJob = in.readString();
            this.mJobNumber = in.readString();
            this.mWorkSite = in.readString();
            this.mContactPhone = in.readString();
        }

        public static final Creator<ProjectCard> CREATOR = new Creator<ProjectCard>() {
            @Override
            public ProjectCard createFromParcel(Parcel source) {
                return new ProjectCard(source);
            }

            @Override
            public ProjectCard[] newArray(int size) {
                return new ProjectCard[size];
            }
        };
    }
}
