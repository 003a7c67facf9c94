// Stand-in for MultiItem's BaseViewHolder (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    Object itemData;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The item's position in its adapter's data. */
    public int getItemPosition() {
        return getAdapterPosition();
    }

    @SuppressWarnings("unchecked")
    public <T> T getItemData() {
        return (T) itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }
}
