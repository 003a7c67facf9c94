/*
 * Lets callers check connectivity, show the unavailable notice and get an error message or
 * exception.
 */
package com.lorbedor.data.util;

import com.lorbedor.data.exception.NetworkConnectionException;

/**
 * The device's network state.
 */
public interface INetworkManager {
    boolean isAvailable();

    void showNotAvailable();

    String getErrorConnectMsg();

    NetworkConnectionException exception();
}
