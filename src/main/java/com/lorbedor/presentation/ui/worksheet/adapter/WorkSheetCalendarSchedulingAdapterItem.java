/*
 * Renders one record card in the calendar scheduling list: a title, an optional time line and,
 * when the page type is 1, a date header decided by comparing this record's begin date with the
 * previous record's. ButterKnife binds the views into the annotated fields, and
 * WorkSheetControlUtils supplies the title text, time text and control lookups. Records with an
 * empty row id hide the card and, on page type 1, show a today header instead. Each branch sets
 * visibility explicitly, because recycled views keep state from their last record.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class WorkSheetCalendarSchedulingAdapterItem extends BaseAdapterItem<WorksheetRecordListEntityVM> {

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;

    @BindView(R.id.tv_date_duration)
    TextView mTvDateDuration;

    @BindView(R.id.card)
    CardView mCard;

    @BindView(R.id.tv_header_date)
    TextView mTvHeaderDate;

    private final WorkSheetView mWorkSheetView;
    private final int mPageType;

    /**
     * The view and page type are fixed per item; the begin-date control id is read from the view's
     * advance setting at each bind.
     */
    public WorkSheetCalendarSchedulingAdapterItem(WorkSheetView workSheetView, int pageType){
        mWorkSheetView = workSheetView;
        mPageType = pageType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_calendar_scheduling;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<WorksheetRecordListEntityVM> dataList, WorksheetRecordListEntityVM item, int position) {
        WorksheetRecordListEntity dataEntity = item.getData();

        // The title comes from the record's title control, formatted with the item's view context.
        String titleStr = WorkSheetControlUtils.formatControlTitleValue(dataEntity.getTitleControl(), mView.getContext());

        // The formatted title is saved on the entity before the unnamed fallback, so formatTitle
        // stays empty for untitled records while the screen shows the fallback string.
        dataEntity.formatTitle = titleStr;

        if (TextUtils.isEmpty(titleStr)) {
            titleStr = ResUtil.getStringRes(R.string.unnamed);
        }

        mTvTitle.setText(titleStr);

        // An empty time string hides the line entirely rather than leaving a blank gap.
        String timeDetail = WorkSheetControlUtils.getCalendarSchedulingCardTimeStr(dataEntity, mWorkSheetView);

        if (TextUtils.isEmpty(timeDetail)) {
            mTvDateDuration.setVisibility(View.GONE);
        } else {
            mTvDateDuration.setVisibility(View.VISIBLE);
            mTvDateDuration.setText(timeDetail);
        }

        // An empty row id marks a record with no card, which on page type 1 becomes a bare today
        // header below.
        mCard.setVisibility(!TextUtils.isEmpty(dataEntity.getRowId()) ? View.VISIBLE : View.GONE);

        // page type 1 shows a date header above each day's first record
        if(mPageType == 1){
            if(TextUtils.isEmpty(dataEntity.getRowId())){
                mTvHeaderDate.setVisibility(View.VISIBLE);
                mTvHeaderDate.setText(R.string.today);
            }else{
                // The first record always shows a header; if the begin date is missing the
                // text is left empty.
                if(position == 0){
                    mTvHeaderDate.setVisibility(View.VISIBLE);
                    // Clearing first keeps a recycled view from showing an old date when the begin
                    // control or its value is missing.
                    mTvHeaderDate.setText("");

                    if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate)) {

                        WorksheetTemplateControl controlByBeginId = WorkSheetControlUtils.getControlById(dataEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate);
                        if(controlByBeginId != null && !TextUtils.isEmpty(controlByBeginId.value)){
                            // Values are parsed as yyyy-MM-dd HH:mm; the header shows the today
                            // label or the date in a year-month-day pattern.
                            Date date = DateUtil.getDate(controlByBeginId.value, "yyyy-MM-dd HH:mm");
                            if(DateUtil.isToday(date)){
                                mTvHeaderDate.setText(R.string.today);
                            }else{
                                mTvHeaderDate.setText(DateUtil.getStr(date, "yyyy年MM月dd日"));
                            }
                        }
                    }
                }else{
                    // The header is hidden when this and the previous record start on the
                    // same day, or when the begin-date setting is missing.
                    if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate)) {
                        WorksheetTemplateControl controlByBeginId = WorkSheetControlUtils.getControlById(dataEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate);

                        Date nowDate = null;
                        if(controlByBeginId != null && !TextUtils.isEmpty(controlByBeginId.value)){
                            nowDate = DateUtil.getDate(controlByBeginId.value, "yyyy-MM-dd HH:mm");
                        }
                        // Reads the previous record from the full list; position is at least 1 in
                        // this branch.
                        WorksheetRecordListEntity lastItem = dataList.get(position - 1).getData();
                        // A previous row with no row id forces a header, written as a date without
                        // the today check.
                        if(TextUtils.isEmpty(lastItem.getRowId())){
                            mTvHeaderDate.setVisibility(View.VISIBLE);
                            mTvHeaderDate.setText(DateUtil.getStr(nowDate, "yyyy年MM月dd日"));
                        }else{
                            WorksheetTemplateControl lastControlByBeginId = WorkSheetControlUtils.getControlById(lastItem.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate);
                            if(lastControlByBeginId == null){
                                mTvHeaderDate.setVisibility(View.VISIBLE);
                                mTvHeaderDate.setText(DateUtil.getStr(nowDate, "yyyy年MM月dd日"));
                            }else{
                                // Example: the previous record begins at 09:00 and this one at
                                // 17:30 on the same day, so the header is hidden; if the previous
                                // value is empty, lastDate stays null and a header is shown.
                                Date lastDate = null;
                                if(!TextUtils.isEmpty(lastControlByBeginId.value)){
                                    lastDate = DateUtil.getDate(lastControlByBeginId.value, "yyyy-MM-dd HH:mm");
                                }
                                if (lastDate != null && DateUtil.isSameDay(lastDate, nowDate)) {
                                    mTvHeaderDate.setVisibility(View.GONE);
                                } else {
                                    mTvHeaderDate.setVisibility(View.VISIBLE);
                                    if(DateUtil.isToday(nowDate)){
                                        mTvHeaderDate.setText(R.string.today);
                                    }else{
                                        mTvHeaderDate.setText(DateUtil.getStr(nowDate, "yyyy年MM月dd日"));
                                    }
                                }
                            }
                        }
                    }else{
                        mTvHeaderDate.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            // Any page type other than 1 hides the header.
            mTvHeaderDate.setVisibility(View.GONE);
        }
    }
}
