package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

/**
 * A label row: one text (R.id.tv) aligned with the given gravity, and an optional tip (R.id.tv_tips,
 * null when the layout has none). Clicks go to the optional listeners.
 */
public class TextViewHolder extends BaseRecyclerViewHolder {

    public TextView tv;
    public TextView tvTips;

    public TextViewHolder(View itemView, int gravity, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener listener2) {
        super(itemView, listener, listener2);
        tv = (TextView) itemView.findViewById(R.id.tv);
        tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
        tv.setGravity(gravity);
    }
}
