/*
 * Drives the system inbox and resolves app links from it. MessageBasePresenter handles paging and
 * filters using this class's System default load type, SYSTEM session id and system message
 * loader. findApk is a separate path: it fetches the server's app list through APKViewData and
 * posts it on MDEventBus with the wanted app id. The actual update and opening are left to whoever
 * subscribes to EventApkInboxJump.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class MessageSystemPresenter extends MessageBasePresenter<IMessageSystemView, MessageSystem> implements IMessageSystemPresenter {

    /**
     * Needed only by findApk; paging uses MessageViewData alone.
     */
    private final APKViewData mAPKViewData;

    public MessageSystemPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, APKViewData apkViewData) {
        super(messageViewData, chatDataSource);
        mAPKViewData = apkViewData;
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.System;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.SYSTEM;
    }

    @Override
    protected Observable<List<MessageSystem>> loadMessages(int index, int size) {
        // Same request as the knowledge center presenter uses; the two lists are told apart by the
        // load type passed in.
        return mMessageViewData.getInboxSystemMessage(mLoadType, mIsFavorite, index, size);
    }

    /**
     * The app was not among the local ones: the list is loaded from the server and handed on, so
     * the local apps are updated and the app opened.
     */
    @Override
    public void findApk(final String apkId) {
        // apkId is final so the subscriber can capture it. The event carries both the id and the
        // whole list, and nothing is posted if the request fails.
        mAPKViewData.getApkList()
                .compose(RxUtil.<ApkOutData>commonWithDialog(mView))
                .compose(this.<ApkOutData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ApkOutData>() {
                    @Override
                    public void onNext(ApkOutData apkOutData) {
                        MDEventBus.getBus().post(new EventApkInboxJump(
                                EventApkInboxJump.LoadType.UPDATE_LOCAL_APK_AND_OPEN, apkId, apkOutData));
                    }
                });
    }
}
