package com.lorbedor.presentation.util.push.event;

/**
 * Posted when a push channel connected or failed to; pushType tells the channel, -1 when no
 * channel could be tried.
 */
public class EventPushConnectionChanged {
    public final boolean isConnected;
    public final String errorMsg;
    public final int pushType;

    public EventPushConnectionChanged(boolean isConnected, String errorMsg, int pushType) {
        this.isConnected = isConnected;
        this.errorMsg = errorMsg;
        this.pushType = pushType;
    }
}
