/*
 * Builds the text label for each pie slice. For a PieEntry it scales the slice value by the
 * report's magnitude relative to the chart's largest Y. It then picks a decimal count from the
 * report detail, formats the number with its unit, and joins the label, number and percentage
 * according to three flags. Any other entry gets its raw Y plus a percentage formatted with
 * mFormat. The PieEntry path reads pieChart and mWorkSheetPort, which only the five-argument
 * constructor sets.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.text.TextUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.text.DecimalFormat;

/**
 * Formats pie chart labels from the dimension label, the formatted value with its unit
 * and the percentage, each shown only when enabled.
 */
public class MyPieChartPercentValueFormatter implements IValueFormatter
{

    public DecimalFormat mFormat;
    /**
     * Formats the chart-supplied percentage with at most two decimals. For example, 33.3333
     * becomes "33.33" and 50.0 becomes "50".
     */
    private final DecimalFormat m2Format = new DecimalFormat("##.##");

    public MyPieChartPercentValueFormatter() {
        mFormat = new DecimalFormat("###,###,##");
    }


    private PieChart pieChart;
    private boolean mShowPercent;
    private boolean mShowNumber;
    private boolean mShowDimeon;
    private WorkSheetReportDetail mWorkSheetPort;

    public MyPieChartPercentValueFormatter(PieChart pieChart, boolean showPercent, boolean showNumber, boolean showDimension, WorkSheetReportDetail workSheetReportDetail) {
        // Calls the no-argument constructor first so mFormat is initialised for the fallback path.
        this();
        this.pieChart = pieChart;
        mShowPercent = showPercent;
        mShowNumber = showNumber;
        mShowDimeon = showDimension;
        mWorkSheetPort = workSheetReportDetail;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (entry instanceof PieEntry) {
            String numText = "";
            String number = "";
            String percent = "";
            float val = entry.getY();
            // The slice value is rescaled against pieChart.getYMax(), so the same entry can print
            // differently when the chart's maximum changes.
            val = (float) WorkSheetReportUtils.formatValueMagnitude(mWorkSheetPort, val, dataSetIndex, pieChart.getYMax());
            // -1 means there is no fixed decimal count; it selects toWestNumFormat instead of
            // toWestNumFormatWithDot below.
            int yDot = -1;
            // A report with a single y-axis name uses its own mYDot for every slice. Otherwise the
            // setting comes from the map entry for this dataSetIndex.
            if (!TextUtils.isEmpty(mWorkSheetPort.yaxisName)) {
                yDot = mWorkSheetPort.mYDot;
            } else if (mWorkSheetPort.map != null) {
                yDot = mWorkSheetPort.map.get(dataSetIndex).mYDot;
            }
            yDot = WorkSheetReportUtils.getReportMagnitudeDot(mWorkSheetPort, dataSetIndex, yDot);
            try {
                // If yAxisList is null or empty, the exception is caught and the yDot chosen above
                // is kept. When the override does apply, val 1234.5 gives yDot 0 and val 250.75
                // gives -1.
                if (mWorkSheetPort.yAxisList.get(0).magnitude == 0
                        && TextUtils.isEmpty(mWorkSheetPort.yAxisList.get(0).ydot)) {
                    // no magnitude and no decimal setting: values above 1000 get no decimals
                    yDot = val > 1000 ? 0 : -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String yStr = String.valueOf(val);
            if (yDot >= 0) {
                yStr = WorkSheetReportUtils.toWestNumFormatWithDot(yStr, yDot);
            } else {
                yStr = WorkSheetReportUtils.toWestNumFormat(yStr);
            }

            String magnitudeUnit = WorkSheetReportUtils.getUnitByMagnitudeUnit(mWorkSheetPort, dataSetIndex);
            yStr += magnitudeUnit;
            // This uses the percentage value passed in by the chart, not the rescaled val. For
            // example, 25.456 becomes " (25.46%)".
            percent += " (" + m2Format.format(value) + "%)";
            number += " " + yStr;
            String dimeon = ((PieEntry) entry).getLabel();

            // The parts always come in the order label, then a space with the number and unit,
            // then the bracketed percentage. With all three flags off the label is an empty
            // string.
            numText += mShowDimeon ? dimeon : "";
            numText += mShowNumber ? number : "";
            numText += mShowPercent ? percent : "";
            return numText;
        }
        // For entries that are not PieEntry, the raw unscaled Y is used with no unit.
        return entry.getY() + " (" + mFormat.format(value) + "%)";
    }

}
