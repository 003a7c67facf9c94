package com.lorbedor.presentation.ui.chat.socket;

/**
 * The chat socket connected again after a disconnect.
 */
public class SocketConnectedEvent {
}
