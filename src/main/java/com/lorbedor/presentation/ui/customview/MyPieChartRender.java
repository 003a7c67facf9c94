/*
 * Draws each slice's label along the ray through the middle of that slice. It walks the slices in
 * order from the top of the circle, adding up their sweeps as it goes.
 */
package com.lorbedor.presentation.ui.customview;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Pie renderer of the worksheet reports. Slices too thin to hold their value, under
 * MIN_LABEL_PERCENT of the whole, are drawn without it, so neighbouring labels do not pile up.
 */
public class MyPieChartRender extends PieChartRenderer {

    private static final float MIN_LABEL_PERCENT = 3f;

    public MyPieChartRender(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas canvas) {
        PieData data = mChart.getData();
        // Returns before the percent division, which would divide by zero when the values sum to
        // zero.
        if (data == null || data.getYValueSum() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        applyValueStyle(set, density);
        RectF box = circleBox();
        float sum = data.getYValueSum();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // Outside labels sit 15% beyond the circle's edge; inside labels sit at three quarters of
        // the radius.
        float radius = box.width() / 2 * (outside ? 1.15f : 0.75f);
        // Canvas angles grow clockwise from the right, so -90 degrees is twelve o'clock.
        float angle = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float percent = entry.getY() / sum * 100f;
            // At 3.6 degrees per percent, 100% is a full turn. Values 30, 60 and 10 give sweeps of
            // 108, 216 and 36, and the first label sits at -90 + 54 = -36 degrees.
            float sweep = percent * 3.6f;
            if (percent >= MIN_LABEL_PERCENT) {
                double middle = Math.toRadians(angle + sweep / 2);
                float value = mChart.isUsePercentValuesEnabled() ? percent : entry.getY();
                canvas.drawText(formatValue(set, value, entry, 0), (float) (box.centerX() + radius * Math.cos(middle)),
                        (float) (box.centerY() + radius * Math.sin(middle)), mValuePaint);
            }
            // The angle also advances for skipped slices, so later labels stay on their own
            // slices.
            angle += sweep;
        }
    }
}
