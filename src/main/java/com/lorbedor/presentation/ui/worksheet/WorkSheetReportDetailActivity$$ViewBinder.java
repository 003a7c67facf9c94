/*
 * Binds the worksheet report detail screen's views to the activity's fields and clears them again.
 * `bind` fills 21 fields on the target by looking up each layout id in `source`. It returns an
 * unbinder that holds the target until `unbind()` is called. `unbind()` then sets the same 21
 * fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

/**
 * The type parameter lets a subclass of the activity reuse this binder, since every assignment
 * only needs the fields declared on WorkSheetReportDetailActivity.
 */
public class WorkSheetReportDetailActivity$$ViewBinder<T extends WorkSheetReportDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass's `createUnbinder` override sees
    // the target before its fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field follows the same two steps: `findRequiredView` fetches the view by id, and
    // `castView` converts it to the field's type. The quoted field text is what the finder puts in
    // its error when the id is missing from the layout or the view has the wrong class.
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'");
    target.mTvReportName = (TextView) finder.castView(view, R.id.tv_report_name, "field 'mTvReportName'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = (TextView) finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvParticleSize = (TextView) finder.castView(view, R.id.tv_particle_size, "field 'mTvParticleSize'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = (LinearLayout) finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledName = (TextView) finder.castView(view, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataFiledValue = (TextView) finder.castView(view, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    view = finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mIvDataPercent = (ImageView) finder.castView(view, R.id.iv_data_percent, "field 'mIvDataPercent'");
    view = finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mTvDataPercent = (TextView) finder.castView(view, R.id.tv_data_percent, "field 'mTvDataPercent'");
    view = finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlDataPercent = (LinearLayout) finder.castView(view, R.id.ll_data_percent, "field 'mLlDataPercent'");
    view = finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mDataNumberChart = (LinearLayout) finder.castView(view, R.id.data_number_chart, "field 'mDataNumberChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
    target.mLineChart = (LineChart) finder.castView(view, R.id.line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'");
    target.mBarChart = (BarChart) finder.castView(view, R.id.bar_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'");
    target.mPieChart = (PieChart) finder.castView(view, R.id.pie_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = (RelativeLayout) finder.castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = (ImageView) finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.ll_chart_top, "field 'mLlChartTop'");
    target.mLlChartTop = (LinearLayout) finder.castView(view, R.id.ll_chart_top, "field 'mLlChartTop'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    // The `iv_filter` id is cast to DrawableBoundsTextView, so the layout must declare that class
    // for this id or the cast step fails.
    target.mIvFilter = (DrawableBoundsTextView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerViewLegend = (RecyclerView) finder.castView(view, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    // The y-axis title is a VerticalTextView from the date-time-picker library, so the layout must
    // use that exact class here.
    target.mTvYaxisName = (VerticalTextView) finder.castView(view, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mTvXaxisName = (TextView) finder.castView(view, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    // The caller keeps this unbinder and calls `unbind()` when the views are no longer needed.
    return unbinder;
  }

  /**
   * A protected hook so that a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between `bind` and `unbind`, so the activity's view fields can be
   * released exactly once.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportDetailActivity> implements Unbinder {
    /**
     * Null after the first `unbind()`, which is how a second call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind()` fails loudly instead of silently writing nulls into an activity that
      // was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity from this unbinder even if the caller keeps
      // the unbinder around.
      target = null;
    }

    /**
     * Overridable per-field clearing; it nulls exactly the fields that `bind` assigned, in the
     * same order.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mLlError = null;
      target.mTvDataFiledName = null;
      target.mTvDataFiledValue = null;
      target.mIvDataPercent = null;
      target.mTvDataPercent = null;
      target.mLlDataPercent = null;
      target.mDataNumberChart = null;
      target.mLineChart = null;
      target.mBarChart = null;
      target.mPieChart = null;
      target.mRlChartBody = null;
      target.mIvExit = null;
      target.mLlChartTop = null;
      target.mIvFilter = null;
      target.mRecyclerView = null;
      target.mRecyclerViewLegend = null;
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
    }
  }
}
