// Stand-in for the image editor's IMGUtils (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core.util;

public final class IMGUtils {

    private IMGUtils() {
    }

    /** The largest power of two not above rawSampleSize (at least 1), as BitmapFactory wants. */
    public static int inSampleSize(int rawSampleSize) {
        int sample = 1;
        while (sample * 2 <= rawSampleSize) {
            sample *= 2;
        }
        return sample;
    }
}
