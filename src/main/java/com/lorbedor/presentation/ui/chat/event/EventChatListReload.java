package com.lorbedor.presentation.ui.chat.event;

/**
 * Asks the session list to reload from the server.
 */
public class EventChatListReload {
}
