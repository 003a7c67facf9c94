/*
 * Announces a new person in charge for a worksheet by pairing the chosen Contact with the
 * worksheet id, and goes through a Parcel as the contact followed by the id.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventChangerCharge implements Parcelable {

    public EventChangerCharge(Contact contact, String worksheetId) {
        this.mNewChargerContact = contact;
        this.mWorksheetId = worksheetId;
    }

    public Contact mNewChargerContact;

    public String mWorksheetId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the contact's class name before its data, which is why the reader
        // passes Contact's class loader; a null contact comes back as null, and reading must keep
        // the contact-then-id order.
        dest.writeParcelable(this.mNewChargerContact, flags);
        dest.writeString(this.mWorksheetId);
    }

    protected EventChangerCharge(Parcel in) {
        this.mNewChargerContact = in.readParcelable(Contact.class.getClassLoader());
        this.mWorksheetId = in.readString();
    }

    public static final Creator<EventChangerCharge> CREATOR = new Creator<EventChangerCharge>() {
        @Override
        public EventChangerCharge createFromParcel(Parcel source) {
            return new EventChangerCharge(source);
        }

        @Override
        public EventChangerCharge[] newArray(int size) {
            return new EventChangerCharge[size];
        }
    };
}
