/*
 * Describes one chat file attachment that Gson fills from JSON, and lets preview and download code
 * query it through IPreviewModel. Each JSON key is mapped onto a public field. The interface
 * getters read those fields directly. The exception is getOriginUrl, which picks between two URL
 * fields based on the file name. In this class, download and preview are allowed for every file.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

public class ChatFileEntity implements IPreviewModel {
    @SerializedName("type")
    public int type;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "origin_link_url")
    public String originLinkUrl;
    @SerializedName(value = "name")
    public String name; // 原文件名，带后缀，比如admin.php
    @SerializedName(value = "file_id")
    public String fileId;
    @SerializedName(value = "is_knowledge")
    public boolean isKnowledge;
    @SerializedName(value = "node_id")
    public String nodeId;

    public String thumb_url;
    @SerializedName("size")
    public int size;
    @SerializedName("video")
    public Video video;

    /**
     * This field has no annotation either, so Gson matches it by the field name "letter" under
     * default naming.
     */
    public String letter;

    @SerializedName("key")
    public String key;

    @SerializedName("hash")
    public String hash;

    @SerializedName("short_link_url")
    public String shortLinkUrl;

    @SerializedName("time")
    public String time;

    @SerializedName("create_account")
    public Contact createAccount;

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @NonNull
    @Override
    public String getFileName() {
        return name;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // When FileUtil classes the file name as a link file, the stored link target in
        // originLinkUrl is returned instead of the plain url. Every other name falls through to
        // url.
        if (FileUtil.isLinkFile(getFileName())) {
            return originLinkUrl;
        }
        return url;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public long getFileSize() {
        // The int size is widened to long here, so the returned value can be no larger than
        // Integer.MAX_VALUE.
        return size;
    }

    /**
     * Video metadata attached to a file. It is parcelable so it can travel in Android bundles. Its
     * four strings are written and read in one fixed order.
     */
    public static class Video implements Parcelable {

        @SerializedName("duration")
        public String duration;
        @SerializedName("thumbnail")
        public String thumbnail;
        @SerializedName("height")
        public String height;
        @SerializedName("weight")
        public String weight;

        public Video() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.duration);
            dest.writeString(this.thumbnail);
            dest.writeString(this.height);
            dest.writeString(this.weight);
        }

        /**
         * The reads must follow writeToParcel's order of duration, thumbnail, height, weight.
         * Parcel strings are positional, so swapping two lines would put each value into the wrong
         * field.
         */
        protected Video(Parcel in) {
            this.duration = in.readString();
            this.thumbnail = in.readString();
            this.height = in.readString();
            this.weight = in.readString();
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }
}
