/*
 * Describes one app library entry as Gson parses it: name and nameEn, intro and description, icon,
 * categories, cover, desktop and mobile pictures, a video and a share link. The Parcelable part
 * copies all fourteen fields in one order. Single media files go through writeParcelable and lists
 * through writeTypedList, and each is read back with the matching call in the same position.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppLibrary implements Parcelable {

    @SerializedName("libraryId")
    public String libraryId;

    @SerializedName("name")
    public String name;

    @SerializedName("nameEn")
    public String nameEn;

    @SerializedName("intro")
    public String intro;

    @SerializedName("description")
    public String description;

    @SerializedName("icon")
    public String icon;

    @SerializedName("iconColor")
    public String iconColor;

    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * Categories of this entry, from the "categoryInfo" key; the field is null when the key is
     * absent.
     */
    @SerializedName("categoryInfo")
    public ArrayList<AppLibraryCategoryInfo> mCategoryInfos;

    @SerializedName("cover")
    public AppCategoryFileUrl cover;

    /**
     * "pictures" and "mobilePictures" are separate lists of AppCategoryFileUrl, so each picture
     * carries its own view, preview and file URLs.
     */
    @SerializedName("pictures")
    public ArrayList<AppCategoryFileUrl> pictures;

    @SerializedName("mobilePictures")
    public ArrayList<AppCategoryFileUrl> mobilePictures;

    @SerializedName("video")
    public AppCategoryFileUrl video;

    @SerializedName("shareUrl")
    public String shareUrl;


    public AppLibrary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.libraryId);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.intro);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        // A null list is written as a -1 length and read back by createTypedArrayList as null, so
        // absent lists stay null instead of becoming empty.
        dest.writeTypedList(this.mCategoryInfos);
        // writeParcelable stores the class name before the object, or a null marker, so cover and
        // video may be null on both sides.
        dest.writeParcelable(this.cover, flags);
        dest.writeTypedList(this.pictures);
        dest.writeTypedList(this.mobilePictures);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.shareUrl);
    }

    protected AppLibrary(Parcel in) {
        this.libraryId = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.intro = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        this.mCategoryInfos = in.createTypedArrayList(AppLibraryCategoryInfo.CREATOR);
        this.cover = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.pictures = in.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.mobilePictures = in.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.video = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.shareUrl = in.readString();
    }

    public static final Parcelable.Creator<AppLibrary> CREATOR = new Parcelable.Creator<AppLibrary>() {
        @Override
        public AppLibrary createFromParcel(Parcel source) {
            return new AppLibrary(source);
        }

        @Override
        public AppLibrary[] newArray(int size) {
            return new AppLibrary[size];
        }
    };
}
