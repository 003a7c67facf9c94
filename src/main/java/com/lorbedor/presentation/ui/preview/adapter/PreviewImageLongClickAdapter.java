/*
 * RecyclerView adapter that shows one text row per string in the given list and gives each new row
 * holder the current click listener.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class PreviewImageLongClickAdapter extends RecyclerView.Adapter<PreviewImageLongClickViewHolder> {
    private ArrayList<String> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public PreviewImageLongClickAdapter(ArrayList<String> dataList) {
        // Keeps the caller's list, not a copy. The dialog edits that list in place and then calls
        // notifyDataSetChanged.
        mDataList = dataList;
    }

    @Override
    public PreviewImageLongClickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed in at creation, so setOnRecyclerClickListener affects only
        // holders created after it is called.
        return new PreviewImageLongClickViewHolder(parent, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(PreviewImageLongClickViewHolder holder, int position) {
        String text = mDataList.get(position);
        holder.bind(text);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        onRecyclerItemClickListener = onRecyclerClickListener;
    }
}
