// Stand-in for MPAndroidChart's PieChartRenderer (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Slices in proportion to their values, a hole, the centre text, and the slices' values. */
public class PieChartRenderer extends DataRenderer {

    protected final PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    protected RectF circleBox() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2 * 0.8f;
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    @Override
    public void drawData(Canvas canvas) {
        PieData data = mChart.getData();
        if (data == null || data.getYValueSum() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        RectF box = circleBox();
        float sum = data.getYValueSum();
        float angle = -90;
        float sweepTotal = 360 * mAnimator.getPhaseY();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * sweepTotal;
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, Math.max(0, sweep - set.getSliceSpace()), true, mRenderPaint);
            angle += sweep;
        }
        drawExtras(canvas);
    }

    @Override
    public void drawExtras(Canvas canvas) {
        RectF box = circleBox();
        float hole = box.width() / 2 * mChart.getHoleRadius() / 100f;
        if (hole > 0) {
            // Always white; MPAndroidChart fills the hole with the chart's hole colour, white by
            // default, and adds a translucent ring around it.
            mRenderPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(box.centerX(), box.centerY(), hole, mRenderPaint);
        }
        CharSequence center = mChart.getCenterText();
        if (center != null && center.length() > 0) {
            mValuePaint.setColor(mChart.getCenterTextColor());
            mValuePaint.setTextSize(mChart.getCenterTextSize());
            String[] lines = center.toString().split("\n");
            float lineHeight = mValuePaint.getTextSize() * 1.2f;
            float y = box.centerY() - (lines.length - 1) * lineHeight / 2 + mValuePaint.getTextSize() / 3;
            for (String line : lines) {
                canvas.drawText(line, box.centerX(), y, mValuePaint);
                y += lineHeight;
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        PieData data = mChart.getData();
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
        // Outside values are only moved out to 1.15 of the radius, with no value lines, so
        // PieDataSet's value line settings are not read here; MPAndroidChart draws a two-part line
        // to each outside label.
        float radius = box.width() / 2 * (outside ? 1.15f : 0.75f);
        float angle = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getY() / sum * 360;
            double middle = Math.toRadians(angle + sweep / 2);
            float value = mChart.isUsePercentValuesEnabled() ? entry.getY() / sum * 100f : entry.getY();
            canvas.drawText(formatValue(set, value, entry, 0), (float) (box.centerX() + radius * Math.cos(middle)),
                    (float) (box.centerY() + radius * Math.sin(middle)), mValuePaint);
            angle += sweep;
        }
    }
}
