/*
 * Binds and clears the one view field of EditWorkSheetBtnNameActivity. bind finds the required
 * EditText by id, casts it into mEtWorkSheetBtnName and returns an unbinder that holds the
 * activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetBtnNameActivity$$ViewBinder<T extends EditWorkSheetBtnNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_work_sheet_btn_name, "field 'mEtWorkSheetBtnName'");
    target.mEtWorkSheetBtnName = finder.castView(view, R.id.et_work_sheet_btn_name, "field 'mEtWorkSheetBtnName'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditWorkSheetBtnNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping target after the first unbind makes a second call throw instead of clearing the
      // field twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtWorkSheetBtnName = null;
    }
  }
}
