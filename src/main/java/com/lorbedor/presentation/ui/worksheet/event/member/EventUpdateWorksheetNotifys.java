/*
 * Reports a change to a worksheet's notice members with a contact list, one contact and a
 * NoticeMemberOperatingEvent code, and goes through a Parcel as list, contact, then code. The
 * empty constructor leaves the list and contact null and the code at 0, which reads as
 * ADD_NOTICE_MEMBERS.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventUpdateWorksheetNotifys implements Parcelable {

    public EventUpdateWorksheetNotifys(ArrayList<Contact> dataList, Contact contact, int event) {
        this.mDataList = dataList;

        this.mContact = contact;
        this.mEvent = event;
    }

    public EventUpdateWorksheetNotifys() {

    }

    public ArrayList<Contact> mDataList;

    public Contact mContact;

    /**
     * Source-retained, so it is not enforced at runtime; here 2 is CHANGE_TO_CHARGER and 3 is
     * CHANGE_TO_ADMIN, while the admin event uses 3 for TRANSFER_TO_NORMAL, so the same int means
     * different operations across these events.
     */
    @NoticeMemberOperatingEvent
    public int mEvent;


    protected EventUpdateWorksheetNotifys(Parcel in) {
        // Restores the typed contact list, the contact and the event. This must stay in step with writeToParcel.
        this.mDataList = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Creator<EventUpdateWorksheetNotifys> CREATOR = new Creator<EventUpdateWorksheetNotifys>() {
        @Override
        public EventUpdateWorksheetNotifys createFromParcel(Parcel in) {
            return new EventUpdateWorksheetNotifys(in);
        }

        @Override
        public EventUpdateWorksheetNotifys[] newArray(int size) {
            return new EventUpdateWorksheetNotifys[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDataList);
        // writeParcelable records a null marker when mContact is null, so the reader gets null
        // back and a receiver must check for it.
        dest.writeParcelable(mContact, flags);
        dest.writeInt(mEvent);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NoticeMemberOperatingEvent.ADD_NOTICE_MEMBERS,
            NoticeMemberOperatingEvent.REMOVE_NOTICE_MEMBER,
            NoticeMemberOperatingEvent.CHANGE_TO_CHARGER,
            NoticeMemberOperatingEvent.CHANGE_TO_ADMIN,
            NoticeMemberOperatingEvent.CHANGE_TO_NORMAL
    })
    public @interface NoticeMemberOperatingEvent {
        // Codes run from 0 to 4; a new value needs an entry in the @IntDef list above as well.
        int ADD_NOTICE_MEMBERS = 0x00;
        int REMOVE_NOTICE_MEMBER = 0x01;
        int CHANGE_TO_CHARGER = 0x02;
        int CHANGE_TO_ADMIN = 0x03;
        int CHANGE_TO_NORMAL = 0x04;
    }
}
