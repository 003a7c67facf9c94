/*
 * Downloads a URL into a file as an RxJava stream of Progress values, resuming from the bytes
 * already on disk with an HTTP Range request. download returns an Observable; each subscription
 * checks and prepares the file, runs the request on the subscribing thread, and passes the body to
 * executeDownload, which appends chunks and emits progress. The shared executingTasks collection
 * holds one key per task, url + filePath. download adds the key, and finishing, failing or
 * unsubscribing removes it; cancelDownload removes it, which stops the copy loop. A 416 reply or a
 * size mismatch deletes the file and retries in overwrite mode.
 */
package com.lorbedor.data.repository.download.impl;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorbedor.data.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.net.converter.HttpLoggingInterceptor;
import com.lorbedor.data.repository.download.DownloadTaskWrapper;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.util.IResUtil;
import com.dalteza.assist.BuildConfigHelper;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.brucezz.apimock.MockInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

@Singleton
public class DownloadRepositoryImpl implements IDownloadRepository {
    /**
     * Used as exception messages so that the retryWhen handler in download can recognise these two
     * failures by their message text.
     */
    private final static String ERROR_MSG_416 = "416";
    private final static String ERROR_MSG_WRONG_SIZE = "文件大小错误";
    /**
     * Not final because the constructor replaces the injected client with the one built in
     * createNewClient.
     */
    private OkHttpClient mOkHttpClient;
    private final IResUtil mResUtil;

    @Inject
    public DownloadRepositoryImpl(OkHttpClient okHttpClient, IResUtil resUtil) {
        mOkHttpClient = okHttpClient;
        mResUtil = resUtil;
        // From here on downloads use a fresh client with 30 second timeouts, not the injected one.
        createNewClient();
    }

