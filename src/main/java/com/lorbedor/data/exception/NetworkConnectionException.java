package com.lorbedor.data.exception;

/**
 * Raised when a request is made while the device has no network connection.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(String message) {
        super(message);
    }
}
