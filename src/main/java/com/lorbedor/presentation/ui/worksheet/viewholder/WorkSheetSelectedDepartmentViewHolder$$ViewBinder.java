/*
 * Connects the two annotated fields of WorkSheetSelectedDepartmentViewHolder to its layout and
 * clears them later. bind looks up tv_value and rl_bg in the source view, casts each one to its
 * field's type and returns an InnerUnbinder. That unbinder nulls both fields and may be used once;
 * a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSelectedDepartmentViewHolder$$ViewBinder<T extends WorkSheetSelectedDepartmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids must be present in the inflated item, because a required lookup otherwise fails
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSelectedDepartmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the two fields bind set, so the views can be released while the holder object stays
     * alive.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
    }
  }
}
