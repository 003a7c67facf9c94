/*
 * Finds the two check icons and two row layouts of SelectLocationAreaRangeLimitActivity in a
 * source view tree, casts each to its field type and stores it on the activity. It returns an
 * Unbinder that nulls those fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectLocationAreaRangeLimitActivity$$ViewBinder<T extends SelectLocationAreaRangeLimitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id fails the bind with the quoted field name in its
    // message rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_not_limit, "field 'mIvNotLimit'");
    target.mIvNotLimit = (ImageView) finder.castView(view, R.id.iv_not_limit, "field 'mIvNotLimit'");
    view = finder.findRequiredView(source, R.id.iv_current_location, "field 'mIvCurrentLocation'");
    target.mIvCurrentLocation = (ImageView) finder.castView(view, R.id.iv_current_location, "field 'mIvCurrentLocation'");
    view = finder.findRequiredView(source, R.id.ll_not_limit, "field 'mLlNotLimit'");
    target.mLlNotLimit = (LinearLayout) finder.castView(view, R.id.ll_not_limit, "field 'mLlNotLimit'");
    view = finder.findRequiredView(source, R.id.ll_current_location, "field 'mLlCurrentLocation'");
    target.mLlCurrentLocation = (LinearLayout) finder.castView(view, R.id.ll_current_location, "field 'mLlCurrentLocation'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass binder can override it to return its own
   * InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectLocationAreaRangeLimitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The four fields are nulled first and then the target is dropped, so a repeated unbind throws
     * IllegalStateException instead of clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvNotLimit = null;
      target.mIvCurrentLocation = null;
      target.mLlNotLimit = null;
      target.mLlCurrentLocation = null;
    }
  }
}
