/*
 * Holds a project id, folder id and folder name from the "project_id", "folder_id" and
 * "folder_name" keys; Gson parses it and a Parcel carries it between components.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemConvertTaskData implements Parcelable {
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("folder_id")
    public String folderId;
    @SerializedName("folder_name")
    public String folderName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in the order the Parcel constructor reads them; reordering
        // only one side would swap the values, because a Parcel is read by position.
        dest.writeString(this.projectId);
        dest.writeString(this.folderId);
        dest.writeString(this.folderName);
    }

    public ItemConvertTaskData() {
    }

    protected ItemConvertTaskData(Parcel in) {
        this.projectId = in.readString();
        this.folderId = in.readString();
        this.folderName = in.readString();
    }

    public static final Creator<ItemConvertTaskData> CREATOR = new Creator<ItemConvertTaskData>() {
        @Override
        public ItemConvertTaskData createFromParcel(Parcel source) {
            return new ItemConvertTaskData(source);
        }

        @Override
        public ItemConvertTaskData[] newArray(int size) {
            return new ItemConvertTaskData[size];
        }
    };
}
