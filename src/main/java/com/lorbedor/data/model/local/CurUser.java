/*
 * Models the signed-in user's profile as a Contact subclass. Gson fills it from JSON keys, DBFlow
 * stores it, and Android passes it between components as a Parcelable. Work history and education
 * are nested Job and Education rows linked by curUserId. getJobs and getEducations query those
 * rows by contactId whenever the in-memory lists are empty. save stamps the link and a fixed
 * companyId before calling the inherited save, and a shared NULL instance with empty fields stands
 * in for no user.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

/**
 * Stores the data of the current user.
 */
public class CurUser extends Contact implements IsNull {

    /**
     * Defaults to 1 for every new instance, including ones Gson builds without an id key. It is
     * written with writeValue, so a null Integer still round-trips through a Parcel.
     */
    @SerializedName("id")
    public Integer id = 1;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("grade")
    public String grade;
    @SerializedName("mark")
    public String mark;
    @SerializedName("birth")
    public String birth;
    @SerializedName("company")
    public String company;
    @SerializedName("job")
    public String job;
    @SerializedName("city")
    public String city;
    @SerializedName("job_number")
    public String jobNumber;
    @SerializedName("work_site")
    public String workSite;
    @SerializedName("followed_status")
    public String followedStatus;
    @SerializedName("licence")
    public String licence;
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("gender")
    public int gender;
    @SerializedName("account_type")
    public String accountType;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("jobs")
    public List<Job> jobs;
    @SerializedName("educations")
    public List<Education> educations;
    /**
     * Compared against accountType by isCompanyAccount; calling equals on the constant keeps a
     * null accountType from throwing.
     */
    private static final String COMPANY_USER_ACCOUNT = "企业账号";

    @SerializedName("select_scale")
    public boolean selectScale;

    @SerializedName("is_verify")
    public boolean isVerify;

    /**
     * True only when accountType matches COMPANY_USER_ACCOUNT exactly and expireDate is non-empty;
     * a matching type with a null or empty expireDate gives false.
     */
    public boolean isCompanyAccount() {
        return COMPANY_USER_ACCOUNT.equals(accountType) && !TextUtils.isEmpty(expireDate);
    }

    /**
     * Fills jobs lazily from Job rows whose curUserId equals this user's contactId. The query runs
     * again on every call while the list is null or empty, so a user with no stored jobs reaches
     * the database each time. A non-empty list, whether it came from JSON, a Parcel or an earlier
     * query, is returned unchanged.
     */
    public List<Job> getJobs() {
        if (jobs == null || jobs.isEmpty())
            jobs = SQLite.select().from(Job.class).where(Job_Table.curUserId.eq(contactId)).queryList();
        return jobs;
    }

    /**
     * Same lazy lookup as getJobs, run against the Education table and filtered on curUserId.
     */
    public List<Education> getEducations() {
        if (educations == null || educations.isEmpty())
            educations = SQLite.select().from(Education.class).where(Education_Table.curUserId.eq(contactId)).queryList();
        return educations;
    }

    /**
     * Source-only int constants for gender values; the gender field itself is a plain int and is
     * not checked against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Gender.NotFilled, Gender.Man, Gender.Woman})
    public @interface Gender {
        int NotFilled = 0;
        int Man = 1;
        int Woman = 2;
    }

    /**
     * Sets curUserId to contactId and companyId to the fixed project_mine before the inherited
     * save, so the stored row carries these values. It returns true whatever super.save() reports.
     */
    @Override
    public boolean save() {
        curUserId = contactId;
        companyId = "project_mine";
        super.save();
        return true;
    }

    /**
     * Shared placeholder for no current user; isNull returns true for it because its contactId is
     * empty.
     */
    public static final CurUser NULL = new NullCurUser();

    /**
     * Every string field is set to an empty string rather than null, and both lists are set to the
     * immutable empty list. Because those lists are empty, calling getJobs or getEducations on
     * this instance still queries with an empty contactId and replaces the list with the result.
     */
    private static class NullCurUser extends CurUser {
        public NullCurUser() {
            this.contactId = "";
            this.companyId = "";
            this.fullName = "";
            this.enFullName = "";
            this.mobilePhone = "";
            this.email = "";
            this.avatar = "";
            this.companyName = "";
            this.projectCompanyName = "";
            this.profession = "";
            this.projectProfession = "";
            this.department = "";
            this.mobileName = "";
            this.message = "";
            this.createTime = "";
            this.initial = "";
            this.userId = "";
            this.projectId = "";
            this.grade = "";
            this.mark = "";
            this.birth = "";
            this.company = "";
            this.job = "";
            this.city = "";
            this.jobNumber = "";
            this.workSite = "";
            this.followedStatus = "";
            this.licence = "";
            this.unitName = "";
            this.accountType = "";
            this.expireDate = "";
            this.jobs = Collections.EMPTY_LIST;
            this.educations = Collections.EMPTY_LIST;
        }
    }

