/*
 * Screen for choosing a default time setting: the caller passes the current choice in and gets the
 * edited choice back when the user presses back. The choice is a code in mEnumDefault (1 none, 2
 * current, 3 next day, 4 a picked date) plus, for code 4, a date string in mDefault. setView
 * labels the radios by task type and wires the radio group and the date row. initData shows the
 * passed-in choice and creates mCalendar, which the date and time pickers then edit in place.
 * onBackPressed returns both values as the result.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.content.Intent;
import android.text.TextUtils;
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
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

@RequireBundler
public class WorksheetTimeDefaultActivity extends BaseActivityV2{
    @BindView(R.id.rb_none)
    DrawableBoundsRadioButton mRbNone;
    @BindView(R.id.rb_current)
    DrawableBoundsRadioButton mRbCurrent;
    @BindView(R.id.rb_next_day)
    DrawableBoundsRadioButton mRbNextDay;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_value)
    DrawableBoundsTextView mTvValue;
    @BindView(R.id.rl_designated_time)
    RelativeLayout mRlDesignatedTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @Arg
    String mDefault;
    /**
     * Starts at 1 (none) and keeps that value when the launching intent has no enum default,
     * because argument injection overwrites only the fields whose keys are present.
     */
    @Arg
    int mEnumDefault = 1;
    @Arg
    String mId;
    @Arg
    int mTaskType;
    @Arg
    Class mClass;
    /**
     * Shared by both pickers: it is created in initData and set to null in onDestroy, so the date
     * row must not be tapped before initData has run.
     */
    private Calendar mCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_time_default;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Task types 15 and 16 get different labels; any other type keeps whatever text the views
        // already have.
        if (mTaskType == 15) {
            mRbCurrent.setText(R.string.current);
            mRbNextDay.setText(R.string.next_day);
            mTvTitle.setText(R.string.designated_time);
        } else if (mTaskType == 16) {
            mRbCurrent.setText(R.string.current_time);
            mRbNextDay.setText(R.string.hours_24_later);
            mTvTitle.setText(R.string.assign_time);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any radio change, including the -1 sent when the check is cleared, first wipes
                // the picked-date display. The switch then records the new code, and only "none"
                // also empties mDefault.
                mTvValue.setCompoundDrawables(null, null, null, null);
                mTvValue.setText("");
                mTvTitle.setTextColor(getResources().getColor(R.color.sel_text_common_filter));
                switch (checkedId) {
                    case R.id.rb_none:
                        mEnumDefault = 1;
                        mDefault = "";
                        break;
                    case R.id.rb_current:
                        mEnumDefault = 2;
                        break;
                    case R.id.rb_next_day:
                        mEnumDefault = 3;
                        break;
                    default:
                        break;
                }
            }
        });

        RxViewUtil.clicks(mRlDesignatedTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChooseDateDialog();
                    }
                });
    }

    private void showChooseDateDialog() {
        // Seeds the picker with the stored date when there is one; otherwise the calendar keeps
        // its last value, for example the moment initData created it.
        if (!TextUtils.isEmpty(mDefault))
            mCalendar.setTime(DateUtil.getDateFromAPI(mDefault));
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The time of day is zeroed, so for type 15 the stored value is midnight of the
                // chosen date; type 16 then overwrites the hours and minutes from the time picker.
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                if (mTaskType == 16)
                    showChooseTimeDialog();
                else
                    showDesignatedTime();
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showChooseTimeDialog() {
        DatePickerUtil.timePicker(getFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hours, int minutes, int second) {
                mCalendar.set(Calendar.HOUR_OF_DAY, hours);
                mCalendar.set(Calendar.MINUTE, minutes);
                mCalendar.set(Calendar.SECOND, 0);

                showDesignatedTime();
            }
        });
    }

    private void showDesignatedTime() {
        // Clearing the check fires the radio listener with -1, which blanks the value text and
        // icon, so this must come before the lines below or it would wipe the date just written.
        mRadioGroup.clearCheck();
        mEnumDefault = 4;
        // mDefault gets the API-side string, while mTvValue shows a display format: date only for
        // type 15, and date with hours and minutes otherwise.
        mDefault = DateUtil.getChinaDateStr(mCalendar.getTime());
        mTvValue.setText(DateUtil.getStr(mCalendar.getTime(), mTaskType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
        mTvValue.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_choose_svg), null);
        mTvTitle.setTextColor(getResources().getColor(R.color.blue_lorbedor));
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.default_time));
        switch (mEnumDefault) {
            // Code 0 is handled like 1, so a zero code shows "none" as checked.
            case 0:
            case 1:
                mRbNone.setChecked(true);
                break;
            case 2:
                mRbCurrent.setChecked(true);
                break;
            case 3:
                mRbNextDay.setChecked(true);
                break;
            case 4:
                // For code 4 no radio is checked; the stored string is converted to the same
                // display format that showDesignatedTime uses.
                mTvValue.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_choose_svg), null);
                if (!TextUtils.isEmpty(mDefault))
                    mTvValue.setText(DateUtil.getDateStrFromAPI(mDefault, mTaskType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                mTvTitle.setTextColor(getResources().getColor(R.color.blue_lorbedor));
                break;
        }
        // Uses the China locale for all picking; it is created after the switch, which does not
        // read it.
        mCalendar = Calendar.getInstance(Locale.CHINA);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller reads the choice back under the keys enumDefault and default; RESULT_OK is
        // set on every back press, whether or not anything changed.
        intent.putExtra("enumDefault", mEnumDefault);
        intent.putExtra("default", mDefault);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCalendar = null;
    }
}
