/*
 * Holds the state of one upload, adding a QiNiuInfo, a usable value that starts at -1, and parent
 * and root ids to the fields inherited from LoadInfo. Gson reads and writes the annotated fields
 * by their serialized names. The class also crosses Android component boundaries as a Parcelable,
 * so its write and read orders must match. Two instances are equal when their ids are equal, which
 * makes the id set by the path constructor what identifies a task.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.QiNiuInfo;

import java.io.File;

public class UploadInfo extends LoadInfo implements Parcelable {
    @SerializedName("qiNiuInfo")
    public QiNiuInfo qiNiuInfo;

    @SerializedName("usable")
    public long usable = -1;

    public String parentId;

    public String rootId;

    public UploadInfo() {
    }

    /**
     * The same path used at two different milliseconds gives two distinct tasks; for example, time
     * 1700 and path /a.jpg give the id 1700/a.jpg.
     */
    public UploadInfo(@NonNull String name, @NonNull String filePath, int serverType) {
        this.name = name;
        this.filePath = filePath;
        this.serverType = serverType;
        // id combines the creation time with the file path
        this.id = System.currentTimeMillis() + filePath;
        // File.length() returns 0 for a missing file, so fileLength is then 0.
        fileLength = new File(filePath).length();
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared, and a null or non-UploadInfo argument fails the instanceof test
        // and gives false.
        if (o instanceof UploadInfo) {
            return this.id.equals(((UploadInfo) o).id);
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, then these four fields in a fixed order that the Parcel
        // constructor reads back exactly; changing one side alone corrupts every field after the
        // change.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.qiNiuInfo, flags);
        dest.writeLong(this.usable);
        dest.writeString(this.parentId);
        dest.writeString(this.rootId);
    }

    protected UploadInfo(Parcel in) {
        super(in);
        // QiNiuInfo's class loader lets the Parcel find that class when it unpacks the nested
        // object.
        this.qiNiuInfo = in.readParcelable(QiNiuInfo.class.getClassLoader());
        this.usable = in.readLong();
        this.parentId = in.readString();
        this.rootId = in.readString();
    }

    public static final Parcelable.Creator<UploadInfo> CREATOR = new Parcelable.Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel source) {
            return new UploadInfo(source);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };

    @Override
    public String toString() {
        return "UploadInfo{" +
            "id='" + id + '\'' +
            ", qiNiuInfo=" + qiNiuInfo +
            ", name='" + name + '\'' +
            ", usable=" + usable +
            ", progress=" + progress +
            ", parentId='" + parentId + '\'' +
            ", rootId='" + rootId + '\'' +
            ", checked=" + checked +
            ", finished=" + finished +
            ", isFolder=" + isFolder +
            ", fileLength=" + fileLength +
            ", url='" + url + '\'' +
            ", filePath='" + filePath + '\'' +
            ", serverType=" + serverType +
            ", loadStatus=" + loadStatus +
            ", size='" + size + '\'' +
            ", speed='" + speed + '\'' +
            ", lastTimePoint=" + lastTimePoint +
            ", lastOffset=" + lastOffset +
            ", retryCount=" + retryCount +
            ", thumbnail='" + thumbnail + '\'' +
            ", isSuspend=" + isSuspend +
            ", finishTime='" + finishTime + '\'' +
            ", node=" + node +
            '}';
    }
}
