/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from a view's context. It
 * also keeps a default keyboard height cached in a static field and stored through SPUtil under
 * the DEF_KEYBOARDHEIGHT key. getDefKeyboardHeight falls back to three sevenths of the screen
 * height until a positive stored value replaces it.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding.internal.Preconditions;
import com.dalteza.utils.DisplayUtil;

public class KeyBoardUtils {

    private static final String EXTRA_DEF_KEYBOARDHEIGHT = "DEF_KEYBOARDHEIGHT";

    private static int sDefKeyboardHeight = 0;

    /**
     * Show keyboard.
     *
     * @param view The currently focused view, which would like to receive soft keyboard input
     */
    public static void showKeyboard(@NonNull View view) {
        Preconditions.checkNotNull(view, "view == null");
        // The keyboard is requested only if the view actually takes focus.
        if (view.requestFocus()) {
            getIMMService(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hide keyboard.
     *
     * @param view Any view associated with the current window
     */
    public static void hideKeyboard(@NonNull View view) {
        Preconditions.checkNotNull(view, "view == null");
        // Hiding is skipped when the input method manager reports that it is not active.
        if (isActive(view)) {
            getIMMService(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isActive(@NonNull View view) {
        Preconditions.checkNotNull(view, "view == null");
        return getIMMService(view).isActive();
    }

    public static InputMethodManager getIMMService(@NonNull View view) {
        return (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static int getDefKeyboardHeight(Context context) {
        if (sDefKeyboardHeight == 0) {
            // For example, a 1920-pixel screen gives 1920 * 3 / 7 = 822 after integer division.
            sDefKeyboardHeight = DisplayUtil.getScreenHeightPixel(context) * 3 / 7;
        }
        int height = SPUtil.getInt(EXTRA_DEF_KEYBOARDHEIGHT, 0);
        // A positive stored height takes priority over the computed default and is copied into the
        // cache.
        if (height > 0 && sDefKeyboardHeight != height) {
            setDefKeyboardHeight(height);
        }
        return sDefKeyboardHeight;
    }

    public static void setDefKeyboardHeight(int height) {
        // Writes to preferences only when the height changes, while the cache is updated either
        // way.
        if (sDefKeyboardHeight != height) {
            SPUtil.put(EXTRA_DEF_KEYBOARDHEIGHT, height);
        }
        sDefKeyboardHeight = height;
    }
}
