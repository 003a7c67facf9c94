/*
 * Chooses a layout type for each worksheet message and passes that type, with the action listener,
 * to each MessageWorksheetViewHolder it creates. A deleted message always gets TYPE_DELETE.
 * Otherwise the inbox type and whether attachments are present decide the layout.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorksheetViewHolder;

public class MessageWorksheetAdapter extends MessageBaseAdapter<MessageWorksheet, MessageBaseViewHolder<MessageWorksheet>> {
    public static final int TYPE_SYSTEM = 0;                            //系统消息
    public static final int TYPE_NORMAL = 1;                            //不带附件消息
    public static final int TYPE_NORMAL_ATTACHMENT = 2;                 //带附件格式消息
    public static final int TYPE_DELETE = 4;                            //删除格式消息

    private MessageWorksheetViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageWorksheetViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageWorksheet> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is fixed when the holder is created, so setActionListener must run before
        // holders are built.
        return new MessageWorksheetViewHolder(parent, mActionListener, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NORMAL;
        MessageWorksheet messageWorksheet = mData.get(position);
        // The delete flag is checked first, so a deleted message with inboxType 37 is still
        // TYPE_DELETE (4).
        if (messageWorksheet.is_delete) {
            type = TYPE_DELETE;
        } else {
            // listed inbox types are shown as normal messages, all others as system messages
            switch (messageWorksheet.inboxType) {
                case 37:
                case 38:
                case 39:
                case 41:
                case 42:
                case 43:
                    // A null or empty attachment list counts as no attachments. inboxType 38 with
                    // two attachments gives TYPE_NORMAL_ATTACHMENT (2), and with none gives
                    // TYPE_NORMAL (1).
                    type = messageWorksheet.attachments != null && !messageWorksheet.attachments.isEmpty() ? TYPE_NORMAL_ATTACHMENT : TYPE_NORMAL;
                    break;
                default:
                    // For example, inboxType 40 lands here as TYPE_SYSTEM (0).
                    type = TYPE_SYSTEM;
                    break;
            }
        }
        return type;
    }
}
