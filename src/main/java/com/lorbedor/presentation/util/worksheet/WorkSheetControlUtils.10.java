/*
 * Decides whether one worksheet date or date-time control value satisfies one date filter rule,
 * and returns true for a match. The single static method first trims the control's stored string
 * according to its type code and parses it into a Calendar. It then branches on the filter's
 * filterType (empty, not empty, in range, outside range, later than, earlier than, is, is not),
 * and for most of these on its dateRange code as well. Each relative test builds a fresh Calendar
 * for the current moment and hands both calendars to DateUtil helpers, or compares their YEAR,
 * MONTH, quarter or DAY_OF_YEAR fields. No state is kept between calls, so calls may come in any
 * order.
 */
package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.utils.DateUtil;
import java.util.Calendar;
import java.util.Date;

/**
 * Has no fields and no instance methods; callers use the static check directly, and all working
 * state lives in locals of a single call.
 */
public class WorkSheetControlUtils {

    /**
     * 日期类型的筛选规则与值匹配
     */
    public static boolean checkDateTypeFilterMatch(WorkSheetFilterItem filterItem,
                                                   WorksheetTemplateControl filterControl) {
        // Starts false and only specific branches set it. Any filterType or dateRange code with no
        // case below, and any exception swallowed by a catch block, leaves it false; in the
        // filterType 18 branch that false is then inverted at the end.
        boolean oneFilterMatch = false;

        // The control's raw stored string. A null or empty value skips parsing entirely and falls
        // to the else branch at the bottom of the method.
        String matchValue = filterControl.value;
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so neither of them
        // reaches the date parser below.
        if (!TextUtils.isEmpty(matchValue)) {

            //工作表返回的时间至分，15 为日期，16 为日期时间
            if (filterControl.mType == 15) {
                // Type 15 values are cut to their first ten characters and given a ' 00:00'
                // suffix, so one yyyy-MM-dd HH:mm pattern can parse both control types. A value
                // shorter than ten characters is left unchanged.
                if (matchValue.length() >= 10) {
                    matchValue = matchValue.substring(0, 10);
                    matchValue = matchValue + " " + "00:00";
                }
            } else if (filterControl.mType == 16) {
                // Type 16 keeps sixteen characters, exactly the length of the yyyy-MM-dd HH:mm
                // pattern. Anything after the minutes, such as the ':ss' of a nineteen-character
                // value, is dropped. Other type codes pass through unchanged.
                if (matchValue.length() >= 16) {
                    matchValue = matchValue.substring(0, 16);
                }
            }

            // Its time is replaced on the next lines. Several branches later shift it with add,
            // which is harmless because this calendar is local to the call.
            Calendar controlValueCalendar = Calendar.getInstance();
            // Parsed once here and shared by every branch below. Whatever DateUtil.getDate returns
            // goes straight into setTime outside any try block, so a failure at this point is not
            // caught inside this method.
            Date controlValueDate = DateUtil.getDate(matchValue, "yyyy-MM-dd HH:mm");
            controlValueCalendar.setTime(controlValueDate);
            // filterType chooses the kind of comparison. Codes 11 and 12 read minValue and
            // maxValue; codes 13, 15, 17 and 18 read filterItem.dateRange to pick the reference
            // period, and some of their sub-cases also read filterItem.value.
            switch (filterItem.filterType) {

                // This case is reached only with a non-empty matchValue, so it always yields false
                // here.
                case 7://为空
                    oneFilterMatch = TextUtils.isEmpty(matchValue);
                    break;

                // Likewise always true on this path, because matchValue is non-empty inside this
                // branch.
                case 8://不为空
                    oneFilterMatch = !TextUtils.isEmpty(matchValue);
                    break;

                // Everything runs inside the try block, so a null bound, or a bound shorter than
                // ten characters that makes substring throw, is printed and leaves the result
                // false.
                case 11://在范围内
                    try {
                        Date currentDate = new Date();
                        Date minDate = new Date();
                        Calendar minCalendar = Calendar.getInstance();
                        Calendar maxCalendar = Calendar.getInstance();
                        Calendar currentCalendar = Calendar.getInstance();
                        // Only the first ten characters of each bound are used, and they are
                        // parsed with the same pattern as the control value. How the missing time
                        // part is handled is left to DateUtil.getDate.
                        minDate = DateUtil.getDate(filterItem.minValue.substring(0, 10),
                                                   "yyyy-MM-dd HH:mm");
                        Date maxDate = DateUtil.getDate(filterItem.maxValue.substring(0, 10),
                                                        "yyyy-MM-dd HH:mm");
                        minCalendar.setTime(minDate);
                        maxCalendar.setTime(maxDate);

                        // A match needs both halves of this condition. The first half compares the
                        // value against the lower bound, either with Calendar.MONTH as the third
                        // argument of isToday or with the two-argument isToday. The second half
                        // compares the value against the upper bound, either with Calendar.YEAR or
                        // with the two-argument form.
                        if ((DateUtil.isToday(controlValueCalendar, minCalendar,
                                              Calendar.MONTH) || DateUtil.isToday(
                                controlValueCalendar, minCalendar))
                                && (DateUtil.isToday(controlValueCalendar, maxCalendar,
                                                     Calendar.YEAR) || DateUtil.isToday(
                                controlValueCalendar, maxCalendar))) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                // Bound parsing and failure handling are the same as in the in-range case: any
                // exception leaves the result false.
                case 12://不在范围内
                    try {
                        Date currentDate = new Date();
                        Date minDate = new Date();
                        Calendar minCalendar = Calendar.getInstance();
                        Calendar maxCalendar = Calendar.getInstance();
                        Calendar currentCalendar = Calendar.getInstance();

                        minDate = DateUtil.getDate(filterItem.minValue.substring(0, 10),
                                                   "yyyy-MM-dd HH:mm");
                        Date maxDate = DateUtil.getDate(filterItem.maxValue.substring(0, 10),
                                                        "yyyy-MM-dd HH:mm");
                        minCalendar.setTime(minDate);
                        maxCalendar.setTime(maxDate);

                        // Unlike the in-range case, this is an OR of two tests: the value against
                        // the lower bound with Calendar.YEAR, or the value against the upper bound
                        // with Calendar.MONTH. Either test alone gives true.
                        if ((DateUtil.isToday(controlValueCalendar, minCalendar,
                                              Calendar.YEAR) || DateUtil.isToday(
                                controlValueCalendar, maxCalendar, Calendar.MONTH))) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 13://晚于
                    // Later-than branch. For today, yesterday, tomorrow, N days and the specified
                    // date, it passes Calendar.MONTH as the third argument of the DateUtil
                    // helpers. The earlier-than branch calls the same helpers with Calendar.YEAR,
                    // and that argument alone separates the two directions. Every dateRange code
                    // from 1 to 18 has a case.
                    switch (filterItem.dateRange) {

                        case 1://今天
                            // Each sub-case builds its own Calendar.getInstance as the current
                            // moment, so the reference time is read when the case runs rather than
                            // once per call.
                            Calendar currentCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar, Calendar.MONTH);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar, Calendar.MONTH);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar, Calendar.MONTH);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            // True only when DateUtil.isSameWeek reports a different week and
                            // isToday with Calendar.MONTH also holds; any other combination gives
                            // false.
                            if (!DateUtil.isSameWeek(controlValueCalendar, currentCalendarWeek)
                                    && DateUtil.isToday(controlValueCalendar,
                                                        currentCalendarWeek, Calendar.MONTH)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // The condition is written for the false result: false only when the
                            // value lies outside the current week and isToday with Calendar.MONTH
                            // also fails, and true whenever either test holds.
                            if (!DateUtil.isSameWeek(controlValueCalendar, nextWeekCalendar)
                                    && !DateUtil.isToday(controlValueCalendar, nextWeekCalendar,
                                                         Calendar.MONTH)) {
                                oneFilterMatch = false;
                            } else {
                                oneFilterMatch = true;
                            }
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            // The value is moved back seven days before the same test as the
                            // current-week case. Because controlValueCalendar is local, the shift
                            // cannot affect another call.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            if (!DateUtil.isSameWeek(controlValueCalendar, lastWeekCalendar)
                                    && DateUtil.isToday(controlValueCalendar, lastWeekCalendar,
                                                        Calendar.MONTH)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            // Same year: compares zero-based MONTH fields, so only a strictly
                            // later month matches. Example: with current month index 4, a value of
                            // index 5 matches and index 4 does not.
                            if (DateUtil.isSameYear(controlValueCalendar, currentCalendarMonth)) {
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        > currentCalendarMonth.get(Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar,
                                                         currentCalendarMonth)) {
                                // A later year always matches. An earlier year reaches no
                                // assignment and stays false.
                                oneFilterMatch = true;
                            }
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextCalendarMonth)) {
                                // Same year: the value month must exceed the current month plus
                                // one. Example: with current index 4, index 6 matches while index
                                // 5 does not.
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        > nextCalendarMonth.get(Calendar.MONTH) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextCalendarMonth)) {
                                // An earlier year never matches.
                                oneFilterMatch = false;
                            } else if (controlValueCalendar.get(Calendar.YEAR)
                                    - nextCalendarMonth.get(Calendar.YEAR) == 1
                                    && nextCalendarMonth.get(Calendar.MONTH) == Calendar.DECEMBER
                                    && controlValueCalendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                                // Year-boundary case: the value is exactly one year ahead, now is
                                // DECEMBER and the value is JANUARY, which is the month right
                                // after the current one, so the result is false. Every other
                                // later-year value gives true, for example FEBRUARY of the
                                // following year.
                                oneFilterMatch = false;
                            } else {
                                oneFilterMatch = true;
                            }
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, lastCalendarMonth)) {
                                // Same year: a value month greater than the current month minus
                                // one means the current month or later. Example: with current
                                // index 4, indexes 4 and 5 match and index 3 does not.
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        > lastCalendarMonth.get(Calendar.MONTH) - 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar, lastCalendarMonth)) {
                                // A later year matches; an earlier year leaves the result false.
                                oneFilterMatch = true;
                            }
                            break;

                        case 10://多少天前

                            try {
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                // filterItem.value is read as a whole number of days, and adding
                                // its negation moves now back that many days; Calendar.add rolls
                                // over month and year boundaries. Example: a value of 3 puts the
                                // reference three days before now. A null or non-numeric value
                                // makes parseInt throw, which is caught and leaves false.
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                // The shifted reference and the value go to isToday with
                                // Calendar.MONTH, the same call shape as the later-than-today
                                // case.
                                if (DateUtil.isToday(controlValueCalendar, daysAgoCalendar,
                                                     Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {

                                Calendar calendarDaysLater = Calendar.getInstance();
                                // Same as the days-ago case, but now is moved forward by the
                                // parsed count. Parse failures are caught the same way and leave
                                // false.
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                if (DateUtil.isToday(controlValueCalendar, calendarDaysLater,
                                                     Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            // Same year: quarters come from DateUtil.getQuarter, and only a
                            // strictly later quarter matches. A later year matches; an earlier
                            // year stays false.
                            if (DateUtil.isSameYear(controlValueCalendar, currentQuarter)) {

                                if (DateUtil.getQuarter(controlValueCalendar)
                                        > DateUtil.getQuarter(currentQuarter)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar, currentQuarter)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextQuarter)) {

                                // Same year: the value quarter must exceed the current quarter
                                // plus one. Example: with current quarter 1, quarters 3 and 4
                                // match and quarter 2 gives false.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        > DateUtil.getQuarter(nextQuarter) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextQuarter)) {
                                // An earlier year never matches.
                                oneFilterMatch = false;
                            } else if (DateUtil.isGtYear(controlValueCalendar, nextQuarter)) {

                                // Later year: with a year gap of at most one, current quarter 4
                                // and value quarter 1, the value is the quarter right after now,
                                // so the result is false. Any other later-year value gives true.
                                if (controlValueCalendar.get(Calendar.YEAR)
                                        - nextQuarter.get(Calendar.YEAR) <= 1
                                        && DateUtil.getQuarter(nextQuarter) == 4
                                        && DateUtil.getQuarter(controlValueCalendar) == 1) {
                                    oneFilterMatch = false;
                                } else {
                                    oneFilterMatch = true;
                                }
                            }
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, lastQuarter)) {

                                // Same year: a value quarter greater than the current quarter
                                // minus one means the current quarter or later. Example: with
                                // current quarter 3, quarters 3 and 4 match and quarter 2 does
                                // not.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        > DateUtil.getQuarter(lastQuarter) - 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar, lastQuarter)) {
                                // A later year matches; an earlier year stays false.
                                oneFilterMatch = true;
                            }
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            // Only YEAR fields are compared: a strictly later year matches, and
                            // the current year does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    > currentYear.get(Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            // The value year must exceed the current year plus one. Example: with
                            // current year Y, Y+2 matches and Y+1 does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    > yearNext.get(Calendar.YEAR) + 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            // The value year must exceed the current year minus one. With current
                            // year Y, both Y and later years match, and Y-1 does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    > yearLast.get(Calendar.YEAR) - 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;
                        case 18://指定日期
                            try {
                                // DateUtil.getDateFromAPI turns filterItem.value into a Date. Any
                                // exception there or in setTime is caught and leaves the result
                                // false.
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);

                                // Compared through isToday with Calendar.MONTH, like the other
                                // later-than day cases.
                                oneFilterMatch = DateUtil.isToday(controlValueCalendar, cal,
                                                                  Calendar.MONTH);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    // Ends the later-than branch. A dateRange code with no case leaves the result
                    // false.
                    break;

                case 15://早于
                    // Earlier-than branch. It mirrors the later-than branch, with < in place of >
                    // and Calendar.YEAR in place of Calendar.MONTH in the DateUtil calls. Several
                    // sub-cases differ in detail, as noted at each one.
                    switch (filterItem.dateRange) {

                        case 1://今天
                            Calendar currentCalendar = Calendar.getInstance();
                            // Today, yesterday and tomorrow here differ from their later-than
                            // counterparts only in the Calendar.YEAR argument.
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar, Calendar.YEAR);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar, Calendar.YEAR);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar, Calendar.YEAR);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            // Same shape as the later-than current-week test: a different week
                            // plus isToday, here with Calendar.YEAR.
                            if (!DateUtil.isSameWeek(controlValueCalendar, currentCalendarWeek)
                                    && DateUtil.isToday(controlValueCalendar, currentCalendarWeek,
                                                        Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // Unlike the later-than next-week case, the value is first moved
                            // forward seven days and then put through the same test as the
                            // current-week case.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            if (!DateUtil.isSameWeek(controlValueCalendar, nextWeekCalendar)
                                    && DateUtil.isToday(controlValueCalendar, nextWeekCalendar,
                                                        Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            // The value is moved back seven days, then put through the same test.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            if (!DateUtil.isSameWeek(controlValueCalendar, lastWeekCalendar)
                                    && DateUtil.isToday(controlValueCalendar, lastWeekCalendar,
                                                        Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            // Same year: a strictly earlier month matches. An earlier year
                            // matches; a later year leaves the result false.
                            if (DateUtil.isSameYear(controlValueCalendar, currentCalendarMonth)) {
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        < currentCalendarMonth.get(Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar,
                                                         currentCalendarMonth)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextCalendarMonth)) {
                                // Same year: a value month below the current month plus one means
                                // the current month or earlier. Example: with current index 4,
                                // indexes 3 and 4 match and index 5 does not. An earlier year
                                // matches and a later year stays false; no December-to-January
                                // rule applies here.
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        < nextCalendarMonth.get(Calendar.MONTH) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextCalendarMonth)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            // Thirty days are added to the value first, and its shifted month must
                            // then come strictly before the current month. Example: a value on day
                            // 15 of a 31-day month becomes day 14 of the following month. The
                            // shift can also carry the value into the next year, which changes
                            // which year test applies.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 30);
                            if (DateUtil.isSameYear(controlValueCalendar, lastCalendarMonth)) {
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        < lastCalendarMonth.get(Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, lastCalendarMonth)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 10://多少天前

                            try {
                                // The reference is moved back by the parsed day count and compared
                                // through isToday with Calendar.YEAR. A bad count is caught and
                                // leaves false.
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                if (DateUtil.isToday(controlValueCalendar, daysAgoCalendar,
                                                     Calendar.YEAR)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {

                                // The reference is moved forward by the parsed count, with the
                                // same call shape and failure handling.
                                Calendar calendarDaysLater = Calendar.getInstance();
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                if (DateUtil.isToday(controlValueCalendar, calendarDaysLater,
                                                     Calendar.YEAR)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, currentQuarter)) {

                                // Same year: a strictly earlier quarter matches. An earlier year
                                // matches; a later year stays false.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        < DateUtil.getQuarter(currentQuarter)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, currentQuarter)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextQuarter)) {

                                // Same year: a value quarter below the current quarter plus one
                                // means the current quarter or earlier. Example: with current
                                // quarter 2, quarters 1 and 2 match.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        < DateUtil.getQuarter(nextQuarter) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextQuarter)) {
                                // An earlier year always matches.
                                oneFilterMatch = true;
                            } else if (DateUtil.isGtYear(controlValueCalendar, nextQuarter)) {

                                // Later year: exactly one year ahead with value quarter 1 and
                                // current quarter 4 gives false, since that is the quarter right
                                // after now. Any other later-year value gives true.
                                if (controlValueCalendar.get(Calendar.YEAR)
                                        - nextQuarter.get(Calendar.YEAR) == 1
                                        && DateUtil.getQuarter(controlValueCalendar) == 1
                                        && DateUtil.getQuarter(nextQuarter) == 4) {
                                    oneFilterMatch = false;
                                } else {
                                    oneFilterMatch = true;
                                }
                            }
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, lastQuarter)) {

                                // Same year: the value quarter must be below the current quarter
                                // minus one. Example: with current quarter 3, only quarter 1
                                // matches and quarter 2 gives false.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        < DateUtil.getQuarter(lastQuarter) - 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, lastQuarter)) {

                                // Earlier year: exactly one year back with value quarter 4 and
                                // current quarter 1 gives false, since that is the quarter just
                                // before now. Other earlier-year values give true. A later year
                                // leaves false.
                                if (controlValueCalendar.get(Calendar.YEAR)
                                        - lastQuarter.get(Calendar.YEAR) == -1
                                        && DateUtil.getQuarter(controlValueCalendar) == 4
                                        && DateUtil.getQuarter(lastQuarter) == 1) {
                                    oneFilterMatch = false;
                                } else {
                                    oneFilterMatch = true;
                                }
                            }
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            // A strictly earlier year matches; the current year does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    < currentYear.get(Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            // Below the current year plus one, so the current year or any earlier
                            // year matches.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    < yearNext.get(Calendar.YEAR) + 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            // Below the current year minus one: with current year Y, only Y-2 and
                            // earlier match.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    < yearLast.get(Calendar.YEAR) - 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;
                        case 18://指定日期
                            try {
                                // Parsed with getDateFromAPI and compared through isToday with
                                // Calendar.YEAR. An exception is caught and leaves false.
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);

                                oneFilterMatch = DateUtil.isToday(controlValueCalendar, cal,
                                                                  Calendar.YEAR);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;

                case 17://是
                    // Exact-period branch. Most sub-cases are decided directly by the two-argument
                    // DateUtil predicates; the day-count and specified-date cases compare fields
                    // themselves.
                    switch (filterItem.dateRange) {

                        case 1://今天

                            Calendar currentCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            // isSameWeek against now. Where a week starts is decided by that
                            // helper and the default Calendar settings.
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 currentCalendarWeek);
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // The value is shifted seven days forward and then tested with
                            // isSameWeek against now; the last-week case shifts it back instead.
                            // Both shifts change only this call's local calendar.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 nextWeekCalendar);
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 lastWeekCalendar);
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            // Month cases delegate to isSameMonth, isNextMonth and isLastMonth,
                            // each given the value and a fresh calendar for now.
                            oneFilterMatch = DateUtil.isSameMonth(controlValueCalendar,
                                                                  currentCalendarMonth);
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextMonth(controlValueCalendar,
                                                                  nextCalendarMonth);
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastMonth(controlValueCalendar,
                                                                  lastCalendarMonth);
                            break;

                        case 10://多少天前

                            try {
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                // The reference is moved back by the parsed day count; a bad count
                                // is caught and leaves false.
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                // A match needs the same year and an equal DAY_OF_YEAR, so the
                                // time of day is ignored. Example: with a count of 3 and now on
                                // DAY_OF_YEAR 2, the reference falls in the previous year. If the
                                // years differ, no assignment runs and the result stays false.
                                if (DateUtil.isSameYear(controlValueCalendar, daysAgoCalendar)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == daysAgoCalendar.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {
                                Calendar calendarDaysLater = Calendar.getInstance();
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                // Same year and DAY_OF_YEAR test as the days-ago case, applied to
                                // now moved forward by the parsed count.
                                if (DateUtil.isSameYear(controlValueCalendar, calendarDaysLater)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == calendarDaysLater.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            // Quarter cases delegate to isQuarter, isNextQuarter and isLastQuarter
                            // in DateUtil.
                            oneFilterMatch = DateUtil.isQuarter(controlValueCalendar,
                                                                currentQuarter);
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextQuarter(controlValueCalendar,
                                                                    nextQuarter);
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastQuarter(controlValueCalendar,
                                                                    lastQuarter);
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            // Year cases use isSameYear here, and isNextYear and isLastYear below.
                            oneFilterMatch = DateUtil.isSameYear(controlValueCalendar, currentYear);
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextYear(controlValueCalendar, yearNext);
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastYear(controlValueCalendar, yearLast);
                            break;
                        case 18://指定日期
                            try {
                                // The specified date is parsed by getDateFromAPI; a parse failure
                                // is caught and leaves false.
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);


                                // The match uses the same year plus an equal DAY_OF_YEAR, so the
                                // time part of either value plays no role.
                                if (DateUtil.isSameYear(controlValueCalendar, cal)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == cal.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;

                case 18://不是
                    // Is-not branch. Every dateRange computes the same positive match as the is
                    // branch, and the result is inverted once after the inner switch.
                    switch (filterItem.dateRange) {

                        case 1://今天
                            Calendar currentCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 currentCalendarWeek);
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // The same seven-day shift as in the is branch, so both branches
                            // compare the same shifted value.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 nextWeekCalendar);
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 lastWeekCalendar);
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isSameMonth(controlValueCalendar,
                                                                  currentCalendarMonth);
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextMonth(controlValueCalendar,
                                                                  nextCalendarMonth);
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastMonth(controlValueCalendar,
                                                                  lastCalendarMonth);
                            break;

                        case 10://多少天前

                            try {
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                // The same day-of-year test as in the is branch. When the years
                                // differ the result stays false, and the inversion below turns it
                                // into true.
                                if (DateUtil.isSameYear(controlValueCalendar, daysAgoCalendar)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == daysAgoCalendar.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {
                                Calendar calendarDaysLater = Calendar.getInstance();
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                if (DateUtil.isSameYear(controlValueCalendar, calendarDaysLater)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == calendarDaysLater.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isQuarter(controlValueCalendar,
                                                                currentQuarter);
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextQuarter(controlValueCalendar,
                                                                    nextQuarter);
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastQuarter(controlValueCalendar,
                                                                    lastQuarter);
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isSameYear(controlValueCalendar, currentYear);
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextYear(controlValueCalendar, yearNext);
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastYear(controlValueCalendar, yearLast);
                            break;
                        case 18://指定日期
                            try {
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                // Written as one condition instead of nested ifs, with the same
                                // effect: same year and same DAY_OF_YEAR.
                                if (DateUtil.isSameYear(controlValueCalendar, cal)
                                        && controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                        == cal.get(Calendar.DAY_OF_YEAR)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                    // Inverts whatever the inner switch left. Every false default therefore
                    // becomes true: an unknown dateRange, differing years in the day cases, or an
                    // exception caught above all make this filter match.
                    if (oneFilterMatch) {
                        oneFilterMatch = false;
                    } else {
                        oneFilterMatch = true;
                    }
                    break;
            }
        } else {
            // For a null or empty control value, only filterType 18 returns true; every other
            // filterType returns false.
            oneFilterMatch = filterItem.filterType == 18;
        }
        // Single exit point. Exceptions thrown inside the try blocks never reach the caller, but
        // one thrown while parsing the control value before the switch does.
        return oneFilterMatch;
    }

}
