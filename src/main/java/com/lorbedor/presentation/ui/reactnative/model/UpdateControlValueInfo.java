/*
 * Carries one file's metadata (download flag, names, extension, path, size and link) as a
 * Parcelable. Its fields are public, with no accessors. writeToParcel and the Parcel constructor
 * must process the eight fields in the same order and with the same types.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateControlValueInfo implements Parcelable {

    public boolean allowDown;
    public String fileName;
    public String serverName;
    public String fileExt;
    public String originalFileName;
    public String filePath;
    public long fileSize;
    public String originLinkUrl;

    public UpdateControlValueInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.serverName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.filePath);
        // The size is a long, so it must be read with readLong in this same position; a type or
        // order mismatch shifts every later field.
        dest.writeLong(this.fileSize);
        dest.writeString(this.originLinkUrl);
    }

    protected UpdateControlValueInfo(Parcel in) {
        // Any nonzero byte is read as true, which matches the 1/0 encoding on the write side.
        this.allowDown = in.readByte() != 0;
        this.fileName = in.readString();
        this.serverName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.originLinkUrl = in.readString();
    }

    public static final Parcelable.Creator<UpdateControlValueInfo> CREATOR = new Parcelable.Creator<UpdateControlValueInfo>() {
        @Override
        public UpdateControlValueInfo createFromParcel(Parcel source) {
            return new UpdateControlValueInfo(source);
        }

        @Override
        public UpdateControlValueInfo[] newArray(int size) {
            return new UpdateControlValueInfo[size];
        }
    };
}
