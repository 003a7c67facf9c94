package com.lorbedor.presentation.ui.mine.event;

/**
 * Posted when a push message reaches the app, so the push test screen can show it arrived.
 */
public class EventPushReceived {
}
