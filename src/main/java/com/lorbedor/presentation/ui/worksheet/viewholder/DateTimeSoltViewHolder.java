/*
 * Shows one worksheet control as a RecyclerView row with a start value, an end value and an
 * optional duration. The value is a JSON string array of up to two "yyyy-MM-dd HH:mm:ss" strings.
 * The constructor inflates and binds the views and forwards clicks to the listeners. The adapter
 * must then call bind for each item. bind runs updateRequired first, which also stores mControl
 * for the description click. It then parses the value and fills each side through setStartTime or
 * setEndTime, or shows a hint, and ends with handleDuration. Type 17 shows month and day with a
 * whole-day count, and type 18 shows clock time with a day, hour and minute duration.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Row holder that is reused across positions, so bind must reset every view it touches.
 */
public class DateTimeSoltViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    /**
     * Parent's context, kept only to read the hint strings in updateStartHint and updateEndHint.
     */
    private final Context mContext;
    /**
     * Control from the latest bind, read when the description icon is clicked; it stays null until
     * the first bind.
     */
    private WorksheetTemplateControl mControl;
    /**
     * The title colors the layout gives, used when a control's title color is unset (0).
     */
    private final ColorStateList mDefaultTitleColors;

    public DateTimeSoltViewHolder(ViewGroup parent,
       RecyclerView.RecycledViewPool viewPool,
       final OnDateTimeSoltClickListener onDateTimeSoltClickListener,
       final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                   final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_time_solt, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mDefaultTitleColors = mTvControlName.getTextColors();
        // The position is read when the click happens, not when the holder is built, so a recycled
        // holder reports the row it currently shows.
        RxViewUtil.clicks(mLlStartTime)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null) {
                    onDateTimeSoltClickListener.onStartClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlEndTime)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (onDateTimeSoltClickListener != null) {
                        onDateTimeSoltClickListener.onEndClick(getLayoutPosition());
                    }
                }
            });

        // bind sets itemView clickable only without edit permission, so this row-level click fires
        // only for read-only rows; the start and end rows keep their own listeners.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        // Passes the control stored by the last bind so the listener can show that control's
        // description.
        RxViewUtil.clicks(mIvDesc)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Sets the title, with a required-field error when flagged, and records the control for later
     * clicks.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        mControl = customControl;
        // The error flag is cleared once any value exists, but "[]" and a pair of empty strings
        // still count as empty; a value with only a start string does clear it.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)
                && !"[\"\",\"\"]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {
                    // The error style colors the whole "name + not-empty" text red.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName +
                            " " + ResUtil.getStringRes(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                } else {
                    // A title color of 0 is taken as unset and leaves the color applied in bind.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    // The span runs from length to length and covers no characters, so the name
                    // keeps its title color.
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit,
                mTvRequiredInput, mCustomLayout, mTvControlName);
    }

    /**
     * Fills the row for one control; hasPermissionEdit selects the hint wording and whether the
     * row itself takes clicks.
     */
    public void bind(WorksheetTemplateControl customControl, boolean hasPermissionEdit) {
        // Reset on every bind because a recycled holder may still carry another control's color.
        mTvControlName.setTextColor(customControl.mTitleColor != 0 ? ColorStateList.valueOf(customControl.mTitleColor) : mDefaultTitleColors);
        itemView.setClickable(!hasPermissionEdit);
        updateRequired(customControl);
        Gson gson = new Gson();
        // With no value, both date lines are hidden and both time lines show a hint.
        if (TextUtils.isEmpty(customControl.value)) {
            mTvStartDate.setVisibility(View.GONE);
            mTvEndDate.setVisibility(View.GONE);
            updateStartHint(hasPermissionEdit);
            updateEndHint(hasPermissionEdit);
        } else {
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvEndDate.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<String>>(){}.getType();
            // The value must be a JSON array of strings; "[]" gives an empty list, and then
            // both sides show a hint.
            ArrayList<String> dateTimeSolts = gson.fromJson(customControl.value, type);
            if (!dateTimeSolts.isEmpty()) {
                // An empty start string hides the start date line and shows the start hint, while
                // the end side is handled on its own.
                if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                    setStartTime(customControl, dateTimeSolts.get(0));
                } else {
                    mTvStartDate.setVisibility(View.GONE);
                    updateStartHint(hasPermissionEdit);
                }
                // A one-element array fills only the start side.
                if (dateTimeSolts.size() > 1 && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
                    setEndTime(customControl, dateTimeSolts.get(1));
                } else {
                    mTvEndDate.setVisibility(View.GONE);
                    updateEndHint(hasPermissionEdit);
                }
            } else {
                mTvStartDate.setVisibility(View.GONE);
                mTvEndDate.setVisibility(View.GONE);
                updateStartHint(hasPermissionEdit);
                updateEndHint(hasPermissionEdit);
            }
        }
        // mEnumDefault2 1 shows the duration and 0 hides it; any other value leaves the duration
        // view as it was.
        if (customControl.mEnumDefault2 == 1) {
            mTvDuration.setVisibility(View.VISIBLE);
            handleDuration(customControl);
        } else if(customControl.mEnumDefault2 == 0) {
            mTvDuration.setVisibility(View.GONE);
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    private void updateEndHint(boolean hasPermissionEdit) {
        // The text is cleared so the hint is visible; the hint asks for an end time when editing
        // is allowed and shows a not-selected text otherwise.
        mTvEndTime.setText("");
        mTvEndTime.setHint(hasPermissionEdit ? mContext.getResources().getString(R.string.set_end_time) : mContext.getResources().getString(R.string.not_select));
        mTvEndTime.setTextSize(18);
    }

    private void updateStartHint(boolean hasPermissionEdit) {
        // Same as updateEndHint but for the start time view.
        mTvStartTime.setText("");
        mTvStartTime.setHint(hasPermissionEdit ? mContext.getResources().getString(R.string.set_start_time) : mContext.getResources().getString(R.string.not_select));
        mTvStartTime.setTextSize(18);
    }

    /**
     * Parses the value again and writes the duration text; if both strings are not present and
     * non-empty, it writes the "— —" placeholder.
     */
    private void handleDuration(WorksheetTemplateControl customControl) {
        Gson gson = new Gson();
        ArrayList<String> dateTimeSolts = gson.fromJson(customControl.value, new TypeToken<List<String>>(){}.getType());
        if (dateTimeSolts != null && !"[]".equals(customControl.value) && !"[\"\",\"\"]".equals(customControl.value)
                && dateTimeSolts.size() > 1
                && !TextUtils.isEmpty(dateTimeSolts.get(0)) && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
            Date mDateStart = DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss");
            Date mDateEnd = DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss");
            // Type 17 counts calendar days inclusively with differentDays, so start and end on the
            // same day give 1.
            if (customControl.mType == 17 || customControl.mSourceControlType == 17) {
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, differentDays(mDateStart, mDateEnd)));
            } else if (customControl.mType == 18 || customControl.mSourceControlType == 18) {
                // Example: a gap of 90,061,000 ms gives day 1 (86,400,000), hour 1 (3,661,000 left
                // / 3,600,000) and minute 1 (61,000 / 60,000); the leftover seconds are dropped.
                long disTime = mDateEnd.getTime() - mDateStart.getTime();
                int day = (int) (disTime/(1000 * 60 * 60 * 24));
                int hour=(int) (disTime%(1000*60*60*24)/(1000*60*60));
                int min=(int) (disTime%(1000*60*60)/(1000*60));
                // A gap under one minute would build an empty string, so "0 minutes" is shown
                // instead.
                if (day == 0 && hour == 0 && min == 0) {
                    mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0)));
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Zero parts are left out, so 2 days and 5 minutes show only the day and
                    // minute pieces.
                    if (day != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_day, day));
                    }
                    if (hour != 0){
                        sb.append(ResUtil.getStringRes(R.string.d_hour, hour));
                    }
                    if (min != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_minute, min));
                    }
                    mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, sb.toString()));
                }
            }
        } else {
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "— —"));
        }
    }

    /**
     * Returns the inclusive count of calendar days from date1 to date2, using the default time
     * zone's day boundaries; the next day gives 2.
     */
    public int differentDays(Date date1, Date date2) {
        //从日历类着手
        Calendar calendar = Calendar.getInstance();
        // Builds the epoch midnight in local time, so dividing by a day's milliseconds splits days
        // at local midnight rather than UTC midnight.
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long time1 = date1.getTime() - calendar.getTimeInMillis();
        long time2 = date2.getTime() - calendar.getTimeInMillis();
        int day1 = (int) (time1 / (24 * 60 * 60 * 1000));
        int day2 = (int) (time2 / (24 * 60 * 60 * 1000));

        // The +1 makes the count inclusive of both end days.
        return day2 - day1 + 1;
    }

    /**
     * Fills the start views: the upper line shows a relative or calendar label and the lower line
     * shows month-day (type 17) or hour:minute (type 18); other types leave both unchanged.
     */
    private void setStartTime(WorksheetTemplateControl customControl, String time) {
        Date mDateStart = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
        if (customControl.mType == 17 || customControl.mSourceControlType == 17) {
            // For type 17, a today or tomorrow word wins, then the weekday within the current
            // year, and otherwise the year with a year suffix.
            if (ScheduleBiz.isTodayOrTomorrow(mDateStart)) {
                mTvStartDate.setText(ScheduleBiz.getTodayOrTomorrow(mDateStart));
            } else {
                if (DateUtil.isSameYear(new Date(), mDateStart)) {
                    mTvStartDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(mDateStart)));
                } else {
                    mTvStartDate.setText(DateUtil.getStr(mDateStart, "yyyy") + ResUtil.getStringRes(R.string.year));
                }
            }
            mTvStartTime.setText(DateUtil.getStr(mDateStart, "MM月dd日"));
        } else if (customControl.mType == 18 || customControl.mSourceControlType == 18) {
            String week = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(mDateStart));
            // For type 18, the date reads month-day plus today/tomorrow or the weekday within the
            // current year, and reads full year/month/day plus the weekday otherwise.
            if (DateUtil.isSameYear(new Date(), mDateStart)) {
                String mdText = DateUtil.getStr(mDateStart, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(mDateStart)) {
                    mTvStartDate.setText(mdText + " "
                            + ScheduleBiz.getTodayOrTomorrow(mDateStart));
                } else {
                    mTvStartDate.setText(mdText + " " + week);
                }
            } else {
                mTvStartDate.setText(DateUtil.getStr(mDateStart, "yyyy/MM/dd") + " " + week);
            }
            mTvStartTime.setText(DateUtil.getStr(mDateStart, "HH:mm"));
        }
    }

    /**
     * Same rules as setStartTime, applied to the end views; the local named mDateStart holds the
     * end date.
     */
    private void setEndTime(WorksheetTemplateControl customControl, String time) {
        Date mDateStart = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
        if (customControl.mType == 17 || customControl.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(mDateStart)) {
                mTvEndDate.setText(ScheduleBiz.getTodayOrTomorrow(mDateStart));
            } else {
                if (DateUtil.isSameYear(new Date(), mDateStart)) {
                    mTvEndDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(mDateStart)));
                } else {
                    mTvEndDate.setText(DateUtil.getStr(mDateStart, "yyyy") + ResUtil.getStringRes(R.string.year));
                }
            }
            mTvEndTime.setText(DateUtil.getStr(mDateStart, "MM月dd日"));
        } else if(customControl.mType == 18 || customControl.mSourceControlType == 18) {
            String week = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(mDateStart));
            if (DateUtil.isSameYear(new Date(), mDateStart)) {
                String mdText = DateUtil.getStr(mDateStart, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(mDateStart)) {
                    mTvEndDate.setText(mdText + " "
                            + ScheduleBiz.getTodayOrTomorrow(mDateStart));
                } else {
                    mTvEndDate.setText(mdText + " " + week);
                }
            } else {
                mTvEndDate.setText(DateUtil.getStr(mDateStart, "yyyy/MM/dd") + " " + week);
            }
            mTvEndTime.setText(DateUtil.getStr(mDateStart, "HH:mm"));
        }
    }

    /**
     * Callbacks for the start and end time rows; pos is the holder's layout position at click
     * time.
     */
    public interface OnDateTimeSoltClickListener {

        void onStartClick(int pos);

        void onEndClick(int pos);
    }
}
