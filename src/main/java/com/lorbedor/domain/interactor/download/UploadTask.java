/*
 * Holds an upload target URL and a file, and lets Android pass the pair between components as a
 * Parcelable.
 */
package com.lorbedor.domain.interactor.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class UploadTask implements Parcelable{

    private String url;
    private File file;

    public UploadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads the string first and then
        // the serializable File.
        dest.writeString(this.url);
        dest.writeSerializable(this.file);
    }

    protected UploadTask(Parcel in) {
        this.url = in.readString();
        this.file = (File) in.readSerializable();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<UploadTask> CREATOR = new Parcelable.Creator<UploadTask>() {
        @Override
        public UploadTask createFromParcel(Parcel source) {
            return new UploadTask(source);
        }

        @Override
        public UploadTask[] newArray(int size) {
            return new UploadTask[size];
        }
    };
}
