/*
 * Lists HomeProjectApps groups in a RecyclerView, passing each group and the current selected id
 * to SelectWorkFlowFilterOutCompanyViewHolder on bind. It also declares OnAppSelectClickListener,
 * the app-click callback that SelectWorkFlowFilterAppAdapter uses as well. The listener set here
 * reaches holders only when they are created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterOutCompanyViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowFilterOutCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAppSelectClickListener {
        void onAppClick(HomeApp homeApp);
    }

    private ArrayList<HomeProjectApps> mDataList = new ArrayList<>();
    private OnAppSelectClickListener mOnAppSelectClickListener;

    /**
     * Stores the id without notifying, so rows already bound keep the old id until the caller
     * refreshes them.
     */
    public void setSelectId(String selectId) {
        mSelectId = selectId;
    }

    private String mSelectId;

    public SelectWorkFlowFilterOutCompanyAdapter(ArrayList<HomeProjectApps> dataList, String selectId) {
        mDataList = dataList;
        mSelectId = selectId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A listener set after this point never reaches holders that were already created.
        return new SelectWorkFlowFilterOutCompanyViewHolder(parent, mOnAppSelectClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowFilterOutCompanyViewHolder) {
            ((SelectWorkFlowFilterOutCompanyViewHolder) holder).bind(mDataList.get(position), mSelectId);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the sibling adapters, there is no null check, so the list passed to the
        // constructor must not be null.
        return mDataList.size();
    }

    public void setOnAppSelectClickListener(OnAppSelectClickListener onAppSelectClickListener) {
        mOnAppSelectClickListener = onAppSelectClickListener;
    }
}
