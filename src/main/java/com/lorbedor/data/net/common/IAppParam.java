package com.lorbedor.data.net.common;

/**
 * The credentials the app identifies itself with to the server's OAuth endpoints.
 */
public interface IAppParam {
    String getAppKey();

    String getAppSecret();
}
