// Stand-in for MaterialDateTimePicker (com.wdullaer.materialdatetimepicker) in the version with a clear button, which no reachable registry serves (the served 3.6.4 has none).
// The platform's date picker in a dialog, with the allowed range, the first day of the week, and
// an optional clear button; a disabled day is refused with a message and the dialog stays open.
package com.wdullaer.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public enum Version {
        VERSION_1, VERSION_2
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnClearListener {
        void onClear();
    }

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private OnDateSetListener mListener;
    private OnClearListener mClearListener;
    private Calendar mCalendar;
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private Calendar[] mDisabledDays;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private boolean mEnableClear;
    private Version mVersion = Version.VERSION_2;

    public static DatePickerDialog newInstance(OnDateSetListener listener, Calendar initialSelection) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mListener = listener;
        dialog.mCalendar = initialSelection == null ? Calendar.getInstance() : (Calendar) initialSelection.clone();
        return dialog;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
    }

    /**
     * The version is only stored and read back here; in the library it picks which of two layouts
     * the dialog draws.
     */
    public void setVersion(Version version) {
        mVersion = version;
    }

    public Version getVersion() {
        return mVersion;
    }

    public void enableClear(boolean enable) {
        mEnableClear = enable;
    }

    public void setOnClearListener(OnClearListener listener) {
        mClearListener = listener;
    }

    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
    }

    public Calendar getMinDate() {
        return mMinDate;
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }

    public Calendar getMaxDate() {
        return mMaxDate;
    }

    public int getMinYear() {
        return mMinDate != null ? mMinDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
    }

    public int getMaxYear() {
        return mMaxDate != null ? mMaxDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
    }

    /**
     * Only the year, month and day of each entry are compared. In the library, disabled days are
     * greyed out so they cannot be tapped. Here they can still be chosen in the picker and are
     * refused only when OK is pressed.
     */
    public void setDisabledDays(Calendar[] days) {
        mDisabledDays = days;
    }

    boolean isDisabled(int year, int month, int day) {
        if (mDisabledDays == null) {
            return false;
        }
        for (Calendar disabled : mDisabledDays) {
            if (disabled.get(Calendar.YEAR) == year && disabled.get(Calendar.MONTH) == month
                    && disabled.get(Calendar.DAY_OF_MONTH) == day) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The platform DatePicker takes the place of the library's own calendar view, so its look
        // follows the device theme rather than the library's.
        final DatePicker picker = new DatePicker(getActivity());
        picker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), null);
        picker.setFirstDayOfWeek(mFirstDayOfWeek);
        if (mMinDate != null) {
            picker.setMinDate(mMinDate.getTimeInMillis());
        }
        if (mMaxDate != null) {
            picker.setMaxDate(mMaxDate.getTimeInMillis());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null);
        if (mEnableClear) {
            builder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mClearListener != null) {
                        mClearListener.onClear();
                    }
                }
            });
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDisabled(picker.getYear(), picker.getMonth(), picker.getDayOfMonth())) {
                            Toast.makeText(getActivity(), "This day is not available", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mListener != null) {
                            mListener.onDateSet(DatePickerDialog.this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        }
                        dismiss();
                    }
                });
            }
        });
        return dialog;
    }
}