    /**
     * Any instance whose contactId is null or empty counts as null, not only the NULL placeholder.
     */
    @Override
    public boolean isNull() {
        return TextUtils.isEmpty(contactId);
    }

    public CurUser() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the superclass state.
     * Changing a field on one side without the other misaligns every later value, including the
     * inherited isHrVisible read between the flags and the lists.
     */
    protected CurUser(Parcel in) {
        super(in);
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = in.readString();
        projectId = in.readString();
        grade = in.readString();
        mark = in.readString();
        birth = in.readString();
        company = in.readString();
        job = in.readString();
        city = in.readString();
        jobNumber = in.readString();
        workSite = in.readString();
        followedStatus = in.readString();
        licence = in.readString();
        unitName = in.readString();
        gender = in.readInt();
        accountType = in.readString();
        expireDate = in.readString();
        selectScale = in.readByte() != 0;
        isVerify = in.readByte() != 0;
        isHrVisible = in.readByte() != 0;
        jobs = in.createTypedArrayList(Job.CREATOR);
        educations = in.createTypedArrayList(Education.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first so the Parcel constructor can pass the same stream to
        // super(in) before reading these.
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
        dest.writeString(userId);
        dest.writeString(projectId);
        dest.writeString(grade);
        dest.writeString(mark);
        dest.writeString(birth);
        dest.writeString(company);
        dest.writeString(job);
        dest.writeString(city);
        dest.writeString(jobNumber);
        dest.writeString(workSite);
        dest.writeString(followedStatus);
        dest.writeString(licence);
        dest.writeString(unitName);
        dest.writeInt(gender);
        dest.writeString(accountType);
        dest.writeString(expireDate);
        // Each boolean is stored as one byte, 1 or 0, and read back as true when non-zero.
        dest.writeByte((byte) (selectScale ? 1 : 0));
        dest.writeByte((byte) (isVerify ? 1 : 0));
        dest.writeByte((byte) (isHrVisible ? 1 : 0));
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null.
        dest.writeTypedList(jobs);
        dest.writeTypedList(educations);
    }

    public static final Parcelable.Creator<CurUser> CREATOR = new Parcelable.Creator<CurUser>() {
        @Override
        public CurUser createFromParcel(Parcel source) {
            return new CurUser(source);
        }

        @Override
        public CurUser[] newArray(int size) {
            return new CurUser[size];
        }
    };

    /**
     * One work-history row, linked back to the user by the curUserId column that getJobs filters
     * on. Its Parcel layout is the BaseDbModel state, then autoId, then five strings in this
     * order.
     */
    public static class Job extends BaseDbModel {

        @SerializedName("auto_id")
        public int autoId;

        @SerializedName("des")
        public String des;
        @SerializedName("end_date")
        public String endDate;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("job")
        public String job;

        public Job() {

        }

        protected Job(Parcel in) {
            super(in);
            autoId = in.readInt();
            des = in.readString();
            endDate = in.readString();
            companyName = in.readString();
            startDate = in.readString();
            job = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(autoId);
            dest.writeString(des);
            dest.writeString(endDate);
            dest.writeString(companyName);
            dest.writeString(startDate);
            dest.writeString(job);
        }

        public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
            @Override
            public Job createFromParcel(Parcel source) {
                return new Job(source);
            }

            @Override
            public Job[] newArray(int size) {
                return new Job[size];
            }
        };
    }

    /**
     * One education row, keyed in the Education table by curUserId and autoId together.
     */
    public static class Education extends BaseDbModel {

        @SerializedName("auto_id")
        public int autoId;
        @SerializedName("lesson")
        public String lesson;
        @SerializedName("end_date")
        public String endDate;
        @SerializedName("school_name")
        public String schoolName;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("education")
        public String education;

        public Education() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(autoId);
            dest.writeString(lesson);
            dest.writeString(endDate);
            dest.writeString(schoolName);
            dest.writeString(startDate);
            dest.writeString(education);
        }

        /**
         * Mirrors writeToParcel above field by field; the two must change together.
         */
        protected Education(Parcel in) {
            super(in);
            autoId = in.readInt();
            lesson = in.readString();
            endDate = in.readString();
            schoolName = in.readString();
            startDate = in.readString();
            education = in.readString();
        }

        public static final Parcelable.Creator<Education> CREATOR = new Parcelable.Creator<Education>() {
            @Override
            public Education createFromParcel(Parcel source) {
                return new Education(source);
            }

            @Override
            public Education[] newArray(int size) {
                return new Education[size];
            }
        };
    }
}
