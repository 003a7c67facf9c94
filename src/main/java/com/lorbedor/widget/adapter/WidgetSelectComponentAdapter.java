/*
 * RecyclerView adapter for the component list in the widget setup. It holds the components and a
 * widget type fixed at construction, and passes the type to each row's bind along with its
 * component. Clicks reach the listener handed to each view holder when it is created, and getItem
 * maps a clicked position back to its component.
 */
package com.lorbedor.widget.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.viewholder.WidgetSelectComponentViewHolder;

import java.util.ArrayList;

public class WidgetSelectComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WidgetSelectComponentAdapter(ArrayList<CustomPageData.CustomPageComponent> appList, int widgetType) {
        mDataList = appList;
        mWidgetType = widgetType;
    }

    /**
     * Replaced by the constructor argument, because field initializers run before the constructor
     * body; a null list gives 0 rows.
     */
    public ArrayList<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();
    /**
     * Final, so every row bound by this adapter uses the same type.
     */
    private final int mWidgetType;// 当前类型

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(ArrayList<CustomPageData.CustomPageComponent> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is taken when a holder is created, so holders built before
        // setOnRecyclerClickListener keep the old listener, or null.
        return new WidgetSelectComponentViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Each row gets its own component and the shared widget type.
        if (viewHolder instanceof WidgetSelectComponentViewHolder) {
            ((WidgetSelectComponentViewHolder) viewHolder).bind(mDataList.get(i), mWidgetType);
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

    public CustomPageData.CustomPageComponent getItem(int index) {
        // Reads the list directly, with no bounds check.
        return mDataList.get(index);
    }
}
