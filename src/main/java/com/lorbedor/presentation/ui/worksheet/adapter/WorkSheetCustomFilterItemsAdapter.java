/*
 * Builds the rows for editing a worksheet filter. Each filter condition gets a row, and
 * consecutive conditions are separated by rows showing the single shared and/or splice type. In
 * custom-filter mode the rows start with the first condition. Otherwise a title row comes first,
 * and it remains even when there are no conditions. getItemCount and getItemViewType define this
 * interleaving, and onBindViewHolder maps a condition row back to its item by halving the
 * position. Listeners and the edit flag are handed to holders at creation, so their setters must
 * run before the list is shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCustomFilterItemsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterHeaderEditTitleViewHolder;

import java.util.ArrayList;

public class WorkSheetCustomFilterItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FILTER_ITEMS = 1;
    private static final int TYPE_FILTER_AND_OR = 2;
    private static final int TYPE_EDIT_TITLE = 3;
    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * One value drives every and/or row. It is seeded from the first item's spliceType and can be
     * overridden with setSpliceType(int), which redraws.
     */
    public int mSpliceType = 0;
    /**
     * Selects between the two row layouts laid out in getItemCount and getItemViewType.
     */
    private final boolean mCustomFilter;
    private OnAndOrClickListener mOnAndOrClickListener;
    private OnFilterActionClickListener mOnFilterActionClickListener;
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;
    private final WorkSheetFilterList mWorkSheetFilterList;
    private final boolean mCanEdit;

    public WorkSheetCustomFilterItemsAdapter(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetFilterItem> dataList,
                                             boolean isCustomFiler, WorkSheetFilterList workSheetFilterList, boolean canEdit) {
        mDataList = dataList;
        mControls = controls;
        mCustomFilter = isCustomFiler;
        mWorkSheetFilterList = workSheetFilterList;
        mCanEdit = canEdit;
        setSpliceType();
        notifyDataSetChanged();
    }

    /**
     * Reads the splice type from the first item only. A null or empty list leaves the current
     * value unchanged.
     */
    private void setSpliceType() {
        if (mDataList != null && mDataList.size() > 0) {
            mSpliceType = mDataList.get(0).spliceType;
        }
    }

    public void setSpliceType(int spliceType) {
        mSpliceType = spliceType;
        notifyDataSetChanged();
    }

    /**
     * Re-reads the splice type from the new list's first item before redrawing, so the and/or rows
     * follow the new data.
     */
    public void setDatalist(ArrayList<WorkSheetFilterItem> mDataList) {
        this.mDataList = mDataList;
        setSpliceType();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FILTER_ITEMS:
                holder = new WorkSheetCustomFilterItemsViewHolder(parent, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, mCanEdit);
                break;
            case TYPE_FILTER_AND_OR:
                holder = new WorkSheetFilterAndOrViewHolder(parent, mOnAndOrClickListener);
                break;
            case TYPE_EDIT_TITLE:
                holder = new WorkSheetFilterHeaderEditTitleViewHolder(parent, mOnFilterActionClickListener, mCanEdit);
                break;
            default:
                holder = new WorkSheetCustomFilterItemsViewHolder(parent, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, mCanEdit);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Halving works for both layouts. In custom mode, rows 0, 2 and 4 give items 0, 1 and 2.
        // In the other mode, rows 1, 3 and 5 give 1/2=0, 3/2=1 and 5/2=2.
        if (holder instanceof WorkSheetCustomFilterItemsViewHolder) {
            ((WorkSheetCustomFilterItemsViewHolder) holder).bind(mDataList.get(position / 2));
        } else if (holder instanceof WorkSheetFilterAndOrViewHolder) {
            ((WorkSheetFilterAndOrViewHolder) holder).bind(mSpliceType);
        } else if (holder instanceof WorkSheetFilterHeaderEditTitleViewHolder) {
            ((WorkSheetFilterHeaderEditTitleViewHolder) holder).bind(mWorkSheetFilterList.name, mDataList != null && !mDataList.isEmpty());
        }
    }

    @Override
    public int getItemCount() {
        // With no conditions, custom mode shows nothing while the other mode keeps only its title
        // row.
        if (mDataList == null || mDataList.size() == 0) {
            return mCustomFilter ? 0 : 1;
        }
        // Custom mode uses n conditions plus n-1 separators, so 3 items give 5 rows. The other
        // mode uses a title, n conditions and n-1 separators, which is 2n, so 3 items give 6 rows.
        return mCustomFilter ? (mDataList.size() + (mDataList.size() - 1)) : (mDataList.size() + mDataList.size());
    }


    @Override
    public int getItemViewType(int position) {
        // Even positions are conditions and odd positions are separators, so 5 rows read item,
        // and/or, item, and/or, item.
        if (mCustomFilter) {
            if (position % 2 == 0) {
                return TYPE_FILTER_ITEMS;
            } else if (position % 2 == 1) {
                return TYPE_FILTER_AND_OR;
            }
        } else {
            // Position 0 is the title, odd positions are conditions and later even positions are
            // separators, so 6 rows read title, item, and/or, item, and/or, item.
            if (position == 0) {
                return TYPE_EDIT_TITLE;
            } else if (position % 2 == 1) {
                return TYPE_FILTER_ITEMS;
            } else if (position % 2 == 0) {
                return TYPE_FILTER_AND_OR;
            }
        }
        return super.getItemViewType(position);
    }


    /**
     * Like the other listener setters here, this only reaches holders created after the call.
     */
    public void setOnAndOrClickListener(OnAndOrClickListener mOnAndOrClickListener) {
        this.mOnAndOrClickListener = mOnAndOrClickListener;
    }

    public void setOnFilterActionClickListener(OnFilterActionClickListener mOnFilterActionClickListener) {
        this.mOnFilterActionClickListener = mOnFilterActionClickListener;
    }

    public void setOnFilterValuesActionListener(WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener) {
        this.mOnFilterValuesActionListener = mOnFilterValuesActionListener;
    }

    public interface OnAndOrClickListener {
        void onAndOrClick(int index);
    }

    /**
     * Callbacks receive the condition item itself rather than a position, and onTitleChanged
     * carries the new filter name text.
     */
    public interface OnFilterActionClickListener {
        void onFilterItemDelete(WorkSheetFilterItem workSheetFilterItem);

        void onFilterRulelClick(WorkSheetFilterItem workSheetFilterItem);

        void onValueLayoutClick(WorkSheetFilterItem workSheetFilterItem);

        void onDateBeforeValueLayoutClick(WorkSheetFilterItem workSheetFilterItem);

        void onTitleChanged(String name);
    }
}
