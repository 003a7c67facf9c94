package com.lorbedor.presentation.ui.chat.event;

/**
 * Messages of the open session were reloaded into the local store.
 */
public class EventMessageUpdated {
}
