/*
 * Models one image or video file on disk with its path, name, modification time, size, dimensions
 * and selection fields. Instances are built from a File, from explicit values, or from a video
 * path plus a duration. They can be sent through a Parcel, sorted newest first, cloned, and
 * matched by path. The Parcel writer and the Parcel constructor must keep the same field order.
 */
package com.lorbedor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.File;

public class ImageFile implements Parcelable, Comparable<ImageFile>, Cloneable {

    public String path;
    public String name;
    public long time;
    public boolean isOriginFile;
    public long size;
    public boolean isVideo;
    public long duration;
    public int width;
    public int height;
    public boolean click;
    public long clickSelectTime;

    /**
     * Takes the absolute path, name, last-modified time and length from the File; for a file that
     * does not exist, File reports 0 for both time and length.
     */
    public ImageFile(File file) {
        this(file.getAbsolutePath(), file.getName(), file.lastModified(), file.length());
    }

    public ImageFile(String path, String name, long time, long size) {
        this(path, name, time, size, false);
    }

    public ImageFile(String path, String name, long time, long size, boolean isOriginFile) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
        this.isOriginFile = isOriginFile;
    }

    /**
     * Reads the name, time and size from the file at videoPath, takes the duration from the caller
     * and marks the entry as a video; width and height stay 0.
     */
    public ImageFile(String videoPath, long duration, boolean isOriginFile) {
        File videoFile = new File(videoPath);
        this.path = videoPath;
        this.name = videoFile.getName();
        this.time = videoFile.lastModified();
        this.size = videoFile.length();
        this.isOriginFile = isOriginFile;
        this.duration = duration;
        isVideo = true;
    }

    @Override
    public ImageFile clone() {
        ImageFile imageFile = null;
        try {
            imageFile = (ImageFile) super.clone();
            imageFile.path = path;
            imageFile.name = name;
            imageFile.time = time;
            imageFile.isOriginFile = isOriginFile;
            imageFile.size = size;
            imageFile.isVideo = isVideo;
            imageFile.duration = duration;
            imageFile.click = click;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        try {
            ImageFile other = (ImageFile) o;
            // Equality depends only on the path, compared ignoring case, so List.contains or
            // indexOf finds an entry for the same file even when its time, size or click state
            // differ.
            result = this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            // A non-ImageFile argument falls back to identity comparison, which is false for any
            // other object.
            result = super.equals(o);
        }
        return result;
    }

    @Override
    public int compareTo(@NonNull ImageFile o) {
        // Newest first: a larger time sorts earlier.
        return time > o.time ? -1 : (time == o.time ? 0 : 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back one for one; each
     * boolean is stored as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.time);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeLong(this.size);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeByte((byte) (click ? 1 : 0));
        dest.writeLong(this.clickSelectTime);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added to both at the
     * same position or every later value is misread.
     */
    protected ImageFile(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.time = in.readLong();
        this.isOriginFile = in.readByte() != 0;
        this.size = in.readLong();
        this.isVideo = in.readByte() != 0;
        this.duration = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.click = in.readByte() != 0;
        this.clickSelectTime = in.readLong();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel source) {
            return new ImageFile(source);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
