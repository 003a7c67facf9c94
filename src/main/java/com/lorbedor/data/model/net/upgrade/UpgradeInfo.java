/*
 * Describes an app upgrade offer parsed by Gson: whether to update, whether the update is forced,
 * version data, download location and size, and a change log. It implements IsNull, answering
 * false for every instance. It also implements Parcelable, whose writer and Parcel constructor
 * walk the ten fields in one fixed order that both sides must keep.
 */
package com.lorbedor.data.model.net.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;

public class UpgradeInfo implements IsNull, Parcelable {
    @SerializedName("update")
    public boolean update;
    @SerializedName("version_name")
    public String versionName;
    @SerializedName("log")
    public String log;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("force_update")
    public boolean force_update;
    @SerializedName("organization_ids")
    public String organization_ids;
    @SerializedName("mode")
    public String mode;
    @SerializedName("server_version")
    public String serverVersion;//服务器版本号

    /**
     * Returns a constant false, so any UpgradeInfo, even one with every field unset, reports
     * itself as not null to IsNull callers.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    public UpgradeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both booleans, update here and force_update below, travel as one byte each, and reading
        // maps any nonzero byte back to true. A new field must have its write and its read
        // inserted at the same position.
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionName);
        dest.writeString(this.log);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.versionCode);
        dest.writeByte(this.force_update ? (byte) 1 : (byte) 0);
        dest.writeString(this.organization_ids);
        dest.writeString(this.mode);
        dest.writeString(this.serverVersion);
    }

    protected UpgradeInfo(Parcel in) {
        this.update = in.readByte() != 0;
        this.versionName = in.readString();
        this.log = in.readString();
        this.fileUrl = in.readString();
        this.fileSize = in.readInt();
        this.versionCode = in.readInt();
        this.force_update = in.readByte() != 0;
        this.organization_ids = in.readString();
        this.mode = in.readString();
        this.serverVersion = in.readString();
    }

    public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
        @Override
        public UpgradeInfo createFromParcel(Parcel source) {
            return new UpgradeInfo(source);
        }

        @Override
        public UpgradeInfo[] newArray(int size) {
            return new UpgradeInfo[size];
        }
    };
}
