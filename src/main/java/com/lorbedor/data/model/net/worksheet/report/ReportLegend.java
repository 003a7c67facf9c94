package com.lorbedor.data.model.net.worksheet.report;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a chart legend: its text and colour.
 */
public class ReportLegend {
    @SerializedName("legend")
    public String legend;

    @SerializedName("color")
    public String colorStr;
}
