/*
 * Butter Knife binder for DepartmentViewHolder. It finds the required name TextView and
 * expand-flag ImageView by id, casts them into the holder's fields, and returns an unbinder that
 * nulls both fields. The unbinder can be used once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentViewHolder$$ViewBinder<T extends DepartmentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with the quoted field name if its id is absent. castView throws if the
    // found view does not match the field's type.
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpand'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DepartmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the "already unbound" marker: non-null means the bindings are live.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields bind sets, so the holder stops pointing at the views.
     */
    protected void unbind(T target) {
      target.mTvDepartName = null;
      target.mIvExpand = null;
    }
  }
}
