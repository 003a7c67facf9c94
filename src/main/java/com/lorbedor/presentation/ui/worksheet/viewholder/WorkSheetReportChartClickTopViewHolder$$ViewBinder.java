/*
 * Connects a WorkSheetReportChartClickTopViewHolder to its layout: bind finds the iv_legend and
 * tv_value views in source, casts them into mIvLegend and mTvValue, and returns an InnerUnbinder
 * that holds the holder. Calling unbind once nulls both fields and drops the holder reference. A
 * second call finds the reference gone and throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetReportChartClickTopViewHolder$$ViewBinder<T extends WorkSheetReportChartClickTopViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the inflated
    // layout must contain both views.
    view = finder.findRequiredView(source, R.id.iv_legend, "field 'mIvLegend'");
    target.mIvLegend = finder.castView(view, R.id.iv_legend, "field 'mIvLegend'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetReportChartClickTopViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvLegend = null;
      target.mTvValue = null;
    }
  }
}
