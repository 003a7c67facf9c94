/*
 * Reports a change to a worksheet's administrators with a contact list, one contact and an
 * AdminOperatingEvent code, and goes through a Parcel as list, contact, then code. The empty
 * constructor leaves the list and contact null and the code at 0, which reads as ADD_ADMINS.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventUpdateWorksheetAdmins implements Parcelable {

    public EventUpdateWorksheetAdmins(ArrayList<Contact> dataList, Contact contact, int event) {
        this.mDataList = dataList;

        this.mContact = contact;
        this.mEvent = event;
    }

    public EventUpdateWorksheetAdmins() {

    }

    public ArrayList<Contact> mDataList;

    public Contact mContact;

    /**
     * Source-retained, so the value is never checked at runtime; here 2 means TRANSFER_TO_CHARGER,
     * whereas EventUpdateNormalMember uses 2 for CHANGE_TO_ADMIN.
     */
    @AdminOperatingEvent
    public int mEvent;


    protected EventUpdateWorksheetAdmins(Parcel in) {
        // The list, contact and event are restored here, so this must match what writeToParcel writes.
        this.mDataList = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();

    }

    public static final Creator<EventUpdateWorksheetAdmins> CREATOR = new Creator<EventUpdateWorksheetAdmins>() {
        @Override
        public EventUpdateWorksheetAdmins createFromParcel(Parcel in) {
            return new EventUpdateWorksheetAdmins(in);
        }

        @Override
        public EventUpdateWorksheetAdmins[] newArray(int size) {
            return new EventUpdateWorksheetAdmins[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each contact is written as a non-null marker plus its own fields, without a class name,
        // which is why the reader supplies Contact.CREATOR directly; a null list comes back as
        // null.
        dest.writeTypedList(mDataList);
        dest.writeParcelable(mContact, flags);
        dest.writeInt(mEvent);

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            AdminOperatingEvent.ADD_ADMINS,
            AdminOperatingEvent.REMOVE_ADMIN,
            AdminOperatingEvent.TRANSFER_TO_CHARGER,
            AdminOperatingEvent.TRANSFER_TO_NORMAL,
            AdminOperatingEvent.TRANSFER_TO_NOTICE
    })
    public @interface AdminOperatingEvent {
        // Codes run from 0 to 4; a new value must also be listed in the @IntDef above, or lint
        // flags assignments of it to mEvent.
        int ADD_ADMINS = 0x00;
        int REMOVE_ADMIN = 0x01;
        int TRANSFER_TO_CHARGER = 0x02;
        int TRANSFER_TO_NORMAL = 0x03;
        int TRANSFER_TO_NOTICE = 0x04;
    }
}
