// Stand-in for the React Native bridge's ReadableMap (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    String getString(String name);

    ReadableArray getArray(String name);
}
