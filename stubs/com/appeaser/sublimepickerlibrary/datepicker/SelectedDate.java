// Stand-in for SublimePicker's SelectedDate (com.appeaser.sublimepickerlibrary), which no reachable registry serves.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** The date, or date range, chosen in the picker. */
public class SelectedDate {

    private Calendar mFirstDate;
    private Calendar mSecondDate;

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public SelectedDate(Calendar startDate, Calendar endDate) {
        mFirstDate = startDate;
        mSecondDate = endDate;
    }

    public Calendar getFirstDate() {
        return mFirstDate;
    }

    public Calendar getSecondDate() {
        return mSecondDate;
    }

    /** The earlier of the two dates. */
    public Calendar getStartDate() {
        return mFirstDate.compareTo(mSecondDate) <= 0 ? mFirstDate : mSecondDate;
    }

    /** The later of the two dates. */
    public Calendar getEndDate() {
        return mFirstDate.compareTo(mSecondDate) <= 0 ? mSecondDate : mFirstDate;
    }
}
