/*
 * Binds the one @BindView field of EditWorkSheetRowNameActivity, the name EditText, and returns an
 * Unbinder that clears it. bind looks the view up by id and casts it. InnerUnbinder keeps the
 * activity until unbind runs, then nulls the field and releases its own reference.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetRowNameActivity$$ViewBinder<T extends EditWorkSheetRowNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_work_sheet_row_name, "field 'mEtWorkSheetRowName'");
    target.mEtWorkSheetRowName = finder.castView(view, R.id.et_work_sheet_row_name, "field 'mEtWorkSheetRowName'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditWorkSheetRowNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the only field that bind assigned.
      target.mEtWorkSheetRowName = null;
    }
  }
}
