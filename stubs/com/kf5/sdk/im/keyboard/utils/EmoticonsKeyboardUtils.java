// Stand-in for the KF5 support chat SDK's EmoticonsKeyboardUtils (com.kf5.sdk), which no reachable registry serves.
package com.kf5.sdk.im.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class EmoticonsKeyboardUtils {

    private EmoticonsKeyboardUtils() {
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void closeSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
