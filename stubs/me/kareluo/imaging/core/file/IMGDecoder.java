// Stand-in for the image editor's IMGDecoder (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/** Reads the picture at a Uri. */
public abstract class IMGDecoder {

    private final Uri uri;

    public IMGDecoder(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Decodes with the options; with inJustDecodeBounds only the size is read. */
    public abstract Bitmap decode(BitmapFactory.Options options);
}
