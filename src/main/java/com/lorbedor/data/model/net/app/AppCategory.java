/*
 * Describes one app-library category by id, name and picture, read by Gson from the annotated
 * keys, and passes it between components as a Parcel. writeToParcel writes the two strings and
 * then the nested picture, and the Parcel constructor reads them back in that order through
 * CREATOR.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the app library.
 */
public class AppCategory implements Parcelable {
    @SerializedName("id")
    public String categoryId;

    @SerializedName("name")
    public String name;

    @SerializedName("picture")
    public AppCategoryFileUrl picture;

    public AppCategory() {
    }

    protected AppCategory(Parcel in) {
        this.categoryId = in.readString();
        this.name = in.readString();
        // The picture is read with AppCategoryFileUrl's class loader so the Parcel can locate that
        // class. A null picture comes back as null.
        this.picture = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.name);
        dest.writeParcelable(this.picture, flags);
    }

    public static final Creator<AppCategory> CREATOR = new Creator<AppCategory>() {
        @Override
        public AppCategory createFromParcel(Parcel source) {
            return new AppCategory(source);
        }

        @Override
        public AppCategory[] newArray(int size) {
            return new AppCategory[size];
        }
    };
}