    private void createNewClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS);
        // Debug builds also get Stetho inspection, API mocking and header-level logging; release
        // builds use only the timeouts.
        if (BuildConfigHelper.DEBUG) {
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
            clientBuilder.addInterceptor(new MockInterceptor());
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            clientBuilder.addInterceptor(logging);
        }
        mOkHttpClient = clientBuilder.build();
    }

    @Override
    public Observable<Progress> download(@NonNull String url, @NonNull String filePath, long fileSize, boolean overwriteFile) {
        // The task key is the plain concatenation of URL and path, so cancelDownload must be
        // called with the same two strings.
        final String key = url + filePath;
        final DownloadTaskWrapper downloadTaskWrapper = new DownloadTaskWrapper(url, filePath, fileSize, overwriteFile);

        // The body runs again on every subscription, including each resubscription made by
        // retryWhen, and reads overwriteFile afresh each time.
        Observable<Progress> observable = Observable.create(new Observable.OnSubscribe<Progress>() {
            @Override
            public void call(Subscriber<? super Progress> subscriber) {
                Response response = null;
                File file = null;
                try
                {
                    if (TextUtils.isEmpty(downloadTaskWrapper.getFilePath())) throw new IllegalArgumentException("filePath cant be null");

                    //处理文件类型大写问题
                    String filePath = downloadTaskWrapper.getFilePath();
                    if(!TextUtils.isEmpty(filePath))
                    {
                        String ext = FileUtil.getFileExt(filePath);
                        // Only the extension's case changes: "a/B.JPG" becomes "a/B.jpg".
                        String extLow = ext.toLowerCase();
                        int extenPosi = filePath.lastIndexOf(".");
                        if(extenPosi != -1)
                        {
                            filePath = filePath.substring(0,extenPosi+1);
                            filePath += extLow;
                        }
                        if (Build.VERSION.SDK_INT >= 30) {
                            filePath = FileUtil.replaceStar(filePath);
                        }
                    }
                    file = new File(filePath);

                    // A nonempty file whose length equals the expected size counts as already
                    // downloaded: one finished Progress is emitted and no request is made. A file
                    // size of 0 never matches, because the length must be nonzero.
                    if (file.exists() && file.length() != 0 && downloadTaskWrapper.getFileSize() == file.length() && !downloadTaskWrapper.isOverwriteFile()) {
                        Progress loadProgress = new Progress(downloadTaskWrapper.getFileSize(), downloadTaskWrapper.getFileSize(), true, false);
                        subscriber.onNext(loadProgress);
                        subscriber.onCompleted();
                        return;
                    }
                    //已经下载过该资源，但是要求覆盖源文件，需要删除之前的文件
                    if (file.exists() && downloadTaskWrapper.isOverwriteFile())
                    {
                        if(!file.delete())
                        {
                            subscriber.onError(new Exception(mResUtil.getString(R.string.file_delete_fail_please_check_auth)));
                            executingTasks.remove(key);
                            return;
                        }
                    }
                    //文件不存在，创建新的文件
                    if (!file.getParentFile().exists() ) file.getParentFile().mkdirs();
                    try
                    {
                        if (!file.exists() && !file.createNewFile())
                        {
                            subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                            executingTasks.remove(key);
                            return;
                        }
                    }
                    catch (IOException e)
                    {
                        L.e(e);
                        subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                        executingTasks.remove(key);
                        return;
                    }

                    //开始下载，使用Range，断点续传
                    Request.Builder builder = new Request.Builder().url(downloadTaskWrapper.getUrl())
                            .header("Range", "bytes=" + file.length() + "-");
                    // Setting identity stops OkHttp from adding transparent gzip, so the body
                    // bytes are the file bytes and the Range offset refers to them.
                    Request request = builder.header("Accept-Encoding", "identity").build();
                    // execute() blocks, so the download runs on whatever thread the subscriber
                    // subscribes on.
                    response = mOkHttpClient.newCall(request).execute();

                    switch (response.code())
                    {
                        case 200:
                        case 206:
                            break;
                        // 416 means the Range start lies beyond the server's copy, for example a
                        // stale local file that is longer. The thrown message lets retryWhen
                        // delete the file and retry.
                        case 416:
                            response.close();
                            throw new RuntimeException(ERROR_MSG_416);
                        default:
                            // deleteOnExit only removes the empty file when the JVM exits, not
                            // right away.
                            if (file.length() == 0) {
                                file.deleteOnExit();
                            }
                            response.close();
                            subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "HTTP code error: " + response.code())));
                            executingTasks.remove(key);
                            return;
                    }
                }
                catch (IOException e)
                {
                    // IOExceptions from the network call, and from the file checks before it, end
                    // here with a localized message and the cause attached.
                    if (file.length() == 0) {
                        file.deleteOnExit();
                    }
                    subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "request failed"), e));
                    executingTasks.remove(key);
                    return;
                }

                // Here file.length() is what is already on disk and contentLength() is the
                // remaining bytes, e.g. 400 on disk plus 600 left gives 1000. If the length is
                // unknown (-1, as in chunked transfer), the expected size stands in: a 206 sends
                // the rest of it and a 200 all of it.
                long contentLength = response.body().contentLength();
                if (contentLength == -1 && downloadTaskWrapper.getFileSize() > 0) {
                    contentLength = downloadTaskWrapper.getFileSize() - (response.code() == 206 ? file.length() : 0);
                }
                // With no known body length and no expected size, contentLength stays -1, so
                // totalLength comes out one byte short of what is on disk.
                long totalLength = file.length() + contentLength;
                // A 200 with an empty body adds nothing to what is on disk, so that content is
                // reported as complete.
                if (response.code() == 200 && totalLength == file.length()) {
                    //文件已存在
                    Progress loadProgress = new Progress(totalLength, totalLength, true, false);
                    subscriber.onNext(loadProgress);
                    subscriber.onCompleted();
                    //移除下载任务
                    executingTasks.remove(key);
                }
                else {
                    // The size check is skipped in overwrite mode. Otherwise 400 bytes on disk
                    // plus 500 remaining gives 900, which fails against an expected 1000 and
                    // triggers a delete-and-retry through ERROR_MSG_WRONG_SIZE.
                    if (!downloadTaskWrapper.isOverwriteFile() && totalLength != downloadTaskWrapper.getFileSize()) {
                        response.close();
                        throw new RuntimeException(ERROR_MSG_WRONG_SIZE);
                    }
                    //开始从0下载或继续下载
                    BufferedInputStream is = new BufferedInputStream(response.body().byteStream());
                    RandomAccessFile outputStream;
                    try {
                        // "rw" opens the existing file without truncating it, so executeDownload
                        // can append after the bytes already there.
                        outputStream = new RandomAccessFile(file, "rw");
                    } catch (FileNotFoundException e) {
                        response.close();
                        subscriber.onError(e);
                        executingTasks.remove(key);
                        return;
                    }

                    try {
                        executeDownload(subscriber, is, outputStream, totalLength, key);
                    } catch (IOException e) {
                        if (file.length() == 0) {
                            file.deleteOnExit();
                        }
                        subscriber.onError(e);
                        executingTasks.remove(key);
                        return;
                    }
                }
            }
        }).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                executingTasks.remove(key);
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> observable) {
                return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Only the two marker messages are retried; any other error, or one
                        // without a message, is passed on to the subscriber.
                        if(!TextUtils.isEmpty(throwable.getMessage()))
                        {
                            boolean retry = false;
                            switch (throwable.getMessage()) {
                                case ERROR_MSG_416:
                                    File file = new File(downloadTaskWrapper.getFilePath());
                                    //删除文件，是为了获取正确url指向的文件大小
                                    retry = !file.exists() || file.delete();
                                    if(!retry) break;
                                    // In overwrite mode the next attempt skips the complete-file
                                    // shortcut and the size check, and starts from byte 0.
                                    downloadTaskWrapper.setOverwriteFile(true);
                                    break;
                                case ERROR_MSG_WRONG_SIZE:
                                    File wrongfile = new File(downloadTaskWrapper.getFilePath());
                                    retry = !wrongfile.exists() || wrongfile.delete();
                                    //删除失败，不下载
                                    if(!retry) break;
                                    downloadTaskWrapper.setOverwriteFile(true);
                                    break;
                            }
                            if(retry)
                            {
                                // The failed attempt was unsubscribed, which removed the key, so it is registered again.
                                executingTasks.add(key);
                                // Emitting an item makes retryWhen resubscribe to the source
                                // Observable.
                                return Observable.just(true);
                            }
                        }
                        //移除下载任务
                        executingTasks.remove(key);
                        return Observable.error(throwable);
                    }
                });
            }
        });
        //添加下载任务
        executingTasks.add(key);
        return observable;
    }

    /**
     * Appends the body to the file and emits Progress while the task key stays registered. It
     * completes the subscriber at end of stream and reports DownloadCanceledException if the key
     * is removed first. Both streams are closed on every exit.
     */
    private void executeDownload(Subscriber<? super Progress> subscriber, InputStream is, RandomAccessFile outputStream, long totalLength, @NonNull String key) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        // The starting progress is the length already on disk, so a resumed download first
        // reports, for example, 400 of 1000.
        long progress = outputStream.length();
        try {
            try {
                Progress loadProgress = new Progress(progress, totalLength, false, false);
                subscriber.onNext(loadProgress);

                outputStream.seek(outputStream.length());
                while (executingTasks.contains(key)) {
                    length = is.read(buffer);
                    if (length == -1) {
                        // At end of stream the progress is set to totalLength whatever the byte
                        // count was, so the final event always reads complete.
                        progress = totalLength;
                        loadProgress = new Progress(progress, totalLength, true, false);
                        subscriber.onNext(loadProgress);
                        subscriber.onCompleted();
                        //移除下载任务
                        executingTasks.remove(key);
                        return;
                    }
                    outputStream.write(buffer, 0, length);
                    progress += length;
                    // A new event is emitted only when progress has grown by more than 1% of the
                    // total since the last event. For a total of 100000, a 1024-byte step is
                    // enough, but a 900-byte step is not.
                    if ((progress - loadProgress.getProgress()) * 1.0f / totalLength > 0.01) {
                        loadProgress = new Progress(progress, totalLength, false, false);
                        subscriber.onNext(loadProgress);
                    }
                }
                //取消了下载任务
                subscriber.onError(new DownloadCanceledException());
            } catch (IOException e) {
                // Read and write failures are wrapped with a localized message. The caller in
                // download sends it through onError after removing an empty file.
                throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO error"), e);
            }
        } finally {
            try {
                outputStream.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // An exception thrown here replaces any exception already leaving the try block.
                throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO close error"), e);
            }
        }
    }

    @Override
    public Observable<Boolean> cancelDownload(@NonNull String url, @NonNull String filePath) {
        final String key = url + filePath;
        // Returns true when the task is unknown or its key was removed. The removal makes the
        // running copy loop stop after its current chunk.
        return Observable.just(!executingTasks.contains(key) || executingTasks.remove(key));
    }
}
