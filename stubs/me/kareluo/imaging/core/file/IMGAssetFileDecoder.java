// Stand-in for the image editor's IMGAssetFileDecoder (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Reads a picture from the app's assets (an asset: Uri whose path is the asset's). */
public class IMGAssetFileDecoder extends IMGDecoder {

    private final Context mContext;

    public IMGAssetFileDecoder(Context context, Uri uri) {
        super(uri);
        mContext = context;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        String path = getUri() == null ? null : getUri().getPath();
        if (path == null || path.isEmpty()) {
            return null;
        }
        try (InputStream in = mContext.getAssets().open(path.startsWith("/") ? path.substring(1) : path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
