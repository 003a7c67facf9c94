/*
 * Describes one download entry, either a file or a folder, built from a knowledge Node. It extends
 * LoadInfo with an origin code, position, parent id, hash, child entries and a task model.
 * Parceling writes LoadInfo's fields first and its own afterwards, and the Parcel constructor
 * reads them back in the same order. Equality goes by id alone, and sorting puts folders first.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;

import java.util.List;

public class DownloadInfo extends LoadInfo implements Parcelable, Comparable<DownloadInfo> {

    @SerializedName("from")
    public int from;
    @SerializedName("position")
    public String position;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("hash")
    public String hash;
    @SerializedName("downloadInfoList")
    public List<DownloadInfo> downloadInfoList;
    @SerializedName("mDownloadTaskModel")
    public DownloadTaskModel mDownloadTaskModel;

    /**
     * After this constructor position and parentId are never null, because a missing value becomes
     * "". hash, url and thumbnail are copied as they are and may stay null. isFolder is not set
     * here.
     */
    public DownloadInfo(Node node) {
        this.node = node;
        this.id = node.node_id;
        this.url = node.file_path;
        this.name = node.node_name;
        this.fileLength = node.size;
        this.position = node.position != null ? node.position : "";
        this.parentId = node.parent_id != null ? node.parent_id : "";
        this.hash = node.node_hash;
        this.thumbnail = node.thumbnail;
    }

    public DownloadInfo() {
    }

    @Override
    public int compareTo(@NonNull DownloadInfo another) {
        // Folders sort before everything else; entries of the same kind compare equal, so their
        // order is left to the sort's stability.
        return isFolder == another.isFolder ? 0 : (isFolder ? -1 : 1);
    }

    @Override
    public boolean equals(Object obj) {
        // Only ids are compared. this.id must be non-null, or the call throws
        // NullPointerException.
        return obj instanceof DownloadInfo && this.id.equals(((DownloadInfo) obj).id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: LoadInfo's fields, then from,
        // position, parentId, hash, the child list and the task model.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.from);
        dest.writeString(this.position);
        dest.writeString(this.parentId);
        dest.writeString(this.hash);
        dest.writeTypedList(downloadInfoList);
        dest.writeParcelable(this.mDownloadTaskModel, flags);
    }

    protected DownloadInfo(Parcel in) {
        super(in);
        this.from = in.readInt();
        this.position = in.readString();
        this.parentId = in.readString();
        this.hash = in.readString();
        // Children are rebuilt with this class's own CREATOR, so nested lists are restored
        // recursively.
        this.downloadInfoList = in.createTypedArrayList(CREATOR);
        this.mDownloadTaskModel = in.readParcelable(DownloadTaskModel.class.getClassLoader());
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public static DownloadInfo getDownloadInfo(@NonNull Node node) {
        DownloadInfo downloadInfo = new DownloadInfo(node);
        // This is the only place shown that sets isFolder, and it is true exactly when node.type
        // equals 1.
        downloadInfo.isFolder = node.type == 1;
        if (!TextUtils.isEmpty(node.position)) {
            downloadInfo.position = node.position;
        }
        return downloadInfo;
    }

}
