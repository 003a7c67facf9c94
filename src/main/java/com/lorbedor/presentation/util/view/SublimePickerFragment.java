/*
 * Uses the platform date and time dialogs, reading only the display flags, the preset date and
 * time, the date range and the 24-hour flag from SublimeOptions. The chosen values build up in one
 * Calendar: seeded from the options, then overwritten by the date dialog, then by the time dialog,
 * after which deliver hands a copy to the callback with no recurrence. mDelivered stops a cancel
 * that follows a delivered result from also reporting onCancelled.
 */
package com.lorbedor.presentation.util.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * Picks a date and/or a time as the SublimeOptions in the arguments ("SUBLIME_OPTIONS") say:
 * the date picker (within the options' date range) when it is active, then the time picker when
 * that is active. The callback gets the result, or onCancelled when the user backs out.
 */
public class SublimePickerFragment extends DialogFragment {

    public static final String TAG = "SublimePickerFragment";
    /**
     * Argument key under which the SublimeOptions parcelable is read.
     */
    private static final String KEY_OPTIONS = "SUBLIME_OPTIONS";

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * Not kept across recreation; every use is null-checked, so without a callback picks and
     * cancels go unreported.
     */
    private Callback mCallback;
    private SublimeOptions mOptions;
    /**
     * Starts at the current date and time; preset and picked values overwrite its fields.
     */
    private final Calendar mSelected = Calendar.getInstance();
    /**
     * Set before the callback runs, so cancel listeners firing afterwards stay silent.
     */
    private boolean mDelivered;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing options parcel fall back to a date-only picker.
        mOptions = getArguments() != null ? (SublimeOptions) getArguments().getParcelable(KEY_OPTIONS) : null;
        if (mOptions == null) {
            mOptions = new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        }
        int[] date = mOptions.getDateParams();
        // A negative first value means no preset date; the month is passed straight to
        // Calendar.set, so it must be in Calendar's zero-based numbering.
        if (date[0] >= 0) {
            mSelected.set(date[0], date[1], date[2]);
        }
        int[] time = mOptions.getTimeParams();
        if (time[0] >= 0) {
            mSelected.set(Calendar.HOUR_OF_DAY, time[0]);
            mSelected.set(Calendar.MINUTE, time[1]);
        }
        boolean showDate = (mOptions.getDisplayOptions() & SublimeOptions.ACTIVATE_DATE_PICKER) != 0;
        // Without the date flag only the time dialog is shown.
        return showDate ? createDateDialog() : createTimeDialog();
    }

    private Dialog createDateDialog() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mSelected.set(year, month, dayOfMonth);
                if ((mOptions.getDisplayOptions() & SublimeOptions.ACTIVATE_TIME_PICKER) != 0) {
                    // This second dialog is not the fragment's own, so its cancel does not reach
                    // onCancel below and needs its own listener.
                    Dialog timeDialog = createTimeDialog();
                    timeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            if (!mDelivered && mCallback != null) {
                                mCallback.onCancelled();
                            }
                        }
                    });
                    timeDialog.show();
                } else {
                    deliver();
                }
            }
        }, mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
        long[] range = mOptions.getDateRange();
        // Long.MIN_VALUE marks an unset bound; the minimum is applied only when there is no
        // maximum or it lies before the maximum.
        if (range[0] != Long.MIN_VALUE && (range[1] == Long.MIN_VALUE || range[0] < range[1])) {
            dialog.getDatePicker().setMinDate(range[0]);
        }
        // The maximum is applied only when set and positive.
        if (range[1] != Long.MIN_VALUE && range[1] > 0) {
            dialog.getDatePicker().setMaxDate(range[1]);
        }
        return dialog;
    }

    private Dialog createTimeDialog() {
        return new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mSelected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mSelected.set(Calendar.MINUTE, minute);
                deliver();
            }
        }, mSelected.get(Calendar.HOUR_OF_DAY), mSelected.get(Calendar.MINUTE), mOptions.is24HourView());
    }

    private void deliver() {
        mDelivered = true;
        if (mCallback != null) {
            // The clone keeps later changes to mSelected out of the delivered date; recurrence is
            // fixed to none with a null rule since no recurrence picker is shown.
            mCallback.onDateTimeRecurrenceSet(new SelectedDate((Calendar) mSelected.clone()),
                    mSelected.get(Calendar.HOUR_OF_DAY), mSelected.get(Calendar.MINUTE),
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires for the fragment's own dialog, which is the date dialog or, for time-only options,
        // the time dialog.
        super.onCancel(dialog);
        if (!mDelivered && mCallback != null) {
            mCallback.onCancelled();
        }
    }
}
