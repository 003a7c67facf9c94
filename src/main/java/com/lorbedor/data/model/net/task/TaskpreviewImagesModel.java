/*
 * Describes one attached file or image from JSON: ids, names, server paths, thumbnail paths, link
 * URLs, size, dimensions, duration and permission flags. It implements IPreviewModel by returning
 * its fields directly, with a fallback for the origin URL, so that preview code can open, download
 * or identify the file. Instances are passed as a Parcel, and writeToParcel and the Parcel
 * constructor share a fixed order that covers every field, including uploadTime.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class TaskpreviewImagesModel implements IPreviewModel,Parcelable {
    /**
     * Returned by allowDownload.
     */
    @SerializedName("allow_down")
    public boolean allow_down;
    /**
     * Returned by allowPreview.
     */
    @SerializedName("allow_view")
    public boolean allow_view;
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("file_path")
    public String file_path;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("file_type")
    public int file_type;
    @SerializedName("is_delete")
    public boolean is_delete;
    @SerializedName("is_knowledge")
    public boolean is_knowledge;
    @SerializedName("large_thumbnail_full_path")
    public String large_thumbnail_full_path;
    @SerializedName("large_thumbnail_name")
    public String large_thumbnail_name;
    @SerializedName("large_thumbnail_path")
    public String large_thumbnail_path;
    @SerializedName("node_id")
    public String node_id;
    @SerializedName("origin_link_url")
    public String origin_link_url;
    @SerializedName("original_file_full_path")
    public String original_file_full_path;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("short_link_url")
    public String short_link_url;
    @SerializedName("thumbnail_full_path")
    public String thumbnail_full_path;
    @SerializedName("thumbnail_name")
    public String thumbnail_name;
    @SerializedName("thumbnail_path")
    public String thumbnail_path;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("duration")
    public double duration;
    @SerializedName("allow_edit")
    public boolean allow_edit;
    /**
     * Has no SerializedName, so Gson maps it by its field name. It is still written to and read
     * from the Parcel.
     */
    public long uploadTime;

    @NonNull
    @Override
    public String getOriginUrl() {
        return TextUtils.isEmpty(origin_link_url) ? original_file_full_path : origin_link_url ;
    }

    @NonNull
    @Override
    public String getFileName() {
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    @Override
    public String toString() {
        return "TaskpreviewImagesModel{" +
                "allow_down=" + allow_down +
                ", allow_view=" + allow_view +
                ", file_id='" + file_id + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_path='" + file_path + '\'' +
                ", file_size=" + file_size +
                ", file_type=" + file_type +
                ", is_delete=" + is_delete +
                ", is_knowledge=" + is_knowledge +
                ", large_thumbnail_full_path='" + large_thumbnail_full_path + '\'' +
                ", large_thumbnail_name='" + large_thumbnail_name + '\'' +
                ", large_thumbnail_path='" + large_thumbnail_path + '\'' +
                ", node_id='" + node_id + '\'' +
                ", origin_link_url='" + origin_link_url + '\'' +
                ", original_file_full_path='" + original_file_full_path + '\'' +
                ", original_file_name='" + original_file_name + '\'' +
                ", short_link_url='" + short_link_url + '\'' +
                ", thumbnail_full_path='" + thumbnail_full_path + '\'' +
                ", thumbnail_name='" + thumbnail_name + '\'' +
                ", thumbnail_path='" + thumbnail_path + '\'' +
                '}';
    }

    public TaskpreviewImagesModel() {
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean isKnowledge() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.allow_edit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uploadTime);
    }

    /**
     * Reads each field in the order that writeToParcel wrote it. A non-zero byte means true.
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
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.allow_edit = in.readByte() != 0;
        this.uploadTime = in.readLong();
    }

    public static final Parcelable.Creator<TaskpreviewImagesModel> CREATOR = new Parcelable.Creator<TaskpreviewImagesModel>() {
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
