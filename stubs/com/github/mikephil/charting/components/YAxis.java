// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mDependency;
    /**
     * The zero line is never drawn in this stub, while MPAndroidChart draws it when enabled.
     */
    private boolean mDrawZeroLine;
    private float mZeroLineWidth = 1f;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }
}
