/*
 * Holds per-user app limits and switches, filled by Gson through the serialized names and stored
 * through AppSetting_Table. It also travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, since the
 * Parcel holds values by position only.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class AppSetting extends BaseDbModel implements Parcelable {

    @SerializedName("workflowBatchGetDataLimitCount")
    public int workflowBatchGetDataLimitCount;
    @SerializedName("worktableBatchOperateDataLimitCount")
    public int worktableBatchOperateDataLimitCount;
    // 上传文件每次的大小限制
    @SerializedName("fileUploadLimitSize")
    public int fileUploadLimitSize;
    @SerializedName("downloadAppRedirectUrl")
    public String downloadAppRedirectUrl;
    @SerializedName("onlyAdminCreateApp")
    public boolean onlyAdminCreateApp;
    @SerializedName("hideDownloadApp")
    public boolean hideDownloadApp;
    @SerializedName("forbidSuites")
    public String forbidSuites;
    // app创建字典
    public String createAppDicts;

    public AppSetting() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // curUserId, the database key, is not written, so a copy rebuilt from a Parcel has it
        // unset.
        dest.writeInt(this.workflowBatchGetDataLimitCount);
        dest.writeInt(this.worktableBatchOperateDataLimitCount);
        dest.writeInt(this.fileUploadLimitSize);
        dest.writeString(this.downloadAppRedirectUrl);
        // Parcel has no plain boolean writer here, so each flag goes out as one byte, 1 or 0.
        dest.writeByte(this.onlyAdminCreateApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideDownloadApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.forbidSuites);
        dest.writeString(this.createAppDicts);
    }

    protected AppSetting(Parcel in) {
        this.workflowBatchGetDataLimitCount = in.readInt();
        this.worktableBatchOperateDataLimitCount = in.readInt();
        this.fileUploadLimitSize = in.readInt();
        this.downloadAppRedirectUrl = in.readString();
        // Any nonzero byte is read back as true.
        this.onlyAdminCreateApp = in.readByte() != 0;
        this.hideDownloadApp = in.readByte() != 0;
        this.forbidSuites = in.readString();
        this.createAppDicts = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppSetting> CREATOR = new Parcelable.Creator<AppSetting>() {
        @Override
        public AppSetting createFromParcel(Parcel source) {
            return new AppSetting(source);
        }

        @Override
        public AppSetting[] newArray(int size) {
            return new AppSetting[size];
        }
    };
}
