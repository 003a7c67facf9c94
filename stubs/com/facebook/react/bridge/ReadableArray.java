// Stand-in for the React Native bridge's ReadableArray (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    int getInt(int index);

    String getString(int index);

    ReadableMap getMap(int index);
}
