/*
 * Static helpers for the schedule screens, built on DateUtil for parsing and date checks and
 * ResUtil for resolving strings and colors. They turn start and end times into display text, map
 * schedule color ids to color values or selector drawables, and turn weekday numbers into
 * localized names. They also build the repeat, abstract and share handle entries and fill a
 * start/end pair of TextViews with relative labels such as today or tomorrow. No mutable state is
 * kept; only constants are declared.
 */
package com.lorbedor.app.biz;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.models.ScheduleCreateHandle;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.dalteza.utils.DateUtil;

import java.util.Date;

/**
 * 日程模块 Biz
 */

public class ScheduleBiz {
    public static final String TAG = ScheduleBiz.class.getSimpleName();

    public static final String SCHEDULE_WORK_CATE_ID = "1";
    /**
     * In getColor this id resolves to schedule_green.
     */
    public static final int SCHEDULE_TASK_COLOR_TYPE = 5;

    /**
     * Non-all-day times are first reformatted from the API form into "yyyy-MM-dd HH:mm". All-day
     * values are used as given, so they must already begin with a 10-character "yyyy-MM-dd" date.
     * Strings shorter than the substrings taken below throw StringIndexOutOfBoundsException.
     */
    public static String getTimeDisplayText(String startTime, String endTime, boolean isAllDay) {
        if(!isAllDay) {
            startTime = DateUtil.getDateStrFromAPI(startTime, "yyyy-MM-dd HH:mm");
            endTime = DateUtil.getDateStrFromAPI(endTime, "yyyy-MM-dd HH:mm");
        }

        StringBuilder sbTime = new StringBuilder();
        // The first 10 characters are the date part, so this checks whether both times fall on the
        // same calendar day.
        if(startTime.substring(0,10).equals(endTime.substring(0,10))) {
            if(isAllDay) {
                sbTime.append(startTime.substring(0,10));
            } else {
                sbTime.append(startTime);
                sbTime.append(" - ");
                // substring(11) skips the 10-character date and the space after it. A same-day
                // timed schedule therefore reads "<date> 09:00 - 10:30".
                sbTime.append(endTime.substring(11,endTime.length()));
            }
        } else {
            if(isAllDay) {
                sbTime.append(startTime.substring(0,10));
                sbTime.append(" - ");
                sbTime.append(endTime.substring(0,10));
            } else {
                sbTime.append(startTime);
                sbTime.append(" - ");
                sbTime.append(endTime);
            }
        }

        return sbTime.toString();
    }

    /**
     * 日程专用颜色
     */
    public static int getColor(int colorId) {
        // Falls back to resolved white for ids that getColor does not list.
        return getColor(colorId, ResUtil.getColorRes(R.color.white));
    }

    /**
     * Each negative id shares the color of its positive counterpart, and several larger codes join
     * the same groups, so both -3 and 3 give orange. An unlisted id such as 7 returns
     * defaultColorId unchanged, so callers pass an already resolved color, not a resource id.
     */
    public static int getColor(int colorId, int defaultColorId) {
        switch (colorId) {
            case -1:
            case 1:
                return ResUtil.getColorRes(R.color.schedule_purple);
            case -2:
            case 2:
                return ResUtil.getColorRes(R.color.schedule_brownness);
            case -3:
            case 3:
                return ResUtil.getColorRes(R.color.schedule_orange);
            case 4:
            case -4:
            case -99:
            case 99:
            case 103:
                return ResUtil.getColorRes(R.color.schedule_blue);
            case 5:
            case -5:
            case 102:
                return ResUtil.getColorRes(R.color.schedule_green);
            case 6:
            case -6:
            case -100:
            case 100:
            case 104:
            case 106:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            case 0:
            case -103:
                return ResUtil.getColorRes(R.color.schedule_red);
        }
        return defaultColorId;
    }

    /**
     * 选择颜色复选框的背景
     */
    public static int getColorDrawableRes(int colorId) {
        // Only non-negative ids are listed here. A negative id such as -3 falls through to the
        // white selector, even though getColor shows it as orange.
        switch (colorId) {
            case 1:
                return R.drawable.selector_circle_purple;
            case 2:
                return R.drawable.selector_circle_brownness;
            case 3:
                return R.drawable.selector_circle_orange;
            case 4:
            case 99:
            case 103:
                return R.drawable.selector_circle_blue;
            case 5:
                return R.drawable.selector_circle_green;
            case 6:
            case 100:
            case 104:
            case 106:
                return R.drawable.selector_circle_yellow;
            case 0:
                return R.drawable.selector_circle_red;
        }
        return R.drawable.selector_circle_white;
    }

    /**
     * 1 is Monday through 7 is Sunday, which is the numbering this class takes from
     * DateUtil.getChinaDayOfWeek. Any other value gives an empty string.
     */
    public static String getWeekStrByInt(int day) {
        String weekDay = "";
        switch (day) {
            case 1:
                weekDay = ResUtil.getStringRes(R.string.schedule_monday);
                break;
            case 2:
                weekDay = ResUtil.getStringRes(R.string.schedule_tuesday);
                break;
            case 3:
                weekDay = ResUtil.getStringRes(R.string.schedule_wednesday);
                break;
            case 4:
                weekDay = ResUtil.getStringRes(R.string.schedule_thursday);
                break;
            case 5:
                weekDay = ResUtil.getStringRes(R.string.schedule_friday);
                break;
            case 6:
                weekDay = ResUtil.getStringRes(R.string.schedule_saturday);
                break;
            case 7:
                weekDay = ResUtil.getStringRes(R.string.schedule_sunday);
                break;
        }

        return weekDay;
    }

