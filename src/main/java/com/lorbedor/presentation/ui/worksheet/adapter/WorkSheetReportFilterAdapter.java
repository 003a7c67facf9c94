/*
 * Interleaves filter rows with and/or connector rows. Even positions show filter items and odd
 * positions show a connector that displays the shared splice type. The splice type starts from the
 * first filter item, can be changed through setSpliceType(int), and is the same for every
 * connector. The listeners and controls are handed to holders when they are created, so they must
 * be set before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCustomFilterItemsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder;

import java.util.ArrayList;

public class WorkSheetReportFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FILTER_ITEMS = 1;

    private static final int TYPE_FILTER_AND_OR = 2;

    /**
     * Also read by position/2 in onBindViewHolder; each filter item sits at twice its index.
     */
    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    /**
     * The same value binds every connector row. With an empty or null list it stays at the int
     * default of 0.
     */
    private int mSpliceType;
    private WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener mOnAndOrClickListener;
    private WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener mOnFilterActionClickListener;
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;


    public WorkSheetReportFilterAdapter(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetFilterItem> dataList) {
        this.mDataList = dataList;
        this.mControls = controls;
        setSpliceType();
    }

    /**
     * Takes the first filter item's spliceType as the initial connector value and leaves the field
     * unchanged when there are no items.
     */
    private void setSpliceType() {
        if (this.mDataList != null && this.mDataList.size() > 0) {
            mSpliceType = mDataList.get(0).spliceType;
        }
    }

    /**
     * Updates the value shared by all connectors and rebinds every row so each connector shows it.
     */
    public void setSpliceType(int id) {
        this.mSpliceType = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FILTER_ITEMS:
                holder = new WorkSheetCustomFilterItemsViewHolder(viewGroup, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener,true);
                break;
            case TYPE_FILTER_AND_OR:
                holder = new WorkSheetFilterAndOrViewHolder(viewGroup, mOnAndOrClickListener);
                break;
            default:
                holder = new WorkSheetCustomFilterItemsViewHolder(viewGroup,mControls,  mOnFilterActionClickListener, mOnFilterValuesActionListener,true);
                break;
        }
        return holder;
    }

    /**
     * A filter row at position i shows item i/2. With three items, positions 0, 2 and 4 show items
     * 0, 1 and 2, and positions 1 and 3 show connectors.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetCustomFilterItemsViewHolder) {
            ((WorkSheetCustomFilterItemsViewHolder) viewHolder).bind(mDataList.get(i/2));
        } else if (viewHolder instanceof WorkSheetFilterAndOrViewHolder) {
            ((WorkSheetFilterAndOrViewHolder) viewHolder).bind(mSpliceType);
        }
    }

    /**
     * n items need n-1 connectors between them, giving 2n-1 rows, so 3 items give 5 rows. Zero
     * items, or a null list, give 0 rows.
     */
    @Override
    public int getItemCount() {
        return mDataList == null || mDataList.isEmpty() ? 0 : mDataList.size() * 2 - 1;
    }

    /**
     * For non-negative positions, odd positions get TYPE_FILTER_AND_OR and even positions get
     * TYPE_FILTER_ITEMS.
     */
    @Override
    public int getItemViewType(int position) {
        return position % 2 != 0 ? position % 2 == 1 ? TYPE_FILTER_AND_OR : super.getItemViewType(position) : TYPE_FILTER_ITEMS;
    }

    public void setOnAndOrClickListener(WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener onAndOrClickListener) {
        this.mOnAndOrClickListener = onAndOrClickListener;
    }

    public void setOnFilterActionClickListener(WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener) {
        this.mOnFilterActionClickListener = onFilterActionClickListener;
    }

    public void setOnFilterValuesActionListener(WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener) {
        mOnFilterValuesActionListener = onFilterValuesActionListener;
    }
}
