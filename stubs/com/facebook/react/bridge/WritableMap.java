// Stand-in for the React Native bridge's WritableMap (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);
}
