// Stand-in for the image editor's IMGFileDecoder (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/** Reads a picture from a file: Uri. */
public class IMGFileDecoder extends IMGDecoder {

    public IMGFileDecoder(Uri uri) {
        super(uri);
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        String path = getUri() == null ? null : getUri().getPath();
        return path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path, options);
    }
}
