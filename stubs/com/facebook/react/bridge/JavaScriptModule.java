// Stand-in for the React Native bridge's JavaScriptModule (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

/** Marks an interface whose calls go to JavaScript. */
public interface JavaScriptModule {
}
