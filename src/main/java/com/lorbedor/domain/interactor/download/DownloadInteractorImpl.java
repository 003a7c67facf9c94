/*
 * Starts file downloads through the repository and keeps one shared progress stream per task in an
 * instance map, so a repeated request for an equal task gets the running stream back. Each
 * progress event is copied into the task's TaskStatus before the task itself is emitted.
 * Completion, error or unsubscription removes the map entry. cancelDownload() removes the entry as
 * soon as it is called and then asks the repository to cancel. download() and every stream
 * callback lock on this instance.
 */
package com.lorbedor.domain.interactor.download;

import android.support.annotation.NonNull;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.repository.download.TaskStatus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class DownloadInteractorImpl implements IDownloadInteractor {

    private final IDownloadRepository mDownloadUploadRepository;

    /**
     * Entries are keyed by the task's own equality. An entry stays until its stream completes,
     * fails or is unsubscribed, or until cancelDownload() removes it. This field hides the
     * interface constant of the same name, so the methods here use this per-instance map.
     */
    private final Map<DownloadTaskModel, Observable<DownloadTaskModel>> mDownloadTaskModelMap = new HashMap<>();

    @Inject
    public DownloadInteractorImpl(IDownloadRepository downloadUploadRepository) {
        mDownloadUploadRepository = downloadUploadRepository;
    }

    @Override
    public synchronized Observable<DownloadTaskModel> download(@NonNull final DownloadTaskModel downloadTaskModel) {
        // An equal task gets the stored stream back, so no second repository download starts.
        if (mDownloadTaskModelMap.containsKey(downloadTaskModel)) {
            return mDownloadTaskModelMap.get(downloadTaskModel);
        }
        Observable<DownloadTaskModel> observable = mDownloadUploadRepository.download(downloadTaskModel.getUrl(),
                downloadTaskModel.getFilePath(), downloadTaskModel.getFileSize(), downloadTaskModel.isOverwriteFile())
                .share()                                            // 共享同一个下载过程
                .onBackpressureLatest()                             // 数据处理不过来时
                .doOnRequest(new Action1<Long>() {                      // 订阅开始
                    @Override
                    public void call(Long aLong) {
                        // This locks on the instance like the other callbacks, so this write
                        // excludes them.
                        synchronized (DownloadInteractorImpl.this) {
                            downloadTaskModel.getTaskStatus().status = -1;
                        }
                    }
                })
                .doOnNext(new Action1<Progress>() {                     // 下载进度
                    @Override
                    public void call(Progress progress) {
                        synchronized (DownloadInteractorImpl.this) {
                            TaskStatus taskStatus = downloadTaskModel.getTaskStatus();
                            taskStatus.progress = progress.getProgress();
                            taskStatus.length = progress.getTotalLength();
                            // Completion is checked first: a complete Progress gives 0 even if it
                            // is also paused, a paused one gives 3, and any other gives 2. Because
                            // this sits after share(), it runs once per subscriber for each event.
                            taskStatus.status = progress.isComplete() ? 0 :
                                    (progress.isPause() ? 3 : 2);

                            if (downloadTaskModel.getTaskStatus().status == 0) {
                                mDownloadTaskModelMap.remove(downloadTaskModel);
                            }
                        }
                    }
                }).doOnUnsubscribe(new Action0() {                      // 取消订阅
                    @Override
                    public void call() {
                        synchronized (DownloadInteractorImpl.this) {
                            // This runs for each subscriber, so one subscriber unsubscribing drops
                            // the entry even while others remain attached.
                            mDownloadTaskModelMap.remove(downloadTaskModel);
                        }
                    }
                }).doOnError(new Action1<Throwable>() {                 // 失败
                    @Override
                    public void call(Throwable throwable) {
                        synchronized (DownloadInteractorImpl.this) {
                            // After this, a later download() of the same task builds a new stream.
                            downloadTaskModel.getTaskStatus().status = 1;
                            mDownloadTaskModelMap.remove(downloadTaskModel);
                        }
                    }
                }).map(new Func1<Progress, DownloadTaskModel>() {       // 转换
                    @Override
                    public DownloadTaskModel call(Progress progress) {
                        // Subscribers read progress from the emitted task's TaskStatus, which
                        // doOnNext has already updated.
                        return downloadTaskModel;
                    }
                });
        // Stored after the chain is built; the method lock keeps a concurrent call with the same
        // task waiting until then.
        mDownloadTaskModelMap.put(downloadTaskModel, observable);
        return observable;
    }

    @Override
    public Observable<Boolean> cancelDownload(@NonNull final DownloadTaskModel downloadTaskModel) {
        // Observable.just evaluates its argument immediately, so the entry is removed when this
        // method is called, not on subscription. The value is true if the task had no entry or if
        // remove returned its stream; only a null from remove gives false.
        return Observable.just(!mDownloadTaskModelMap.containsKey(downloadTaskModel) || mDownloadTaskModelMap.remove(downloadTaskModel) != null)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // On false, false is emitted and the repository is not asked to cancel.
                        return aBoolean ? mDownloadUploadRepository.cancelDownload(downloadTaskModel.getUrl(), downloadTaskModel.getFilePath()) : Observable.just(false);
                    }
                });
    }

    @Override
    public Observable<Boolean> isDownloading(@NonNull DownloadTaskModel downloadTaskModel) {
        // The check runs at call time, so the emitted value is a snapshot.
        return Observable.just(mDownloadTaskModelMap.containsKey(downloadTaskModel));
    }
}
