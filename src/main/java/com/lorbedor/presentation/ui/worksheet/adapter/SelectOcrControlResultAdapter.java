/*
 * Binds each OCR control result in mDataaList to a SelectOcrControlResultViewHolder, one row per
 * entry with a single row type. Each holder takes the click listener when it is created, so
 * setOnRecyclerClickListener has to come before the rows are first created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectOcrControlResultViewHolder;

import java.util.ArrayList;

public class SelectOcrControlResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorkSheetOcrControl> mDataaList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list by reference with no copy, so later edits to it appear after a
     * notify call.
     */
    public SelectOcrControlResultAdapter(ArrayList<WorkSheetOcrControl> controlArrayList) {
        mDataaList = controlArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectOcrControlResultViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectOcrControlResultViewHolder) {
            ((SelectOcrControlResultViewHolder) viewHolder).bind(mDataaList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list given to the constructor must be non-null.
        return mDataaList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
