/*
 * Decodes image files at reduced size, corrects EXIF rotation, re-encodes results into a compress
 * folder under the cache directory, and converts or recolours bitmaps. decodeScaled is the shared
 * path for both size-limited entry points: it reads the bounds first, subsamples by powers of two,
 * scales down to an exact long side, then rotates, and save writes the result and returns its
 * path.
 */
package com.dalteza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Desc:图片相关工具类：采样读取、压缩、旋转、颜色替换
 */
public class BitmapUtil {

    /** 上传前压缩的长边 */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /** 自定义压缩（识别用）的长边 */
    private static final int CUSTOM_MAX_SIDE = 1024;

    /** 不解码，只读宽高 [宽, 高] */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With inJustDecodeBounds no pixels are allocated; both sizes are -1 when the file cannot
        // be read.
        return new int[]{options.outWidth, options.outHeight};
    }

    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles while both halved sides still reach the request, e.g. 4000x3000 with 1000x750
        // goes to 2, then 4, and stops before 8, decoding at 1000x750.
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** 按目标宽高采样读取 */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        int[] size = getImageWidthHeight(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(size[0], size[1], reqWidth, reqHeight);
        return BitmapFactory.decodeFile(path, options);
    }

    /** 读取 exif 旋转角度 */
    public static int readPictureDegree(String path) {
        try {
            // Only the three pure rotations are mapped; flipped or transposed orientations and
            // unreadable files fall back to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateImageView(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 读取并按 exif 转正，长边不超过 maxSide */
    private static Bitmap decodeScaled(String path, int maxSide) {
        int[] size = getImageWidthHeight(path);
        int longSide = Math.max(size[0], size[1]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Keeps the decoded long side at or above maxSide, e.g. 4000 with 1280 stops at
        // inSampleSize 2, about 2000 pixels.
        while (longSide / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Only shrinks: continuing the example, 1280/2000 = 0.64 gives 1280x960, while an image
        // already under maxSide keeps its size.
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // Rotation comes after scaling, so it works on the smaller bitmap, and the long side stays
        // within maxSide.
        int degree = readPictureDegree(path);
        return degree == 0 ? bitmap : rotateImageView(degree, bitmap);
    }

    /** 压到识别用的大小 */
    public static Bitmap compressToCustomSize(String path) {
        return decodeScaled(path, CUSTOM_MAX_SIDE);
    }

    /** 缩到长边 1280 再按 90 质量存到缓存目录，返回新路径 */
    public static String compressSizeAndQuality(int[] widthHeight, String path, Context context) throws IOException {
        Bitmap bitmap = decodeScaled(path, COMPRESS_MAX_SIDE);
        // If the file cannot be decoded, the original path is returned and nothing is written.
        if (bitmap == null) return path;
        return save(context, bitmap, path, 90);
    }

    /** 原尺寸按 quality 重新编码到缓存目录，返回新路径 */
    public static String compressQuality(String path, int quality, Context context) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        int degree = readPictureDegree(path);
        if (degree != 0) bitmap = rotateImageView(degree, bitmap);
        return save(context, bitmap, path, quality);
    }

    private static String save(Context context, Bitmap bitmap, String srcPath, int quality) throws IOException {
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't create " + dir);
        // PNG sources stay PNG, where the quality value has no effect; everything else is written
        // as JPEG with a .jpg name.
        boolean png = srcPath.toLowerCase().endsWith(".png");
        // The millisecond prefix keeps repeated compressions of the same source from sharing a
        // file name.
        File out = new File(dir, System.currentTimeMillis() + "_" + FileUtil.getFileNameWithoutExtension(srcPath) + (png ? ".png" : ".jpg"));
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, fos);
        } finally {
            fos.close();
        }
        return out.getAbsolutePath();
    }

    /** 存成 jpeg */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        return FileUtil.writeFile(bitmap, file);
    }

    public static Bitmap drawableToBitmap2(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colour drawables, report -1, so both sides
        // are clamped to at least 1 pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 矢量图（或任意 drawable 资源）画成 bitmap */
    public static Bitmap vectorDrawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        return drawable == null ? null : drawableToBitmap2(drawable);
    }

    /** 把 oldColor 的像素换成 newColor，返回新 bitmap */
    public static Bitmap replaceBitmapColor(Bitmap bitmap, int oldColor, int newColor) {
        // Works on a mutable ARGB_8888 copy, so setPixels is allowed and the caller's bitmap stays
        // unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Compares the full ARGB value, so a pixel that differs only in alpha or by one shade
            // is left alone.
            if (pixels[i] == oldColor) pixels[i] = newColor;
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
