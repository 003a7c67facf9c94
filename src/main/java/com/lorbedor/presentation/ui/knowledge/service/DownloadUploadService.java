/*
 * Runs upload and download transfers for the knowledge section as an Android started service,
 * keeping a queue and a finished list for each direction and persisting all four lists through the
 * injected presenter. Each start intent carries one command: refresh, start all, pause all, or
 * per-item add, pause, remove and redownload. onStartCommand clears the previous command fields
 * before Bundler injects the new ones. Items move through LoadStatus values. continueUploadingTask
 * and continueDownloadingTask launch READY items up to three at a time, and each completion or
 * error callback calls them again so the queue keeps draining. notifyUI recounts active items,
 * posts event-bus updates and stops the service once both queues are empty, while saves are
 * coalesced by a 500 ms throttled subject and run on a single-thread executor.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.NotifyBadgeEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@RequireBundler
public class DownloadUploadService extends BaseService {
    /**
     * Caps on concurrent transfers. Only items in LOADING are counted, so with three uploads
     * LOADING, further READY uploads wait until a completion or error callback frees a slot.
     */
    public final int MAX_UPLOADING_COUNT = 3;
    public final int MAX_DOWNLOADING_COUNT = 3;

    /**
     * Count items restored from storage in READY or LOADING that loadDataFromDb forced to PAUSE.
     * They are reported in ShowDownDialogEvent.
     */
    private int mUploadingNum;
    private int mDownloadingNum;

    /**
     * Injected in onCreate before loadDataFromDb runs. It is used for every load and save and is
     * also handed to UploadOnSubscribe.
     */
    @Inject
    IKnowledgeSettingPresenter mPresenter;
    // 下载和上传共用同一个service, 用类级别的同步块来避免竞态
    // 备注: sOnProgressCount --> 处于进度处理中数量
    // sOnProgressCount 统计的状态{1,3}
    // 由定义:
    // READY = 1;
    // LOADING = 3;

    public static int sOnProgressCount;

    /**
     * Each onNext is a save request. throttleLast(500 ms) collapses a burst, so five requests
     * within one window produce a single saveDataToDb of the latest state.
     */
    private PublishSubject<Void> mSaveDBSubject;
    /**
     * A single thread, so two saves never run at the same time.
     */
    private ExecutorService mExecutor;
    /**
     * Queues hold items in any non-finished status (READY, LOADING, PAUSE, FAIL, WIFI_PAUSE, and
     * COMPRESS for uploads). Finished items move to the "already" lists, newest first.
     */
    public ArrayList<DownloadInfo> mDownloadingList;
    public ArrayList<UploadInfo> mAlreadyUploadList;
    public ArrayList<UploadInfo> mUploadingList;
    public ArrayList<DownloadInfo> mAlreadyDownloadList;
    /**
     * Command fields filled from the start intent. clear() nulls them before each injection, so a
     * field the new intent omits never repeats the previous command.
     */
    @Arg
    @Required(false)
    ArrayList<UploadInfo> toUploadInfos;
    @Arg
    @Required(false)
    ArrayList<DownloadInfo> toDownloadInfos;
    @Arg
    @Required(false)
    ArrayList<UploadInfo> toPauseUploadInfos;
    @Arg
    @Required(false)
    ArrayList<UploadInfo> toRemovedUploadInfos;
    @Arg
    @Required(false)
    ArrayList<DownloadInfo> toPauseDownloadInfos;
    @Arg
    @Required(false)
    ArrayList<DownloadInfo> toRemoveDownloadInfos;
    /**
     * A finished download to fetch again. onStartCommand resets its progress and length and
     * re-queues it as READY.
     */
    @Arg
    @Required(false)
    DownloadInfo toReDownloadInfo;
    /**
     * Bulk commands. startAll is checked before pauseAll, and either one skips the per-item lists
     * entirely.
     */
    @Arg
    @Required(false)
    boolean startAll;
    @Arg
    @Required(false)
    boolean pauseAll;
    /**
     * Refresh-only start: onStartCommand just calls notifyUI. onDestroy and onTaskRemoved also
     * skip their save request while this is set.
     */
    @Arg
    @Required(false)
    boolean isEmptyStart;
    /**
     * Read in loadDataFromDb's upload callback to decide whether restored, paused transfers are
     * announced with ShowDownDialogEvent.
     */
    @Arg
    @Required(false)
    boolean showDialog = false;

    /**
     * loadStatus
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStatus {
        /**
         * Status codes stored on every info object. READY and LOADING are the "active" states
         * counted for the badge in notifyUI.
         */
        int FAIL = 0;
        int READY = 1;
        int DONE = 2;
        int LOADING = 3;
        int PAUSE = 4;
        /**
         * When a WIFI_PAUSE item is re-added it becomes PAUSE rather than READY, so it stays
         * waiting until started again.
         */
        int WIFI_PAUSE = 5;
        /**
         * Used only by uploads of video files while compression runs. No scheduler loop starts a
         * COMPRESS item, and startAllTask leaves it unchanged.
         */
        int COMPRESS = 6;
    }

    /**
     * The lists and subject are built here rather than in onCreate, so they already exist when
     * onCreate's asynchronous loads and subscription use them.
     */
    public DownloadUploadService() {
        mDownloadingList = new ArrayList<>();
        mAlreadyUploadList = new ArrayList<>();
        mUploadingList = new ArrayList<>();
        mAlreadyDownloadList = new ArrayList<>();
        mSaveDBSubject = PublishSubject.create();
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // Matches the fully-qualified class name against every entry of getRunningServices (no
        // limit) and returns false when nothing matches, including on an empty list.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> lists = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : lists) {
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to precede loadDataFromDb, which dereferences mPresenter immediately.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);

        // The loads are asynchronous. Their results are merged into the lists later with contains
        // checks, so commands that arrive first are not duplicated.
        loadDataFromDb();
        // The executor must exist before the subscription below, which observes on it.
        mExecutor = Executors.newSingleThreadExecutor();
        mSaveDBSubject.throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(mExecutor))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        saveDataToDb();
                    }
                });
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {//当系统内存不够关闭service时会重新启动，此时intent为null会引起空指针
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }

        // Without this reset, a pause intent that follows an add intent would re-add the earlier
        // items, because Bundler leaves omitted fields untouched.
        clear();

        Bundler.inject(this, intent);

        // Precedence is isEmptyStart, then startAll, then pauseAll. In the single branch one
        // intent may carry all six lists, applied uploads before downloads and add, pause, remove
        // in that order.
        if (isEmptyStart) {
            notifyUI();
        } else {
            if (startAll) {
                startAllTask();
            } else if (pauseAll) {
                pauseAllTask();
            } else { // single
                addUpLoadTask(toUploadInfos);
                pauseUpLoadTask(toPauseUploadInfos);
                removeUploadTask(toRemovedUploadInfos);

                addDownLoadTask(toDownloadInfos);
                pauseDownloadTask(toPauseDownloadInfos);
                removeDownloadTask(toRemoveDownloadInfos);

                // The item is dropped from the finished list and reset to a fresh READY state.
                // addDownLoadTask then appends it, or marks an equal queued item READY if one
                // exists.
                if (toReDownloadInfo != null) {
                    if (mAlreadyDownloadList != null) {
                        mAlreadyDownloadList.remove(toReDownloadInfo);
                    }
                    toReDownloadInfo.finished = false;
                    toReDownloadInfo.loadStatus = LoadStatus.READY;
                    toReDownloadInfo.progress = 0;
                    toReDownloadInfo.fileLength = 0;
                    ArrayList<DownloadInfo> temp = new ArrayList<>();
                    temp.add(toReDownloadInfo);
                    addDownLoadTask(temp);
                }

            }
        }


        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Resets every command field except showDialog, which therefore keeps its last injected value.
     */
    private void clear() {
        toUploadInfos = null;
        toPauseDownloadInfos = null;
        toDownloadInfos = null;
        toPauseUploadInfos = null;
        toRemovedUploadInfos = null;
        toRemoveDownloadInfos = null;
        toReDownloadInfo = null;
        startAll = false;
        pauseAll = false;
        isEmptyStart = false;
    }

    /**
     * A null or empty list is a no-op. Lookups use UploadInfo.equals through indexOf. Scheduling
     * runs after the save request; the class lock is reentrant, so continueUploadingTask can take
     * it again.
     */
    private void addUpLoadTask(List<UploadInfo> uploadInfoList) {
        if (uploadInfoList == null || uploadInfoList.size() == 0)
            return;

        synchronized (DownloadUploadService.class) {

            for (UploadInfo toUpload : uploadInfoList) {
                int index = mUploadingList.indexOf(toUpload);
                addToUpload(toUpload, index);
            }

            mSaveDBSubject.onNext(null);
        }
        continueUploadingTask();
    }

    /**
     * Called with the class lock held. For a non-video item not yet queued, FAIL and PAUSE become
     * READY and are appended, READY is appended as is, and WIFI_PAUSE is appended as PAUSE. Any
     * other status, such as DONE, is dropped without queueing.
     */
    private void addToUpload(UploadInfo toUpload, int index) {
        L.d(toUpload.toString());
        // Video files that are not yet queued are added right away with COMPRESS status.
        // Status-changing loops skip COMPRESS, so a video cannot start uploading
        // before its compressed path and size are set.
        if (FileUtil.isVideo(toUpload.filePath) && index == -1) {
            toUpload.loadStatus = LoadStatus.COMPRESS;
            mUploadingList.add(toUpload);
            // The callback finds the first queued item whose path equals the original input path,
            // swaps in the compressed file and its length, and marks it READY before scheduling.
            // If the item was removed meanwhile, no entry matches and the result is ignored.
            CompressUtils.compressPostVideo(this, toUpload.filePath, new CompressUtils.CompressVideoListener() {
                @Override
                public void result(String inPath, String outPath) {
                    for (UploadInfo uploadInfo : mUploadingList) {
                        if (!TextUtils.equals(uploadInfo.filePath, inPath))
                            continue;
                        File video = new File(outPath);
                        uploadInfo.filePath = outPath;
                        uploadInfo.fileLength = video.length();
                        uploadInfo.loadStatus = LoadStatus.READY;
                        continueUploadingTask();
                        break;
                    }
                }
            });
        } else {
            // Re-adding an item that is already queued only marks the existing instance READY,
            // unless it is loading or compressing. The
            // passed-in copy is dropped, so the list never holds two equal entries.
            if (index != -1) {
                UploadInfo uploadInfo = mUploadingList.get(index);
                if (uploadInfo.loadStatus != LoadStatus.LOADING && uploadInfo.loadStatus != LoadStatus.COMPRESS)
                    uploadInfo.loadStatus = LoadStatus.READY;
            } else {
                if (toUpload.loadStatus == LoadStatus.FAIL) {
                    mUploadingList.remove(toUpload);
                    toUpload.loadStatus = LoadStatus.READY;
                    mUploadingList.add(toUpload);
                }

                else if (toUpload.loadStatus == LoadStatus.PAUSE) {
                    toUpload.loadStatus = LoadStatus.READY;
                    mUploadingList.add(toUpload);
                }

                else if (toUpload.loadStatus == LoadStatus.READY) {
                    mUploadingList.add(toUpload);
                }

                else if (toUpload.loadStatus == LoadStatus.WIFI_PAUSE) {
                    toUpload.loadStatus = LoadStatus.PAUSE;
                    mUploadingList.add(toUpload);
                }
            }
        }
    }

    /**
     * The status checks are separate ifs, so their order matters. A PAUSE item becomes READY after
     * the READY check has already passed, and a WIFI_PAUSE item becomes PAUSE after the PAUSE
     * check, so each item is appended at most once. With the checks reordered, a WIFI_PAUSE item
     * would become PAUSE, then READY, and be added twice.
     */
    private void addDownLoadTask(List<DownloadInfo> downloadInfoList) {
        if (downloadInfoList == null || downloadInfoList.size() == 0)
            return;

        synchronized (DownloadUploadService.class) {
            for (DownloadInfo toDownload : downloadInfoList) {
                int index = mDownloadingList.indexOf(toDownload);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    // An already queued copy wins. It is re-armed unless it is downloading, and
                    // the passed-in duplicate is discarded.
                    if (downloadInfo.loadStatus != LoadStatus.LOADING)
                        downloadInfo.loadStatus = LoadStatus.READY;
                    continue;
                }

                if (toDownload.loadStatus == LoadStatus.READY) {
                    mDownloadingList.add(toDownload);
                }

                if (toDownload.loadStatus == LoadStatus.FAIL) {
                    mDownloadingList.remove(toDownload);
                    toDownload.loadStatus = LoadStatus.READY;
                    mDownloadingList.add(toDownload);
                }

                if (toDownload.loadStatus == LoadStatus.PAUSE) {
                    toDownload.loadStatus = LoadStatus.READY;
                    mDownloadingList.add(toDownload);
                }

                if (toDownload.loadStatus == LoadStatus.WIFI_PAUSE) {
                    toDownload.loadStatus = LoadStatus.PAUSE;
                    mDownloadingList.add(toDownload);
                }
            }

            mSaveDBSubject.onNext(null);
        }
        continueDownloadingTask();
    }


    /**
     * Does nothing, not even a UI refresh, when both queues are empty. Every item except LOADING
     * ones (and COMPRESS uploads) becomes READY, including FAIL and WIFI_PAUSE, and then up to
     * three of each direction are launched.
     */
    private void startAllTask() {
        if (mUploadingList.size() != 0 || mDownloadingList.size() != 0) {
            synchronized (DownloadUploadService.class) {
                for (UploadInfo uploading : mUploadingList) {
                    if (uploading.loadStatus != LoadStatus.COMPRESS && uploading.loadStatus != LoadStatus.LOADING)
                        uploading.loadStatus = LoadStatus.READY;
                }

                for (DownloadInfo downloadInfo : mDownloadingList) {
                    if (downloadInfo.loadStatus != LoadStatus.LOADING)
                        downloadInfo.loadStatus = LoadStatus.READY;
                }

                mSaveDBSubject.onNext(null);
            }
            notifyUI();
            continueUploadingTask();
            continueDownloadingTask();
        }
    }

    /**
     * Every queued item becomes PAUSE, including running ones. Setting the status before
     * cancelDownload means a download error callback afterwards keeps PAUSE, because onError only
     * turns LOADING into FAIL.
     */
    private void pauseAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploading : mUploadingList) {
                uploading.loadStatus = LoadStatus.PAUSE;
            }

            for (DownloadInfo downloadInfo : mDownloadingList) {
                downloadInfo.loadStatus = LoadStatus.PAUSE;

                // cancelDownload returns an observable; subscribing is what triggers the cancel.
                util().downloadInteractor().cancelDownload(downloadInfo.mDownloadTaskModel).subscribe();
            }

            mSaveDBSubject.onNext(null);
        }
        notifyUI();
        continueUploadingTask();
        continueDownloadingTask();

    }


    /**
     * The LOADING count is recomputed on each pass because doUpload flips the item to LOADING
     * synchronously. Example: with one LOADING and four READY, two are started and the loop breaks
     * at three. When the network check fails, only the first READY item is paused and the scan
     * stops, leaving the rest READY.
     */
    private void continueUploadingTask() {
        //每次都遍历，开启固定数量的任务
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : mUploadingList) {
                if (getUploadingTaskCount() >= MAX_UPLOADING_COUNT) {
                    break;
                }
                if (uploadInfo.loadStatus != LoadStatus.READY) {
                    continue;
                }

                if (!checkNetWork()) {
                    util().toastor().showToast(R.string.no_wifi);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                    notifyUI();
                    break;
                }

                doUpload(uploadInfo);
            }
        }
    }

    /**
     * Only LOADING occupies a slot. Compressing or paused uploads do not, so pausing a running
     * upload frees its slot.
     */
    private int getUploadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (UploadInfo uploadInfo : mUploadingList) {
                if (uploadInfo.loadStatus == LoadStatus.LOADING)
                    count++;
            }
            return count;
        }
    }

    private int getDownloadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (downloadInfo.loadStatus == LoadStatus.LOADING)
                    count++;
            }
            return count;
        }
    }

    /**
     * Only the queued equal instance is paused; the running upload observable is not unsubscribed
     * here. Because a paused item stops counting as LOADING, continueUploadingTask can start the
     * next READY item.
     */
    private void pauseUpLoadTask(List<UploadInfo> uploadInfoList) {
        if (uploadInfoList == null || uploadInfoList.size() == 0)
            return;

        synchronized (DownloadUploadService.class) {

            for (UploadInfo toPause : uploadInfoList) {
                int index = mUploadingList.indexOf(toPause);
                if (index != -1) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                }
            }
        }
        notifyUI();
        continueUploadingTask();

    }

    /**
     * Each matching download is paused and its task model cancelled. The freed slot is then
     * offered to the next READY download.
     */
    private void pauseDownloadTask(List<DownloadInfo> downloadInfoList) {
        if (downloadInfoList == null || downloadInfoList.size() == 0)
            return;

        synchronized (DownloadUploadService.class) {
            for (DownloadInfo toPause : downloadInfoList) {
                int index = mDownloadingList.indexOf(toPause);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.PAUSE;

                    util().downloadInteractor().cancelDownload(downloadInfo.mDownloadTaskModel).subscribe();
                }
            }
        }
        notifyUI();
        continueDownloadingTask();
    }

    /**
     * The status is set to PAUSE before removal, so failUploadTask leaves this instance alone if
     * its upload later errors. No save is requested here; notifyUI may stop the service, and its
     * onDestroy then saves.
     */
    private void removeUploadTask(List<UploadInfo> uploadInfoList) {
        if (uploadInfoList == null || uploadInfoList.size() == 0)
            return;

        synchronized (DownloadUploadService.class) {
            for (UploadInfo toRemoved : uploadInfoList) {
                int index = mUploadingList.indexOf(toRemoved);
                if (index != -1) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                    mUploadingList.remove(uploadInfo);
                }
            }
        }
        notifyUI();
    }

    /**
     * The empty check reads the toRemoveDownloadInfos field, which is the list onStartCommand
     * passes in. PAUSE is set before removal, so a later onError on this instance does not mark it
     * FAIL.
     */
    private void removeDownloadTask(List<DownloadInfo> downloadInfoList) {
        if (toRemoveDownloadInfos == null || toRemoveDownloadInfos.size() == 0)
            return;

        synchronized (DownloadUploadService.class) {
            for (DownloadInfo toRemoved : downloadInfoList) {
                int index = mDownloadingList.indexOf(toRemoved);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                    mDownloadingList.remove(downloadInfo);
                }
            }
        }
        notifyUI();
    }

    /**
     * Moves the item from the queue to the front of the finished list, stamping finishTime only
     * when it is not already there. Both events carry references to the service's own objects,
     * including the live finished list. notifyUI may stop the service if this was the last queued
     * item.
     */
    private void onSingleUploadTaskFinished(UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            int indexing = mUploadingList.indexOf(uploadInfo);
            if (indexing != -1) {
                UploadInfo uploadInfo1 = mUploadingList.get(indexing);
                mUploadingList.remove(uploadInfo1);
            }
            int indexed = mAlreadyUploadList.indexOf(uploadInfo);
            if (indexed == -1) {
                Date curDate = new Date(System.currentTimeMillis());
                uploadInfo.finishTime = DateUtil.getStr(curDate);
                uploadInfo.finished = true;
                uploadInfo.checked = false;
                mAlreadyUploadList.add(0, uploadInfo);
            }

            L.d("xxx count: " + mUploadingList.size());

            FinishUploadEvent event = new FinishUploadEvent();
            event.mUploadInfo = uploadInfo;
            MDEventBus.getBus().post(event);

            UpdateFinishUploadEvent event1 = new UpdateFinishUploadEvent();
            event1.mUploadInfos = mAlreadyUploadList;
            MDEventBus.getBus().post(event1);

            notifyUI();

            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * Same flow as the upload case, except DONE is assigned here; for uploads, doUpload's
     * onCompleted sets it before calling in.
     */
    private void onSingleDownloadTaskFinished(DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            int indexing = mDownloadingList.indexOf(downloadInfo);
            if (indexing != -1) {
                DownloadInfo downloadInfo1 = mDownloadingList.get(indexing);
                mDownloadingList.remove(downloadInfo1);
            }
            int indexed = mAlreadyDownloadList.indexOf(downloadInfo);
            if (indexed == -1) {
                Date curDate = new Date(System.currentTimeMillis());
                downloadInfo.finishTime = DateUtil.getStr(curDate);
                downloadInfo.finished = true;
                downloadInfo.checked = false;
                downloadInfo.loadStatus = LoadStatus.DONE;
                mAlreadyDownloadList.add(0, downloadInfo);
            }

            FinishDownloadEvent event = new FinishDownloadEvent();
            event.mDownloadInfo = downloadInfo;
            MDEventBus.getBus().post(event);

            UpdateFinishDownloadEvent event1 = new UpdateFinishDownloadEvent();
            event1.mDownloadInfos = mAlreadyDownloadList;
            MDEventBus.getBus().post(event1);

            notifyUI();

            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * A null item or one already PAUSE is left unchanged, so a pause or remove issued during the
     * transfer survives a late error. A toast appears only for a non-empty message.
     */
    private void failUploadTask(UploadInfo uploadInfo, String errorMsg) {
        synchronized (DownloadUploadService.class) {
            if (uploadInfo != null && uploadInfo.loadStatus != LoadStatus.PAUSE) {
                uploadInfo.loadStatus = LoadStatus.FAIL;
                uploadInfo.checked = false;
                if (!TextUtils.isEmpty(errorMsg))
                    util().toastor().showToast(errorMsg);
                notifyUI();
            }
        }
    }

    /**
     * The item is marked LOADING under the lock before the asynchronous work starts, so a
     * concurrent scheduling pass already counts it. Progress emissions only refresh the UI.
     * Completion and error both call continueUploadingTask to refill the slot.
     */
    private void doUpload(final UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            uploadInfo.loadStatus = LoadStatus.LOADING;
            L.d("uploadFilePath: " + uploadInfo.filePath);
            notifyUI();
            Observable.create(new UploadOnSubscribe(uploadInfo, util(), mPresenter))
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new Subscriber<UploadInfo>() {
                        @Override
                        public void onCompleted() {
                            uploadInfo.loadStatus = LoadStatus.DONE;
                            onSingleUploadTaskFinished(uploadInfo);
                            continueUploadingTask();
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.d("onError-in doUpload");
                            failUploadTask(uploadInfo, e.getMessage());
                            continueUploadingTask();
                        }

                        @Override
                        public void onNext(UploadInfo info) {
                            notifyUI();
                        }
                    });
        }
    }

    /**
     * Unlike uploads, a READY download with no allowed network, or with fileLength not below the
     * available external storage, only gets a toast and stays READY. The loop goes on, so several
     * READY items produce several toasts.
     */
    private void continueDownloadingTask() {
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (getDownloadingTaskCount() >= MAX_DOWNLOADING_COUNT) {
                    break;
                }

                if (downloadInfo.loadStatus != LoadStatus.READY)
                    continue;

                if (checkNetWork()) {
                    if (downloadInfo.fileLength < SystemUtil.getAvailableExternalStorageSize(0)) {
                        doDownload(downloadInfo);
                    } else {
                        util().toastor().showToast(R.string.phone_ram_not_enough);
                    }
                } else {
                    util().toastor().showToast(R.string.no_wifi);
                }
            }
        }
    }

    /**
     * The task model is built once and kept on the item, so a resumed download reuses it. The
     * target is the download directory plus the item name, with overwriteFile false. If the
     * directory lookup throws, the item is set to FAIL and no download starts.
     */
    private void doDownload(final DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            downloadInfo.loadStatus = LoadStatus.LOADING;
            notifyUI();

            if (downloadInfo.mDownloadTaskModel == null) {
                DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
                try {
                    builder = new DownloadTaskModel.Builder()
                            .url(downloadInfo.url)
                            .fileSize(downloadInfo.fileLength)
                            .filePath(FileUtil.getDownloadDir() + "/" + downloadInfo.name)
                            .overwriteFile(false);
                } catch (IOException e) {
                    e.printStackTrace();
                    downloadInfo.loadStatus = LoadStatus.FAIL;
                    notifyUI();
                    return;
                }

                downloadInfo.mDownloadTaskModel = builder.build();
            }

            // throttleWithTimeout passes an update on only after 100 ms with no newer one, which
            // limits how often progress reaches the UI.
            util().downloadInteractor().download(downloadInfo.mDownloadTaskModel)
                    .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new Subscriber<DownloadTaskModel>() {
                        @Override
                        public void onCompleted() {
                            // Only a task status of 0 is treated as finished. Any other value
                            // returns without touching the item or refilling the slot.
                            if (downloadInfo.mDownloadTaskModel.getTaskStatus().status != 0)
                                return;
                            try {
                                // The path is recomputed the same way the builder did. If that
                                // throws, the old filePath is kept but the item still finishes.
                                downloadInfo.filePath = FileUtil.getDownloadDir() + "/" + downloadInfo.name;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            onSingleDownloadTaskFinished(downloadInfo);
                            continueDownloadingTask();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only LOADING becomes FAIL, so a PAUSE set by pause or remove before
                            // the error is preserved.
                            synchronized (DownloadUploadService.class) {
                                if (downloadInfo.loadStatus == LoadStatus.LOADING)
                                    downloadInfo.loadStatus = LoadStatus.FAIL;
                            }
                            notifyUI();
                            continueDownloadingTask();
                        }

                        @Override
                        public void onNext(DownloadTaskModel model) {
                            // Progress is stored as a fraction. For example, 2,500,000 of
                            // 10,000,000 bytes gives 0.25. Zero-progress emissions are skipped,
                            // and the item keeps the latest emitted model for later resumes.
                            if (model.getTaskStatus().progress != 0) {
                                float progress = (float) model.getTaskStatus().progress;
                                float length = model.getTaskStatus().length;
                                L.d("file length progress: " + model.getTaskStatus().progress);
                                downloadInfo.progress = progress * 1.0f / (length * 1.0f);
                                downloadInfo.mDownloadTaskModel = model;
                                L.d("percent progress: " + downloadInfo.progress);
                                notifyUI();
                            }
                        }
                    });
        }
    }

    /**
     * The badge counts READY and LOADING items in both queues. Example: two LOADING uploads, one
     * PAUSE upload and one READY download give a badge of 3 and a total of 4, so the service keeps
     * running. The stop depends only on queue sizes, not statuses, and events are still posted
     * after stopSelf.
     */
    private void notifyUI() {
        synchronized (DownloadUploadService.class) {

            int size = 0;
            if (mUploadingList != null) {
                for (UploadInfo uploadInfo : mUploadingList) {
                    if (uploadInfo.loadStatus == LoadStatus.LOADING ||
                            uploadInfo.loadStatus == LoadStatus.READY) {
                        size++;
                    }
                }
            }

            if (mDownloadingList != null) {
                for (DownloadInfo downloadInfo : mDownloadingList) {
                    if (downloadInfo.loadStatus == LoadStatus.LOADING ||
                            downloadInfo.loadStatus == LoadStatus.READY) {
                        size++;
                    }
                }
            }

            sOnProgressCount = size;

            int sumSize = 0;

            if (mDownloadingList != null)
                sumSize += mDownloadingList.size();

            if (mUploadingList != null)
                sumSize += mUploadingList.size();


            if (sumSize == 0) {
                L.d("xxxx: ", "stopForeGround()");
                stopForeground(true);
                stopSelf();
            }

            NotifyBadgeEvent event = new NotifyBadgeEvent();
            event.count = sOnProgressCount;
            MDEventBus.getBus().post(event);

            UpdateTransmissionEvent transmissionEvent = new UpdateTransmissionEvent();
            // Subscribers receive the live queue objects, not copies.
            transmissionEvent.mDownloadInfos = mDownloadingList;
            transmissionEvent.mUploadInfos = mUploadingList;
            MDEventBus.getBus().post(transmissionEvent);
        }
    }

    /**
     * Transfers are allowed on active Wi-Fi, or on any connection when the
     * "knowledge_center_only_wifi" preference is off (it defaults to false when unset).
     */
    private boolean checkNetWork() {
        return NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext()) ||
                !util().preferenceManager().get("knowledge_center_only_wifi", false);
    }

    /**
     * Runs on the executor thread. Holding the class lock keeps the locked list changes from
     * interleaving with the save.
     */
    public void saveDataToDb() {
        synchronized (DownloadUploadService.class) {
            mPresenter.save(mDownloadingList, mUploadingList, mAlreadyUploadList, mAlreadyDownloadList);
        }
    }

    /**
     * Four asynchronous queries. The uploading query is nested in the downloading callback so both
     * restored counts are known when the dialog is decided. Restored READY or LOADING items become
     * PAUSE, because no transfer is running when the lists are rebuilt.
     */
    public void loadDataFromDb() {
        mPresenter.getDownloadingInfoList().compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers()).subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
            @Override
            public void onNext(List<DownloadInfo> files) {
                mDownloadingNum = 0;
                if (files != null && files.size() > 0) {
                    for (DownloadInfo downloadInfo : files) {
                        boolean contain = mDownloadingList.contains(downloadInfo);
                        if (!contain) {
                            if (downloadInfo.loadStatus == LoadStatus.LOADING || downloadInfo.loadStatus == LoadStatus.READY) {
                                downloadInfo.loadStatus = LoadStatus.PAUSE;
                                mDownloadingNum++;
                            }
                            mDownloadingList.add(downloadInfo);
                            // The presenter is given the whole downloading list after each newly
                            // added item.
                            mPresenter.updateDownloadingInfoList(mDownloadingList);
                        }
                    }
                }

                mPresenter.getUploadingInfoList().compose(RxUtil.<List<UploadInfo>>applyAsySchedulers()).subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onNext(List<UploadInfo> files) {
                        mUploadingNum = 0;
                        if (files != null && files.size() > 0) {
                            for (UploadInfo uploadInfo : files) {
                                // A stored uploading item is skipped if it is already in the
                                // finished list. It is only added to the queue when no equal item
                                // is queued yet.
                                boolean contain = mAlreadyUploadList.contains(uploadInfo);
                                if (!contain) {
                                    if (uploadInfo.loadStatus == LoadStatus.LOADING || uploadInfo.loadStatus == LoadStatus.READY) {
                                        uploadInfo.loadStatus = LoadStatus.PAUSE;
                                        mUploadingNum++;
                                    }
                                    if (!mUploadingList.contains(uploadInfo)) {
                                        mUploadingList.add(uploadInfo);
                                        mPresenter.updateUploadingInfoList(mUploadingList);
                                    }
                                }

                            }
                        }

                        // Example: two uploads and one download forced to PAUSE give
                        // ShowDownDialogEvent(2, 1). Nothing is posted when no restored item was
                        // paused.
                        if (showDialog && mUploadingNum + mDownloadingNum >0){
                            MDEventBus.getBus().post(new ShowDownDialogEvent(mUploadingNum, mDownloadingNum));
                        }
                    }
                });

            }
        });
        // The finished lists are merged with contains checks, so items finished since the service
        // started are not duplicated.
        mPresenter.getDownloadedInfoList().compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers()).subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
            @Override
            public void onNext(List<DownloadInfo> files) {
                if (files == null || files.size() == 0)
                    return;

                for (DownloadInfo downloadInfo : files) {
                    boolean contain = mAlreadyDownloadList.contains(downloadInfo);
                    if (!contain)
                        mAlreadyDownloadList.add(downloadInfo);
                }
            }
        });
        mPresenter.getUploadedInfoList().compose(RxUtil.<List<UploadInfo>>applyAsySchedulers()).subscribe(new SimpleSubscriber<List<UploadInfo>>() {
            @Override
            public void onNext(List<UploadInfo> files) {
                if (files == null || files.size() == 0)
                    return;

                for (UploadInfo uploadInfo : files) {
                    boolean contain = mAlreadyUploadList.contains(uploadInfo);
                    if (!contain)
                        mAlreadyUploadList.add(uploadInfo);
                }
            }
        });

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        // Requests a final save unless this run was a refresh-only start, then completes the
        // subject so no further saves are requested.
        if (!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        mSaveDBSubject.onCompleted();

        // Posts the final queue state and badge count to subscribers.
        notifyUI();
        L.d("xxxx: ", "onDestroy()");
        // shutdown lets an already queued save run but accepts no new work.
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        L.d("onError-in onTaskRemoved");
        // Called when the app's task is swiped away. This requests a save, which runs after the
        // throttle window on the executor.
        if (!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        super.onTaskRemoved(rootIntent);
    }
}
