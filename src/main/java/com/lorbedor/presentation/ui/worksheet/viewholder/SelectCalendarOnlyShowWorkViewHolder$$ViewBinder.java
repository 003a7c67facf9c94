/*
 * Finds the weekday label and the selection icon of a calendar row by id and casts them into the
 * target holder's fields. It returns an unbinder that clears both fields. A missing id stops
 * binding at findRequiredView, and the unbinder throws if it is called a second time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCalendarOnlyShowWorkViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarOnlyShowWorkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the target whose fields unbind will later
    // clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // View and its binding for field 'mTvWeekName'.
    View view;
    view = finder.findRequiredView(source, R.id.tv_week_name, "field 'mTvWeekName'");
    target.mTvWeekName = finder.castView(view, R.id.tv_week_name, "field 'mTvWeekName'");
    // View and its binding for field 'mIvSelected'.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarOnlyShowWorkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so the repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvWeekName = null;
      target.mIvSelected = null;
    }
  }
}
