// Stand-in for MaterialDateTimePicker (com.wdullaer.materialdatetimepicker) in the version with a clear button, which no reachable registry serves (the served 3.6.4 has none).
// A dialog with wheels for hour, minute and (when enabled) second; a time outside the allowed range
// or among the disabled times is refused with a message and the dialog stays open.
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TimePickerDialog extends DialogFragment {

    public enum Version {
        VERSION_1, VERSION_2
    }

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener mListener;
    private int mHour;
    private int mMinute;
    private boolean mIs24Hour;
    private boolean mEnableSeconds;
    private boolean mEnableMinutes = true;
    private Version mVersion = Version.VERSION_2;
    private Timepoint mMinTime;
    private Timepoint mMaxTime;
    private final Set<Timepoint> mDisabledTimes = new HashSet<>();

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mListener = listener;
        dialog.mHour = hourOfDay;
        dialog.mMinute = minute;
        dialog.mIs24Hour = is24HourMode;
        return dialog;
    }

    /**
     * The version is only stored and returned here; in the library it picks the dialog's layout.
     */
    public void setVersion(Version version) {
        mVersion = version;
    }

    public Version getVersion() {
        return mVersion;
    }

    public void enableSeconds(boolean enable) {
        mEnableSeconds = enable;
        if (enable) {
            mEnableMinutes = true;
        }
    }

    public void enableMinutes(boolean enable) {
        mEnableMinutes = enable;
        if (!enable) {
            mEnableSeconds = false;
        }
    }

    public void setMinTime(int hour, int minute, int second) {
        mMinTime = new Timepoint(hour, minute, second);
    }

    public void setMaxTime(int hour, int minute, int second) {
        mMaxTime = new Timepoint(hour, minute, second);
    }

    public void setDisabledTimes(Timepoint[] disabledTimes) {
        mDisabledTimes.clear();
        if (disabledTimes != null) {
            mDisabledTimes.addAll(Arrays.asList(disabledTimes));
        }
    }

    /**
     * Wheels showing two-digit values take the place of the library's clock face.
     */
    private NumberPicker wheel(LinearLayout row, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return String.format("%02d", v);
            }
        });
        row.addView(picker);
        return picker;
    }

    /**
     * Here a time outside the range, or a disabled one, is refused only after OK is pressed. The
     * library instead greys such times out so they cannot be picked.
     */
    boolean isAllowed(Timepoint time) {
        return (mMinTime == null || time.compareTo(mMinTime) >= 0)
                && (mMaxTime == null || time.compareTo(mMaxTime) <= 0)
                && !mDisabledTimes.contains(time);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        final NumberPicker hour = wheel(row, 23, mHour);
        if (!mIs24Hour) {
            // In 12-hour mode the wheel still runs from 0 to 23 and is only relabelled: 0 shows as
            // 12 AM and 13 as 1 PM. The library offers a separate AM/PM choice instead.
            hour.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int v) {
                    return (v % 12 == 0 ? 12 : v % 12) + (v < 12 ? " AM" : " PM");
                }
            });
        }
        final NumberPicker minute = mEnableMinutes ? wheel(row, 59, mMinute) : null;
        final NumberPicker second = mEnableSeconds ? wheel(row, 59, 0) : null;
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timepoint time = new Timepoint(hour.getValue(), minute == null ? 0 : minute.getValue(),
                                second == null ? 0 : second.getValue());
                        if (!isAllowed(time)) {
                            Toast.makeText(getActivity(), "This time is not available", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mListener != null) {
                            mListener.onTimeSet(TimePickerDialog.this, time.getHour(), time.getMinute(), time.getSecond());
                        }
                        dismiss();
                    }
                });
            }
        });
        return dialog;
    }
}
