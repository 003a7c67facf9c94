package com.lorbedor.presentation.util.cardloader;

import android.content.Context;

import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter.IChatCard;

/**
 * Loads the content of the cards (task, post, schedule, worksheet row) shown in chat messages.
 */
public interface ICardLoader {

    void displayCard(IChatCard chatCard, MsgCard msgCard, Context context);

    void cancelRequest(IChatCard chatCard);

    void onChatViewDestroy();
}
