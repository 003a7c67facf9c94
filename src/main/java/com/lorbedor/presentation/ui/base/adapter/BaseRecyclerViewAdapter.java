/*
 * Base adapter that forwards row clicks and long clicks to optional listeners set by callers.
 * Subclasses that override onBindViewHolder must call super to keep this wiring. Every bind
 * subscribes again, and the position passed on is read at click time with getAdapterPosition, so
 * it reflects later moves.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public ItemClickListener mItemClickListener;
    public ItemLongClickListener mItemLongClickListener;

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder view, int position);
    }

    /**
     * Listeners are read when the click happens, so they can be set or replaced after rows are
     * bound, and a null listener turns the click into a no-op.
     */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        RxViewUtil.clicks(holder.itemView)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                    }
                }
            });
        RxViewUtil.longClicks(holder.itemView)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemLongClickListener != null) {
                        mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                    }
                }
            });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }
}
