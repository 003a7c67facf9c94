/*
 * Pairs an index with two scores and orders entries best first, by percent and then minPercent,
 * both descending.
 */
package com.lorbedor.data.model.net.worksheet;

import android.support.annotation.NonNull;

public class WorkSheetOcrMatchPercentText implements Comparable<WorkSheetOcrMatchPercentText> {
    public double percent;
    public double minPercent;
    public int index;

    public WorkSheetOcrMatchPercentText(double percent, double minPercent, int indexValue) {
        this.percent = percent;
        this.minPercent = minPercent;
        this.index = indexValue;
    }

    @Override
    public int compareTo(@NonNull WorkSheetOcrMatchPercentText o) {
        int ret = 1;

        if (o.percent > percent)
            ret = 1;

        else if (o.percent == percent) {
            if (o.minPercent > minPercent) {
                ret = 1;
            } else if (o.minPercent == minPercent) {
                ret = 0;
            } else {
                ret = -1;
            }
        } else {
            ret = -1;
        }
        return ret;
    }
}
