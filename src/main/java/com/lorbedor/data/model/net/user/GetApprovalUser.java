/*
 * Represents a user record in an approval list: a nested last-modifying Contact, a status code,
 * and a flat set of identity, contact, department, job and work-site strings. Gson fills the
 * fields from snake_case keys. The Parcelable pair writes and reads them in one fixed order: the
 * nested Contact, then status, then sixteen strings.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetApprovalUser implements Parcelable {
    @SerializedName("last_modify_user")
    public Contact last_modify_user;
    /**
     * Holds one of the ApprovalStatus codes as a plain int, so a value outside that list is kept
     * unchanged.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("usert_id")
    public String usert_id;
    @SerializedName("account_id")
    public String account_id;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("mobile_phone")
    public String mobile_phone;
    @SerializedName("email")
    public String email;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("full_name")
    public String full_name;
    @SerializedName("department_name")
    public String department_name;
    @SerializedName("department_id")
    public String department_id;
    @SerializedName("job_name")
    public String job_name;
    @SerializedName("job_id")
    public String job_id;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("work_site_id")
    public String work_site_id;
    @SerializedName("work_site_name")
    public String work_site_name;
    @SerializedName("job_number")
    public String job_number;
    @SerializedName("contact_phone")
    public String contact_phone;

    /**
     * The constants are plain ints under a source-only annotation, so nothing at runtime stops
     * status from holding other numbers. Default 0 is also the value an unset int field has.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApprovalStatus {
        int Default = 0;
        //正常
        int Normal = 1;
        //已拒绝
        int Refused = 2;
        //未审核
        int Unaudited = 3;
        //已移除
        int Removed = 4;
        //同意
        int Agree = 5;
    }

    public GetApprovalUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name alongside its data. readParcelable in the
        // constructor needs Contact's class loader to resolve that name.
        dest.writeParcelable(this.last_modify_user, flags);
        dest.writeInt(this.status);
        dest.writeString(this.usert_id);
        dest.writeString(this.account_id);
        dest.writeString(this.avatar);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.email);
        dest.writeString(this.project_id);
        dest.writeString(this.full_name);
        dest.writeString(this.department_name);
        dest.writeString(this.department_id);
        dest.writeString(this.job_name);
        dest.writeString(this.job_id);
        dest.writeString(this.create_time);
        dest.writeString(this.work_site_id);
        dest.writeString(this.work_site_name);
        dest.writeString(this.job_number);
        dest.writeString(this.contact_phone);
    }

    /**
     * Reads in exactly writeToParcel's order. Because sixteen fields in a row are strings, a
     * misplaced read would not fail but would shift values into the wrong fields, for example an
     * email landing in project_id.
     */
    protected GetApprovalUser(Parcel in) {
        this.last_modify_user = in.readParcelable(Contact.class.getClassLoader());
        this.status = in.readInt();
        this.usert_id = in.readString();
        this.account_id = in.readString();
        this.avatar = in.readString();
        this.mobile_phone = in.readString();
        this.email = in.readString();
        this.project_id = in.readString();
        this.full_name = in.readString();
        this.department_name = in.readString();
        this.department_id = in.readString();
        this.job_name = in.readString();
        this.job_id = in.readString();
        this.create_time = in.readString();
        this.work_site_id = in.readString();
        this.work_site_name = in.readString();
        this.job_number = in.readString();
        this.contact_phone = in.readString();
    }

    public static final Creator<GetApprovalUser> CREATOR = new Creator<GetApprovalUser>() {
        @Override
        public GetApprovalUser createFromParcel(Parcel source) {
            return new GetApprovalUser(source);
        }

        @Override
        public GetApprovalUser[] newArray(int size) {
            return new GetApprovalUser[size];
        }
    };
}
