/*
 * Feeds a list of AppLibraryCategoryInfo entries into a RecyclerView, one
 * ApkLibraryCategoryTabViewHolder per entry, with the data supplied through setDataList.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppLibraryCategoryInfo;
import com.lorbedor.presentation.ui.app.viewholder.ApkLibraryCategoryTabViewHolder;

import java.util.ArrayList;

public class ApkLibraryCategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppLibraryCategoryInfo> mDataList = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until this is called again. A null argument keeps the current items and skips the
     * refresh.
     */
    public void setDataList(ArrayList<AppLibraryCategoryInfo> dataList) {
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ApkLibraryCategoryTabViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApkLibraryCategoryTabViewHolder) {
            ApkLibraryCategoryTabViewHolder libraryCategoryTabViewHolder = (ApkLibraryCategoryTabViewHolder) holder;
            libraryCategoryTabViewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // mDataList is created once and never reassigned, so no null check is needed here.
        return mDataList.size();
    }


}
