/*
 * Carries a license's version type, version id and feature flags, read from JSON through Gson
 * field names, stored through the ORM base model, and passed between Android components as a
 * Parcelable. The parcel writer and the Parcel constructor must keep the same field order and
 * encoding.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class LicenseVersion extends BaseModel implements Parcelable {

    /**
     * Source-only annotation listing the int values that versionType holds, from None 0 to
     * Ultimate 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionType {
        int None = 0;
        int Team = 1;
        int Enterprise = 2;
        int Ultimate = 3;
    }

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    /**
     * value and alternate let Gson accept both the capitalized and the lowercase JSON key for each
     * field.
     */
    @SerializedName(value = "Name", alternate = {"name"})
    public boolean name;

    @SerializedName(value = "IsHaveMain", alternate = {"isHaveMain"})
    public boolean isHaveMain;

    @SerializedName(value = "IsHaveApproval", alternate = {"isHaveApproval"})
    public boolean isHaveApproval;

    @SerializedName(value = "IsHaveAttendance", alternate = {"isHaveAttendance"})
    public boolean isHaveAttendance;

    @SerializedName(value = "VersionType", alternate = {"versionType"})
    public int versionType;

    @SerializedName(value = "versionId", alternate = {"VersionId"})
    public int versionId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Parcel has no boolean write here, so each flag is sent as one byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.name ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHaveMain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHaveApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHaveAttendance ? (byte) 1 : (byte) 0);
        dest.writeInt(this.versionType);
        dest.writeInt(this.versionId);
    }

    public LicenseVersion() {
    }

    protected LicenseVersion(Parcel in) {
        this.id = in.readString();
        // Any nonzero byte reads back as true, mirroring the 1 or 0 written in writeToParcel.
        this.name = in.readByte() != 0;
        this.isHaveMain = in.readByte() != 0;
        this.isHaveApproval = in.readByte() != 0;
        this.isHaveAttendance = in.readByte() != 0;
        this.versionType = in.readInt();
        this.versionId = in.readInt();
    }

    public static final Creator<LicenseVersion> CREATOR = new Creator<LicenseVersion>() {
        @Override
        public LicenseVersion createFromParcel(Parcel source) {
            return new LicenseVersion(source);
        }

        @Override
        public LicenseVersion[] newArray(int size) {
            return new LicenseVersion[size];
        }
    };
}
