// Stand-in for VideoCompressor's VideoCompress (com.vincent.videocompressor), which no reachable registry serves.
// The real library re-encodes the video at a lower bit rate with MediaCodec; this stand-in has no
// encoder, so it writes the video to the output path unchanged, on a background thread, and reports
// to the listener on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private VideoCompress() {
    }

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    ok = true;
                } catch (IOException e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onProgress(100f);
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompress").start();
    }
}
