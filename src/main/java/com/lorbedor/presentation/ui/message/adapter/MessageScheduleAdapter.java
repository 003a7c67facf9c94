/*
 * Turns MessageSchedule items into MessageScheduleViewHolder rows; the adapter only stores the
 * listener and forwards it when a holder is built.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;

/**
 * Schedule messages, one row type.
 */
public class MessageScheduleAdapter extends MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> {

    private MessageScheduleViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageScheduleViewHolder.ActionListener actionListener) {
        // Replacing the listener later affects only holders created afterwards, since each earlier
        // holder was handed the previous reference.
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageSchedule> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused.
        return new MessageScheduleViewHolder(parent, mActionListener);
    }
}
