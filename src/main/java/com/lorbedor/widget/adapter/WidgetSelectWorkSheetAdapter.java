/*
 * RecyclerView adapter for the worksheet list in the widget setup. Each row is bound with one
 * AppWorkSheet, and each view holder gets the click listener at creation. setDataList swaps the
 * list and redraws every row, and getItem returns the sheet at a clicked position.
 */
package com.lorbedor.widget.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.widget.viewholder.WidgetSelectWorkSheetViewHolder;

import java.util.ArrayList;

public class WidgetSelectWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WidgetSelectWorkSheetAdapter(ArrayList<AppWorkSheet> appList) {
        mDataList = appList;
    }

    /**
     * The constructor body runs after this initializer and overwrites it with the list passed in,
     * which may be null.
     */
    public ArrayList<AppWorkSheet> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(ArrayList<AppWorkSheet> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is read when each holder is made, so set it before the list is shown.
        return new WidgetSelectWorkSheetViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WidgetSelectWorkSheetViewHolder) {
            ((WidgetSelectWorkSheetViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 外部设置监听。
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public AppWorkSheet getItem(int index) {
        // Indexes the list directly, with no bounds check.
        return mDataList.get(index);
    }
}
