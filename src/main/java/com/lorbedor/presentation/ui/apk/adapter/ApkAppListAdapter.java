/*
 * Shows apps either all as cards or all as compact rows, depending on how many apps there are. The
 * click listener is handed to each view holder when that holder is created, and onBindViewHolder
 * picks the bind call by the holder's class.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemViewHolder;

import java.util.ArrayList;

public class ApkAppListAdapter extends RecyclerView.Adapter{

    /**
     * View type values returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TYPE_CARD= 1;
    public static final int TYPE_ITEM= 2;

    private ArrayList<ApkApplication> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(ArrayList<ApkApplication> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemListener(OnRecyclerItemClickListener onRecyclerItemListener) {
        // Holders receive the listener only when they are created, so it has to be set before the
        // list is first laid out; later changes do not reach existing holders.
        mOnRecyclerItemClickListener = onRecyclerItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CARD falls back to a row holder.
        return (viewType == TYPE_CARD)
                ? new ApkAppListCardViewHolder(parent, mOnRecyclerItemClickListener)
                : (viewType == TYPE_ITEM)
                    ? new ApkAppListItemViewHolder(parent, mOnRecyclerItemClickListener)
                    : new ApkAppListItemViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type; a holder of neither class is left
        // unbound.
        if (holder instanceof ApkAppListCardViewHolder) {
            ((ApkAppListCardViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof ApkAppListItemViewHolder) {
            ((ApkAppListItemViewHolder)holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not on the position: 2 apps show 2 cards, and 3 apps
        // show 3 rows. A change in size across that boundary changes every row's type, which
        // setDataList covers by notifying a full change.
        return (mDataList.size() < 3)
                ? TYPE_CARD
                : (mDataList.size() > 2)
                    ? TYPE_ITEM
                    : super.getItemViewType(position);

    }
}
