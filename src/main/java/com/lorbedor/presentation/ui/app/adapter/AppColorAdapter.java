/*
 * Lists AppColor entries through AppColorViewHolder rows, each holder given the same header
 * listener type that EditAppDetailAdapter defines.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.presentation.ui.app.viewholder.AppColorViewHolder;

import java.util.ArrayList;

public class AppColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppColor> mDataList;
    /**
     * Fixed at construction and passed to every holder, so all rows report to the same listener.
     */
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;


    public AppColorAdapter(ArrayList<AppColor> dataList, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AppColorViewHolder(viewGroup,mOnEditAppHeaderListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AppColorViewHolder) {
            ((AppColorViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is then never called.
        return mDataList == null ? 0 : mDataList.size();
    }
}
