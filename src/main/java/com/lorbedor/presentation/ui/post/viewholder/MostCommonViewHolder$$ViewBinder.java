/*
 * Attaches the single radio button of MostCommonViewHolder from btn_most_common and nulls it on
 * unbind. The unbinder rejects a second unbind call with an IllegalStateException.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class MostCommonViewHolder$$ViewBinder<T extends MostCommonViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the inflated layout lacks btn_most_common, bind throws with the field name in its
    // message.
    view = finder.findRequiredView(source, R.id.btn_most_common, "field 'mBtnMostCommon'");
    target.mBtnMostCommon = finder.castView(view, R.id.btn_most_common, "field 'mBtnMostCommon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MostCommonViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnMostCommon = null;
    }
  }
}
