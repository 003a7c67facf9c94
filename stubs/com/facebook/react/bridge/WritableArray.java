// Stand-in for the React Native bridge's WritableArray (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
}
