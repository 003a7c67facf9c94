/*
 * Shows a list of drawable resource ids, one image per row. Each row is a PushGuideImageViewHolder
 * given the id at that position. A null list counts as zero rows.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.presentation.ui.mine.viewholder.PushGuideImageViewHolder;

import java.util.ArrayList;

public class PushGuideImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument. Because the field is
     * public, outside code can change it without notifying the adapter.
     */
    public ArrayList<Integer> mImageIds = new ArrayList<Integer>();

    public PushGuideImageAdapter(ArrayList<Integer> imageIds) {
        mImageIds = imageIds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PushGuideImageViewHolder(parent);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns PushGuideImageViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PushGuideImageViewHolder) holder).bind(mImageIds.get(position));
    }

    @Override
    public int getItemCount() {
        return mImageIds == null ? 0 : mImageIds.size();
    }
}
