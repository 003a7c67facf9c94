/*
 * Reports a newly created worksheet with a company id, the worksheet name, the worksheet id and a
 * contact. The only public constructor takes no arguments, so senders assign the public fields
 * directly before they post or parcel the event.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventCreateWorksheetSuccess implements Parcelable {
    public String companyId;
    public String workSheetName;
    public String workSheetId;
    public Contact mContact;

    /**
     * All four fields start null until the caller sets them.
     */
    public EventCreateWorksheetSuccess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings are written and then the contact; the Parcel constructor must read in exactly
     * this order, because Parcel data carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.workSheetName);
        dest.writeString(this.workSheetId);
        dest.writeParcelable(this.mContact, flags);
    }

    protected EventCreateWorksheetSuccess(Parcel in) {
        this.companyId = in.readString();
        this.workSheetName = in.readString();
        this.workSheetId = in.readString();
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<EventCreateWorksheetSuccess> CREATOR = new Creator<EventCreateWorksheetSuccess>() {
        @Override
        public EventCreateWorksheetSuccess createFromParcel(Parcel source) {
            return new EventCreateWorksheetSuccess(source);
        }

        @Override
        public EventCreateWorksheetSuccess[] newArray(int size) {
            return new EventCreateWorksheetSuccess[size];
        }
    };
}
