/*
 * Lists worksheet template controls, one NormalSelectControlFiledViewHolder per control, with taps
 * reported through the shared item-click listener. Holders receive the listener when created, so
 * setOnRecyclerClickListener must come before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.NormalSelectControlFiledViewHolder;

import java.util.ArrayList;

public class NormalSelectControlFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list by reference, so later changes to it show up only after the caller
     * notifies the adapter.
     */
    public NormalSelectControlFiledAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NormalSelectControlFiledViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NormalSelectControlFiledViewHolder) {
            ((NormalSelectControlFiledViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    /**
     * A null list gives zero rows. The public field can be reassigned, but the adapter itself does
     * not notify when that happens.
     */
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
