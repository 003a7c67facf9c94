package com.lorbedor.presentation.ui.customview;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer of the worksheet reports. The value above a point is kept inside the chart's
 * content area, so the label of the highest point is not cut off at the top edge; it is drawn
 * below the point there instead.
 */
public class MyLineChartRender extends LineChartRenderer {

    public MyLineChartRender(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas canvas) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        RectF content = mViewPortHandler.getContentRect();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set, density);
            float textSize = mValuePaint.getTextSize();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float pointY = mChart.yPixel(entry.getY() * mAnimator.getPhaseY());
                float labelY = pointY - 6 * density;
                if (labelY - textSize < content.top) {
                    labelY = pointY + 6 * density + textSize;
                }
                canvas.drawText(formatValue(set, entry.getY(), entry, s), mChart.xPixel(entry.getX()), labelY, mValuePaint);
            }
        }
    }
}
