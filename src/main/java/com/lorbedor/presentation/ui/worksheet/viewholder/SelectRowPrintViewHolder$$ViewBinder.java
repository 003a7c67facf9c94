/*
 * Assigns the name label and the check-mark image of a SelectRowPrintViewHolder from the row view,
 * and returns an Unbinder that releases them. bind resolves tv_model_name and then iv_selected
 * through the Finder, casts each to its field type and stores it on the target. The returned
 * unbinder nulls both fields on its first unbind and throws on any later one.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowPrintViewHolder$$ViewBinder<T extends SelectRowPrintViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // If tv_model_name is absent from the layout, binding stops here with this field's description
    // and iv_selected is never looked up.
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'mTvModelName'");
    target.mTvModelName = finder.castView(view, R.id.tv_model_name, "field 'mTvModelName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowPrintViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag, and clearing it after the first call makes
      // unbind usable only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvModelName = null;
      target.mIvSelected = null;
    }
  }
}
