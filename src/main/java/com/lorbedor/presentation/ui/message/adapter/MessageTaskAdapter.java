/*
 * Produces MessageTaskViewHolder rows for MessageTask items, each holder getting the listener the
 * adapter holds when the holder is made.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;

/**
 * Task and project messages, one row type.
 */
public class MessageTaskAdapter extends MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> {

    /**
     * Uses the listener type declared under MessageTaskViewHolder.
     */
    private MessageTaskViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageTaskViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageTask> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType maps to this holder; an unset listener reaches it as null.
        return new MessageTaskViewHolder(parent, mActionListener);
    }
}
