/*
 * Bundles display settings, showMode, showGrade and isShowWeekend, with a Company and parcels
 * them. writeToParcel and the Parcel constructor share one fixed order, the two ints, a byte for
 * the flag, then the nested Company, so any new field must go in at the same position in both.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;

public class EventProjectGanttMode implements Parcelable {

    public int showMode;
    public int showGrade;
    public boolean isShowWeekend;

    public Company mCompany;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showMode);
        dest.writeInt(this.showGrade);
        // true is stored as byte 1 and false as 0; reading maps any nonzero byte back to true.
        dest.writeByte(this.isShowWeekend ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mCompany, flags);
    }

    public EventProjectGanttMode() {
    }

    protected EventProjectGanttMode(Parcel in) {
        this.showMode = in.readInt();
        this.showGrade = in.readInt();
        this.isShowWeekend = in.readByte() != 0;
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventProjectGanttMode> CREATOR = new Parcelable.Creator<EventProjectGanttMode>() {
        @Override
        public EventProjectGanttMode createFromParcel(Parcel source) {
            return new EventProjectGanttMode(source);
        }

        @Override
        public EventProjectGanttMode[] newArray(int size) {
            return new EventProjectGanttMode[size];
        }
    };
}
