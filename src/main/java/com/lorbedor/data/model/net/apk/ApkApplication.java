/*
 * Holds one application entry (type, id, name and icon fields) read from JSON through the
 * @SerializedName keys. It copies the entry through a Parcel in the order appType, appId, appName,
 * icon, iconUrl, iconColor, and the Parcel constructor reads the values back in that order.
 * AppType names the type values 3, 4 and 5.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApkApplication implements Parcelable {

    /**
     * Retention is SOURCE only, so the annotation is dropped at compile time. It is not applied to
     * appType here, so that field accepts any int; the values named here start at 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppType {
        int WORK_SHEET = 3;
        int FOLDER = 4;
        int PROJECT = 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appType);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconColor);
    }

    public ApkApplication() {
    }

    protected ApkApplication(Parcel in) {
        this.appType = in.readInt();
        this.appId = in.readString();
        this.appName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.iconColor = in.readString();
    }

    public static final Parcelable.Creator<ApkApplication> CREATOR = new Parcelable.Creator<ApkApplication>() {
        @Override
        public ApkApplication createFromParcel(Parcel source) {
            return new ApkApplication(source);
        }

        @Override
        public ApkApplication[] newArray(int size) {
            return new ApkApplication[size];
        }
    };

    @SerializedName("appType")
    public int appType;
    @SerializedName("appId")
    public String appId;
    @SerializedName("appName")
    public String appName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("iconColor")
    public String iconColor;
}
