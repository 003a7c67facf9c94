/*
 * Describes one attached file: its ID, custom index, name, extension, size, view URL, and upload,
 * download and edit flags, plus a position index. Gson fills it from JSON, and it passes between
 * components as a Parcelable whose write and read order must stay matched.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetKnowledage implements Parcelable {
    /**
     * 是否正在上传
     */
    @SerializedName("isUpload")
    public boolean isUpload;
    @SerializedName("fileID")
    public String fileID;
    /**
     * 自定义索引
     */
    @SerializedName("refId")
    public String refId;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("fileExt")
    public String fileExt;
    /**
     * Stored and parcelled as a 64-bit long, so sizes beyond the int range survive the round trip.
     */
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("allowDown")
    public boolean allowDown;
    /**
     * 附件地址url
     */
    @SerializedName("viewUrl")
    public String viewUrl;
    /**
     * 是否允许编辑
     */
    @SerializedName("isEdit")
    public boolean isEdit;
    //用于指定位置上传文件
    @SerializedName("index")
    public int index;

    public static final Creator<WorkSheetKnowledage> CREATOR = new Creator<WorkSheetKnowledage>() {
        @Override
        public WorkSheetKnowledage createFromParcel(Parcel in) {
            return new WorkSheetKnowledage(in);
        }

        @Override
        public WorkSheetKnowledage[] newArray(int size) {
            return new WorkSheetKnowledage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values. The three booleans go out as single bytes, 1 or 0, between the strings
     * and the long, and index comes last. The Parcel constructor reads the same ten values in this
     * order, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeString(this.refId);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        dest.writeLong(this.fileSize);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeByte(isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
    }

    public WorkSheetKnowledage() {
    }

    /**
     * Any non-zero byte reads back as true, and null strings come back as null.
     */
    protected WorkSheetKnowledage(Parcel in) {
        this.isUpload = in.readByte() != 0;
        this.fileID = in.readString();
        this.refId = in.readString();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.fileSize = in.readLong();
        this.allowDown = in.readByte() != 0;
        this.viewUrl = in.readString();
        this.isEdit = in.readByte() != 0;
        this.index = in.readInt();
    }
}
