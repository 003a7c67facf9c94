/*
 * Connects the five view fields of ExtendAppsActivity to views found by id in the given source,
 * and returns an unbinder that later sets those same fields back to null. bind() and
 * InnerUnbinder.unbind(T) must list the same fields; otherwise a field is either never bound or
 * never cleared.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ExtendAppsActivity$$ViewBinder<T extends ExtendAppsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string names the target field and is used in the library's error messages
    // for this view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");

    view = finder.findRequiredView(source, R.id.btn_app_market, "field 'mBtnAppMarket'");
    target.mBtnAppMarket = finder.castView(view, R.id.btn_app_market, "field 'mBtnAppMarket'");

    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");

    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");

    view = finder.findRequiredView(source, R.id.tv_install_ext, "field 'mTvInstallExt'");
    target.mTvInstallExt = finder.castView(view, R.id.tv_install_ext, "field 'mTvInstallExt'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder, for example one that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtendAppsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind() throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mBtnAppMarket = null;
      target.mLlEmpty = null;
      target.mTvDesc = null;
      target.mTvInstallExt = null;
    }
  }
}
