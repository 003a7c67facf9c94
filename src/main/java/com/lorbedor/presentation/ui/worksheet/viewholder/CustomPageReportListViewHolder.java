/*
 * Shows one report card in a custom page list, either as a web chart in a WebView or as a native
 * line, bar, pie or single-number chart with legend, total, period and granularity lines. The
 * constructor binds the views, saves the pie height, wires full-screen clicks, configures the
 * WebView and gives all four legend lists one shared adapter. bind chooses between a web report, a
 * loaded detail and a detail still loading, and renderChartDetail draws the loaded detail. The
 * component's isFirstLoadDetail flag links the steps: while the detail is missing it triggers
 * onReportLoad, and it is cleared once a detail is shown.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The RecyclerView reuses this holder across rows, so any view a bind path leaves untouched keeps
 * whatever an earlier row set on it.
 */
public class CustomPageReportListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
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
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;

    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;

    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.ll_chart_particle)
    LinearLayout mLlChartParticle;

    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    /**
     * Public, unlike the other views, so code outside the holder can reach the chart WebView.
     */
    @BindView(R.id.webview_chart)
    public WebView mWebviewChart;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;

    /**
     * May be null; every use below checks it first.
     */
    private final CustomPageAdapter.OnCustomPageActionListener mOnCustomPageActionListener;
    /**
     * Detail of the row most recently bound with a loaded detail. renderChartDetail reads its
     * display setup for the legend choice, so bind must store it before rendering.
     */
    private WorkSheetReportDetail mWorkSheetReportDetail;
    /**
     * One legend adapter shared by all four legend lists, so a single setDataList call updates
     * whichever list is visible.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    /**
     * The pie chart height from the inflated layout, restored when a row is rebound without a cap.
     */
    private final int mPieChartDefaultHeight;

    /**
     * Inflates the row without attaching it to parent, as RecyclerView requires, then binds the
     * views before any of them is read.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public CustomPageReportListViewHolder(ViewGroup parent, final CustomPageAdapter.OnCustomPageActionListener onCustomPageActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_report, parent, false));
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, because mPieChart is null until then; at this point no
        // bind has changed the height yet.
        mPieChartDefaultHeight = mPieChart.getLayoutParams().height;
        mOnCustomPageActionListener = onCustomPageActionListener;
        // All three full-screen triggers report getLayoutPosition at click time, so a recycled
        // holder reports the row it currently shows, not the row it was created for.
        RxViewUtil.clicks(mIvFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onCustomPageActionListener != null) {
                            onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(mIvFullScreenWebview)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onCustomPageActionListener != null) {
                            onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                        }
                    }
                });
        // Tapping anywhere in the native chart body also opens full screen.
        RxViewUtil.clicks(mLlChartBody)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onCustomPageActionListener != null) {
                            onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                        }
                    }
                });
        // Both clients only defer to the default behaviour. Setting a WebViewClient keeps page
        // loads inside this WebView rather than handing them to another app.
        mWebviewChart.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // These settings are applied once per holder, so every row that reuses this holder shares
        // the same WebView configuration.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);
        WebSettings webSetting = mWebviewChart.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        // The media gesture requirement is only applied on API 17 and up.
        if (Build.VERSION.SDK_INT >= 17) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDatabaseEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);

        // The top and bottom legends scroll horizontally and the side legends vertically, all over
        // the same adapter.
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
     * The title shows only when the component has mobile settings with titleVisible set. The text
     * falls back to empty when mobile or its title is missing, so a recycled holder never keeps an
     * earlier row's title.
     */
    private void handleTitleShow(final CustomPageData.CustomPageComponent mComponent) {
        mTvTitle.setVisibility(mComponent.mobile != null && mComponent.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mComponent.mobile != null && !TextUtils.isEmpty(mComponent.mobile.title) ? mComponent.mobile.title : "");
    }

    /**
     * Has three paths: a web report addressed by the component value, a component whose detail is
     * already loaded, and a component still waiting for its detail. The name, period and
     * granularity updates after the branches run on every path except the early return for an
     * unchanged web URL.
     */
    public void bind(final CustomPageData.CustomPageComponent mComponent) {
        handleTitleShow(mComponent);
        if (mComponent.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            // The token from GlobalEntity is part of the report URL; the same URL is built twice
            // below, once to compare and once to load.
            String h5PathReq = new GlobalEntity().getToken();
            String oriUrl = mWebviewChart.getOriginalUrl();
            // If the WebView's original URL already equals the built URL, the row is already
            // showing this report, so bind returns without reloading. This return also skips the
            // report name, period and granularity updates at the end.
            if (WorkSheetReportUtils.getH5ReportUrl(mComponent.value, h5PathReq).equals(oriUrl)) {
                L.d("统计URL相同，退出加载模式");
                return;
            }
            mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(mComponent.value, h5PathReq));
        } else if (mComponent.mWorkSheetReportDetail != null) {

            // The total line needs a display setup with mShowTotal. It shows a small grey label
            // followed by the formatted sum in large bold text. A reportType of 3 keeps it hidden
            // even when requested: with showTotal set, reportType 1 shows it and reportType 3
            // hides it.
            if (mComponent.mWorkSheetReportDetail.displaySetup != null && mComponent.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                String totalStr = WorkSheetReportUtils.formulateSum(mComponent.mWorkSheetReportDetail);
                totalStr = WorkSheetReportUtils.toWestNumFormat(totalStr);
                mTvTotalOfNum.setText(
                        Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" +
                                getString(R.string.total_report_sum) + "</small></font><font size=\"7\" color=\"black\"><b><big> " + totalStr + "</big></b></font>"));
                if (mComponent.mWorkSheetReportDetail != null && mComponent.mWorkSheetReportDetail.reportType == 3) {
                    mTvTotalOfNum.setVisibility(View.GONE);
                } else {
                    mTvTotalOfNum.setVisibility(View.VISIBLE);
                }
            } else {
                mTvTotalOfNum.setVisibility(View.GONE);
            }


            // Stored before renderChartDetail runs, because the legend choice at its end reads
            // this field rather than the component.
            mWorkSheetReportDetail = mComponent.mWorkSheetReportDetail;
            // The component value becomes the detail's reportId, which the web branch just below
            // uses to build its URL.
            mComponent.mWorkSheetReportDetail.reportId = mComponent.value;
            mLlLoading.setVisibility(View.GONE);
            // The detail itself can ask for the web chart. Unlike the first branch, this path
            // reloads the URL without comparing it to the current one.
            if (mComponent.mWorkSheetReportDetail.isH5TypeShow()) {
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mLlOriginChart.setVisibility(View.GONE);
                String h5PathReq = new GlobalEntity().getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(mComponent.mWorkSheetReportDetail.reportId, h5PathReq));
            } else {
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                // Status 0 shows the error panel and skips rendering; any other status draws the
                // chart.
                if (mComponent.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlChartBody.setVisibility(View.GONE);
                } else {
                    mLlError.setVisibility(View.GONE);
                    mLlChartBody.setVisibility(View.VISIBLE);
                    renderChartDetail(mComponent);
                }
            }
            // Cleared after a detail is shown, so later binds pass false to the chart setters and
            // the loading path below stops requesting loads while the flag stays false.
            mComponent.isFirstLoadDetail = false;
        } else {
            // The detail is not loaded yet, so only the error panel or the loading panel is shown,
            // chosen by showLoadError.
            mLlChartBody.setVisibility(View.GONE);
            mLlWebviewChart.setVisibility(View.GONE);
            mLlOriginChart.setVisibility(View.VISIBLE);
            if (mComponent.showLoadError) {
                mLlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
            } else {
                mLlError.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);
            }

            // A load is requested while isFirstLoadDetail is true. Every bind in this state asks
            // again, because the flag is only cleared once a detail is shown.
            if (mOnCustomPageActionListener != null && mComponent.isFirstLoadDetail) {
                mOnCustomPageActionListener.onReportLoad(getLayoutPosition());
            }
        }

        // Uses empty text when there is no detail, so a recycled holder drops the earlier row's
        // name.
        mTvReportName.setText(mComponent.mWorkSheetReportDetail != null ? mComponent.mWorkSheetReportDetail.name : "");
        // With no detail, setRangeType changes nothing, so the period text stays as the previous
        // row left it.
        setRangeType(mComponent);
        // The granularity line shows only for a positive particleSizeType; zero or a negative
        // value hides it.
        if (mComponent.mWorkSheetReportDetail != null && mComponent.mWorkSheetReportDetail.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(mComponent);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }

    }

    /**
     * Formats the granularity label from particleSizeType and does nothing when there is no
     * detail.
     */
    private void setParticleType(CustomPageData.CustomPageComponent workSheetReport) {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            String particleValue = WorkSheetReportUtils.getParticleTypeStr(workSheetReport.mWorkSheetReportDetail.particleSizeType);
            mTvParticleSize.setText(getString(R.string.report_particle_value, particleValue));
        }
    }

    /**
     * Resolves strings through ResUtil rather than through the item view's context.
     */
    public String getString(int resId) {
        return ResUtil.getStringRes(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return ResUtil.getStringRes(resId, formatArgs);
    }

    /**
     * Fills the period line from the detail's range description; without a detail the text is left
     * unchanged.
     */
    private void setRangeType(CustomPageData.CustomPageComponent workSheetReport) {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            String range = WorkSheetReportUtils.getRangeTypeStr(workSheetReport.mWorkSheetReportDetail);

            mTvPeriod.setText(getString(R.string.report_range_value, range));
        }
    }

    /**
     * Draws a loaded detail by reportType: 1 is bar, 2 line, 3 pie and 4 a single number, while
     * any other type changes no chart view. Each chart case hides the other chart views and fills
     * its own chart through WorkSheetReportUtils. The line, bar and pie cases also load legends
     * into the shared adapter. Afterwards the method hides the axis names and the particle row,
     * then picks which legend list to show.
     */
    private void renderChartDetail(final CustomPageData.CustomPageComponent component) {
        WorkSheetReportDetail workSheetReportDetail = component.mWorkSheetReportDetail;
        ArrayList<ReportLegend> mLegends = new ArrayList<>();
        //显示变量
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
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(component.mWorkSheetReportDetail, mLineChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);
                // Axis names show only when map has entries, or when contrastMap is non-null and
                // non-empty.
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mLineChart.setTouchEnabled(false);
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                    mBarChart.getXAxis().setLabelCount(4);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setBarChartData(component.mWorkSheetReportDetail, mBarChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mBarChart.setTouchEnabled(false);
                // A missing display setup or a fontStyle of 0 keeps the x labels flat. Any other
                // value tilts them by 45 degrees and allows up to 13 labels.
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setPieChartData(component.mWorkSheetReportDetail, mPieChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false);
                // Posted so the height change runs after bind returns, from the chart view's
                // message queue.
                mPieChart.post(new Runnable() {
                    @Override
                    public void run() {
                        if (component.mobile != null && component.mobile.layout != null) {
                            ViewGroup.LayoutParams params = mPieChart.getLayoutParams();
                            // 140dp converted to pixels for the current screen density.
                            int maxHeight = DisplayUtil.dp2Px(140);
                            // A layout of width 2 and height over 5 caps the pie at 140dp. Other
                            // sizes get the layout's original height back.
                            if (component.mobile.layout.w ==2 && component.mobile.layout.h>5) {
                                params.height =maxHeight;
                                mPieChart.setLayoutParams(params);
                            } else {
                                params.height = mPieChartDefaultHeight;
                            }
                            mPieChart.setLayoutParams(params);
                        }
                    }
                });
                break;
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                String normName = "";
                // normType 1 to 4 pick the sum, max, min or average wording. Any other value
                // leaves normName empty, so the label is just the y-axis name. For example,
                // normType 2 gives the y-axis name, a hyphen and the max string.
                switch (workSheetReportDetail.normType) {
                    case 1:
                        normName = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normName = getString(R.string.normal_max);
                        break;
                    case 3:
                        normName = getString(R.string.normal_min);
                        break;
                    case 4:
                        normName = getString(R.string.normal_average);
                        break;
                    default:
                        break;
                }
                if (TextUtils.isEmpty(normName)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normName);
                }
                // dot is the number of decimals to show, and -1 means the default format. An empty
                // ydot gives -1; otherwise ydot is parsed, and a ydot that is not an integer
                // throws, is caught and leaves dot at -1.
                int dot = -1;
                String suffix = "";
                double dataValue = workSheetReportDetail.number;
                if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
                    try {
                        if (TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            dot = -1;
                        } else {
                            dot = Integer.parseInt(workSheetReportDetail.yAxisList.get(0).ydot);
                        }
                        // With magnitude 0 and no ydot, the raw number decides: 1500 gets dot 0
                        // and is shown with no decimals, while 800 stays at -1.
                        if (workSheetReportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            if (dataValue > 1000) {
                                dot = 0;
                            } else {
                                dot = -1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The shown value is scaled by the y-axis magnitude after the decimals were chosen
                // from the raw number.
                dataValue = WorkSheetReportUtils.formatValueMagnitude(workSheetReportDetail);
                // A null or empty yAxisList makes get(0) throw; the exception is caught and the
                // suffix stays empty.
                try {
                    suffix = workSheetReportDetail.yAxisList.get(0).suffix;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dot >= 0) {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(dataValue), dot) + suffix);
                } else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(String.valueOf(dataValue)) + suffix);
                }

                // Colour and arrow follow the sign of (number - contrastNumber) / contrastNumber,
                // while the text comes from getPercentByDetail. For example, number 120 against
                // contrast 100 gives 0.2, shown green with the up arrow; 80 gives -0.2, red with
                // the down arrow; equal values give grey with no arrow.
                double num = workSheetReportDetail.number;
                double contrastNumber = workSheetReportDetail.contrastNumber;
                // A contrastType of 0 hides the percent text.
                if (component.mWorkSheetReportDetail != null && component.mWorkSheetReportDetail.displaySetup != null && component.mWorkSheetReportDetail.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // If either value is 0, the text shows "- -" in grey with no arrow, which also
                    // keeps the division below from dividing by zero.
                    if (contrastNumber != 0 && num != 0) {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        double percent = (num - contrastNumber) / contrastNumber;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));
                        if (percent < 0.0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percent > 0.0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    } else {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    }
                }
                break;

            default:
                break;
        }
        // These run for every report type, so the axis names and the particle row end up hidden
        // whatever the cases above set.
        mTvXaxisName.setVisibility(View.GONE);
        mTvYaxisName.setVisibility(View.GONE);
        mLlChartParticle.setVisibility(View.GONE);
        // Number reports never show a legend.
        if (workSheetReportDetail.reportType == 4) {
            setAllLegendVisiable(false);
        } else {
            // Reads the detail stored by bind. A missing display setup or mShowLegend false hides
            // every legend list.
            if (mWorkSheetReportDetail == null || mWorkSheetReportDetail.displaySetup == null
                    || !mWorkSheetReportDetail.displaySetup.mShowLegend) {
                //无图例
                setAllLegendVisiable(false);
            } else {
                // mLegendType 1 shows the top list, 2 the left, 3 the bottom and 4 the right, each
                // after hiding the rest. Any other value leaves the lists as an earlier bind set
                // them.
                switch (mWorkSheetReportDetail.displaySetup.mLegendType) {
                    case 1:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows or hides all four legend lists together. Every call here passes false, as a reset
     * before at most one list is shown again.
     */
    private void setAllLegendVisiable(boolean bu) {
        mRecyclerViewLegend.setVisibility(bu ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(bu ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(bu ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(bu ? View.VISIBLE : View.GONE);
    }

}
