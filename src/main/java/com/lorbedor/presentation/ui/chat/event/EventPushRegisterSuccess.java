package com.lorbedor.presentation.ui.chat.event;

/**
 * The device has been registered for push.
 */
public class EventPushRegisterSuccess {
}
