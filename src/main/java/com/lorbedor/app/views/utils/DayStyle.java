/*
 * Maps Calendar weekday constants to display names, and maps column positions to weekday constants
 * for a week that starts on Monday or Sunday.
 */
package com.lorbedor.app.views.utils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

import java.util.Calendar;

public class DayStyle {

    /**
     * Filled once at class load, so string resources must be reachable when DayStyle is first
     * used.
     */
    private static final String[] vecStrWeekDayNames = getWeekDayNames();

    private static String[] getWeekDayNames() {
        // Eight slots make the indices match Calendar.SUNDAY (1) through SATURDAY (7). Slot 0
        // stays null, so getWeekDayName(0) returns null.
        String[] strs = new String[8];
        strs[1] = ResUtil.getStringRes(R.string.sun);
        strs[2] = ResUtil.getStringRes(R.string.one);
        strs[3] = ResUtil.getStringRes(R.string.two);
        strs[4] = ResUtil.getStringRes(R.string.three);
        strs[5] = ResUtil.getStringRes(R.string.four);
        strs[6] = ResUtil.getStringRes(R.string.five);
        strs[7] = ResUtil.getStringRes(R.string.six);
        return strs;
    }

    public static String getWeekDayName(int iDay) {
        return vecStrWeekDayNames[iDay];
    }

    /**
     * 根据位置 <code>iPos</code> 和一周的起始天，返回对应的 Calendar 星期常量.
     * <p/>
     * Calendar 中星期日为 1，星期六为 7；起始天不是星期一或星期日时返回 -1。
     *
     * @param iPos 从 0 开始的位置
     */
    public static int getWeekDay(int iPos, int iFirstDayOfWeek) {
        // Monday start: positions 0 to 5 give MONDAY to SATURDAY, and position 6 gives 8, which
        // wraps to SUNDAY. Sunday start: position 0 is SUNDAY (1) and position 6 is SATURDAY (7).
        int iWeekDay = -1;
        if (iFirstDayOfWeek == Calendar.MONDAY) {
            iWeekDay = iPos + Calendar.MONDAY;
            if (iWeekDay > Calendar.SATURDAY)
                iWeekDay = Calendar.SUNDAY;
        }
        if (iFirstDayOfWeek == Calendar.SUNDAY) {
            iWeekDay = iPos + Calendar.SUNDAY;
        }
        return iWeekDay;
    }
}
