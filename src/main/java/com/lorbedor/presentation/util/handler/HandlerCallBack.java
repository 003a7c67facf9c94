package com.lorbedor.presentation.util.handler;

import android.os.Message;

/**
 * Handles the messages of a weak handler while its owner is still alive.
 */
public interface HandlerCallBack {

    void handleMessage(Message message);
}
