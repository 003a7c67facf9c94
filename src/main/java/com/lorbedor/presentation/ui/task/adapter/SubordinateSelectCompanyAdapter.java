/*
 * Shows Company entries and binds each with a project id that setDatalist stores alongside the
 * list, so every row sees the same id.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder;

import java.util.ArrayList;

public class SubordinateSelectCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Company> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mProjectId;

    public SubordinateSelectCompanyAdapter() {

    }

    /**
     * Replaces the list and project id together and redraws all rows; the list must not be null,
     * because getItemCount reads its size directly.
     */
    public void setDatalist(ArrayList<Company> companys, String projectId) {
        mDataList = companys;
        mProjectId = projectId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubordinateSelectCompanyViewHolder(parent, mOnRecyclerItemClickListener);
    }

    /**
     * The cast relies on onCreateViewHolder making only SubordinateSelectCompanyViewHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SubordinateSelectCompanyViewHolder) holder).bind(mDataList.get(position), mProjectId);
    }

    /**
     * Reaches only holders created afterwards, so set it before the list is shown.
     */
    public void setOnRecyclerItemClickListenr(OnRecyclerItemClickListener onRecyclerItemClickListenr) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListenr;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
