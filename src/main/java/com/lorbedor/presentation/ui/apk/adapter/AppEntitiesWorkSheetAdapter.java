/*
 * Lists app entity data with a single holder type, and each holder is given the adapter's click
 * listener when it is created.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.AppEntitiesWorkSheetViewHolder;

import java.util.ArrayList;

public class AppEntitiesWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The empty-list initializer is replaced by the constructor argument.
     */
    private ArrayList<AppEntityData> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public AppEntitiesWorkSheetAdapter(ArrayList<AppEntityData> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppEntitiesWorkSheetViewHolder(parent, mOnRecyclerItemClickListener);
    }

    /**
     * Holders take the listener only when they are created, so it should be set before the list is
     * first laid out.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AppEntitiesWorkSheetViewHolder instances are bound, which is the only type
        // onCreateViewHolder returns.
        if (holder instanceof AppEntitiesWorkSheetViewHolder) {
            ((AppEntitiesWorkSheetViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list without a null check, so the list passed to the constructor
        // must not be null.
        return mDataList.size();
    }
}
