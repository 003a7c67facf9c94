/*
 * Binds contacts to rows whose view holder gets a long-click listener instead of a plain click
 * listener. setDataList replaces the whole list and redraws every row. The constructor only stores
 * the list it is given.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetMemberFiledCustomViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetMemberFiledCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    public ArrayList<Contact> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<Contact> dataList) {
        // Callers must pass a list, possibly empty, because getItemCount reads its size without a
        // null check.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public SelectWorkSheetMemberFiledCustomAdapter(ArrayList<Contact> dataList) {
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The long-click listener is handed over only when the holder is built, so it must be set
        // before the rows first appear.
        return new SelectWorkSheetMemberFiledCustomViewHolder(viewGroup, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetMemberFiledCustomViewHolder) {
            ((SelectWorkSheetMemberFiledCustomViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }
}
