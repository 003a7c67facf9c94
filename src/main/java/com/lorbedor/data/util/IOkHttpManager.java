package com.lorbedor.data.util;

/**
 * Control over the shared HTTP client's requests.
 */
public interface IOkHttpManager {
    /**
     * Cancels every queued and running request of the shared client.
     */
    void cancelAllRequests();
}
