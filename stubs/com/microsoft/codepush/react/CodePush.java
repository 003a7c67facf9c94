// Stand-in for CodePush for React Native (com.microsoft.codepush.react), which no reachable registry serves.
// A plain stand-in: there is no update server to reach, so the bundled JavaScript is always used;
// it only keeps the holder of the runtime that an update would reload.
package com.microsoft.codepush.react;

public class CodePush {

    private static ReactInstanceHolder sReactInstanceHolder;

    private CodePush() {
    }

    public static void setReactInstanceHolder(ReactInstanceHolder reactInstanceHolder) {
        sReactInstanceHolder = reactInstanceHolder;
    }

    static ReactInstanceHolder getReactInstanceHolder() {
        return sReactInstanceHolder;
    }
}
