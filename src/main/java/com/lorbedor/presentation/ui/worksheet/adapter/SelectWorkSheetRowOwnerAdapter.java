/*
 * Binds a fixed list of contacts to rows, handing each view holder a long-click listener. The list
 * reference cannot be replaced after construction, and the adapter has no refresh method of its
 * own.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetRowOwnerViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetRowOwnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    /**
     * Final, so only the list's contents can change, and whoever changes them must call the
     * adapter's notify methods.
     */
    private final ArrayList<Contact> mDataList;

    public SelectWorkSheetRowOwnerAdapter(ArrayList<Contact> datalist) {
        this.mDataList = datalist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed at creation, so it must be set before rows are first built.
        return new SelectWorkSheetRowOwnerViewHolder(parent, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetRowOwnerViewHolder) {
            ((SelectWorkSheetRowOwnerViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Takes a long-click listener; only holders created after this call receive it.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }
}
