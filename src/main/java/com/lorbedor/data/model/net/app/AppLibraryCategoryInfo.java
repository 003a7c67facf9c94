/*
 * One category reference of a library entry: its id and display name from the "categoryId" and
 * "name" keys. Both strings are parceled id first, then name, and the Parcel constructor reads
 * them in that order; a null string comes back as null.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppLibraryCategoryInfo implements Parcelable {

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("name")
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.name);
    }

    public AppLibraryCategoryInfo() {
    }

    protected AppLibraryCategoryInfo(Parcel in) {
        this.categoryId = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AppLibraryCategoryInfo> CREATOR = new Parcelable.Creator<AppLibraryCategoryInfo>() {
        @Override
        public AppLibraryCategoryInfo createFromParcel(Parcel source) {
            return new AppLibraryCategoryInfo(source);
        }

        @Override
        public AppLibraryCategoryInfo[] newArray(int size) {
            return new AppLibraryCategoryInfo[size];
        }
    };
}
