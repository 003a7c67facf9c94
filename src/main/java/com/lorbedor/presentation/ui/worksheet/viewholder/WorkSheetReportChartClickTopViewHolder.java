/*
 * Shows one legend row above a report chart. The constructor inflates
 * item_report_chart_click_top_legend and binds its views, and bind fills them from a
 * ReportChartData. Rows flagged mNotLegend hide the swatch and show only the x text. Other rows
 * tint the swatch and print the label followed by the value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkSheetReportChartClickTopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_legend)
    ImageView mIvLegend;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkSheetReportChartClickTopViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_chart_click_top_legend, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ReportChartData reportChartData, int position) {
        if (reportChartData.mNotLegend) {
            mIvLegend.setVisibility(View.GONE);
            mTvValue.setText(reportChartData.x);
        } else {
            mIvLegend.setVisibility(View.VISIBLE);
            // Contrast rows always use the fixed text_gray_3 colour and ignore both position and
            // pieColor.
            if (reportChartData.isContrast){
                ImageUtil.changeDrawableColor(mIvLegend.getBackground(), ResUtil.getColorRes(R.color.text_gray_3));
            }else {
                // Positions 0 and 1 both map to palette index 0, and later positions shift down by
                // one; for example, position 3 becomes index 2 modulo the length of COLORS.
                if (position != 0) {
                    position = position - 1;
                }
                // A non-empty pieColor overrides the palette and must be a string Color.parseColor
                // accepts, or the call throws.
                if (TextUtils.isEmpty(reportChartData.pieColor)) {
                    ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(WorkSheetReportUtils.COLORS[position % WorkSheetReportUtils.COLORS.length]));
                } else {
                    ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(reportChartData.pieColor));
                }
            }
            // An empty label, or the literal text "null", is replaced by the legend_null string,
            // so a row with no label and value 12 shows that string, a space and 12.
            mTvValue.setText(TextUtils.isEmpty(reportChartData.mLabels) || "null".equals(reportChartData.mLabels) ? ResUtil.getStringRes(R.string.legend_null) + " " + reportChartData.v : reportChartData.mLabels + " " + reportChartData.v);
        }


    }

}
