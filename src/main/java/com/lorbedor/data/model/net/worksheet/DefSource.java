/*
 * Carries three optional strings, cid, rcid and staticValue, which Gson fills from the JSON keys
 * of the same names. They are copied between Android components as a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DefSource implements Parcelable {

    @SerializedName("cid")
    public String cid;

    @SerializedName("rcid")
    public String rcid;

    @SerializedName("staticValue")
    public String staticValue;

    public DefSource() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; reordering one side without
     * the other would swap values between fields.
     */
    protected DefSource(Parcel in) {
        this.cid = in.readString();
        this.rcid = in.readString();
        this.staticValue = in.readString();
    }

    public static final Creator<DefSource> CREATOR = new Creator<DefSource>() {
        @Override
        public DefSource createFromParcel(Parcel source) {
            return new DefSource(source);
        }

        @Override
        public DefSource[] newArray(int size) {
            return new DefSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.rcid);
        dest.writeString(this.staticValue);
    }
}
