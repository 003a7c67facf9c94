/*
 * Lays out a record's displayed control values as cells. Their count and widths depend on the card
 * show mode, the sheet view and a measured width. getItemCount limits the cells, and
 * onBindViewHolder sizes each cell from that count before binding. setDataList or setWidth supply
 * mode and width and refresh. Cells are resized only when no view is set or the view is a table.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowItemShowControlsViewHolder;

import java.util.ArrayList;

public class WorkSheetRowItemShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setDataList replaces this with a copy; the two-argument constructor keeps the caller's list
     * by reference.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    /**
     * The available width in pixels that cells divide among themselves; it stays 0 until set.
     */
    private int mWidth;
    private String mAppCardShowMode;
    private WorkSheetView mWorkSheetView;


    public WorkSheetRowItemShowControlsAdapter() {

    }

    public WorkSheetRowItemShowControlsAdapter(ArrayList<WorksheetTemplateControl> showControls, int measuredWidth) {
        this.mDataList = showControls;
        this.mWidth = measuredWidth;
    }

    /**
     * dataList must be non-null because it is copied into a new ArrayList. Copying keeps later
     * changes by the caller out of the adapter.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList,int width,String appCardShowMode,WorkSheetView workSheetView) {
        this.mDataList = new ArrayList<>(dataList);
        this.mWidth = width;
        this.mAppCardShowMode = appCardShowMode;
        this.mWorkSheetView = workSheetView;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetRowItemShowControlsViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetRowItemShowControlsViewHolder) {
            // When a view is set and is not a table, layout params are left as they are.
            if (mWorkSheetView == null || mWorkSheetView.isTable()) {
                // An empty mode or "0" splits the width evenly across the shown cells. For
                // example, 900 px with 5 controls shows 3 cells of 300 px each.
                if (TextUtils.isEmpty(mAppCardShowMode) || mAppCardShowMode.equals("0")) {
                    ViewGroup.LayoutParams itemParams = ((WorkSheetRowItemShowControlsViewHolder) viewHolder).mRlRootView.getLayoutParams();
                    itemParams.width = getItemWidth();
                    ((WorkSheetRowItemShowControlsViewHolder) viewHolder).mRlRootView.setLayoutParams(itemParams);
                } else if (mAppCardShowMode.equals("2")) {
                    // Mode "2" places cells two per row at half width. A last cell at an even
                    // index would sit alone, so it takes the full width. For example, with 5
                    // cells, index 4 spans the row.
                    if (i == getItemCount() - 1 && i % 2 == 0) {
                        ViewGroup.LayoutParams itemParams = ((WorkSheetRowItemShowControlsViewHolder) viewHolder).mRlRootView.getLayoutParams();
                        itemParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        ((WorkSheetRowItemShowControlsViewHolder) viewHolder).mRlRootView.setLayoutParams(itemParams);
                    } else {
                        ViewGroup.LayoutParams itemParams = ((WorkSheetRowItemShowControlsViewHolder) viewHolder).mRlRootView.getLayoutParams();
                        itemParams.width = mWidth / 2;
                        ((WorkSheetRowItemShowControlsViewHolder) viewHolder).mRlRootView.setLayoutParams(itemParams);
                    }
                }
            }
            ((WorkSheetRowItemShowControlsViewHolder) viewHolder).bind(mDataList.get(i), mAppCardShowMode,mWorkSheetView,i);
        }
    }

    /**
     * This is only reached while binding, so getItemCount is at least one here.
     */
    private int getItemWidth() {
        return mWidth / getItemCount();
    }

    /**
     * One view type per position, so each cell's holder keeps the width it was given.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A gallery view always shows every control. Otherwise, an empty mode or "0" caps the count at
     * 3. Other modes show all controls when there is no view or the view has customDisplay set,
     * and cap at 3 otherwise. A null list gives 0.
     */
    @Override
    public int getItemCount() {
        if (mWorkSheetView != null && mWorkSheetView.isGallery()) {
            return mDataList == null ? 0 : mDataList.size();
        } else {
            if (TextUtils.isEmpty(mAppCardShowMode) || mAppCardShowMode.equals("0")) {
                return mDataList == null ? 0 : mDataList.size() > 3 ? 3 : mDataList.size();
            } else {
                if (mWorkSheetView == null) {
                    return mDataList == null ? 0 : mDataList.size();
                } else {
                    if (mWorkSheetView.customDisplay) {
                        return mDataList == null ? 0 : mDataList.size();
                    } else {
                        return mDataList == null ? 0 : mDataList.size() > 3 ? 3 : mDataList.size();
                    }
                }
            }
        }
    }

    /**
     * Updates width and mode together and rebinds, since both feed the count and the cell widths.
     */
    public void setWidth(int measuredWidth, String appCardShowMode) {
        this.mWidth = measuredWidth;
        this.mAppCardShowMode = appCardShowMode;
        notifyDataSetChanged();
    }
}
