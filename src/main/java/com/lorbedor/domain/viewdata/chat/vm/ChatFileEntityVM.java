package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A file sent in a chat, as a row of the chat's file list.
 */
public class ChatFileEntityVM extends ViewModel<ChatFileEntity> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
