/*
 * Reports a change to a worksheet's normal members with a contact list, a single contact and an
 * operation code from NormalMemberOperatingEvent. The Parcel form is the list, then the contact,
 * then the code, and it is read back in that same order. The no-argument constructor leaves both
 * contact fields null and the code at 0, which reads as ADD_NORMAL_MEMBERS.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventUpdateNormalMember implements Parcelable {

    public EventUpdateNormalMember(ArrayList<Contact> dataList, Contact contact, int event) {
        this.mContacts = dataList;
        this.mContact = contact;
        this.mEvent = event;
    }

    public EventUpdateNormalMember() {

    }

    public ArrayList<Contact> mContacts;

    public Contact mContact;

    /**
     * The annotation has source retention, so only lint checks it; the constructor's event
     * parameter is unannotated, and any int passes through at runtime.
     */
    @NormalMemberOperatingEvent
    public int mEvent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1 and createTypedArrayList turns it back into null, so a
        // receiver must allow for a null mContacts.
        dest.writeTypedList(this.mContacts);
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mEvent);
    }

    protected EventUpdateNormalMember(Parcel in) {
        this.mContacts = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Creator<EventUpdateNormalMember> CREATOR = new Creator<EventUpdateNormalMember>() {
        @Override
        public EventUpdateNormalMember createFromParcel(Parcel source) {
            return new EventUpdateNormalMember(source);
        }

        @Override
        public EventUpdateNormalMember[] newArray(int size) {
            return new EventUpdateNormalMember[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NormalMemberOperatingEvent.ADD_NORMAL_MEMBERS,
            NormalMemberOperatingEvent.REMOVE_NORMAL_MEMBERS,
            NormalMemberOperatingEvent.CHANGE_TO_ADMIN,
            NormalMemberOperatingEvent.CHANGE_TO_CHARGER,
            NormalMemberOperatingEvent.CHANGE_TO_NOTICE,
            NormalMemberOperatingEvent.ADD_NORMAL_MEMBER,
            NormalMemberOperatingEvent.REFUSE_APPROVE
    })
    public @interface NormalMemberOperatingEvent {
        // Codes 0 to 6 belong to this event type only; the admin and notice-member events reuse
        // the same numbers for other operations, so mEvent makes sense only alongside the event's
        // class.
        int ADD_NORMAL_MEMBERS = 0x00;
        int REMOVE_NORMAL_MEMBERS = 0x01;
        int CHANGE_TO_ADMIN = 0x02;
        int CHANGE_TO_CHARGER = 0x03;
        int CHANGE_TO_NOTICE = 0x04;
        int ADD_NORMAL_MEMBER = 0x05;
        int REFUSE_APPROVE = 0x06;
    }
}
