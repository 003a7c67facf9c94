package com.lorbedor.presentation.ui.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorkflowPendingViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorkflowViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class MessageWorkflowAdapter extends MessageBaseAdapter<MessageWorkflow, RecyclerView.ViewHolder> {
    private static final int TYPE_PENDING = 0;
    private static final int TYPE_NORMAL = 1;
    public static final String KEY_UPDATE_PENDING = "update_pending";

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void todoClick();
    }

    private ActionListener mActionListener;
    /**
     * Until setPendingCount is called, the header binds -1.
     */
    private int mPendingCount = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A normal row gets the listener when its holder is created, so setActionListener has to
        // run before rows are built for those rows to receive it.
        return viewType == TYPE_PENDING ? new MessageWorkflowPendingViewHolder(parent) : new MessageWorkflowViewHolder(parent, mActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which ends in the two-argument overload below.
        // A payload other than KEY_UPDATE_PENDING leaves the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object o : payloads) {
                if (o.equals(KEY_UPDATE_PENDING)) {
                    if (holder instanceof MessageWorkflowPendingViewHolder) {
                        ((MessageWorkflowPendingViewHolder) holder).bind(mPendingCount);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_PENDING:
                // The cast holds because getItemViewType gives TYPE_PENDING only for position 0,
                // which onCreateViewHolder fills with the pending holder.
                MessageWorkflowPendingViewHolder pendingViewHolder = (MessageWorkflowPendingViewHolder) holder;
                pendingViewHolder.bind(mPendingCount);
                RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener is read at click time, so the header also follows a
                        // listener set after binding.
                        if (mActionListener != null) {
                            mActionListener.todoClick();
                        }
                    }
                });
                break;
            case TYPE_NORMAL:
                // Shifts past the header: row 3, for example, binds mData item 2.
                super.onBindViewHolder(holder, position - 1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still yields one row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_PENDING : TYPE_NORMAL;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setPendingCount(int pendingCount) {
        mPendingCount = pendingCount;
        // The payload sends this change through the partial bind above, so only the count is
        // rebound.
        notifyItemChanged(0, KEY_UPDATE_PENDING);
    }
}
