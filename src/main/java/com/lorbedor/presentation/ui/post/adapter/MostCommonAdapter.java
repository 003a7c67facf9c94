/*
 * Shows a list of PostGroupVM items in a RecyclerView, with one MostCommonViewHolder per item and
 * the click listener handed to each holder as it is created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MostCommonAdapter extends RecyclerView.Adapter<MostCommonViewHolder> {

    /**
     * Read only when a holder is created, so set it before the list first lays out rows; holders
     * built earlier keep the old value.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    private ArrayList<PostGroupVM> mDataList = new ArrayList<>();

    /**
     * Replaces the contents of the adapter's own list rather than keeping a reference to the
     * caller's list.
     */
    public void setDataList(List<PostGroupVM> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
    }

    @Override
    public MostCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MostCommonViewHolder(parent, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(MostCommonViewHolder holder, int position) {
        if (holder instanceof MostCommonViewHolder) {
            holder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
