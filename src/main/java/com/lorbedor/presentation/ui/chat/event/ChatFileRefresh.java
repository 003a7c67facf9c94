package com.lorbedor.presentation.ui.chat.event;

/**
 * Asks the session file list to reload from its first page.
 */
public class ChatFileRefresh {
}
