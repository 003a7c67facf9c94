/*
 * Offers a fixed list of day counts for a work sheet report's date range and writes the chosen one
 * back into the report. The report comes from the launching intent through Bundler.inject in
 * initInjector. setView titles the screen from the report's rangeType, passes the current
 * rangeValue to the adapter so it can mark the current choice, and attaches the click listener. A
 * click stores the picked count as text in the report, finishes the screen and posts the report on
 * the event bus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetReportDateRangeValueAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectWorkSheetReportDateRangeValueActivity extends BaseActivityV2 {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @Arg WorkSheetReport mWorkSheetReport;

  /**
   * List indexes match adapter positions, which lets the click handler map a position straight
   * back to a day count.
   */
  private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();

  private SelectWorkSheetReportDateRangeValueAdapter mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.layout_only_recycler_view;
  }

  @Override
  protected void initInjector() {
    Bundler.inject(this);
  }

  @Override
  protected IPresenter bindPresenter() {
    return null;
  }

  @Override
  protected void setView() {
    setTitle(WorkSheetReportUtils.getRangeTypeFilterStr(mWorkSheetReport.rangeType));
    mTimeRangeValuesIds.add(7);
    mTimeRangeValuesIds.add(14);
    mTimeRangeValuesIds.add(30);
    mTimeRangeValuesIds.add(90);
    mTimeRangeValuesIds.add(180);
    mTimeRangeValuesIds.add(365);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    int selectValue = 0;
    try {
      // rangeValue is text. "30" gives 30, while null or non-numeric text makes parseInt throw,
      // and selectValue stays 0, which is not one of the listed counts.
      selectValue = Integer.parseInt(mWorkSheetReport.rangeValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
    mAdapter = new SelectWorkSheetReportDateRangeValueAdapter(mTimeRangeValuesIds, selectValue);
    mRecyclerView.setAdapter(mAdapter);
    initListener();
  }

  private void initListener() {
    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        // For example, position 2 yields 30 and stores "30". The report object is changed in place
        // before it is posted.
        mWorkSheetReport.rangeValue = mTimeRangeValuesIds.get(position).toString();
        finishView();
        submitValue();
      }
    });
  }

  private void submitValue() {
    // Subscribers get the same report instance, whose rangeValue now holds the chosen count.
    MDEventBus.getBus().post(new EventUpdateReportFilterTypeValue(mWorkSheetReport));
  }

  @Override
  protected void initData() {

  }

}
