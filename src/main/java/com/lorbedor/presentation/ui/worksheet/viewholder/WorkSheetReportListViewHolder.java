/*
 * Shows one worksheet report as a list item, either as a web page in a WebView or as a native bar,
 * line, pie or single-number chart with its legend, total and period labels. The constructor
 * inflates the item layout, binds the widgets with ButterKnife, wires the full-screen clicks,
 * configures the web view and attaches one legend adapter to four legend lists. bind is called per
 * report: it stores the report for the click handlers and picks the web or native branch. For
 * native detail it hands off to renderChartDetail, which fills the chart through
 * WorkSheetReportUtils. Because holders are recycled, each bind overwrites the visibility left by
 * a previous report, except where a branch leaves a view untouched.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportListAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetReportListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;
    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;
    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;
    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;
    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;
    @BindView(R.id.ll_chart_body)
    LinearLayout mLlChartBody;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.ll_chart_particle)
    LinearLayout mLlChartParticle;
    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;
    @BindView(R.id.webview_chart)
    WebView mWebviewChart;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;


    /**
     * One legend adapter is shared by the top, bottom, left and right legend lists, so a single
     * setDataList call feeds whichever list is visible.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    /**
     * Holds the report from the latest bind. The click handlers read it at click time, so it is
     * null if a click arrives before the first bind.
     */
    private WorkSheetReport mWEorkSheetReport;

    public WorkSheetReportListViewHolder(ViewGroup parent, final WorkSheetReportListAdapter.OnReportListOtherClickActionListener onReportListOtherClickActionListener) {
        // Inflates with attachToRoot false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_report_list, parent, false));
        // Must run before the click and web view setup below, since those steps dereference the
        // bound fields.
        ButterKnife.bind(this, itemView);
        // The chart icon, the web view icon and the native chart body each pass the current report
        // to onFullScreenClick. When no listener was given, clicks on them do nothing.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onReportListOtherClickActionListener != null) {
                    onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
                }
            }
        });

        RxViewUtil.clicks(mIvFullScreenWebview).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onReportListOtherClickActionListener != null) {
                    onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
                }
            }
        });

        RxViewUtil.clicks(mLlChartBody).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onReportListOtherClickActionListener != null) {
                    onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
                }
            }
        });

        // Setting a WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        mWebviewChart.setWebViewClient(new WebViewClient());
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });


        // getSettings returns the same settings object that webSetting refers to below, so the
        // later calls repeat some of these values on that one object.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);


        WebSettings webSetting = mWebviewChart.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(true);
        /*设置出现缩放工具*/
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放。 大视图模式
        webSetting.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        // LOAD_NO_CACHE makes every loadUrl fetch the report page from the network rather than
        // from the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // setMediaPlaybackRequiresUserGesture exists only from API 17, so the call is guarded to
        // avoid a missing-method error on older devices.
        if (Build.VERSION.SDK_INT >= 17) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDatabaseEnabled(true);

        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);

        // The top and bottom legend lists scroll horizontally and the left and right ones
        // vertically; all four share mAdapter.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mAdapter);

        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mAdapter);

        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mAdapter);

        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mAdapter);

    }

    /**
     * Renders one report into the recycled holder. Web-type reports load a page address built from
     * the report id and a token. Otherwise the state follows mWorkSheetReportDetail: with status 0
     * the error panel shows; with any other status the chart is drawn; with no detail, the error
     * or loading panel shows depending on showLoadError. Name, period and particle size are set
     * afterwards in every case.
     */
    public void bind(WorkSheetReport workSheetReport) {
        mWEorkSheetReport = workSheetReport;
        if (workSheetReport.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            // A new GlobalEntity is created to read the current token, which getH5ReportUrl
            // combines with the report id into the page address.
            GlobalEntity globalEntity = new GlobalEntity();
            String token = globalEntity.getToken();
            mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token));
        } else {
            if (workSheetReport.mWorkSheetReportDetail != null) {
                // The total is built only when displaySetup asks for it; a null displaySetup
                // counts as not asking and hides the total.
                if (workSheetReport.mWorkSheetReportDetail.displaySetup != null && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                    String sum = WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail);
                    sum = WorkSheetReportUtils.toWestNumFormat(sum);
                    // The HTML puts a small grey label before the sum in large black text, and
                    // Html.fromHtml turns it into styled text for the TextView.
                    mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font><font size=\"7\" color=\"black\"><big> " + sum + "</big></font>"));
                    // For reportType 3, which renderChartDetail draws as a pie, the text is still
                    // computed but stays hidden.
                    if (workSheetReport.mWorkSheetReportDetail != null && workSheetReport.mWorkSheetReportDetail.reportType == 3) {
                        mTvTotalOfNum.setVisibility(View.GONE);
                    } else {
                        mTvTotalOfNum.setVisibility(View.VISIBLE);
                    }


                } else {
                    mTvTotalOfNum.setVisibility(View.GONE);
                }

                mLlLoading.setVisibility(View.GONE);

                if (workSheetReport.isH5TypeShow()) {
                    mLlWebviewChart.setVisibility(View.VISIBLE);
                    mLlOriginChart.setVisibility(View.GONE);
                    GlobalEntity globalEntity = new GlobalEntity();
                    String token = globalEntity.getToken();
                    mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token));
                } else {
                    mLlWebviewChart.setVisibility(View.GONE);
                    mLlOriginChart.setVisibility(View.VISIBLE);
                    // Status 0 is treated as a failed detail: the error panel replaces the chart
                    // body and no chart data is drawn.
                    if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                        mLlError.setVisibility(View.VISIBLE);
                        mLlChartBody.setVisibility(View.GONE);
                    } else {
                        mLlError.setVisibility(View.GONE);
                        mLlChartBody.setVisibility(View.VISIBLE);
                        renderChartDetail(workSheetReport);
                    }

                }
                // Cleared after the detail has been shown once. Only the first bind with detail
                // passes true to the chart setters in renderChartDetail; later rebinds of the same
                // report object pass false.
                workSheetReport.isFirstLoadDetail = false;

            } else {
                // With no detail yet, the chart body stays hidden and showLoadError chooses
                // between the error panel and the loading panel.
                mLlChartBody.setVisibility(View.GONE);
                if (workSheetReport.showLoadError) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlLoading.setVisibility(View.GONE);
                }else {
                    mLlError.setVisibility(View.GONE);
                    mLlLoading.setVisibility(View.VISIBLE);
                }
            }
        }

        mTvReportName.setText(workSheetReport.name);
        setRangeType(workSheetReport);
        // A particleSizeType of 0 or below hides the particle label; any positive value shows it
        // with text from getParticleTypeStr.
        if (workSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the particle label by formatting the report_particle_value string with the type text
     * from WorkSheetReportUtils.
     */
    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleValue = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleValue));
    }

    /**
     * Both getString overloads resolve string resources through ResUtil rather than through the
     * item view's context.
     */
    public String getString(@StringRes int resId) {
        return ResUtil.getStringRes(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return ResUtil.getStringRes(resId, formatArgs);
    }


    /**
     * Writes the period label from getRangeTypeStr into the report_range_value format; this runs
     * on every bind, including web reports.
     */
    private void setRangeType(WorkSheetReport workSheetReport) {
        String range = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, range));

    }

    /**
     * Draws the native chart for a detail whose status is not 0. It sets the axis titles and shows
     * exactly one of the bar, line, pie or number views according to reportType. It then fills
     * that view through WorkSheetReportUtils, loads legends into the shared adapter and places the
     * legend. A reportType outside 1 to 4 changes none of the four chart views, so they keep
     * whatever a previous bind left.
     */
    private void renderChartDetail(final WorkSheetReport workSheetReport) {
        WorkSheetReportDetail workSheetReportDetail = workSheetReport.mWorkSheetReportDetail;

        // A fresh list is made per render and filled by getLegends for chart types 1 to 3.
        ArrayList<ReportLegend> mLegends = new ArrayList<>();
        // An empty or null axis name clears and hides that axis title.
        if (!TextUtils.isEmpty(workSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(workSheetReportDetail.xaxisName);
            mTvXaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvXaxisName.setText("");
            mTvXaxisName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(workSheetReportDetail.yaxisName);
            mTvYaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvYaxisName.setText("");
            mTvYaxisName.setVisibility(View.GONE);
        }

        switch (workSheetReportDetail.reportType) {

            case 1: //柱状图

                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);


                // isFirstLoadDetail is passed through, so the chart setter receives whether this
                // is the first render of this report.
                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);

                // Axis titles are shown only when the main map, or a non-null contrast map, has
                // entries; map itself must be non-null here.
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }

                // Turning touch off on the chart leaves taps to the chart body's click handler,
                // which opens full screen.
                mBarChart.setTouchEnabled(false);


                // A fontStyle of 0, or no displaySetup, keeps labels horizontal with 6 labels. Any
                // other value tilts them by -45 degrees and allows 13, fitting more categories
                // along the axis.
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0f);
                    mBarChart.getXAxis().setLabelCount(6);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45f);
                    mBarChart.getXAxis().setLabelCount(13);
                }

                break;

            case 2: //折线图
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);


                // The line chart goes through the same steps as the bar chart: data, legends, the
                // axis-title rule, touch off and the fontStyle label rule.
                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);

                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }

                mLineChart.setTouchEnabled(false);

                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0f);
                    mLineChart.getXAxis().setLabelCount(6);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45f);
                    mLineChart.getXAxis().setLabelCount(13);
                }

                break;

            case 3: //饼图

                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                // Pie charts never show axis titles, but their legends still come from getLegends.
                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, workSheetReport.isFirstLoadDetail);

                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);

                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false);


                break;

            case 4: //数值图
                //  normType : 数值图分别是: 总计 最大值 最小值 平均值
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                // A normType of 1 to 4 appends the normal_sum, normal_max, normal_min or
                // normal_average string to the y-axis name. For example, a y-axis named Sales with
                // normType 2 reads "Sales-" followed by the normal_max text. Any other normType
                // leaves normalValue empty and shows the y-axis name alone.
                String normalValue = "";
                switch (workSheetReportDetail.normType) {
                    case 1://总计
                        normalValue = getString(R.string.normal_sum);
                        break;
                    case 2:// 最大值
                        normalValue = getString(R.string.normal_max);
                        break;
                    case 3://最小值
                        normalValue = getString(R.string.normal_min);
                        break;
                    case 4://平均值

                        normalValue = getString(R.string.normal_average);

                        break;
                }
                if (TextUtils.isEmpty(normalValue)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normalValue);
                }

                //dot小数点位数
                int dot = -1;
                // dot -1 means no fixed decimal count. If the first y-axis entry has a ydot, it
                // becomes the count. With no ydot and magnitude 0, a raw number above 1000 gets 0
                // decimals: 1500.4 is formatted with none, while 500.4 keeps the default
                // formatting. A non-numeric ydot throws inside the try and leaves dot at -1.
                double value = workSheetReportDetail.number;
                String unit = "";

                if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
                    try {
                        if (TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            dot = -1;
                        } else {
                            dot = Integer.parseInt(workSheetReportDetail.yAxisList.get(0).ydot);
                        }
                        if (workSheetReportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            if (value > 1000) {
                                dot = 0;
                            } else {
                                dot = -1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // The displayed value is replaced by the magnitude-adjusted one from
                // formatValueMagnitude, while the dot choice above was made from the raw number.
                value = WorkSheetReportUtils.formatValueMagnitude(workSheetReportDetail);
                // A null or empty yAxisList throws here and is caught, which leaves unit as an
                // empty string.
                try {
                    unit = workSheetReportDetail.yAxisList.get(0).suffix;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fixed decimal count goes through toWestNumFormatWithDot; otherwise
                // toWestNumFormat chooses the formatting.
                if (dot >= 0) {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(value), dot) + unit);
                } else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(String.valueOf(value)) + unit);
                }


                // number and contrastNumber only choose the trend colour and arrow; the percentage
                // text itself comes from getPercentByDetail.
                double number = workSheetReportDetail.number;
                double lastNumber = workSheetReportDetail.contrastNumber;

                // Only a contrastType of 0 on the report's displaySetup hides the comparison; a
                // null displaySetup shows it.
                if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // A zero on either side shows a grey "- -" with no arrow, which also keeps the
                    // division below from having a zero divisor.
                    if (lastNumber == 0 || number == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // Only the sign is used. 120 against 100 gives 0.2, shown green with the
                        // up icon; 80 against 100 gives -0.2, shown red with the down icon. Equal
                        // values give 0, shown grey with no icon.
                        double percent = (number - lastNumber) / lastNumber;

                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));

                        if (percent < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percent > 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Both axis titles end hidden after every chart type, whatever the switch set, and the
        // particle row is hidden as well.
        mTvXaxisName.setVisibility(View.GONE);
        mTvYaxisName.setVisibility(View.GONE);

        mLlChartParticle.setVisibility(View.GONE);

        //设置图例
        if (workSheetReportDetail.reportType == 4) {
            // Number charts never show a legend.
            setAllLegendVisiable(false);
        } else {
            // For any other reportType a legend appears only when displaySetup has mShowLegend
            // set. mLegendType 1 (top), 2 (left), 3 (bottom) or 4 (right) each hides all four
            // lists and then shows one. Any other mLegendType leaves the lists as a previous bind
            // left them.
            if (workSheetReportDetail != null && workSheetReportDetail.displaySetup != null && workSheetReportDetail.displaySetup.mShowLegend) {
                switch (workSheetReportDetail.displaySetup.mLegendType) {
                    case 1:
                        //顶部
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        //左侧
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //底部
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        //右侧
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                setAllLegendVisiable(false);
            }
        }

    }

    /**
     * Sets all four legend lists to one state; the right-hand list uses the negated condition but
     * reaches the same result.
     */
    private void setAllLegendVisiable(boolean visiable) {
        mRecyclerViewLegend.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(!visiable ? View.GONE : View.VISIBLE);
    }

}
