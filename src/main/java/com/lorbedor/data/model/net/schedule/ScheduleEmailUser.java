/*
 * Represents a schedule participant known only by an email address. It exposes that address
 * through IScheduleUser and carries it as a one-string Parcelable.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleEmailUser implements IScheduleUser, Parcelable {
    @SerializedName("email")
    public String email;

    @Override
    public String getName() {
        // The email doubles as the display name, and getAvatar returns null because no picture is
        // stored.
        return email;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
    }

    public ScheduleEmailUser() {
    }

    protected ScheduleEmailUser(Parcel in) {
        this.email = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        // Accepts either another ScheduleEmailUser or a plain String and compares the email text
        // in both cases. For example, an instance whose email is "x" equals both the String "x"
        // and another instance holding "x".
        if(o instanceof ScheduleEmailUser) {
            return this.email.equals(((ScheduleEmailUser) o).email);
        } else if(o instanceof String) {
            return this.email.equals(o);
        }

        return false;
    }

    public static final Parcelable.Creator<ScheduleEmailUser> CREATOR = new Parcelable.Creator<ScheduleEmailUser>() {
        @Override
        public ScheduleEmailUser createFromParcel(Parcel source) {
            return new ScheduleEmailUser(source);
        }

        @Override
        public ScheduleEmailUser[] newArray(int size) {
            return new ScheduleEmailUser[size];
        }
    };
}
