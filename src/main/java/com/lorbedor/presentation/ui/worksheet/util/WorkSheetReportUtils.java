/*
 * Turns worksheet report data into MPAndroidChart bar, line and pie charts, and into display
 * strings for time ranges, granularity, totals and grouped numbers. Each chart setter installs a
 * custom renderer and, for bar and line, rounds the series values in place through
 * handleReportValueDot. It then pulls parallel key and series lists through getMapDataKeys, builds
 * data sets, styles the axes with setBarLineChartBaseStyle and attaches value formatters. Those
 * formatters chain formatValueMagnitude, getReportMagnitudeDot, the toWestNumFormat helpers and
 * getUnitByMagnitudeUnit. In automatic-unit mode formateAuto writes the chosen unit into
 * yAxisList.get(0).suffix, which getUnitByMagnitudeUnit later reads, so that suffix is state
 * shared through the report object. handleDateTime and handleEmptyValue also rewrite the report:
 * they align every series to the first one's x labels, and the stacked and per-point code depends
 * on that alignment.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.Html;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.ReportMap;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.customview.MyBarChartRender;
import com.lorbedor.presentation.ui.customview.MyLineChartRender;
import com.lorbedor.presentation.ui.customview.MyPieChartRender;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members; the one shared object is the y-axis formatter below, and every method
 * works on the report and chart passed in.
 */
public class WorkSheetReportUtils {
    /**
     * Palette picked by series or aggregation position modulo its twelve entries, so position 13
     * wraps to 13 % 12 = 1 and reuses the second color; bars, lines, pie slices and getLegends all
     * index it the same way.
     */
    public static final String[] COLORS = new String[]{
            "#64B5F6",
            "#4DB6AC",
            "#FFB74D",
            "#E57373",
            "#9575CD",
            "#A1887F",
            "#90A4AE",
            "#4DD0E1",
            "#81C784",
            "#FFD54F",
            "#FF8A65",
            "#7986CB"
    };

    /**
     * Milliseconds passed to animateY / animateXY when the caller asks for animation.
     */
    public static final int ANIMATE_DURATION = 1400;//单位毫秒
    /**
     * Color for pie entries whose label is blank or "空".
     */
    public static final String EMPTY_COLOR = "#E0E0E0";
    public static final float LIMIT_LINE_WIDTH = 1.0f;
    /**
     * Holds a color resource id, not an ARGB value; it must go through getColor before any chart
     * setter accepts it.
     */
    public static final int LIMIT_LINE_COLOR = R.color.text_gray_3;

    /**
     * One shared instance set on the left axis of both bar and line charts; the percent-stacked
     * bar path replaces it on its own chart.
     */
    private static IAxisValueFormatter mYaxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String numStr;
            try {
                numStr = String.valueOf(value);
                // Thresholds are tested largest first, so each value takes exactly one suffix:
                // 2,500,000 gives 2.5 (not whole) and so "2.5M", while 3000 gives 3 (whole) and so
                // "3k" without a trailing ".0".
                if (value >= 1000000000) {
                    numStr = (isNumberIsIntValue(value / 1000000000) ? (int) (value / 1000000000) : (value / 1000000000)) + "B";
                } else if (value >= 1000000) {
                    numStr = (isNumberIsIntValue(value / 1000000) ? (int) (value / 1000000) : (value / 1000000)) + "M";
                } else if (value >= 1000) {
                    numStr = (isNumberIsIntValue(value / 1000) ? (int) (value / 1000) : (value / 1000)) + "k";
                } else if (value < 1000 && isNumberIsIntValue(value)) {
                    int newInt = (int) value;
                    numStr = String.valueOf(newInt);
                }
            } catch (Exception e) {
                e.printStackTrace();
                numStr = String.valueOf(value);
            }


