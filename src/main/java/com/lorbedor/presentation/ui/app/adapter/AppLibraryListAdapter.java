/*
 * Lists library entries and marks the last row so its holder can draw it differently. The adapter
 * keeps the caller's list reference, so the caller must notify after changing it. Install, video
 * and library clicks reach the listener given to each holder when it is created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.app.viewholder.AppLibraryListViewHolder;

import java.util.ArrayList;

public class AppLibraryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppLibrary> mDataList;
    private OnAppLibraryClickListener mOnAppLibraryClickListener;

    public AppLibraryListAdapter(ArrayList<AppLibrary> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is read when the holder is created, so holders built before
        // setOnAppLibraryClickListener keep the earlier value.
        return new AppLibraryListViewHolder(viewGroup, mOnAppLibraryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppLibraryListViewHolder) {
            ((AppLibraryListViewHolder) viewHolder).bind(mDataList.get(i), i == (getItemCount() - 1));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnAppLibraryClickListener(OnAppLibraryClickListener onAppLibraryClickListener) {
        mOnAppLibraryClickListener = onAppLibraryClickListener;
    }

    public interface OnAppLibraryClickListener {
        void onInstallClick(int pos);

        void onVideoClick(int pos);

        void onLibraryClick(int pos);
    }
}
