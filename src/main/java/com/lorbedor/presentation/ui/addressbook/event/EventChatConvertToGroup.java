package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted after a one-to-one chat was turned into a group, so the chat list reloads.
 */
public class EventChatConvertToGroup {
}
