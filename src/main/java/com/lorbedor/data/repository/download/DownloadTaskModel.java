/*
 * Describes one download: its source url, target file path, expected size and overwrite flag, plus
 * a mutable TaskStatus. Builder creates instances, and Parcelable carries them across Android
 * components. Two models count as the same task when their url and file path match. Size, flag and
 * status play no part in that comparison.
 */
package com.lorbedor.data.repository.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DownloadTaskModel implements Parcelable {

    /**
     * Set to a new status for models from the Builder; the parcel constructor replaces it with the
     * one that was written.
     */
    private TaskStatus taskStatus = new TaskStatus();

    /**
     * The download url.
     */
    private String url;

    /**
     * The file path that is downloaded to
     */
    private String filePath;

    /**
     * The file size that will be downloaded.
     */
    private long fileSize;

    /**
     * The file will be overwrite when this value is true.
     */
    private boolean overwriteFile;

    /**
     * Fields must be read in the same order writeToParcel writes them, or each value lands in the
     * wrong field.
     */
    protected DownloadTaskModel(Parcel in) {
        url = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        // A boolean travels as one byte, 1 for true and 0 for false.
        overwriteFile = in.readByte() != 0;
        taskStatus = in.readParcelable(TaskStatus.class.getClassLoader());
    }

    /**
     * Builder values are copied, so changing the builder after build() does not affect this model.
     */
    private DownloadTaskModel(Builder builder) {
        url = builder.url;
        filePath = builder.filePath;
        fileSize = builder.fileSize;
        overwriteFile = builder.overwriteFile;
        if (fileSize == 0) {
            // Without a known size the existing file is always overwritten.
            overwriteFile = true;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isOverwriteFile() {
        return overwriteFile;
    }

    /**
     * Returns the held instance rather than a copy, so changes to progress or status show on this
     * model.
     */
    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeByte((byte) (overwriteFile ? 1 : 0));
        // writeParcelable records the class, so readParcelable can rebuild the TaskStatus with its
        // class loader.
        dest.writeParcelable(taskStatus, flags);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is already false for null, and subclass instances pass this check.
        if (o == null || !(o instanceof DownloadTaskModel)) {
            return false;
        }
        DownloadTaskModel compareDownloadTaskModel = (DownloadTaskModel) o;
        // Both url and filePath must be non-empty and match. A model with a null or empty url or
        // path equals no other model.
        return !TextUtils.isEmpty(url) && url.equals(compareDownloadTaskModel.getUrl())
                && !TextUtils.isEmpty(filePath) && filePath.equals(compareDownloadTaskModel.getFilePath());
    }

    @Override
    public int hashCode() {
        // String concatenation turns null fields into "null", so this never throws. Models equal
        // under equals share url and path, and so get the same hash.
        return (filePath + url).hashCode();
    }

    @Override
    public String toString() {
        return "DownloadTaskModel{" +
                "url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", overwriteFile=" + overwriteFile +
                ", taskStatus=" + taskStatus +
                '}';
    }

    /**
     * Android uses this Parcelable CREATOR to rebuild models and arrays of models from a Parcel.
     */
    public static final Creator<DownloadTaskModel> CREATOR = new Creator<DownloadTaskModel>() {
        @Override
        public DownloadTaskModel createFromParcel(Parcel source) {
            return new DownloadTaskModel(source);
        }

        @Override
        public DownloadTaskModel[] newArray(int size) {
            return new DownloadTaskModel[size];
        }
    };


    /**
     * Fields not set keep Java defaults, so fileSize 0 makes build() force overwriteFile to true.
     */
    public static class Builder {

        /**
         * The download url.
         */
        private String url;

        /**
         * The file path that is downloaded to
         */
        private String filePath;

        /**
         * The file size that will be downloaded.
         */
        private long fileSize;

        /**
         * The file will be overwrite when this value is true.
         */
        private boolean overwriteFile;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder overwriteFile(boolean overwriteFile) {
            this.overwriteFile = overwriteFile;
            return this;
        }

        /**
         * Each call returns a new model, so one builder can produce several.
         */
        public DownloadTaskModel build() {
            return new DownloadTaskModel(this);
        }
    }
}
