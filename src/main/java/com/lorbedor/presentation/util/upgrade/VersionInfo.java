/*
 * An immutable-style value carrying one upgrade answer between the upgrade manager and screens,
 * and Parcelable so it can travel in an Intent or Bundle. noUpdate() is the sentinel for "nothing
 * newer": its hasNewVersion is false and its strings are null.
 */
package com.lorbedor.presentation.util.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {

    public final boolean hasNewVersion;
    public final boolean isDev;

    public final String versionName;
    public final String changeLog;
    public final String fileUrl;
    public final int fileSize;
    public final int versionCode;
    /**
     * The only non-final field, so it can be changed after construction.
     */
    public boolean forceUpdate;
    public final String organizationIds;

    public static VersionInfo noUpdate() {
        // Any caller reading versionName, changeLog or fileUrl must check hasNewVersion first,
        // because they are null here.
        return new VersionInfo(false, false, null, null, null, 0, 0, false,null);
    }

    public VersionInfo(boolean hasNewVersion, boolean isDev, String versionName, String changeLog, String fileUrl
            , int fileSize, int versionCode, boolean forceUpdate,String organization_ids) {
        this.hasNewVersion = hasNewVersion;
        this.isDev = isDev;
        this.versionName = versionName;
        this.changeLog = changeLog;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        this.organizationIds = organization_ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes. The write order, with organizationIds before
        // forceUpdate, must match the read order in the Parcel constructor exactly.
        dest.writeByte(this.hasNewVersion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDev ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionName);
        dest.writeString(this.changeLog);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.versionCode);
        dest.writeString(this.organizationIds);
        dest.writeByte(this.forceUpdate ? (byte)1 : (byte)0);
    }

    protected VersionInfo(Parcel in) {
        // Any non-zero byte reads as true, and fields are read in the same order writeToParcel
        // wrote them.
        this.hasNewVersion = in.readByte() != 0;
        this.isDev = in.readByte() != 0;
        this.versionName = in.readString();
        this.changeLog = in.readString();
        this.fileUrl = in.readString();
        this.fileSize = in.readInt();
        this.versionCode = in.readInt();
        this.organizationIds = in.readString();
        this.forceUpdate = in.readByte() != 0;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
