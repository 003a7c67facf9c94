/*
 * Holds an int bucket and a string key. Gson fills the fields from JSON, and the Parcelable
 * methods let the object be passed through a Parcel.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetSignature implements Parcelable{

    /**
     * Gson maps the JSON names "bucket" and "key" onto these fields; if "bucket" is absent, the
     * int stays 0.
     */
    @SerializedName("bucket")
    public int bucket;
    @SerializedName("key")
    public String key;

    public WorkSheetSignature() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bucket);
        dest.writeString(this.key);
    }

    /**
     * Reads the int and then the string, mirroring writeToParcel's order.
     */
    protected WorkSheetSignature(Parcel in) {
        this.bucket = in.readInt();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetSignature> CREATOR = new Parcelable.Creator<WorkSheetSignature>() {
        @Override
        public WorkSheetSignature createFromParcel(Parcel source) {
            return new WorkSheetSignature(source);
        }

        @Override
        public WorkSheetSignature[] newArray(int size) {
            return new WorkSheetSignature[size];
        }
    };
}
