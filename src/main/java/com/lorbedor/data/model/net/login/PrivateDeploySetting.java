/*
 * Holds deployment settings that Gson reads from the JSON keys version, host, uploadUrl and
 * licenseVersion, and lets them be passed through a Parcel. licenseVersion takes one of the
 * PrivateLicenseVersion levels.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrivateDeploySetting implements Parcelable {

    @SerializedName("version")
    public String version;

    @SerializedName("host")
    public String host;

    @SerializedName("uploadUrl")
    public String uploadUrl;

    /**
     * Compared against the PrivateLicenseVersion constants, from Community 0 up to LargeEnterprise
     * 3.
     */
    @SerializedName("licenseVersion")
    public int licenseVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings and then the int; the Parcel constructor must read them back in this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.host);
        dest.writeString(this.uploadUrl);
        dest.writeInt(this.licenseVersion);
    }

    public PrivateDeploySetting() {
    }

    protected PrivateDeploySetting(Parcel in) {
        this.version = in.readString();
        this.host = in.readString();
        this.uploadUrl = in.readString();
        this.licenseVersion = in.readInt();
    }

    public static final Parcelable.Creator<PrivateDeploySetting> CREATOR = new Parcelable.Creator<PrivateDeploySetting>() {
        @Override
        public PrivateDeploySetting createFromParcel(Parcel source) {
            return new PrivateDeploySetting(source);
        }

        @Override
        public PrivateDeploySetting[] newArray(int size) {
            return new PrivateDeploySetting[size];
        }
    };

    /**
     * Source-retained constant holder; the int values are inlined where used, so the annotation
     * itself is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateLicenseVersion{
        int Community = 0;
        int Standard = 1;
        int Enterprise = 2;
        int LargeEnterprise = 3;
    }
}
