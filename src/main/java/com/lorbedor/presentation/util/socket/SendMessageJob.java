/*
 * Sends one chat message through SocketManagerImpl.doSendMessage as a queued job that needs a
 * network connection, either directly or after FileUploadJob finishes an upload. A throw from
 * onRun leads to shouldReRunOnThrowable, which raises the message's shared retryCount, posts a
 * status event and reruns the job after a delay that grows with that count. On cancel,
 * makeMessageToFailStatus may mark the message failed and save it.
 */
package com.lorbedor.presentation.util.socket;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.dalteza.assist.L;

public class SendMessageJob extends Job {

    public static final String TAG = "sendMessage";
    public static final int PRIORITY = 1;
    private final int limitCount = 10000;
    private final long DEFAULT_RETRY_TIME = 1000;
    /**
     * This is the same entity object FileUploadJob holds, so retryCount already includes any
     * upload retries.
     */
    private SessionMsgEntity entity;
    private SocketManagerImpl mSocketManager;

    private boolean hasRefer;
    private String msgid;


    /**
     * Takes the app's socket manager, which onRun and the failure path send and save through.
     */
    public SendMessageJob(SessionMsgEntity entity,boolean hasRefer,String msgid, long delay) {
        // Only the TAG tag and a delay here; unlike the other constructor, this one sets no
        // per-message single id.
        super(new Params(PRIORITY).requireNetwork().delayInMs(delay).addTags(TAG));
        this.entity = entity;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
        this.mSocketManager = (SocketManagerImpl) LorbedorApp.getInstance().getApplicationComponent().socketManager();
    }

    public SendMessageJob(SessionMsgEntity entity,boolean hasRefer,String msgid, SocketManagerImpl socketManagerImpl) {
        // setSingleId(entity.autoId) makes the queue treat sends of the same message as one
        // instance, so a second handover for it does not queue a duplicate send.
        super(new Params(PRIORITY).requireNetwork().addTags(TAG).setSingleId(entity.autoId));
        this.entity = entity;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
        this.mSocketManager = socketManagerImpl;
    }

    @Override
    public void onAdded() {
        L.d("onAdded");
    }

    @Override
    public void onRun() throws Throwable {
        // Any throw here goes to shouldReRunOnThrowable instead of failing the job at once.
        mSocketManager.doSendMessage(entity,hasRefer,msgid);
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        makeMessageToFailStatus();//这里状态变更到发送失败
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable e, int runCount, int maxRunCount) {
        e.printStackTrace();
        entity.retryCount++;
        // Posted before the rerun is scheduled, so listeners see the updated retryCount.
        MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
        RetryConstraint retry = RetryConstraint.createExponentialBackoff(limitCount, 1000);
        // Linear spacing replaces the backoff: if two upload retries already raised retryCount to
        // 2, this first rerun makes it 3 and waits 3000 ms.
        retry.setNewDelayInMs(DEFAULT_RETRY_TIME * entity.retryCount);
        return retry;
    }

    private void makeMessageToFailStatus() {
        // Only a message still at -1 is failed, and only while isInitiativeCancelJobManager is
        // true.
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {//消息仍处理发送中状态,此时任务被取消,则置为发送失败状态
            entity.sendStatus = -2;
            saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false,false);
        }
    }

    /**
     * Forwards unchanged to SocketManagerImpl; makeMessageToFailStatus passes false for both
     * flags.
     */
    private void saveAndNotify(SessionMsgEntity entity, SocketManagerImpl.NotifyType notifyType, boolean holdNotifyUnreadToLogin,boolean uploadFilePartFail) {
        mSocketManager.saveAndNotify(entity,notifyType,holdNotifyUnreadToLogin,uploadFilePartFail);
    }


    @Override
    protected int getRetryLimit() {
        return limitCount;
    }
}
