/*
 * Pairs an overflow flag with a list of checklist items, filled by Gson from the "overflow" and
 * "items" keys and copied through a Parcel field by field.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddCheckItemList implements Parcelable {
    @SerializedName("overflow")
    public boolean overflow;
    @SerializedName("items")
    public ArrayList<CheckItemList> items;

    public AddCheckItemList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.overflow ? (byte) 1 : (byte) 0);
        // writeTypedList stores each item through its own writeToParcel, so the reading side must
        // rebuild them with CheckItemList.CREATOR, as the Parcel constructor does after it reads
        // the overflow byte.
        dest.writeTypedList(this.items);
    }

    protected AddCheckItemList(Parcel in) {
        this.overflow = in.readByte() != 0;
        this.items = in.createTypedArrayList(CheckItemList.CREATOR);
    }

    public static final Creator<AddCheckItemList> CREATOR = new Creator<AddCheckItemList>() {
        @Override
        public AddCheckItemList createFromParcel(Parcel source) {
            return new AddCheckItemList(source);
        }

        @Override
        public AddCheckItemList[] newArray(int size) {
            return new AddCheckItemList[size];
        }
    };
}
