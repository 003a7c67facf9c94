// Stand-in for the React Native bridge's Arguments (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray fromJavaArgs(Object[] args) {
        return new JavaOnlyArray(args);
    }
}
