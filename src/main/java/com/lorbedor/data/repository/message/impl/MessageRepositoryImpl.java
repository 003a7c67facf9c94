/*
 * Implements the inbox repository by passing each request to the IMessageService taken from
 * ApiServiceProxy, with the current token from GlobalEntity put in front of the caller's
 * arguments. The service and the token are looked up again on every call. Each method returns the
 * service's Observable unchanged, so threading, errors and retries are left to the subscriber.
 */
package com.lorbedor.data.repository.message.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.message.IMessageService;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;

/**
 * The inbox: system, post, task and other notifications.
 */
public class MessageRepositoryImpl implements IMessageRepository {
    /**
     * Supplies IMessageService; it is queried again through getMessageService for every request.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Read only through getToken, at the moment each request is built.
     */
    private final GlobalEntity mGlobalEntity;

    public MessageRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Read on every call, so a refreshed token is used by the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * No instance is cached, so every call uses the service the proxy returns at that time.
     */
    private IMessageService getMessageService() {
        return mApiServiceProxy.getProxy(IMessageService.class);
    }

    @Override
    public Observable<List<MessageSystem>> getInboxSystemMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size) {
        // The token leads the call, and the six filter and paging values follow in the same order
        // the repository declares them.
        return getMessageService().getInboxSystemMessage(getToken(), inboxLoadType, isAll, isFavorite, keyword, index, size);
    }

    @Override
    public Observable<List<MessagePost>> getInboxPostMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size) {
        return getMessageService().getInboxPostMessage(getToken(), inboxLoadType, isAll, isFavorite, keyword, index, size);
    }

    @Override
    public Observable<List<MessageTask>> getInboxTaskMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size, String version) {
        // version goes last, after paging, just as the interface declares it.
        return getMessageService().getInboxTaskMessage(getToken(), inboxLoadType, isAll, isFavorite, keyword, index, size, version);
    }

    @Override
    public Observable<Void> updateInboxMessageFavorite(String inboxId, boolean isFavorite) {
        // Returns Void, so a subscriber learns of success only through completion.
        return getMessageService().updateInboxMessageFavorite(getToken(), inboxId, isFavorite);
    }

    @Override
    public Observable<List<MessageExamine>> getInboxExamineMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size) {
        return getMessageService().getInboxExamineMessage(getToken(), inboxLoadType, isAll, isFavorite, keyword, index, size);
    }

    @Override
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int index, int size, int inboxLoadType, boolean isFavorite, boolean isUnread, String version) {
        // The arguments keep this method's own order, index and size first. Because several
        // neighbours share the int type, a swap between this and the service signature would still
        // compile and would send wrong values.
        return getMessageService().getInboxScheduleMessage(getToken(), index, size, inboxLoadType, isFavorite, isUnread, version);
    }

    @Override
    public Observable<List<MessageWorksheet>> getInboxWorksheet(boolean isUnread, boolean isFavorite, int inboxLoadType, int index, int size) {
        // The two leading booleans, isUnread and isFavorite, share a type, so the compiler cannot
        // catch them being swapped between this call and the service.
        return getMessageService().getInboxWorksheet(getToken(), isUnread, isFavorite, inboxLoadType, index, size);
    }

    @Override
    public Observable<List<MessageWorkflow>> getInboxWorkflow(int index, int size) {
        // Only the token and the paging pair are sent.
        return getMessageService().getInboxWorkflow(getToken(), index, size);
    }
}
