/*
 * Shows one chart legend entry. The constructor inflates item_chart_legend and binds the swatch
 * and text views. bind makes the swatch visible, tints its background with the entry's colour and
 * writes the legend text.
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
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkSheetReportChartLegendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_legend)
    ImageView mIvLegend;
    @BindView(R.id.tv_value)
    TextView mTvValue;


    public WorkSheetReportChartLegendViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_legend, parent, false));
        ButterKnife.bind(this, itemView);

    }


    public void bind(ReportLegend reportLegend, int position) {
        mIvLegend.setVisibility(View.VISIBLE);
        // colorStr must be a colour string that Color.parseColor accepts; an unparsable or null
        // value makes it throw.
        ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(reportLegend.colorStr));
        // Empty legend text, or the literal "null", shows the legend_null string instead.
        mTvValue.setText(TextUtils.isEmpty(reportLegend.legend) || "null".equals(reportLegend.legend) ? ResUtil.getStringRes(R.string.legend_null) : reportLegend.legend);
    }


}
