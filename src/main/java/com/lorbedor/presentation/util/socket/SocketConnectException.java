package com.lorbedor.presentation.util.socket;

/**
 * Why the chat socket is not connected: 1 no network, 2 connection failed, 3 setting the user
 * failed, 4 connecting, 5 timed out, 6 disconnected, 7 error.
 */
public class SocketConnectException extends Exception {

    public static final int NO_NETWORK = 1;
    public static final int CONNECT_FAILED = 2;
    public static final int SET_USER_FAILED = 3;
    public static final int CONNECTING = 4;
    public static final int TIMEOUT = 5;
    public static final int DISCONNECTED = 6;
    public static final int ERROR = 7;

    public final int errorCode;

    public SocketConnectException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
