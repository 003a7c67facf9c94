package com.lorbedor.data.repository.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable progress, length and state of one download, parcelled together with its
 * DownloadTaskModel.
 */
public class TaskStatus implements Parcelable {

    protected TaskStatus() {
    }

    /**
     * The download progress.
     */
    public long progress;

    /**
     * The length of the file.
     */
    public long length;

    /**
     * Holds one of the Status constants; a new status is DEFAULT until the download starts.
     */
    public int status = Status.DEFAULT;

    public static class Status {

        /**
         * Default status, it's waiting for being downloaded.
         */
        public static final int DEFAULT = -1;

        /**
         * Download task is successful.
         */
        public static final int COMPLETE = 0;

        /**
         * Download task is failed.
         */
        public static final int FAIL = 1;

        /**
         * Download task is in progress.
         */
        public static final int LOADING = 2;

        /**
         * Download task is paused.
         */
        public static final int PAUSE = 3;
    }

    /**
     * Field order must stay in step with writeToParcel: progress, length, then status.
     */
    protected TaskStatus(Parcel in) {
        progress = in.readLong();
        length = in.readLong();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(progress);
        dest.writeLong(length);
        dest.writeInt(status);
    }

    public static final Creator<TaskStatus> CREATOR = new Creator<TaskStatus>() {
        @Override
        public TaskStatus createFromParcel(Parcel source) {
            return new TaskStatus(source);
        }

        @Override
        public TaskStatus[] newArray(int size) {
            return new TaskStatus[size];
        }
    };
}
