/*
 * Shows MessageSystem items with MessageSystemViewHolder rows, passing each new holder the
 * listener set on the adapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageSystemViewHolder;

/**
 * Knowledge center messages share the system message model and row.
 */
public class MessageKCAdapter extends MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    /**
     * Call before rows are created: holders that already exist keep the listener they were given.
     */
    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageSystem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same holder for every viewType.
        return new MessageSystemViewHolder(parent, mActionListener);
    }
}
