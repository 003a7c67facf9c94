/*
 * Shows one worksheet statistics report as either a loaded web page or a native bar, line, pie or
 * single-number chart. It also lets the user change the report's time field, range and
 * granularity. The report and its ids arrive as bundle arguments. Chart data reaches
 * `renderReportDetail` from the presenter, is stored on `workSheetReport`, and `refreshChartShow`
 * then picks the display mode and calls `renderChartDetail`. Taps on chart points fill the shared
 * `values` list, which a horizontal list above the chart shows. Filter choices come back through
 * the event bus or the dialog, are copied onto `workSheetReport`, and trigger a new
 * `getFilterDetail` request.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartClickTopAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Description：统计详情
 */

@RequireBundler
public class WorkSheetReportDetailFragment extends LazyBaseFragment implements IWorkSheetReportDetailView {

    /**
     * Loads report detail, template and filtered detail. Its results come back through the view
     * methods such as `renderReportDetail` and `renderTemplate`.
     */
    @Inject
    IWorkSheetReportDetailPresenter mPresenter;

    /**
     * The report being shown. It is required, and it is the object whose filter fields and
     * `mWorkSheetReportDetail` are changed in place throughout the fragment.
     */
    @Arg
    WorkSheetReport workSheetReport;

    @Arg
    String mWorkSheetId;

    @Arg
    @Required (false)
    String mProjectId;

    /**
     * Optional worksheet template. Its date controls add entries to the time-field spinner, and
     * its presence decides whether the filter icon opens the filter screen directly.
     */
    @Arg
    @Required (false)
    WorksheetTemplateEntity mTemplateEntity;

    /**
     * When set, the previous-table arrow is disabled in `setView`. `isLastTable` does the same for
     * the next arrow.
     */
    @Arg
    @Required (false)
    boolean isFirstTable;

    @Arg
    @Required (false)
    boolean isLastTable;

    Unbinder unbinder;

    @BindView(R.id.tv_report_name)
    TextView mTvReportName;

    @BindView(R.id.iv_exit)
    ImageView mIvExit;

