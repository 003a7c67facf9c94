/*
 * Builds the header row of a worksheet table, with one title cell per template control and a
 * single holder type for all cells. Each bind passes the control together with the sun-row-title,
 * select-mode and sun-row flags, and the setters for the first two rebind every cell. Widths are
 * set on attach and follow the same rules as the row cells in
 * WorkSheetTableViewControlDetailAdapter.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewTableTitleViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewTableTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorksheetTemplateControl> mDataList;
    private boolean mIsSunRowTitleTitle;
    private boolean mIsSelectMode;
    /**
     * Fixed at construction; the no-argument constructor leaves it false.
     */
    private boolean mIsRowDetailSunRow;
    public WorkSheetTableViewTableTitleAdapter(){
    }

    public WorkSheetTableViewTableTitleAdapter(boolean isRowDetailSunRow) {
        mIsRowDetailSunRow = isRowDetailSunRow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same holder, so getItemViewType is not overridden.
        return new WorkSheetTableViewTableTitleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetTableViewTableTitleViewHolder) {
            ((WorkSheetTableViewTableTitleViewHolder) holder).bind(mDataList.get(position),mIsSunRowTitleTitle,mIsSelectMode, mIsRowDetailSunRow);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty header row.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDataList(ArrayList<WorksheetTemplateControl> controls) {
        mDataList = controls;
       notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Sun-row mode uses the same one-third formula as the detail adapter's sun-row cells.
        // Otherwise the width comes from the control, indexed directly by layout position, because
        // this adapter has no select header to skip.
        if (mIsRowDetailSunRow) {
            int width = (DisplayUtil.getScreenWidthPixel() - 2 * DisplayUtil.dp2Px(16) - DisplayUtil.dp2Px(32)) / 3;
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = width;
            holder.itemView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = WorkSheetTableViewUtils.getItemWidthByType(mDataList.get(holder.getLayoutPosition()));
            holder.itemView.setLayoutParams(params);
        }
        super.onViewAttachedToWindow(holder);
    }

    public void setIsSunRowTitleTitle(boolean isSunRowTitleTitle) {
        mIsSunRowTitleTitle = isSunRowTitleTitle;
        notifyDataSetChanged();
    }
    public void setIsSelectedMode(boolean isSelectedMode) {
        mIsSelectMode = isSelectedMode;
        notifyDataSetChanged();
    }
}
