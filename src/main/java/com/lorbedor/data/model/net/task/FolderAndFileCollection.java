/*
 * Gathers a list of Project entries from the "folders" key and a list of ProjectFolder entries
 * from the "files" key into one model that Gson can fill and a Parcel can carry.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//项目和文件夹聚合类
public class FolderAndFileCollection implements Parcelable {
    @SerializedName("folders")
    public ArrayList<Project> mProjects;
    @SerializedName("files")
    public ArrayList<ProjectFolder> mProjectFolders;

    public FolderAndFileCollection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists go as typed lists and come back through each element type's CREATOR, projects
        // first and then folders; a null list stays null after the round trip.
        dest.writeTypedList(this.mProjects);
        dest.writeTypedList(this.mProjectFolders);
    }

    protected FolderAndFileCollection(Parcel in) {
        this.mProjects = in.createTypedArrayList(Project.CREATOR);
        this.mProjectFolders = in.createTypedArrayList(ProjectFolder.CREATOR);
    }

    public static final Creator<FolderAndFileCollection> CREATOR = new Creator<FolderAndFileCollection>() {
        @Override
        public FolderAndFileCollection createFromParcel(Parcel source) {
            return new FolderAndFileCollection(source);
        }

        @Override
        public FolderAndFileCollection[] newArray(int size) {
            return new FolderAndFileCollection[size];
        }
    };
}
