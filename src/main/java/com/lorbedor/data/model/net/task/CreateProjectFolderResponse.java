/*
 * Holds the id, order value and name of a created file entry, mapped by Gson from the "file_id",
 * "file_order" and "file_name" keys, and copied through a Parcel as three strings.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateProjectFolderResponse implements Parcelable {
    @SerializedName("file_id")
    public String folder_file_id;
    /**
     * The order value arrives and is kept as a string, not as a number.
     */
    @SerializedName("file_order")
    public String folder_file_sort;
    @SerializedName("file_name")
    public String folder_file_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, order, name must match the reads in the Parcel constructor, since a Parcel
        // is read by position and not by key.
        dest.writeString(this.folder_file_id);
        dest.writeString(this.folder_file_sort);
        dest.writeString(this.folder_file_name);
    }

    public CreateProjectFolderResponse() {
    }

    protected CreateProjectFolderResponse(Parcel in) {
        this.folder_file_id = in.readString();
        this.folder_file_sort = in.readString();
        this.folder_file_name = in.readString();
    }

    public static final Creator<CreateProjectFolderResponse> CREATOR = new Creator<CreateProjectFolderResponse>() {
        @Override
        public CreateProjectFolderResponse createFromParcel(Parcel source) {
            return new CreateProjectFolderResponse(source);
        }

        @Override
        public CreateProjectFolderResponse[] newArray(int size) {
            return new CreateProjectFolderResponse[size];
        }
    };
}
