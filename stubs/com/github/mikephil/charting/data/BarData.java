// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;
    private boolean mGrouped;
    private float mGroupSpace;
    private float mBarSpace;
    private float mFromX;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Puts the data sets' bars for each x side by side, starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGrouped = mDataSets.size() > 1;
        mFromX = fromX;
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
    }

    public boolean isGrouped() {
        return mGrouped;
    }

    /** Width that one x's group of bars takes, spaces included. */
    public float getGroupWidth() {
        return mDataSets.size() * (mBarWidth + mBarSpace) + mGroupSpace;
    }

    public float getGroupFromX() {
        return mFromX;
    }

    public float getGroupSpace() {
        return mGroupSpace;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
