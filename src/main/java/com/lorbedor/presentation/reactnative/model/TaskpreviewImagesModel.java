/*
 * Task attachment record whose snake_case fields back the IPreviewModel getters and that can cross
 * a Parcel. The download, view and knowledge flags are stored directly as booleans, and the origin
 * URL prefers the link URL over the full file path. writeToParcel and the Parcel constructor
 * handle twenty-eight fields in one shared order, and they must be kept in step.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class TaskpreviewImagesModel implements IPreviewModel, Parcelable {

    public boolean allow_down;
    public boolean allow_view;
    public String file_id;
    public String file_name;
    public String file_path;
    public long file_size;
    public int file_type;
    public boolean is_delete;
    public String share_folder_url;
    public boolean is_knowledge;
    public String large_thumbnail_full_path;
    public String large_thumbnail_name;
    public String large_thumbnail_path;
    public String node_id;
    public String origin_link_url;
    public String original_file_full_path;
    public String original_file_name;
    public String short_link_url;
    public String thumbnail_full_path;
    public String thumbnail_name;
    public String thumbnail_path;

    public int width;
    public int height;
    public double duration;
    public String thumbnail;
    public long uploadTime;
    public boolean allow_edit;
    public boolean isEdit;

    @NonNull
    @Override
    public String getOriginUrl() {
        // A null or empty origin_link_url falls back to original_file_full_path: origin_link_url
        // "" with a full path "docs/a.pdf" yields "docs/a.pdf", while any non-empty link wins.
        return TextUtils.isEmpty(origin_link_url) ? original_file_full_path : origin_link_url;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Uses original_file_name rather than file_name.
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public boolean allowDownload() {
        // Returns the allow_down flag as stored, with no int-to-boolean conversion.
        return allow_down;
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean isKnowledge() {
        // Returns the stored flag directly; node_id is not consulted here.
        return is_knowledge;
    }

    @Override
    public String getNodeId() {
        return node_id;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    public TaskpreviewImagesModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that differs from the declaration order: share_folder_url
        // follows thumbnail_path, and uploadTime comes last, after the two edit flags. Each
        // boolean is one byte, 1 or 0. The constructor below reads the same sequence, so any
        // change must be made in both places.
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
        dest.writeLong(this.file_size);
        dest.writeInt(this.file_type);
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_knowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.large_thumbnail_full_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.node_id);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.original_file_full_path);
        dest.writeString(this.original_file_name);
        dest.writeString(this.short_link_url);
        dest.writeString(this.thumbnail_full_path);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.share_folder_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.allow_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uploadTime);
    }

    /**
     * Must mirror writeToParcel type for type; a readInt where writeLong put file_size, for
     * example, would leave the rest of the Parcel misaligned.
     */
    protected TaskpreviewImagesModel(Parcel in) {
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.file_id = in.readString();
        this.file_name = in.readString();
        this.file_path = in.readString();
        this.file_size = in.readLong();
        this.file_type = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.is_knowledge = in.readByte() != 0;
        this.large_thumbnail_full_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.node_id = in.readString();
        this.origin_link_url = in.readString();
        this.original_file_full_path = in.readString();
        this.original_file_name = in.readString();
        this.short_link_url = in.readString();
        this.thumbnail_full_path = in.readString();
        this.thumbnail_name = in.readString();
        this.thumbnail_path = in.readString();
        this.share_folder_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.thumbnail = in.readString();
        this.allow_edit = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.uploadTime = in.readLong();
    }

    /**
     * Parcelable types need a public static CREATOR field, which is used to rebuild instances, for
     * example when a typed list of them is read from a Parcel.
     */
    public static final Creator<TaskpreviewImagesModel> CREATOR = new Creator<TaskpreviewImagesModel>() {
        @Override
        public TaskpreviewImagesModel createFromParcel(Parcel source) {
            return new TaskpreviewImagesModel(source);
        }

        @Override
        public TaskpreviewImagesModel[] newArray(int size) {
            return new TaskpreviewImagesModel[size];
        }
    };
}
