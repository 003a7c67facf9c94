package com.lorbedor.presentation.util.imageloader;

import android.graphics.Bitmap;

/**
 * Receives a bitmap that ImageLoader loaded. onFailed is optional: a caller that only needs the
 * bitmap leaves it as it is, and a failed load then shows nothing.
 */
public abstract class ImageLoadGlideCallBack {

    public abstract void onSuccess(Bitmap bitmap);

    public void onFailed() {
    }
}
