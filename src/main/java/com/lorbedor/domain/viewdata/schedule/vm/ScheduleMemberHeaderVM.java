/*
 * Supplies a name-only IScheduleUser for a schedule member list: the name is one text value and
 * the avatar is always null. Parceling carries only that value, written by writeToParcel and read
 * back by the Parcel constructor through CREATOR.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.IScheduleUser;

public class ScheduleMemberHeaderVM implements IScheduleUser {

    private String value;

    public String getValue() {
        return value;
    }

    public ScheduleMemberHeaderVM() {
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public String getAvatar() {
        // There is no avatar for this item, so callers always get null here.
        return null;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string is the whole parcel layout, so the constructor reads exactly one
        // string.
        dest.writeString(this.value);
    }

    protected ScheduleMemberHeaderVM(Parcel in) {
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ScheduleMemberHeaderVM> CREATOR = new Parcelable.Creator<ScheduleMemberHeaderVM>() {
        @Override
        public ScheduleMemberHeaderVM createFromParcel(Parcel source) {
            return new ScheduleMemberHeaderVM(source);
        }

        @Override
        public ScheduleMemberHeaderVM[] newArray(int size) {
            return new ScheduleMemberHeaderVM[size];
        }
    };
}
