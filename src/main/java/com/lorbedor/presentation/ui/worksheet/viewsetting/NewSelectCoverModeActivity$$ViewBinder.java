/*
 * Binds the five radio views of NewSelectCoverModeActivity to its fields and clears them again.
 * bind looks up each view by id in the source with findRequiredView, casts it to the field's type,
 * and returns an InnerUnbinder that holds the target until unbind nulls the same five fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class NewSelectCoverModeActivity$$ViewBinder<T extends NewSelectCoverModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error raised when the required view is missing, so a
    // layout lacking any of these ids fails here.
    view = finder.findRequiredView(source, R.id.rb_fit, "field 'mRbFit'");
    target.mRbFit = finder.castView(view, R.id.rb_fit, "field 'mRbFit'");
    view = finder.findRequiredView(source, R.id.rb_full_show, "field 'mRbFullShow'");
    target.mRbFullShow = finder.castView(view, R.id.rb_full_show, "field 'mRbFullShow'");
    view = finder.findRequiredView(source, R.id.rb_circle, "field 'mRbCircle'");
    target.mRbCircle = finder.castView(view, R.id.rb_circle, "field 'mRbCircle'");
    view = finder.findRequiredView(source, R.id.rb_square, "field 'mRbSquare'");
    target.mRbSquare = finder.castView(view, R.id.rb_square, "field 'mRbSquare'");
    view = finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'");
    target.mRgMode = finder.castView(view, R.id.rg_mode, "field 'mRgMode'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewSelectCoverModeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbFit = null;
      target.mRbFullShow = null;
      target.mRbCircle = null;
      target.mRbSquare = null;
      target.mRgMode = null;
    }
  }
}
