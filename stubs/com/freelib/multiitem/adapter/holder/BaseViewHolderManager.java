// Stand-in for MultiItem's BaseViewHolderManager (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.adapter.holder;

import android.view.View;

/** Makes and binds the rows of one item type in a BaseItemAdapter. */
public abstract class BaseViewHolderManager<T> {

    protected abstract int getItemLayoutId();

    /** Called once for each row made, before any binding. */
    protected void onCreateViewHolder(BaseViewHolder holder) {
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, T data);

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(View itemView, int id) {
        return (V) itemView.findViewById(id);
    }

    /** The row layout, for the adapter. */
    public final int getItemLayoutIdForAdapter() {
        return getItemLayoutId();
    }

    public BaseViewHolder createViewHolder(View itemView) {
        BaseViewHolder holder = new BaseViewHolder(itemView);
        onCreateViewHolder(holder);
        return holder;
    }
}
