/*
 * Wraps video handling in RxJava streams that run work on a new thread and deliver results on the
 * Android main thread. The listener form first loads a binary through Compressor. Only after that
 * load succeeds does it subscribe a pipeline that passes the input path to
 * CompressVideoOnSubscribe and hands each emitted value to the listener along with the input path.
 * The Observable form builds the same pipeline with a caller-supplied Compressor and leaves
 * subscribing to the caller. Output files live under a "video/" folder in the external cache
 * directory.
 */
package com.lorbedor.presentation.util.audio;

import android.content.Context;

import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompressUtils {
    public interface CompressVideoListener {
        void result(String inPath, String outPath);
    }

    /**
     * Returns a cold Observable: nothing runs until it is subscribed, and the Compressor is used
     * as given, without loading its binary here.
     */
    public static Observable<String> compressPostVideo(final String inPath,
                                                       final Compressor compressor,
                                                       final Context context) {
        // The source emits on a new thread and the flatMap body runs there too; the later
        // observeOn moves only delivery to the subscriber onto the main thread.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits the input path and completes, so the outer stream calls onCompleted.
                subscriber.onNext(inPath);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.newThread())//在子线程进行
                .unsubscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String inPath) {
                        // Each input path gets its own CompressVideoOnSubscribe, which works out
                        // its output path when constructed.
                        return Observable.create(new CompressVideoOnSubscribe(inPath, compressor, context));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());//在主线程进行
    }

    public static void compressPostVideo(final Context context, final String inPath,
                                         final CompressVideoListener listener) {
        final Compressor compressor = new Compressor(context);
        // Loading is asynchronous; on failure the reason is only logged and the listener is never
        // called.
        compressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                L.d("ffmpeg init success");
                // The pipeline starts only from the success callback, so the compressor's binary
                // is loaded before any command could run.
                init(context, inPath, compressor, listener);
            }

            @Override
            public void onLoadFail(String reason) {
                L.e("ffmpeg init fali: " + reason);
            }
        });
    }

    private static void init(final Context context, final String inPath,
                             final Compressor compressor, final CompressVideoListener listener) {
        // Same pipeline as the Observable overload, but subscribed at once. Errors are logged with
        // the input path, and each emitted value goes to the listener paired with the original
        // input path.
        Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(inPath);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.newThread())//在子线程进行
                .unsubscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String inPath) {
                        return Observable.create(new CompressVideoOnSubscribe(inPath, compressor, context));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程进行
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("inPath: " + inPath);
                        L.e(e);
                    }

                    @Override
                    public void onNext(String outPath) {
                        if (listener != null) {
                            listener.result(inPath, outPath);
                        }
                    }
                });
    }

    /**
     * Computes an output path from the input name and supplies values for one subscription. call
     * emits the input path and completes. The two private helpers report through the subscriber
     * once their compression callback fires.
     */
    private static class CompressVideoOnSubscribe implements Observable.OnSubscribe<String> {

        private static final String TAG = "CompressUtils";
        private String mInPath;
        private String mOutPath;
        private Compressor mCompressor;
        private final Context mContext;

        public CompressVideoOnSubscribe(String inPath, Compressor compressor, Context context) {
            mInPath = inPath;
            mCompressor = compressor;

            String name = FileUtil.getFileNameWithoutExtension(inPath);
            String ext = FileUtil.getFileExt(inPath);
            // The output sits in the cache "video/" folder, named after the input file with
            // "_cache" added before the extension. It uses the compressor's context rather than
            // the context argument.
            mOutPath = getCacheParentPath(compressor.getContext()) + name + "_cache." + ext;
            mContext = context;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            subscriber.onNext(mInPath);
            subscriber.onCompleted();
        }

        private void mp4CompressVideo(Subscriber<? super String> subscriber, String inPath, final String outPath, final File outFile, Context context) {
            // Compresses inPath into outPath through VideoCompress; on success the output path is
            // emitted and the stream completes.
            VideoCompress.compressVideoLow(inPath, outPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    L.w("compress video start");
                }

                @Override
                public void onSuccess() {
                    L.w("compress video success");
                    subscriber.onNext(outPath);
                    subscriber.onCompleted();
                }

                @Override
                public void onFail() {
                    L.e("compress video  fail");
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    subscriber.onNext(outPath);
                    subscriber.onCompleted();
                }

                @Override
                public void onProgress(float percent) {
                    L.d("compress video progress: " + percent);
                }
            });
        }

        private void compressVideo(final Subscriber<? super String> subscriber,
                                   final String cmd, final File file) {
            // Runs the command through the Compressor. Success emits mOutPath and completes, while
            // failure deletes the given file if any and ends the stream with an error carrying the
            // reason.
            mCompressor.execCommand(cmd, new CompressListener() {
                @Override
                public void onExecSuccess(String message) {
                    L.i("compress success " + message + "\n outPath: " + mOutPath);
                    subscriber.onNext(mOutPath);
                    subscriber.onCompleted();
                }

                @Override
                public void onExecFail(String reason) {
                    L.e("compress fail " + reason);
                    if (file != null) {
                        file.delete();
                    }
                    subscriber.onError(new Throwable(reason));
                }

                @Override
                public void onExecProgress(String message) {
                    L.i("compress progress " + message);
                }
            });
        }
    }

    public static String getPostOutPutPath(Context context) {
        // The file name is the current time in milliseconds, so a call at 123456 gives
        // ".../video/123456.mp4"; the parent folders are created if missing.
        File outPutfile = new File(getCacheParentPath(context), System.currentTimeMillis() + ".mp4");
        if (!outPutfile.getParentFile().exists()) {
            outPutfile.getParentFile().mkdirs();
        }
        return outPutfile.getPath();
    }

    private static String getCacheParentPath(Context context) {
        // Concatenates the directory string with a separator and "video/", so the result ends in
        // a slash and callers append a bare file name.
        return context.getExternalCacheDir() + File.separator + "video/";
    }
}
