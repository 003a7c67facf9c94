/*
 * Connects ScheduleMemberActivity's mCommonContainer field to the view with id common_container
 * and returns an Unbinder that clears it again. bind() finds the view through the Finder and casts
 * it; the InnerUnbinder holds the activity until its single allowed unbind() call.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("all")
public class ScheduleMemberActivity$$ViewBinder<T extends ScheduleMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used to name the field in the error raised when the required
    // view is missing.
    view = finder.findRequiredView(source, R.id.common_container, "field 'mCommonContainer'");
    target.mCommonContainer = finder.castView(view, R.id.common_container, "field 'mCommonContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here rather than
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the bound field so the activity no longer refers to the view.
     */
    protected void unbind(T target) {
      target.mCommonContainer = null;
    }
  }
}
