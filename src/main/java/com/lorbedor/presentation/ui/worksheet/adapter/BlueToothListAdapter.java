/*
 * Lists BluetoothDevice entries as BlueToothListViewHolder rows. setDataList swaps in a whole new
 * list and refreshes the view, and one click listener is handed to each holder when it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.BlueToothListViewHolder;

import java.util.ArrayList;

public class BlueToothListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and starts out empty. setDataList replaces the reference without copying, so later
     * edits to the passed list appear on the next notify.
     */
    public ArrayList<BluetoothDevice> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public void setDataList(ArrayList<BluetoothDevice> dataList) {
        mDataList = dataList;
        // Rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is captured when the holder is built, so call setOnRecyclerClickListener
        // before the first layout.
        return new BlueToothListViewHolder(viewGroup, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BlueToothListViewHolder) ((BlueToothListViewHolder) viewHolder).bind(mDataList.get(i));
    }

    @Override
    public int getItemCount() {
        // Passing null to setDataList is allowed and shows zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerClickListener = onRecyclerClickListener;
    }
}
