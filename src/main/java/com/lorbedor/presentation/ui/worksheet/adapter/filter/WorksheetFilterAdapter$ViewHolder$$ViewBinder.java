/*
 * Connects WorksheetFilterAdapter's row holder to its value text and checkbox, and provides the
 * unbinder that releases them. bind resolves both ids on the source and casts each to its field
 * type, failing on a missing or wrongly typed view; unbind clears both fields once and throws if
 * called again.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetFilterAdapter$ViewHolder$$ViewBinder<T extends WorksheetFilterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.cb_check_item, "field 'mCbCheckItem'");
    target.mCbCheckItem = finder.castView(view, R.id.cb_check_item, "field 'mCbCheckItem'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetFilterAdapter.ViewHolder> implements Unbinder {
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
      target.mTvValue = null;
      target.mCbCheckItem = null;
    }
  }
}
