// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting), which Maven Central does not serve.
// Charts over an x axis and a left y axis: maps values to pixels and draws the axes, grid and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    /**
     * This right axis is never drawn or used for scaling in this stub, while MPAndroidChart draws
     * an enabled right axis.
     */
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint.setColor(0xFFF0F0F0);
        mAxisPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    protected float xMin() {
        return mXAxis.getAxisMinimum(-0.5f);
    }

    protected float xMax() {
        return mXAxis.getAxisMaximum(mData == null ? 1 : mData.getXMax() + 0.5f);
    }

    protected float yMin() {
        return mAxisLeft.getAxisMinimum(mData == null ? 0 : Math.min(0, mData.getYMin()));
    }

    protected float yMax() {
        float max = mAxisLeft.getAxisMaximum(mData == null ? 1 : mData.getYMax());
        return max <= yMin() ? yMin() + 1 : max;
    }

    /** The pixel x of an x value. */
    public float xPixel(float x) {
        float range = Math.max(xMax() - xMin(), 1e-6f);
        return mViewPortHandler.contentLeft() + (x - xMin()) / range * mViewPortHandler.contentWidth();
    }

    /** The pixel y of a y value. */
    public float yPixel(float y) {
        float range = Math.max(yMax() - yMin(), 1e-6f);
        return mViewPortHandler.contentBottom() - (y - yMin()) / range * mViewPortHandler.contentHeight();
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float bottom = mViewPortHandler.contentBottom();
        if (mAxisLeft.isEnabled()) {
            float step = Math.max(mAxisLeft.getGranularity(), (yMax() - yMin()) / (mAxisLeft.getLabelCount() - 1));
            mAxisPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v = yMin(); v <= yMax() + step / 2; v += step) {
                float y = yPixel(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    // The grid colour, width and dash set on the axis are ignored here, while
                    // MPAndroidChart draws grid lines with them.
                    mAxisPaint.setColor(0xFFDDDDDD);
                    canvas.drawLine(left, y, right, y, mAxisPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getTextColor());
                    canvas.drawText(mAxisLeft.getFormattedLabel(v), left - 4, y, mAxisPaint);
                }
            }
        }
        // The x axis line and labels always sit at the content bottom here, whatever getPosition
        // gives, while MPAndroidChart places them by position, which defaults to TOP.
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(0xFF888888);
                canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mAxisPaint.setTextAlign(Paint.Align.CENTER);
                mAxisPaint.setColor(mXAxis.getTextColor());
                float offset = mXAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
                for (int i = (int) Math.ceil(xMin()); i <= xMax() - offset; i++) {
                    float labelX = xPixel(i + offset);
                    float labelY = bottom + mAxisPaint.getTextSize() + 4;
                    int save = canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), labelX, labelY);
                    canvas.drawText(mXAxis.getFormattedLabel(i), labelX, labelY, mAxisPaint);
                    canvas.restoreToCount(save);
                }
            }
        }
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            // Limit line width, dash and label are ignored here, while MPAndroidChart draws them.
            mAxisPaint.setColor(line.getLineColor());
            canvas.drawLine(left, yPixel(line.getLimit()), right, yPixel(line.getLimit()), mAxisPaint);
        }
        for (LimitLine line : mXAxis.getLimitLines()) {
            mAxisPaint.setColor(line.getLineColor());
            canvas.drawLine(xPixel(line.getLimit()), mViewPortHandler.contentTop(), xPixel(line.getLimit()), bottom, mAxisPaint);
        }
        if (mDrawBorders) {
            mAxisPaint.setColor(0xFF888888);
            mAxisPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(mViewPortHandler.getContentRect(), mAxisPaint);
            mAxisPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<?> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                // Only the horizontal distance counts here, while MPAndroidChart's highlighter
                // also weighs the tap's y.
                float distance = Math.abs(xPixel(entry.getX()) - x);
                if (distance < bestDistance) {
                    best = entry;
                    bestSet = s;
                    bestDistance = distance;
                }
            }
        }
        return best == null ? null : new Object[]{best, new Highlight(best.getX(), best.getY(), bestSet)};
    }
}
