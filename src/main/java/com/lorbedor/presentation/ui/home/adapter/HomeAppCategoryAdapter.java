/*
 * Shows a list of AppCategory items, one HomeAppCategoryViewHolder each, treating a null list as
 * empty.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppCategoryViewHolder;

import java.util.ArrayList;

public class HomeAppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppCategory> mDataList;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after a
     * notify call.
     */
    public HomeAppCategoryAdapter(ArrayList<AppCategory> list) {
        this.mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeAppCategoryViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The second argument is true only for the final row, e.g. position 4 of 5 items, so the
        // holder knows it is binding the last category.
        if (viewHolder instanceof HomeAppCategoryViewHolder) {
            ((HomeAppCategoryViewHolder) viewHolder).bind(mDataList.get(position), position == getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
