/*
 * Holds a checklist together with an overflow flag, filled by Gson from the "overflow" and
 * "checklist" keys and passed between Android components as a Parcelable.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddCheckDetailList implements Parcelable {
    @SerializedName("overflow")
    public boolean overflow;
    @SerializedName("checklist")
    public CheckDetailList checklist;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes as one byte, 1 or 0, and the checklist follows it; the Parcel constructor
        // reads them back in this same order.
        dest.writeByte(this.overflow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.checklist, flags);
    }

    public AddCheckDetailList() {
    }

    protected AddCheckDetailList(Parcel in) {
        this.overflow = in.readByte() != 0;
        this.checklist = in.readParcelable(CheckDetailList.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * sizes typed arrays of them.
     */
    public static final Creator<AddCheckDetailList> CREATOR = new Creator<AddCheckDetailList>() {
        @Override
        public AddCheckDetailList createFromParcel(Parcel source) {
            return new AddCheckDetailList(source);
        }

        @Override
        public AddCheckDetailList[] newArray(int size) {
            return new AddCheckDetailList[size];
        }
    };
}
