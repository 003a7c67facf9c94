/*
 * Turns task timestamps into display text, colour spans and resource ids for task screens. Most
 * methods parse date strings with DateUtil, compare them with the current clock or with each other
 * in whole hours or days, and return a SpannableString with one ForegroundColorSpan across its
 * whole length. getTaskDuringTimeList is the main entry. It first asks getTaskOverDesc for an
 * overdue or early/late note, and that call also rewrites the task's time fields in place into
 * yyyy-MM-dd HH:mm. Only when that note is empty does it build plan text through getOnlyOneTimeStr
 * or getStartEndTime. getTaskStatus derives the 1/2/3 state that the description, title and
 * content helpers switch on, and the remaining methods map small integer codes to string and
 * drawable ids.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holder for static helpers only; nothing here keeps per-instance state.
 */
public class TaskBiz {

    /**
     * Full-alpha ARGB colour ints that can be used directly wherever a colour int is expected.
     * They are separate from the colour resources that the methods below resolve through ResUtil.
     */
    public static final int TASK_LIST_FINISHED_BG_COLOR = 0xFF4CAF50;
    public static final int TASK_LIST_UNFINISHED_BG_COLOR = 0xFF1976D2;


    private TaskBiz() {
        // Throwing instead of only being private also stops construction through reflection.
        throw new AssertionError("No instances.");
    }

