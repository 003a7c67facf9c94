/*
 * Adapter for a list of company view models, each bound into a CompanyFilterViewHolder that
 * reports check changes to the listener set here. The list object belongs to the adapter and is
 * refilled in place by setData, and getData hands out that same live list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilterListAdapter extends RecyclerView.Adapter<CompanyFilterViewHolder> {

    /**
     * Final list refilled in place, so a reference returned by getData stays current after
     * setData.
     */
    private final List<CompanyVM> mCompanyVMList = new ArrayList<>();
    private CompanyFilterViewHolder.OnCheckedListener mOnCheckedListener;

    public CompanyFilterListAdapter() {

    }

    public List<CompanyVM> getData() {
        return mCompanyVMList;
    }

    public void setData(List<CompanyVM> list) {
        mCompanyVMList.clear();
        mCompanyVMList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnCheckedListener(CompanyFilterViewHolder.OnCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    @Override
    public CompanyFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed when each holder is created, so it must be set before rows are
        // first built.
        return new CompanyFilterViewHolder(parent, mOnCheckedListener);
    }

    @Override
    public void onBindViewHolder(CompanyFilterViewHolder holder, int position) {
        holder.bind(mCompanyVMList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCompanyVMList.size();
    }

    public CompanyVM getItem(int position) {
        return mCompanyVMList.get(position);
    }
}
