/*
 * Checks DateUtil's relative-day, weekday and stage texts under Robolectric, with the application
 * context supplying the string resources. Each expected date is built from the current clock
 * through daysFromNow, so the inputs move with the day the tests run.
 */
package com.dalteza.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/** The relative day and weekday texts that chat, task and calendar lists show, read from the packaged resources. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Shifts now by whole days. Calendar rolls the month and year over, so -1 on the first of a
     * month lands on the previous month's last day.
     */
    private static Date daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    @Test
    public void relativeDayTexts() {
        assertEquals("Today", DateUtil.getDayViewYangliString(context, daysFromNow(0)));
        assertEquals("Yesterday", DateUtil.getDayViewYangliString(context, daysFromNow(-1)));
        assertEquals("Tomorrow", DateUtil.getDayViewYangliString(context, daysFromNow(1)));
        // 400 days ahead is past today, yesterday and tomorrow, so the text falls back to the full
        // date in the yMdText pattern.
        Date later = daysFromNow(400);
        assertEquals(DateUtil.getStr(later, DateUtil.yMdText), DateUtil.getDayViewYangliString(context, later));
    }

    @Test
    public void weekdayTexts() {
        assertEquals("Sunday", DateUtil.getWeekStr(context, Calendar.SUNDAY));
        assertEquals("Wednesday", DateUtil.getWeekStr(context, Calendar.WEDNESDAY));
        assertEquals("Saturday", DateUtil.getWeekStr(context, Calendar.SATURDAY));
        // outside 1..7 the label stays Monday
        assertEquals("Monday", DateUtil.getWeekStr(context, 0));
        Date today = daysFromNow(0);
        // For today, getFormattedDateStr gives only the time in the Hm pattern.
        assertEquals(DateUtil.getStr(today, DateUtil.Hm), DateUtil.getFormattedDateStr(context, today));
    }

    @Test
    public void aDateInThisMonthOfLastYearIsStagedByItsYear() {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // A date one year back is expected to show as its year number followed by the year
        // character.
        assertEquals(lastYear.get(Calendar.YEAR) + "年", DateUtil.getFormattedDateStage(context, lastYear.getTime()));
    }
}
