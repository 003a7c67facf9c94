/*
 * Shows the values of one worksheet filter as a row of tabs followed by an add tab, or as a single
 * add-value cell when there are no values. getItemViewType picks each cell's layout from the value
 * list and the control's type, onCreateViewHolder builds the matching holder with the shared
 * listener and filter item, and onBindViewHolder fills in only the value tabs. The adapter holds
 * the same list object as the filter item's values, so changes made to that list show up once the
 * adapter is notified.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterMemberTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterTabEmptyAddViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterTextTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFilterTextTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY_ADD_VALUE = 0;

    private static final int TYPE_ITEM_TAB = 1;

    private static final int TYPE_ADD_NEXT_TAB = 2;
    private static final int TYPE_ITEM_MEMBER = 3;

    /**
     * Same list object as the first filter item's values, not a copy; element i is shown by the
     * tab at position i.
     */
    public ArrayList<String> mValues = new ArrayList<>();

    /**
     * Two filter items are kept: this one goes to every holder's constructor, while mFilterItem is
     * passed only when a text tab is bound.
     */
    private final WorkSheetFilterItem mWorkSheetFilterItem;

    private OnFilterValuesActionListener mOnFilterValuesActionListener;

    private final WorksheetTemplateControl mControl;

    private final WorkSheetFilterItem mFilterItem;

    public WorkSheetFilterTextTabAdapter(WorkSheetFilterItem item, WorksheetTemplateControl control, OnFilterValuesActionListener onFilterValuesActionListener,
                                         WorkSheetFilterItem workSheetFilterItem) {
        this.mWorkSheetFilterItem = item;
        this.mOnFilterValuesActionListener = onFilterValuesActionListener;
        // The raw cast makes the adapter share the item's list; a values list that is not an
        // ArrayList fails here with a ClassCastException.
        this.mValues = (ArrayList) item.values;
        this.mControl = control;
        this.mFilterItem = workSheetFilterItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_EMPTY_ADD_VALUE:
                holder = new WorkSheetFilterTabEmptyAddViewHolder(parent, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                break;
            case TYPE_ADD_NEXT_TAB:
                holder = new WorkSheetFilterAddTextTabViewHolder(parent, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                break;
            case TYPE_ITEM_TAB:
                // Text and member tabs also receive the control, which the add cells do not get.
                holder = new WorkSheetFilterTextTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                break;
            case TYPE_ITEM_MEMBER:
                holder = new WorkSheetFilterMemberTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                break;
            // Any view type not listed above falls back to a plain text tab holder.
            default:
                holder = new WorkSheetFilterTextTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only value tabs are bound. The add cells get everything at construction, and value tabs
        // always sit before the trailing add cell, so position is a direct index into mValues.
        if (holder instanceof WorkSheetFilterTextTabViewHolder) {
            ((WorkSheetFilterTextTabViewHolder) holder).bind(mValues.get(position), mFilterItem);
        } else if (holder instanceof WorkSheetFilterMemberTabViewHolder) {
            ((WorkSheetFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell follows the values: with 3 values the count is 4, positions 0 to 2 are
        // tabs and 3 is the add tab; with a null list the count is 1.
        return mValues == null ? 1 : mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields only the empty-add cell at position 0, so the add-next branch below
        // is never reached in that case.
        if (mValues == null || mValues.size() == 0) {
            return TYPE_EMPTY_ADD_VALUE;
        }

        if (position < mValues.size()) {
            // control type 26 shows member tabs
            if (mControl.mType == 26 || mControl.mSourceControlType == 26) {
                return TYPE_ITEM_MEMBER;
            }
            return TYPE_ITEM_TAB;
        } else {
            return TYPE_ADD_NEXT_TAB;
        }
    }

    /**
     * Callbacks handed to every holder; onDeleteClick carries a position along with the filter
     * item.
     */
    public interface OnFilterValuesActionListener {
        void onAddValueClick(WorkSheetFilterItem item);

        void onDeleteClick(WorkSheetFilterItem item, int position);
    }

}
