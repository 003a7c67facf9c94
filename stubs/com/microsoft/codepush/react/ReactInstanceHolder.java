// Stand-in for CodePush's ReactInstanceHolder (com.microsoft.codepush.react), which no reachable registry serves.
package com.microsoft.codepush.react;

import com.facebook.react.ReactInstanceManager;

/** Gives CodePush the runtime to reload after an update. */
public interface ReactInstanceHolder {
    ReactInstanceManager getReactInstanceManager();
}
