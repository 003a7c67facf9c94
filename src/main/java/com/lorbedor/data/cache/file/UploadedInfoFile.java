/*
 * Stores the list of finished uploads as one Gson JSON string in content, keyed by id and the
 * curUserId inherited from BaseDbModel. It has the same shape as UploadInfoFile but lives in its
 * own table. Its Parcel form writes the base fields, then id, then content, and the Parcel
 * constructor reads them back in that order.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

/**
 * 已上传的文件列表。
 */
public class UploadedInfoFile extends BaseDbModel {

    @SerializedName("id")
    public int id;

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

    public UploadedInfoFile() {
    }

    /**
     * No constructor here takes an id, so id stays 0 unless it is assigned afterwards.
     */
    public UploadedInfoFile(List<UploadInfo> uploadInfos) {
        Gson gson = new Gson();
        content = gson.toJson(uploadInfos);
    }

    protected UploadedInfoFile(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.content = in.readString();
    }
    public static final Parcelable.Creator<UploadedInfoFile> CREATOR = new Parcelable.Creator<UploadedInfoFile>() {
        @Override
        public UploadedInfoFile createFromParcel(Parcel source) {
            return new UploadedInfoFile(source);
        }

        @Override
        public UploadedInfoFile[] newArray(int size) {
            return new UploadedInfoFile[size];
        }
    };
}
