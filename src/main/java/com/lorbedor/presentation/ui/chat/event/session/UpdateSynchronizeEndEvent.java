package com.lorbedor.presentation.ui.chat.event.session;

/**
 * Synchronizing the unread messages of all sessions has ended.
 */
public class UpdateSynchronizeEndEvent {
}
