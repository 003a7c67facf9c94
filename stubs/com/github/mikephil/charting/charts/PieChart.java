// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private CharSequence mCenterText = "";
    private float mCenterTextSize;
    private int mCenterTextColor = 0xFF000000;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Size in sp. */
    public void setCenterTextSize(float sizeSp) {
        mCenterTextSize = sizeSp * getResources().getDisplayMetrics().scaledDensity;
    }

    public float getCenterTextSize() {
        return mCenterTextSize;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public int getCenterTextColor() {
        return mCenterTextColor;
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        float sum = mData.getYValueSum();
        if (sum <= 0) {
            return null;
        }
        // The tap's distance from the centre is not checked here, so a tap beyond the pie still
        // picks the slice at its angle, while MPAndroidChart picks nothing outside the radius.
        double angle = (Math.toDegrees(Math.atan2(y - cy, x - cx)) + 90 + 360) % 360;
        PieDataSet set = mData.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360;
            if (angle >= start && angle < start + sweep) {
                return new Object[]{set.getEntryForIndex(i), new Highlight(i, set.getEntryForIndex(i).getY(), 0)};
            }
            start += sweep;
        }
        return null;
    }
}
