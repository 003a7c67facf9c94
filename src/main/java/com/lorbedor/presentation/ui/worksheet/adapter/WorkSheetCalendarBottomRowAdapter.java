/*
 * Builds the day panel below a calendar: a header row at position 0 showing the date, lunar date
 * and month-view flag, then one row per record, or a single empty-state row when there are none.
 * setDataList replaces the records and header text together and setIsMonthView changes the
 * header's mode; both refresh the whole list. Listeners are read when holders are created, so they
 * must be set before rows are built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.haibin.calendarview.Calendar;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowHeaderViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowViewHolder;

import java.util.ArrayList;

public class WorkSheetCalendarBottomRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final WorkSheetView mWorkSheetView;

    /**
     * True when the view's advance setting reports both a begin and an end; read once in the
     * constructor, so later changes to the setting are not seen here.
     */
    private final boolean mIsDurationOrOneTime;
    private final String mSplitRadioId;

    /**
     * Owned by the adapter and refilled in place by setDataList; getDataList returns this same
     * list, so callers who change it must notify the adapter.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnExpandClickListener mOnExpandClickListener;
    private String mDateStr;
    private String mLunarStr;
    private boolean mIsMonthView;

    public ArrayList<WorksheetRecordListEntity> getDataList() {
        return mDataList;
    }

    private Calendar mCurrentSelectCalendar;

    /**
     * Only these three values are returned by getItemViewType, and onCreateViewHolder picks the
     * holder class from them.
     */
    private static final int Type_header = -1;
    private static final int Type_item = -2;
    private static final int Type_empty = -3;

    /**
     * Requires a WorkSheetView whose advance setting is non-null, since both final fields are read
     * from it here.
     */
    public WorkSheetCalendarBottomRowAdapter(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
        mIsDurationOrOneTime = mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave();
        mSplitRadioId = mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid;
    }

    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList, String date, String lunarDate, Calendar currentSelect) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mDateStr = date;
        mLunarStr = lunarDate;
        mCurrentSelectCalendar = currentSelect;
        notifyDataSetChanged();
    }

    public void setIsMonthView(boolean isMontnView) {
        mIsMonthView = isMontnView;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == Type_header) {
            return new WorkSheetCalendarBottomRowHeaderViewHolder(viewGroup, mOnExpandClickListener);
        } else if (viewType == Type_item) {
            return new WorkSheetCalendarBottomRowViewHolder(viewGroup, mOnRecyclerItemClickListener);
        } else if (viewType == Type_empty) {
            return new WorkSheetCalendarBottomRowEmptyViewHolder(viewGroup);
        } else {
            return new WorkSheetCalendarBottomRowViewHolder(viewGroup, mOnRecyclerItemClickListener);
        }
    }

    /**
     * Record positions are offset by one for the header: with three records getItemCount is 4 and
     * positions 1, 2, 3 bind records 0, 1, 2. The empty-state holder takes no data and is not
     * bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof WorkSheetCalendarBottomRowHeaderViewHolder) {
            ((WorkSheetCalendarBottomRowHeaderViewHolder) viewHolder).bind(mDateStr, mLunarStr, mIsMonthView);
        } else if (viewHolder instanceof WorkSheetCalendarBottomRowViewHolder) {
            ((WorkSheetCalendarBottomRowViewHolder) viewHolder).bind(mDataList.get(position - 1), mIsDurationOrOneTime, mSplitRadioId, mCurrentSelectCalendar, mWorkSheetView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? Type_header : (mDataList == null || mDataList.isEmpty() ? Type_empty : Type_item);
    }

    /**
     * An empty or null list still reserves one row for the empty-state holder, so the count is 2
     * in that case and size plus 1 otherwise.
     */
    @Override
    public int getItemCount() {
        return (mDataList == null || mDataList.isEmpty() ? 1 : mDataList.size()) + 1;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setOnExpandClickListener(OnExpandClickListener expandClickListener) {
        mOnExpandClickListener = expandClickListener;
    }

    public interface OnExpandClickListener {
        void onExpandClick();
    }
}
