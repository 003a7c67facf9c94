// Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Lines through each data set's entries, straight or smoothed, with optional circles. */
public class LineChartRenderer extends DataRenderer {

    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        float phase = mAnimator.getPhaseY();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            // Every mode but LINEAR, STEPPED included, gets the same midpoint curve and ignores
            // the cubic intensity; MPAndroidChart draws steps for STEPPED and applies the
            // intensity to CUBIC_BEZIER.
            boolean smooth = set instanceof LineDataSet && ((LineDataSet) set).getMode() != LineDataSet.Mode.LINEAR;
            Path path = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = mChart.xPixel(entry.getX());
                float y = mChart.yPixel(entry.getY() * phase);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (smooth) {
                    float mid = (prevX + x) / 2;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth() * density);
            mRenderPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    // Circles are 3dp in the line's first colour; MPAndroidChart defaults to 8dp,
                    // with separate circle colours and a hole.
                    canvas.drawCircle(mChart.xPixel(entry.getX()), mChart.yPixel(entry.getY() * phase), 3 * density, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set, density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                canvas.drawText(formatValue(set, entry.getY(), entry, s), mChart.xPixel(entry.getX()),
                        mChart.yPixel(entry.getY() * mAnimator.getPhaseY()) - 6 * density, mValuePaint);
            }
        }
    }
}
