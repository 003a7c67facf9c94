// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    boolean isDrawCirclesEnabled();
}
