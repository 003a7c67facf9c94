// Stand-in for SublimePicker's SublimeOptions (com.appeaser.sublimepickerlibrary), which no reachable registry serves.
// The settings a picker is opened with: which pickers it offers and shows first, the initial date
// and time, and the selectable date range. Parcelable, to travel in a fragment's arguments.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {

    public enum Picker {
        DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID
    }

    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    private int mDisplayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER;
    private Picker mPickerToShow = Picker.DATE_PICKER;
    private int mYear = -1;
    private int mMonth = -1;
    private int mDay = -1;
    private int mHourOfDay = -1;
    private int mMinute = -1;
    private boolean mIs24HourView;
    private long mMinDate = Long.MIN_VALUE;
    private long mMaxDate = Long.MIN_VALUE;

    public SublimeOptions() {
    }

    protected SublimeOptions(Parcel in) {
        mDisplayOptions = in.readInt();
        mPickerToShow = Picker.valueOf(in.readString());
        mYear = in.readInt();
        mMonth = in.readInt();
        mDay = in.readInt();
        mHourOfDay = in.readInt();
        mMinute = in.readInt();
        mIs24HourView = in.readByte() != 0;
        mMinDate = in.readLong();
        mMaxDate = in.readLong();
    }

    /**
     * Any int is stored here without a check, unlike the library, which throws
     * IllegalArgumentException for display options that are not valid.
     */
    public SublimeOptions setDisplayOptions(int displayOptions) {
        mDisplayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        mPickerToShow = picker;
        return this;
    }

    public SublimeOptions setDateParams(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        return this;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        mHourOfDay = hourOfDay;
        mMinute = minute;
        mIs24HourView = is24HourView;
        return this;
    }

    /** Long.MIN_VALUE leaves that end of the range open. */
    public SublimeOptions setDateRange(long minDate, long maxDate) {
        mMinDate = minDate;
        mMaxDate = maxDate;
        return this;
    }

    public int getDisplayOptions() {
        return mDisplayOptions;
    }

    public Picker getPickerToShow() {
        return mPickerToShow;
    }

    /** Year, month and day of month; -1 each when not set. */
    public int[] getDateParams() {
        return new int[]{mYear, mMonth, mDay};
    }

    /** Hour of day and minute; -1 each when not set. */
    public int[] getTimeParams() {
        return new int[]{mHourOfDay, mMinute};
    }

    public boolean is24HourView() {
        return mIs24HourView;
    }

    public long[] getDateRange() {
        return new long[]{mMinDate, mMaxDate};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDisplayOptions);
        dest.writeString(mPickerToShow.name());
        dest.writeInt(mYear);
        dest.writeInt(mMonth);
        dest.writeInt(mDay);
        dest.writeInt(mHourOfDay);
        dest.writeInt(mMinute);
        dest.writeByte((byte) (mIs24HourView ? 1 : 0));
        dest.writeLong(mMinDate);
        dest.writeLong(mMaxDate);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
