/*
 * Wires a HomeAppCategoryViewHolder's icon, name and divider fields to views found by id in
 * source, and returns an unbinder that nulls the same three fields. The divider is stored as a
 * plain View, so it needs no cast.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HomeAppCategoryViewHolder$$ViewBinder<T extends HomeAppCategoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id makes bind fail with the quoted field name instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_category, "field 'mIvCategory'");
    target.mIvCategory = finder.castView(view, R.id.iv_category, "field 'mIvCategory'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // mDivider is declared as View, so the found view is assigned without castView.
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeAppCategoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; the nulled target marks it as done, and a repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvCategory = null;
      target.mTvName = null;
      target.mDivider = null;
    }
  }
}
