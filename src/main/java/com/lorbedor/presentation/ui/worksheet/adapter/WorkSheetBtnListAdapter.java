/*
 * Turns a list of WorkSheetRowBtn entries into rows of WorkSheetBtnListViewHolder, passing each
 * new holder the item-click listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBtnListViewHolder;

import java.util.ArrayList;

public class WorkSheetBtnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    /**
     * Uses the passed list directly; a null list makes getItemCount throw, since it calls size()
     * unchecked.
     */
    public WorkSheetBtnListAdapter(ArrayList<WorkSheetRowBtn> dataList){
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetBtnListViewHolder(viewGroup,mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding only touches holders of the expected type; any other holder is left as it is.
        if(viewHolder instanceof WorkSheetBtnListViewHolder){
            ((WorkSheetBtnListViewHolder)viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Must come before the RecyclerView builds its rows, because the listener is read only in
     * onCreateViewHolder and holders already built keep whatever value they got.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener){
        mOnRecyclerClickListener = onRecyclerClickListener;
    }
}
