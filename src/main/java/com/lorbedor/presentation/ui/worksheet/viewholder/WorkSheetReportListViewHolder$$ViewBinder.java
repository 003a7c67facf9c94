/*
 * Connects the view-holder's widget fields to the views of an inflated item layout through
 * ButterKnife's Finder, and later undoes that connection. bind looks up each resource id in the
 * source view, casts the found view to the field's declared type and assigns it on the target. It
 * then returns the unbinder that createUnbinder made. That InnerUnbinder keeps the same target,
 * and when unbind is called once it sets every one of those fields back to null. The required
 * order is bind first, then at most one unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
 * T is bounded to the view-holder so the assignments below can write its package-private widget
 * fields directly. That access only compiles because this class sits in the same package as the
 * holder.
 */
public class WorkSheetReportListViewHolder$$ViewBinder<T extends WorkSheetReportListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it already holds the target. It is
        // returned only after every lookup has succeeded.
        WorkSheetReportListViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each pair of calls follows one pattern. findRequiredView fails with an exception
        // carrying the quoted field description if the id is absent from the source, and castView
        // does the same if the view is not of the field's type. A layout missing any of these ids
        // therefore stops binding at that field and leaves the later fields unset.
        view = finder.findRequiredView(source, R.id.tv_report_name, "field \'mTvReportName\'");
        target.mTvReportName = (TextView) finder.castView(view, R.id.tv_report_name, "field \'mTvReportName\'");
        view = finder.findRequiredView(source, R.id.ll_error, "field \'mLlError\'");
        target.mLlError = (LinearLayout) finder.castView(view, R.id.ll_error, "field \'mLlError\'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field \'mLlLoading\'");
        target.mLlLoading = (LinearLayout) finder.castView(view, R.id.ll_loading, "field \'mLlLoading\'");
        view = finder.findRequiredView(source, R.id.tv_period, "field \'mTvPeriod\'");
        target.mTvPeriod = (TextView) finder.castView(view, R.id.tv_period, "field \'mTvPeriod\'");
        view = finder.findRequiredView(source, R.id.tv_particle_size, "field \'mTvParticleSize\'");
        target.mTvParticleSize = (TextView) finder.castView(view, R.id.tv_particle_size, "field \'mTvParticleSize\'");
        view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field \'mTvDataFiledName\'");
        target.mTvDataFiledName = (TextView) finder.castView(view, R.id.tv_data_filed_name, "field \'mTvDataFiledName\'");
        view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field \'mTvDataFiledValue\'");
        target.mTvDataFiledValue = (TextView) finder.castView(view, R.id.tv_data_filed_value, "field \'mTvDataFiledValue\'");
        view = finder.findRequiredView(source, R.id.tv_data_percent, "field \'mTvDataPercent\'");
        target.mTvDataPercent = (TextView) finder.castView(view, R.id.tv_data_percent, "field \'mTvDataPercent\'");
        view = finder.findRequiredView(source, R.id.data_number_chart, "field \'mDataNumberChart\'");
        target.mDataNumberChart = (LinearLayout) finder.castView(view, R.id.data_number_chart, "field \'mDataNumberChart\'");
        view = finder.findRequiredView(source, R.id.line_chart, "field \'mLineChart\'");
        target.mLineChart = (LineChart) finder.castView(view, R.id.line_chart, "field \'mLineChart\'");
        view = finder.findRequiredView(source, R.id.bar_chart, "field \'mBarChart\'");
        target.mBarChart = (BarChart) finder.castView(view, R.id.bar_chart, "field \'mBarChart\'");
        view = finder.findRequiredView(source, R.id.pie_chart, "field \'mPieChart\'");
        target.mPieChart = (PieChart) finder.castView(view, R.id.pie_chart, "field \'mPieChart\'");
        view = finder.findRequiredView(source, R.id.iv_data_percent, "field \'mIvDataPercent\'");
        target.mIvDataPercent = (ImageView) finder.castView(view, R.id.iv_data_percent, "field \'mIvDataPercent\'");
        view = finder.findRequiredView(source, R.id.ll_data_percent, "field \'mLlDataPercent\'");
        target.mLlDataPercent = (LinearLayout) finder.castView(view, R.id.ll_data_percent, "field \'mLlDataPercent\'");
        view = finder.findRequiredView(source, R.id.ll_chart_body, "field \'mLlChartBody\'");
        target.mLlChartBody = (LinearLayout) finder.castView(view, R.id.ll_chart_body, "field \'mLlChartBody\'");
        view = finder.findRequiredView(source, R.id.iv_full_screen, "field \'mIvFullScreen\'");
        target.mIvFullScreen = (ImageView) finder.castView(view, R.id.iv_full_screen, "field \'mIvFullScreen\'");
        view = finder.findRequiredView(source, R.id.recycler_view_legend, "field \'mRecyclerViewLegend\'");
        target.mRecyclerViewLegend = (RecyclerView) finder.castView(view, R.id.recycler_view_legend, "field \'mRecyclerViewLegend\'");
        view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field \'mTvYaxisName\'");
        // The y-axis title is bound as the date-picker library's VerticalTextView, so the layout
        // must declare that class under this id for the cast to pass.
        target.mTvYaxisName = (VerticalTextView) finder.castView(view, R.id.tv_yaxis_name, "field \'mTvYaxisName\'");
        view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field \'mTvXaxisName\'");
        target.mTvXaxisName = (TextView) finder.castView(view, R.id.tv_xaxis_name, "field \'mTvXaxisName\'");
        view = finder.findRequiredView(source, R.id.ll_chart_particle, "field \'mLlChartParticle\'");
        target.mLlChartParticle = (LinearLayout) finder.castView(view, R.id.ll_chart_particle, "field \'mLlChartParticle\'");
        view = finder.findRequiredView(source, R.id.tv_total_of_num, "field \'mTvTotalOfNum\'");
        target.mTvTotalOfNum = (TextView) finder.castView(view, R.id.tv_total_of_num, "field \'mTvTotalOfNum\'");
        view = finder.findRequiredView(source, R.id.recycler_view_legend_left, "field \'mRecyclerViewLegendLeft\'");
        target.mRecyclerViewLegendLeft = (RecyclerView) finder.castView(view, R.id.recycler_view_legend_left, "field \'mRecyclerViewLegendLeft\'");
        view = finder.findRequiredView(source, R.id.recycler_view_legend_right, "field \'mRecyclerViewLegendRight\'");
        target.mRecyclerViewLegendRight = (RecyclerView) finder.castView(view, R.id.recycler_view_legend_right, "field \'mRecyclerViewLegendRight\'");
        view = finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field \'mRecyclerViewLegendBottom\'");
        target.mRecyclerViewLegendBottom = (RecyclerView) finder.castView(view, R.id.recycler_view_legend_bottom, "field \'mRecyclerViewLegendBottom\'");
        view = finder.findRequiredView(source, R.id.webview_chart, "field \'mWebviewChart\'");
        // The web view and its wrapper are bound like the native chart views; the holder switches
        // between the two wrappers when it binds a report.
        target.mWebviewChart = (WebView) finder.castView(view, R.id.webview_chart, "field \'mWebviewChart\'");
        view = finder.findRequiredView(source, R.id.ll_webview_chart, "field \'mLlWebviewChart\'");
        target.mLlWebviewChart = (LinearLayout) finder.castView(view, R.id.ll_webview_chart, "field \'mLlWebviewChart\'");
        view = finder.findRequiredView(source, R.id.rl_chart_body, "field \'mRlChartBody\'");
        target.mRlChartBody = (RelativeLayout) finder.castView(view, R.id.rl_chart_body, "field \'mRlChartBody\'");
        view = finder.findRequiredView(source, R.id.ll_origin_chart, "field \'mLlOriginChart\'");
        target.mLlOriginChart = (LinearLayout) finder.castView(view, R.id.ll_origin_chart, "field \'mLlOriginChart\'");
        view = finder.findRequiredView(source, R.id.iv_full_screen_webview, "field \'mIvFullScreenWebview\'");
        target.mIvFullScreenWebview = (ImageView) finder.castView(view, R.id.iv_full_screen_webview, "field \'mIvFullScreenWebview\'");

        // The returned unbinder is the only handle that can later null these fields.
        return unbinder;
    }

    /**
     * This is protected so a subclass binder can return its own InnerUnbinder subclass, which
     * clears extra fields by overriding unbind(T).
     */
    protected WorkSheetReportListViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetReportListViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound target until the first unbind; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends WorkSheetReportListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the guard cannot be bypassed. A second call throws IllegalStateException
         * instead of touching the target again, and the target is dropped after clearing so the
         * unbinder keeps no reference to the holder.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls each widget field that bind assigned, in the same order, so the holder stops
         * referencing the item's views.
         */
        protected void unbind(T target) {
            target.mTvReportName = null;
            target.mLlError = null;
            target.mLlLoading = null;
            target.mTvPeriod = null;
            target.mTvParticleSize = null;
            target.mTvDataFiledName = null;
            target.mTvDataFiledValue = null;
            target.mTvDataPercent = null;
            target.mDataNumberChart = null;
            target.mLineChart = null;
            target.mBarChart = null;
            target.mPieChart = null;
            target.mIvDataPercent = null;
            target.mLlDataPercent = null;
            target.mLlChartBody = null;
            target.mIvFullScreen = null;
            target.mRecyclerViewLegend = null;
            target.mTvYaxisName = null;
            target.mTvXaxisName = null;
            target.mLlChartParticle = null;
            target.mTvTotalOfNum = null;
            target.mRecyclerViewLegendLeft = null;
            target.mRecyclerViewLegendRight = null;
            target.mRecyclerViewLegendBottom = null;
            target.mWebviewChart = null;
            target.mLlWebviewChart = null;
            target.mRlChartBody = null;
            target.mLlOriginChart = null;
            target.mIvFullScreenWebview = null;
        }
    }
}
