/*
 * Builds rows for MessageExamine items by handing each new MessageExamineViewHolder the action
 * listener the adapter holds at that moment.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageExamineViewHolder;

/**
 * Approval and attendance messages, one row type.
 */
public class MessageExamineAdapter extends MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> {

    /**
     * Stays null until setActionListener runs, and null is then what new holders receive.
     */
    private MessageBaseViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageExamine> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this holder.
        return new MessageExamineViewHolder(parent, mActionListener);
    }
}
