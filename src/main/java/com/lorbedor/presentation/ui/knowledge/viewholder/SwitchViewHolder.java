/*
 * Row holder with a switch label, a switch button and the layout around them. The base class takes
 * the click and long-click listeners, and ButterKnife then fills the three public fields from the
 * row view so an adapter can set them directly.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;

public class SwitchViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.tv_switch)
    public TextView mSwitchTv;

    @BindView(R.id.btn_switch)
    public ImageView mSwitchBtn;

    @BindView(R.id.layout_switch)
    public View mSwitchLayout;

    public SwitchViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // The three fields stay null until this call returns, so nothing before it may touch them.
        ButterKnife.bind(this, itemView);
    }

}
