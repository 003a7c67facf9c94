/*
 * Keeps the message items shown by a RecyclerView and binds each row to its item. setData replaces
 * the list and addData appends to it, and both then redraw every row. Holders that are
 * MessageBaseViewHolders get their item through bind, and when recycled their avatar view is
 * passed to ImageLoader.glideClear.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.support.v7.widget.RecyclerView;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class MessageBaseAdapter<F extends MessageBase, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public final List<F> mData = new ArrayList<>();

    public final void setData(List<F> data) {
        // A null list makes addAll throw NullPointerException after the clear, so the list is left
        // empty.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public final void addData(List<F> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void onBindViewHolder(T holder, int position) {
        // Holders of any other type are left unbound here.
        if (holder instanceof MessageBaseViewHolder) {
            ((MessageBaseViewHolder) holder).bind(getItem(position));
        }
    }

    public final F getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewRecycled(T holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MessageBaseViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((MessageBaseViewHolder) holder).mIvAvatar);
        }
    }
}
