/*
 * Wraps a single Contact so it can be passed as a Parcelable; the Contact is written as a nested
 * Parcelable and read back with Contact's class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventWorksheetMemberRemove implements Parcelable {
    public Contact mNewMember;

    public EventWorksheetMemberRemove(Contact newMember) {
        mNewMember = newMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mNewMember, flags);
    }

    protected EventWorksheetMemberRemove(Parcel in) {
        // The class loader lets readParcelable find Contact's CREATOR; a null contact round-trips
        // as null.
        this.mNewMember = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventWorksheetMemberRemove> CREATOR = new Parcelable.Creator<EventWorksheetMemberRemove>() {
        @Override
        public EventWorksheetMemberRemove createFromParcel(Parcel source) {
            return new EventWorksheetMemberRemove(source);
        }

        @Override
        public EventWorksheetMemberRemove[] newArray(int size) {
            return new EventWorksheetMemberRemove[size];
        }
    };
}
