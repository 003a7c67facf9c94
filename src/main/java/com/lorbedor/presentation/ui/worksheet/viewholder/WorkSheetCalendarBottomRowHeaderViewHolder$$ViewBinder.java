/*
 * Connects a WorkSheetCalendarBottomRowHeaderViewHolder to the four views of its header layout:
 * the selected date, the lunar date, the expand icon and its container. bind finds each view by
 * id, casts it to the field's type and stores it, then returns an InnerUnbinder that keeps the
 * target. unbind nulls the same four fields and clears the target, so it works once and throws
 * IllegalStateException if called again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowHeaderViewHolder$$ViewBinder<T extends WorkSheetCalendarBottomRowHeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name in its message when the layout lacks that id. A
    // layout missing any of the four views therefore fails during binding, not at first use.
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'mTvSelectedDate'");
    target.mTvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'mTvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_selected_lunar_date, "field 'mTvSelectedLunarDate'");
    target.mTvSelectedLunarDate = finder.castView(view, R.id.tv_selected_lunar_date, "field 'mTvSelectedLunarDate'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    view = finder.findRequiredView(source, R.id.ll_expand, "field 'mLlExpand'");
    target.mLlExpand = finder.castView(view, R.id.ll_expand, "field 'mLlExpand'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarBottomRowHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSelectedDate = null;
      target.mTvSelectedLunarDate = null;
      target.mIvExpand = null;
      target.mLlExpand = null;
    }
  }
}
