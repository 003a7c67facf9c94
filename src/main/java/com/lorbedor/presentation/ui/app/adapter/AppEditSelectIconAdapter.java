/*
 * Shows AppIcon entries as AppEditSelectIconViewHolder rows. Each row is bound with its icon, a
 * shared background color string and one outer position fixed at construction. setBgColor swaps
 * the color and redraws every row.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.viewholder.AppEditSelectIconViewHolder;

import java.util.ArrayList;

public class AppEditSelectIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppIcon> mDataList = new ArrayList<>();
    private String mBgColor;
    /**
     * Holds the same value for every row: the position passed to the constructor, not the row's
     * own index.
     */
    private final int mOutPos;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;

    public AppEditSelectIconAdapter(ArrayList<AppIcon> dataList, String bgColor, int position, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        mBgColor = bgColor;
        mOutPos = position;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        holder = new AppEditSelectIconViewHolder(viewGroup,mOnEditAppHeaderListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AppEditSelectIconViewHolder) {
            ((AppEditSelectIconViewHolder) viewHolder).bind(mDataList.get(position),mBgColor,mOutPos);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes whenever items shift.
        return position;
    }

    public void setBgColor(String bgColor) {
        // Every bind reads mBgColor, so the full refresh makes all visible rows pick up the new
        // color.
        mBgColor = bgColor;
        notifyDataSetChanged();
    }


}
