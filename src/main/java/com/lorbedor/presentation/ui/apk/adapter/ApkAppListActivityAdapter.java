/*
 * Binds each app in its list to a list-item view holder, and setApkApplications replaces the list
 * and redraws every row.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class ApkAppListActivityAdapter extends BaseRecyclerViewAdapter<ApkAppListItemActivityViewHolder> {

    private ArrayList<ApkApplication> mApkApplications;

    public ApkAppListActivityAdapter(ArrayList<ApkApplication> apkApplications) {
        mApkApplications = apkApplications;
    }

    @Override
    public ApkAppListItemActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApkAppListItemActivityViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ApkAppListItemActivityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Indexes the current list directly, so position has to be below getItemCount().
        holder.bind(mApkApplications.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or the setter, shows zero rows instead of failing.
        return mApkApplications != null ? mApkApplications.size() : 0;
    }

    public void setApkApplications(ArrayList<ApkApplication> apkApplications) {
        mApkApplications = apkApplications;
        // A full data-set change is signalled because the new list may differ from the old one in
        // size and order.
        notifyDataSetChanged();
    }
}
