// Stand-in for the React Native bridge's Callback (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
