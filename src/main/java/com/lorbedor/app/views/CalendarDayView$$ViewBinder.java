/*
 * Reads ten theme-aware colors from resources and writes them into a CalendarDayView's
 * package-visible int fields, one per @BindColor annotation on that class.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CalendarDayView$$ViewBinder<T extends CalendarDayView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The context comes from the source object, so each color resolves against that context's
    // resources and current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.dayCurrentMonthText = Utils.getColor(res, theme, R.color.calendar_day_current_month_text);
    target.dayNormalMonthText = Utils.getColor(res, theme, R.color.calendar_day_normal_month_text);
    target.dayHolidayText = Utils.getColor(res, theme, R.color.calendar_day_holiday_text);
    target.dayTodayText = Utils.getColor(res, theme, R.color.calendar_day_today_text);
    target.dayCurrentMonthBottomText = Utils.getColor(res, theme, R.color.calendar_day_current_month_bottom_text);
    target.dayNormalMonthBottomText = Utils.getColor(res, theme, R.color.calendar_day_normal_month_bottom_text);
    target.dayTodayBottomText = Utils.getColor(res, theme, R.color.calendar_day_today_bottom_text);
    target.todayBgColor = Utils.getColor(res, theme, R.color.calendar_day_today_bg);
    target.selectedDayBgColor = Utils.getColor(res, theme, R.color.calendar_day_select_bg);
    target.reminderColor = Utils.getColor(res, theme, R.color.calendar_reminder);
    // Only primitive color values are assigned, so there are no views or listeners to release, and
    // the empty unbinder is returned.
    return Unbinder.EMPTY;
  }
}
