/*
 * Describes one file attachment: id, size as a long, server name, path, names, extension, key, an
 * older original name, an edit flag, a position index and a download flag. Eleven fields carry
 * explicit Gson key names. All twelve are written to and read from a Parcel in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAttachments implements Parcelable {

    @SerializedName("fileID")
    public String fileID;

    /**
     * A long, so sizes above the int limit of 2147483647 fit; it is parceled with writeLong and
     * must be read back with readLong.
     */
    @SerializedName("fileSize")
    public long fileSize;

    @SerializedName("serverName")
    public String serverName;

    @SerializedName("filePath")
    public String filePath;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("fileExt")
    public String fileExt;

    @SerializedName("originalFileName")
    public String originalFileName;

    @SerializedName("key")
    public String key;

    @SerializedName("oldOriginalFileName")
    public String oldOriginalFileName;

    @SerializedName("isEdit")
    public boolean isEdit;

    @SerializedName("index")
    public int index;

    public boolean allowDown;

    public WorkSheetAttachments() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileID);
        dest.writeLong(this.fileSize);
        dest.writeString(this.serverName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.key);
        dest.writeString(this.oldOriginalFileName);
        // The two flags bracket the int index: the isEdit byte, the index int, then the allowDown
        // byte, and the constructor must read them in that order.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeByte(allowDown ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read mirrors one write above, so the number and order of calls must stay equal.
     */
    protected WorkSheetAttachments(Parcel in) {
        this.fileID = in.readString();
        this.fileSize = in.readLong();
        this.serverName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.key = in.readString();
        this.oldOriginalFileName = in.readString();
        this.isEdit = in.readByte() != 0;
        this.index = in.readInt();
        this.allowDown = in.readByte() != 0;
    }

    public static final Creator<WorkSheetAttachments> CREATOR = new Creator<WorkSheetAttachments>() {
        @Override
        public WorkSheetAttachments createFromParcel(Parcel source) {
            return new WorkSheetAttachments(source);
        }

        @Override
        public WorkSheetAttachments[] newArray(int size) {
            return new WorkSheetAttachments[size];
        }
    };
}
