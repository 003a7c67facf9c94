/*
 * Walks every data set that has values turned on. For each entry it finds the horizontal middle of
 * the bar and draws labels at heights scaled by the animation phase.
 */
package com.lorbedor.presentation.ui.customview;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer of the worksheet reports. A stacked bar gets one value in the middle of each of its
 * segments instead of a single total above it, and a segment or bar of zero gets no value, since
 * it has no height to label.
 */
public class MyBarChartRender extends BarChartRenderer {

    public MyBarChartRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas canvas) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        // Density turns the fixed 4 dp gap above plain bars into pixels.
        float density = mChart.getResources().getDisplayMetrics().density;
        float phase = mAnimator.getPhaseY();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set, density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] span = barSpan(data, s, entry.getX());
                // The midpoint of the two ends returned by barSpan, turned into a pixel position,
                // centres the label on the bar.
                float centerX = mChart.xPixel((span[0] + span[1]) / 2);
                if (entry.isStacked()) {
                    float base = 0;
                    for (float value : entry.getYVals()) {
                        // Segments stack upward from zero, and each top is scaled by the phase so
                        // labels follow the bars as they animate in, while the text keeps the
                        // unscaled value. For yVals {2, 0, 3} at phase 1, labels sit at heights 1
                        // and 3.5; the zero between them only leaves base at 2.
                        float top = base + value * phase;
                        if (value != 0) {
                            // Adding a third of the text size lowers the baseline, so the text
                            // looks vertically centred on the segment's middle.
                            float middle = mChart.yPixel((base + top) / 2) + mValuePaint.getTextSize() / 3;
                            canvas.drawText(formatValue(set, value, entry, s), centerX, middle, mValuePaint);
                        }
                        base = top;
                    }
                } else if (entry.getY() != 0) {
                    canvas.drawText(formatValue(set, entry.getY(), entry, s), centerX,
                            mChart.yPixel(entry.getY() * phase) - 4 * density, mValuePaint);
                }
            }
        }
    }
}
