/*
 * Finds the color icon, name text and switch of a SetScheduleCategoryViewHolder by id, stores them
 * in its fields, and returns an unbinder that nulls those three fields again. The unbinder drops
 * its holder after the first unbind, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SetScheduleCategoryViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the text reported if the view is missing or not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.iv_category_color, "field 'mIvCategoryColor'");
    target.mIvCategoryColor = finder.castView(view, R.id.iv_category_color, "field 'mIvCategoryColor'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'");
    target.mSwChecked = finder.castView(view, R.id.sw_checked, "field 'mSwChecked'");
    return unbinder;
  }
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) { this.target = target; }
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    /**
     * Mirrors the assignments in bind, with one null for each bound field.
     */
    protected void unbind(T target) {
      target.mIvCategoryColor = null;
      target.mTvName = null;
      target.mSwChecked = null;
    }
  }
}
