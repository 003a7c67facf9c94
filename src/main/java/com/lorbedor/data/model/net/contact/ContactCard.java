/*
 * Holds one person's contact card as Gson decodes it from JSON, with each field bound to the key
 * in its @SerializedName, and lets it pass between Android components as a Parcelable. A card can
 * be built empty for Gson to fill, from a local Contact, or from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must visit the fields in the same order and with the
 * same types. The nested Jobs, Educations, ContactProject and Grade objects are flattened into the
 * same Parcel through their own CREATORs, and ProjectCards follows the same pattern on its own.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactCard implements Parcelable {

    @SerializedName("full_name")
    public String fullName;
    @SerializedName("en_full_name")
    public String enFullName;
    @SerializedName("mobile_phone")
    public String mobilePhone;
    @SerializedName("email")
    public String email;
    @SerializedName("birth")
    public String birthday;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("profession")
    public String profession;
    /**
     * Raw integer copied from the JSON; nothing in this class reads or checks its values.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("friend_status")
    public int friendStatus;
    @SerializedName("is_shield")
    public boolean isShield;
    @SerializedName("is_private_mobile")
    public boolean isPrivateMobile;
    @SerializedName("is_private_email")
    public boolean isPrivateEmail;

    /**
     * The lists stay null when the JSON has no such key, and the Parcel round trip keeps that
     * null, so readers must check before iterating.
     */
    @SerializedName("jobs")
    public List<Jobs> jobs;
    @SerializedName("educations")
    public List<Educations> educations;

    @SerializedName("projects")
    public List<ContactProject> projects;

    /**
     * Nested object that may be null; it is parcelled with its class name so readParcelable can
     * find Grade.CREATOR.
     */
    @SerializedName("grade")
    public Grade mGrade;


    /**
     * Gson and callers start from this constructor, with every field at null, 0 or false.
     */
    public ContactCard() {
    }

    /**
     * Android looks up this static field by name to rebuild cards from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ContactCard> CREATOR = new Creator<ContactCard>() {
        @Override
        public ContactCard createFromParcel(Parcel source) {
            return new ContactCard(source);
        }

        @Override
        public ContactCard[] newArray(int size) {
            return new ContactCard[size];
        }
    };

    /**
     * Copies the identity, name, employer, privacy flags and contact details from the local
     * record. birthday, status, isShield, the three lists and mGrade are left at null, 0 or false.
     */
    public ContactCard(Contact contact) {
        accountId = contact.contactId;
        // Fixed to 1 here rather than taken from the contact.
        friendStatus = 1;
        fullName = contact.fullName;
        enFullName = contact.enFullName;
        avatar = contact.avatar;
        companyName = contact.companyName;
        profession = contact.profession;
        isPrivateMobile = contact.isPrivateMobile;
        isPrivateEmail = contact.isPrivateEmail;
        mobilePhone = contact.mobilePhone;
        email = contact.email;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings, then two ints, then three flag bytes, then three typed lists, then the
     * grade. The Parcel constructor below must read them in exactly this order, because a single
     * change on one side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.enFullName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.email);
        dest.writeString(this.birthday);
        dest.writeString(this.accountId);
        dest.writeString(this.avatar);
        dest.writeString(this.companyName);
        dest.writeString(this.profession);
        dest.writeInt(this.status);
        dest.writeInt(this.friendStatus);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isShield ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateEmail ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count, with -1 for a null list, and then each
        // element's fields without a class name. That is why the reader has to pass the matching
        // CREATOR.
        dest.writeTypedList(jobs);
        dest.writeTypedList(educations);
        dest.writeTypedList(projects);
        // The caller's flags are passed through to the nested grade.
        dest.writeParcelable(mGrade, flags);
    }

    /**
     * Reached only through CREATOR. It reads back the same sequence that writeToParcel wrote.
     */
    protected ContactCard(Parcel in) {
        this.fullName = in.readString();
        this.enFullName = in.readString();
        this.mobilePhone = in.readString();
        this.email = in.readString();
        this.birthday = in.readString();
        this.accountId = in.readString();
        this.avatar = in.readString();
        this.companyName = in.readString();
        this.profession = in.readString();
        this.status = in.readInt();
        this.friendStatus = in.readInt();
        this.isShield = in.readByte() != 0;
        this.isPrivateMobile = in.readByte() != 0;
        this.isPrivateEmail = in.readByte() != 0;
        // For example, a jobs list written with a count of 2 comes back as an ArrayList of two
        // Jobs built by Jobs.CREATOR, and a count of -1 comes back as null.
        this.jobs = in.createTypedArrayList(Jobs.CREATOR);
        this.educations = in.createTypedArrayList(Educations.CREATOR);
        this.projects = in.createTypedArrayList(ContactProject.CREATOR);
        // Grade's class loader resolves the class name stored by writeParcelable. A stored null
        // yields a null grade.
        this.mGrade = in.readParcelable(Grade.class.getClassLoader());
    }

    /**
     * One work-history entry. Its autoId int is written first, then five strings, and the same
     * order is used in both directions.
     */
    public static class Jobs implements Parcelable {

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

        public Jobs() {
        }

        public static final Creator<Jobs> CREATOR = new Creator<Jobs>() {
            @Override
            public Jobs createFromParcel(Parcel source) {
                return new Jobs(source);
            }

            @Override
            public Jobs[] newArray(int size) {
                return new Jobs[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Jobs(Parcel) constructor below reads this int first, then the strings in this
            // same order.
            dest.writeInt(this.autoId);
            dest.writeString(this.des);
            dest.writeString(this.endDate);
            dest.writeString(this.companyName);
            dest.writeString(this.startDate);
            dest.writeString(this.job);
        }

        protected Jobs(Parcel in) {
            this.autoId = in.readInt();
            this.des = in.readString();
            this.endDate = in.readString();
            this.companyName = in.readString();
            this.startDate = in.readString();
            this.job = in.readString();
        }
    }

    /**
     * One education entry with the same layout as Jobs: an int id followed by five strings,
     * written and read in matching order.
     */
    public static class Educations implements Parcelable {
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

        public Educations() {
        }

        public static final Creator<Educations> CREATOR = new Creator<Educations>() {
            @Override
            public Educations createFromParcel(Parcel source) {
                return new Educations(source);
            }

            @Override
            public Educations[] newArray(int size) {
                return new Educations[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.autoId);
            dest.writeString(this.lesson);
            dest.writeString(this.endDate);
            dest.writeString(this.schoolName);
            dest.writeString(this.startDate);
            dest.writeString(this.education);
        }

        protected Educations(Parcel in) {
            this.autoId = in.readInt();
            this.lesson = in.readString();
            this.endDate = in.readString();
            this.schoolName = in.readString();
            this.startDate = in.readString();
            this.education = in.readString();
        }
    }

    /**
     * Uses the same seven JSON keys as ContactProject.ProjectCard and parcels them as seven
     * strings. The constructor above and writeToParcel below must keep the same order.
     */
    public static class ProjectCards implements Parcelable {

        @SerializedName("project_id")
        public String projectId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("department")
        public String department;
        @SerializedName("job")
        public String job;
        @SerializedName("job_number")
        public String jobNumber;
        @SerializedName("work_site")
        public String workSite;
        @SerializedName("contact_phone")
        public String contactPhone;


        public ProjectCards() {
        }

        public static final Creator<ProjectCards> CREATOR = new Creator<ProjectCards>() {
            @Override
            public ProjectCards createFromParcel(Parcel source) {
                return new ProjectCards(source);
            }

            @Override
            public ProjectCards[] newArray(int size) {
                return new ProjectCards[size];
            }
        };

        protected ProjectCards(Parcel in) {
            this.projectId = in.readString();
            this.companyName = in.readString();
            this.department = in.readString();
            this.job = in.readString();
            this.jobNumber = in.readString();
            this.workSite = in.readString();
            this.contactPhone = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.projectId);
            dest.writeString(this.companyName);
            dest.writeString(this.department);
            dest.writeString(this.job);
            dest.writeString(this.jobNumber);
            dest.writeString(this.workSite);
            dest.writeString(this.contactPhone);
        }
    }

    /**
     * A score value and name for the card. The int is written first, then the string, and the
     * reader follows the same order.
     */
    public static class Grade implements Parcelable {
        @SerializedName("score_value")
        public int mScoreValue;
        @SerializedName("score_name")
        public String mScoreName;

        public static final Creator<Grade> CREATOR = new Creator<Grade>() {
            @Override
            public Grade createFromParcel(Parcel source) {
                return new Grade(source);
            }

            @Override
            public Grade[] newArray(int size) {
                return new Grade[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mScoreValue);
            dest.writeString(this.mScoreName);
        }

        public Grade() {
        }

        protected Grade(Parcel in) {
            this.mScoreValue = in.readInt();
            this.mScoreName = in.readString();
        }
    }
}
