// Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bars, stacked where an entry holds several values, grouped when the data is grouped. */
public class BarChartRenderer extends DataRenderer {

    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The bar's left and right in x values. */
    protected float[] barSpan(BarData data, int dataSetIndex, float x) {
        if (data.isGrouped()) {
            float left = data.getGroupFromX() + x * data.getGroupWidth() + data.getGroupSpace() / 2
                    + dataSetIndex * (data.getBarWidth() + data.getBarSpace()) + data.getBarSpace() / 2;
            return new float[]{left, left + data.getBarWidth()};
        }
        return new float[]{x - data.getBarWidth() / 2, x + data.getBarWidth() / 2};
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        float phase = mAnimator.getPhaseY();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] span = barSpan(data, s, entry.getX());
                float[] values = entry.isStacked() ? entry.getYVals() : new float[]{entry.getY()};
                float base = 0;
                // Each segment starts where the previous one ended, so a negative segment goes
                // down from the running top; MPAndroidChart stacks positive and negative values
                // separately from zero.
                for (int k = 0; k < values.length; k++) {
                    mRenderPaint.setColor(set.getColor(entry.isStacked() ? k : i));
                    float top = base + values[k] * phase;
                    canvas.drawRect(new RectF(mChart.xPixel(span[0]), mChart.yPixel(Math.max(base, top)),
                            mChart.xPixel(span[1]), mChart.yPixel(Math.min(base, top))), mRenderPaint);
                    base = top;
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set, density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] span = barSpan(data, s, entry.getX());
                // One label per entry, a stacked entry's total, always 4dp above; MPAndroidChart
                // labels each stack segment and puts negative values below the bar.
                canvas.drawText(formatValue(set, entry.getY(), entry, s), mChart.xPixel((span[0] + span[1]) / 2),
                        mChart.yPixel(entry.getY() * mAnimator.getPhaseY()) - 4 * density, mValuePaint);
            }
        }
    }
}
