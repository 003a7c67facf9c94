/*
 * Lets the user choose a default time range and hands the choice back to the calling screen.
 * Bundler.inject fills the @Arg fields from the launching intent. initData creates both calendars
 * and checks the radio button that matches mEnumDefault. The listener installed in setView keeps
 * mEnumDefault in step with the checked button, shows the start and end rows only for the
 * designated option, and clears any designated range when another option is chosen. The start
 * picker fills mStartCalendar and mStartTime and clears the end, and the end picker is bounded by
 * the start. onBackPressed returns all three values with RESULT_OK.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Calendar;

import rx.functions.Action1;

@RequireBundler
public class WorksheetTimeRangeDefaultActivity extends BaseActivityV2 {

    @Arg
    Class mClass;
    @Arg
    String mId;
    // 1-空,2-本周,3-今天往前推7周,4-当前月,5-指定时间,6-当前时间
    @Arg
    int mEnumDefault = 1;
    // 17-日期，18-日期时间
    @Arg
    int mTaskType;
    /**
     * This holds the designated start as written by DateUtil.getChinaDateStr, or is null or empty
     * when unset; every check goes through TextUtils.isEmpty, so null and "" are treated the same.
     */
    @Arg
    String mStartTime;
    /**
     * This is the designated end in the same form as mStartTime; it is also cleared whenever a new
     * start date is picked.
     */
    @Arg
    String mEndTime;

    @BindView(R.id.rb_none)
    DrawableBoundsRadioButton mRbNone;
    @BindView(R.id.rb_current)
    DrawableBoundsRadioButton mRbCurrent;
    @BindView(R.id.rb_this_week)
    DrawableBoundsRadioButton mRbThisWeek;
    @BindView(R.id.rb_last_seven_week)
    DrawableBoundsRadioButton mRbLastSevenWeek;
    @BindView(R.id.rb_this_month)
    DrawableBoundsRadioButton mRbThisMonth;
    @BindView(R.id.rb_designated)
    DrawableBoundsRadioButton mRbDesignated;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout mRlEndTime;

    /**
     * Both calendars are created in initData, and the picker callbacks mutate them in place, so
     * the pickers need initData to have run first; onDestroy sets them back to null.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_time_range_default;
    }

    @Override
    protected void initInjector() {
        // Parser.into copies only keys that are present, so a launch without an enum value keeps
        // the field initializer 1.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null because this screen works without a presenter.
        return null;
    }

    @Override
    protected void setView() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both time rows are visible only while the designated button is checked, so times
                // can be picked only in that mode.
                mRlEndTime.setVisibility(checkedId == R.id.rb_designated ? View.VISIBLE : View.GONE);
                mRlStartTime.setVisibility(checkedId == R.id.rb_designated ? View.VISIBLE : View.GONE);
                switch (checkedId) {
                    case R.id.rb_none:
                        mEnumDefault = 1;
                        // Leaving designated mode for any fixed option discards the picked range,
                        // so it is never sent back together with enum value 1, 2, 3, 4 or 6.
                        resetDesignatedTime();
                        break;
                    case R.id.rb_current:
                        mEnumDefault = 6;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_this_week:
                        mEnumDefault = 2;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_last_seven_week:
                        mEnumDefault = 3;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_this_month:
                        mEnumDefault = 4;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_designated:
                        mEnumDefault = 5;
                        // A non-empty mStartTime here can only be the value passed in at launch,
                        // because any other choice clears it; the label reads mStartCalendar,
                        // which initData loaded from mStartTime in case 5, and mTaskType 17 shows
                        // the date only while any other type adds hours and minutes.
                        if (!TextUtils.isEmpty(mStartTime)) {
                            mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                        }
                        if (!TextUtils.isEmpty(mEndTime)) {
                            mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                        }
                        break;
                }
            }
        });
        // Taps on the start row open the date picker; the row is only visible in designated mode,
        // so these taps come from that mode.
        RxViewUtil.clicks(mRlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showStartDatePickerDialog();
            }
        });
        RxViewUtil.clicks(mRlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showEndDatePickerDialog();
            }
        });
    }

    /**
     * Clears both the stored strings and the labels so that the data and the display cannot
     * disagree.
     */
    private void resetDesignatedTime() {
        mStartTime = "";
        mEndTime = "";
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    private void showStartDatePickerDialog() {
        // The calendar is reloaded from the stored start so the picker opens on the current value
        // rather than on a stale one.
        if (!TextUtils.isEmpty(mStartTime)) {
            mStartCalendar.setTime(DateUtil.getDateFromAPI(mStartTime));
        }
        DatePickerUtil.datePicker(getFragmentManager(), mStartCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The time is reset to 00:00:00 so a date-only start means the beginning of that
                // day; for type 18 the time picker then overwrites the hour and minute.
                mStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mStartCalendar.set(Calendar.MINUTE, 0);
                mStartCalendar.set(Calendar.SECOND, 0);
                // The end label and mEndTime are both cleared here, so a new end must be picked.
                mEndTime = "";
                mTvEndTime.setText("");
                // Type 18 asks for a time before committing, while other types commit the date
                // straight away through setStartTimeText.
                if (mTaskType == 18) {
                    showStartTimePickerDialog();
                } else {
                    setStartTimeText();
                }
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showEndDatePickerDialog() {
        // The end picker takes mStartCalendar as its lower bound, so it is blocked with a message
        // until a start exists.
        if (TextUtils.isEmpty(mStartTime)) {
            showMsg(R.string.please_select_start_time);
            return;
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            mEndCalendar.setTime(DateUtil.getDateFromAPI(mEndTime));
        }
        DatePickerUtil.endDatePicker(getFragmentManager(),
                mStartCalendar,
                mEndCalendar,
                new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, monthOfYear);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // A date-only end is pushed to 23:59:59, so choosing the same day as the
                        // start covers that whole day, from 00:00:00 to 23:59:59.
                        mEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        mEndCalendar.set(Calendar.MINUTE, 59);
                        mEndCalendar.set(Calendar.SECOND, 59);
                        if (mTaskType == 18) {
                            showEndTimePickerDialog();
                        } else {
                            setEndTimeText();
                        }
                    }

                    @Override
                    public void onClear() {
                    }
                });
    }

    private void setEndTimeText() {
        // mEndTime keeps the getChinaDateStr form that is returned to the caller and parsed back
        // by getDateFromAPI, while the label uses the shorter display pattern.
        mEndTime = DateUtil.getChinaDateStr(mEndCalendar.getTime());
        mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    private void showEndTimePickerDialog() {
        DatePickerUtil.endTimePicker(getFragmentManager(),
                mStartCalendar,
                mEndCalendar,
                true,
                false,
                new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        mEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mEndCalendar.set(Calendar.MINUTE, minute);
                        // Seconds are fixed at 59 so the end includes the whole chosen minute; the
                        // start picker fixes them at 0, which makes the range inclusive at both
                        // ends.
                        mEndCalendar.set(Calendar.SECOND, 59);
                        setEndTimeText();
                    }
                });
    }

    private void showStartTimePickerDialog() {
        DatePickerUtil.timePicker(getFragmentManager(),
                mStartCalendar,
                true,
                false,
                new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        mStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mStartCalendar.set(Calendar.MINUTE, minute);
                        mStartCalendar.set(Calendar.SECOND, 0);
                        // The start string is committed only after the time is chosen, so
                        // dismissing the time picker leaves mStartTime unchanged, although the end
                        // has already been cleared.
                        setStartTimeText();
                    }
                });
    }

    private void setStartTimeText() {
        // This is the only place mStartTime is set from a pick, which is what enables the end
        // picker.
        mStartTime = DateUtil.getChinaDateStr(mStartCalendar.getTime());
        mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.default_time));
        // Both calendars start at the current moment; in case 5 they are overwritten with the
        // range passed in, if it is present.
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        // A value outside 1 to 6 leaves every button unchecked.
        switch (mEnumDefault) {
            case 1:
                mRbNone.setChecked(true);
                break;
            case 2:
                mRbThisWeek.setChecked(true);
                break;
            case 3:
                mRbLastSevenWeek.setChecked(true);
                break;
            case 4:
                mRbThisMonth.setChecked(true);
                break;
            case 5:
                if (!TextUtils.isEmpty(mStartTime)) {
                    mStartCalendar.setTime(DateUtil.getDateFromAPI(mStartTime));
                }
                if (!TextUtils.isEmpty(mEndTime)) {
                    mEndCalendar.setTime(DateUtil.getDateFromAPI(mEndTime));
                }
                mRbDesignated.setChecked(true);
                break;
            case 6:
                mRbCurrent.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In designated mode, leaving is blocked until both ends are set, so a half-filled range
        // is never returned.
        if (mEnumDefault == 5) {
            if (TextUtils.isEmpty(mStartTime)) {
                showMsg(getString(R.string.start_time_cannot_be_empty));
                return;
            }
            if (TextUtils.isEmpty(mEndTime)) {
                showMsg(getString(R.string.end_time_cannot_be_empty));
                return;
            }
        }
        Intent intent = new Intent();
        // These keys are what the caller reads from the result; for any option other than
        // designated, startTime and endTime are empty, or null if they were never passed in.
        intent.putExtra("enumDefault", mEnumDefault);
        intent.putExtra("startTime", mStartTime);
        intent.putExtra("endTime", mEndTime);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The calendars are released after destruction, so picker callbacks that arrive later
        // would find them null.
        mStartCalendar = null;
        mEndCalendar = null;
    }
}
