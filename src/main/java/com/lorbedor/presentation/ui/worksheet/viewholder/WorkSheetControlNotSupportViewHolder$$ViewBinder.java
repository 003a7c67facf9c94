/*
 * Finds the tv_control_name view in the source and casts it into the holder's mTvControlName
 * field, and the Finder throws if that view is missing. The returned InnerUnbinder nulls the field
 * and drops its target, so a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetControlNotSupportViewHolder$$ViewBinder<T extends WorkSheetControlNotSupportViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetControlNotSupportViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear extra fields; the final unbind() guards the call
     * against repeats.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
    }
  }
}
