// Stand-in for the log helper of SelectableTextHelper (com.jaeger.library.L), which no reachable registry serves.
package com.jaeger.library;

import android.util.Log;

public class L {

    private static final String TAG = "SelectableTextHelper";

    private L() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
