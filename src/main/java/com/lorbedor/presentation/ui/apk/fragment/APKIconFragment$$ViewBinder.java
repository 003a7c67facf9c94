/*
 * Finds the recycler view and container layout in the fragment's view and assigns them to its
 * fields. It returns an unbinder that clears both fields on its first unbind call and throws on
 * any later call.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class APKIconFragment$$ViewBinder<T extends APKIconFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both views are required, so a layout missing recycler_view or ll_container fails binding at
    // this point.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_container, "field 'mLinearLayout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends APKIconFragment> implements Unbinder {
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
     * Only the field references are dropped; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLinearLayout = null;
    }
  }
}
