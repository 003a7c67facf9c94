/*
 * One selectable option of a control, with key, value, index, deleted flag, color and score from
 * JSON, plus UI-only flags for selection, newness, color display and hiding. compareTo places
 * options that are not deleted before deleted ones. The class can be cloned, and it is written to
 * and read from a Parcel in a single shared field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskProjectOption implements Parcelable,Cloneable,Comparable<TaskProjectOption> {

    /**
     * The alternate names let Gson also accept capitalized JSON keys such as "Key".
     */
    @SerializedName(value = "key", alternate = {"Key"})
    public String key;
    @SerializedName(value = "value", alternate = {"Value"})
    public String value;
    @SerializedName(value = "index", alternate = {"Index"})
    public int index;
    @SerializedName(value = "isDeleted", alternate = {"IsDeleted"})
    public boolean mIsDelete = false;
    @SerializedName(value = "color")
    public String color;
    @SerializedName(value = "score")
    public double score;
    /**
     * Expose only affects Gson if it is built with excludeFieldsWithoutExposeAnnotation. Otherwise
     * this field is serialized like any other.
     */
    @Expose
    public boolean isSelected;
    @Expose
    public boolean isNew = false;
    /**
     * These two fields have no SerializedName, so Gson maps them by their field names. They are
     * still parceled.
     */
    public boolean needShowColor;
    public boolean hided;

    public TaskProjectOption() {
    }

    public TaskProjectOption(String value) {
        this.value = value;
    }

    public TaskProjectOption(boolean isNew ,String value ,int index) {
        this.value = value;
        this.index = index;
        this.isNew = isNew;
    }

    public TaskProjectOption(boolean isNew,String value ,int index,boolean isSelected) {
        this.isNew = isNew;
        this.value = value;
        this.index = index;
        this.isSelected = isSelected;
    }

    @Override
    public TaskProjectOption clone() {
        TaskProjectOption option = null;
        try {
            option = (TaskProjectOption) super.clone();
            option.key = key;
            option.value = value;
            option.index = index;
            option.mIsDelete = mIsDelete;
            option.isSelected = isSelected;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return option;
    }

    @Override
    public int compareTo(@NonNull TaskProjectOption o) {
        // Each side maps to 1 if deleted and -1 otherwise, so the result is -2, 0 or 2. Sorting
        // puts deleted options last, and a stable sort keeps the existing order within each group.
        int i = mIsDelete? 1: -1;
        int j = o.mIsDelete ? 1 : -1;
        return i-j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.index);
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeDouble(this.score);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needShowColor ? (byte) 1 : (byte) 0);
        dest.writeByte(!this.hided ? (byte) 0 : (byte) 1);
    }

    /**
     * Any non-zero byte reads as true, which mirrors the 1/0 encoding in writeToParcel.
     */
    protected TaskProjectOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
        this.mIsDelete = in.readByte() != 0;
        this.color = in.readString();
        this.score = in.readDouble();
        this.isSelected = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        this.needShowColor = in.readByte() != 0;
        this.hided = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskProjectOption> CREATOR = new Parcelable.Creator<TaskProjectOption>() {
        @Override
        public TaskProjectOption createFromParcel(Parcel source) {
            return new TaskProjectOption(source);
        }

        @Override
        public TaskProjectOption[] newArray(int size) {
            return new TaskProjectOption[size];
        }
    };
}
