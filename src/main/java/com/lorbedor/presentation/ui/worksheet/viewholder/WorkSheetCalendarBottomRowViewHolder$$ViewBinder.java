/*
 * ButterKnife binder for the calendar day-panel row: bind looks up the colour bar, title and time
 * views by id and stores them in the holder, and the returned unbinder clears those same three
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowViewHolder$$ViewBinder<T extends WorkSheetCalendarBottomRowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the inflated layout; the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.view_color, "field 'mViewColor'");
    // The colour bar is kept as a plain View, so unlike the text views it needs no cast.
    target.mViewColor = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView reports a view of the wrong type as an error naming the field.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarBottomRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a second call fails here instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mViewColor = null;
      target.mTvTitle = null;
      target.mTvTime = null;
    }
  }
}
