/*
 * Binds the report detail fragment's widget fields to views in its layout and releases them again.
 * `bind` looks up each layout id under the given source, casts the view to the field's type and
 * assigns it to the fragment. It then returns an unbinder that keeps the fragment. Calling
 * `unbind` on that unbinder sets every bound field back to null and allows only one such call. The
 * fragment calls `ButterKnife.bind` once its root view exists and calls `unbind` in
 * `onDestroyView`, so the fields are usable only between those two calls.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
import com.wdullaer.materialdatetimepicker.VerticalTextView;

/**
 * The type bound `T extends WorkSheetReportDetailFragment` lets the code assign the fragment's
 * package-visible widget fields directly, without reflection.
 */
public class WorkSheetReportDetailFragment$$ViewBinder<T extends WorkSheetReportDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup but is returned only after every field has been
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the id is absent from `source`. The quoted field name appears
    // in the resulting error message, which points at the field that broke.
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'");
    // `castView` converts the generic `View` to the declared field type. Changing a widget's type
    // in the layout without changing the field makes this step fail at bind time.
    target.mTvReportName = finder.castView(view, R.id.tv_report_name, "field 'mTvReportName'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvParticleSize = finder.castView(view, R.id.tv_particle_size, "field 'mTvParticleSize'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.ll_chart_top, "field 'mLlChartTop'");
    target.mLlChartTop = finder.castView(view, R.id.ll_chart_top, "field 'mLlChartTop'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerViewLegend = finder.castView(view, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledName = finder.castView(view, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataFiledValue = finder.castView(view, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    view = finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mIvDataPercent = finder.castView(view, R.id.iv_data_percent, "field 'mIvDataPercent'");
    view = finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mTvDataPercent = finder.castView(view, R.id.tv_data_percent, "field 'mTvDataPercent'");
    view = finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlDataPercent = finder.castView(view, R.id.ll_data_percent, "field 'mLlDataPercent'");
    view = finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mDataNumberChart = finder.castView(view, R.id.data_number_chart, "field 'mDataNumberChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.bar_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pie_chart, "field 'mPieChart'");
    // This field's type is the vertical text view from the date-picker library, so the layout must
    // use that class for `tv_yaxis_name`.
    view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    target.mTvYaxisName = finder.castView(view, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mTvXaxisName = finder.castView(view, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = finder.castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.iv_previous_table, "field 'mIvPreviousTable'");
    target.mIvPreviousTable = finder.castView(view, R.id.iv_previous_table, "field 'mIvPreviousTable'");
    view = finder.findRequiredView(source, R.id.iv_next_table, "field 'mIvNextTable'");
    target.mIvNextTable = finder.castView(view, R.id.iv_next_table, "field 'mIvNextTable'");
    view = finder.findRequiredView(source, R.id.rl_pre_next, "field 'mRlPreNext'");
    target.mRlPreNext = finder.castView(view, R.id.rl_pre_next, "field 'mRlPreNext'");
    view = finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    target.mTvTotalOfNum = finder.castView(view, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    target.mRecyclerViewLegendLeft = finder.castView(view, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    target.mRecyclerViewLegendRight = finder.castView(view, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    target.mRecyclerViewLegendBottom = finder.castView(view, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    view = finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'");
    target.mWebviewChart = finder.castView(view, R.id.webview_chart, "field 'mWebviewChart'");
    view = finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    target.mIvFullScreenWebview = finder.castView(view, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    view = finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    target.mLlWebviewChart = finder.castView(view, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    view = finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    target.mLlOriginChart = finder.castView(view, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    // The caller keeps this unbinder and must call `unbind` when the view is destroyed.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of the binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only until `unbind` runs. After that it keeps no reference, and the
   * fragment's view fields no longer reach the destroyed view tree.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` on the same instance throws, because `target` was cleared by the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the unbinder single-use and stops it from keeping the
      // fragment alive.
      target = null;
    }

    /**
     * Nulls the same 32 fields that `bind` assigned. Any later access to them in the fragment then
     * throws a NullPointerException rather than touching a detached view.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mIvExit = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mIvFilter = null;
      target.mLlChartTop = null;
      target.mRecyclerViewLegend = null;
      target.mRecyclerView = null;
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
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
      target.mRlChartBody = null;
      target.mIvPreviousTable = null;
      target.mIvNextTable = null;
      target.mRlPreNext = null;
      target.mTvTotalOfNum = null;
      target.mRecyclerViewLegendLeft = null;
      target.mRecyclerViewLegendRight = null;
      target.mRecyclerViewLegendBottom = null;
      target.mWebviewChart = null;
      target.mIvFullScreenWebview = null;
      target.mLlWebviewChart = null;
      target.mLlOriginChart = null;
    }
  }
}
