/*
 * Shows at most five cells from an app list: the first four show an app's icon and colour, and a
 * fifth cell shows a "more" marker.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class APKIconAdapter extends BaseRecyclerViewAdapter<APKIconViewHolder> {

    ArrayList<ApkApplication> mDataList;

    public APKIconAdapter(ArrayList<ApkApplication> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public APKIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new APKIconViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(APKIconViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions 0 to 3 show apps, and position 4 is the only other possible position because
        // the count is capped at five; with exactly five apps, the fifth app's slot shows "more"
        // rather than its icon.
        if(position < 4){
            ApkApplication apkApplication = mDataList.get(position);
            holder.bind(apkApplication.iconUrl,apkApplication.iconColor);
        }else{
            holder.bindMore();
        }

    }

    @Override
    public int getItemCount() {
        // Caps the count at five: 7 apps give 5 cells (four icons and "more"), 3 apps give 3 icon
        // cells, and a null list gives 0.
        return mDataList != null ? ((mDataList.size() > 5)?5:mDataList.size()) : 0;
    }

}
