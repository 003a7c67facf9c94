// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    /** Sum of all slices' values. */
    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }
}
