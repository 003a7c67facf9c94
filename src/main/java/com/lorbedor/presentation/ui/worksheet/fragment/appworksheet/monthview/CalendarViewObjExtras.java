/*
 * Carries one day's details of a schedule entry that can span several days: whether it spans days,
 * whether this day is its last, how many days it covers and this day's 1-based position. It can
 * move through an Android Parcel, and FullMonthView rebuilds it from JSON with Gson, which matches
 * JSON keys to these field names.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarViewObjExtras implements Parcelable {

    /**
     * FullMonthView takes mAllDays - mCurrentDayIndex + 1 as the days left from this cell, e.g. 5
     * and 2 give 4.
     */
    public long mAllDays; //长日期的总时间
    public boolean isDateDuration;
    /**
     * A value of 1 marks the first day, which is where onDrawScheme rounds the bar's left end.
     */
    public int mCurrentDayIndex;
    public boolean isDurationEndDay;

    public CalendarViewObjExtras(boolean isDateDuration, boolean isDurationEndDay, long mAllDays, int mCurrentDayIndex) {
        this.isDateDuration = isDateDuration;
        this.isDurationEndDay = isDurationEndDay;
        this.mAllDays = mAllDays;
        this.mCurrentDayIndex = mCurrentDayIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: long, int, then the
        // two booleans as single bytes.
        dest.writeLong(this.mAllDays);
        dest.writeInt(this.mCurrentDayIndex);
        dest.writeByte(this.isDateDuration ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDurationEndDay ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<CalendarViewObjExtras> CREATOR = new Parcelable.Creator<CalendarViewObjExtras>() {
        @Override
        public CalendarViewObjExtras createFromParcel(Parcel source) {
            return new CalendarViewObjExtras(source);
        }

        @Override
        public CalendarViewObjExtras[] newArray(int size) {
            return new CalendarViewObjExtras[size];
        }
    };

    protected CalendarViewObjExtras(Parcel in) {
        this.mAllDays = in.readLong();
        this.mCurrentDayIndex = in.readInt();
        // Any byte other than 0 reads back as true.
        this.isDateDuration = in.readByte() != 0;
        this.isDurationEndDay = in.readByte() != 0;
    }
}
