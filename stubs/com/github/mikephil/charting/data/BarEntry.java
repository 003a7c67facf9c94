// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.data;

/** One bar, or one stack of values whose y is their sum. */
public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    private static float sum(float[] vals) {
        float sum = 0;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
