/*
 * Lists AppApprovalRole items in a RecyclerView through AppApplyRoleManageViewHolder rows and
 * forwards item click and long-click listeners to each row.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.app.viewholder.AppApplyRoleManageViewHolder;

import java.util.ArrayList;

public class AppApplyRoleMnagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so edits to the caller's list show only after the caller notifies the
     * adapter. It must be non-null, because getItemCount reads its size directly.
     */
    private ArrayList<AppApprovalRole> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public AppApplyRoleMnagerAdapter(ArrayList<AppApprovalRole> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both listeners are read at holder creation, so the setters must run before the first
        // rows are made. A listener left unset reaches the holder as null.
        return new AppApplyRoleManageViewHolder(viewGroup,mOnRecyclerItemClickListener,mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof AppApplyRoleManageViewHolder){
            ((AppApplyRoleManageViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener onRecyclerLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerLongClickListener;
    }
}
