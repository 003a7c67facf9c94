/*
 * Binds SelectDepartItemViewholder's fields for the first-letter heading, the department name and
 * the divider, each found by id in source. The returned unbinder clears all three. It works only
 * once, since it forgets its target afterwards.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectDepartItemViewholder$$ViewBinder<T extends SelectDepartItemViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_char, "field 'mTvFirstChar'");
    target.mTvFirstChar = finder.castView(view, R.id.tv_first_char, "field 'mTvFirstChar'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    // The divider field is a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectDepartItemViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind is rejected rather than silently clearing fields on a holder that may
      // already be reused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable so that a subclass can null more fields after these three.
     */
    protected void unbind(T target) {
      target.mTvFirstChar = null;
      target.mTvDepartment = null;
      target.mVDivider = null;
    }
  }
}
