/*
 * The account data of the chat debug information; it can be read by Gson and passed through a
 * Parcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The account part of the chat debug information.
 */
public class Account implements Parcelable {
    @SerializedName("accountId")
    public String accountId;

    @SerializedName("name")
    public String name;

    public Account() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps accountId and name.
     */
    protected Account(Parcel in) {
        this.accountId = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; both fields are written as plain strings, null included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.name);
    }

    /**
     * Android needs this public static CREATOR to rebuild Account objects and arrays from a
     * Parcel.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
