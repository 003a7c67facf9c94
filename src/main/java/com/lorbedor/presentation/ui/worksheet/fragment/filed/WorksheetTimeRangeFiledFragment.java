/*
 * Edits a worksheet template control of the time-range kind. The radio group sets the control's
 * type code, and the switch stores in mEnumDefault2 whether the duration is shown. Tapping the
 * default row opens a picker activity whose result writes a start and end time back into
 * mTemplateControl.mDefault as a two-string JSON array. setDefaultValue reads that array back to
 * label the designated range. getTemplateControl hands out the same control object these listeners
 * mutate, so its state reflects every edit made so far.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Type;
import java.util.Calendar;

import rx.functions.Action1;

@RequireBundler
public class WorksheetTimeRangeFiledFragment extends BaseFiledFragment {
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    /**
     * Replaced with the current time on each setPreviewValue call and used only there to build the
     * today and tomorrow labels.
     */
    private Calendar mCalendar;

    /**
     * Request code for the default picker; onActivityResult uses it to recognise that picker's
     * result.
     */
    private final int RESULT_DEFAULT = 0;

    @BindView(R.id.ll_default)
    RelativeLayout mLlDefault;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_date)
    DrawableBoundsRadioButton mRbDate;
    @BindView(R.id.rb_datetime)
    DrawableBoundsRadioButton mRbDatetime;
    @BindView(R.id.tv_time1)
    DrawableBoundsTextView mTvTime1;
    @BindView(R.id.tv_time2)
    DrawableBoundsTextView mTvTime2;
    @BindView(R.id.sb_show_duration)
    SwitchButton mSbShowDuration;

    /**
     * Ends of the designated default range: they are filled from the picker result or from parsing
     * mDefault in case 5, and passed back to the picker when it is opened again.
     */
    private String mStartTime;
    private String mEndTime;

    private Gson mGson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_time_range;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled picker leaves the control as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_DEFAULT:
                    mStartTime = data.getStringExtra("startTime");
                    mEndTime = data.getStringExtra("endTime");
                    // When the extra is missing the value falls back to 1, which setDefaultValue
                    // shows as the not-setting label.
                    mTemplateControl.mEnumDefault = data.getIntExtra("enumDefault", 1);
                    // The pair is stored as a JSON array, for example start "a" and end "b" become
                    // ["a","b"], which is the form case 5 of setDefaultValue parses.
                    mTemplateControl.mDefault = mGson.toJson(new String[]{mStartTime, mEndTime});
                    setDefaultValue();
                    break;
            }
        }
    }

    @Override
    protected void setView() {
        super.setView();
        mGson = new Gson();
        // mLlValue belongs to the base fragment; this field shows no single value, so that row is
        // hidden when it exists.
        if (mLlValue != null) {
            mLlValue.setVisibility(View.GONE);
        }
        // Every change of the checked radio rewrites mTemplateControl.mType and then refreshes the
        // preview, so the labels follow the type.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 17: date-only range, 18: date-and-time range
                switch (checkedId) {
                    case R.id.rb_date:
                        mTemplateControl.mType = 17;
                        break;
                    // Any id other than rb_date selects 18, including -1 if the group's check is
                    // cleared.
                    default:
                        mTemplateControl.mType = 18;
                        break;
                }
                setPreviewValue();
            }
        });
        // Each click on the default row starts the picker with the current default kind, type and
        // range ends; the arguments are read at click time, so later edits are included.
        RxViewUtil.clicks(mLlDefault).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = Bundler.worksheetTimeRangeDefaultActivity(WorksheetTimeRangeFiledFragment.class, null, mTemplateControl.mEnumDefault, mTemplateControl.mType, mStartTime, mEndTime).intent(getContext());
                startActivityForResult(intent, RESULT_DEFAULT);
            }
        });

    }

    /**
     * For type 17 the two labels show today's and tomorrow's month and day under their captions;
     * for any other type they show the start and end prompts. The method then refreshes the
     * default text, because the date format used in case 5 depends on the type.
     */
    private void setPreviewValue() {
        mCalendar = Calendar.getInstance();
        if (mTemplateControl.mType == 17) {
            mTvTime1.setText(getString(R.string.schedule_today) + "\n" + DateUtil.getStr(mCalendar.getTime(), "MM月dd日"));
            // The same calendar moves on one day, so the second label is tomorrow; month ends roll
            // over, for example the 31st of January becomes the 1st of February.
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            mTvTime2.setText(getString(R.string.schedule_tomorrow) + "\n" + DateUtil.getStr(mCalendar.getTime(), "MM月dd日"));
        } else {
            mTvTime1.setText(getString(R.string.select_start_time));
            mTvTime2.setText(getString(R.string.select_end_time));
        }
        setDefaultValue();
    }

    @Override
    protected void initData() {
        super.initData();
        // Any type other than 17 checks the date-and-time radio.
        if (mTemplateControl.mType == 17) {
            mRbDate.setChecked(true);
        } else {
            mRbDatetime.setChecked(true);
        }
        // Only the value 1 shows the switch as on. The listener is attached after this call, so
        // the initial setChecked does not rewrite the field; a stored 2 stays 2 until the user
        // toggles the switch, which then writes 1 or 0.
        mSbShowDuration.setChecked(mTemplateControl.mEnumDefault2 == 1);
        mSbShowDuration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mEnumDefault2 = isChecked ? 1 : 0;
            }
        });
    }

    /**
     * Maps mEnumDefault 1 through 6 to a label; any other value leaves mTvSelected showing
     * whatever it held before.
     */
    private void setDefaultValue() {
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                mTvSelected.setText(getString(R.string.not_setting));
                break;
            case 2:
                mTvSelected.setText(getString(R.string.this_week));
                break;
            case 3:
                mTvSelected.setText(getString(R.string.last_seven_week_2));
                break;
            case 4:
                mTvSelected.setText(getString(R.string.this_month));
                break;
            case 5:
                mTvSelected.setText(getString(R.string.designated_time));
                // The designated label is shown first and is replaced only when mDefault parses as
                // a pair. For example, with type 17 both ends are formatted as "yyyy-MM-dd" and
                // joined with " ~ ".
                if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {

                    try {
                        Type type = new TypeToken<String[]>() {
                        }.getType();
                        // A malformed or too-short array throws into the catch below, so the label
                        // stays at the designated text.
                        String[] strings = mGson.fromJson(mTemplateControl.mDefault, type);
                        mStartTime = strings[0];
                        mEndTime = strings[1];
                        mTvSelected.setText(DateUtil.getDateStrFromAPI(mStartTime, mTemplateControl.mType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm") + " ~ " + DateUtil.getDateStrFromAPI(mEndTime, mTemplateControl.mType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6:
                mTvSelected.setText(getString(R.string.current));
                break;
        }

    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.time_range);
    }

    @Override
    public String getDefaultFiledValue() {
        // This field has no single value string, so the default value is empty.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mGson is released with the view and created again in setView when the view is rebuilt.
        mGson = null;
    }
}
