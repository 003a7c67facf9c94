/*
 * Models a socket message about a contact change, mapping the short JSON keys pid and ts onto
 * mCompanyId and mTimeStamp. Both are strings, with the timestamp kept as received rather than
 * parsed. They are parceled company id first, then timestamp.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactChangeSocketMessage implements Parcelable {
    @SerializedName("pid")
    public String mCompanyId;
    @SerializedName("ts")
    public String mTimeStamp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCompanyId);
        dest.writeString(this.mTimeStamp);
    }

    public ContactChangeSocketMessage() {
    }

    /**
     * These reads must follow writeToParcel's order; because both values are strings, swapping
     * them would not fail but would swap id and timestamp.
     */
    protected ContactChangeSocketMessage(Parcel in) {
        this.mCompanyId = in.readString();
        this.mTimeStamp = in.readString();
    }

    public static final Creator<ContactChangeSocketMessage> CREATOR = new Creator<ContactChangeSocketMessage>() {
        @Override
        public ContactChangeSocketMessage createFromParcel(Parcel source) {
            return new ContactChangeSocketMessage(source);
        }

        @Override
        public ContactChangeSocketMessage[] newArray(int size) {
            return new ContactChangeSocketMessage[size];
        }
    };
}
