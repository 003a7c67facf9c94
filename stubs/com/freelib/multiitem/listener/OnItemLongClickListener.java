// Stand-in for MultiItem's OnItemLongClickListener (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.listener;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

public abstract class OnItemLongClickListener {

    protected abstract void onItemLongClick(BaseViewHolder viewHolder);

    /** Called by the adapter on a long press; the press is always taken. */
    public boolean onLongClick(BaseViewHolder viewHolder) {
        onItemLongClick(viewHolder);
        return true;
    }
}
