package com.lorbedor.data.model.local.chat;

/**
 * The number of unread chat notifications.
 */
public class MessageCount {
    public int count;
}
