/*
 * Sets the name text view and the checkbox of a CopyTemplateSelectViewholder by resource id. It
 * returns an unbinder that nulls them again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CopyTemplateSelectViewholder$$ViewBinder<T extends CopyTemplateSelectViewholder> implements ViewBinder<T> {
  /**
   * The checkbox is found and cast like the name view. The field text names the field in the
   * Finder's error if a view is missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'");
    target.mCbChecked = finder.castView(view, R.id.cb_checked, "field 'mCbChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind, then drops it. Calling unbind a second time throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends CopyTemplateSelectViewholder> implements Unbinder {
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

    /**
     * Clears both fields that bind set, so the holder holds no view references.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mCbChecked = null;
    }
  }
}
