/*
 * Binds the five views of SearAddressActivity's layout into its fields and clears them again. bind
 * looks up each id in source, casts the view to the field's type and assigns it. The returned
 * unbinder holds the target until unbind sets those same fields back to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearAddressActivity$$ViewBinder<T extends SearAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. findRequiredView throws when an id is missing
    // from the layout, so a failed bind returns no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'");
    target.mRvFilter = finder.castView(view, R.id.rv_filter, "field 'mRvFilter'");
    view = finder.findRequiredView(source, R.id.textview_no_data, "field 'textview_no_data'");
    target.textview_no_data = finder.castView(view, R.id.textview_no_data, "field 'textview_no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears the bindings
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that does the clearing; the final unbind above runs it only while target is
     * still set.
     */
    protected void unbind(T target) {
      target.mToolbarBase = null;
      target.mDl = null;
      target.mSearchView = null;
      target.mRvFilter = null;
      target.textview_no_data = null;
    }
  }
}
