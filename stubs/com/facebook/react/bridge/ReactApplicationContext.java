// Stand-in for the React Native bridge's ReactApplicationContext (com.facebook.react), which no reachable registry serves.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
