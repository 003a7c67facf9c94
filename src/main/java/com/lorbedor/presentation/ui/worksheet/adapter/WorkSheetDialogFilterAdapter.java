/*
 * Builds the filter picker list in a fixed order. It starts with an add-custom-filter row, then a
 * public tab followed by the public filters, then a my-filters tab followed by the user's own
 * filters. getItemViewType and getItem share one position scheme that shifts with the public list
 * size, and getItemCount must agree with it. Filter rows are bound with their WorkSheetFilterList
 * and the public-edit flag, the add row is bound with the current custom filter items, and tab
 * rows get no binding. Listeners are handed to holders at creation, so their setters need to run
 * before the list is shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddWorkSheetDialogFilterViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDialogFilterNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterSizerTabViewHolder;

import java.util.ArrayList;

//  ViewType  1_添加自定义数据筛选 2_数据筛选项 3_公共视图tab 4_我的视图tab
public class WorkSheetDialogFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD_FILTER = 1;
    private static final int TYPE_ITEM_FILTER = 2;
    private static final int TYPE_PUBLIC_FILTER_TAB = 3;
    private static final int TYPE_MY_FILTER_TAB = 4;

    /**
     * Stored by reference, not copied, by the setters. Its size P decides where the my-filters tab
     * sits (position P+2).
     */
    private ArrayList<WorkSheetFilterList> mPublicFilterData = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mMyFilterData = new ArrayList<>();
    private OnFilterClickListener mOnFilterClickListener;
    private OnAddCustomFilterClickListener mOnAddCustomFilterClickListener;
    /**
     * Null until setCustomFilterItems is called, and passed as is to the add row on every bind.
     */
    private ArrayList<WorkSheetFilterItem> mCustomFilterItems;
    /**
     * One flag applied to every filter row, whether it comes from the public list or the user's
     * own list.
     */
    private boolean mCanEditPublicFilter;


    public WorkSheetDialogFilterAdapter() {
    }

    public void setPublicFilterData(ArrayList<WorkSheetFilterList> publicFilterData) {
        this.mPublicFilterData = publicFilterData;
        notifyDataSetChanged();
    }


    public void setMyFilterData(ArrayList<WorkSheetFilterList> myFilterData) {
        this.mMyFilterData = myFilterData;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<WorkSheetFilterList> publicFilterData, ArrayList<WorkSheetFilterList> myFilterData) {
        this.mPublicFilterData = publicFilterData;
        this.mMyFilterData = myFilterData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_ADD_FILTER:
                holder = new AddWorkSheetDialogFilterViewHolder(parent, mOnAddCustomFilterClickListener);
                break;
            case TYPE_ITEM_FILTER:
                holder = new WorkSheetDialogFilterNormalViewHolder(parent, mOnFilterClickListener);
                break;
            case TYPE_PUBLIC_FILTER_TAB:
                // Both tab rows use the same holder class and differ only by this constant,
                // because onBindViewHolder never binds them.
                holder = new WorkSheetFilterSizerTabViewHolder(parent, 1);
                break;
            case TYPE_MY_FILTER_TAB:
                holder = new WorkSheetFilterSizerTabViewHolder(parent, 2);
                break;
            default:
                holder = new WorkSheetDialogFilterNormalViewHolder(parent, mOnFilterClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetDialogFilterNormalViewHolder) {
            ((WorkSheetDialogFilterNormalViewHolder) holder).bind(getItem(position), mCanEditPublicFilter);
        } else if (holder instanceof AddWorkSheetDialogFilterViewHolder) {
            ((AddWorkSheetDialogFilterViewHolder) holder).bind(mCustomFilterItems);
        }
    }

    /**
     * Public rows start at position 2, after the add row and the public tab. Own rows start after
     * the my-filters tab at P+2, so their index is position-2-P-1. Example with 2 public and 3 own
     * filters: positions 2 and 3 give public 0 and 1, and positions 5 to 7 give own 5-2-2-1=0 up
     * to 2.
     */
    private WorkSheetFilterList getItem(int position) {
        if (position < mPublicFilterData.size() + 2) {
            return mPublicFilterData.get(position - 2);
        } else {
            return mMyFilterData.get(position - 2 - mPublicFilterData.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The public tab is always counted, as getItemViewType always places it at position 1; the
        // my-filters tab is counted only when its list has entries.
        int tabSize = 0;
        if (mPublicFilterData != null) {
            tabSize++;
        }
        if (mMyFilterData != null && !mMyFilterData.isEmpty()) {
            tabSize++;
        }
        // One add row plus both lists plus the tabs. For example, 2 public and 3 own filters give
        // 1+2+3+2 = 8 rows. With no own filters the count stops at P+2, so the my-filters tab
        // position is never reached.
        return 1 + mPublicFilterData.size() + mMyFilterData.size() + tabSize;
    }

    public void setCustomFilterItems(ArrayList<WorkSheetFilterItem> customFilterItems) {
        this.mCustomFilterItems = customFilterItems;
        notifyDataSetChanged();
    }

    /**
     * Redraws so every filter row re-binds with the new flag.
     */
    public void setCanEditPublicFilter(boolean canEditPublicFilter) {
        this.mCanEditPublicFilter = canEditPublicFilter;
        notifyDataSetChanged();
    }

    public void setOnAddCustomFilterClickListener(OnAddCustomFilterClickListener onAddCustomFilterClickListener) {
        this.mOnAddCustomFilterClickListener = onAddCustomFilterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Follows the same order as getItem: 0 is the add row, 1 is the public tab, 2 to P+1 are
        // public filters, P+2 is the my-filters tab, and later positions are own filters.
        if (position == 0) {
            return TYPE_ADD_FILTER;
        } else if (position == 1) {
            return TYPE_PUBLIC_FILTER_TAB;
        } else if (position < mPublicFilterData.size() + 2) {
            return TYPE_ITEM_FILTER;
        } else if (position == mPublicFilterData.size() + 2) {
            return TYPE_MY_FILTER_TAB;
        } else {
            return TYPE_ITEM_FILTER;
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }

    public interface OnAddCustomFilterClickListener {
        void onClick();

        void onSaveClick();
    }

    /**
     * Both callbacks receive the WorkSheetFilterList bound to the tapped filter row.
     */
    public interface OnFilterClickListener {
        void onClick(WorkSheetFilterList workSheetFilterItem);

        void onEditClick(WorkSheetFilterList workSheetFilterList);
    }
}
