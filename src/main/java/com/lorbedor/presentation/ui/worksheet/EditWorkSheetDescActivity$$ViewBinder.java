/*
 * Binds and clears the description EditText of EditWorkSheetDescActivity. bind looks up the
 * required view by id, casts it into mEtWorkSheetDesc and returns an unbinder that holds the
 * activity until unbind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetDescActivity$$ViewBinder<T extends EditWorkSheetDescActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_work_sheet_desc, "field 'mEtWorkSheetDesc'");
    target.mEtWorkSheetDesc = finder.castView(view, R.id.et_work_sheet_desc, "field 'mEtWorkSheetDesc'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * unbind nulls mEtWorkSheetDesc and then drops the target, so a second unbind throws
   * IllegalStateException instead of running again.
   */
  protected static class InnerUnbinder<T extends EditWorkSheetDescActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.mEtWorkSheetDesc = null;
    }
  }
}
