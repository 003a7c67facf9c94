package com.lorbedor.presentation.ui.worksheet.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture of a view as a JPG file, or a PNG one after toPNG. The view is drawn on the
 * calling (UI) thread, scaled to the canvas size when one is set, the file is written on a
 * background thread, and the listener hears the absolute path, or the failure, on the main thread.
 * The path is taken under external storage; the name defaults to the time.
 */
public class PixelShot {

    private static final String EXTENSION_JPG = ".jpg";
    private static final String EXTENSION_PNG = ".png";

    private final View mView;
    private String mFilename = String.valueOf(System.currentTimeMillis());
    private String mPath = "";
    private String mBgColor;
    private PixelShotListener mListener;
    private boolean mIsPng;
    private double mCanvasWidth;
    private double mCanvasHeight;

    private PixelShot(View view) {
        mView = view;
    }

    public static PixelShot of(View view) {
        return new PixelShot(view);
    }

    public PixelShot setFilename(String filename) {
        mFilename = filename;
        return this;
    }

    /**
     * Folder relative to external storage.
     */
    public PixelShot setPath(String path) {
        mPath = path;
        return this;
    }

    /**
     * Colour such as "#ffffff" painted under the view, for views without a background of their own.
     */
    public PixelShot setBgColor(String bgColor) {
        mBgColor = bgColor;
        return this;
    }

    /**
     * Width of the saved picture; the view is scaled to it. 0 keeps the view's width.
     */
    public PixelShot setCanvasWidth(double canvasWidth) {
        mCanvasWidth = canvasWidth;
        return this;
    }

    /**
     * Height of the saved picture; the view is scaled to it. 0 keeps the view's height.
     */
    public PixelShot setCanvansHeight(double canvasHeight) {
        mCanvasHeight = canvasHeight;
        return this;
    }

    /**
     * Saves as PNG, which keeps a transparent background.
     */
    public PixelShot toPNG() {
        mIsPng = true;
        return this;
    }

    public PixelShot setResultListener(PixelShotListener listener) {
        mListener = listener;
        return this;
    }

    public void save() {
        final Bitmap bitmap;
        try {
            bitmap = drawView();
        } catch (RuntimeException | OutOfMemoryError e) {
            notifyFailed();
            return;
        }
        if (bitmap == null) {
            notifyFailed();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = writeFile(bitmap);
                bitmap.recycle();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener == null) {
                            return;
                        }
                        if (file != null) {
                            mListener.onPixelShotSuccess(file.getAbsolutePath());
                        } else {
                            mListener.onPixelShotFailed();
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap drawView() {
        int width = mView.getWidth();
        int height = mView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int bitmapWidth = mCanvasWidth > 0 ? (int) mCanvasWidth : width;
        int bitmapHeight = mCanvasHeight > 0 ? (int) mCanvasHeight : height;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!TextUtils.isEmpty(mBgColor)) {
            canvas.drawColor(Color.parseColor(mBgColor));
        } else if (!mIsPng) {
            // JPG holds no transparency, so uncovered parts are white rather than black.
            canvas.drawColor(Color.WHITE);
        }
        canvas.scale((float) bitmapWidth / width, (float) bitmapHeight / height);
        mView.draw(canvas);
        return bitmap;
    }

    private File writeFile(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), mPath == null ? "" : mPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, mFilename + (mIsPng ? EXTENSION_PNG : EXTENSION_JPG));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(mIsPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void notifyFailed() {
        if (mListener != null) {
            mListener.onPixelShotFailed();
        }
    }

    public interface PixelShotListener {
        void onPixelShotSuccess(String path);

        void onPixelShotFailed();
    }
}
