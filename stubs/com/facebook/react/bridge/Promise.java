// Stand-in for the React Native bridge's Promise (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable throwable);

    void reject(String code, String message);
}
