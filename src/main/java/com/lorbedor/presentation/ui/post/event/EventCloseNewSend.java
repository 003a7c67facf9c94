package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the send-post screen closes.
 */
public class EventCloseNewSend {
}
