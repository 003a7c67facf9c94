/*
 * Picks one color from a bitmap for an action bar using the support Palette library. The bitmap is
 * reduced to at most maximumColorCount colors (24 by default), and the first swatch found in a
 * fixed order that prefers dark tones is returned.
 */
package com.lorbedor.app.utils;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

public class PaletteUtil {
    public static int getActionBarRecommendColor(Bitmap bitmap) {
        return getActionBarRecommendColor(bitmap, 24);
    }

    public static int getActionBarRecommendColor(Bitmap bitmap, int maximumColorCount) {
        // generate() runs synchronously on the calling thread, so large bitmaps block it.
        Palette palette = new Palette.Builder(bitmap).maximumColorCount(maximumColorCount).generate();
        // -1 is 0xFFFFFFFF, opaque white, so a bitmap with none of the six swatches yields white.
        return palette.getDarkVibrantSwatch() != null ? palette.getDarkVibrantSwatch().getRgb()
                : palette.getDarkMutedSwatch() != null ? palette.getDarkMutedSwatch().getRgb()
                : palette.getVibrantSwatch() != null ? palette.getVibrantSwatch().getRgb()
                : palette.getLightVibrantSwatch() != null ? palette.getLightVibrantSwatch().getRgb()
                : palette.getLightMutedSwatch() != null ? palette.getLightMutedSwatch().getRgb()
                : palette.getMutedSwatch() != null ? palette.getMutedSwatch().getRgb()
                : -1;
    }
}
