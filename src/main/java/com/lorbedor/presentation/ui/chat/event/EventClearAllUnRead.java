package com.lorbedor.presentation.ui.chat.event;

/**
 * Every session has been marked read.
 */
public class EventClearAllUnRead {
}
