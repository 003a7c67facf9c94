/*
 * Resolves the two header text colors against the source context's theme and stores them in a
 * CalendarHeaderView. It returns the empty unbinder because only int values are set.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CalendarHeaderView$$ViewBinder<T extends CalendarHeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.headerNormalTextColor = Utils.getColor(res, theme, R.color.calendar_header_normal_text);
    target.headerHolidayTextColor = Utils.getColor(res, theme, R.color.calendar_header_holiday_text);
    return Unbinder.EMPTY;
  }
}
