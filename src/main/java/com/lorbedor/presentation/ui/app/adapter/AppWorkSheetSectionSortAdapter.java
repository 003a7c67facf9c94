/*
 * Lists sections for reordering. Each row is bound straight from the caller's list, and a long
 * press on a row is reported to the listener along with the holder itself. The caller keeps
 * ownership of the list and must notify the adapter after moving items in it.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetSectionSortViewHolder;

import java.util.ArrayList;

public class AppWorkSheetSectionSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mDataList;
    private OnItemSortClickListener mOnItemSortClickListener;

    public AppWorkSheetSectionSortAdapter(ArrayList<AppSection> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is read when the holder is created, so set it before rows are first built.
        return new AppWorkSheetSectionSortViewHolder(viewGroup, mOnItemSortClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppWorkSheetSectionSortViewHolder) {
            ((AppWorkSheetSectionSortViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        mOnItemSortClickListener = onItemSortClickListener;
    }

    public interface OnItemSortClickListener {
        /**
         * Passes the holder rather than a position, so the receiver can act on the row's view
         * directly.
         */
        void onSortLongClick(AppWorkSheetSectionSortViewHolder appWorkSheetSectionSortViewHolder);
    }
}
