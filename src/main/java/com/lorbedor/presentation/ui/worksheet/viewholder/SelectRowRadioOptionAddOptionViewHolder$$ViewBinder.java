/*
 * Connects the add-option label and its surrounding LinearLayout of a
 * SelectRowRadioOptionAddOptionViewHolder to their views, and hands back an Unbinder for clearing
 * them. bind finds tv_add_option and then ll_add_option through the Finder, casts each and assigns
 * it to the target. unbind releases both exactly once, and the unbinder rejects a second call with
 * an IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowRadioOptionAddOptionViewHolder$$ViewBinder<T extends SelectRowRadioOptionAddOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // A missing tv_add_option makes the Finder fail with the quoted field name before the
    // container is bound.
    view = finder.findRequiredView(source, R.id.tv_add_option, "field 'mTvAddOption'");
    target.mTvAddOption = finder.castView(view, R.id.tv_add_option, "field 'mTvAddOption'");
    view = finder.findRequiredView(source, R.id.ll_add_option, "field 'mLlAddOption'");
    target.mLlAddOption = finder.castView(view, R.id.ll_add_option, "field 'mLlAddOption'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowRadioOptionAddOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below is what turns a repeated unbind into this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAddOption = null;
      target.mLlAddOption = null;
    }
  }
}
