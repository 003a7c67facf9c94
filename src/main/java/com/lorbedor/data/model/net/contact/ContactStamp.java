/*
 * Pairs a timestamp string with the list of local Contact records that Gson decodes from the JSON
 * "accounts" array, and parcels the two in that order. The list is read back with Contact.CREATOR,
 * so a null list stays null.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactStamp implements Parcelable {
    @SerializedName("timestamp")
    public String timestamp;
    /**
     * Bound to the JSON key "accounts", not to "contacts".
     */
    @SerializedName("accounts")
    public List<Contact> contacts;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The timestamp is written first and the list second. The Parcel constructor reads them in
     * that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(contacts);
    }

    public ContactStamp() {
    }

    protected ContactStamp(Parcel in) {
        this.timestamp = in.readString();
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ContactStamp> CREATOR = new Parcelable.Creator<ContactStamp>() {
        @Override
        public ContactStamp createFromParcel(Parcel source) {
            return new ContactStamp(source);
        }

        @Override
        public ContactStamp[] newArray(int size) {
            return new ContactStamp[size];
        }
    };
}
