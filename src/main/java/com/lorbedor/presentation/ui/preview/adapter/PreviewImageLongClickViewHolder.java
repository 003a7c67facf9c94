/*
 * Row holder for the long-press action list: it inflates a single text row, sets its label and
 * forwards taps to an OnRecyclerItemClickListener.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PreviewImageLongClickViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_area_name)
    TextView mTvAreaName;

    public PreviewImageLongClickViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_area, parent, false));
        // Must run before mTvAreaName is used, since it fills that field from the inflated
        // itemView.
        ButterKnife.bind(this, itemView);

        // Subscribes once per holder, with the listener fixed at construction. The position is
        // read at tap time through getLayoutPosition, and the dialog maps it to an action.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(String text) {
        mTvAreaName.setText(text);
    }
}
