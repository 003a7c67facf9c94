/*
 * Uploads a chat message's attached file to Qiniu cloud storage as a queued job that needs a
 * network connection, then hands the message to SendMessageJob once the upload succeeds. onAdded
 * may first compress a video. onRun subscribes to uploadFile, whose stream writes every result
 * into the shared SessionMsgEntity and saves it; only the first successful result reaches the
 * subscriber. On a host or Qiniu error the job cancels every job tagged with the message's autoId
 * and queues a fresh FileUploadJob whose delay grows with entity.retryCount. Other errors move a
 * message at sendStatus -1 to -2 and save it.
 */
package com.lorbedor.presentation.util.socket;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuException;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.dalteza.utils.FileUtil;

import java.net.UnknownHostException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FileUploadJob extends Job {

    public static final String TAG = "uploadFile";
    public static final int PRIORITY = 1;
    /**
     * Caps both the job queue's reruns (getRetryLimit) and the resubmissions onRun counts in
     * entity.retryCount.
     */
    private final int limitCount = 10000;
    /**
     * Base delay in ms: onRun multiplies it by retryCount, while shouldReRunOnThrowable uses it
     * unscaled.
     */
    private final long DEFAULT_RETRY_TIME = 1000;
    /**
     * Shared with any follow-up FileUploadJob or SendMessageJob built for the same message, so
     * retryCount and fileEntity progress carry across jobs.
     */
    private SessionMsgEntity entity;
    private SocketManagerImpl mSocketManager;
    /**
     * hasRefer and msgid are not read here; they go unchanged to SendMessageJob or to a
     * resubmitted FileUploadJob.
     */
    private boolean hasRefer;
    private String msgid;

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl socketManagerImpl, boolean hasRefer, String msgid) {
        // The entity.autoId tag lets onRun's cancel call find every upload job of this message by
        // that one tag.
        super(new Params(PRIORITY).requireNetwork().addTags(TAG, entity.autoId));
        this.entity = entity;
        mSocketManager = socketManagerImpl;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl socketManagerImpl, boolean hasRefer, String msgid, long delay) {
        // Same as the other constructor, but held back for delay ms; onRun uses it to space out
        // resubmissions.
        super(new Params(PRIORITY).requireNetwork().delayInMs(delay).addTags(TAG, entity.autoId));
        this.entity = entity;
        mSocketManager = socketManagerImpl;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    @Override
    public void onAdded() {
        //压缩视频
        if (entity.type == 7 && entity.msg.fileEntity.videoWidth == 0) {
            CompressUtils.compressPostVideo(mSocketManager.getContext(), entity.msg.fileEntity.url, new CompressUtils.CompressVideoListener() {
                @Override
                public void result(String inPath, String outPath) {
                    entity.msg.fileEntity.videoWidth = 1;
                    entity.msg.fileEntity.url = outPath;
                }
            });
        }
    }

    @Override
    public void onRun() {
        // onRun itself throws nothing, so upload failures arrive in onError here rather than in
        // shouldReRunOnThrowable.
        uploadFile()
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        //上传成功
                        LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(entity, hasRefer, msgid, mSocketManager));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // Only these two error types are resubmitted, and only while retryCount is
                        // below 10000; every other case falls through to the failure branch.
                        if ((e instanceof UnknownHostException || e instanceof QiNiuException) && entity.retryCount < limitCount) {
                            entity.msg.fileEntity.percent = 0;
                            MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));//让聊天页面的进度数据重置
                            //出现异常,重新发送
                            entity.retryCount++;
                            // Cancelling by autoId with TagConstraint.ANY clears this message's
                            // upload jobs before the callback queues the replacement.
                            LorbedorApp.getInstance().getUploadFileManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                                                       @Override
                                                       public void onCancelled(CancelResult cancelResult) {
                                                           MDEventBus.getBus().post(new EventMessageStatusChanged(entity));//让第一条消息的状态消息也修改
                                                           // The delay grows linearly: on the third
                                                           // resubmission retryCount is 3, giving 1000 * 3 =
                                                           // 3000 ms.
                                                           LorbedorApp.getInstance().getUploadFileManager().addJobInBackground(new FileUploadJob(entity, mSocketManager, hasRefer, msgid, DEFAULT_RETRY_TIME * entity.retryCount));
                                                       }
                                                   },
                                    TagConstraint.ANY, entity.autoId);
                        } else if (entity.sendStatus == -1) {
                            // Reached for other errors or once the cap is hit; only a message
                            // still at -1 is moved to -2 and saved with a status-changed notice.
                            entity.sendStatus = -2;
                            mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
                        }
                    }
                });
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        makeMessageToFailStatus();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Counts queue reruns in the same retryCount that onRun uses, so both retry paths share
        // one counter.
        entity.retryCount++;
        RetryConstraint retry = RetryConstraint.createExponentialBackoff(limitCount, 1000);
        // Replaces the backoff delay with a fixed 1000 ms, so reruns do not spread out as runCount
        // grows.
        retry.setNewDelayInMs(DEFAULT_RETRY_TIME);
        return retry;
    }

    /**
     * 上传文件
     */
    private Observable uploadFile() {
        int uploadType;
        // Maps the message type to an upload type: type 3 gives 6, type 2 gives 4, and any other
        // type, such as a type 7 video, gives 5.
        if (entity.type == 3) {
            uploadType = 6;
        } else if (entity.type == 2) {
            uploadType = 4;
        } else {
            uploadType = 5;
        }
        // null is passed as the second argument; progress is read from each emitted result's
        // percent in doOnNext.
        return mSocketManager.mQiNiuUploadManager.upload(new QiNiuUploadInfo(entity.msg.fileEntity.url, uploadType, entity.msg.fileEntity.isOriginFile), null)
                .doOnNext(new Action1<QiNiuUploadResult>() {
                    @Override
                    public void call(QiNiuUploadResult qiNiuUploadResult) {
                        entity.msg.fileEntity.percent = qiNiuUploadResult.percent;//记录的时上传的百分比
                        entity.msg.fileEntity.key = qiNiuUploadResult.key;//云存储文件名 用来下载
                        entity.msg.fileEntity.size = qiNiuUploadResult.size;//附件大小 单位字节
                        entity.msg.fileEntity.ft = qiNiuUploadResult.ft;//app-chat其他 pic图片    doc文档      vedio视频   audio音频
                        entity.msg.fileEntity.hash = qiNiuUploadResult.hash;//附件保存到微服务的key
                        // Keeps what FileUtil returns for the current name and appends, after a
                        // dot, what it returns for the uploaded key.
                        entity.msg.fileEntity.name = FileUtil.getFileNameWithoutExtension(entity.msg.fileEntity.name) + "." + FileUtil.getFileExt(qiNiuUploadResult.key);

                        // Runs for every emitted result, successful or not, so the stored percent
                        // tracks the upload before the filter drops unfinished results.
                        mSocketManager.saveUploadProgress(entity);//存储当前进度数据到数据库
                    }
                })
                .filter(new Func1<QiNiuUploadResult, Boolean>() {
                    @Override
                    public Boolean call(QiNiuUploadResult qiNiuUploadResult) {
                        // Only results marked success get through, and take(1) then completes the
                        // stream after the first one.
                        return qiNiuUploadResult.success;
                    }
                })
                .take(1);
    }

    private void makeMessageToFailStatus() {
        // Both conditions must hold, the message still at -1 and isInitiativeCancelJobManager
        // true; otherwise a cancel leaves the status as it is.
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {//消息仍处理发送中状态,此时任务被取消,则置为发送失败状态
            entity.sendStatus = -2;
            mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
        }
    }

    @Override
    protected int getRetryLimit() {
        // When the queue reruns the job after a throw, the cap is 10000 runs.
        return limitCount;
    }
}
