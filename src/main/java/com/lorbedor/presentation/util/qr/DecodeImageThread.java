package com.lorbedor.presentation.util.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Looks for a QR code (or another barcode) in a picture, off the main thread, and reports the
 * result to the callback: decodeFail type 0 when the picture can't be read, 1 when it holds no
 * code.
 */
public class DecodeImageThread implements Runnable {

    public static final int FAIL_NO_IMAGE = 0;
    public static final int FAIL_NOT_FOUND = 1;

    private Bitmap mBitmap;
    private final String mPath;
    private final boolean mRecycleAfterDecode;
    private final DecodeImageCallback mCallback;

    /**
     * recycleAfterDecode: the bitmap is a copy made for decoding and is recycled once done.
     */
    public DecodeImageThread(Bitmap bitmap, boolean recycleAfterDecode, DecodeImageCallback callback) {
        mBitmap = bitmap;
        mPath = null;
        mRecycleAfterDecode = recycleAfterDecode;
        mCallback = callback;
    }

    public DecodeImageThread(String path, DecodeImageCallback callback) {
        mBitmap = null;
        mPath = path;
        mRecycleAfterDecode = true;
        mCallback = callback;
    }

    @Override
    public void run() {
        if (mBitmap == null && mPath != null) {
            mBitmap = BitmapFactory.decodeFile(mPath);
        }
        if (mBitmap == null) {
            mCallback.decodeFail(FAIL_NO_IMAGE, "image can't be read");
            return;
        }
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int[] pixels = new int[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (mRecycleAfterDecode) {
            mBitmap.recycle();
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            mCallback.decodeSucceed(result);
        } catch (NotFoundException e) {
            mCallback.decodeFail(FAIL_NOT_FOUND, "no code found");
        }
    }
}
