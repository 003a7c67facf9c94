/*
 * Binds the work sheet list screen's toolbar into its activity field after the load-more base
 * binder has bound its own views. The unbinder clears that field again when it runs.
 */
package com.lorbedor.presentation.ui.apk;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class AppEntityWorkSheetListActivity$$ViewBinder<T extends AppEntityWorkSheetListActivity>  extends BaseLoadMoreActivity$$ViewBinder<T>  {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Fails with the quoted field description if the inflated layout has no my_toolbar view.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityWorkSheetListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T>  {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Cleared after the base unbind, so the activity keeps no toolbar reference once unbound.
      target.mMyToolbar = null;
    }
  }
}
