/*
 * Describes a company's project settings as the server returns them. Gson fills the outer fields
 * and the nested Setting object by their JSON keys, and both classes are Parcelable so the whole
 * tree can pass between Android components. The outer writeToParcel writes its four plain fields
 * and then hands Setting to writeParcelable. The Parcel constructor reverses this using Setting's
 * class loader. Each class's write and read methods must list fields in the same order.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanySetting implements Parcelable {
    /**
     * These fields are filled from JSON keys that start with project_, except companyName. So
     * companyStatus, companyId and companyCode hold the project_status, project_id and
     * project_code values.
     */
    @SerializedName("project_status")
    public int companyStatus;
    @SerializedName("project_id")
    public String companyId;
    @SerializedName("project_code")
    public String companyCode;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("setting")
    public Setting setting;

    public CompanySetting() {
    }

    protected CompanySetting(Parcel in) {
        this.companyStatus = in.readInt();
        this.companyId = in.readString();
        this.companyCode = in.readString();
        this.companyName = in.readString();
        // Uses Setting's class loader so the nested CREATOR can be found. A null setting written
        // by writeParcelable comes back as null.
        this.setting = in.readParcelable(Setting.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompanySetting> CREATOR = new Parcelable.Creator<CompanySetting>() {
        @Override
        public CompanySetting createFromParcel(Parcel source) {
            return new CompanySetting(source);
        }

        @Override
        public CompanySetting[] newArray(int size) {
            return new CompanySetting[size];
        }
    };

    /**
     * Nested per-project options: six strings, one user limit and eight feature flags, all read
     * from snake_case JSON keys.
     */
    public static class Setting implements Parcelable {
        public Setting() {
        }

        /**
         * Two separate logo values are kept: companyLogo from project_logo and logo from logo.
         */
        @SerializedName("project_logo")
        public String companyLogo;
        @SerializedName("logo")
        public String logo;
        /**
         * Filled only from the key custome_home_image; homeImage below comes from the separate key
         * home_image.
         */
        @SerializedName("custome_home_image")
        public String customeHomeImage;
        @SerializedName("home_image")
        public String homeImage;
        @SerializedName("base_authentication_domain")
        public String baseAuthenticationDomain;
        @SerializedName("project_subdomain")
        public String projectSubdomain;
        /**
         * Stays 0 when the JSON omits the key, since Gson leaves an int at its default.
         */
        @SerializedName("project_user_limit_number")
        public int projectUserLimitNumber;
        @SerializedName("project_user_audit_enabled")
        public boolean projectUserAuditEnabled;
        @SerializedName("company_name_enabled")
        public boolean companyNameEnabled;
        @SerializedName("work_site_enabled")
        public boolean workSiteEnabled;
        @SerializedName("job_number_enabled")
        public boolean jobNumberEnabled;
        @SerializedName("department_enabled")
        public boolean departmentEnabled;
        @SerializedName("job_enabled")
        public boolean jobEnabled;
        @SerializedName("allow_projectcode_join")
        public boolean allowProjectcodeJoin;
        @SerializedName("allow_projectqrcode_join")
        public boolean allowProjectqrcodeJoin;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.companyLogo);
            dest.writeString(this.logo);
            dest.writeString(this.customeHomeImage);
            dest.writeString(this.homeImage);
            dest.writeString(this.baseAuthenticationDomain);
            dest.writeString(this.projectSubdomain);
            dest.writeInt(this.projectUserLimitNumber);
            dest.writeByte(this.projectUserAuditEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.companyNameEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.workSiteEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.jobNumberEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.departmentEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.jobEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allowProjectcodeJoin ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allowProjectqrcodeJoin ? (byte) 1 : (byte) 0);
        }

        protected Setting(Parcel in) {
            this.companyLogo = in.readString();
            this.logo = in.readString();
            this.customeHomeImage = in.readString();
            this.homeImage = in.readString();
            this.baseAuthenticationDomain = in.readString();
            this.projectSubdomain = in.readString();
            this.projectUserLimitNumber = in.readInt();
            // Any nonzero byte reads as true, so only the 0 written for false gives false.
            this.projectUserAuditEnabled = in.readByte() != 0;
            this.companyNameEnabled = in.readByte() != 0;
            this.workSiteEnabled = in.readByte() != 0;
            this.jobNumberEnabled = in.readByte() != 0;
            this.departmentEnabled = in.readByte() != 0;
            this.jobEnabled = in.readByte() != 0;
            this.allowProjectcodeJoin = in.readByte() != 0;
            this.allowProjectqrcodeJoin = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Setting is written last, after the four outer fields, which is where the Parcel
        // constructor reads it. The flags are passed on so the nested object sees the same write
        // mode.
        dest.writeInt(this.companyStatus);
        dest.writeString(this.companyId);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyName);
        dest.writeParcelable(this.setting, flags);
    }
}
