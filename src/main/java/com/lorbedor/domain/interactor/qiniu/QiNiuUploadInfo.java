/*
 * Carries one upload's input (file path, type, original-image flag) and, after completion, its
 * output (key, success flag, server, size). It can also travel through a Parcel.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class QiNiuUploadInfo implements Parcelable {

    public String key;

    public String filePath;

    /**
     * Set from the response's OK flag when the upload completes.
     */
    public boolean result;

    public String server;

    public long size;

    //上传类型
    public int uploadType;

    //原图标识
    public boolean isOriginFile;

    //是否压缩过
    public boolean isCompressFile;

    public QiNiuUploadInfo() {
    }

    public QiNiuUploadInfo(String filePath, int uploadType) {
        // Defaults to a non-original image, so image types get compressed.
        this(filePath, uploadType, false);
    }

    public QiNiuUploadInfo(String filePath, int uploadType, boolean originFile) {
        this.filePath = filePath;
        this.uploadType = uploadType;
        this.isOriginFile = originFile;
    }


    /**
     * Joins server and key with the platform separator, e.g. server S and key K give S/K. Before
     * an upload, both are null and the result is null/null.
     */
    public String getUrl() {
        return server + File.separator + key;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because values are read
        // back by position.
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        // Booleans are written as one byte, 1 or 0, and read back as non-zero.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.server);
        dest.writeLong(this.size);
        dest.writeInt(this.uploadType);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewAddNode ? (byte) 1 : (byte) 0);
    }

    protected QiNiuUploadInfo(Parcel in) {
        this.key = in.readString();
        this.filePath = in.readString();
        this.result = in.readByte() != 0;
        this.server = in.readString();
        this.size = in.readLong();
        this.uploadType = in.readInt();
        this.isOriginFile = in.readByte() != 0;
        this.isNewAddNode = in.readByte() != 0;
    }

    public static final Creator<QiNiuUploadInfo> CREATOR = new Creator<QiNiuUploadInfo>() {
        @Override
        public QiNiuUploadInfo createFromParcel(Parcel source) {
            return new QiNiuUploadInfo(source);
        }

        @Override
        public QiNiuUploadInfo[] newArray(int size) {
            return new QiNiuUploadInfo[size];
        }
    };

    public boolean isNewAddNode;
}
