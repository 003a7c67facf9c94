/*
 * Creates a MessagePostViewHolder for each row of MessagePost items, giving it the listener held
 * in the adapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;

/**
 * Post messages, one row type.
 */
public class MessagePostAdapter extends MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> {

    /**
     * Typed as the listener declared under MessagePostViewHolder, so only that kind can be set
     * here.
     */
    private MessagePostViewHolder.ActionListener mActionListener;

    public void setActionListener(MessagePostViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessagePost> onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type, whatever viewType is.
        return new MessagePostViewHolder(parent, mActionListener);
    }
}
