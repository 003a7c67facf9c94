/*
 * Per-item transfer state shared by download entries: identity, display name, progress, status
 * flags, size and speed text, timing and retry counters, and the source Node. It extends DBFlow's
 * BaseModel, carries Gson field names, and implements Parcelable by hand, writing and reading its
 * fields in one fixed sequence that differs from the order in which they are declared.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LoadInfo extends BaseModel implements Parcelable {

    public LoadInfo() {
    }

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("thumbnail")
    public String thumbnail;

    /**
     * The initial values progress 0, loadStatus 1 and retryCount 0 apply to objects built with the
     * no-argument constructor. Gson also uses that constructor, so JSON that omits these fields
     * keeps these values.
     */
    @SerializedName("progress")
    public double progress = 0;

    @SerializedName("checked")
    public boolean checked;

    @SerializedName("finished")
    public boolean finished;

    @SerializedName("isFolder")
    public boolean isFolder;

    @SerializedName("fileLength")
    public long fileLength;

    @SerializedName("url")
    public String url;

    @SerializedName("filePath")
    public String filePath;

    @SerializedName("finishTime")
    public String finishTime;

    public enum ServerType {
        Pic,
        Doc,
        Public
    }

    /**
     * serverType is a plain int and is not typed as the ServerType enum above.
     */
    @SerializedName("serverType")
    public int serverType;

    /**
     * loadStatus starts at 1 for new instances, and the Parcel constructor overwrites it.
     */
    @SerializedName("loadStatus")
    public int loadStatus = 1;

    @SerializedName("size")
    public String size;

    @SerializedName("speed")
    public String speed;

    @SerializedName("lastTimePoint")
    public long lastTimePoint;

    @SerializedName("lastOffset")
    public long lastOffset;

    @SerializedName("retryCount")
    public int retryCount = 0;

    @SerializedName("isSuspend")
    public boolean isSuspend;

    @SerializedName("node")
    public Node node;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the parcel order, not the declaration order: thumbnail comes after retryCount,
        // followed by isSuspend, finishTime and node. The Parcel constructor must read in exactly
        // this sequence, or every later field shifts.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.progress);
        // Each boolean is written as a single byte, 1 for true and 0 for false, and is read back
        // as a byte not equal to 0.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFolder ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileLength);
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeInt(this.serverType);
        dest.writeInt(this.loadStatus);
        dest.writeString(this.size);
        dest.writeString(this.speed);
        dest.writeLong(this.lastTimePoint);
        dest.writeLong(this.lastOffset);
        dest.writeInt(this.retryCount);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.isSuspend ? (byte) 1 : (byte) 0);
        dest.writeString(this.finishTime);
        dest.writeParcelable(this.node, flags);
    }

    /**
     * This mirrors writeToParcel field for field. Any new field must be added at the same position
     * in both methods.
     */
    protected LoadInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.progress = in.readDouble();
        this.checked = in.readByte() != 0;
        this.finished = in.readByte() != 0;
        this.isFolder = in.readByte() != 0;
        this.fileLength = in.readLong();
        this.url = in.readString();
        this.filePath = in.readString();
        this.serverType = in.readInt();
        this.loadStatus = in.readInt();
        this.size = in.readString();
        this.speed = in.readString();
        this.lastTimePoint = in.readLong();
        this.lastOffset = in.readLong();
        this.retryCount = in.readInt();
        this.thumbnail = in.readString();
        this.isSuspend = in.readByte() != 0;
        this.finishTime = in.readString();
        // node is read with Node's own class loader, which matches the writeParcelable call that
        // wrote it.
        this.node = in.readParcelable(Node.class.getClassLoader());
    }

    /**
     * This builds a plain LoadInfo. DownloadInfo supplies its own CREATOR, which reads its extra
     * fields as well.
     */
    public static final Creator<LoadInfo> CREATOR = new Creator<LoadInfo>() {
        @Override
        public LoadInfo createFromParcel(Parcel source) {
            return new LoadInfo(source);
        }

        @Override
        public LoadInfo[] newArray(int size) {
            return new LoadInfo[size];
        }
    };
}
