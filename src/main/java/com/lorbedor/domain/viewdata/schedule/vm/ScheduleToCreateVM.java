/*
 * Represents a list item of type 6 that carries only the base schedule-item fields and no extra
 * state. Its parcel form is exactly the base layout, written by super.writeToParcel and read back
 * by the base Parcel constructor through CREATOR.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleToCreateVM extends BaseScheduleDetailItem {

    @Override
    public int getType() {
        return 6;
    }

    public ScheduleToCreateVM() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing after the base fields, so the base constructor alone reads the whole
        // parcel.
        super.writeToParcel(dest, flags);
    }

    protected ScheduleToCreateVM(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ScheduleToCreateVM> CREATOR = new Parcelable.Creator<ScheduleToCreateVM>
            () {
        @Override
        public ScheduleToCreateVM createFromParcel(Parcel source) {
            return new ScheduleToCreateVM(source);
        }

        @Override
        public ScheduleToCreateVM[] newArray(int size) {
            return new ScheduleToCreateVM[size];
        }
    };
}
