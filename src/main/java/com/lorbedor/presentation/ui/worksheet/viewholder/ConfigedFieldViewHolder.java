/*
 * Shows one worksheet template control as a RecyclerView row. The row has a title (with a red
 * asterisk when the control is required), a background tinted with the control's colour, and an
 * icon and sample hint picked by the control's numeric type. The constructor binds views with
 * ButterKnife, finds the remaining views by id, and reports clicks on the root layout to an
 * ItemClickListener. bind sets the title through setControlName and then branches on mType. For
 * time-range types it calls setTimeRange, which uses getTimeStr to format an explicitly stored
 * start and end date.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class ConfigedFieldViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_filter) public ImageView mImageFilter;
    @BindView(R.id.cl_root) public ConstraintLayout mClRoot;
    @BindView(R.id.image) ImageView mImageIcon;
    @BindView(R.id.iv_background) ImageView mIvBackground;
    @BindView(R.id.rl_content) RelativeLayout mRlContent;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.iv_attribute) ImageView mIvAttribute;
    /**
     * These six views are looked up with findViewById, which returns null when the inflated layout
     * lacks the id. bind only touches each of them inside the type branches that use it: mTvUnit
     * for 6 and 8, mImage1 and mImage3 for 26, and the time views for 17 and 18.
     */
    public DrawableBoundsTextView mTvTime1;
    public DrawableBoundsTextView mTvTime2;
    TextView mTvUnit;
    TextView mTvHint;
    ImageView mImage1;
    ImageView mImage3;

    /**
     * The listener may be null; this is checked on every click rather than once. Clicks are
     * reported with getAdapterPosition taken at click time, so the position tracks later adapter
     * moves. It can be RecyclerView.NO_POSITION while the row is being removed.
     */
    public ConfigedFieldViewHolder(View itemView, final ItemClickListener listener) {
        super(itemView);
        // This must run before the click subscription, because mClRoot stays null until
        // ButterKnife sets it.
        ButterKnife.bind(this, this.itemView);
        mTvTime1 = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_time1);
        mTvTime2 = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_time2);
        mTvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
        mTvHint = (TextView) itemView.findViewById(R.id.tv_hint);
        mImage1 = (ImageView) itemView.findViewById(R.id.image1);
        mImage3 = (ImageView) itemView.findViewById(R.id.image3);
        RxViewUtil.clicks(mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onTypeClicked(ConfigedFieldViewHolder.this.getAdapterPosition());
                }
            }
        });
    }
    /**
     * Writes the parts every type shares: title, attribute marker and background tint. It then
     * switches on mType to choose the icon and, for some types, a hint or unit text.
     */
    public void bind(WorksheetTemplateControl workSheetField) {

        setControlName(mTvTitle, workSheetField);
        // Only an mAttribute of exactly 1 shows the marker; every other value hides it.
        mIvAttribute.setVisibility(workSheetField.mAttribute == 1 ? View.VISIBLE : View.GONE);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Only a
        // null or empty mFieldBg falls back to the grey colour.
        if (!TextUtils.isEmpty(workSheetField.mFieldBg)) {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(workSheetField.mFieldBg));
        } else {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor("#bdbdbd"));
        }

        // The icon's scale is reset to 1 on each bind, so it shows at normal size whatever scale
        // the view had before.
        mImageIcon.setScaleX(1);
        mImageIcon.setScaleY(1);
        // Every branch sets the icon, but only some set mTvHint or mTvUnit. Types 12, 13, 20 and
        // 39, and any other unlisted value, fall to the default branch.
        switch (workSheetField.mType) {
            case 1:
            case 2:
                mImageIcon.setImageResource(R.drawable.ic_text);
                break;
            case 3:
                mTvHint.setText("e.g. +86-13712345678");
                mImageIcon.setImageResource(R.drawable.ic_field_phone);
                break;
            case 4:
                mTvHint.setText("e.g. 400-000-0000");
                mImageIcon.setImageResource(R.drawable.ic_field_phone);
                break;
            case 5:
                mImageIcon.setImageResource(R.drawable.ic_mailbox);
                break;
            case 6:
                mImageIcon.setImageResource(R.drawable.ic_number);
                mTvUnit.setText(workSheetField.mUnit);
                break;
            case 8:
                mImageIcon.setImageResource(R.drawable.ic_amount);
                mTvUnit.setText(workSheetField.mUnit);
                break;
            case 7:
                mImageIcon.setImageResource(R.drawable.ic_certificate);
                // Only mEnumDefault values 2, 3 and 4 pick their own certificate sample. Any other
                // value, including 0, gets the default one.
                switch (workSheetField.mEnumDefault) {
                    case 2:
                        mTvHint.setText("e.g. E000000");
                        break;
                    case 3:
                        mTvHint.setText("e.g. C000000");
                        break;
                    case 4:
                        mTvHint.setText("e.g. L00000000");
                        break;
                    default:
                        mTvHint.setText("e.g. 430321199901011234");
                        break;
                }
                break;
            case 10:
                mImageIcon.setImageResource(R.drawable.ic_option);
                break;
            case 9:
            case 11:
                mImageIcon.setImageResource(R.drawable.ic_selected);
                break;
            case 14:
                mImageIcon.setImageResource(R.drawable.ic_document);
                break;
            case 15:
            case 16:
                // The calendar starts at the current time. Case 2 shows now and case 3 shows
                // tomorrow. Type 15 formats the date only and type 16 adds hours and minutes.
                // Values not listed, such as 5, leave the hint as it was.
                Calendar calendar = Calendar.getInstance();
                switch (workSheetField.getDateTimeDefaultEnumdefault()) {
                    case 0:
                    case 1:
                        mTvHint.setText("e.g. 2018/01/01");
                        break;
                    case 2:
                        mTvHint.setText("e.g. " + (workSheetField.mType == 15 ? DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd") : DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd HH:mm")));
                        break;
                    case 3:
                        // Calendar.add carries into the month, so 31 January plus one day becomes
                        // 1 February.
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        mTvHint.setText("e.g. " + (workSheetField.mType == 15 ? DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd") : DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd HH:mm")));
                        break;
                    case 4:
                        // Case 4 parses the stored default value with DateUtil.getDateFromAPI
                        // instead of using the clock.
                        Date date = DateUtil.getDateFromAPI(workSheetField.getDateTimeDefaultEnumdefaultValue());
                        mTvHint.setText("e.g. " + (workSheetField.mType == 15 ? DateUtil.getStr(date, "yyyy/MM/dd") : DateUtil.getStr(date, "yyyy/MM/dd HH:mm")));
                        break;
                }
                mImageIcon.setImageResource(R.drawable.ic_time);
                break;
            case 17:
            case 18:
                mImageIcon.setImageResource(R.drawable.ic_time);
                // The icon is set first; the two time views are then filled from the control's
                // default range.
                setTimeRange(workSheetField);
                break;
            case 19:
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint1));
                break;
            case 21:
                mImageIcon.setImageResource(R.drawable.ic_connection);
                break;
            case 41:
                mImageIcon.setImageResource(R.drawable.ic_rich_text_filed_small);
                break;
            case 42:
                mImageIcon.setImageResource(R.drawable.ic_filed_pen_signature);
                mTvHint.setText(R.string.add_signature_filed);
                break;
            case 22:
                mImageIcon.setImageResource(R.drawable.ic_border);
                // A section row replaces the title that setControlName wrote with a fixed string
                // and shows the control name as the hint.
                mTvTitle.setText(R.string.section);
                mTvHint.setText(workSheetField.mControlName);
                break;
            case 23:
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint2));
                break;
            case 24:
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint3));
                break;
            case 10010:
                mImageIcon.setImageResource(R.drawable.ic_direction);
                break;
            case 25:
                mImageIcon.setImageResource(R.drawable.ic_amountinwords);
                break;
            case 26:
                // An mEnumDefault of 0 hides mImage1 and puts the change-member icon on mImage3.
                // Any other value shows mImage1 and uses the add-members icon.
                if (workSheetField.mEnumDefault == 0) {
                    mImage1.setVisibility(View.GONE);
                    mImage3.setImageResource(R.drawable.ic_btn_change_member);
                } else {
                    mImage1.setVisibility(View.VISIBLE);
                    mImage3.setImageResource(R.drawable.btn_message_add_group_members_new);
                }
                mImageIcon.setImageResource(R.drawable.ic_people);
                break;
            case 27:
                mImageIcon.setImageResource(R.drawable.ic_department);
                break;
            case 29:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_relevance_row);
                break;
            case 30:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_relevance_row_field);
                break;
            case 31:
            case 38:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_formula);
                break;
            case 32:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_textstitching);
                break;
            case 28:
                mImageIcon.setImageResource(R.drawable.ic_level);
                if (workSheetField.mEnumDefault == 1) {
                    // The seek bar and star bar are looked up on each bind. Only an mEnumDefault
                    // of 1 shows the star bar; every other value shows the seek bar.
                    itemView.findViewById(R.id.seek_bar).setVisibility(View.GONE);
                    itemView.findViewById(R.id.starBar).setVisibility(View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.starBar).setVisibility(View.GONE);
                    itemView.findViewById(R.id.seek_bar).setVisibility(View.VISIBLE);
                }
                break;
            case 34:
                mImageIcon.setImageResource(R.drawable.ic_field_sun_relevance_row_white);
                break;
            case 35:
                mImageIcon.setImageResource(R.drawable.ic_filed_multi_level_drop_down_white);
                break;
            case 36:
                mImageIcon.setImageResource(R.drawable.ic_filed_checkbox_white);
                break;
            case 37:
                mImageIcon.setImageResource(R.drawable.ic_filed_summary);
                mTvHint.setText(R.string.edit_in_web);
                break;
            case 33:
                mImageIcon.setImageResource(R.drawable.ic_auto_number);
                // An mEnumDefault of 0 shows "1" as is. Otherwise the sample is built by
                // AutoNumUtils.autoGenericCode from "1" and mEnumDefault2.
                if (workSheetField.mEnumDefault == 0) {
                    mTvHint.setText("1");
                } else {
                    mTvHint.setText(AutoNumUtils.autoGenericCode("1", workSheetField.mEnumDefault2));
                }
                break;
            case 40:
                mImageIcon.setImageResource(R.drawable.ic_filed_location);
                mTvHint.setText(R.string.location_current);
                break;
            default:
                // This catches every type without a native editor here, pointing the user to the
                // web with a disabled icon.
                mImageIcon.setImageResource(R.drawable.ic_disabled);
                mTvHint.setText(R.string.edit_in_web);
                break;
        }
    }

    /**
     * An empty mControlName falls back to the control's default name. For a required control, " *"
     * is appended and only its last character is coloured red. For example, "Name" becomes "Name
     * *", length 6, and the span covers index 5 to 6, which is the asterisk.
     */
    private void setControlName(TextView textView, WorksheetTemplateControl workSheetField) {
        String controlName = workSheetField.mControlName;
        if (TextUtils.isEmpty(controlName)) {
            controlName = workSheetField.getDefaultControlName(itemView.getContext());
        }

        if (workSheetField.mRequired) {
            SpannableStringBuilder builder = new SpannableStringBuilder(controlName + " *");
            builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(controlName);
        }

    }

    private void setTimeRange(WorksheetTemplateControl workSheetField) {
        // 5: an explicit range stored in mDefault as a JSON array of two dates
        if (workSheetField.mEnumDefault != 5) {
            // With no explicit range, the two views show today's and tomorrow's dates under their
            // labels, one day apart through Calendar.add.
            Calendar calendar = Calendar.getInstance();
            mTvTime1.setText(itemView.getContext().getString(R.string.schedule_today) + "\n"
                    + DateUtil.getStr(calendar.getTime(), "MM月dd日"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mTvTime2.setText(itemView.getContext().getString(R.string.schedule_tomorrow) + "\n"
                    + DateUtil.getStr(calendar.getTime(), "MM月dd日"));
        } else {
            try {
                // The anonymous TypeToken subclass keeps the String[] target type so Gson can read
                // mDefault as an array.
                Type type = new TypeToken<String[]>() {
                }.getType();
                Gson gson = new Gson();
                // Any failure here is caught below and the two time views keep their previous
                // text. That covers malformed JSON, a null result, or an array with fewer than two
                // entries, where times[1] throws.
                String[] times = gson.fromJson(workSheetField.mDefault, type);
                Pair<String, String> pair = getTimeStr(workSheetField.mType, times[0], times[1]);

                mTvTime1.setText(pair.first);
                mTvTime2.setText(pair.second);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the label style from the day count returned by DateUtil.differentDays. A count of 1 or
     * less, including any negative count, uses the first band, and under 365 uses the second;
     * anything else adds the year. Type 17 shows a date line below a DateUtil label. Other types
     * show the date above a time, and those two bands produce the same text. For example, a 30-day
     * span of type 17 shows weekday names, while 400 days shows the year.
     */
    private Pair<String, String> getTimeStr(int type, String start, String end) {
        String str1;
        String str2;
        Date date1 = DateUtil.getDateFromAPI(start);
        Date date2 = DateUtil.getDateFromAPI(end);
        int difference = DateUtil.differentDays(date1, date2);
        if (difference <= 1) {
            if (type == 17) {
                str1 = DateUtil.getYTMStr(date1)
                        + "\n" + DateUtil.getStr(date1, "MM月dd日");
                str2 = DateUtil.getYTMStr(date2)
                        + "\n" + DateUtil.getStr(date2, "MM月dd日");
            } else {
                str1 = DateUtil.getStr(date1, "MM月dd日")
                        + "\n" + DateUtil.getStr(date1, "HH:mm");
                str2 = DateUtil.getStr(date2, "MM月dd日")
                        + "\n" + DateUtil.getStr(date2, "HH:mm");
            }
        } else if (difference < 365) {
            if (type == 17) {
                // getWeekStr is given the day-of-week number from getDayOfWeek, so each end shows
                // its own weekday.
                str1 = DateUtil.getWeekStr(itemView.getContext(), DateUtil.getDayOfWeek(date1))
                        + "\n" + DateUtil.getStr(date1, "MM月dd日");
                str2 = DateUtil.getWeekStr(itemView.getContext(), DateUtil.getDayOfWeek(date2))
                        + "\n" + DateUtil.getStr(date2, "MM月dd日");
            } else {
                str1 = DateUtil.getStr(date1, "MM月dd日")
                        + "\n" + DateUtil.getStr(date1, "HH:mm");
                str2 = DateUtil.getStr(date2, "MM月dd日")
                        + "\n" + DateUtil.getStr(date2, "HH:mm");
            }
        } else {
            if (type == 17) {
                str1 = DateUtil.getStr(date1, "yyyy年")
                        + "\n" + DateUtil.getStr(date1, "MM月dd日");
                str2 = DateUtil.getStr(date2, "yyyy年")
                        + "\n" + DateUtil.getStr(date2, "MM月dd日");
            } else {
                // Above a year, non-17 types put the year and date on the first line and keep the
                // time on the second.
                str1 = DateUtil.getStr(date1, "yyyy年MM月dd")
                        + "\n" + DateUtil.getStr(date1, "HH:mm");
                str2 = DateUtil.getStr(date2, "yyyy年MM月dd")
                        + "\n" + DateUtil.getStr(date2, "HH:mm");
            }
        }
        return new Pair<>(str1, str2);
    }

    /**
     * Of these callbacks, only onTypeClicked is invoked in this holder; it gets the clicked row's
     * adapter position.
     */
    public interface ItemClickListener {
        void menuClick(int pos, RecyclerView.ViewHolder holder);

        void itemLongClick(int pos, RecyclerView.ViewHolder holder);

        void onTypeClicked(int pos);
    }
}
