/*
 * Announces a new owner contact for a worksheet row and lets the pair cross a Parcel. The contact
 * is written before the row id, the reverse of the field and constructor order, and the Parcel
 * constructor reads in that contact-first order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventNewUpdateRowOwner implements Parcelable {
    public String rowId;//工作表行的id
    public Contact newOwner;

    public EventNewUpdateRowOwner(Contact contact, String rowId) {
        this.newOwner = contact;
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.newOwner, flags);
        dest.writeString(this.rowId);
    }

    /**
     * Leaves both fields null; writeParcelable writes a null contact as a null marker, and it is
     * restored as null.
     */
    public EventNewUpdateRowOwner() {
    }

    protected EventNewUpdateRowOwner(Parcel in) {
        this.newOwner = in.readParcelable(Contact.class.getClassLoader());
        this.rowId = in.readString();
    }

    public static final Creator<EventNewUpdateRowOwner> CREATOR = new Creator<EventNewUpdateRowOwner>() {
        @Override
        public EventNewUpdateRowOwner createFromParcel(Parcel source) {
            return new EventNewUpdateRowOwner(source);
        }

        @Override
        public EventNewUpdateRowOwner[] newArray(int size) {
            return new EventNewUpdateRowOwner[size];
        }
    };
}
