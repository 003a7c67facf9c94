/*
 * Shows one worksheet report full screen. Depending on the report detail's `reportType`, it shows
 * a bar, line or pie chart, or a single number with a period-over-period percentage, together with
 * a legend list. The first render uses the detail carried inside the `workSheetReport` argument.
 * Later renders arrive from the presenter through `renderReportDetail`, and both paths end in
 * `renderChartDetail`. Tapping a chart point fills the shared `values` list and shows it in the
 * top RecyclerView. The filter button opens a separate filter activity, whose confirmed result
 * comes back over the event bus, updates `workSheetReport` in place and asks the presenter to
 * reload.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartClickTopAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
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

@RequireBundler
public class WorkSheetReportDetailActivity extends BaseActivityV2 implements IWorkSheetReportDetailView {

    /**
     * Injected by Dagger in `initInjector` and handed to the base class through `bindPresenter`;
     * every reload request (`getFilterDetail`) goes through it.
     */
    @Inject
    IWorkSheetReportDetailPresenter mPresenter;

    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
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
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.ll_chart_top)
    LinearLayout mLlChartTop;
    @BindView(R.id.iv_filter)
    DrawableBoundsTextView mIvFilter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    /**
     * The required argument, and the one object that holds both the query settings (filterRangeId,
     * rangeType, rangeValue, particleSizeType, filterControls) and the latest loaded detail.
     * Filter confirmation and `renderReportDetail` change it in place, and the top texts are
     * always read from it.
     */
    @Arg
    WorkSheetReport workSheetReport;
    /**
     * Optional; this class only forwards it to the filter activity.
     */
    @Arg
    @Required(false)
    String mProjectId;
    /**
     * Optional template. Its controls of type 15 or 16 become extra time fields in the filter
     * spinner, and it is passed on to the filter activity. When it is null, only the create and
     * modify times are offered.
     */
    @Arg
    @Required(false)
    WorksheetTemplateEntity mTemplateEntity;

    /**
     * Parallel lists: label i in mTimeFiledStrs names field id i in mTimeFiledIds. A spinner
     * position selects from both lists at once.
     */
    private ArrayList<String> mTimeFiledStrs = new ArrayList<>();
    private ArrayList<String> mTimeFiledIds = new ArrayList<>();
    /**
     * Also parallel: mTimeRangeStrs[i] is the label for range type mTimeRangeIds[i].
     */
    private ArrayList<String> mTimeRangeStrs = new ArrayList<>();
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    /**
     * Day-count labels paired with mTimeRangeValuesIds by position. The value is only used when
     * the range type is 18 or 19.
     */
    private ArrayList<String> mTimeRangeValues = new ArrayList<>();
    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();
    /**
     * Shared by all three chart selection listeners. Each selection clears and refills it, and the
     * same list object is then given to the top adapter.
     */
    private ArrayList<ReportChartData> values = new ArrayList<>();
    /**
     * Created on the first chart selection, in `refreshChartClickTopShow`.
     */
    private WorkSheetReportChartClickTopAdapter mAdapter;
    private WorkSheetReportChartLegendAdapter mLegendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_report_detail;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in `initInjector`, so the bus stops delivering filter events
        // to a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Nothing to load here: the first chart is drawn from the detail already inside
     * `workSheetReport`.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The legend adapter must exist before `renderChartDetail` runs below, because every chart
        // branch calls `mLegendAdapter.setDataList`.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLegendAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mLegendAdapter);

        // With no detail yet, neither the error block nor the chart body is toggled, so the
        // layout's default visibility stays until `renderReportDetail` arrives.
        if (workSheetReport.mWorkSheetReportDetail != null) {
            // A status of 0 means the detail could not be produced: the error block replaces the
            // chart body and nothing is drawn.
            if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                mLlError.setVisibility(View.VISIBLE);
                mRlChartBody.setVisibility(View.GONE);
            } else {
                mRlChartBody.setVisibility(View.VISIBLE);
                mLlError.setVisibility(View.GONE);
                renderChartDetail(workSheetReport);
            }
        }

        mTvReportName.setText(workSheetReport.name);
        // The top list shows the tapped point's values side by side, so it scrolls horizontally.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        initListener();
        refreshTopView();
        initClick();
        initSpinnerData();

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // A line point's x value is used as an index into every series. For example, with series
        // keyed A and B, a tap at x=2 gives `values` = [label item, (contrast item), A[2], B[2]].
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
                ArrayList<String> mKeys = new ArrayList<>();
                // Fills mDataList with one list per series, and fills mKeys with that series' name
                // at the same index.
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, mDataList, mKeys);
                int index = (int) e.getX();
                String xAlisLabel = "";
                String laebels = "";
                values.clear();

                for (ArrayList<ReportChartData> data : mDataList) {
                    if (mKeys.size() > mDataList.indexOf(data)) {
                        laebels = mKeys.get(mDataList.indexOf(data));
                    }
                    for (ReportChartData reportChartData : data) {
                        // Picks the element at position `index` in each series. xAlisLabel ends up
                        // as the x text of the last series that has such an element.
                        if (data.indexOf(reportChartData) == index) {
                            xAlisLabel = reportChartData.x;
                            reportChartData.mLabels = laebels;
                            values.add(reportChartData);
                        }
                    }
                }
                ArrayList<ArrayList<ReportChartData>> mContrastDataList = new ArrayList<>();
                ArrayList<String> mContrastKeys = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport.mWorkSheetReportDetail, mContrastDataList, mContrastKeys);
                // A comparison item is added only when comparison is switched on (contrastType not
                // 0), there is exactly one main series, and the comparison series is long enough
                // to hold `index`.
                if (!mContrastDataList.isEmpty() && workSheetReport.mWorkSheetReportDetail.displaySetup != null) {
                    if (workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType != 0
                            && mDataList.size() == 1
                            && index >= 0 && index < mContrastDataList.get(0).size()) {
                        // Uses the comparison item at the same index as the main series, when the
                        // comparison series has one.
                        ReportChartData reportChartData = mContrastDataList.get(0).get(index);
                        reportChartData.isContrast = true;
                        // contrastType 1 is labelled as the previous period; any other non-zero
                        // type is labelled as the same period last year.
                        reportChartData.mLabels = workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year);
                        values.add(0, reportChartData);
                    }
                }
                // The header item carries only the x label and is flagged as not a legend entry.
                // It is inserted at position 0 after the comparison item, so it always ends up
                // first.
                ReportChartData labelChartData = new ReportChartData();
                labelChartData.mNotLegend = true;
                labelChartData.x = xAlisLabel;
                values.add(0, labelChartData);
                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection hides the value list; `values` keeps its old content
                // until the next tap.
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        // Same index-based collection as the line chart, but with no comparison item.
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
                ArrayList<String> mKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, mDataList, mKeys);
                int index = (int) e.getX();
                values.clear();
                String xAlisLabel = "";
                for (ArrayList<ReportChartData> data : mDataList) {
                    // Reset for each series, so a series with no matching key gets an empty label.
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

        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Pie slices are matched by label text rather than by index. Every aggregation
                // whose x equals the slice label is added.
                int i = (int) e.getX();
                String label = ((PieEntry) e).getLabel();
                values.clear();
                for (ReportChartData reportChartData : workSheetReport.mWorkSheetReportDetail.aggregations) {
                    if (reportChartData.x.equals(label)) {
                        reportChartData.mLabels = reportChartData.x;
                        // The colour is picked by the aggregation's position, wrapping round the
                        // palette. For example, with an 8-colour palette, position 11 uses
                        // COLORS[3].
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
     * Shows the selected values, or hides the list when nothing in it has a non-zero value.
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
     * True for an empty list too, so a selection that matched nothing hides the top list.
     */
    private boolean isValuesAllZero() {
        boolean isAllZero = true;

        for (ReportChartData reportChartData : values) {
            if (reportChartData.v != 0) {
                isAllZero = false;
                break;
            }
        }
        return isAllZero;
    }

    /**
     * 刷新时间范围、粒度视图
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
     * 初始化下拉框信息
     */
    private void initSpinnerData() {
        // 创建时间、修改时间及类型为 15、16 的控件
        mTimeFiledIds.add("ctime");
        mTimeFiledIds.add("utime");
        mTimeFiledStrs.add(getString(R.string.create_time));
        mTimeFiledStrs.add(getString(R.string.change_time));
        // A missing template, or one with no controls, leaves only the two built-in time fields.
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                if (control.mType == 15 || control.mType == 16) {
                    mTimeFiledIds.add(control.mControlId);
                    mTimeFiledStrs.add(control.mControlName);
                }
            }
        }


        // 可选的时间范围类型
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
        // Labels are built in the same order as the ids, keeping the two lists aligned by
        // position.
        for (Integer rangeType : mTimeRangeIds) {
            mTimeRangeStrs.add(WorkSheetReportUtils.getRangeTypeFilterStr(rangeType));
        }

        // 7天、14天、30天、90天、180天、一年
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);
        // Each label is the `d_day` format filled with the day count, such as 30.
        for (Integer day : mTimeRangeValuesIds) {
            mTimeRangeValues.add(getString(R.string.d_day, day));
        }
    }

    /**
     * The exit button closes the screen. The filter button opens the filter activity, whose
     * confirmed choice comes back through `onEventConfirmReportFilter` rather than as an activity
     * result.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workSheetReportFilterActivity(mTemplateEntity, workSheetReport.filterControls, workSheetReport, null)
                        .mProjectId(mProjectId)
                        .start(WorkSheetReportDetailActivity.this);
            }
        });
    }

    /**
     * 显示可设置时间范围和粒度的弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showFilterDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_worksheet_report_filter, null);
        Spinner spTimeFiled = (Spinner) view.findViewById(R.id.sp_time_filed);
        Spinner spTimeRange = (Spinner) view.findViewById(R.id.sp_time_range);
        Spinner spTimeRangeValue = (Spinner) view.findViewById(R.id.sp_time_range_value);
        LinearLayout mLlCustomTimeDate = (LinearLayout) view.findViewById(R.id.ll_custom_date);
        TextView mTvCustomDate = (TextView) view.findViewById(R.id.tv_custom_date);
        RadioGroup mRgPartsize = (RadioGroup) view.findViewById(R.id.rg_partsize);
        RadioButton mRbMonth = (RadioButton) view.findViewById(R.id.rb_month);
        RadioButton mRbWeek = (RadioButton) view.findViewById(R.id.rb_week);
        RadioButton mRbDay = (RadioButton) view.findViewById(R.id.rb_day);
        LinearLayout mLlPartSize = (LinearLayout) view.findViewById(R.id.ll_partsize);

        ArrayAdapter<String> mTimeFiledAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_simple, mTimeFiledStrs);
        ArrayAdapter<String> mTimeRangeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_simple, mTimeRangeStrs);
        ArrayAdapter<String> mTimeRangeValuesAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_simple, mTimeRangeValues);
        spTimeFiled.setAdapter(mTimeFiledAdapter);
        spTimeRange.setAdapter(mTimeRangeAdapter);
        spTimeRangeValue.setAdapter(mTimeRangeValuesAdapter);

        // Copies only the id and the four settings the dialog can change.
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
                // Guards against a spinner position that has no matching field id.
                if (position < mTimeFiledIds.size()) {
                    mFilterReport.filterRangeId = mTimeFiledIds.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTimeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Range types 18 and 19 need a day count, so the day spinner is shown. Type 20
                // needs explicit dates, so the custom-date row is shown and pre-filled with the
                // last seven days. Every other type uses neither.
                int rangeType = mTimeRangeIds.get(position);
                switch (rangeType) {
                    case 18:
                    case 19:
                        spTimeRangeValue.setVisibility(View.VISIBLE);
                        mLlCustomTimeDate.setVisibility(View.GONE);
                        break;
                    case 20:
                        Calendar mCurrentCalendar = Calendar.getInstance();
                        Calendar mSrartCalendar = Calendar.getInstance();
                        // Calendar is lenient by default, so a negative day rolls back into the
                        // previous month. For example, day 3 minus 7 becomes the date seven days
                        // earlier.
                        mSrartCalendar.set(Calendar.DAY_OF_MONTH, mCurrentCalendar.get(Calendar.DAY_OF_MONTH) - 7);
                        // The dates use slashes, so the single "-" joining them is the only dash,
                        // and `selectCustomDate` can split the string back into two parts.
                        String startTime = DateUtil.getStr(mSrartCalendar.getTime(), "yyyy/MM/dd");
                        String endTime = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy/MM/dd");
                        workSheetReport.rangeValue = startTime + "-" + endTime;
                        mTvCustomDate.setText(workSheetReport.rangeValue);
                        spTimeRangeValue.setVisibility(View.GONE);
                        mLlCustomTimeDate.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mLlCustomTimeDate.setVisibility(View.GONE);
                        spTimeRangeValue.setVisibility(View.GONE);
                        break;
                }
                mFilterReport.rangeType = rangeType;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTimeRangeValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored value depends on the range type. For 18 or 19 it is the day count as
                // text (position 2 gives "30"). For 20 the custom date string set elsewhere is
                // kept. Any other type clears it.
                switch (mFilterReport.rangeType) {
                    case 18:
                    case 19:
                        mFilterReport.rangeValue = String.valueOf(mTimeRangeValuesIds.get(position));
                        break;
                    case 20:
                        break;
                    default:
                        mFilterReport.rangeValue = "";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRgPartsize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Granularity codes: day 1, week 2, month 3. This is the same mapping used to
                // preselect a button further down.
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
                    default:
                        break;
                }
            }
        });

        // Preselects the report's current time field. An empty id, or one missing from the list
        // (indexOf gives -1), falls back to position 0, the create time.
        int timeFiledIndex = 0;
        if (!TextUtils.isEmpty(workSheetReport.filterRangeId)) {
            timeFiledIndex = mTimeFiledIds.indexOf(workSheetReport.filterRangeId);
        }
        if (timeFiledIndex == -1) {
            timeFiledIndex = 0;
        }
        spTimeFiled.setSelection(timeFiledIndex);

        final int timeRangeIndex = mTimeRangeIds.indexOf(workSheetReport.rangeType);
        spTimeRange.setSelection(timeRangeIndex);

        int timeRangeValueIndex = 0;
        // Only a plain day count parses. A custom date string throws NumberFormatException and
        // keeps index 0. An unknown number gives -1, which is reset to 0 below. For example, "30"
        // selects index 2.
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            try {
                timeRangeValueIndex = mTimeRangeValuesIds.indexOf(Integer.parseInt(workSheetReport.rangeValue));
            } catch (NumberFormatException e) {
            }
        }

        if (timeRangeValueIndex == -1) {
            timeRangeValueIndex = 0;
        }
        spTimeRangeValue.setSelection(timeRangeValueIndex);

        // A report without granularity (0) hides the granularity group entirely.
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
                default:
                    break;
            }
        }

        if (workSheetReport.rangeType == 20) {
            mTvCustomDate.setText(workSheetReport.rangeValue);
        }

        // On confirm, the four edited settings are copied back onto the report before the reload
        // request. `refreshTopView` therefore shows the new period at once, and the reloaded
        // detail arrives later in `renderReportDetail`.
        new DialogBuilder(this)
                .customView(view, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        workSheetReport.filterRangeId = mFilterReport.filterRangeId;
                        workSheetReport.rangeType = mFilterReport.rangeType;
                        workSheetReport.rangeValue = mFilterReport.rangeValue;
                        workSheetReport.particleSizeType = mFilterReport.particleSizeType;
                        mPresenter.getFilterDetail(mFilterReport);
                        refreshTopView();
                    }
                })
                .build().show();
    }

    /**
     * Chains two date pickers: the end-date picker opens only after a start date is picked. Both
     * start from the dates in the report's current range value, written as yyyy/MM/dd and joined
     * by "-". The text view shows the picked range, and `mFilterReport.rangeValue` receives the
     * version built for the request.
     */
    private void selectCustomDate(final TextView mTvCustomDate, final WorkSheetReport mFilterReport) {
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

        // An empty or missing start date makes the picker open on today.
        final Calendar mStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(startTime)) {
            mStartCalendar.setTime(DateUtil.getDate(startTime, "yyyy/MM/dd"));
        }

        final Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endTime)) {
            mEndCalendar.setTime(DateUtil.getDate(endTime, "yyyy/MM/dd"));
        }

        final Calendar mCurrentCalendar = Calendar.getInstance();
        DatePickerUtil.datePicker(getFragmentManager(), mStartCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerUtil.datePicker(getFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, monthOfYear);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String startTime = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String endTime = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                        mTvCustomDate.setText(startTime + "-" + endTime);

                        // The displayed text is parsed back into new calendars, which hide the
                        // outer ones inside this callback.
                        if (!TextUtils.isEmpty(mTvCustomDate.getText().toString())) {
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
                        // Hour, minute and millisecond are copied from now, while seconds keep the
                        // value they had when the calendar was created.
                        mStartCalendar.set(Calendar.HOUR_OF_DAY, mCurrentCalendar.get(Calendar.HOUR_OF_DAY));
                        mStartCalendar.set(Calendar.MINUTE, mCurrentCalendar.get(Calendar.MINUTE));
                        mStartCalendar.set(Calendar.MILLISECOND, mCurrentCalendar.get(Calendar.MILLISECOND));

                        mEndCalendar.set(Calendar.HOUR_OF_DAY, mCurrentCalendar.get(Calendar.HOUR_OF_DAY));
                        mEndCalendar.set(Calendar.MINUTE, mCurrentCalendar.get(Calendar.MINUTE));
                        mEndCalendar.set(Calendar.MILLISECOND, mCurrentCalendar.get(Calendar.MILLISECOND));

                        // The stored value uses `getChinaDateStr`, while the displayed text uses
                        // `getStr`, so the two strings can differ.
                        String apiStartTime = DateUtil.getChinaDateStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String apiEndTime = DateUtil.getChinaDateStr(mEndCalendar.getTime(), "yyyy/MM/dd");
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
     * 将图表对象和数据填充到视图上
     *
     * @param workSheetReport
     */
    @SuppressLint("StringFormatMatches")
    private void renderChartDetail(WorkSheetReport workSheetReport) {
        ArrayList<ReportLegend> mLegends = new ArrayList<>();
        WorkSheetReportDetail workSheetReportDetail = workSheetReport.mWorkSheetReportDetail;
        if (!TextUtils.isEmpty(workSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(workSheetReportDetail.xaxisName);
        }
        if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(workSheetReportDetail.yaxisName);
        }
        switch (workSheetReportDetail.reportType) {
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mLegendAdapter.setDataList(mLegends);
                // With no data in either the main map or the comparison map, the axis titles are
                // hidden as well.
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mLegendAdapter.setDataList(mLegends);
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mLegendAdapter.setDataList(mLegends);
                // Pie charts have no axes, so both titles are hidden.
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                break;
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mRecyclerViewLegend.setVisibility(View.GONE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                String normalValue = "";
                // normType 1 is sum, 2 max, 3 min and 4 average. Any other value leaves the suffix
                // empty, and only the y-axis name is shown.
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
                    default:
                        break;
                }
                if (TextUtils.isEmpty(normalValue)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normalValue);
                }
                // Whole numbers are formatted as ints so that, for example, 1200.0 is shown
                // without a decimal part.
                if (WorkSheetReportUtils.isNumberIsIntValue(workSheetReportDetail.number)) {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat((int) workSheetReportDetail.number));
                } else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(workSheetReportDetail.number));
                }
                double number = workSheetReportDetail.number; // 本周期
                double lastNumber = workSheetReportDetail.contrastNumber; // 上周期
                // The percentage is hidden only when the report's display setup exists and turns
                // comparison off. A null setup still shows it.
                if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // If either number is 0, no direction is shown, and skipping the division also
                    // avoids dividing by a zero previous value.
                    if (lastNumber == 0 || number == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // Used only for its sign; the displayed text comes from
                        // `getPercentByDetail`. For example, 120 against 100 gives 0.2, shown in
                        // green with an up arrow.
                        double percent = (number - lastNumber) / lastNumber;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));
                        if (percent < 0) {
                            // 下箭头、红色
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percent > 0) {
                            // 上箭头、绿色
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

        // This final check overrides the legend visibility set in each branch, including the
        // hidden legend of the number card, whenever the display setup asks for a legend.
        if (workSheetReport.mWorkSheetReportDetail != null
                && workSheetReport.mWorkSheetReportDetail.displaySetup != null
                && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowLegend) {
            mRecyclerViewLegend.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewLegend.setVisibility(View.GONE);
        }
    }

    /**
     * The period text comes from the report's current range settings, so `refreshTopView` must run
     * after those fields change.
     */
    private void setRangeType() {
        String range = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, range));
    }

    /**
     * The granularity label text comes from the report's current particleSizeType.
     */
    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleValue = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleValue));
    }

    /**
     * Date values and empty values in the detail are normalised before it is stored on the report,
     * so later chart taps read the normalised data. The filter field id reported by the server
     * replaces the local one. Unlike `setView`, the chart is redrawn even when status is 0, though
     * its body stays hidden.
     */
    @Override
    public void renderReportDetail(WorkSheetReportDetail workSheetReportDetail) {
        WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
        WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);
        workSheetReport.mWorkSheetReportDetail = workSheetReportDetail;
        workSheetReport.filterRangeId = workSheetReportDetail.filterRangeId;
        if (workSheetReportDetail.status == 0) {
            mLlError.setVisibility(View.VISIBLE);
            mRlChartBody.setVisibility(View.GONE);
        } else {
            mRlChartBody.setVisibility(View.VISIBLE);
            mLlError.setVisibility(View.GONE);
        }
        renderChartDetail(workSheetReport);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hides the status bar for the whole activity. This is set before `super.onCreate` runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the ViewBinder above. It looks views up in this
        // activity, so it must run after the content layout has been set.
        ButterKnife.bind(this);
    }

    @Override
    public void renderTemplate(WorksheetTemplateEntity template) {

    }

    @Subscribe
    public void onEventConfirmReportFilter(EventConfirmReportFilter event) {
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(workSheetReport.id)) {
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
}
