package com.lorbedor.presentation.ui.chat.event;

/**
 * The session list has been redrawn from the local store.
 */
public class EventChatListUpdated {
}
