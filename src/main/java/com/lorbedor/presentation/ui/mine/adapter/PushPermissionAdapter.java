package com.lorbedor.presentation.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.PushPermission;
import com.lorbedor.presentation.ui.mine.viewholder.PushPermissionViewHolder;

import java.util.ArrayList;

/**
 * Rows of the push check list, each a check and its status. The list is shared by reference with
 * the caller, which changes the statuses and hands the list back through setDataList.
 */
public class PushPermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PushPermission> mDataList;

    public PushPermissionAdapter(ArrayList<PushPermission> dataList) {
        mDataList = dataList;
    }

    public void setDataList(ArrayList<PushPermission> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PushPermissionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PushPermissionViewHolder) holder).bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
