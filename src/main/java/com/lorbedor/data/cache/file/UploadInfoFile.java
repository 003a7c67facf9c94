/*
 * Stores a whole list of UploadInfo objects as one Gson JSON string in content, keyed by id
 * together with the curUserId inherited from BaseDbModel, so a user's upload list is saved and
 * restored as a single database row. Its Parcel form writes the base fields first, then id and
 * content in that order.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class UploadInfoFile extends BaseDbModel {

    @SerializedName("id")
    public int id;

    @SerializedName("content")
    public String content;


    public UploadInfoFile() {
    }

    /**
     * This constructor leaves id at 0, so rows built this way share that key for a user.
     */
    public UploadInfoFile(List<UploadInfo> uploadInfos) {
        Gson gson = new Gson();
        content = gson.toJson(uploadInfos);
    }

    public UploadInfoFile(int id, List<UploadInfo> uploadInfos) {
        Gson gson = new Gson();
        content = gson.toJson(uploadInfos);
        this.id = id;
    }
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

    protected UploadInfoFile(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<UploadInfoFile> CREATOR = new Parcelable.Creator<UploadInfoFile>() {
        @Override
        public UploadInfoFile createFromParcel(Parcel source) {
            return new UploadInfoFile(source);
        }

        @Override
        public UploadInfoFile[] newArray(int size) {
            return new UploadInfoFile[size];
        }
    };
}
