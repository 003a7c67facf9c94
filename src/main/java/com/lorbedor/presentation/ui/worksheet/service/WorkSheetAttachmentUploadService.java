/*
 * Runs a background queue of worksheet attachment uploads, sending one file at a time through the
 * app's upload manager and posting progress to the UI over the event bus. Each start intent is
 * injected into the fields and merged by upload UUID into mAllUploadInfos. The intent then does
 * one of three things: pause the entries of one row and control, re-queue a single entry, or reset
 * waiting entries and start the first one. Status codes are 0 waiting, 1 done, 2 uploading, 3
 * failed and 4 paused. When one upload completes or fails it calls startUpload again, which moves
 * the queue on, while deletion events and the cancellation signal stop a running transfer by
 * setting status 4.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetAttachmentUploadService extends BaseService {

    /**
     * Entries from the latest start intent. They are replaced on each injection that carries them,
     * while mAllUploadInfos keeps the merged set.
     */
    @Arg
    @Required(value = false)
    ArrayList<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();
    /**
     * When true, the start command only pauses entries matching mRowId and mControlId; the value
     * is also forwarded in every result event.
     */
    @Arg
    @Required(value = false)
    boolean mPauseAll;
    /**
     * mRowId and mControlId pick the entries pauseAllTask pauses and the deletion events this
     * service handles.
     */
    @Arg
    @Required(value = false)
    String mRowId;
    @Arg
    @Required(value = false)
    String mControlId;
    /**
     * Holds the UUID, batch id and new status of the single entry to re-queue when isReUpload is
     * true.
     */
    @Arg
    @Required(value = false)
    AttachmentUploadInfo reUploadInfo;
    @Arg
    @Required(value = false)
    boolean isReUpload;
    /**
     * Master queue, matched by uploadUUID. Entries are only ever added, by addAllInfo, so finished
     * ones stay and still count toward completeNum.
     */
    ArrayList<AttachmentUploadInfo> mAllUploadInfos = new ArrayList<>();

    /**
     * Batch id of the most recently started upload; only entries of this batch are reported
     * through updateView.
     */
    private String mUploadTimesId;

    Compressor mCompressor;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Registered for the whole life of the service and unregistered in onDestroy, so deletion
        // events reach this instance.
        MDEventBus.getBus().register(this);
        // No intent has been injected yet, so mUploadInfos is still the empty initial list and
        // this returns at once; the real merge happens in onStartCommand.
        addAllInfo();
    }

    /**
     * Merges mUploadInfos into mAllUploadInfos. For a known UUID it refreshes the batch id and,
     * unless the entry is uploading, the status, but keeps the existing percent. A fully uploaded
     * entry (percent == 1) is forced back to done, so it is never re-queued.
     */
    private void addAllInfo() {
        ArrayList<AttachmentUploadInfo> newAdd = new ArrayList<>();
        if (mUploadInfos == null || mUploadInfos.isEmpty()) {
            return;
        }
        for (AttachmentUploadInfo addInfo : mUploadInfos) {
            boolean exist = false;
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                if (info.uploadUUID.equals(addInfo.uploadUUID)) {
                    exist = true;
                    info.uploadTimesId = addInfo.uploadTimesId;
                    if (info.status != 2) {
                        info.status = addInfo.status;
                    }
                    if (info.percent == 1) {
                        info.status = 1;
                    }

                    break;
                }
            }
            if (!exist) {
                newAdd.add(addInfo);
            }
        }
        // New entries are collected first and appended after the scan, so mAllUploadInfos is not
        // changed while it is being iterated.
        mAllUploadInfos.addAll(newAdd);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent carries no arguments, so the service stops itself instead of touching the
        // queue.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        // Only keys present in the intent overwrite fields, so isReUpload and mPauseAll keep their
        // earlier values when a later intent omits them.
        Bundler.inject(this, intent);
        if (isReUpload) {
            if (reUploadInfo != null) {
                L.d("hyq", "重新上传附件的timesId:"+reUploadInfo.uploadTimesId);
                // Batch ids are refreshed for entries already known, but unknown UUIDs are not
                // added on this path.
                for (AttachmentUploadInfo addInfo : mUploadInfos) {
                    for (AttachmentUploadInfo info : mAllUploadInfos) {
                        if (info.uploadUUID.equals(addInfo.uploadUUID)) {
                            info.uploadTimesId = addInfo.uploadTimesId;
                        }
                    }
                }
                synchronized (mAllUploadInfos) {
                    for (AttachmentUploadInfo info : mAllUploadInfos) {
                        if (info.uploadUUID.equals(reUploadInfo.uploadUUID)) {
                            info.uploadTimesId = reUploadInfo.uploadTimesId;
                            info.status = reUploadInfo.status;
                            // The entry was just set to 0, so doUpLoadTask's status-2 guard lets
                            // it start immediately.
                            if (reUploadInfo.status == 0) {
                                if (!checkNetWork()) {
                                    util().toastor().showToast(R.string.no_wifi);
                                    // Without an allowed network the entry stays waiting (0), and
                                    // a later startUpload picks it up.
                                    reUploadInfo.status = 0;
                                } else {
                                    doUpload(info);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            addAllInfo();
            // Pausing also calls startUpload, so any other waiting entry continues.
            if (mPauseAll) {
                pauseAllTask();
                return super.onStartCommand(intent, flags, startId);
            }
            // Created once per service instance; the outcome of loading the binary is only logged.
            if (mCompressor == null) {
                mCompressor = new Compressor(this);
                mCompressor.loadBinary(new InitListener() {
                    @Override
                    public void onLoadSuccess() {
                        Log.v("WorkSheetUploadService", "load library succeed");
                    }

                    @Override
                    public void onLoadFail(String reason) {
                        Log.i("WorkSheetUploadService", "load library fail:" + reason);
                    }
                });
            }
            startAllTask();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Resets every entry that is not done, failed, paused or uploading to waiting (0). An entry at
     * status 2 keeps its running transfer, which a reset would let doUpLoadTask start a second time.
     */
    private void startAllTask() {
        if (mAllUploadInfos.size() == 0 && mAllUploadInfos.size() == 0)
            return;
        synchronized (DownloadUploadService.class) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                if (info.status != 1 && info.status != 2 && info.status != 3 && info.status != 4) {
                    info.status = 0;
                }
            }
        }
        // startUpload then launches at most one waiting entry.
        startUpload();
    }

    private void pauseAllTask() {
        if (mAllUploadInfos == null || mAllUploadInfos.size() == 0)
            return;
        synchronized (DownloadUploadService.class) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                try {
                    // An entry with a null controlId or rowId throws here; the catch skips only
                    // that entry and the loop goes on.
                    if (info.controlId.equals(mControlId) && info.rowId.equals(mRowId)) {
                        if (info.status == 2 || info.status == 0) {
                            info.status = 4;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        startUpload();
    }

    /**
     * Starts at most one upload per call: it walks the list in order, hands the first waiting
     * entry to doUpload and returns. The next entry starts only when that upload's onCompleted or
     * onError calls this again.
     */
    private void startUpload() {
        if (mAllUploadInfos.size() == 0 && mAllUploadInfos.size() == 0)
            return;
        synchronized (mAllUploadInfos) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                if (info.status == 4) continue;
                // Example: an entry at percent 0.4 is marked 2 and therefore not started again
                // here, while percent 0 or 1 leaves the status unchanged.
                if (info.percent < 1 * 1.0 && info.percent > 0) {
                    info.status = 2;
                }
                if (info.status == 0) {
                    // The scan stops at the first waiting entry even when the network check fails,
                    // so the remaining entries wait for a later call.
                    if (!checkNetWork()) {
                        util().toastor().showToast(R.string.no_wifi);
                        info.status = 0;
                        return;
                    } else {
                        doUpload(info);
                        return;
                    }
                }
            }
        }
    }

    private void doUpload(AttachmentUploadInfo info) {
        // Both branches run the same task, so video and other files are uploaded the same way.
        if (FileUtil.isVideo(info.filePath)) {
            doUpLoadTask(info);
        } else {
            doUpLoadTask(info);
        }
    }

    private void doUpLoadTask(AttachmentUploadInfo info) {
        // Already uploading
        if (info.status == 2)
            return;
        L.d("hyq", "第"+mAllUploadInfos.indexOf(info)+"个附件开始上传,  批次："+info.uploadTimesId);
        // Marking 2 before the transfer starts makes startUpload and any repeated call here skip
        // this entry while it runs.
        info.status = 2;
        // Progress of entries from older batches is stored on the entry but no longer posted once
        // a new batch starts.
        mUploadTimesId = info.uploadTimesId;
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The uploader polls this on its own thread during the transfer. Returning true
                // cancels it, and startAllTask is posted to the main thread, where the list is
                // otherwise used, so the next entry can begin.
                if (info.status == 4) {
                    L.d(mAllUploadInfos.indexOf(info) + "-->index文件取消上传");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startAllTask();
                        }
                    });
                    return true;
                }
                return false;
            }
        })
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // Stamped only on the first progress callback, so it records when progress
                        // first arrived.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(qiNiuUploadResult.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                        if (info.uploadTimesId.equals(mUploadTimesId)) {
                            updateView(info);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The final status depends on info.result as it stands when the stream
                        // completes: true gives 1 (done), false gives 3 (failed).
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }
                        // The extension is taken from the stored key rather than from the local
                        // file name.
                        info.ext = FileUtil.getFileExtension(info.key);
                        L.d(String.format("Attachment: %s => success = %s  key = %s", info.filename, String.valueOf(info.result), info.key));
                        if (info.uploadTimesId.equals(mUploadTimesId)) {
                            updateView(info);
                        }

                        // Moves the queue to the next waiting entry.
                        startUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        info.status = 3;
                        // Resetting percent to 0 keeps a later retry from looking partly uploaded,
                        // which startUpload would mark 2 and skip.
                        info.percent = 0;
                        if (info.uploadTimesId.equals(mUploadTimesId)) {
                            updateView(info);
                        }
                        startUpload();
                        L.d("hyq", "第"+mAllUploadInfos.indexOf(info)+"个附件上传出错:"+e.getMessage()+"   批次："+info.uploadTimesId);
                    }
                });
    }

    @Subscribe
    public void onEventDeleteFileUpload(EventDeleteFileUpload event) {
        // Events for another row or control are ignored, since this instance only tracks one pair
        // for pausing.
        if (!event.mRowId.equals(mRowId) || !event.mControlId.equals(mControlId)) {
            return;
        }
        L.d("");
        if (event.mUploadInfo != null && !TextUtils.isEmpty(event.mUploadInfo.uploadUUID)) {
            AttachmentUploadInfo uploadInfo = findFileByUUID(event.mUploadInfo.uploadUUID, mAllUploadInfos);
            // Only waiting or uploading entries become paused. For a running entry, the
            // cancellation signal sees status 4 on its next poll and stops the transfer.
            if (uploadInfo != null && (uploadInfo.status == 2 || uploadInfo.status == 0)) {
                uploadInfo.status = 4;
            }
            // After a later intent, mUploadInfos can hold a different object for the same UUID
            // than mAllUploadInfos does, so both lists are updated.
            uploadInfo = findFileByUUID(event.mUploadInfo.uploadUUID, mUploadInfos);
            if (uploadInfo != null && (uploadInfo.status == 2 || uploadInfo.status == 0)) {
                uploadInfo.status = 4;
            }
        }
    }

    /**
     * Returns the first entry with a matching UUID, or null for a null or empty list or when
     * nothing matches.
     */
    private AttachmentUploadInfo findFileByUUID(String uploadUUID, ArrayList<AttachmentUploadInfo> allUploadInfos) {
        if (allUploadInfos == null || allUploadInfos.size() <= 0) {
            return null;
        }
        for (AttachmentUploadInfo info : allUploadInfos) {
            if (uploadUUID.equals(info.uploadUUID)) {
                return info;
            }
        }
        return null;
    }

    private void updateView(AttachmentUploadInfo uploadInfo) {
        int completeNum = 0;
        // Sorted with AttachmentUploadInfo's own ordering before the batch list is built, so the
        // posted list follows that order.
        Collections.sort(mAllUploadInfos);
        for (AttachmentUploadInfo info : mAllUploadInfos) {
            // Copies the reported progress onto every non-knowledge entry with the same UUID,
            // which covers duplicates that are separate objects.
            if (!info.isKnowledge && info.uploadUUID.equals(uploadInfo.uploadUUID)) {
                info.percent = uploadInfo.percent;
                info.status = uploadInfo.status;
                info.key = uploadInfo.key;
            }
            // Counts done entries across all batches. Example: a current batch of 3 with 1 done,
            // plus 2 done from an older batch, gives completeNum 3.
            if (info.status == 1) {
                completeNum++;
            }
        }
        MDEventBus.getBus().post(new EventUploadWorksheetFileResult(getInfosByTimesId(uploadInfo.uploadTimesId), completeNum, uploadInfo.percent, uploadInfo.controlId, uploadInfo.rowId, mPauseAll));
        L.d("后台上传任务：已完成个数：" + completeNum + "  未完成个数：" + (mAllUploadInfos.size() - completeNum));
    }

    /**
     * Returns a new list, in master-list order, of every entry whose batch id equals the given
     * one.
     */
    private ArrayList<AttachmentUploadInfo> getInfosByTimesId(String uploadTimesId) {
        ArrayList<AttachmentUploadInfo> resultinfos = new ArrayList<>();
        for (AttachmentUploadInfo info : mAllUploadInfos) {
            if (info.uploadTimesId.equals(uploadTimesId)) {
                resultinfos.add(info);
            }
        }
        return resultinfos;
    }

    private boolean checkNetWork() {
        // True on active Wi-Fi, or on any connection when the Wi-Fi-only preference is off.
        // Example: on mobile data with the preference set, it returns false and uploads wait.
        return NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext())
                || !util().preferenceManager().get("knowledge_center_only_wifi", false);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
