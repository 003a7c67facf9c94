package com.lorbedor.presentation.ui.chat.event;

/**
 * Posted when the app list has been loaded from the server.
 */
public class EventAPK {
}
