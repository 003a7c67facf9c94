package com.lorbedor.app.utils.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The solar term, festival or lunar day name that a calendar day cell shows (CalendarDayView). */
@RunWith(RobolectricTestRunner.class)
public class LunarTest {

    @Test
    public void dayCellNames() {
        // a leap year's February terms
        assertEquals("立春", new Lunar(2024, Calendar.FEBRUARY, 4).toString());
        // a grid that reaches into the next year reads each day's own year
        Lunar minorCold = new Lunar(2024, Calendar.JANUARY, 6);
        new Lunar(2025, Calendar.JANUARY, 1);
        assertEquals("小寒", minorCold.toString());
        assertEquals("二十", Lunar.getChinaDayString(20));
        assertEquals("三十", Lunar.getChinaDayString(30));
    }
}
