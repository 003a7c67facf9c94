/*
 * Carries a list of ScheduleUser members as a Parcelable. The list is written as a typed list and
 * rebuilt with ScheduleUser.CREATOR.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;

public class ScheduleAtUserEvent implements Parcelable {
    public ArrayList<ScheduleUser> mMembers;

    @Override
    public int describeContents() {
        return 0;
    }

    public ScheduleAtUserEvent(ArrayList<ScheduleUser> members) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // through this event.
        mMembers = members;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes only each item's data and no class names, so every element is read
        // back as a ScheduleUser. A null list is marked and read back as null.
        dest.writeTypedList(mMembers);
    }

    /**
     * This constructor leaves mMembers null.
     */
    public ScheduleAtUserEvent() {
    }

    protected ScheduleAtUserEvent(Parcel in) {
        this.mMembers = in.createTypedArrayList(ScheduleUser.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleAtUserEvent> CREATOR = new Parcelable.Creator<ScheduleAtUserEvent>() {
        @Override
        public ScheduleAtUserEvent createFromParcel(Parcel source) {
            return new ScheduleAtUserEvent(source);
        }

        @Override
        public ScheduleAtUserEvent[] newArray(int size) {
            return new ScheduleAtUserEvent[size];
        }
    };
}
