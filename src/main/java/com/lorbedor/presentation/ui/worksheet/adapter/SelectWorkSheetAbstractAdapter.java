/*
 * Binds each worksheet template control in a list to a row whose view holder also receives the
 * click listener. The list passed in is kept by reference. The owner's later changes to that list
 * appear only after the owner calls one of this adapter's notify methods.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetAbstractViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetAbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    public SelectWorkSheetAbstractAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is captured when the holder is created, so setOnItemClickListener has to
        // run before the list is attached; holders built earlier keep the old value.
        return new SelectWorkSheetAbstractViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetAbstractViewHolder) {
            ((SelectWorkSheetAbstractViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // mDataList must be non-null here, because its size is read without a check.
        return mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
