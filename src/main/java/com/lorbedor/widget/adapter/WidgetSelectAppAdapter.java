/*
 * RecyclerView adapter for the app list in the widget setup. Each row is bound with its app and
 * the app before it, and each view holder gets the click listener when it is created. getItem lets
 * a click handler map a position back to its app.
 */
package com.lorbedor.widget.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.widget.viewholder.WidgetSelectAppViewHolder;

import java.util.ArrayList;

public class WidgetSelectAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WidgetSelectAppAdapter(ArrayList<HomeApp> appList) {
        mDataList = appList;
    }

    /**
     * The initializer runs before the constructor body, so the list passed in, even null, replaces
     * it; getItemCount treats null as 0 rows.
     */
    public ArrayList<HomeApp> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(ArrayList<HomeApp> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is read when a holder is made, so setOnRecyclerClickListener must be called
        // before rows are created for them to get it.
        return new WidgetSelectAppViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Row 3 gets item 3 and item 2, while row 0 gets null as the previous item.
        if (viewHolder instanceof WidgetSelectAppViewHolder) {
            ((WidgetSelectAppViewHolder) viewHolder).bind(mDataList.get(i), i == 0 ? null : mDataList.get(i - 1));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 外部设置监听。
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public HomeApp getItem(int index) {
        // Indexes the list directly, with no range or null check.
        return mDataList.get(index);
    }
}