    /**
     * Builds a day-level deadline label from a status code (1 is handled as completed), the raw
     * deadline and a completion time. Only the yyyy-MM-dd part of the deadline is kept, so every
     * comparison is between calendar days. The result is one of these: an undefined label,
     * coloured on-time or late text for completed tasks, an overdue day count, today, a weekday
     * name for the rest of this week, or a month/day or full date further out.
     */
    public static SpannableString getTaskExpireDateDisplayStr(int taskStatus, String deadLine, String statusLastModifyTime) {
        // Keeping only the day part means that the time of day on the deadline never affects the
        // label.
        String dateStr = TextUtils.isEmpty(deadLine) ? "" : DateUtil.getDateStrFromAPI(deadLine, "yyyy-MM-dd");
        Date expireDate = DateUtil.getDate(dateStr, "yyyy-MM-dd");

        // Every branch below replaces this empty value; it is returned as is only when a completed
        // task has no usable completion date.
        SpannableString ss = new SpannableString("");

        // A null expireDate, meaning no date came out of DateUtil.getDate, is tested before the
        // status. Because of that order, even completed tasks without a deadline show the
        // uncoloured undefined label.
        if (null == expireDate) {
            ss = new SpannableString(ResUtil.getStringRes(R.string.task_expire_date_undefined));
        } else if (taskStatus == 1) {

            // The completion time is parsed with the same day pattern as the deadline, so both
            // sides of the comparison below use one format.
            Date finishDate = DateUtil.getDate(statusLastModifyTime, "yyyy-MM-dd");
            // A completion time that gives no date produces empty text rather than a guess at on
            // time or late.
            if (null == finishDate) {
                ss = new SpannableString("");
            } else {
                // Equal values count as on time, so a completion dated the deadline day gets the
                // green label.
                if (finishDate.getTime() <= expireDate.getTime()) {//按时完成
                    ss = new SpannableString(ResUtil.getStringRes(R.string.task_finish_in_time));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4caf50")), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ss = new SpannableString(ResUtil.getStringRes(R.string.task_finish_out_time));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fe514a")), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // 截止日期为空(未设置),不显示截止日期
            if (TextUtils.isEmpty(dateStr)) {
                // This label is grey, unlike the uncoloured one used when expireDate is null.
                ss = new SpannableString(ResUtil.getStringRes(R.string.task_expire_date_undefined));
                ss.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(android.R.color.darker_gray)),
                        0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // This text is filled only by the month/day or full-date branches further down.
                String expireDateStr = "";

                // Clearing the four time fields puts calToday at the start of today. A deadline
                // parsed at the start of its day then gives exactly zero in the subtraction below
                // when it falls today.
                Calendar calToday = Calendar.getInstance();
                calToday.set(Calendar.HOUR_OF_DAY, 0);
                calToday.set(Calendar.MINUTE, 0);
                calToday.set(Calendar.SECOND, 0);
                calToday.set(Calendar.MILLISECOND, 0);
                Calendar calExpireDate = Calendar.getInstance();
                calExpireDate.setTime(expireDate);
                // dueDays still holds milliseconds at this point. It is turned into days only in
                // the overdue branch; the other branches need only its sign.
                long dueDays = calExpireDate.getTimeInMillis() - calToday.getTimeInMillis();
                if (dueDays < 0L) {
                    // Example: a deadline three days back gives -259200000 ms, which is -3 after
                    // the divisions, and the label receives 3. Long division truncates toward
                    // zero, so a part-day remainder is dropped.
                    dueDays = (calExpireDate.getTimeInMillis() - calToday.getTimeInMillis()) / 1000L / 60L / 60L / 24L;
                    ss = new SpannableString(ResUtil.getStringRes(R.string.task_expire_extended, -dueDays));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff281f")), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (dueDays == 0L) {
                    // Reached only when the deadline instant equals today's midnight exactly; no
                    // colour span is set.
                    ss = new SpannableString(ResUtil.getStringRes(R.string.today));
                } else {
                    //本周日
                    Calendar calCurrentWeek = (Calendar) calToday.clone();
                    // With Monday as the first day, Sunday is the last day of the week. Setting
                    // DAY_OF_WEEK to Sunday therefore moves the clone to the end of the current
                    // week.
                    calCurrentWeek.setFirstDayOfWeek(Calendar.MONDAY);
                    calCurrentWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

                    //当前年份最后一天
                    Calendar calCurrentYear = (Calendar) calToday.clone();
                    // Moves the clone to the last day of the current year at midnight;
                    // getActualMaximum gives 366 in leap years.
                    calCurrentYear.set(Calendar.DAY_OF_YEAR, calCurrentYear.getActualMaximum(Calendar.DAY_OF_YEAR));

                    //判断是否是本周
                    if (calExpireDate.getTimeInMillis() <= calCurrentWeek.getTimeInMillis()) {
                        // Deadlines from tomorrow up to this Sunday return the weekday name at
                        // once. These results carry no colour span and skip the shared assignment
                        // after the switch.
                        switch (calExpireDate.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_sunday));
                            case Calendar.MONDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_monday));
                            case Calendar.TUESDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_tuesday));
                            case Calendar.WEDNESDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_wednesday));
                            case Calendar.THURSDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_thursday));
                            case Calendar.FRIDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_friday));
                            case Calendar.SATURDAY:
                                return new SpannableString(ResUtil.getStringRes(R.string.schedule_saturday));
                        }
                    } else {
                        //判断是否是今年
                        if (calExpireDate.getTimeInMillis() <= calCurrentYear.getTimeInMillis()) {
                            // Within the current year the year is left out, so the text shows
                            // month and day only.
                            expireDateStr = DateUtil.getStr(calExpireDate.getTime(), "MM月dd日");
                        } else {
                            expireDateStr = DateUtil.getStr(calExpireDate.getTime(), "yyyy年MM月dd日");
                        }
                    }
                    // Reached only from the month/day or full-date branches, because every weekday
                    // case above returns directly.
                    ss = new SpannableString(expireDateStr);
                }
            }
        }

        return ss;
    }

    /**
     * 获取task的所有开始结束时间戳
     *
     * @param mTask
     */
    public static SpannableString getTaskDuringTimeList(Task mTask) {

        // getTaskOverDesc runs first. Besides building its text, it rewrites mTask's start,
        // deadline, completion and actual-start strings into yyyy-MM-dd HH:mm, and all later
        // parsing here sees that rewritten form. Below, the branches use the task's own
        // task_status field (0 and 1 here), not the 1/2/3 codes from getTaskStatus.
        SpannableString resultSpannableStringBuilder;

        //先判断是否超时 并判断不为空
        SpannableString mStrOrverTime = getTaskOverDesc(mTask);
        // TextUtils.isEmpty accepts any CharSequence, so only the text length of the span decides
        // whether the overdue note wins.
        if (!TextUtils.isEmpty(mStrOrverTime)) {
            //超时 直接返回
            resultSpannableStringBuilder = getTaskOverDesc(mTask);
        } else {
            // Stays empty when no branch below applies, for example for an unfinished task with
            // neither a start nor a deadline.
            resultSpannableStringBuilder = new SpannableString("");
            //设置三个默认的时间戳
            String mTimeStampStart = "", mTimeStampEnd = "", mTimeStampFinish = "";
            // Each field is converted only when present, so missing times stay as empty strings
            // and steer the branch choice below.
            if (!TextUtils.isEmpty(mTask.start_time)) {
                mTimeStampStart = DateUtil.getDateStrFromAPI(mTask.start_time, "yyyy-MM-dd HH:mm");
            }
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mTimeStampEnd = DateUtil.getDateStrFromAPI(mTask.dead_line, "yyyy-MM-dd HH:mm");
            }
            if (!TextUtils.isEmpty(mTask.completed_time)) {
                mTimeStampFinish = DateUtil.getDateStrFromAPI(mTask.completed_time, "yyyy-MM-dd HH:mm");
            }
            Date mFinishDate = DateUtil.getDate(mTimeStampFinish, "yyyy-MM-dd HH:mm");
            // mExpireDate is the parsed deadline that the finished and overdue tests compare
            // against. The plan branches at the end work from the strings instead.
            Date mExpireDate = DateUtil.getDate(mTimeStampEnd = TextUtils.isEmpty(mTimeStampEnd) ? "" : mTimeStampEnd, "yyyy-MM-dd HH:mm");
            //执行判断逻辑
            Calendar mCurrentCalendar = Calendar.getInstance();
            // Seconds and milliseconds are cleared so that now compares at the same minute
            // precision as the HH:mm timestamps.
            mCurrentCalendar.set(Calendar.SECOND, 0);
            mCurrentCalendar.set(Calendar.MILLISECOND, 0);
            Date mCurrentDate = mCurrentCalendar.getTime();

            // A completed task with neither a start nor a deadline shows nothing.
            if (mTask.task_status == 1 && TextUtils.isEmpty(mTask.start_time) && TextUtils.isEmpty(mTask.dead_line)) {
                resultSpannableStringBuilder = new SpannableString("");
            }
            //已经完成的任务 逻辑不一样
            //逾期完成 显示提前完成/逾期完成时间 到 逾期时间 有几天几时钟
            else if (mTask.task_status == 1 && mExpireDate != null && mFinishDate != null && mFinishDate.getTime() > mExpireDate.getTime()) {
                //已经完成 并且完成时间 大于 截止时间
                String mResultText = getDaysTowDateDuringFullTime(mTimeStampEnd, mTimeStampFinish, "yyyy-MM-dd HH:mm", true);
                // The deadline goes first and the completion second, so
                // getDaysTowDateDuringFullTime sees the completion as the later point and uses its
                // finished-overdue wording. Example: deadline 10:00 and completion 13:20 on the
                // next day give 1 day and 4 hours, because 3h20m rounds up.
                resultSpannableStringBuilder = new SpannableString(mResultText);
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.red)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //非逾期完成 显示提前完成/逾期完成时间 到 逾期时间 有几天几时钟
            else if (mTask.task_status == 1 && mExpireDate != null && mFinishDate != null && mFinishDate.getTime() < mExpireDate.getTime()) {
                //已经完成 并且完成时间 小于 截止时间
                String mResultText = getDaysTowDateDuringFullTime(mTimeStampEnd, mTimeStampFinish, "yyyy-MM-dd HH:mm", true);
                // Here the completion is earlier, so the helper takes its else path and returns
                // the plain in-time label, coloured green. A completion exactly at the deadline
                // matches neither test. Because a deadline exists, that case drops through to the
                // plan text at the end.
                resultSpannableStringBuilder = new SpannableString(mResultText);
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //已经完成 并且没有设置截止日期
            else if (mTask.task_status == 1 && TextUtils.isEmpty(mTimeStampEnd)) {
                //直接显示 按时完成
                String mResultText = ResUtil.getStringRes(R.string.task_finish_in_time);
                // A completed task with no deadline always counts as on time.
                resultSpannableStringBuilder = new SpannableString(mResultText);
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //未完成 并且当前时间大于截止时间 页显示逾期 有几天几时钟
            else if (mTask.task_status == 0 && mExpireDate != null && mCurrentDate.getTime() > mExpireDate.getTime()) {

                // Now is formatted back into the same pattern so the helper can parse both ends,
                // and isFinish false selects the plain overdue wording. Example: a deadline 2
                // hours 10 minutes ago gives 3 hours.
                String mResultText = getDaysTowDateDuringFullTime(mTimeStampEnd, DateUtil.getStr(mCurrentDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm", false);
                resultSpannableStringBuilder = new SpannableString(mResultText);
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.red)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //正常计划中的判断逻辑
                //只有开始 没有结束的判断 3种情况 早于今天、今天、晚于今天
                if (!TextUtils.isEmpty(mTimeStampStart) && TextUtils.isEmpty(mTimeStampEnd)) {
                    // Only a start exists, so this uses the single-date label with the begin word.
                    // hasAllTime false means a cross-year start shows no time.
                    resultSpannableStringBuilder = getOnlyOneTimeStr(mTimeStampStart, "yyyy-MM-dd HH:mm", true, false);
                }
                //只有结束 没有开始的判断 3种情况 早于今天、今天、晚于今天
                else if (!TextUtils.isEmpty(mTimeStampEnd) && TextUtils.isEmpty(mTimeStampStart)) {
                    // Only a deadline exists, so this uses the same single-date label with the
                    // up-to word.
                    resultSpannableStringBuilder = getOnlyOneTimeStr(mTimeStampEnd, "yyyy-MM-dd HH:mm", false, false);
                }
                //既有开始 又有结束的判断逻辑
                else if (!TextUtils.isEmpty(mTimeStampEnd) && !TextUtils.isEmpty(mTimeStampStart)) {
                    // Both exist, so getStartEndTime builds a combined range. With neither set,
                    // the result stays empty.
                    resultSpannableStringBuilder = getStartEndTime(mTimeStampStart, mTimeStampEnd, "yyyy-MM-dd HH:mm");
                }
            }

        }

        return resultSpannableStringBuilder;

    }

    /**
     * Describes the gap between two timestamps in days and hours. lastDate is parsed as the
     * earlier point and firstDate as the later one. Hours round up, so any started hour counts.
     * Example: a gap of 1 day 5h30m gives days 1 and hours 6. An exact multiple of a day uses the
     * days-only string. With isFinish, a later point that is not after the earlier one gives the
     * in-time label. A ParseException leaves the result empty.
     */
    public static String getDaysTowDateDuringFullTime(String lastDate, String firstDate, String formatparse, boolean isFinish) {
        String mTextResult = "";
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. It uses the default locale and time zone.
        SimpleDateFormat mSdf = new SimpleDateFormat(formatparse);
        try {
            Date mStartTime = mSdf.parse(lastDate);
            Date mEndTime = mSdf.parse(firstDate);

            long diff = Math.abs(mEndTime.getTime() - mStartTime.getTime());
            int days = (int) (Math.abs(mEndTime.getTime() - mStartTime.getTime()) / 86400000L);
            // The cast applies to the remainder before the integer division by one hour, and the
            // ternary adds one when a part hour is left. In the branches that are not whole days,
            // hours is therefore at least 1.
            int hours = (int) (Math.abs(mEndTime.getTime() - mStartTime.getTime()) % 86400000L) / 3600000 + (Math.abs(mEndTime.getTime() - mStartTime.getTime()) % 86400000L % 3600000 == 0 ? 0 : 1);
            if (isFinish) {
                // Only a strictly later second point is overdue; equal times fall to the in-time
                // label.
                if (mEndTime.getTime() > mStartTime.getTime()) {
                    if (Math.abs(mEndTime.getTime() - mStartTime.getTime()) % 86400000L == 0) {
                        mTextResult = ResUtil.getStringRes(R.string.task_finish_over_time, days);
                    } else {
                        if (days == 0) {
                            mTextResult = ResUtil.getStringRes(R.string.task_finish_over_hour, hours == 0 ? 1 : hours);
                        } else {
                            mTextResult = ResUtil.getStringRes(R.string.task_finish_over_time_hour, days, hours == 0 ? 1 : hours);
                        }
                    }
                } else {
                    mTextResult = ResUtil.getStringRes(R.string.task_finish_in_time);
                }
            } else {
                // Without isFinish only the absolute gap matters, so swapping the two arguments
                // does not change the text.
                if (Math.abs(mEndTime.getTime() - mStartTime.getTime()) % 86400000L == 0) {
                    mTextResult = ResUtil.getStringRes(R.string.task_over_time, days);
                } else {
                    if (days == 0) {
                        mTextResult = ResUtil.getStringRes(R.string.task_over_hour, hours == 0 ? 1 : hours);
                    } else {
                        mTextResult = ResUtil.getStringRes(R.string.task_over_time_hour, days, hours == 0 ? 1 : hours);
                    }
                }
            }
        } catch (ParseException e) {
            // On failure the stack trace is printed and the empty initial text is returned.
            // Callers then wrap that text in an empty span.
            e.printStackTrace();
        }

        return mTextResult;
    }

    /**
     * 获取列表中只设置了一个时间戳的时间 3种情况 早于今天、今天、晚于今天
     *
     * @param mTime
     * @param formatparse
     * @param isStart     是否是开始
     * @param hasAllTime  跨年时是否显示时分
     */
    public static SpannableString getOnlyOneTimeStr(String mTime, String formatparse, boolean isStart, boolean hasAllTime) {

        // Works in three tiers. Within the same month it checks today, yesterday and tomorrow by
        // day number. Within the same year it picks month/day text, or a weekday with the hour
        // when both dates share a WEEK_OF_MONTH. Other years show the full date. Because day
        // numbers are compared only inside one month, the last day of a month and the first of the
        // next get month/day text, not yesterday or tomorrow.
        SpannableString resultSpannableStringBuilder = new SpannableString("");
        Calendar mCurrentCalendar = Calendar.getInstance();
        // The real current time is used with seconds included; only calendar fields are compared,
        // so that precision has no effect.
        Date mCurrentDate = mCurrentCalendar.getTime();
        Date mTargetDate = DateUtil.getDate(mTime, formatparse);

        String mCurrentStrYmd = DateUtil.getStr(mCurrentDate, "yyyy-MM-dd");
        String mTargetStrYmd = DateUtil.getStr(mTargetDate, "yyyy-MM-dd");
        // The day of month comes from splitting the yyyy-MM-dd text at '-' and reading the third
        // part; a text ending in -07 gives 7.
        int mCurrentDay = Integer.parseInt(mCurrentStrYmd.split("\\-")[2]);
        int mTargetDay = Integer.parseInt(mTargetStrYmd.split("\\-")[2]);

        // Hours and minutes, used only by the today, yesterday and tomorrow labels.
        String mTimeStrHM = DateUtil.getStr(mTargetDate, "HH:mm");
        //比较当前时间 和 目标时间的年 月是否一致
        Calendar mTargetCalendar = Calendar.getInstance();
        mTargetCalendar.setTime(mTargetDate);
        if (mCurrentCalendar.get(Calendar.YEAR) == mTargetCalendar.get(Calendar.YEAR) //同年
                && mCurrentCalendar.get(Calendar.MONTH) == mTargetCalendar.get(Calendar.MONTH)) { //同月 判断同天、昨天/明天
            // Each label is the day word, a space, HH:mm, a space and the begin or up-to word
            // chosen by isStart. Today is green, while yesterday and tomorrow are blue. The same
            // text is built a second time only to measure the span end, and that length equals the
            // SpannableString's length.
            if (mCurrentDay == mTargetDay) {
                //同天
                resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.today) + " " + mTimeStrHM + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                String mResultText = ResUtil.getStringRes(R.string.today) + " " + mTimeStrHM + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return resultSpannableStringBuilder;
            } else if (mCurrentDay - mTargetDay == 1) {
                //昨天
                resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.yesterday) + " " + mTimeStrHM + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                String mResultText = ResUtil.getStringRes(R.string.yesterday) + " " + mTimeStrHM + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return resultSpannableStringBuilder;
            } else if (mCurrentDay - mTargetDay == -1) {
                //明天
                resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.tomorrow) + " " + mTimeStrHM + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                String mResultText = ResUtil.getStringRes(R.string.tomorrow) + " " + mTimeStrHM + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return resultSpannableStringBuilder;
            }
        }
        // Reached for other days of the same month as well as for every date outside it.
        if (mCurrentCalendar.get(Calendar.YEAR) == mTargetCalendar.get(Calendar.YEAR)) { //同年
            if (mCurrentCalendar.get(Calendar.MONTH) != mTargetCalendar.get(Calendar.MONTH)) {
                //不同月直接显示
                String mTargetStrMd = DateUtil.getStr(mTargetDate, "MM月dd日");
                String mResultText = mTargetStrMd + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                resultSpannableStringBuilder = new SpannableString(mResultText);
                resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // WEEK_OF_MONTH follows the default locale's first day of week. Where weeks start
                // on Sunday, a Sunday falls into a different week than the Saturday before it.
                if (mCurrentCalendar.get(Calendar.WEEK_OF_MONTH) != mTargetCalendar.get(Calendar.WEEK_OF_MONTH)) {
                    //不同周直接显示
                    String mTargetStrMd = DateUtil.getStr(mTargetDate, "MM月dd日");
                    String mResultText = mTargetStrMd + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    resultSpannableStringBuilder = new SpannableString(mResultText);
                    resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }//同一周表示 周几 07:00开始
                else {
                    // Same month and week but not adjacent days. The text is the weekday name plus
                    // only the hour, without zero padding, and the minutes always read :00. For
                    // example, 14:35 gives 14:00 and 7:05 gives 7:00.
                    switch (mTargetCalendar.get(Calendar.DAY_OF_WEEK)) {
                        // In java.util.Calendar, DAY_OF_WEEK 1 is Sunday and 7 is Saturday.
                        case 1:
                            //周日
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_sunday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText = ResUtil.getStringRes(R.string.schedule_sunday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 2:
                            //周一
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_monday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText2 = ResUtil.getStringRes(R.string.schedule_monday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 3:
                            //周二
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_tuesday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText3 = ResUtil.getStringRes(R.string.schedule_tuesday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 4:
                            //周三
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_wednesday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText4 = ResUtil.getStringRes(R.string.schedule_wednesday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 5:
                            //周四
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_thursday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText5 = ResUtil.getStringRes(R.string.schedule_thursday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 6:
                            //周五
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_friday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText6 = ResUtil.getStringRes(R.string.schedule_friday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 7:
                            //周六
                            resultSpannableStringBuilder = new SpannableString(ResUtil.getStringRes(R.string.schedule_saturday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to)));
                            String mResultText7 = ResUtil.getStringRes(R.string.schedule_saturday) + " " + mTargetCalendar.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }
                }
            }
        } else if (mCurrentCalendar.get(Calendar.YEAR) != mTargetCalendar.get(Calendar.YEAR)) {
            //不同年直接显示年月日
            String mTargetStrMd;
            // hasAllTime is read only here, for a different year, where it adds HH:mm to the
            // yyyy/MM/dd date.
            if (!hasAllTime) {
                mTargetStrMd = DateUtil.getStr(mTargetDate, "yyyy/MM/dd");
            } else {
                mTargetStrMd = DateUtil.getStr(mTargetDate, "yyyy/MM/dd HH:mm");
            }
            String mResultText = mTargetStrMd + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
            resultSpannableStringBuilder = new SpannableString(mResultText);
            resultSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Every path above assigns a value, so the empty initial text comes back only if none
        // matched.
        return resultSpannableStringBuilder;
    }

    /**
     * 比较开始结束时间戳
     *
     * @param start_time
     * @param end_time
     */
    public static SpannableString getStartEndTime(String start_time, String end_time, String mFormateTimeStr) {
        // Joins two single-date labels with '~'. Each label is built by getOnlyOneTimeStr and then
        // loses its last three characters, which is where that method placed the space and the
        // begin or up-to word.
        String mResultStartEnd = "";

        Calendar mCurrentCalendar = Calendar.getInstance();
        // Only the year of now is used here, to pick the hasAllTime flag for each end.
        Date mCurrentDate = mCurrentCalendar.getTime();
        Date mStartDate = DateUtil.getDate(start_time, mFormateTimeStr);
        Date mEndDate = DateUtil.getDate(end_time, mFormateTimeStr);

        // These calendars supply the year, month and day fields compared below.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(mStartDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(mEndDate);

        //设置开始时间
        String mStartResult = "";
        // hasAllTime is true exactly when the date falls in the current year. getOnlyOneTimeStr
        // reads that flag only for other years, so cross-year ends appear as yyyy/MM/dd without a
        // time. Each end calls getOnlyOneTimeStr twice: once for the text and once for its length.
        if (startCalendar.get(Calendar.YEAR) == mCurrentCalendar.get(Calendar.YEAR)) {
            mStartResult = getOnlyOneTimeStr(start_time, mFormateTimeStr, true, true).toString().substring(0, getOnlyOneTimeStr(start_time, mFormateTimeStr, true, true).toString().length() - 3);
        } else {
            mStartResult = getOnlyOneTimeStr(start_time, mFormateTimeStr, true, false).toString().substring(0, getOnlyOneTimeStr(start_time, mFormateTimeStr, true, false).toString().length() - 3);
        }
        //设置结束时间
        String mEndResult = "";
        if (endCalendar.get(Calendar.YEAR) == mCurrentCalendar.get(Calendar.YEAR)) {
            mEndResult = getOnlyOneTimeStr(end_time, mFormateTimeStr, false, true).toString().substring(0, getOnlyOneTimeStr(end_time, mFormateTimeStr, false, true).toString().length() - 3);
        } else {
            mEndResult = getOnlyOneTimeStr(end_time, mFormateTimeStr, false, false).toString().substring(0, getOnlyOneTimeStr(end_time, mFormateTimeStr, false, false).toString().length() - 3);
        }
        //比较2个时间戳
        if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) //同年
                && startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH) //同月
                && startCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH) //同日
                ) {
            // On the same calendar day, the end keeps only its second space-separated token, the
            // time, when it splits into exactly two. Example: a start today at 09:00 and an end
            // today at 18:00 give the today word, 09:00~18:00. Month/day texts have one token and
            // stay whole.
            mResultStartEnd = mStartResult + "~" + (mEndResult.split(" ").length == 2 ? mEndResult.split(" ")[1] : mEndResult);
        } else {
            //不同日
            mResultStartEnd = mStartResult + "~" + mEndResult;
        }

        String mResultText = mResultStartEnd;
        SpannableString spannableString = new SpannableString(mResultText);
        // The colour comes from searching the joined text for localized words. The today word
        // anywhere makes it green. A weekday, week, yesterday or tomorrow word makes it blue.
        // Anything else uses text_main.
        if (mResultText.contains(ResUtil.getStringRes(R.string.today))) {
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (mResultText.contains(ResUtil.getStringRes(R.string.week))
                || mResultText.contains(ResUtil.getStringRes(R.string.monday))
                || mResultText.contains(ResUtil.getStringRes(R.string.tuesday))
                || mResultText.contains(ResUtil.getStringRes(R.string.wednesday))
                || mResultText.contains(ResUtil.getStringRes(R.string.thursday))
                || mResultText.contains(ResUtil.getStringRes(R.string.friday))
                || mResultText.contains(ResUtil.getStringRes(R.string.saturday))
                || mResultText.contains(ResUtil.getStringRes(R.string.sunday))
                || mResultText.contains(ResUtil.getStringRes(R.string.yesterday))
                || mResultText.contains(ResUtil.getStringRes(R.string.tomorrow))) {
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }

    /**
     * Picks a deadline icon. It stays gray unless the task has a non-blank deadline that gives a
     * date and status code 1. In that case the completion day decides: green if on or before the
     * deadline, red if after.
     */
    public static int getTaskDeadLineIconId(int taskStatus, String deadLine, String statusLastModifyTime) {
        int iconId = R.drawable.ic_update_gray;

        if (!StringUtil.isBlank(deadLine)) {
            String dateStr = TextUtils.isEmpty(deadLine) ? "" : DateUtil.getDateStrFromAPI(deadLine, "yyyy-MM-dd");
            Date expireDate = DateUtil.getDate(dateStr, "yyyy-MM-dd");
            // An unfinished task, or one whose deadline gives no date, keeps the gray icon.
            if (expireDate != null && taskStatus == 1) {
                Date finishDate = DateUtil.getDate(statusLastModifyTime, "yyyy-MM-dd");

                if (finishDate == null) {
                    iconId = R.drawable.ic_update_gray;
                } else if (finishDate.getTime() <= expireDate.getTime()) {
                    iconId = R.drawable.ic_update_green;
                } else {
                    iconId = R.drawable.ic_update_red;
                }
            }
        }

        return iconId;
    }

    /**
     * Convenience overload that passes the task's completed_time as the status-change time.
     */
    public static SpannableString getTaskExpireDateDisplayStr(Task task) {
        return getTaskExpireDateDisplayStr(task.task_status, task.dead_line, task.completed_time);
    }

    /**
     * Colour codes 1 to 5 map to named strings; any other value, including 0 and negatives, maps
     * to no_color. getTaskColorImgRes uses the same codes, so a new code needs a case in both
     * methods.
     */
    public static int getTaskColorTextRes(int color) {
        int textRes;
        switch (color) {
            case 1:
                textRes = R.string.blue;
                break;
            case 2:
                textRes = R.string.purple;
                break;
            case 3:
                textRes = R.string.red;
                break;
            case 4:
                textRes = R.string.orange;
                break;
            case 5:
                textRes = R.string.yellow;
                break;
            default:
                textRes = R.string.no_color;
                break;
        }
        return textRes;
    }

    /**
     * Uses the same code table as getTaskColorTextRes; unknown codes get the white circle.
     */
    public static int getTaskColorImgRes(int color) {
        int imgRes;
        switch (color) {
            case 1:
                imgRes = R.drawable.task_circle_blue;
                break;
            case 2:
                imgRes = R.drawable.task_circle_purple;
                break;
            case 3:
                imgRes = R.drawable.task_circle_red;
                break;
            case 4:
                imgRes = R.drawable.task_circle_orange;
                break;
            case 5:
                imgRes = R.drawable.task_circle_yellow;
                break;
            default:
                imgRes = R.drawable.task_circle_white;
                break;
        }
        return imgRes;
    }


    /**
     * Maps an activity type code to an icon. Types 2 and 3 keep the initial group icon, and 5 and
     * 8 share one edit icon. Type 6 and any unlisted code, such as 12 or a negative value, get the
     * generic other icon.
     */
    public static int getActImgResByType(int type) {
        int imgRes = R.drawable.ic_contacts_group;
        switch (type) {
            case 0:
                imgRes = R.drawable.btn_task_add_subtask_gray;
                break;
            case 1:
                imgRes = R.drawable.ic_task_subtasks;
                break;
            case 2:
            case 3:
                // 保持默认图标
                break;
            case 4:
                imgRes = R.drawable.ic_edit_gray2;
                break;
            case 5:
            case 8:
                imgRes = R.drawable.ic_edit_gray;
                break;
            case 7:
                imgRes = R.drawable.ic_task_board_set;
                break;
            case 9:
                imgRes = R.drawable.ic_task_progress_gray;
                break;
            case 10:
                imgRes = R.drawable.ic_task_openness3;
                break;
            case 11:
                imgRes = R.drawable.ic_task_openness2;
                break;
            case 6:
            default:
                imgRes = R.drawable.ic_task_other;
                break;
        }

        return imgRes;
    }


    /**
     * Codes 0 to 3 map to classify labels. Any other code returns 0, which is not a valid resource
     * id, so callers must check for it before use.
     */
    public static int getClassifyTextRes(int classifyType) {
        int textRes = 0;
        switch (classifyType) {
            case 0:
                textRes = R.string.task_classify_none;
                break;
            case 1:
                textRes = R.string.task_classify_today;
                break;
            case 2:
                textRes = R.string.task_classify_recently;
                break;
            case 3:
                textRes = R.string.task_classify_later;
                break;
        }

        return textRes;
    }

    /**
     * Only codes 1 to 3 have icons. Code 0 and unknown codes return 0, the same no-resource value
     * the text lookup gives for unknown codes.
     */
    public static int getClassifyImgRes(int classifyType) {
        int imgRes = 0;
        switch (classifyType) {
            case 1:
                imgRes = R.drawable.ic_task_today;
                break;
            case 2:
                imgRes = R.drawable.ic_task_recent;
                break;
            case 3:
                imgRes = R.drawable.ic_task_later;
                break;
        }

        return imgRes;
    }

    /**
     * Builds overdue text from two yyyy-MM-dd HH:mm strings and returns an empty string when
     * current is not after end. A gap under one hour shows 1 hour. A gap under a day shows whole
     * hours plus one, except that 23-and-a-bit hours shows 1 day. From one day on, hours plus one
     * are divided by 24. Examples: 30 minutes gives 1 hour, 5h10m gives 6 hours, 23h30m gives 1
     * day, and 50 hours gives 51/24 = 2 days.
     */
    public static String getDueTimeByEndCurrentTime(String endDate, String currentDate) {
        String mResult = "";
        Date mEndDate = DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm");
        Date mCurrentDate = DateUtil.getDate(currentDate, "yyyy-MM-dd HH:mm");
        long mCurrentTime = mCurrentDate.getTime();
        long mEndTime = mEndDate.getTime();
        if (mCurrentTime > mEndTime) { // 逾期
            // 1000 * 3600 is int arithmetic giving 3600000, well inside the int range, and it is
            // widened for the comparison.
            if (mCurrentTime - mEndTime < 1000 * 3600) {
                // 小于1小时, 逾期一小时
                mResult = ResUtil.getStringRes(R.string.task_due_hours, 1);
            } else if (mCurrentTime - mEndTime < 86400000L) {
                // 小于一天 显示小时
                if ((mCurrentTime - mEndTime) / 3600000L == 23) {
                    //如果计算出来是 23小时多 直接显示一天
                    mResult = ResUtil.getStringRes(R.string.task_due_days, 1);
                } else {
                    // 不足 24小时, 逾期N 小时
                    mResult = ResUtil.getStringRes(R.string.task_due_hours, (mCurrentTime - mEndTime) / 3600000L + 1);
                }
            } else {
                // 逾期天数
                long hour = (mCurrentTime - mEndTime) / 3600000L + 1;
                // The +1 changes the day count only when the hour count is 23 past a whole number
                // of days. For example, 47h30m gives 48 hours and so 2 days.
                mResult = ResUtil.getStringRes(R.string.task_due_days, hour / 24);
            }
        }
        return mResult;
    }

    /**
     * Formats a timestamp as yyyy-MM-dd followed by a space and the weekday text from
     * DateUtil.getWeekStr. That call receives Calendar's DAY_OF_WEEK, 1 for Sunday through 7 for
     * Saturday. The parse pattern comes from the caller, and a ParseException leaves the builder
     * empty, so an empty string is returned.
     */
    public static String getTaskStartEndTimeString(Context mContext, String mTimeStamp, String mDateFormate) {
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat sdfParse = new SimpleDateFormat(mDateFormate);
        try {
            Date date = sdfParse.parse(mTimeStamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String ymd = DateUtil.getStr(date, "yyyy-MM-dd");
            String week = DateUtil.getWeekStr(mContext, calendar.get(Calendar.DAY_OF_WEEK));
            sb.append(ymd).append(" ").append(week);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 根据时间与当前相差的天数返回日期描述, 后接 HH:mm
     *
     * @param context
     * @param mTimeStamp
     * @return
     */
    public static String getTaskPlanStartEndTimeStr(Context context, String mTimeStamp, String mDateFormat) {

        // differentDays is computed from the current instant before nowCalendar is repointed at
        // the target date, so the order of these two uses matters. The absolute value gives past
        // and future dates at the same distance the same style.
        Calendar nowCalendar = Calendar.getInstance();
        Date date = DateUtil.getDate(mTimeStamp, mDateFormat);
        int differentDays = Math.abs(DateUtil.differentDays(nowCalendar.getTime(), date));

        String result;
        nowCalendar.setTime(date);
        // Example: a date five days away in either direction falls in the weekday tier and yields
        // the weekday name, a space and HH:mm. A date 400 days away shows year, month and day.
        if (differentDays <= 1) { // 前后一天 显示昨天，今天，明天
            result = DateUtil2.getYTMStr(context, date);
        } else if (differentDays <= 7) {  // 一周内 显示周日-周六
            result = DateUtil.getWeekStr(context, nowCalendar.get(Calendar.DAY_OF_WEEK));
        } else if (differentDays <= 365) {  // 一周外 一年内 显示MM月dd日
            result = DateUtil.getStr(date, "MM月dd日");
        } else { // 大于一年 显示 yyyy年MM月dd
            result = DateUtil.getStr(date, "yyyy年MM月dd");
        }
        // The time is appended in every tier, including the yesterday/today/tomorrow text from
        // DateUtil2.
        result = result + " " + DateUtil.getStr(date, "HH:mm");
        return result;
    }

    /**
     * 当前日期和任务时间比较当前任务状态
     * 1 已完成，2 进行中，3 未开始
     *
     * @param task
     * @return
     */
    public static int getTaskStatus(Task task) {
        // Derives 1 (completed), 2 (in progress) or 3 (not started) from which timestamps are
        // present. A completion time wins over everything. Next, an actual start decides by
        // whether now, at minute precision, has reached it. A planned start without an actual
        // start means not started, and a task with no start at all counts as in progress. Every
        // path assigns a value, so this initial 3 is only a placeholder.
        int status = 3;
        Date mCurrentDate = new Date();
        Calendar mCurrentClendar = Calendar.getInstance();
        mCurrentClendar.set(Calendar.SECOND, 0);
        mCurrentClendar.set(Calendar.MILLISECOND, 0);
        // The calendar's time with seconds cleared replaces the plain new Date(), so the
        // comparisons below work at minute precision.
        mCurrentDate = mCurrentClendar.getTime();

        if (!TextUtils.isEmpty(task.completed_time)) {
            status = 1;
        } else if (!TextUtils.isEmpty(task.actualStartTime)) {
            Date actualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
            // Before the actual start gives 3 and on or after it gives 2, so an actual start set
            // in the future still counts as not started.
            if (mCurrentDate.getTime() < actualStartDate.getTime()) {
                status = 3;
            } else if (actualStartDate.getTime() <= mCurrentDate.getTime()) {
                status = 2;
            }
        } else if (TextUtils.isEmpty(task.actualStartTime) && !TextUtils.isEmpty(task.start_time)) {
            status = 3;
        } else if (TextUtils.isEmpty(task.start_time)) {
            status = 2;
        }
        return status;
    }

    public static String getTaskStatusString(Task task) {
        // Maps the getTaskStatus codes to their labels; this empty value would be returned only
        // for a code outside 1 to 3.
        String status = "";
        switch (getTaskStatus(task)) {
            case 3:
                status = ResUtil.getStringRes(R.string.not_start);
                break;
            case 2:
                status = ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_processing);
                break;
            case 1:
                status = ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_finished);
                break;
        }

        return status;
    }

    public static SpannableString getTaskStatusDescString(Task task) {
        // Builds a status note from getTaskStatus and hour-level gaps rounded up with Math.ceil.
        // For a task not started, it compares now with the planned start, or the actual start
        // when none is planned, checking the deadline first when one exists. For a task in
        // progress, it compares now with the deadline. For a
        // completed task, it compares the completion with the deadline. In-progress or completed
        // tasks without a deadline give null rather than empty text, so callers must handle null.
        Date mCurrentDate = new Date();
        Calendar mCurrentClendar = Calendar.getInstance();
        mCurrentClendar.set(Calendar.SECOND, 0);
        mCurrentClendar.set(Calendar.MILLISECOND, 0);
        mCurrentDate = mCurrentClendar.getTime();

        Date actualStartDate = null;
        Date startDate = null;
        Date endDate = null;
        Date finishDate = null;

        // All four times are parsed with the yyyy-MM-dd HH:mm pattern; a missing string leaves its
        // Date null.
        if (!TextUtils.isEmpty(task.actualStartTime)) {
            actualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.start_time)) {
            startDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.dead_line)) {
            endDate = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.completed_time)) {
            finishDate = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm");
        }

        int status = getTaskStatus(task);

        switch (status) {
            case 3: {
                //比较当前时间和开始时间
                long disStarttime = mCurrentDate.getTime() - (startDate != null ? startDate : actualStartDate).getTime();
                // A positive gap means now is past the planned start. Math.ceil rounds toward
                // positive infinity, so 0 covers the last hour before the start up to the start
                // itself. For example, 30 minutes before gives -0.5 and 0, and 90 minutes before
                // gives -1.5 and -1.
                double disStartHourDouble = disStarttime / (1000.0 * 3600);
                int disStartHourInt = (int) Math.ceil(disStartHourDouble);
                if (null == endDate) {
                    if (disStartHourInt == 0) {//ceil 0到1之间返回 1，就是不满1小时算1
                        String mResultText = ResUtil.getStringRes(R.string.about_to_begin);
                        // A zero gap gives the about-to-begin label in blue.
                        return formatSpannableStrColor(mResultText, R.color.blue_lorbedor);

                    } else if (disStartHourInt < 0) {
                        // A negative gap means the start is still ahead. Under 24 hours shows
                        // hours in blue; after that come days, 30-day months and 360-day years in
                        // grey. Example: 1200 hours ahead is 50 days and is shown as 1200/24/30 =
                        // 1 month.
                        disStartHourInt = Math.abs(disStartHourInt);
                        if (disStartHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.start_behind_hours, disStartHourInt);
                            return formatSpannableStrColor(mResultText, R.color.blue_lorbedor);

                        } else if (disStartHourInt < 24 * 30) {
                            String mResultText = ResUtil.getStringRes(R.string.start_behind_days, disStartHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                        } else if (disStartHourInt < 24 * 30 * 12) {
                            String mResultText = ResUtil.getStringRes(R.string.start_behind_month, disStartHourInt / 24 / 30);
                            return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.start_behind_year, disStartHourInt / 24 / 30 / 12);
                            return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                        }
                    } else if (disStartHourInt > 0) {
                        // A positive gap means the start has passed without the task starting. It
                        // is shown as postponed hours, or whole days from 24 hours on.
                        disStartHourInt = Math.abs(disStartHourInt);
                        if (disStartHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.postpone_hours, disStartHourInt);
                            return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.postpone_days, disStartHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                        }
                    }
                } else {
                    //比较当前时间和结束时间
                    long disEndtime = mCurrentDate.getTime() - endDate.getTime();
                    // Once the deadline has passed, overdue wording takes precedence over any
                    // start comparison. Example: 30 hours past the deadline gives 30, then 30/24 =
                    // 1 day, in red.
                    if (disEndtime > 0) {
                        double disEndHourDouble =  disEndtime/ (1000.0 * 3600);
                        int disEndHourInt = (int) Math.ceil(disEndHourDouble);
                        disEndHourInt = Math.abs(disEndHourInt);
                        if (disEndHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_hours, disEndHourInt);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_days, disEndHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        }
                    } else if (disEndtime <= 0) {
                        //还没有逾期 按当前时间和开始时间判断
                        if (disStartHourInt == 0) {//ceil 0到1之间返回 1，就是不满1小时算1
                            // Before the deadline, the same start-based tiers as in the
                            // no-deadline case apply.
                            String mResultText = ResUtil.getStringRes(R.string.about_to_begin);
                            return formatSpannableStrColor(mResultText, R.color.blue_lorbedor);

                        } else if (disStartHourInt < 0) {
                            disStartHourInt = Math.abs(disStartHourInt);
                            if (disStartHourInt < 24) {
                                String mResultText = ResUtil.getStringRes(R.string.start_behind_hours, disStartHourInt);
                                return formatSpannableStrColor(mResultText, R.color.blue_lorbedor);

                            } else if (disStartHourInt < 24 * 30) {
                                String mResultText = ResUtil.getStringRes(R.string.start_behind_days, disStartHourInt / 24);
                                return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                            } else if (disStartHourInt < 24 * 30 * 12) {
                                String mResultText = ResUtil.getStringRes(R.string.start_behind_month, disStartHourInt / 24 / 30);
                                return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                            } else {
                                String mResultText = ResUtil.getStringRes(R.string.start_behind_year, disStartHourInt / 24 / 30 / 12);
                                return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                            }
                        } else if (disStartHourInt > 0) {
                            disStartHourInt = Math.abs(disStartHourInt);
                            if (disStartHourInt < 24) {
                                String mResultText = ResUtil.getStringRes(R.string.postpone_hours, disStartHourInt);
                                return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                            } else {
                                String mResultText = ResUtil.getStringRes(R.string.postpone_days, disStartHourInt / 24);
                                return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                            }
                        }
                    }

                }
            }

            case 2:
                // Without a deadline there is nothing to compare, so null is returned.
                if (TextUtils.isEmpty(task.dead_line)) {
                    return null;
                } else {
                    //比较当前时间和结束时间
                    long disEndtime = mCurrentDate.getTime() - endDate.getTime();
                    double disEndHourDouble = disEndtime / (1000.0 * 3600);
                    int disEndHourInt = (int) Math.ceil(disEndHourDouble);
                    // Zero covers the final hour before the deadline and the deadline itself,
                    // shown as about to end.
                    if (disEndHourInt == 0) {//ceil 0到1之间返回 1，就是不满1小时算1
                        String mResultText = ResUtil.getStringRes(R.string.about_to_end);
                        return formatSpannableStrColor(mResultText, R.color.blue_lorbedor);

                    } else if (disEndHourInt < 0) {
                        // Time left uses the same hour, day, 30-day month and 360-day year tiers
                        // as the start comparison.
                        disEndHourInt = Math.abs(disEndHourInt);
                        if (disEndHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.end_left_hours, disEndHourInt);
                            return formatSpannableStrColor(mResultText, R.color.blue_lorbedor);

                        } else if (disEndHourInt < 24 * 30) {
                            String mResultText = ResUtil.getStringRes(R.string.end_left_days, disEndHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                        } else if (disEndHourInt < 24 * 30 * 12) {
                            String mResultText = ResUtil.getStringRes(R.string.end_left_month, disEndHourInt / 24 / 30);
                            return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.end_left_year, disEndHourInt / 24 / 30 / 12);
                            return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                        }
                    } else if (disEndHourInt > 0) {
                        // Being past the deadline by any part of an hour counts as overdue, shown
                        // in red.
                        disEndHourInt = Math.abs(disEndHourInt);
                        if (disEndHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_hours, disEndHourInt);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_days, disEndHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        }
                    }
                }
            case 1:
                if (TextUtils.isEmpty(task.dead_line)) {
                    return null;
                } else {
                    // Completion minus deadline: a negative gap is early and a positive one is
                    // late. Zero means the completion came at the deadline or less than an hour
                    // before it, shown as on time in grey. Example: finishing 20 minutes early
                    // gives -0.33, ceil 0, on time. Finishing 2h10m early gives -2.17, ceil -2,
                    // advance 2 hours.
                    long disFinishtime = finishDate.getTime() - endDate.getTime();
                    double disFinishHourDouble = disFinishtime / (1000.0 * 3600);
                    int disFinishHourInt = (int) Math.ceil(disFinishHourDouble);
                    if (disFinishHourInt == 0) {
                        String mResultText = ResUtil.getStringRes(R.string.finish_on_time);
                        return formatSpannableStrColor(mResultText, R.color.text_gray_3);

                    } else if (disFinishHourInt < 0) {
                        disFinishHourInt = Math.abs(disFinishHourInt);
                        if (disFinishHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.advance_hours, disFinishHourInt);
                            return formatSpannableStrColor(mResultText, R.color.green_task);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.advance_days, disFinishHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.green_task);

                        }
                    } else if (disFinishHourInt > 0) {
                        disFinishHourInt = Math.abs(disFinishHourInt);
                        if (disFinishHourInt < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_hours, disFinishHourInt);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_days, disFinishHourInt / 24);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        }
                    }
                }
            default:
                // Codes other than 1 to 3 give null.
                return null;
        }
    }

    /**
     * 获取逾期描述SpannableString
     *
     * @param task
     * @return
     */
    public static SpannableString getTaskOverDesc(Task task) {
        // 转化时间戳
        if (!TextUtils.isEmpty(task.start_time)) {
            // Rewrites the task's four time strings in place through DateUtil.getDateStrFromAPI
            // into yyyy-MM-dd HH:mm before parsing them. The caller's Task object is therefore
            // changed, and getTaskStatus below sees the rewritten values.
            task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.dead_line)) {
            task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.completed_time)) {
            task.completed_time = DateUtil.getDateStrFromAPI(task.completed_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.actualStartTime)) {
            task.actualStartTime = DateUtil.getDateStrFromAPI(task.actualStartTime, "yyyy-MM-dd HH:mm");
        }
        Date mCurrentDate = new Date();
        Calendar mCurrentClendar = Calendar.getInstance();
        mCurrentClendar.set(Calendar.SECOND, 0);
        mCurrentClendar.set(Calendar.MILLISECOND, 0);
        // Now, with seconds and milliseconds cleared to match the minute-precision timestamps.
        mCurrentDate = mCurrentClendar.getTime();
        Date actualStartDate = null;
        Date startDate = null;
        Date endDate = null;
        Date finishDate = null;

        if (!TextUtils.isEmpty(task.actualStartTime)) {
            actualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.start_time)) {
            startDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.dead_line)) {
            endDate = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(task.completed_time)) {
            finishDate = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm");
        }

        // Only out-of-schedule states produce text. Anything else breaks out of the switch to the
        // empty result that getTaskDuringTimeList tests for.
        int status = getTaskStatus(task);
        SpannableString mSpannableStringReturn;
        switch (status) {
            case 3:
                long time = mCurrentDate.getTime() - (startDate != null ? startDate : actualStartDate).getTime();
                double hourDouble = time / (1000.0 * 3600);
                // hour is the rounded-up number of hours since the planned start, or the actual
                // start when none is planned; a positive value
                // means the start has passed.
                int hour = (int) Math.ceil(hourDouble);
                //当任务未开始而设置了结束时间时才显示逾期信息
                if (endDate != null) {
                    // 任务未结束,判断当前时间与结束时间间隔时间
                    // 当前时间 > 结束时间 显示逾期信息
                    long endTime = mCurrentDate.getTime() - endDate.getTime();
                    // Past the deadline: overdue hours or days in red, whatever the start time.
                    if (endTime > 0) {
                        hour = (int) Math.ceil(endTime / (1000.0 * 3600));
                        hour = Math.abs(hour);
                        if (hour < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_hours, hour);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_days, hour / 24);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        }
                    } else if (hour > 0) {
                        // The deadline is not yet reached but the start has passed, so this uses
                        // the postponed-while-unstarted wording. When the start is still ahead,
                        // nothing is returned.
                        hour = Math.abs(hour);
                        if (hour < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.postpone_hours_unstarted, hour);
                            return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.postpone_days_unstarted, hour / 24);
                            return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                        }
                    }
                } else if (hour > 0) { //当任务未开始且未设置结束时间时显示推迟信息
                    // Without a deadline, a start that has passed gives the same postponed
                    // wording.
                    hour = Math.abs(hour);

                    if (hour < 24) {
                        String mResultText = ResUtil.getStringRes(R.string.postpone_hours_unstarted, hour);
                        return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                    } else {
                        String mResultText = ResUtil.getStringRes(R.string.postpone_days_unstarted, hour / 24);
                        return formatSpannableStrColor(mResultText, R.color.task_filter_no_start_checked);

                    }
                }
                break;
            case 2:
                // In progress: only an overdue deadline produces text here. Time remaining is left
                // to the plan text in getTaskDuringTimeList.
                if (!TextUtils.isEmpty(task.dead_line)) {
                    // 任务未完成 判断当前时间与结束时间间隔时间
                    long endTime = mCurrentDate.getTime() - endDate.getTime();
                    int endHour = (int) Math.ceil(endTime / (1000.0 * 3600));
                    //结束时间小于当前时间 计算逾期时间
                    if (endHour > 0) {
                        endHour = Math.abs(endHour);

                        if (endHour < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_hours, endHour);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_days, endHour / 24);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        }
                    }
                }
                break;
            case 1:
                // Completed: an early completion shows green advance text and a late one red
                // overdue text. A completion within the hour before the deadline, or exactly at
                // it, rounds to 0 and gives no text. getTaskDuringTimeList then builds its own
                // label.
                if (!TextUtils.isEmpty(task.dead_line)) {
                    // 任务完成 判断完成时间与结束时间间隔时间
                    long finishTime = finishDate.getTime() - endDate.getTime();
                    int finishHour = (int) Math.ceil(finishTime / (1000.0 * 3600));
                    //计算提前或逾期完成时间
                    if (finishHour < 0) {
                        finishHour = Math.abs(finishHour);
                        if (finishHour < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.advance_hours_finished, finishHour);
                            return formatSpannableStrColor(mResultText, R.color.green_progress);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.advance_days_finished, finishHour / 24);
                            return formatSpannableStrColor(mResultText, R.color.green_progress);

                        }
                    } else if (finishHour > 0) {
                        finishHour = Math.abs(finishHour);
                        if (finishHour < 24) {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_hours_finished, finishHour);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        } else {
                            String mResultText = ResUtil.getStringRes(R.string.overdue_days_finished, finishHour / 24);
                            return formatSpannableStrColor(mResultText, R.color.red);

                        }
                    }
                }
                break;
        }

        // An empty SpannableString, never null, so callers can test it with TextUtils.isEmpty.
        mSpannableStringReturn = new SpannableString("");
        return mSpannableStringReturn;
    }


    public static SpannableString formatSpannableStrColor(String mResultText, int resId) {
        // Colours the whole text with the colour resource resId, resolved through ResUtil; the
        // shared tail of every coloured description above.
        SpannableString spannableString = new SpannableString(mResultText);
        spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(resId)), 0, mResultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 转化实际开始时间
     *
     * @param actualTime
     * @param format
     * @return
     */
    public static String formatTaskActualTime(String actualTime, String format) {
        // Formats an actual-start time relative to now. A different year gives yyyy/MM/dd HH:mm. A
        // different month or week gives month and day with the time. The same week but two or more
        // days apart gives a weekday from ScheduleBiz with the time. Within one day it gives
        // today, yesterday or tomorrow with the time. An empty input returns null.
        String actuaTimeText;
        if (TextUtils.isEmpty(actualTime)) {
            actuaTimeText = null;
        } else {
            Calendar mCurrentCalendar = Calendar.getInstance();
            Date actualStartDate = DateUtil.getDate(actualTime, format);
            Calendar mActualStartCalendar = Calendar.getInstance();
            mActualStartCalendar.setTime(actualStartDate);
            actuaTimeText = "";
            // The checks run in this order because isMonthSame, isWeekSame and isYesToTomorrow
            // each read only one field, so they rely on the earlier fields already matching.
            if (!isYearSame(mCurrentCalendar, mActualStartCalendar)) {
                actuaTimeText = DateUtil.getStr(mActualStartCalendar.getTime(), "yyyy/MM/dd HH:mm");
            } else if (!isMonthSame(mCurrentCalendar, mActualStartCalendar)) {
                actuaTimeText = DateUtil.getStr(mActualStartCalendar.getTime(), "MM月dd日 HH:mm");
            } else if (!isWeekSame(mCurrentCalendar, mActualStartCalendar)) {
                actuaTimeText = DateUtil.getStr(mActualStartCalendar.getTime(), "MM月dd日 HH:mm");
            } else if (!isYesToTomorrow(mCurrentCalendar, mActualStartCalendar)) {
                // The int passed to ScheduleBiz.getWeekStrByInt counts Monday as 1 through
                // Saturday as 6, and Sunday as 7.
                if (mActualStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) { //比较开始时间是周日
                    actuaTimeText = ScheduleBiz.getWeekStrByInt(7) + " " + DateUtil.getStr(actualStartDate, "HH:mm");
                } else {
                    actuaTimeText = ScheduleBiz.getWeekStrByInt(mActualStartCalendar.get(Calendar.DAY_OF_WEEK) - 1) + " " + DateUtil.getStr(actualStartDate, "HH:mm");
                }
            } else {
                // isYesToTomorrow has already limited the day difference to at most one in either
                // direction, so one of the three labels below applies.
                int mCurrentDay = mCurrentCalendar.get(Calendar.DAY_OF_MONTH);
                int mActualDay = mActualStartCalendar.get(Calendar.DAY_OF_MONTH);
                if (mCurrentDay == mActualDay) {
                    actuaTimeText = ResUtil.getStringRes(R.string.today) + " " + DateUtil.getStr(actualStartDate, "HH:mm");
                } else if (mCurrentDay - mActualDay == 1) {
                    actuaTimeText = ResUtil.getStringRes(R.string.yesterday) + " " + DateUtil.getStr(actualStartDate, "HH:mm");
                } else if (mActualDay - mCurrentDay == 1) {
                    actuaTimeText = ResUtil.getStringRes(R.string.tomorrow) + " " + DateUtil.getStr(actualStartDate, "HH:mm");
                }
            }
        }
        return actuaTimeText;
    }

    public static boolean isYearSame(Calendar mCurrentCalendar, Calendar mActualStartCalendar) {
        // Compares only the YEAR field of the two calendars.
        return mCurrentCalendar.get(Calendar.YEAR) == mActualStartCalendar.get(Calendar.YEAR);
    }

    public static boolean isMonthSame(Calendar mCurrentCalendar, Calendar mActualStartCalendar) {
        // Compares only MONTH, so the same month in different years counts as equal; callers check
        // the year first.
        return mCurrentCalendar.get(Calendar.MONTH) == mActualStartCalendar.get(Calendar.MONTH);
    }

    /**
     * 比较是否同周 两个参数为Calendar类
     *
     * @param first
     * @param second
     * @return 　是:true(同周) 否:false(不同周)
     */
    public static boolean isWeekSame(Calendar first, Calendar second) {
        // Decides whether two dates in the same month share a Monday-to-Sunday week by using
        // WEEK_OF_MONTH. Where the calendar's weeks start on Sunday, a Sunday's WEEK_OF_MONTH is
        // one higher than the Monday-to-Saturday days before it, so Sunday's number is lowered by
        // one before comparing. Example: a Saturday in week 2 and the next day, a Sunday in week
        // 3, compare 2 with 3-1 and count as the same week. The first argument's values go into
        // the end* variables and the second's into start*.
        boolean isSameWeek = true;

        int enddayOfWeek = first.get(Calendar.DAY_OF_WEEK);
        int startdayOfWeek = second.get(Calendar.DAY_OF_WEEK);
        int endweekOfMonth = first.get(Calendar.WEEK_OF_MONTH);
        int startweekOfMonth = second.get(Calendar.WEEK_OF_MONTH);

        if (enddayOfWeek == Calendar.SUNDAY && startdayOfWeek != Calendar.SUNDAY) {  // 结束日是周日,而开始日不是
            if (endweekOfMonth - 1 != startweekOfMonth) {
                isSameWeek = false;
            }
        } else if (enddayOfWeek != Calendar.SUNDAY && startdayOfWeek == Calendar.SUNDAY) { // 开始日是周日,而结束日不是
            if (endweekOfMonth != startweekOfMonth - 1) {
                isSameWeek = false;
            }
        } else if (enddayOfWeek == Calendar.SUNDAY && startdayOfWeek == Calendar.SUNDAY) { // 都是周日
            // When both dates are Sundays the shift cancels out, so the plain week numbers are
            // compared.
            if (endweekOfMonth - 1 != startweekOfMonth - 1) {
                isSameWeek = false;
            }
        } else {
            if (endweekOfMonth != startweekOfMonth) {
                isSameWeek = false;
            }
        }
        return isSameWeek;
    }

    /**
     * 比较是否分组到这个时间点  今天 昨天  明天
     *
     * @param finalDateCalendar
     * @param startDateCalendar
     * @return
     */
    public static boolean isYesToTomorrow(Calendar finalDateCalendar, Calendar startDateCalendar) {
        boolean isYesToTomorrow = true;
        // Returns true when the days of month differ by at most one in either direction. Only
        // DAY_OF_MONTH is read, so the months must already match; for example, day 31 and day 1
        // give 30 and false.
        int mCurrentDay = finalDateCalendar.get(Calendar.DAY_OF_MONTH);
        int mActualDay = startDateCalendar.get(Calendar.DAY_OF_MONTH);
        int differ = Math.abs(mCurrentDay - mActualDay);
        isYesToTomorrow = differ < 2;
        return isYesToTomorrow;
    }

    /**
     * 比较实际开始时间和任务开始时间
     *
     * @param task
     * @return
     */
    public static String getCompareStartTimeString(Task task) {
        // Compares the actual start with the planned start when both exist, and otherwise returns
        // an empty string. The gap in hours is rounded up. A later actual start by any amount
        // gives at least 1 hour of overdue-plan text, while an earlier one by under an hour rounds
        // to 0 and reads as on time. Examples: 10 minutes late gives 0.17 and 1 hour, 30 minutes
        // early gives -0.5 and on time, 50 hours late gives 50/24 = 2 days.
        String resultText = "";

        if (!TextUtils.isEmpty(task.actualStartTime) && !TextUtils.isEmpty(task.start_time)) {
            Date mActualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
            Date mStartDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
            if (mActualStartDate.getTime() == mStartDate.getTime()) {
                resultText = ResUtil.getStringRes(R.string.start_on_time);
            } else {
                long startDifferTime = mActualStartDate.getTime() - mStartDate.getTime(); //大于0,计划时间落后于实际 小于0 计划时间快于实际
                double startDifferTimeDouble = startDifferTime / (1000.0 * 3600); //大于0,计划时间落后于实际 小于0 计划时间快于实际
                int startDifferTimeInt = (int) Math.ceil(startDifferTimeDouble);
                if (startDifferTimeInt > 0) {
                    startDifferTimeInt = Math.abs(startDifferTimeInt);

                    if (startDifferTimeInt < 24) {
                        resultText = ResUtil.getStringRes(R.string.overdue_plan_hours, startDifferTimeInt);
                    } else {
                        resultText = ResUtil.getStringRes(R.string.overdue_plan_days,  startDifferTimeInt / 24);
                    }
                } else if (startDifferTimeInt < 0) {
                    startDifferTimeInt = Math.abs(startDifferTimeInt);

                    if (startDifferTimeInt < 24) {
                        resultText = ResUtil.getStringRes(R.string.advance_plan_hours,  startDifferTimeInt);
                    } else {
                        resultText = ResUtil.getStringRes(R.string.advance_plan_days,  startDifferTimeInt / 24);
                    }
                } else {
                    resultText = ResUtil.getStringRes(R.string.start_on_time);
                }
            }
        }
        return resultText;
    }


    public static boolean isOnTimeStart(Task task) {
        // Returns true when the actual start is at or before the planned start. Any positive gap
        // rounds up to at least 1 and gives false, while zero and negative gaps both give true.
        Date mActualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
        Date mStartDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
        long startDifferTime = mActualStartDate.getTime() - mStartDate.getTime(); //大于0,计划时间落后于实际 小于0 计划时间快于实际
        double startDifferTimeDouble = startDifferTime / (1000.0 * 3600); //大于0,计划时间落后于实际 小于0 计划时间快于实际
        int startDifferTimeInt = (int) Math.ceil(startDifferTimeDouble);
        boolean isOnTime = false;
        if (startDifferTimeInt > 0) {
            isOnTime = false;
        } else if (startDifferTimeInt < 0) {
            isOnTime = true;
        } else {
            isOnTime = true;
        }
        return isOnTime;
    }


    public static boolean isActualBehindOfStart(Task task) {
        // Uses a strict comparison, so the result is false when either time is missing and also
        // when the two are equal.
        boolean isBiggerDate = false;
        if (!TextUtils.isEmpty(task.actualStartTime) && !TextUtils.isEmpty(task.start_time)) {
            Date mActualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
            Date mStartDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
            isBiggerDate = mActualStartDate.getTime() > mStartDate.getTime();
        }
        return isBiggerDate;
    }


    /**
     * 获取更变任务状态相关title
     *
     * @return
     */
    public static int getChangeTaskStatusTitle(Task task) {
        // Picks the title string id for the change-status prompt from getTaskStatus. For a task
        // not started, the choice depends on whether an actual start exists and on
        // DateUtil.compareTime between it and Date.toLocaleString of now, whose text follows the
        // default locale.
        int result = -1;
        switch (getTaskStatus(task)) {
            case 1:
                result = R.string.task_finish_to_unfinsh_info;
                break;
            case 2:
                result = R.string.current_task_processing;
                break;
            case 3: {
                Date date = new Date();
                if (TextUtils.isEmpty(task.actualStartTime) || DateUtil.compareTime(task.actualStartTime, date.toLocaleString()) < 0) {

                    result = R.string.current_task_unstart;
                } else {
                    result = R.string.change_task_actual_start_time_hint;
                }
                break;
            }
            default:
                result = R.string.current_task_unstart;
                break;
        }
        return result;
    }

    /**
     * 获取更变任务状态内容
     *
     * @return
     */
    public static int getChangeTaskStatusContent(Task task) {
        // Picks the action text id that pairs with getChangeTaskStatusTitle. It uses the same
        // status switch and the same actual-start test, so title and action stay consistent only
        // while those two conditions are kept identical.
        int result = -1;
        switch (getTaskStatus(task)) {
            case 1:
                result = R.string.set_unstart;
                break;
            case 2:
                result = R.string.finish_task;
                break;
            case 3: {

                Date date = new Date();
                if (TextUtils.isEmpty(task.actualStartTime) || DateUtil.compareTime(task.actualStartTime, date.toLocaleString()) < 0) {
                    result = R.string.start_now;
                } else {
                    result = R.string.change_actul_start_time;
                }
                break;
            }
            default:
                result = R.string.start_now;
                break;
        }
        return result;
    }

}
