/*
 * Binds the recycler view of an ApkAppListActivity through ButterKnife's Finder and returns an
 * unbinder that later clears that field. bind must come before unbind, and the unbinder keeps the
 * target only until its first unbind, after which a second call throws.
 */
package com.lorbedor.presentation.ui.apk;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListActivity$$ViewBinder<T extends ApkAppListActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable createUnbinder, so a subclass binder can
    // supply its own unbinder type.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind is what makes this check reject any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
