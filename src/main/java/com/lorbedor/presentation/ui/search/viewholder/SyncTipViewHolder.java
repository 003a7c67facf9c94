/*
 * A row for the sync tip. The constructor inflates item_sync_tip, runs ButterKnife.bind on the
 * holder and sends each click to the listener with the current layout position. There is no bind
 * method, so the row shows only what the layout defines.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SyncTipViewHolder extends RecyclerView.ViewHolder {

    public SyncTipViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sync_tip, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, clicks on the tip do nothing.
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }
}
