package com.lorbedor.presentation.util.view;

import android.graphics.drawable.Drawable;

/**
 * Gives the compound drawables of the DrawableBounds views their configured size. A size of 0
 * (not yet read, while the super constructor runs) leaves the drawables as they are.
 */
class DrawableBoundsUtil {

    private DrawableBoundsUtil() {
    }

    static void resizeCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom,
                                        int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
            }
        }
    }
}
