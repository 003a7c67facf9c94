/*
 * Wraps a RecyclerView row view and forwards its taps and long presses to two optional callbacks,
 * reporting the row's layout position. The three-argument constructor stores the callbacks and
 * registers this holder as the row's click and long-click handler. The one-argument constructor
 * registers nothing, so onClick and onLongClick are not reached through it.
 */
package com.lorbedor.app.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
{
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public BaseRecyclerViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener listener2)
    {
        super(itemView);
        this.onRecyclerItemClickListener = listener;
        this.onRecyclerItemLongClickListener = listener2;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public BaseRecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    public void setClickable(boolean clickable)
    {
        itemView.setClickable(clickable);
    }

    public void setLongClickable(boolean longClickable)
    {
        itemView.setLongClickable(longClickable);
    }

    @Override
    public void onClick(View v)
    {
        if (onRecyclerItemClickListener != null)
        {
            onRecyclerItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v)
    {
        // With no long-click callback this returns true, so the long press is still consumed;
        // otherwise the callback's return value decides.
        return onRecyclerItemLongClickListener == null || onRecyclerItemLongClickListener.onItemLongClick(v, getLayoutPosition());
    }
}
