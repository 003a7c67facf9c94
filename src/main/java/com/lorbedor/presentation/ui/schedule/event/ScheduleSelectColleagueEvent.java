/*
 * Bundles an int type with two lists, ScheduleCategoryVM entries and Contact entries, into one
 * Parcelable. Callers set the public fields after calling the no-argument constructor, and the
 * Parcel constructor restores them in the order they were written.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

public class ScheduleSelectColleagueEvent implements Parcelable {
    public int mType;
    public List<ScheduleCategoryVM> mScheduleCategoryVMs;
    public List<Contact> mContactList;

    /**
     * mType stays 0 and both lists stay null until the caller assigns them.
     */
    public ScheduleSelectColleagueEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the int, then the category list, then the contact list. The Parcel
        // constructor reads in exactly this order, and swapping any two entries would misread the
        // data.
        dest.writeInt(this.mType);
        dest.writeTypedList(this.mScheduleCategoryVMs);
        dest.writeTypedList(this.mContactList);
    }

    protected ScheduleSelectColleagueEvent(Parcel in) {
        this.mType = in.readInt();
        // Each list is rebuilt with the CREATOR of its element type, to match the typed-list
        // writes. A list written as null comes back null.
        this.mScheduleCategoryVMs = in.createTypedArrayList(ScheduleCategoryVM.CREATOR);
        this.mContactList = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleSelectColleagueEvent> CREATOR = new Parcelable.Creator<ScheduleSelectColleagueEvent>() {
        @Override
        public ScheduleSelectColleagueEvent createFromParcel(Parcel source) {
            return new ScheduleSelectColleagueEvent(source);
        }

        @Override
        public ScheduleSelectColleagueEvent[] newArray(int size) {
            return new ScheduleSelectColleagueEvent[size];
        }
    };
}
