/*
 * Shows a list of TaskProjectOption tags given at construction, one CustomTagFilterViewHolder per
 * option, each holder getting the click listener when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.task.viewholder.CustomTagFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomProjectFilterTagAdapter extends RecyclerView.Adapter<CustomTagFilterViewHolder> {

    private List<TaskProjectOption> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Holds the caller's list rather than a copy; there is no setter, so changing the shown tags
     * means editing that list and calling a notify method.
     */
    public SelectCustomProjectFilterTagAdapter(ArrayList<TaskProjectOption> selectedCustomOptionList) {
        mDataList = selectedCustomOptionList;
    }

    /**
     * Set this before the first layout; holders already made keep the old listener.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public CustomTagFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomTagFilterViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(CustomTagFilterViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
