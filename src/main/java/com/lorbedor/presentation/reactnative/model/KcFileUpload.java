/*
 * File entry that can pass through a Parcel. New instances start with three defaults: preview
 * allowed, update false and an empty fileID. writeToParcel and the Parcel constructor cover all
 * fourteen fields in one shared order, which differs from the declaration order because
 * allowPreview comes after thumbnail.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KcFileUpload implements Parcelable {
    public String refId;
    public int type;
    public String originalFileName;
    public String fileExt;
    public String viewurl;
    public long fileSize;
    public boolean allowDown;
    /**
     * These defaults apply only to the no-arg constructor; the Parcel constructor replaces each
     * one with the stored value.
     */
    public boolean allowPreview = true;
    public double duration;
    public String thumbnail;
    public String privateDownloadUrl;
    public String filePath;
    public boolean update = false;
    public String fileID = "";


    public KcFileUpload() {

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.refId);
        dest.writeInt(this.type);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.viewurl);
        dest.writeLong(this.fileSize);
        // Each boolean takes one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.duration);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.allowPreview ? (byte) 1 : (byte) 0);
        dest.writeString(this.privateDownloadUrl);
        dest.writeString(this.filePath);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
    }

    /**
     * Reading must follow writeToParcel step for step. Reading allowPreview before duration, for
     * example, would take a byte where a double was written and shift every later field.
     */
    protected KcFileUpload(Parcel in) {
        this.refId = in.readString();
        this.type = in.readInt();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.viewurl = in.readString();
        this.fileSize = in.readLong();
        this.allowDown = in.readByte() != 0;
        this.duration = in.readDouble();
        this.thumbnail = in.readString();
        this.allowPreview = in.readByte() != 0;
        this.privateDownloadUrl = in.readString();
        this.filePath = in.readString();
        this.update = in.readByte() != 0;
        this.fileID = in.readString();
    }

    public static final Creator<KcFileUpload> CREATOR = new Creator<KcFileUpload>() {
        @Override
        public KcFileUpload createFromParcel(Parcel source) {
            return new KcFileUpload(source);
        }

        @Override
        public KcFileUpload[] newArray(int size) {
            return new KcFileUpload[size];
        }
    };
}
