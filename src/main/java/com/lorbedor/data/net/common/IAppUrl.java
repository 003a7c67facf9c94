package com.lorbedor.data.net.common;

/**
 * The server address the app currently talks to.
 */
public interface IAppUrl {
    /**
     * Base address of the HTTP API.
     */
    String getHttpHostAddress();
}
