/*
 * Binds CountrySelectFragment's recycler view and fast scroller fields from a root view and
 * returns an unbinder that clears them again. bind looks up each id with findRequiredView, which
 * fails with the quoted field description if the id is missing, then casts the view to the field's
 * type. unbind may run only once, because the first call nulls the target and a second call then
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

@SuppressWarnings("ALL")
public class CountrySelectFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can return its own unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the bindings as released and stops the unbinder from holding on
      // to the fragment.
      target = null;
    }

    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mFastScroller = null;
    }
  }
}
