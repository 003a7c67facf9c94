/*
 * Looks up the three radio views of SelectCoverShowModeActivity in a source view tree and stores
 * them on the activity's fields. It returns an Unbinder that clears those fields again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class SelectCoverShowModeActivity$$ViewBinder<T extends SelectCoverShowModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source and puts the quoted field
    // description in its message; castView then checks the view's type before the assignment.
    view = finder.findRequiredView(source, R.id.rb_fit, "field 'mRbFit'");
    target.mRbFit = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_fit, "field 'mRbFit'");
    view = finder.findRequiredView(source, R.id.rb_full_show, "field 'mRbFullShow'");
    target.mRbFullShow = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_full_show, "field 'mRbFullShow'");
    view = finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'");
    target.mRgMode = (RadioGroup) finder.castView(view, R.id.rg_mode, "field 'mRgMode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectCoverShowModeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference is dropped after its fields are nulled, so a second call throws
     * IllegalStateException instead of touching the activity again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbFit = null;
      target.mRbFullShow = null;
      target.mRgMode = null;
    }
  }
}
