/*
 * A database row that holds a whole list of DownloadInfo entries as one Gson JSON string in
 * content, keyed by id. Parceling writes BaseDbModel's fields first, then id and content, and the
 * Parcel constructor reads them back in that order.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class DownloadInfoFile extends BaseDbModel {

    public DownloadInfoFile() {
    }

    /**
     * The list is serialized once, here, so later changes to it do not reach content. id stays 0
     * unless the caller sets it.
     */
    public DownloadInfoFile(List<DownloadInfo> downloadInfoList) {
        Gson gson = new Gson();
        this.content = gson.toJson(downloadInfoList);
    }

    @SerializedName("id")
    public int id;

    /**
     * DownloadInfo json
     */
    @SerializedName("content")
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.content);
    }

    /**
     * The reads must follow writeToParcel's order: superclass fields, then id, then content.
     */
    protected DownloadInfoFile(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<DownloadInfoFile> CREATOR = new Parcelable.Creator<DownloadInfoFile>() {
        @Override
        public DownloadInfoFile createFromParcel(Parcel source) {
            return new DownloadInfoFile(source);
        }

        @Override
        public DownloadInfoFile[] newArray(int size) {
            return new DownloadInfoFile[size];
        }
    };
}
