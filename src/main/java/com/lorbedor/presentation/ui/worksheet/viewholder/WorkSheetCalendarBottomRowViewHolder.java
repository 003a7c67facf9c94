/*
 * Row holder for the calendar's day panel: the constructor inflates the row, binds its views and
 * reports taps with the layout position; bind fills title, time and colour bar from one record.
 * The title falls back to the unnamed label, the time line hides when empty, and getColor falls
 * back to a default colour whenever no valid option colour is found.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

/**
 * One record in the day panel under the calendar: a colour bar taken from the view's colour
 * option field, the record title and its time text.
 */
public class WorkSheetCalendarBottomRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_color)
    View mViewColor;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public WorkSheetCalendarBottomRowViewHolder(@NonNull ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_calendar_bottom_row, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener a tap is ignored instead of failing.
                if (onRecyclerItemClickListener != null) {
                    // Position 0 of the adapter is the date header, so records start at 1.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * The time text comes from the view's begin and end fields (both set when isDurationOrOneTime);
     * the bar takes the colour of the first selected option of the field splitRadioId.
     */
    public void bind(WorksheetRecordListEntity entity, boolean isDurationOrOneTime, String splitRadioId, Calendar currentSelect, WorkSheetView workSheetView) {
        // The formatted title is stored on the entity as formatTitle, so the record keeps the text
        // this row shows.
        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), itemView.getContext());
        entity.formatTitle = title;
        // TextUtils.isEmpty is true for null as well as "", so both show the unnamed label.
        mTvTitle.setText(TextUtils.isEmpty(title) ? ResUtil.getStringRes(R.string.unnamed) : title);

        String time = WorkSheetControlUtils.getCalendarSchedulingCardTimeStr(entity, workSheetView);
        // An empty or null time uses GONE, so the row collapses instead of keeping a blank line.
        mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        mTvTime.setText(time);

        mViewColor.setBackgroundColor(getColor(entity, splitRadioId));
    }

    private int getColor(WorksheetRecordListEntity entity, String splitRadioId) {
        // Looks up the field named by splitRadioId among the record's controls; when it is not
        // found the control is null and the default colour follows.
        WorksheetTemplateControl radioControl = WorkSheetControlUtils.getControlById(entity.mAllControls, splitRadioId);
        ArrayList<SelectOptionValue> values = new ArrayList<>();
        // Without the control or its options values stays an empty list, which leads to the
        // default colour below.
        if (radioControl != null && radioControl.mOptions != null && radioControl.mOptions.size() > 0) {
            values = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(radioControl.mOptions, radioControl);
            // Sorting by SelectOptionValue's own ordering decides which selected option counts as
            // first, so the same selections always give the same colour.
            Collections.sort(values);
        }
        // Checks the result for null as well as empty, then requires a colour string on the first
        // option.
        if (values != null && values.size() > 0 && !TextUtils.isEmpty(values.get(0).mColor)) {
            try {
                // A colour text parseColor cannot read, such as "#12345" with five digits, throws
                // IllegalArgumentException and falls through to the default.
                return Color.parseColor(values.get(0).mColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Reached when no control, no selected option, no colour string or an unreadable colour
        // was found.
        return ResUtil.getColorRes(R.color.worksheet_calendar_default);
    }
}
