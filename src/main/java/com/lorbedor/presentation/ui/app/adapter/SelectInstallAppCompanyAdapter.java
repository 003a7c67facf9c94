/*
 * Lists Company entries in a RecyclerView with a single row type. Each row is bound with its
 * company and a shared installing flag. The click listener is handed to holders when they are
 * created, so it has to be set before the list builds its rows; setInstalling changes the flag and
 * rebinds every row.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.app.viewholder.SelectInstallAppCompanyViewHolder;

import java.util.ArrayList;

public class SelectInstallAppCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Replaced by the list given to the constructor; the adapter reads that same list object, so
     * later edits to it need a notify call.
     */
    private ArrayList<Company> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * One value shared by every row, changed only through setInstalling.
     */
    private boolean mInstallIng;

    public SelectInstallAppCompanyAdapter(ArrayList<Company> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectInstallAppCompanyViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectInstallAppCompanyViewHolder) {
            ((SelectInstallAppCompanyViewHolder) holder).bind(mDataList.get(position), mInstallIng);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setInstalling(boolean installing) {
        mInstallIng = installing;
        notifyDataSetChanged();
    }
}
