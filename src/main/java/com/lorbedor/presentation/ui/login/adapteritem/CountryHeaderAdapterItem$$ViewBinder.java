/*
 * Wires CountryHeaderAdapterItem's three view fields to views found by id in the inflated layout,
 * and returns an Unbinder that later clears them. Bind must run before the holder touches those
 * fields.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryHeaderAdapterItem$$ViewBinder<T extends CountryHeaderAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout, and
    // castView then checks that the view fits the TextView field.
    view = finder.findRequiredView(source, R.id.tv_country_header_prefix, "field 'mTvCountryHeaderPrefix'");
    target.mTvCountryHeaderPrefix = finder.castView(view, R.id.tv_country_header_prefix, "field 'mTvCountryHeaderPrefix'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
    target.mTopDivider = view;
    view = finder.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    target.mBottomDivider = view;
    return unbinder;
  }

  /**
   * Kept as a separate overridable step so that a subclass binder can return its own unbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryHeaderAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of doing nothing, because the target is dropped after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCountryHeaderPrefix = null;
      target.mTopDivider = null;
      target.mBottomDivider = null;
    }
  }
}
