// Stand-in for the React Native bridge's NativeModule (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface NativeModule {
    /** The name JavaScript knows the module by. */
    String getName();
}
