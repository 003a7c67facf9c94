/*
 * Forwards each discussion request to IDiscussionService from the shared ApiServiceProxy, putting
 * the current session token from GlobalEntity first. The caller's arguments follow in the order
 * this class receives them. No reply is transformed, cached or observed, so each method returns
 * the service's Observable unchanged.
 */
package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.discussion.IDiscussionService;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

import java.util.List;

import rx.Observable;

/**
 * Discussions (comments) on worksheet rows, tasks and other items.
 */
public class DiscussionRepositoryImpl implements IDiscussionRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public DiscussionRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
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
     * Fetched from the proxy on every request rather than kept in a field.
     */
    private IDiscussionService getDiscussionService() {
        return mApiServiceProxy.getProxy(IDiscussionService.class);
    }

    @Override
    public Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int pageSize, boolean isFocus, String version) {
        // sourceId comes before sourceType here, but after it in getDiscussionAttachments. Because
        // one is a String and the other an int, swapping them would not compile.
        return getDiscussionService().getDiscussions(getToken(), sourceId, sourceType, pageIndex, pageSize, isFocus, version);
    }

    @Override
    public Observable<Discussion> getDiscussion(String discussionId, int sourceType) {
        return getDiscussionService().getDiscussion(getToken(), discussionId, sourceType);
    }

    @Override
    public Observable<List<DiscussionAttachment>> getDiscussionAttachments(int sourceType, String sourceId, int pageIndex, int pageSize, String version) {
        // Same values as getDiscussions minus isFocus, with sourceType moved to the front.
        return getDiscussionService().getDiscussionAttachments(getToken(), sourceType, sourceId, pageIndex, pageSize, version);
    }

    @Override
    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String replyId, String attachments, String knowledgeAtts, String appId, String location, String extendId) {
        // Nine caller values, eight of them Strings, go through by position after the token.
        // Swapping two String arguments still compiles and sends wrong values.
        return getDiscussionService().addDiscussion(getToken(), sourceId, sourceType, message, replyId, attachments, knowledgeAtts, appId, location, extendId);
    }

    @Override
    public Observable<Boolean> removeDiscussion(int sourceType, String discussionId) {
        // sourceType comes before discussionId, the reverse of getDiscussion's order.
        return getDiscussionService().removeDiscussion(getToken(), sourceType, discussionId);
    }
}
