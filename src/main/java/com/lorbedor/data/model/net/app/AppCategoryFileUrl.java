/*
 * Holds the view, preview and file URLs of one library file and offers it to preview code through
 * IPreviewModel. The Parcelable part writes and reads the three URLs in the same order. The
 * interface methods return fixed values, except getOriginUrl, which returns viewUrl.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class AppCategoryFileUrl implements Parcelable, IPreviewModel {

    @SerializedName("viewUrl")
    public String viewUrl;

    @SerializedName("previewUrl")
    public String previewUrl;

    @SerializedName("fileUrl")
    public String fileUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewUrl);
        dest.writeString(this.previewUrl);
        dest.writeString(this.fileUrl);
    }

    public AppCategoryFileUrl() {
    }

    protected AppCategoryFileUrl(Parcel in) {
        this.viewUrl = in.readString();
        this.previewUrl = in.readString();
        this.fileUrl = in.readString();
    }

    public static final Parcelable.Creator<AppCategoryFileUrl> CREATOR = new Parcelable.Creator<AppCategoryFileUrl>() {
        @Override
        public AppCategoryFileUrl createFromParcel(Parcel source) {
            return new AppCategoryFileUrl(source);
        }

        @Override
        public AppCategoryFileUrl[] newArray(int size) {
            return new AppCategoryFileUrl[size];
        }
    };

    /**
     * Preview code gets viewUrl as the origin; none of the interface methods here read previewUrl
     * or fileUrl.
     */
    @NonNull
    @Override
    public String getOriginUrl() {
        return viewUrl;
    }

    @NonNull
    @Override
    public String getFileName() {
        return "";
    }

    /**
     * Fixed answers: size 0, download off, preview on, not a knowledge item, and no node or file
     * id, so a caller that checks allowDownload gets a preview-only file.
     */
    @Override
    public long getFileSize() {
        return 0;
    }

    @Override
    public boolean allowDownload() {
        return false;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public String getNodeId() {
        return "";
    }

    @Override
    public String getFileId() {
        return "";
    }
}
