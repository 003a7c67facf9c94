/*
 * Binds the seven views of a time-zone data row to the matching holder fields, and returns an
 * unbinder that sets all seven back to null. Each view is found by id from the source through the
 * Finder, which fails when a view is absent. Six views are cast to their field types. The divider
 * is kept as a plain View, so its id may point at any view type. The unbinder can be used once; a
 * second unbind throws.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTimeZoneViewHolder$$ViewBinder<T extends SelectTimeZoneViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_short_name, "field 'mTvShortName'");
    target.mTvShortName = finder.castView(view, R.id.tv_short_name, "field 'mTvShortName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No cast is done here because mVDivider is declared as View.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends SelectTimeZoneViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind is what makes a repeated call fail instead of
      // silently nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvCountryName = null;
      target.mTvTime = null;
      target.mTvShortName = null;
      target.mIvSelected = null;
      target.mVDivider = null;
      target.mTvCountry = null;
    }
  }

  /**
   * bind always obtains its unbinder here, so a subclass can widen what gets released.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