    /**
     * 获取【重复】处理参数
     * */
    public static ScheduleCreateHandle getScheduleHandleRepeat() {
        ScheduleCreateHandle handleRepeat = new ScheduleCreateHandle();
        // The handle indexes are fixed: repeat is 1, abstract is 2 and share is 3.
        handleRepeat.setIndex(1);
        handleRepeat.setImgRes(R.drawable.schedule_handle_img_repeat);
        handleRepeat.setTitle(ResUtil.getStringRes(R.string.schedule_handle_repeat));

        return handleRepeat;
    }

    /**
     * 获取【摘要】处理参数
     * */
    public static ScheduleCreateHandle getScheduleHandleAbstract() {
        ScheduleCreateHandle handleAbstract = new ScheduleCreateHandle();
        handleAbstract.setIndex(2);
        handleAbstract.setImgRes(R.drawable.schedule_handle_img_abstract);
        handleAbstract.setTitle(ResUtil.getStringRes(R.string.schedule_handle_abstract));

        return handleAbstract;
    }

    /**
     * 获取【分享】处理参数
     * */
    public static ScheduleCreateHandle getScheduleHandleShare() {
        ScheduleCreateHandle handleShare = new ScheduleCreateHandle();
        handleShare.setIndex(3);
        handleShare.setImgRes(R.drawable.schedule_handle_img_share);
        handleShare.setTitle(ResUtil.getStringRes(R.string.schedule_handle_share));

        return handleShare;
    }

    /**
     * 设置开始与结束日期格式
     * */
    public static void setScheduleDateShow(ScheduleDetail data, TextView tvScheduleStartTime, TextView tvScheduleEndTime) {
        // Both ends are parsed with the same pattern so they can be compared by day below.
        Date beginDate = DateUtil.getDateFromAPI(data.beginDate, "yyyy-MM-dd HH:mm");
        Date endDate = DateUtil.getDateFromAPI(data.endDate, "yyyy-MM-dd HH:mm");

        tvScheduleStartTime.setVisibility(View.VISIBLE);
        // On a single day only the start view is shown, with one label such as "today 09:00-10:30"
        // or the day label followed by the all-day text. The end view is hidden.
        if (DateUtil.compareDay(beginDate, endDate) == 0) {
            tvScheduleEndTime.setVisibility(View.GONE);

            StringBuilder dateSb = new StringBuilder();
            // The day label is chosen in this order: today, then tomorrow, otherwise the
            // "yyyy-MM-dd" date plus the weekday name.
            if (DateUtil.isToday(beginDate)) {
                dateSb.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(beginDate)) {
                dateSb.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                dateSb.append(DateUtil.getStr(beginDate, "yyyy-MM-dd"));
                dateSb.append(" ");
                dateSb.append(getWeekStrByInt(DateUtil.getChinaDayOfWeek(beginDate)));
            }

            if (data.isAllDay) {
                dateSb.append(" "). append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                dateSb.append(" "). append(DateUtil.getStr(beginDate, "HH:mm"));
                dateSb.append("-").append(DateUtil.getStr(endDate, "HH:mm"));
            }

            tvScheduleStartTime.setText(dateSb.toString());
        } else {
            // When the schedule spans several days, each end gets its own day label and either its
            // own time or the all-day text. Each label is the single argument of its begin or end
            // format string.
            StringBuilder startDateSb = new StringBuilder();
            if (DateUtil.isToday(beginDate)) {
                startDateSb.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(beginDate)) {
                startDateSb.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                startDateSb.append(DateUtil.getStr(beginDate, "yyyy-MM-dd"));
                startDateSb.append(" ");
                startDateSb.append(getWeekStrByInt(DateUtil.getChinaDayOfWeek(beginDate)));
            }

            if (data.isAllDay) {
                startDateSb.append(" "). append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                startDateSb.append(" "). append(DateUtil.getStr(beginDate, "HH:mm"));
            }

            tvScheduleStartTime.setText(String.format(ResUtil.getStringRes(R.string.schedule_date_begin), startDateSb.toString()));

            StringBuilder endDateSb = new StringBuilder();
            if (DateUtil.isToday(endDate)) {
                endDateSb.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(endDate)) {
                endDateSb.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                endDateSb.append(DateUtil.getStr(endDate, "yyyy-MM-dd"));
                endDateSb.append(" ");
                endDateSb.append(getWeekStrByInt(DateUtil.getChinaDayOfWeek(endDate)));
            }

            if (data.isAllDay) {
                endDateSb.append(" "). append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                endDateSb.append(" "). append(DateUtil.getStr(endDate, "HH:mm"));
            }

            tvScheduleEndTime.setText(String.format(ResUtil.getStringRes(R.string.schedule_date_end), endDateSb.toString()));
            // The end view is made visible explicitly because an earlier call on the same view may
            // have taken the single-day branch and hidden it.
            tvScheduleEndTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否是今天、明天或昨天
     * */
    public static boolean isTodayOrTomorrow(Date date) {
        // Also true for yesterday, so this covers the same three days that getTodayOrTomorrow can
        // label.
        return DateUtil.isToday(date) || DateUtil.isTomorrow(date) || DateUtil.isYestday(date);
    }

    /**
     * Checks today, then tomorrow, then yesterday, and returns the matching localized word. Any
     * other date gives an empty string.
     */
    public static String getTodayOrTomorrow(Date date) {
        String tomorrow = "";
        if (DateUtil.isToday(date)) {
            tomorrow = ResUtil.getStringRes(R.string.today);
        } else if (DateUtil.isTomorrow(date)) {
            tomorrow = ResUtil.getStringRes(R.string.tomorrow);
        } else if (DateUtil.isYestday(date)) {
            tomorrow = ResUtil.getStringRes(R.string.yesterday);
        }
        return tomorrow;
    }
}
