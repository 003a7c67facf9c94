/*
 * Finds the sort icon, card name text and switch of an EditCooperationCardViewHolder by id, stores
 * them in its fields, and returns an unbinder that nulls the same three fields. The unbinder keeps
 * the holder only until its first unbind, and a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditCooperationCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If a view is missing or of the wrong type, the quoted field name identifies it in the
    // failure.
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'mTvCardName'");
    target.mTvCardName = finder.castView(view, R.id.tv_card_name, "field 'mTvCardName'");
    view = finder.findRequiredView(source, R.id.swBtn, "field 'mSwBtn'");
    target.mSwBtn = finder.castView(view, R.id.swBtn, "field 'mSwBtn'");
    return unbinder;
  }
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) { this.target = target; }
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    /**
     * Must clear every field bind sets, so the holder stops referencing the inflated item views.
     */
    protected void unbind(T target) {
      target.mIvSort = null;
      target.mTvCardName = null;
      target.mSwBtn = null;
    }
  }
}
