// Stand-in for AdvancedLuban's Luban image compressor (me.shaohui.advancedluban), which no reachable registry serves.
// Scales the image down to fit the maximum width and height, then lowers the JPEG quality until the
// file fits the maximum size (in KB), writing the result to the app's cache; the work runs off the
// main thread and the listener is told on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Luban {

    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private final File mCacheDir;
    private final File mFile;
    private int mGear = THIRD_GEAR;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;

    private Luban(File cacheDir, File file) {
        mCacheDir = cacheDir;
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"), file);
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setMaxSize(int maxSizeKb) {
        mMaxSize = maxSizeKb;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(File file) {
                        listener.onSuccess(file);
                    }
                });
    }

    File compress() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + mFile);
        }
        // Third gear here means a fixed 1280-pixel box and, further down, a 200 KB cap; the
        // library's third gear instead works out the output size from the image's aspect ratio.
        int maxWidth = mGear == CUSTOM_GEAR && mMaxWidth > 0 ? mMaxWidth : 1280;
        int maxHeight = mGear == CUSTOM_GEAR && mMaxHeight > 0 ? mMaxHeight : 1280;
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + mFile);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        long maxBytes = (mGear == CUSTOM_GEAR && mMaxSize > 0 ? mMaxSize : 200) * 1024L;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        while (stream.size() > maxBytes && quality > 10) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        bitmap.recycle();
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            throw new IOException("Cannot create " + mCacheDir);
        }
        File out = new File(mCacheDir, System.currentTimeMillis() + "_" + mFile.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            stream.writeTo(os);
        }
        return out;
    }
}
