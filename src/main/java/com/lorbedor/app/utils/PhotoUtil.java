package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * Photo cropping and size reduction.
 */
public class PhotoUtil {

    /**
     * Opens the system crop screen on a picture with a fixed aspect of outputX:outputY. The crop
     * is written to FileUtil.createCropFile's path and the screen answers requestCode.
     */
    public static void startPhotoZoom(Activity activity, File file, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileUtil.getUriFromFile(activity, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.createCropFile(activity)));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Scales the bitmap down, keeping its aspect, until it takes at most maxBytes of memory.
     * With recycle the source is recycled when a new bitmap was made.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, long maxBytes, boolean recycle) {
        if (bitmap == null || bitmap.getByteCount() <= maxBytes) {
            return bitmap;
        }
        double scale = Math.sqrt((double) maxBytes / bitmap.getByteCount());
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (recycle && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
