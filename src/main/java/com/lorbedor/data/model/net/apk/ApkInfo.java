/*
 * Holds one entry of a list decoded from JSON, including its nested ApkApplication list. It adds
 * three fields that have no @SerializedName: position, mIsDefaultApk and isDeleted. All twelve
 * fields, annotated or not, go through the Parcel, and the nested list is rebuilt through
 * ApkApplication.CREATOR.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApkInfo implements Parcelable {

    @SerializedName("apkId")
    public String apkId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("apkName")
    public String apkName;
    @SerializedName("description")
    public String description;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("isBimFish")
    public boolean isBimFish;
    @SerializedName("applications")
    public ArrayList<ApkApplication> applications;
    @SerializedName("status")
    public int status;

    public int position;
    public boolean mIsDefaultApk;
    public boolean isDeleted;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apkId);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.apkName);
        dest.writeString(this.description);
        dest.writeString(this.avatar);
        dest.writeByte(this.isBimFish ? (byte) 1 : (byte) 0);
        // The application list is written between isBimFish and status. Each element writes itself
        // through ApkApplication.writeToParcel, and a null list is recorded as -1 and read back as
        // null.
        dest.writeTypedList(this.applications);
        dest.writeInt(this.status);
        dest.writeInt(this.position);
        dest.writeByte(this.mIsDefaultApk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    public ApkInfo() {
    }

    protected ApkInfo(Parcel in) {
        this.apkId = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.apkName = in.readString();
        this.description = in.readString();
        this.avatar = in.readString();
        this.isBimFish = in.readByte() != 0;
        this.applications = in.createTypedArrayList(ApkApplication.CREATOR);
        this.status = in.readInt();
        this.position = in.readInt();
        this.mIsDefaultApk = in.readByte() != 0;
        this.isDeleted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ApkInfo> CREATOR = new Parcelable.Creator<ApkInfo>() {
        @Override
        public ApkInfo createFromParcel(Parcel source) {
            return new ApkInfo(source);
        }

        @Override
        public ApkInfo[] newArray(int size) {
            return new ApkInfo[size];
        }
    };
}