            return numStr;
        }
    };

    /**
     * Common axis, grid and legend style for bar and line charts. Both callers invoke it after
     * building their data sets and before setChartMinValue. The order matters: this method pins
     * the left axis minimum at 0, and setChartMinValue may lower it again when a value is
     * negative.
     */
    public static void setBarLineChartBaseStyle(BarLineChartBase chart) {
        // Dash pattern of 20 px drawn and 10 px gap, used for the horizontal grid lines.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{20, 10}, 0);
        DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{20, 10}, 2);
        chart.setGridBackgroundColor(getColor(R.color.divider_gray));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的标记在底部
        xAxis.setDrawLabels(true);//是否显示x轴的数据
        xAxis.setDrawGridLines(false);//不显示网格线
        xAxis.enableAxisLineDashedLine(20f, 10f, 0);//x轴虚线
        xAxis.setAxisLineWidth(0.8f);
        xAxis.setAxisLineColor(getColor(R.color.divider_gray));
        xAxis.setDrawAxisLine(true);
        // Step of 1 keeps x labels on whole positions; the label formatters turn those positions
        // into indexes of the label list.
        xAxis.setGranularity(1);
        xAxis.setTextColor(getColor(R.color.text_gray));

        //取得左侧的Y轴
        YAxis mLeftYAxis = chart.getAxisLeft();
        //取得右侧Y轴
        YAxis mRightYAxis = chart.getAxisRight();
        mLeftYAxis.setDrawZeroLine(false);
        mLeftYAxis.setZeroLineWidth(0);
        // The y axis starts at zero by default; only setChartMinValue moves it below zero.
        mLeftYAxis.setAxisMinimum(0f);
        mLeftYAxis.setGranularity(0.5f);
        // Only the left axis is drawn; the right axis stays disabled even though its color and
        // grid options are set as well.
        mRightYAxis.setEnabled(false);
        mLeftYAxis.setTextColor(getColor(R.color.text_gray));
        mRightYAxis.setTextColor(getColor(R.color.text_gray));
        //显示Y轴网格线
        mLeftYAxis.setDrawGridLines(true);
        mRightYAxis.setDrawGridLines(true);
        mLeftYAxis.setGridDashedLine(dashPathEffect);
        mLeftYAxis.setGridColor(getColor(R.color.divider_gray));
        mLeftYAxis.setGridLineWidth(0.8f);
        mLeftYAxis.setDrawAxisLine(false);
        chart.setDrawGridBackground(false);//不绘制网格背景
        chart.setDrawBorders(false);//不显示图表的边框
        chart.getDescription().setEnabled(false);
        // Shown when setData receives null, which is what the bar and line setters pass when no
        // data set was built.
        chart.setNoDataText(getString(R.string.no_record_data));
        chart.setNoDataTextColor(getColor(R.color.text_gray_3));
        Legend legend = chart.getLegend();
        // The legend ends up disabled. getLegends produces matching ReportLegend color entries
        // using the same COLORS indexing.
        setLegendStyle(legend);
    }

    /**
     * Sets circle markers, top-left placement and word wrapping, then turns the legend off; the
     * pie setter calls this and disables it once more.
     */
    public static void setLegendStyle(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setWordWrapEnabled(true);
        legend.setEnabled(false);
    }

    /**
     * Relative change of number against contrastNumber, with the sign dropped by Math.abs, so a
     * rise and a fall of the same size give the same text; number 300 against 100 gives (300 −
     * 100) / 100 = 2, which becomes "200.00%".
     */
    public static String getPercentByDetail(WorkSheetReportDetail workSheetReportDetail) {
        double tempValue = (workSheetReportDetail.number - workSheetReportDetail.contrastNumber) /
                workSheetReportDetail.contrastNumber;
        tempValue = Math.abs(tempValue) * 100;
        // Two fixed decimals with at least one integer digit, using DecimalFormat's default
        // half-even rounding.
        DecimalFormat df = new DecimalFormat("#0.00");
        String percentStr = df.format(tempValue);
        return percentStr + "%";
    }

    /**
     * Thin wrappers that resolve string and color resources through ResUtil, so the chart code can
     * run without its own Context.
     */
    public static String getString(int resId) {
        return ResUtil.getStringRes(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ResUtil.getStringRes(resId, formatArgs);
    }

    public static int getColor(int colorId) {
        return ResUtil.getColorRes(colorId);
    }

    /**
     * Maps the report's rangeType code to a display label. Codes without a case, such as 7 or 14,
     * keep the "today" default set before the switch. Codes 18 and 19 insert rangeValue into a
     * format string, and code 20 returns rangeValue itself.
     */
    public static String getRangeTypeStr(WorkSheetReport workSheetReport) {
        String range = getString(R.string.today);
        switch (workSheetReport.rangeType) {
            case 0:
                range = getString(R.string.all);
                break;
            case 1:
                range = getString(R.string.today);
                break;
            case 2:
                range = getString(R.string.yesterday);
                break;
            case 3:
                range = getString(R.string.tomorrow);
                break;
            case 4:
                range = getString(R.string.this_week);
                break;
            case 5:
                range = getString(R.string.last_week);
                break;
            case 6:
                range = getString(R.string.next_week);
                break;
            case 8:
                range = getString(R.string.this_month);
                break;
            case 9:
                range = getString(R.string.last_month);
                break;
            case 10:
                range = getString(R.string.next_month);
                break;
            case 11:
                range = getString(R.string.this_quarter);
                break;
            case 12:
                range = getString(R.string.last_quarter);
                break;
            case 13:
                range = getString(R.string.next_quarter);
                break;
            case 15:
                range = getString(R.string.this_year);
                break;
            case 16:
                range = getString(R.string.last_year);
                break;
            case 17:
                range = getString(R.string.next_year);
                break;
            case 18:
                range = getString(R.string.today_pre_days, workSheetReport.rangeValue);
                break;
            case 19:
                range = getString(R.string.today_after_days, workSheetReport.rangeValue);
                break;
            case 20:
                range = workSheetReport.rangeValue;
                break;
        }
        return range;
    }

    /**
     * Same mapping for a WorkSheetReportDetail; the two overloads and getRangeTypeFilterStr repeat
     * one code table, so a new code has to be added to all three.
     */
    public static String getRangeTypeStr(WorkSheetReportDetail workSheetReport) {
        String range = getString(R.string.today);
        switch (workSheetReport.rangeType) {
            case 0:
                range = getString(R.string.all);
                break;
            case 1:
                range = getString(R.string.today);
                break;
            case 2:
                range = getString(R.string.yesterday);
                break;
            case 3:
                range = getString(R.string.tomorrow);
                break;
            case 4:
                range = getString(R.string.this_week);
                break;
            case 5:
                range = getString(R.string.last_week);
                break;
            case 6:
                range = getString(R.string.next_week);
                break;
            case 8:
                range = getString(R.string.this_month);
                break;
            case 9:
                range = getString(R.string.last_month);
                break;
            case 10:
                range = getString(R.string.next_month);
                break;
            case 11:
                range = getString(R.string.this_quarter);
                break;
            case 12:
                range = getString(R.string.last_quarter);
                break;
            case 13:
                range = getString(R.string.next_quarter);
                break;
            case 15:
                range = getString(R.string.this_year);
                break;
            case 16:
                range = getString(R.string.last_year);
                break;
            case 17:
                range = getString(R.string.next_year);
                break;
            case 18:
                range = getString(R.string.today_pre_days, workSheetReport.rangeValue);
                break;
            case 19:
                range = getString(R.string.today_after_days, workSheetReport.rangeValue);
                break;
            case 20:
                range = workSheetReport.rangeValue;
                break;
        }
        return range;
    }

    public static String getParticleTypeStr(WorkSheetReport workSheetReport) {
        return getParticleTypeStr(workSheetReport.particleSizeType);
    }

    /**
     * Code 1 maps to day, 2 to week and 3 to month; every other code keeps the R.string.sun
     * default.
     */
    public static String getParticleTypeStr(int particleSizeType) {
        String particleValue = getString(R.string.sun);
        switch (particleSizeType) {
            case 1:
                particleValue = getString(R.string.day);
                break;
            case 2:
                particleValue = getString(R.string.week);
                break;
            case 3:
                particleValue = getString(R.string.month);
                break;
        }
        return particleValue;
    }

    /**
     * Builds one bar per point, with x equal to the point's position found by indexOf. Every point
     * is also appended to allEntryList, which setChartMinValue later scans for a negative minimum.
     */
    public static BarDataSet getBarDataSet(ArrayList<ReportChartData> line, ArrayList<String> mKeys, int index, ArrayList<ReportChartData> allEntryList) {
        List<BarEntry> mEntrys = new ArrayList<>();
        for (ReportChartData reportChartData : line) {
            BarEntry entry = new BarEntry(line.indexOf(reportChartData), (float) reportChartData.v);
            mEntrys.add(entry);
            allEntryList.add(reportChartData);
        }
        return new BarDataSet(mEntrys, mKeys.get(index));
    }

    /**
     * Configures the bar chart in one of three modes: stacked (isPile), percent-stacked
     * (isPerPile), or grouped side by side. Rounding through handleReportValueDot runs first, so
     * all the numbers below are already rounded. A missing displaySetup draws grouped bars.
     */
    public static void setBarChartData(final WorkSheetReportDetail workSheetReport, BarChart mBarChart, boolean showAnimate) {
        // The custom renderer is installed before any data is attached, so the first draw already
        // uses it.
        MyBarChartRender renderer = new MyBarChartRender(mBarChart, mBarChart.getAnimator(), mBarChart.getViewPortHandler());
        mBarChart.setRenderer(renderer);
        // Rounds the report's own ReportChartData values in place; a second call on the same
        // report rounds values that are already rounded.
        handleReportValueDot(workSheetReport);
        final List<String> mLabels = new ArrayList<>();
        List<IBarDataSet> dataSets = new ArrayList<>();
        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;
        ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
        ArrayList<String> mKeys = new ArrayList<>();
        // mKeys.get(k) names mDataList.get(k); the lists hold the report's own series lists, not
        // copies.
        WorkSheetReportUtils.getMapDataKeys(workSheetReport, mDataList, mKeys);
        ArrayList<ReportChartData> allEntryList = new ArrayList<>();
        // X labels come from the first series only; the other series are read by the same
        // positions, which handleEmptyValue lines up.
        if (!mDataList.isEmpty()) {
            mLabels.clear();
            for (ReportChartData reportChartData : mDataList.get(0)) {
                mLabels.add(reportChartData.x);
            }
        }

        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String numStr = "";
                // Positions at or past the label count get an empty label; with 5 labels and
                // grouped bars the axis runs to 5, and that last position prints nothing.
                if (value < mLabels.size()) {
                    String label = mLabels.get(((int) Math.abs(value)) % mLabels.size());
                    // A label in yyyy-MM-dd form from the current year is cut to characters 5–9,
                    // leaving month and day. Labels that do not parse stay as they are.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    try {
                        Date date = sdf.parse(label);
                        if (DateUtil.isSameYear(date, new Date())) {
                            label = label.substring(5, 10);
                        }
                    } catch (ParseException ignored) {
                    }
                    numStr += label;
                }

                return numStr;
            }
        });
        mBarChart.getAxisLeft().setValueFormatter(mYaxisFormatter);
        // Stacked mode: one BarEntry per x position, holding a float[] with every series' value at
        // that position. Series [1,2] and [3,4] give entries (0,[1,3]) and (1,[2,4]). Each series
        // needs at least as many points as the first.
        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPile) {
            dataSets.clear();
            List<BarEntry> mEntrys = new ArrayList<>();
            if (!mDataList.isEmpty()) {
                for (int i = 0; i < mDataList.get(0).size(); i++) {
                    float[] values = new float[mDataList.size()];
                    for (int j = 0; j < mDataList.size(); j++) {
                        values[j] = (float) mDataList.get(j).get(i).v;
                    }
                    mEntrys.add(new BarEntry(i, values));
                }
            }
            ArrayList<Integer> mColors = new ArrayList<>();
            for (ArrayList<ReportChartData> line : mDataList) {
                // Stack segment j takes the color of series j, matching values[j] above.
                mColors.add(Color.parseColor(COLORS[mDataList.indexOf(line) % COLORS.length]));
            }
            if (!mEntrys.isEmpty()) {
                BarDataSet set = new BarDataSet(mEntrys, "");
                set.setColors(mColors);
                String[] mLegends = new String[mKeys.size()];
                mKeys.toArray(mLegends);
                // Stack labels follow mKeys order, so label j names segment j.
                set.setStackLabels(mLegends);
                set.setDrawValues(false);
                set.setHighLightAlpha(80);
                set.setHighLightColor(getColor(R.color.white));
                // This later call overrides the false set above, so showNumber alone decides
                // whether values are drawn.
                set.setDrawValues(showNumber);
                dataSets.add(set);
            }

            // allEntryList receives the raw per-series values, not the stacked totals, so
            // setChartMinValue reacts to any single negative value.
            for (ArrayList<ReportChartData> line : mDataList) {
                allEntryList.addAll(line);
            }

        } else if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPerPile) {
            dataSets.clear();
            List<BarEntry> mEntrys = new ArrayList<>();
            if (!mDataList.isEmpty()) {
                for (int i = 0; i < mDataList.get(0).size(); i++) {
                    float[] values = new float[mDataList.size()];
                    double total = 0;
                    for (int j = 0; j < mDataList.size(); j++) {
                        total += mDataList.get(j).get(i).v;
                    }
                    for (int j = 0; j < mDataList.size(); j++) {
                        DecimalFormat df = new DecimalFormat("#.00");
                        // A zero value is set to 0 without dividing, so an all-zero column gives
                        // zeros instead of 0/0.
                        values[j] = mDataList.get(j).get(i).v == 0 ? 0 : (float) (mDataList.get(j).get(i).v / total * 100);
                    }
                    mEntrys.add(new BarEntry(i, values));
                }
            }
            ArrayList<Integer> mColors = new ArrayList<>();
            for (ArrayList<ReportChartData> line : mDataList) {
                mColors.add(Color.parseColor(COLORS[mDataList.indexOf(line) % COLORS.length]));
            }
            if (!mEntrys.isEmpty()) {
                BarDataSet set = new BarDataSet(mEntrys, "");
                set.setColors(mColors);
                String[] mLegends = new String[mKeys.size()];
                mKeys.toArray(mLegends);
                set.setStackLabels(mLegends);
                set.setDrawValues(false);
                set.setHighLightAlpha(80);
                set.setHighLightColor(getColor(R.color.white));
                set.setDrawValues(showNumber);
                dataSets.add(set);
            }

            for (ArrayList<ReportChartData> line : mDataList) {
                allEntryList.addAll(line);
            }
            // Replaces mYaxisFormatter on this chart; the axis shows the raw float followed by
            // "%", e.g. "25.0%".
            mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value + "%";
                }
            });
        } else {
            // Grouped mode: one BarDataSet per series, each in its palette color, all filled by
            // getBarDataSet.
            dataSets.clear();
            for (ArrayList<ReportChartData> line : mDataList) {
                BarDataSet mDataSet = getBarDataSet(line, mKeys, mDataList.indexOf(line), allEntryList);
                int barColor = Color.parseColor(COLORS[mDataList.indexOf(line) % COLORS.length]);
                mDataSet.setColor(barColor);
                mDataSet.setDrawValues(false);
                mDataSet.setHighLightAlpha(80);
                mDataSet.setHighLightColor(getColor(R.color.white));
                mDataSet.setDrawValues(showNumber);
                dataSets.add(mDataSet);

            }
        }
        setBarLineChartBaseStyle(mBarChart);
        BarData data = null;
        if (!dataSets.isEmpty()) {
            data = new BarData(dataSets);
            // Value labels are built in four steps: pick a decimal count, scale by magnitude,
            // format with that count, then append the unit suffix.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String resultStr = "";
                    // The chart maximum is read when a label is formatted. In automatic-unit mode
                    // it picks one unit for every label on the chart.
                    float mMaxY = mBarChart.getYMax();
                    resultStr = String.valueOf(value);

                    int dot = -1;
                    if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                        dot = workSheetReport.mYDot;
                    } else {
                        if (workSheetReport.map != null) {
                            dot = workSheetReport.map.get(dataSetIndex).mYDot;
                        }
                    }

                    // A y-axis entry at dataSetIndex overrides the dot from yaxisName / mYDot. An
                    // empty ydot there gives -1, meaning no fixed decimal count.
                    dot = getReportMagnitudeDot(workSheetReport, dataSetIndex, dot);

                    try {
                        // When the first axis is automatic and has no ydot, values above 1000 get
                        // 0 decimals and smaller ones get -1. A null or empty yAxisList throws
                        // here, the exception is caught, and dot keeps its earlier value.
                        if (workSheetReport.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(workSheetReport.yAxisList.get(0).ydot)) {
                            dot = value > 1000 ? 0 : -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The dot was chosen from the raw value but applies to the scaled one. In
                    // automatic mode, raw 1500 with chart maximum 2000 becomes 1.5, and with dot 0
                    // it prints as "2" before the "K" suffix.
                    resultStr = String.valueOf(formatValueMagnitude(workSheetReport, value, dataSetIndex, mMaxY));
                    if (dot >= 0) {
                        resultStr = toWestNumFormatWithDot(String.valueOf(resultStr), dot);
                    } else {
                        resultStr = toWestNumFormat(String.valueOf(resultStr));
                    }
                    // Read only after formatValueMagnitude, because automatic mode writes the
                    // suffix during that call.
                    String unit = getUnitByMagnitudeUnit(workSheetReport, dataSetIndex);
                    return resultStr + unit;
                }
            });
        }
        mBarChart.setData(data);

        if (data != null) {
            // Width that makes a group fill one x unit. With 2 data sets: (1 − 0.3) / 2 − 0.03 =
            // 0.32, and the group spans 2 × (0.32 + 0.03) + 0.3 = 1.0. A single stacked set gets
            // 0.67.
            int barAmount = dataSets.size();
            float groupSpace = 0.3f;
            float barSpace = 0.03f; //每根柱子之间间隔
            float barWidth = (1f - groupSpace) / barAmount - barSpace;
            data.setBarWidth(barWidth);
            // Percent-stacked and single-series charts have one data set and reach the ungrouped
            // branch; only grouped mode with two or more series calls groupBars.
            if (workSheetReport.displaySetup == null || !workSheetReport.displaySetup.isPile) {
                if (dataSets.size() > 1) {
                    data.groupBars(0f, groupSpace, barSpace);
                    XAxis xAxis = mBarChart.getXAxis();
                    // Axis from 0 to the label count with centered labels puts each label under
                    // the middle of its group instead of on the group's left edge.
                    xAxis.setAxisMaximum(mLabels.size());
                    xAxis.setCenterAxisLabels(true);
                    xAxis.setAxisMinimum(0);
                } else {
                    XAxis xAxis = mBarChart.getXAxis();
                    // Clears limits left by an earlier grouped render of the same chart, so the
                    // range follows the data again.
                    xAxis.resetAxisMaximum();
                    xAxis.resetAxisMinimum();
                    xAxis.setCenterAxisLabels(false);
                }
            } else {
                XAxis xAxis = mBarChart.getXAxis();
                xAxis.resetAxisMaximum();
                xAxis.resetAxisMinimum();
                xAxis.setCenterAxisLabels(false);
            }
        }
        // Runs after setBarLineChartBaseStyle has set the minimum to 0, so a negative value can
        // still lower it.
        setChartMinValue(mBarChart, allEntryList);
        if (showAnimate) {
            mBarChart.animateY(ANIMATE_DURATION);
        }
        mBarChart.invalidate();
    }

    /**
     * The suffix comes from the y-axis at dataSetIndex when that axis has a fixed magnitude, and
     * otherwise from the first y-axis, where automatic units are written.
     */
    public static String getUnitByMagnitudeUnit(WorkSheetReportDetail workSheetReport, int dataSetIndex) {
        // Returns "" when there are no y axes at all; a negative index or an axis with magnitude 0
        // falls through to the first axis's suffix.
        if ((workSheetReport != null) && (workSheetReport.yAxisList != null) && dataSetIndex >= 0
                && dataSetIndex < workSheetReport.yAxisList.size()
                && workSheetReport.yAxisList.get(dataSetIndex).magnitude != 0) {
            return workSheetReport.yAxisList.get(dataSetIndex).suffix;
        }
        return (workSheetReport != null) && (workSheetReport.yAxisList != null)
                && (workSheetReport.yAxisList.size() > 0)
                ? workSheetReport.yAxisList.get(0).suffix : "";
    }

    /**
     * ydot is text parsed with Integer.parseInt, so a non-numeric ydot throws
     * NumberFormatException to the caller. An index past the axis list returns defaultDot
     * unchanged.
     */
    public static int getReportMagnitudeDot(WorkSheetReportDetail workSheetReport, int dataSetIndex, int defaultDot) {
        if ((workSheetReport != null) && (workSheetReport.yAxisList != null)
                && (workSheetReport.yAxisList.size() > 0)
                && dataSetIndex < workSheetReport.yAxisList.size()) {
            return TextUtils.isEmpty(workSheetReport.yAxisList.get(dataSetIndex).ydot) ? -1 : Integer.parseInt(
                    workSheetReport.yAxisList.get(dataSetIndex).ydot);
        } else {
            return defaultDot;
        }
    }


    /**
     * dot 0 truncates through an int cast, so 2.7 gives "2". Otherwise the pattern is "#0." plus
     * dot zeros with HALF_UP rounding, so "3.145" with dot 2 gives "3.15". A string starting with
     * "." gets a leading "0" first.
     */
    private static String formattReportValueShow(float value, String resultStr, int dot) {
        if (dot == 0) {
            resultStr = String.valueOf((int) value);
        } else {
            StringBuilder formatSb = new StringBuilder("#0.");
            for (int j = 0; j < dot; j++) {
                formatSb.append("0");
            }
            java.text.DecimalFormat format = new java.text.DecimalFormat(formatSb.toString());
            format.setRoundingMode(RoundingMode.HALF_UP);
            if (resultStr.indexOf(".") == 0) {
                resultStr = "0" + resultStr;
            }

            if (!TextUtils.isEmpty(resultStr)) {
                Float.parseFloat(resultStr);
                BigDecimal value1 = new BigDecimal(resultStr);
                resultStr = format.format(value1);
            }
        }
        return resultStr;
    }

    /**
     * 处理报表数值小数点问题
     */
    private static void handleReportValueDot(WorkSheetReportDetail workSheetReport) {

        int dot = -1;
        if (workSheetReport != null) {
            if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                dot = workSheetReport.mYDot;
                if (workSheetReport.map != null) {
                    for (ReportMap map : workSheetReport.map) {
                        handleMapDot(map, dot);
                    }
                }
            } else {
                if (workSheetReport.map != null) {
                    for (ReportMap map : workSheetReport.map) {
                        dot = map.mYDot;
                        handleMapDot(map, dot);
                    }
                }
            }
        }
    }

    /**
     * dot 0 truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2. Other dots round with
     * DecimalFormat's default half-even mode, so 2.125 at dot 2 becomes 2.12.
     */
    private static void handleMapDot(ReportMap map, int dot) {
        try {
            if (map != null && map.value != null && map.value.size() > 0) {
                for (ReportChartData reportChartData : map.value) {
                    double result = 0;
                    if (dot == 0) {
                        reportChartData.v = (int) reportChartData.v;
                    } else {
                        StringBuilder formatSb = new StringBuilder("#0.");
                        StringBuilder formatSbDecimalFormat = new StringBuilder("1.");
                        for (int j = 0; j < dot; j++) {
                            formatSb.append("0");
                            formatSbDecimalFormat.append("0");
                        }
                        // US symbols make the decimal separator ".", so Double.parseDouble below
                        // can read the result back on devices whose locale uses a comma.
                        java.text.DecimalFormat format = new java.text.DecimalFormat(formatSb.toString(),
                                new java.text.DecimalFormatSymbols(Locale.US));

                        // String.valueOf can produce exponent text such as "1.0E10"; BigDecimal
                        // accepts that form, so large values still round.
                        String resultStr = String.valueOf(reportChartData.v);
                        if (resultStr.indexOf(".") == 0) {
                            resultStr = "0" + resultStr;
                        }

                        if (!TextUtils.isEmpty(resultStr)) {
                            BigDecimal value = new BigDecimal(resultStr);
                            resultStr = format.format(value);
                        }
                        double tempResult = Double.parseDouble(resultStr);
                        double mulResult = tempResult * 1.f;
                        result = (float) mulResult;
                        reportChartData.v = Double.parseDouble(resultStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取统计图数据
     */
    public static void getMapDataKeys(WorkSheetReportDetail workSheetReportDetail, ArrayList<ArrayList<ReportChartData>> mDataList, ArrayList<String> mKeys) {
        // Appends to the lists passed in without clearing them, so callers pass fresh lists. A
        // null or empty map leaves them untouched.
        if (workSheetReportDetail.map != null && workSheetReportDetail.map.size() > 0) {
            for (ReportMap entry : workSheetReportDetail.map) {
                mKeys.add(entry.key);
                mDataList.add(entry.value);
            }
        }
    }

    /**
     * Report types 1 and 2 get one legend per series key. Type 3 gets one per aggregation label.
     * Other types add nothing. Colors use the first position of each key, so two series with the
     * same key share a color.
     */
    public static void getLegends(WorkSheetReportDetail workSheetReportDetail, ArrayList<ReportLegend> mReportLegends) {
        ArrayList<String> mKeys = new ArrayList<>();
        if (workSheetReportDetail.map != null && workSheetReportDetail.map.size() > 0) {
            for (ReportMap entry : workSheetReportDetail.map) {
                mKeys.add(entry.key);
            }
        }

        switch (workSheetReportDetail.reportType) {
            case 1:
                for (String key : mKeys) {
                    ReportLegend reportLegend = new ReportLegend();
                    reportLegend.legend = key;
                    reportLegend.colorStr = COLORS[mKeys.indexOf(key) % COLORS.length];
                    mReportLegends.add(reportLegend);
                }
                break;
            case 3:
                // Iterates aggregations with no null check, so type 3 reports need a non-null
                // aggregations list.
                for (ReportChartData reportChartData : workSheetReportDetail.aggregations) {
                    ReportLegend reportLegend = new ReportLegend();
                    reportLegend.legend = reportChartData.x;
                    reportLegend.colorStr = COLORS[workSheetReportDetail.aggregations.indexOf(reportChartData)
                            % COLORS.length];
                    mReportLegends.add(reportLegend);
                }
                break;
            case 2:
                for (String key : mKeys) {
                    ReportLegend reportLegend = new ReportLegend();
                    reportLegend.legend = key;
                    reportLegend.colorStr = COLORS[mKeys.indexOf(key) % COLORS.length];
                    mReportLegends.add(reportLegend);
                }
                ArrayList<ArrayList<ReportChartData>> mContrastDataList = new ArrayList<>();
                ArrayList<String> mContrastKeys = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReportDetail, mContrastDataList, mContrastKeys);
                // The contrast entry goes first and uses the fixed color "#9e9e9e" instead of the
                // palette. It is added only for contrast data with a non-zero contrastType and
                // exactly one series; contrastType 1 gives the last-period label, any other value
                // the last-year label.
                if (!mContrastDataList.isEmpty() && workSheetReportDetail.displaySetup != null && workSheetReportDetail.displaySetup.contrastType != 0 &&
                        workSheetReportDetail.map.size() == 1) {
                    ReportLegend reportLegend = new ReportLegend();
                    reportLegend.legend = workSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year);
                    reportLegend.colorStr = "#9e9e9e";
                    mReportLegends.add(0, reportLegend);
                }
                break;
        }


    }

    /**
     * Same collection as getMapDataKeys, taken from contrastMap; an empty contrastMap simply adds
     * nothing.
     */
    public static void getContrastMapDataKeys(WorkSheetReportDetail workSheetReportDetail,
                                              ArrayList<ArrayList<ReportChartData>> mDataList,
                                              ArrayList<String> mKeys) {
        if (workSheetReportDetail.contrastMap != null) {
            for (ReportMap entry : workSheetReportDetail.contrastMap) {
                mKeys.add(entry.key);
                mDataList.add(entry.value);
            }
        }
    }

    public static void setLineChartData(final WorkSheetReportDetail workSheetReport, LineChart mLineChart, boolean showAnimate) {
        MyLineChartRender renderer = new MyLineChartRender(mLineChart, mLineChart.getAnimator(), mLineChart.getViewPortHandler());
        mLineChart.setRenderer(renderer);
        // Rounds in place like the bar path, so the points below already carry the series' decimal
        // settings.
        handleReportValueDot(workSheetReport);
        final List<String> mLabels = new ArrayList<>();
        List<ILineDataSet> dataSets = new ArrayList<>();
        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;
        ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
        ArrayList<String> mKeys = new ArrayList<>();
        WorkSheetReportUtils.getMapDataKeys(workSheetReport, mDataList, mKeys);

        //处理同期对比
        ArrayList<ArrayList<ReportChartData>> mContrastDataList = new ArrayList<>();
        ArrayList<String> mContrastKeys = new ArrayList<>();
        WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport, mContrastDataList, mContrastKeys);
        ArrayList<ReportChartData> allEntryList = new ArrayList<>();
        // The contrast line is added first, so it becomes data set 0 and the single real series
        // becomes index 1. The value formatter's map.get(1) then throws, and its catch falls back
        // to map.get(0).
        if (!mContrastDataList.isEmpty() && workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType != 0 &&
                mDataList.size() == 1) {
            // Contrast values join the minimum scan, so a negative contrast value also lowers the
            // axis.
            allEntryList.addAll(mContrastDataList.get(0));
            ArrayList<ReportChartData> linecontrast = mContrastDataList.get(0);
            LineDataSet mDataSetContrast = getContrastLineDataSet(linecontrast, workSheetReport.displaySetup.contrastType);
            setLineDataSetBaseStyle(mDataSetContrast, getColor(R.color.text_gray_3));
            mDataSetContrast.setDrawValues(false);
            mDataSetContrast.setDrawValues(showNumber);
            dataSets.add(mDataSetContrast);
        }

        if (!mDataList.isEmpty()) {
            for (ReportChartData reportChartData : mDataList.get(0)) {
                mLabels.add(reportChartData.x);
            }
        }
        // isPie holds the stacked flag (isPile). Together with isAccumulate it selects one of four
        // plotting modes below.
        boolean isPie = workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPile;
        boolean isAccumulate = workSheetReport.displaySetup != null && workSheetReport.displaySetup.isAccumulate;

        for (final ArrayList<ReportChartData> line : mDataList) {
            final int index = mDataList.indexOf(line);
            LineDataSet mDataSet = null;
            if (isPie && (!isAccumulate)) {
                // Stacked only: series 0 is plotted as is, and series k adds the sum of series
                // 0..k−1 at each position, so [1,2], [3,4] and [5,6] plot the third line at
                // [9,12].
                if (index == 0) {
                    mDataSet = getLineDataSet(line, mKeys, index, allEntryList);
                } else {
                    List<Entry> mEntrys = new ArrayList<>();
                    Float[] tempValueArray = new Float[mDataList.get(0).size()];
                    for (int i = 0; i < index; i++) {
                        for (ReportChartData reportChartData : mDataList.get(i)) {
                            int timeIndex = mDataList.get(i).indexOf(reportChartData);
                            // Positions past the first series' length are skipped, because the
                            // running sums are sized by the first series.
                            if (timeIndex < tempValueArray.length) {
                                if (tempValueArray[timeIndex] == null) {
                                    tempValueArray[timeIndex] = 0f;
                                }
                                tempValueArray[timeIndex] += (float) reportChartData.v;
                            }
                        }
                    }
                    for (ReportChartData reportChartData : line) {
                        int timeIndex = line.indexOf(reportChartData);
                        Entry entry = new Entry(line.indexOf(reportChartData), (float) (reportChartData.v + tempValueArray[timeIndex]));
                        mEntrys.add(entry);
                        allEntryList.add(reportChartData);
                    }

                    mDataSet = new LineDataSet(mEntrys, mKeys.get(index));
                }
            } else if ((!isPie) && isAccumulate) {
                // Accumulate only: each point is the running total of its own series, so [1,2,3]
                // plots as [1,3,6].
                float tempAccumulateValue = 0f;
                List<Entry> mEntrys = new ArrayList<>();
                for (ReportChartData reportChartData : line) {
                    Entry entry = new Entry(line.indexOf(reportChartData), (float) (reportChartData.v + tempAccumulateValue));
                    mEntrys.add(entry);
                    allEntryList.add(reportChartData);
                    tempAccumulateValue += reportChartData.v;
                }
                mDataSet = new LineDataSet(mEntrys, mKeys.get(index));
            } else if (isPie && (isAccumulate)) {
                // Stacked and accumulated: each point adds its value, the earlier series at that
                // position, and this line's previous plotted point. Series [1,2] and [3,4] plot as
                // [1,3] and [4,10], where 10 is the cumulative 3 plus the stacked 7.
                List<Entry> mEntrys = new ArrayList<>();
                Float[] tempValueArray = new Float[mDataList.get(0).size()];
                for (int i = 0; i < index; i++) {
                    for (ReportChartData reportChartData : mDataList.get(i)) {
                        int timeIndex = mDataList.get(i).indexOf(reportChartData);
                        if (timeIndex < tempValueArray.length) {
                            if (tempValueArray[timeIndex] == null) {
                                tempValueArray[timeIndex] = 0f;
                            }
                            tempValueArray[timeIndex] += (float) reportChartData.v;
                        }
                    }
                }
                float tempAccumulateValue = 0f;
                for (ReportChartData reportChartData : line) {
                    int timeIndex = line.indexOf(reportChartData);
                    Entry entry = new Entry(line.indexOf(reportChartData), (float) (reportChartData.v + tempAccumulateValue +
                            (index == 0 ? 0 : tempValueArray[timeIndex])));
                    mEntrys.add(entry);
                    allEntryList.add(reportChartData);
                    tempAccumulateValue = (float) (reportChartData.v + tempAccumulateValue +
                            (index == 0 ? 0 : tempValueArray[timeIndex]));
                }
                mDataSet = new LineDataSet(mEntrys, mKeys.get(index));
            } else {
                mDataSet = getLineDataSet(line, mKeys, index, allEntryList);
            }
            // The color index comes from mDataList, so adding the gray contrast line does not
            // shift the palette.
            setLineDataSetBaseStyle(mDataSet, Color.parseColor(COLORS[mDataList.indexOf(line) % COLORS.length]));
            //拐点数值是否显示
            mDataSet.setDrawValues(false);
            // The later call wins; showNumber alone decides whether point values are drawn.
            mDataSet.setDrawValues(showNumber);
            dataSets.add(mDataSet);
        }

        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Unlike the bar formatter, this one has no bounds check. The modulo wraps the
                // index, and an empty mLabels list gives an empty label.
                if (mLabels.isEmpty()) {
                    return "";
                }
                String label = mLabels.get((int) Math.abs(value) % mLabels.size());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    Date date = sdf.parse(label);
                    if (DateUtil.isSameYear(date, new Date())) {
                        label = label.substring(5, 10);
                    }
                } catch (ParseException e) {
                    // A label that is not a date prints a stack trace and is shown unchanged.
                    e.printStackTrace();
                }
                String numStr = "";
                numStr += label;
                return numStr;
            }
        });
        mLineChart.getAxisLeft().setValueFormatter(mYaxisFormatter);
        setBarLineChartBaseStyle(mLineChart);
        LineData data = null;
        if (!dataSets.isEmpty()) {
            data = new LineData(dataSets);
            // Unlike the bar formatter, only dot > 0 selects fixed decimals, so a dot of 0 goes
            // through toWestNumFormat and keeps up to 12 fraction digits. There is also no
            // above-1000 override here.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String resultStr = String.valueOf(value);
                    int dot = -1;
                    if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                        dot = workSheetReport.mYDot;
                        formattReportValueShow(value, resultStr, dot);
                    } else {
                        if (workSheetReport.map != null) {
                            try {
                                dot = workSheetReport.map.get(dataSetIndex).mYDot;
                            } catch (Exception e) {
                                dot = workSheetReport.map.get(0).mYDot;
                                e.printStackTrace();
                            }

                        }
                    }
                    dot = WorkSheetReportUtils.getReportMagnitudeDot(workSheetReport, dataSetIndex, dot);

                    resultStr = String.valueOf(formatValueMagnitude(workSheetReport, value, dataSetIndex, mLineChart.getYMax()));
                    if (dot > 0) {
                        resultStr = toWestNumFormatWithDot(resultStr, dot);
                    } else {
                        resultStr = toWestNumFormat(resultStr);
                    }
                    String unit = getUnitByMagnitudeUnit(workSheetReport, dataSetIndex);
                    return resultStr + unit;
                }
            });
        }

        if (workSheetReport.displaySetup != null) {
            // Lifecycle draws a horizontal dashed line on the left axis at lifecycleValue.
            if (workSheetReport.displaySetup.isLifecycle) {
                LimitLine ll = getLimitLine(workSheetReport.displaySetup.lifecycleValue);
                mLineChart.getAxisLeft().addLimitLine(ll);
            }
            // Today marker: walks the first series and stops at the first label DateUtil cannot
            // read as a date. A vertical line goes at the position whose label equals today's
            // yyyy-MM-dd text, which only matches after handleDateTime has normalized the labels.
            if (workSheetReport.displaySetup.isToday) {
                if (mDataList.size() > 0) {
                    for (ReportChartData reportChartData : mDataList.get(0)) {
                        if (!TextUtils.isEmpty(DateUtil.getDateStrFromAPI(reportChartData.x, "yyyy-MM-dd"))) {
                            String today = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                            if (today.equals(reportChartData.x)) {
                                LimitLine ll = getLimitLine(mDataList.get(0).indexOf(reportChartData));
                                mLineChart.getXAxis().addLimitLine(ll);
                            }

                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Runs after setBarLineChartBaseStyle, whose zero minimum it may lower; the axis setting
        // does not depend on data being attached yet.
        setChartMinValue(mLineChart, allEntryList);
        if (showAnimate) {
            mLineChart.animateXY(ANIMATE_DURATION, ANIMATE_DURATION);
        }
        mLineChart.setData(data);
    }

    /**
     * Sorts allEntryList in place by value, ascending. This reorders only that scratch list, not
     * the report's series, since it holds references in a separate list. A minimum of −3.5 sets
     * the axis floor to −4.5, leaving a unit of room below the lowest point.
     */
    private static void setChartMinValue(BarLineChartBase mLineChart, ArrayList<ReportChartData> allEntryList) {
        if (!allEntryList.isEmpty()) {
            Collections.sort(allEntryList, new Comparator<ReportChartData>() {
                @Override
                public int compare(ReportChartData lhs, ReportChartData rhs) {
                    return lhs.v == rhs.v ? 0 : (lhs.v < rhs.v ? -1 : 1);
                }
            });
            float min = (float) allEntryList.get(0).v;
            float max = (float) allEntryList.get(allEntryList.size() - 1).v;
            if (min < 0) {
                mLineChart.getAxisLeft().setAxisMinimum(min - 1);
            }
        }
    }

    /**
     * Builds the dashed gray line used both as a y-value line (lifecycle) and as an x-position
     * line (today's index).
     */
    private static LimitLine getLimitLine(double lifecycleValue) {
        float value = (float) lifecycleValue;
        LimitLine ll = new LimitLine(value);
        ll.setLineColor(getColor(R.color.text_gray_3));
        ll.setLineWidth(LIMIT_LINE_WIDTH);
        ll.enableDashedLine(20, 10, 0);
        return ll;
    }

    private static void setLineDataSetBaseStyle(LineDataSet mDataSet, int lineColor) {
        mDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        mDataSet.setCubicIntensity(0.2f);//线条的平滑程度(默认0.2f)
        mDataSet.setColor(lineColor);
        mDataSet.setLineWidth(1.0f);//线宽
        // The order matters: the first call turns both highlight lines off, and the next turns the
        // vertical one back on, so selecting a point shows only a vertical line.
        mDataSet.setDrawHighlightIndicators(false);
        mDataSet.setDrawVerticalHighlightIndicator(true);
        mDataSet.setHighLightColor(getColor(R.color.blue_lorbedor));//选中点高亮颜色
        mDataSet.setHighlightLineWidth(1.6f);//选中点的指示线宽
        mDataSet.setDrawCircles(false);
    }

    /**
     * Line counterpart of getBarDataSet: x is the point's position, and every point is also
     * appended to allEntryList for the minimum scan.
     */
    private static LineDataSet getLineDataSet(ArrayList<ReportChartData> line, ArrayList<String> mKeys, int index, ArrayList<ReportChartData> allEntryList) {
        List<Entry> mEntrys = new ArrayList<>();
        for (ReportChartData reportChartData : line) {
            Entry entry = new Entry(line.indexOf(reportChartData), (float) reportChartData.v);
            mEntrys.add(entry);
            allEntryList.add(reportChartData);
        }
        ILineDataSet mDataSet = new LineDataSet(mEntrys, mKeys.get(index));
        return (LineDataSet) mDataSet;
    }

    /**
     * Unlike getLineDataSet, this does not touch allEntryList; setLineChartData adds the contrast
     * points itself.
     */
    private static LineDataSet getContrastLineDataSet(ArrayList<ReportChartData> line, int contrastType) {
        List<Entry> mEntrys = new ArrayList<>();
        for (ReportChartData reportChartData : line) {
            Entry entry = new Entry(line.indexOf(reportChartData), (float) reportChartData.v);
            mEntrys.add(entry);
        }
        ILineDataSet mDataSet = new LineDataSet(mEntrys, contrastType == 1 ?
                getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year));
        return (LineDataSet) mDataSet;
    }

    /**
     * Builds the pie. Every aggregation contributes to the total and gets a color, but zero-value
     * entries are left out of the slices. The color of a dropped entry is removed again, so later
     * slices keep their colors. Blank or "空" labels use EMPTY_COLOR
     * and do not advance the palette.
     */
    public static void setPieChartData(WorkSheetReportDetail workSheetReport, PieChart mPieChart, boolean showAnimate) {
        MyPieChartRender render = new MyPieChartRender(mPieChart, mPieChart.getAnimator(), mPieChart.getViewPortHandler());
        mPieChart.setRenderer(render);

        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;
        ArrayList<Integer> colors = new ArrayList<>();
        List<PieEntry> mEntrys = new ArrayList<>();
        int emptyNum = 0;
        // The total starts from new BigDecimal(double), which holds the exact binary value, e.g.
        // 0.1 enters as 0.1000000000000000055…. The later formatting trims it to at most 12
        // fraction digits, or to dot digits.
        BigDecimal sumBig = new BigDecimal("0");
        for (ReportChartData reportChartData : workSheetReport.aggregations) {

            BigDecimal newValue = new BigDecimal(reportChartData.v);
            sumBig = sumBig.add(newValue);

            int index = workSheetReport.aggregations.indexOf(reportChartData);
            PieEntry entry = new PieEntry((float) reportChartData.v, reportChartData.x);
            // Labels A, "" and B get palette 0, EMPTY_COLOR and palette 1, because B's index 2
            // minus one empty label gives color index 1.
            if(TextUtils.isEmpty(reportChartData.x) || "空".equals(reportChartData.x)) {
                emptyNum++;
                colors.add(Color.parseColor(EMPTY_COLOR));
            } else {
                int colorIndex = index - emptyNum;
                colors.add(Color.parseColor(COLORS[colorIndex % COLORS.length]));
            }
            // A zero entry still counts toward the total but draws no slice. Its color is popped
            // so colors stay one-to-one with mEntrys; with A=5, B=0, C=2, slice C still takes
            // palette color 2.
            if (entry.getValue() != 0) {
                mEntrys.add(entry);
            } else {
                colors.remove(colors.size() - 1);
            }
        }
        PieDataSet pieDataSet = new PieDataSet(mEntrys, "");
        pieDataSet.setValueTextColor(getColor(R.color.text_gray_3));
        pieDataSet.setValueTextSize(10.0f);
        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(1);
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLinePart1Length(0.25f);
        pieDataSet.setValueLinePart2Length(1.f);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLineColor(getColor(R.color.text_gray_3));
        pieDataSet.setValueLineWidth(0.8f);
        // With percent values on, the chart passes each slice's percentage rather than its raw
        // value to the value formatter.
        mPieChart.setUsePercentValues(true);

        PieData pieData = null;
        // No non-zero entries leaves pieData null, and setData(null) shows the no-data text.
        if (pieDataSet.getEntryCount() != 0) {
            pieData = new PieData(pieDataSet);
            pieData.setDrawValues(true);
            // Value labels are hidden only when percent, dimension and number display are all off.
            if (!workSheetReport.isShowPercent() && !workSheetReport.isShowDimeon() && !workSheetReport.isShowNumber()) {
                pieData.setDrawValues(false);
            }
            pieData.setValueFormatter(new MyPieChartPercentValueFormatter(mPieChart, workSheetReport.isShowPercent(), showNumber, workSheetReport.isShowDimeon(), workSheetReport));
        }

        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        // A 60% hole inside a 62% translucent circle leaves a thin ring around the center text.
        mPieChart.setHoleRadius(60f);
        mPieChart.setTransparentCircleRadius(62f);
        mPieChart.setNoDataText(getString(R.string.no_record_data));
        mPieChart.setNoDataTextColor(getColor(R.color.text_gray_3));
        Legend legend = mPieChart.getLegend();
        setLegendStyle(legend);
        legend.setXEntrySpace(8);
        legend.setEnabled(false);
        if (showAnimate) {
            mPieChart.animateY(ANIMATE_DURATION, Easing.EaseInOutQuad);
        }
        // The center total is scaled by the first axis's magnitude, gets that axis's suffix, and
        // uses the same dot resolution as the line chart, with index 0 standing for the whole pie.
        if(workSheetReport.displaySetup!=null && workSheetReport.displaySetup.mShowTotal) {
            //数值大小处理
            sumBig = formatValueMagnitude(workSheetReport, sumBig);
            String unit = getUnitByMagnitudeUnit(workSheetReport, 0);
            int dot = -1;
            if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                dot = workSheetReport.mYDot;
            } else {
                if (workSheetReport.map != null) {
                    try {
                        dot = workSheetReport.map.get(0).mYDot;
                    } catch (Exception e) {
                        dot = -1;
                        e.printStackTrace();
                    }
                }
            }
            dot = getReportMagnitudeDot(workSheetReport, 0, dot);
            //小数点处理
            String resultStr = sumBig.toPlainString();
            // As in the line formatter, dot 0 or -1 falls through to toWestNumFormat with free
            // fraction digits.
            if (dot > 0) {
                resultStr = toWestNumFormatWithDot(resultStr, dot);
            } else {
                resultStr = toWestNumFormat(resultStr);
            }

            // Two leading line breaks push the text down; a small gray caption sits above the bold
            // total and its unit.
            mPieChart.setCenterText(Html.fromHtml("<p><br/>" +
                    "<br/>" +
                    "<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font><br/>" +
                    "<font size=\"7\" color=\"black\"><b><big>" + resultStr + unit + "</big></b></font></p>"));
        }
        //设置圆内文字样式
        mPieChart.setCenterTextSize(14);
        mPieChart.setCenterTextColor(getColor(R.color.text_gray_3));
        mPieChart.setData(pieData);
    }

    /**
     * Magnitude comes from the first y axis, and no axes means 1 (unchanged). 2 divides by 1000, 3
     * by 10,000, 4 by 1,000,000, 5 by 100,000,000 and 6 by 1,000,000,000; other codes leave the
     * value as is. 25,000 with code 3 gives 2.5.
     */
    public static BigDecimal formatValueMagnitude(WorkSheetReportDetail workSheetReportDetail, BigDecimal value) {
        int magnitudeType = (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) ?
                workSheetReportDetail.yAxisList.get(0).magnitude : 1;
        switch (magnitudeType) {
            case 0://自动单位
                value = formateAuto(value, workSheetReportDetail);
                break;
            case 1://原数值单位
                break;
            case 2:
                // BigDecimal.divide without a MathContext throws when the quotient never
                // terminates; dividing by a power of ten terminates, so these calls return exact
                // results.
                value = value.divide(new BigDecimal(1000));
                break;
            case 3:
                value = value.divide(new BigDecimal(10000));
                break;
            case 4:
                value = value.divide(new BigDecimal(1000000));
                break;
            case 5:
                value = value.divide(new BigDecimal(100000000));
                break;
            case 6:
                value = value.divide(new BigDecimal(1000000000));
                break;
        }
        return value;
    }

    /**
     * Same code table as getRangeTypeStr, except that 18, 19 and 20 return fixed filter labels and
     * never read rangeValue.
     */
    public static String getRangeTypeFilterStr(int rangeType) {
        String range = getString(R.string.today);
        switch (rangeType) {
            case 0:
                range = getString(R.string.all);
                break;
            case 1:
                range = getString(R.string.today);
                break;
            case 2:
                range = getString(R.string.yesterday);
                break;
            case 3:
                range = getString(R.string.tomorrow);
                break;
            case 4:
                range = getString(R.string.this_week);
                break;
            case 5:
                range = getString(R.string.last_week);
                break;
            case 6:
                range = getString(R.string.next_week);
                break;
            case 8:
                range = getString(R.string.this_month);
                break;
            case 9:
                range = getString(R.string.last_month);
                break;
            case 10:
                range = getString(R.string.next_month);
                break;
            case 11:
                range = getString(R.string.this_quarter);
                break;
            case 12:
                range = getString(R.string.last_quarter);
                break;
            case 13:
                range = getString(R.string.next_quarter);
                break;
            case 15:
                range = getString(R.string.this_year);
                break;
            case 16:
                range = getString(R.string.last_year);
                break;
            case 17:
                range = getString(R.string.next_year);
                break;
            case 18:
                range = getString(R.string.today_pre_days_filter);//过去
                break;
            case 19:
                range = getString(R.string.today_after_days_filter);//未来
                break;
            case 20:
                range = getString(R.string.custom_time);//自定义
                break;
        }
        return range;
    }

    /**
     * 将各组数据横轴的日期字符串统一为 yyyy-MM-dd 格式
     */
    public static void handleDateTime(WorkSheetReportDetail workSheetReportDetail) {
        ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
        ArrayList<String> mKeys = new ArrayList<>();
        WorkSheetReportUtils.getMapDataKeys(workSheetReportDetail, mDataList, mKeys);
        if (mDataList != null && mDataList.size() > 0) {
            for (ArrayList<ReportChartData> dataList : mDataList) {
                for (ReportChartData reportChartData : dataList) {
                    String dateStr = DateUtil.getDateStrFromAPI(reportChartData.x, "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(dateStr)) {
                        reportChartData.x = dateStr;
                    }
                }
            }
        }
    }

    /**
     * 以第一组数据的横轴为准，补齐其余各组缺少的横轴值（数值补 0）
     */
    public static void handleEmptyValue(WorkSheetReportDetail workSheetReportDetail) {
        ArrayList<String> xValues = new ArrayList<>();
        if (workSheetReportDetail.map != null && !workSheetReportDetail.map.isEmpty()) {
            if (workSheetReportDetail.map.get(0).value != null && workSheetReportDetail.map.get(0).value.size() > 0) {
                for (ReportChartData reportChartData : workSheetReportDetail.map.get(0).value) {
                    xValues.add(reportChartData.x);
                }
            }
            if (workSheetReportDetail.map.size() > 1) {
                for (int i = 1; i < workSheetReportDetail.map.size(); i++) {
                    ReportMap oldMap = workSheetReportDetail.map.get(i);
                    ReportMap newMap = new ReportMap();
                    newMap.key = oldMap.key;
                    newMap.mYDot = oldMap.mYDot;
                    newMap.value = new ArrayList<>();
                    if (xValues != null && xValues.size() > 0) {
                        for (String xValue : xValues) {
                            boolean found = false;
                            int position = xValues.indexOf(xValue);
                            ReportChartData existData = null;
                            // Every later series needs a non-null value list with non-null x
                            // labels, because both are used here without checks.
                            for (ReportChartData reportChartData : oldMap.value) {
                                if (reportChartData.x.equals(xValue)) {
                                    found = true;
                                    existData = reportChartData;
                                    break;
                                }
                            }
                            if (found) {
                                // xValues is walked in order, so for distinct labels position
                                // equals the list's current size and each add appends.
                                newMap.value.add(position, existData);
                            } else {
                                ReportChartData emptyData = new ReportChartData();
                                emptyData.x = xValue;
                                emptyData.v = 0;
                                newMap.value.add(position, emptyData);
                            }
                        }
                    }
                    // Replacing at the same index keeps series order, so keys, colors and mKeys
                    // positions stay matched.
                    workSheetReportDetail.map.remove(oldMap);
                    workSheetReportDetail.map.add(i, newMap);
                }
            }
        }
    }

    /**
     * Returns the exact total for non-pie reports by using Double.toString, which avoids binary
     * noise. For reportType 3 the aggregations are summed the same way.
     */
    public static String formulateSum(WorkSheetReportDetail workSheetReportDetail) {
        // Double.toString turns 0.1 and 0.2 into "0.1" and "0.2", so their sum prints as "0.3"
        // rather than 0.30000000000000004. Every point of every series is added, so a multi-series
        // report totals across all series.
        BigDecimal result = new BigDecimal(Double.toString(0.d));
        double tempSum = 0;
        if (workSheetReportDetail.reportType == 3) {
            if (workSheetReportDetail.aggregations != null && workSheetReportDetail.aggregations.size() > 0) {
                for (ReportChartData reportChartData : workSheetReportDetail.aggregations) {
                    result = result.add(new BigDecimal(Double.toString(reportChartData.v)));
                    tempSum += reportChartData.v;
                }
            }
        } else {
            if (workSheetReportDetail.map != null && workSheetReportDetail.map.size() > 0) {
                for (ReportMap reportMap : workSheetReportDetail.map) {
                    if (reportMap.value != null && reportMap.value.size() > 0) {
                        for (ReportChartData reportChartData : reportMap.value) {
                            BigDecimal value = new BigDecimal(Double.toString(reportChartData.v));
                            result = result.add(value);
                            tempSum += reportChartData.v;
                        }
                    }
                }
            }
        }
        L.d("统计图计算总计:" + result.toPlainString());
        return result.toPlainString();
    }

    /***
     * 判断是不是一个整数
     */
    public static boolean isNumberIsIntValue(double number) {
        // The size of the fractional part is compared, so negative numbers like -2.5 do not
        // count as integers. A tolerance of 0.00001 lets float noise such
        // as 3.0000001 pass as 3. Casting to int overflows above 2^31, which affects how large
        // values are classified.
        return !(Math.abs(number - (int) number) > 0.00001);
    }

    /**
     * 转化成千分位格式
     */
    public static String toWestNumFormat(String number) {
        // Groups thousands and keeps up to 12 fraction digits with half-even rounding: "1234567.5"
        // gives "1,234,567.5". With no minimum integer digit, 0.5 prints as ".5". Non-numeric
        // input throws NumberFormatException from BigDecimal.
        DecimalFormat df = new DecimalFormat("#,###.############");
        BigDecimal value = new BigDecimal(number);
        return df.format(value);
    }

    /**
     * dot 2 builds "#,##0.00", so "1234.5" gives "1,234.50"; dot 0 or less builds "#,##0" and
     * rounds to a whole number, half-even.
     */
    public static String toWestNumFormatWithDot(String number, int dot) {
        StringBuilder formatSb = new StringBuilder("#,##0");
        if (dot > 0) {
            formatSb.append(".");
            for (int j = 0; j < dot; j++) {
                formatSb.append("0");
            }
        }
        java.text.DecimalFormat format = new java.text.DecimalFormat(formatSb.toString());
        BigDecimal value = new BigDecimal(number);
        return format.format(value);
    }

    /**
     * Same pattern as toWestNumFormatWithDot with grouping turned off. The input goes through
     * BigDecimal, so it must be plain digits without commas: "1234.5" with dot 2 gives "1234.50".
     */
    public static String removeWestNumFormat(String numberWithDfot, int dot) {
        StringBuilder formatSb = new StringBuilder("#,##0");
        if (dot > 0) {
            formatSb.append(".");
            for (int j = 0; j < dot; j++) {
                formatSb.append("0");
            }
        }
        java.text.DecimalFormat format = new java.text.DecimalFormat(formatSb.toString());
        format.setGroupingUsed(false);
        BigDecimal value = new BigDecimal(numberWithDfot);
        return format.format(value);
    }

    /**
     * 转化成千分位格式
     */
    public static String toWestNumFormat(int number) {
        // 1234567 gives "1,234,567".
        DecimalFormat df = new DecimalFormat("#,##0");
        return df.format(number);
    }

    /**
     * Whole values (within the 0.00001 tolerance) are grouped; others return the raw float text
     * without grouping, so 1234.5f gives "1234.5".
     */
    public static String toWestNumFormat(float value) {
        String result = "";
        if (isNumberIsIntValue(value)) {
            DecimalFormat df = new DecimalFormat("#,##0");
            result = df.format(value);
        } else {
            result = String.valueOf(value);
        }
        return result;
    }

    public static String toWestNumFormat(double number) {
        String value = "";
        // Fractional values keep up to 6 digits with grouping: 1234.5678912 gives "1,234.567891".
        if (isNumberIsIntValue(number)) {
            DecimalFormat df = new DecimalFormat("#,##0");
            value = df.format(number);
        } else {
            DecimalFormat df = new DecimalFormat("#,##0.######");
            value = df.format(number);
        }
        return value;
    }

    public static String getH5ReportUrl(String repoorId, String token) {
        // Adds a single "/" only when the host lacks one. The id and token are inserted as given,
        // without URL encoding.
        return NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "mobileChart?reportId=" + repoorId + "&access_token=" + token;
    }

    /**
     * Scales the report's headline number by the first axis's magnitude. The automatic mode passes
     * max −1, so the unit is picked from the number itself.
     */
    public static double formatValueMagnitude(WorkSheetReportDetail workSheetReportDetail) {
        //按数量级处理总数值
        double value = workSheetReportDetail.number;

        int magnitudeType = (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) ?
                workSheetReportDetail.yAxisList.get(0).magnitude : 1;
        switch (magnitudeType) {
            case 0://自动单位
                value = formateAuto(value, workSheetReportDetail, -1f);
                break;
            case 1://原数值单位
                break;
            case 2:
                value = value / 1000;
                break;
            case 3:
                value = value / 10000;
                break;
            case 4:
                value = value / 1000000;
                break;
            case 5:
                value = value / 100000000;
                break;
            case 6:
                value = value / 1000000000;
                break;
        }
        return value;
    }

    /**
     * Thresholds run B (10^9), 亿 (10^8), M (10^6), 万 (10^4), K (10^3), first match wins. So
     * 250,000 gives 25 万, 5,000,000 gives 5 M and 300,000,000 gives 3 亿. Below 1000 the suffix is
     * set to "".
     */
    private static double formateAuto(double value, WorkSheetReportDetail workSheetReportDetail, float max) {
        String unit = "";
        if (max == -1) {
            if (value >= 1000000000) {
                value = value / 1000000000;
                unit = "B";
            } else if (value >= 100000000) {
                value = value / 100000000;
                unit = "亿";
            } else if (value >= 1000000) {
                value = value / 1000000;
                unit = "M";
            } else if (value >= 10000) {
                value = value / 10000;
                unit = "万";
            } else if (value >= 1000) {
                value = value / 1000;
                unit = "K";
            }
        } else {
            // With a real max, the unit is chosen from the chart maximum and applied to every
            // value, so max 2,000,000 with value 500,000 gives 0.5 in M.
            BigDecimal bigDecimal = new BigDecimal(value);

            BigDecimal maxBigDecimal = new BigDecimal(max);
            if (maxBigDecimal.compareTo(new BigDecimal(1000000000)) > -1) {
                value = value / 1000000000;
                unit = "B";
            } else if (maxBigDecimal.compareTo(new BigDecimal(100000000)) > -1) {
                value = value / 100000000;
                unit = "亿";
            } else if (maxBigDecimal.compareTo(new BigDecimal(1000000)) > -1) {
                value = value / 1000000;
                unit = "M";
            } else if (maxBigDecimal.compareTo(new BigDecimal(10000)) > -1) {
                value = value / 10000;
                unit = "万";
            } else if (maxBigDecimal.compareTo(new BigDecimal(1000)) > -1) {
                value = value / 1000;
                unit = "K";
            }
        }

        // The unit is written to the first axis whichever data set asked, so the next
        // getUnitByMagnitudeUnit call that falls back to axis 0 returns it.
        if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
            workSheetReportDetail.yAxisList.get(0).suffix = unit;
        }
        return value;
    }

    /**
     * Same thresholds as the double version, tested on the value itself; the divisions are exact
     * because every divisor is a power of ten.
     */
    private static BigDecimal formateAuto(BigDecimal value, WorkSheetReportDetail workSheetReportDetail) {
        String unit = "";
        if (value.compareTo(new BigDecimal(1000000000)) > -1) {
            value = value.divide(new BigDecimal(1000000000));
            unit = "B";
        } else if (value.compareTo(new BigDecimal(100000000)) > -1) {
            value = value.divide(new BigDecimal(100000000));
            unit = "亿";
        } else if (value.compareTo(new BigDecimal(1000000)) > -1) {
            value = value.divide(new BigDecimal(1000000));
            unit = "M";
        } else if (value.compareTo(new BigDecimal(10000)) > -1) {
            value = value.divide(new BigDecimal(10000));
            unit = "万";
        } else if (value.compareTo(new BigDecimal(1000)) > -1) {
            value = value.divide(new BigDecimal(1000));
            unit = "K";
        }
        if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
            workSheetReportDetail.yAxisList.get(0).suffix = unit;
        }
        return value;
    }

    /**
     * Uses the axis at dataSetIndex, or 1 (no scaling) when the index has no axis. In automatic
     * mode every call rewrites the shared first-axis suffix from max, which keeps one unit across
     * a chart's labels.
     */
    public static double formatValueMagnitude(WorkSheetReportDetail workSheetReportDetail, double value, int dataSetIndex,
                                              float max) {
        int magnitudeType;
        if ((workSheetReportDetail.yAxisList != null) && (workSheetReportDetail.yAxisList.size() > 0) && dataSetIndex
                < workSheetReportDetail.yAxisList.size()) {
            magnitudeType = workSheetReportDetail.yAxisList.get(dataSetIndex).magnitude;
        } else {
            magnitudeType = 1;
        }
        switch (magnitudeType) {
            case 0://自动单位
                value = formateAuto(value, workSheetReportDetail, max);
                break;
            case 1://原数值单位
                break;
            case 2:
                value = value / 1000;
                break;
            case 3:
                value = value / 10000;
                break;
            case 4:
                value = value / 1000000;
                break;
            case 5:
                value = value / 100000000;
                break;
            case 6:
                value = value / 1000000000;
                break;
        }
        return value;
    }

}
