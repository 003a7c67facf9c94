package com.lorbedor.presentation.ui.chat.event;

/**
 * The chat socket connected or lost its connection; mException tells why when it is not
 * connected.
 */
public class EventChatConnectionChanged {
    public boolean mIsConnected;
    public Throwable mException;

    public EventChatConnectionChanged(boolean isConnected, Throwable exception) {
        mIsConnected = isConnected;
        mException = exception;
    }
}
