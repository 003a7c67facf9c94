/*
 * Butter Knife binder for DepartmentSelectViewHolder. It finds the required department-name
 * TextView by id, stores it in the holder's field, and returns an unbinder that nulls that field.
 * A second unbind call throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentSelectViewHolder$$ViewBinder<T extends DepartmentSelectViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws with the quoted field name when tv_depart_name is missing from the item layout.
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DepartmentSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so repeating the call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: the one field set there is cleared here.
     */
    protected void unbind(T target) {
      target.mTvDepartName = null;
    }
  }
}
