/*
 * Shows ProvinceCity entries with at most one marked as selected: each bind tells the
 * SelectAreaViewHolder whether its position equals the stored selected position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.ui.task.viewholder.SelectAreaViewHolder;

import java.util.ArrayList;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaViewHolder> {

    private ArrayList<ProvinceCity> mDataList;
    private OnRecyclerItemClickListener mOnrecyclerItemClickListener;
    /**
     * -1 matches no position, so no row is marked until setSelectPos is called.
     */
    private int mSelectPos = -1;

    public SelectAreaAdapter() {}

    public void setData(ArrayList<ProvinceCity> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnrecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public SelectAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(parent, mOnrecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(SelectAreaViewHolder holder, int position) {
        holder.bind(mDataList.get(position), mSelectPos == position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Redraws every row, so the previously marked row is cleared as the new one is marked; the
     * position is not checked against the list size.
     */
    public void setSelectPos(int selectPosition) {
        mSelectPos = selectPosition;
        notifyDataSetChanged();
    }
}
