/*
 * Lists report time-range types for a WorkSheetReport and records the chosen type and value on
 * that report, posting EventUpdateReportFilterType before closing. Ids 18 and 19 open a second
 * activity to pick a value, whose answer comes back as EventUpdateReportFilterTypeValue. Id 20
 * chains two date pickers for a custom start and end. Every other id clears the value and closes
 * at once. The activity registers on the event bus in initInjector and unregisters in onDestroy,
 * so the returned value is received only while it is alive.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetReportDateRangeAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class SelectWorkSheetReportDateRangeActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Injected from the intent by Bundler; it is changed in place and sent in every posted event.
     */
    @Arg
    WorkSheetReport mWorkSheetReport;

    /**
     * Adapter positions map to ids through this list.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    private SelectWorkSheetReportDateRangeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registering here lets onEventUpdateReportFilterTypeValue receive the value chosen by the
        // activity opened for ids 18 and 19.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.time_range_type);

        // Ids 0 to 6, 8 to 13, 15 and 16 to 20 are offered, with 7 and 14 left out; the order of
        // adds is the display order.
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

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the report's current type and value.
        mAdapter = new SelectWorkSheetReportDateRangeAdapter(mTimeRangeIds, mWorkSheetReport.rangeType, mWorkSheetReport.rangeValue);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int selectedId = mTimeRangeIds.get(position);
                // 20 is the custom date range, picked with two date pickers
                if (selectedId != 20) {
                    // Switching to a different type empties the old value, so moving from type 3
                    // to type 5 clears rangeValue. Picking the same type again keeps it.
                    if (mWorkSheetReport.rangeType != selectedId) {
                        mWorkSheetReport.rangeValue = "";
                        mAdapter.setIdAndValue(selectedId, mWorkSheetReport.rangeValue);
                    }
                    // Type 20 is not set here; it is set only after both dates are picked, so
                    // dismissing a picker leaves the type unchanged.
                    mWorkSheetReport.rangeType = selectedId;
                }
                if (selectedId == 18 || selectedId == 19) {
                    // The screen stays open here; it closes in onEventUpdateReportFilterTypeValue
                    // once the value comes back.
                    Bundler.selectWorkSheetReportDateRangeValueActivity(mWorkSheetReport).start(SelectWorkSheetReportDateRangeActivity.this);
                } else if (selectedId == 20) {
                    selectCustomData();
                } else {
                    // Plain types carry no value, so it is emptied before posting.
                    mWorkSheetReport.rangeValue = "";
                    submitRangeType();
                    finishView();
                }
            }
        });
    }

    private void selectCustomData() {
        // A custom value has the form "yyyy/MM/dd-yyyy/MM/dd". The date parts use slashes, so
        // splitting on the hyphen gives the start and end strings.
        String mStartDateStr = ""; //yyyy/MM/dd
        String mEndDateStr = "";
        if (!TextUtils.isEmpty(mWorkSheetReport.rangeValue)) {
            String[] dates = mWorkSheetReport.rangeValue.split("-");
            if (dates.length > 0) {
                mStartDateStr = dates[0];
                if (dates.length > 1) {
                    mEndDateStr = dates[1];
                }
            }
        }
        // With no stored value, both pickers start at today.
        Calendar mStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mStartDateStr)) {
            mStartCalendar.setTime(DateUtil.getDate(mStartDateStr, "yyyy/MM/dd"));
        }
        Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mEndDateStr)) {
            mEndCalendar.setTime(DateUtil.getDate(mEndDateStr, "yyyy/MM/dd"));
        }
        Calendar mCurrentCalendar = Calendar.getInstance();
        // The end picker opens only from the start picker's callback, so a range is saved only
        // after both dates are set.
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

                        // The picked dates are formatted and then split and parsed again, which
                        // leaves both calendars at midnight of the chosen days.
                        String startTime = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String endTime = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                        String currentZoneShowStr = startTime + "-" + endTime;
                        String mStartDateStr = "";
                        String mEndDateStr = "";
                        if (!TextUtils.isEmpty(currentZoneShowStr)) {
                            String[] dates = currentZoneShowStr.split("-");
                            if (dates.length > 0) {
                                mStartDateStr = dates[0];
                                if (dates.length > 1) {
                                    mEndDateStr = dates[1];
                                }
                            }
                        }

                        Calendar mStartCalendar1 = Calendar.getInstance();
                        if (!TextUtils.isEmpty(mStartDateStr)) {
                            mStartCalendar1.setTime(DateUtil.getDate(mStartDateStr, "yyyy/MM/dd"));
                        }
                        Calendar mEndCalendar1 = Calendar.getInstance();
                        if (!TextUtils.isEmpty(mEndDateStr)) {
                            mEndCalendar1.setTime(DateUtil.getDate(mEndDateStr, "yyyy/MM/dd"));
                        }
                        Calendar mCurrentCalendar = Calendar.getInstance();
                        // The current hour, minute and millisecond are copied onto both parsed
                        // dates before they are formatted for the stored value.
                        mStartCalendar1.set(Calendar.HOUR_OF_DAY, mCurrentCalendar.get(Calendar.HOUR_OF_DAY));
                        mStartCalendar1.set(Calendar.MINUTE, mCurrentCalendar.get(Calendar.MINUTE));
                        mStartCalendar1.set(Calendar.MILLISECOND, mCurrentCalendar.get(Calendar.MILLISECOND));

                        mEndCalendar1.set(Calendar.HOUR_OF_DAY, mCurrentCalendar.get(Calendar.HOUR_OF_DAY));
                        mEndCalendar1.set(Calendar.MINUTE, mCurrentCalendar.get(Calendar.MINUTE));
                        mEndCalendar1.set(Calendar.MILLISECOND, mCurrentCalendar.get(Calendar.MILLISECOND));

                        // The stored value uses DateUtil.getChinaDateStr rather than getStr,
                        // joined in the same start-end form that selectCustomData parses.
                        String apiStartTime = DateUtil.getChinaDateStr(mStartCalendar1.getTime(), "yyyy/MM/dd");
                        String apiEndTime = DateUtil.getChinaDateStr(mEndCalendar1.getTime(), "yyyy/MM/dd");
                        mWorkSheetReport.rangeValue = apiStartTime + "-" + apiEndTime;
                        mWorkSheetReport.rangeType = 20;
                        mAdapter.setIdAndValue(20, mWorkSheetReport.rangeValue);

                        submitRangeType();
                        finishView();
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

    @Override
    protected void initData() {

    }

    /**
     * Posts the report with whatever type and value it holds at the time of the call.
     */
    public void submitRangeType() {
        MDEventBus.getBus().post(new EventUpdateReportFilterType(mWorkSheetReport));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventUpdateReportFilterTypeValue(EventUpdateReportFilterTypeValue event) {
        // Matching on the report id keeps answers for other reports from closing this screen; the
        // event's report must carry a non-null id.
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(mWorkSheetReport.id)) {
            // Only the value is copied, because the type was already set when id 18 or 19 was
            // clicked.
            mWorkSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            submitRangeType();
            finishView();
        }
    }
}
