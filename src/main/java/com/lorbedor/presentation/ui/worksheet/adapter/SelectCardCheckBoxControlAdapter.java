/*
 * Shows worksheet template controls as rows, and pads a list holding exactly one control with a
 * second, empty row. getItemCount and getItemViewType together decide the padding,
 * onCreateViewHolder picks the holder by type, and onBindViewHolder binds only control rows. Each
 * control holder receives the click listener when it is created, so setOnItemClickListener must be
 * called before the list is first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardChecnBoxEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetAbstractViewHolder;

import java.util.ArrayList;

public class SelectCardCheckBoxControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; any type other
     * than Type_item gets the empty holder.
     */
    private static final int Type_item = 100;
    private static final int Type_EMPTY = 1000;

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCardCheckBoxControlAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return i == Type_item ? new SelectWorkSheetAbstractViewHolder(viewGroup, mOnRecyclerItemClickListener) : new SelectCardChecnBoxEmptyViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The empty holder is never bound, so position 1 of a one-control list never reaches
        // mDataList.get.
        if (viewHolder instanceof SelectWorkSheetAbstractViewHolder) {
            ((SelectWorkSheetAbstractViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only a list of exactly one control has a non-zero position with the empty type; e.g.
        // size 1 gives position 0 → Type_item and position 1 → Type_EMPTY, while size 3 gives
        // Type_item everywhere.
        return (mDataList.size() == 1 && position != 0) ? Type_EMPTY : Type_item;
    }

    @Override
    public int getItemCount() {
        // One control reports two rows, the control plus the empty filler; zero or several
        // controls report their real count.
        return mDataList.size() == 1 ? 2 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        mOnRecyclerItemClickListener = onItemClickListener;
    }
}
