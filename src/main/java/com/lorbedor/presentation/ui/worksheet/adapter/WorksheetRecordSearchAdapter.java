/*
 * Shows worksheet records found by a search in a paged list, binding each row with the record and
 * the current search count. getViewType picks a layout from the record's mLines, and createHolder
 * builds a history-list holder for that type. setSearchCount changes the count shown in every row
 * by forcing a full rebind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder;

public class WorksheetRecordSearchAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetHistoryListViewHolder> {
    /**
     * The values are not in line order (the line-3 types are 6 and 7); they only need to be
     * distinct, since only createHolder and getViewType read them.
     */
    private final int TYPE_HAS_TITLE = 0;
    private final int TYPE_HAS_TITLE_LINE_1 = 1;
    private final int TYPE_HAS_TITLE_LINE_2 = 2;
    private final int TYPE_HAS_TITLE_LINE_3 = 6;
    private final int TYPE_NORMAL = 3;
    private final int TYPE_NORMAL_LINE_1 = 4;
    private final int TYPE_NORMAL_LINE_2 = 5;
    private final int TYPE_NORMAL_LINE_3 = 7;

    private final WorkSheetView mWorkSheetView;
    private final String mAppId;
    /**
     * Zero until setSearchCount is called; bindView passes it to each holder.
     */
    private int mSearchCount = 0;

    public WorksheetRecordSearchAdapter(Context context, WorkSheetView workSheetView, String appId) {
        super(context);
        mWorkSheetView = workSheetView;
        mAppId = appId;
    }

    @Override
    protected void bindView(WorkSheetHistoryListViewHolder holder, int position) {
        holder.bindSearchData(getItem(position), mSearchCount);
    }

    @Override
    protected WorkSheetHistoryListViewHolder createHolder(ViewGroup parent, int viewType) {
        // Titled types build holders with 4, 1, 2 or 3 lines, while every untitled type, whatever
        // its line suffix, builds the same holder with 1 line. The last two holder arguments are
        // null in every case.
        WorkSheetHistoryListViewHolder holder;
        switch (viewType) {
            case TYPE_HAS_TITLE:
                holder = new WorkSheetHistoryListViewHolder(parent, true, 4, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_HAS_TITLE_LINE_1:
                holder = new WorkSheetHistoryListViewHolder(parent, true, 1, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_HAS_TITLE_LINE_2:
                holder = new WorkSheetHistoryListViewHolder(parent, true, 2, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_HAS_TITLE_LINE_3:
                holder = new WorkSheetHistoryListViewHolder(parent, true, 3, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_NORMAL:
                holder = new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_NORMAL_LINE_1:
                holder = new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_NORMAL_LINE_2:
                holder = new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
                break;
            case TYPE_NORMAL_LINE_3:
                holder = new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
                break;
            default:
                // Unknown types fall back to the untitled layout instead of failing.
                holder = new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
                break;
        }
        return holder;
    }

    @Override
    public int getViewType(int position) {
        WorksheetRecordListEntity recordListEntity = getItem(position);
        // For example, mLines 2 gives TYPE_NORMAL_LINE_2 (5), which createHolder turns into the
        // untitled 1-line holder.
        int viewType = TYPE_NORMAL;
        // mLines of 1, 2 or 3 picks a matching type; any other value, such as 0, keeps the default.
        // The untitled types all hide the card's field rows, which it never fills: it shows its
        // fields in its own recycler_view.
        if (recordListEntity.mLines == 2) {
            viewType = TYPE_NORMAL_LINE_2;
        } else if (recordListEntity.mLines == 1) {
            viewType = TYPE_NORMAL_LINE_1;
        } else if (recordListEntity.mLines == 3) {
            viewType = TYPE_NORMAL_LINE_3;
        }
        return viewType;
    }

    public void setSearchCount(int searchCount) {
        // Every row shows the count, so the whole list is rebound rather than any single item.
        mSearchCount = searchCount;
        notifyDataSetChanged();
    }
}
