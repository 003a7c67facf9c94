// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected float xMax() {
        // MPAndroidChart's groupBars moves the entries' x values; this stub keeps them and only
        // widens the axis maximum.
        if (mData != null && mData.isGrouped()) {
            return mXAxis.getAxisMaximum(mData.getGroupFromX() + (mData.getXMax() + 1) * mData.getGroupWidth());
        }
        return super.xMax();
    }
}
