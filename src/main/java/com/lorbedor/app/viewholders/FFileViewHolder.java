/*
 * Keeps a folder row's title text and divider, looked up by id once in the constructor so the
 * adapter can reuse them on each bind; both listeners are handed on unchanged to
 * BaseRecyclerViewHolder.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

/**
 * A project folder row: the folder name and the divider below it.
 */
public class FFileViewHolder extends BaseRecyclerViewHolder {

    public TextView tvTitle;
    public View divider;

    public FFileViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener listener2) {
        super(itemView, listener, listener2);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        divider = itemView.findViewById(R.id.divider);
    }
}