    @BindView(R.id.tv_period)
    TextView mTvPeriod;

    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.ll_chart_top)
    LinearLayout mLlChartTop;

    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_error)
    LinearLayout mLlError;

    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;

    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;

    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;

    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;

    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;

    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;

    @BindView(R.id.line_chart)
    LineChart mLineChart;

    @BindView(R.id.bar_chart)
    BarChart mBarChart;

    @BindView(R.id.pie_chart)
    PieChart mPieChart;

    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;

    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;

    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;

    @BindView(R.id.iv_previous_table)
    ImageView mIvPreviousTable;

    @BindView(R.id.iv_next_table)
    ImageView mIvNextTable;

    @BindView(R.id.rl_pre_next)
    LinearLayout mRlPreNext;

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

    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;

    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;

    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;

    /**
     * A single legend adapter shared by the four legend lists, so `renderChartDetail` fills the
     * legend data once and then only chooses which list is visible.
     */
    private WorkSheetReportChartLegendAdapter mLegendAdapter;

    /**
     * Created on the first chart tap in `refreshChartClickTopShow` and reused after that.
     */
    private WorkSheetReportChartClickTopAdapter mAdapter;

    /**
     * Pager host set through `setWorkSheetReportDetailViewPagerView`. While it is null, the
     * previous and next arrows do nothing.
     */
    private IWorkSheetReportDetailViewPagerView mContainer;

    /**
     * The filtered report last received by `onEventConfirmReportFilter`. When present, its filter
     * controls are the ones sent to the filter screen instead of the report's own.
     */
    private WorkSheetReport mFilterReport;

    /**
     * `mTimeFiledStrs` and `mTimeFiledIds` are parallel lists. The spinner row at position i is
     * stored as the id at position i, so both must always be appended together.
     */
    private ArrayList<String> mTimeFiledStrs = new ArrayList<>();

    private ArrayList<String> mTimeFiledIds = new ArrayList<>();

    /**
     * Row labels for the range spinner. Position i matches `mTimeRangeIds` at position i.
     */
    private ArrayList<String> mTimeRangeStrs = new ArrayList<>();

    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();

    /**
     * Labels such as "N days", built from `mTimeRangeValuesIds` in the same order.
     */
    private ArrayList<String> mTimeRangeValues = new ArrayList<>();

    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();

    /**
     * Rows for the list above the chart, rebuilt on every chart tap. Position 0 is the header row
     * carrying the tapped x label.
     */
    private ArrayList<ReportChartData> values = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_report_detail;
    }

    @Override
    protected void initInjector() {
        // Dagger fills `mPresenter`, Bundler copies the bundle arguments into the `@Arg` fields,
        // and the event-bus registration is undone in `onDestroyView`.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // A template cached under "report_fragment" plus the worksheet id, by an earlier
        // `intoFilterActivity`, replaces the argument template. A failed cast is only logged, and
        // the argument value is kept.
        try {
            if (!TextUtils.isEmpty(mWorkSheetId)) {
                Object cached = WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
                if (cached != null) {
                    mTemplateEntity = (WorksheetTemplateEntity) cached;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A plain `WebViewClient` keeps page navigation inside this web view. The console hook
        // only defers to the default behaviour.
        mWebviewChart.setWebViewClient(new WebViewClient());
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // JavaScript and DOM storage are enabled because the report page is rendered by scripts.
        // `LOAD_NO_CACHE` makes every load fetch fresh report data.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        //设置是否允许webview使用JS的window.open方法打开新窗口,使用JS中的window.close方法关闭当前窗口
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //打开应用中的数据库缓存路径的接口,可供js使用
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);

        WebSettings webSetting = mWebviewChart.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        //自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //是否使用内置缩放机制
        webSetting.setBuiltInZoomControls(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // Wide viewport together with overview mode scales the page to fit the view width. The
        // built-in zoom settings let the user enlarge a dense chart.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // 从网络获取数据
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // `setMediaPlaybackRequiresUserGesture` exists only from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 媒体播放需要用户手势
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }

        //设置显示缩放按钮
        webSetting.setDisplayZoomControls(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        //设置DataBase数据存储是否生效
        webSetting.setDatabaseEnabled(true);
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        //开启DomStorage
        webSetting.setDomStorageEnabled(true);

        // The top and bottom legends scroll horizontally, and the left and right legends scroll
        // vertically. All four show the same adapter.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLegendAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mLegendAdapter);

        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mLegendAdapter);

        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mLegendAdapter);

        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mLegendAdapter);

        // Runs after the legend adapter exists, because drawing a native chart writes legends into
        // `mLegendAdapter`.
        refreshChartShow();

        // The name is written here as well as in `renderChartDetail`, so the header is filled even
        // before detail data arrives.
        mTvReportName.setText(workSheetReport.name);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        initListener();
        refreshTopView();
        initClick();
        initSpinnerData();

        // The table arrows are disabled at the ends of the pager, based on the flags passed in as
        // arguments.
        if (isFirstTable)
            mIvPreviousTable.setEnabled(false);

        if (isLastTable)
            mIvNextTable.setEnabled(false);

        // 32 dp of right padding leaves room beside the web chart.
        mLlWebviewChart.setPadding(0, 0, DisplayUtil.dp2Px(32), 0);
    }

    /**
     * Chooses the display mode from the detail when it is present, and otherwise from the report.
     * With detail and the H5 flag, the web view loads the page. With detail but no H5 flag,
     * `status` 0 shows the error panel and any other status draws the native chart. Without detail
     * and without the H5 flag, nothing changes until `renderReportDetail` supplies data.
     */
    private void refreshChartShow() {
        if (workSheetReport.mWorkSheetReportDetail != null) {

            if (workSheetReport.mWorkSheetReportDetail.isH5TypeShow()) {
                mWebviewChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.GONE);
                mIvFullScreenWebview.setVisibility(View.GONE);

                // The URL is built from the report id and the current login token, so the page is
                // fetched for the signed-in user.
                String token = new GlobalEntity().getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token));
            } else {
                mIvFilter.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.VISIBLE);
                mWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.VISIBLE);
                mIvFullScreenWebview.setVisibility(View.GONE);

                // A `status` of 0 shows the error panel instead of the chart body.
                // `renderChartDetail` is not called then, so no chart data is set.
                if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mRlChartBody.setVisibility(View.GONE);
                } else {
                    mRlChartBody.setVisibility(View.VISIBLE);
                    mLlError.setVisibility(View.GONE);
                    renderChartDetail(workSheetReport);

                }
            }

        } else {
            // Without detail data, only the report-level H5 flag can be checked. The native branch
            // has nothing to draw yet.
            if (workSheetReport.isH5TypeShow()) {
                mWebviewChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.GONE);
                mIvFullScreenWebview.setVisibility(View.GONE);

                String token = new GlobalEntity().getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token));
            }
        }
    }

    @Override
    protected void initLazyData() {
        if (workSheetReport.mWorkSheetReportDetail == null) {
            if (workSheetReport.isH5TypeShow()) {
                refreshChartShow();
            } else {
                mPresenter.loadReportDetail(workSheetReport);
            }
        } else {
            // When detail was already attached, the report takes its time field from the detail
            // unless one was set before, so the filter dialog starts on that field.
            if (TextUtils.isEmpty(workSheetReport.filterRangeId)) {
                workSheetReport.filterRangeId = workSheetReport.mWorkSheetReportDetail.filterRangeId;
            }
        }
    }

    /**
     * Registers tap handlers on the three native charts. Each rebuilds `values` and shows it above
     * the chart, and tapping empty space hides that list.
     */
    private void initListener() {
        //折线图点击
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 显示轴分类数据对应的mark数据  mRecyclerView
                // 得到点击横轴上的值，float类型数据
                ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
                ArrayList<String> mKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, mDataList, mKeys);

                // Entry x values are point positions stored as floats, so truncating gives the
                // list index. For example, an x of 3.0 picks the fourth point of every series.
                int index = (int) e.getX();
                // `laebels` is declared outside the series loop here. A series with no matching
                // key therefore keeps the previous series' label.
                String xAlisLabel = "";
                String laebels = "";
                values.clear();
                for (ArrayList<ReportChartData> data : mDataList) {
                    if (mKeys.size() > mDataList.indexOf(data)) {
                        laebels = mKeys.get(mDataList.indexOf(data));
                    }
                    // Only the point at the tapped index in each series is added, labelled with
                    // its series name. With two series, `values` then holds two rows before the
                    // header is inserted.
                    for (ReportChartData reportChartData : data) {
                        if (data.indexOf(reportChartData) == index) {
                            xAlisLabel = reportChartData.x;
                            reportChartData.mLabels = laebels;
                            values.add(reportChartData);
                        }
                    }
                }
                // 判断是否对比显示
                ArrayList<ArrayList<ReportChartData>> mContrastDataList = new ArrayList<>();
                ArrayList<String> mContrastKeys = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport.mWorkSheetReportDetail, mContrastDataList, mContrastKeys);
                // A comparison row is added only for a single series with contrastType set. It is
                // read at the same index, so it is skipped when the comparison list is shorter
                // than the tapped index.
                if (!mContrastDataList.isEmpty() && index < mContrastDataList.get(0).size() && workSheetReport.mWorkSheetReportDetail.displaySetup != null && workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType != 0 && mDataList.size() == 1) {
                    // Inserted at position 0 so the header, added next, ends up above it.
                    // `contrastType` 1 labels the row as the last period and any other non-zero
                    // value labels it as last year.
                    ReportChartData reportChartData = mContrastDataList.get(0).get(index);
                    reportChartData.isContrast = true;
                    reportChartData.mLabels = workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year);
                    values.add(0, reportChartData);
                }

                // `mNotLegend` marks this as the header row that carries only the tapped x label.
                // Its insertion at 0 makes the final order: header, optional comparison row,
                // series rows.
                ReportChartData labelChartData = new ReportChartData();
                labelChartData.mNotLegend = true;
                labelChartData.x = xAlisLabel;
                values.add(0, labelChartData);

                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        //柱状图点击
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Same collection as the line chart, but without a comparison row. `laebels` is
                // reset to empty for each series, so a series without a key gets no label.
                ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
                ArrayList<String> mKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, mDataList, mKeys);

                int index = (int) e.getX();
                values.clear();
                String xAlisLabel = "";
                for (ArrayList<ReportChartData> data : mDataList) {
                    String laebels = "";
                    if (mKeys.size() > mDataList.indexOf(data)) {
                        laebels = mKeys.get(mDataList.indexOf(data));
                    }
                    for (ReportChartData reportChartData : data) {
                        if (data.indexOf(reportChartData) == index) {
                            xAlisLabel = reportChartData.x;
                            reportChartData.mLabels = laebels;
                            values.add(reportChartData);
                        }
                    }
                }

                ReportChartData labelChartData = new ReportChartData();
                labelChartData.mNotLegend = true;
                labelChartData.x = xAlisLabel;
                values.add(0, labelChartData);

                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        //饼状图点击
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Pie slices are matched by label rather than by index, so the entry's x is not
                // used. Every aggregation whose `x` equals the tapped label is added.
                int i = (int) e.getX();
                String label = ((PieEntry) e).getLabel();
                values.clear();
                for (ReportChartData reportChartData : workSheetReport.mWorkSheetReportDetail.aggregations) {
                    if (reportChartData.x.equals(label)) {
                        reportChartData.mLabels = reportChartData.x;
                        // The color is chosen by the aggregation's position, wrapping around the
                        // palette. With n colors, the entry at index n reuses the first one, as in
                        // the drawn chart.
                        reportChartData.pieColor = WorkSheetReportUtils.COLORS[workSheetReport.mWorkSheetReportDetail.aggregations.indexOf(reportChartData) % WorkSheetReportUtils.COLORS.length];
                        values.add(reportChartData);
                    }
                }

                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Lazily attaches the tap adapter, then hides the list when all rows have a zero `v`, so a tap
     * on an empty point shows nothing.
     */
    private void refreshChartClickTopShow() {
        if (mAdapter == null) {
            mAdapter = new WorkSheetReportChartClickTopAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }

        if (isValuesAllZero()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setDataList(values);
        }
    }

    /**
     * Returns true for an empty list as well, since the loop then finds no non-zero row.
     */
    private boolean isValuesAllZero() {
        for (ReportChartData reportChartData : values) {
            if (reportChartData.v != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The period text is always refreshed, but the granularity text is shown only when
     * `particleSizeType` is positive.
     */
    private void refreshTopView() {
        setRangeType();

        if (workSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the option lists for `showFilterDialog`. Each call appends to the existing lists
     * rather than replacing them. The first two time fields are creation and change time, followed
     * by each template control of type 15 or 16 in template order.
     */
    private void initSpinnerData() {
        mTimeFiledIds.add("ctime");
        mTimeFiledIds.add("utime");
        mTimeFiledStrs.add(getString(R.string.create_time));
        mTimeFiledStrs.add(getString(R.string.change_time));
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                if (control.mType == 15 || control.mType == 16) {
                    mTimeFiledIds.add(control.mControlId);
                    mTimeFiledStrs.add(control.mControlName);
                }
            }
        }

        // The ids are not contiguous: 7 and 14 are absent. Spinner position 7 therefore maps to
        // range id 8, and the last position, 18, maps to 20.
        mTimeRangeIds.add(0);
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(18);
        mTimeRangeIds.add(19);
        mTimeRangeIds.add(20);

        // Labels are built from the ids in the same order, which keeps position i of both lists
        // aligned.
        for (int id : mTimeRangeIds) {
            mTimeRangeStrs.add(WorkSheetReportUtils.getRangeTypeFilterStr(id));
        }

        // Day counts offered when range type 18 or 19 is chosen. Picking the third row, for
        // example, stores rangeValue "30".
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);

        for (int id : mTimeRangeValuesIds) {
            mTimeRangeValues.add(getString(R.string.d_day, id));
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        // Without a template, the presenter is asked for the worksheet detail using the id in the
        // report detail, and the click does nothing if that detail is also missing. With a
        // template, the filter screen opens at once.
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    if (mTemplateEntity == null) {
                        if (workSheetReport.mWorkSheetReportDetail != null) {
                            mPresenter.getWorkSheetDetail(workSheetReport.mWorkSheetReportDetail.mWorkSheetId);
                        }
                    } else {
                        intoFilterActivity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mIvPreviousTable).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainer != null) {
                    mContainer.goToPrevious();
                }
            }
        });
        RxViewUtil.clicks(mIvNextTable).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainer != null) {
                    mContainer.goToNext();
                }
            }
        });
    }

    @Override
    public void renderTemplate(WorksheetTemplateEntity template) {
        this.mTemplateEntity = template;
        intoFilterActivity();
    }

    private void intoFilterActivity() {
        // Caches the template so that `setView` can restore it if the fragment view is rebuilt,
        // without another request. Filter controls from the last confirmed filter take priority
        // over the report's own.
        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mTemplateEntity);
        Bundler.workSheetReportFilterActivity(null
                , mFilterReport != null ? mFilterReport.filterControls : workSheetReport.filterControls
                , workSheetReport
                , mWorkSheetId)
                .mProjectId(mProjectId)
                .start(getActivity());
    }

    public void setWorkSheetReportDetailViewPagerView(IWorkSheetReportDetailViewPagerView view) {
        this.mContainer = view;
    }

    private void showFilterDialog() {
        // Builds a filter dialog whose choices collect in a local `mFilterReport` copy, not in the
        // field of that name. The visible report changes only when the positive button is pressed.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_worksheet_report_filter, null);
        Spinner spTimeFiled = (Spinner) view.findViewById(R.id.sp_time_filed);
        Spinner spTimeRange = (Spinner) view.findViewById(R.id.sp_time_range);
        Spinner spTimeRangeValue = (Spinner) view.findViewById(R.id.sp_time_range_value);
        LinearLayout mLlCustomTimeDate = (LinearLayout) view.findViewById(R.id.ll_custom_date);
        final TextView mTvCustomDate = (TextView) view.findViewById(R.id.tv_custom_date);
        final RadioGroup mRgPartsize = (RadioGroup) view.findViewById(R.id.rg_partsize);
        final RadioButton mRbMonth = (RadioButton) view.findViewById(R.id.rb_month);
        final RadioButton mRbWeek = (RadioButton) view.findViewById(R.id.rb_week);
        final RadioButton mRbDay = (RadioButton) view.findViewById(R.id.rb_day);
        LinearLayout mLlPartSize = (LinearLayout) view.findViewById(R.id.ll_partsize);

        ArrayAdapter<String> mTimeFiledAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_simple, mTimeFiledStrs);
        ArrayAdapter<String> mTimeRangeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_simple, mTimeRangeStrs);
        ArrayAdapter<String> mTimeRangeValuesAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_simple, mTimeRangeValues);

        spTimeFiled.setAdapter(mTimeFiledAdapter);
        spTimeRange.setAdapter(mTimeRangeAdapter);
        spTimeRangeValue.setAdapter(mTimeRangeValuesAdapter);
        // Copies only the five filter-related fields. Picking options and then cancelling the
        // dialog leaves `workSheetReport` as it was.
        final WorkSheetReport mFilterReport = new WorkSheetReport();
        mFilterReport.id = workSheetReport.id;
        mFilterReport.filterRangeId = workSheetReport.filterRangeId;
        mFilterReport.rangeType = workSheetReport.rangeType;
        mFilterReport.rangeValue = workSheetReport.rangeValue;
        mFilterReport.particleSizeType = workSheetReport.particleSizeType;

        RxViewUtil.clicks(mLlCustomTimeDate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectCustomDate(mTvCustomDate, mFilterReport);
            }
        });

        spTimeFiled.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Checks the position against the id list, so a row without an id leaves the
                // previous field id in place.
                if (position < mTimeFiledIds.size())
                    mFilterReport.filterRangeId = mTimeFiledIds.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spTimeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int rangeType = mTimeRangeIds.get(position);
                // Range types 18 and 19 need a day count, so the value spinner is shown. Type 20
                // is a custom date range and shows the date row instead.
                if (rangeType == 18 || rangeType == 19) {
                    spTimeRangeValue.setVisibility(View.VISIBLE);
                    mLlCustomTimeDate.setVisibility(View.GONE);
                } else if (rangeType == 20) {
                    Calendar mCurrentCalendar = Calendar.getInstance();
                    Calendar mSrartCalendar = Calendar.getInstance();
                    // The calendar is lenient, so subtracting 7 from the day of month rolls back
                    // into the previous month when needed. For example, day 3 minus 7 gives day
                    // -4, which the calendar turns into a date in the previous month.
                    mSrartCalendar.set(Calendar.DAY_OF_MONTH, mCurrentCalendar.get(Calendar.DAY_OF_MONTH) - 7);
                    // Dates are joined as "yyyy/MM/dd-yyyy/MM/dd". Splitting on "-" gives exactly
                    // two parts because the date parts use slashes.
                    String startTime = DateUtil.getStr(mSrartCalendar.getTime(), "yyyy/MM/dd");
                    String endTime = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy/MM/dd");
                    workSheetReport.rangeValue = startTime + "-" + endTime;
                    mTvCustomDate.setText(workSheetReport.rangeValue);
                    spTimeRangeValue.setVisibility(View.GONE);
                    mLlCustomTimeDate.setVisibility(View.VISIBLE);
                } else {
                    mLlCustomTimeDate.setVisibility(View.GONE);
                    spTimeRangeValue.setVisibility(View.GONE);
                }
                // Written after the visibility changes, so the value spinner's listener reads the
                // new type on its next selection.
                mFilterReport.rangeType = rangeType;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spTimeRangeValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only types 18 and 19 store a day count. Type 20 keeps the range written by
                // `selectCustomDate`, and every other type clears the value.
                if (mFilterReport.rangeType == 18 || mFilterReport.rangeType == 19) {
                    mFilterReport.rangeValue = String.valueOf(mTimeRangeValuesIds.get(position));
                } else if (mFilterReport.rangeType == 20) {
                    // 自定义日期的值由 selectCustomDate 设置
                } else {
                    mFilterReport.rangeValue = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mRgPartsize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Month, week and day map to granularity 3, 2 and 1. This is the same mapping used
                // to preselect a button further down.
                switch (checkedId) {
                    case R.id.rb_month:
                        mRbMonth.setChecked(true);
                        mFilterReport.particleSizeType = 3;
                        break;
                    case R.id.rb_week:
                        mRbWeek.setChecked(true);
                        mFilterReport.particleSizeType = 2;
                        break;
                    case R.id.rb_day:
                        mRbDay.setChecked(true);
                        mFilterReport.particleSizeType = 1;
                        break;
                }
            }
        });

        // A stored time field that is no longer in the list gives -1 from `indexOf`, so it falls
        // back to the first entry, creation time.
        int timeFiledIndex = 0;
        if (!TextUtils.isEmpty(workSheetReport.filterRangeId)) {
            timeFiledIndex = mTimeFiledIds.indexOf(workSheetReport.filterRangeId);
        }
        if (timeFiledIndex == -1) {
            timeFiledIndex = 0;
        }
        spTimeFiled.setSelection(timeFiledIndex);

        int timeRangeIndex = mTimeRangeIds.indexOf(workSheetReport.rangeType);
        spTimeRange.setSelection(timeRangeIndex);

        // A non-numeric rangeValue, such as a custom date range, fails to parse and keeps the
        // first day-count row.
        int timeRangeValueIndex = 0;
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            try {
                timeRangeValueIndex = mTimeRangeValuesIds.indexOf(Integer.parseInt(workSheetReport.rangeValue));
            } catch (NumberFormatException ignored) {
            }
        }

        if (timeRangeValueIndex == -1)
            timeRangeValueIndex = 0;

        spTimeRangeValue.setSelection(timeRangeValueIndex);
        // Granularity 0 hides the size choice entirely. Values 1 to 3 preselect day, week or
        // month.
        if (workSheetReport.particleSizeType == 0) {
            mLlPartSize.setVisibility(View.GONE);
        } else {
            mLlPartSize.setVisibility(View.VISIBLE);
            switch (workSheetReport.particleSizeType) {
                case 1:
                    mRbDay.setChecked(true);
                    break;
                case 2:
                    mRbWeek.setChecked(true);
                    break;
                case 3:
                    mRbMonth.setChecked(true);
                    break;
            }
        }

        if (workSheetReport.rangeType == 20) {
            mTvCustomDate.setText(workSheetReport.rangeValue);
        }

        new DialogBuilder(getActivity()).customView(view, true).positiveColor(res().getColor(R.color.blue_lorbedor)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // Confirming copies the dialog's choices onto the shown report, requests data with
                // them and refreshes the header text.
                workSheetReport.filterRangeId = mFilterReport.filterRangeId;
                workSheetReport.rangeType = mFilterReport.rangeType;
                workSheetReport.rangeValue = mFilterReport.rangeValue;
                workSheetReport.particleSizeType = mFilterReport.particleSizeType;
                mPresenter.getFilterDetail(mFilterReport);
                refreshTopView();
            }
        }).build().show();
    }

    /**
     * Seeds the two pickers from the report's stored range, falling back to today for a missing
     * part. The start picker opens first, and the end picker opens only after a start date is set.
     */
    private void selectCustomDate(TextView mTvCustomDate, WorkSheetReport mFilterReport) {
        String startTime = "";
        String endTime = "";
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            String[] dates = workSheetReport.rangeValue.split("-");
            if (dates.length > 0) {
                startTime = dates[0];
                if (dates.length > 1) {
                    endTime = dates[1];
                }
            }
        }
        Calendar mStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(startTime)) {
            mStartCalendar.setTime(DateUtil.getDate(startTime, "yyyy/MM/dd"));
        }
        Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endTime)) {
            mEndCalendar.setTime(DateUtil.getDate(endTime, "yyyy/MM/dd"));
        }
        Calendar mCurrentCalendar = Calendar.getInstance();
        // `mCurrentCalendar` is passed along with the start calendar. Clearing either picker does
        // nothing, so the earlier range is kept.
        DatePickerUtil.datePicker(getActivity().getFragmentManager(), mStartCalendar, mCurrentCalendar, false,
                new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(final int year, final int monthOfYear, final int dayOfMonth) {
                        mStartCalendar.set(Calendar.YEAR, year);
                        mStartCalendar.set(Calendar.MONTH, monthOfYear);
                        mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        DatePickerUtil.datePicker(getActivity().getFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {

                            @Override
                            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                                mEndCalendar.set(Calendar.YEAR, year);
                                mEndCalendar.set(Calendar.MONTH, monthOfYear);
                                mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                String startTime = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                                String endTime = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                                // The range shown to the user is formatted with `getStr`. The
                                // value sent in the request is formatted separately below with
                                // `getChinaDateStr`.
                                mTvCustomDate.setText(startTime + "-" + endTime);

                                if (!TextUtils.isEmpty(mTvCustomDate.getText().toString())) {
                                    // Re-parses the text just written into new calendars. These
                                    // shadow the picker calendars, so everything below works from
                                    // the day-level dates only.
                                    String[] dates = mTvCustomDate.getText().toString().split("-");
                                    if (dates.length > 0) {
                                        startTime = dates[0];
                                        if (dates.length > 1) {
                                            endTime = dates[1];
                                        }
                                    }
                                }
                                Calendar mStartCalendar = Calendar.getInstance();
                                if (!TextUtils.isEmpty(startTime)) {
                                    mStartCalendar.setTime(DateUtil.getDate(startTime, "yyyy/MM/dd"));
                                }
                                Calendar mEndCalendar = Calendar.getInstance();
                                if (!TextUtils.isEmpty(endTime)) {
                                    mEndCalendar.setTime(DateUtil.getDate(endTime, "yyyy/MM/dd"));
                                }
                                Calendar mCurrentCalendar = Calendar.getInstance();
                                // Setting HOUR_OF_DAY, MINUTE and MILLISECOND from the current time
                                // keeps the dates off midnight before getChinaDateStr formats them
                                // for the request. SECOND is not copied.
                                mStartCalendar.set(Calendar.HOUR_OF_DAY, mCurrentCalendar.get(Calendar.HOUR_OF_DAY));
                                mStartCalendar.set(Calendar.MINUTE, mCurrentCalendar.get(Calendar.MINUTE));
                                mStartCalendar.set(Calendar.MILLISECOND, mCurrentCalendar.get(Calendar.MILLISECOND));
                                mEndCalendar.set(Calendar.HOUR_OF_DAY, mCurrentCalendar.get(Calendar.HOUR_OF_DAY));
                                mEndCalendar.set(Calendar.MINUTE, mCurrentCalendar.get(Calendar.MINUTE));
                                mEndCalendar.set(Calendar.MILLISECOND, mCurrentCalendar.get(Calendar.MILLISECOND));

                                String apiStartTime = DateUtil.getChinaDateStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                                String apiEndTime = DateUtil.getChinaDateStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                                // Only the local filter copy receives the range. It reaches the
                                // report when the dialog is confirmed.
                                mFilterReport.rangeValue = apiStartTime + "-" + apiEndTime;
                            }

                            @Override
                            public void onClear() {
                            }
                        });

                    }

                    @Override
                    public void onClear() {
                    }
                });
    }

    /**
     * Fills in the native chart for reportType 1 to 4 and then places the legend. A missing
     * displaySetup uses flat labels for bar and line charts.
     */
    private void renderChartDetail(WorkSheetReport workSheetReport) {
        mTvReportName.setText(workSheetReport.name);
        ArrayList<ReportLegend> mLegends = new ArrayList<>();
        WorkSheetReportDetail workSheetReportDetail = workSheetReport.mWorkSheetReportDetail;
        // The total line uses small gray text for the label and large black text for the number.
        // It is hidden for pie charts, reportType 3, even when `mShowTotal` is set.
        if (workSheetReport.mWorkSheetReportDetail.displaySetup != null && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
            String sum = WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail);
            String sumStr = WorkSheetReportUtils.toWestNumFormat(sum);
            mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font><font size=\"7\" color=\"black\"><big> " + sumStr + "</big></font>"));
            if (workSheetReport.mWorkSheetReportDetail != null && workSheetReport.mWorkSheetReportDetail.reportType == 3) {
                mTvTotalOfNum.setVisibility(View.GONE);
            } else {
                mTvTotalOfNum.setVisibility(View.VISIBLE);
            }
        } else {
            mTvTotalOfNum.setVisibility(View.GONE);
        }

        // Axis names keep their earlier text when the detail has none.
        if (!TextUtils.isEmpty(workSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(workSheetReportDetail.xaxisName);
        }

        if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(workSheetReportDetail.yaxisName);
        }
        switch (workSheetReportDetail.reportType) {
            //柱状图
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);

                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mLegendAdapter.setDataList(mLegends);
                // With no series data and no comparison data, there is nothing to label, so both
                // axis names are hidden.
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                // Flat labels show at most 6 ticks. Any non-zero `fontStyle` tilts labels to -45
                // degrees, which fits up to 13.
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                    mBarChart.getXAxis().setLabelCount(6);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            //折线图
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);

                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mLegendAdapter.setDataList(mLegends);
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0);
                    mLineChart.getXAxis().setLabelCount(6);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45);
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;

            //饼状图
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);

                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mLegendAdapter.setDataList(mLegends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                break;
            //数值
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);

                String normalValue = "";
                // `normType` 1 to 4 appends sum, max, min or average to the field name. Other
                // values show the y axis name alone.
                switch (workSheetReportDetail.normType) {
                    case 1:
                        normalValue = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normalValue = getString(R.string.normal_max);
                        break;
                    case 3:
                        normalValue = getString(R.string.normal_min);
                        break;
                    case 4:
                        normalValue = getString(R.string.normal_average);
                        break;
                }

                if (TextUtils.isEmpty(normalValue)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normalValue);
                }

                int dot = -1;
                double value = workSheetReportDetail.number;
                String unit = "";
                // `ydot` is the decimal count as text, and empty means no fixed count. When
                // `magnitude` is 0 and `ydot` is empty, values above 1000 get 0 decimals: 1500.7
                // is shown with no decimals, while 500.7 uses the default format.
                if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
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
                }

                // The displayed value is rescaled from the detail's magnitude setting. The raw
                // `number` is still used for the comparison below.
                value = WorkSheetReportUtils.formatValueMagnitude(workSheetReportDetail);
                // A missing y axis list makes `get(0)` throw. The exception is logged and the
                // value is shown with no unit.
                try {
                    unit = workSheetReportDetail.yAxisList.get(0).suffix;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (dot >= 0) {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(value), dot) + unit);
                } else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(String.valueOf(value)) + unit);
                }

                double number = workSheetReportDetail.number;
                double lastNumber = workSheetReportDetail.contrastNumber;
                if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // A zero on either side shows "- -" with no arrow, which also avoids dividing
                    // by a zero `lastNumber`.
                    if (lastNumber == 0 || number == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // `percent` only decides the color and arrow, and the text comes from
                        // `getPercentByDetail`. For example, number 120 and lastNumber 100 give
                        // 0.2, which shows green with an up arrow.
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
        }

        // The single-number view never shows a legend. For the other chart types, `mLegendType` 1
        // to 4 selects the top, left, bottom or right list after hiding all four.
        if (workSheetReportDetail.reportType == 4) {
            setAllLegendVisiable(false);
        } else {
            if (workSheetReportDetail == null || workSheetReportDetail.displaySetup == null || !workSheetReportDetail.displaySetup.mShowLegend) {
                setAllLegendVisiable(false);
            } else {
                // A `mLegendType` outside 1 to 4 changes no legend visibility, so whatever was
                // shown before stays.
                switch (workSheetReportDetail.displaySetup.mLegendType) {
                    //上
                    case 1:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    //左
                    case 2:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    //下
                    case 3:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    //右
                    case 4:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Toggles all four legend lists together. Callers pass false and then reveal one list.
     */
    private void setAllLegendVisiable(boolean show) {
        mRecyclerViewLegend.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setRangeType() {
        String range = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, range));
    }

    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleValue = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleValue));
    }

    @Override
    public void renderReportDetail(WorkSheetReportDetail workSheetReportDetail) {
        WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
        WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);
        workSheetReport.mWorkSheetReportDetail = workSheetReportDetail;
        refreshChartShow();
    }

    @Subscribe
    public void onEventConfirmReportFilter(EventConfirmReportFilter event) {
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(workSheetReport.id)) {
            mFilterReport = event.mWorkSheetReport;
            workSheetReport.id = event.mWorkSheetReport.id;
            workSheetReport.filterRangeId = event.mWorkSheetReport.filterRangeId;
            workSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            workSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            workSheetReport.particleSizeType = event.mWorkSheetReport.particleSizeType;
            workSheetReport.filterControls = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(event.mWorkSheetReport.filterControls, new Gson());
            refreshTopView();
            mPresenter.getFilterDetail(workSheetReport);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the root view returned by the base class. The `@BindView` fields
        // exist only from here until `onDestroyView`.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and stops receiving filter events for a view that no longer
        // exists.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }
}
