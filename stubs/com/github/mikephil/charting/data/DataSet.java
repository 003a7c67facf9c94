// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected final List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private IValueFormatter mValueFormatter;
    /**
     * Raw size, which the renderers multiply by density; MPAndroidChart defaults to 17 and
     * converts dp in the setter.
     */
    private float mValueTextSize = 10f;
    private int mValueTextColor = 0xFF000000;
    private int mHighLightColor = 0xFFFFBB73;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors == null || colors.isEmpty() ? mColors : colors;
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Gives null when none was set, which the renderers turn into String.valueOf;
        // MPAndroidChart returns a default formatter.
        return mValueFormatter;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T value : mValues) {
            max = Math.max(max, value.getY());
        }
        return mValues.isEmpty() ? 0 : max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T value : mValues) {
            min = Math.min(min, value.getY());
        }
        return mValues.isEmpty() ? 0 : min;
    }

    @Override
    public float getXMax() {
        // Starts at 0, so entries with only negative x give 0, unlike MPAndroidChart.
        float max = 0;
        for (T value : mValues) {
            max = Math.max(max, value.getX());
        }
        return max;
    }
}
