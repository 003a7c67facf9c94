/*
 * Lists worksheet record entries through SelectOcrRelevalceViewHolder, one row per entry. Each row
 * is bound with its record together with the worksheet id given at construction. A null list shows
 * nothing, and each holder receives the click listener present when it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectOcrRelevalceViewHolder;

import java.util.ArrayList;

public class SelectOcrRelevalceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetRecordListEntity> mDataList;
    /**
     * Fixed for the adapter's lifetime and passed unchanged with every record to the holder's
     * bind.
     */
    private final String mWorkSheetId;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectOcrRelevalceAdapter(ArrayList<WorksheetRecordListEntity> dataList, String workSheetId) {
        mDataList = dataList;
        mWorkSheetId = workSheetId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectOcrRelevalceViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectOcrRelevalceViewHolder) {
            ((SelectOcrRelevalceViewHolder) holder).bind(mDataList.get(position), mWorkSheetId);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
