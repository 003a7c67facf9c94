/*
 * Implements the post repository by forwarding each call to the IPostService taken from
 * ApiServiceProxy, with the token from GlobalEntity placed first. The service and token are
 * fetched anew on every call and nothing is cached. Every method returns the service's Observable
 * unchanged. Many signatures are long runs of Strings, so the argument order between this class
 * and the service is kept by hand and is not checked by the compiler.
 */
package com.lorbedor.data.repository.post.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.post.IPostService;
import com.lorbedor.data.repository.post.IPostRepository;

import java.util.List;

import rx.Observable;

/**
 * Posts, their replies, votes and tags.
 */
public class PostRepository implements IPostRepository {
    /**
     * Supplies IPostService through getPostService on every request.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Holds the token that getToken reads for each call.
     */
    private final GlobalEntity mGlobalEntity;

    public PostRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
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
     * Requests the service per call rather than storing it in a field.
     */
    private IPostService getPostService() {
        return mApiServiceProxy.getProxy(IPostService.class);
    }

    @Override
    public Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId, int filterType, String projectId, String groupId) {
        // maxId is forwarded as a primitive, so the caller must always supply a number here.
        return getPostService().getAllPost(getToken(), type, startTime, endTime, maxId, filterType, projectId, groupId);
    }

    @Override
    public Observable<PostSelectableRange> getSelectableRange() {
        return getPostService().getSelectableRange(getToken());
    }

    @Override
    public Observable<PostSelectableRange> getSendRange() {
        return getPostService().getSendRange(getToken());
    }

    @Override
    public Observable<Post> sendPost(String content, int groupType, String commonGroupId, String projectId, String imgPath, String docPath, String linkTitle, String linkUrl, String location) {
        // Nine caller values follow the token. Eight of them are Strings, so swapping any two of
        // them would still compile and send the wrong fields.
        return getPostService().sendPost(getToken(), content, groupType, commonGroupId, projectId, imgPath, docPath, linkTitle, linkUrl, location);
    }

    @Override
    public Observable<Post> comment2Post(String content, int groupType, String commonGroupId, String projectId, String imgPath, String docPath, String linkTitle, String linkUrl, String location, int appId, String appItemId, String appItemTitle) {
        // Twelve caller values pass in the same order as the interface. The last three carry the
        // app reference that sets this apart from sendPost.
        return getPostService().comment2Post(getToken(), content, groupType, commonGroupId, projectId, imgPath, docPath, linkTitle, linkUrl, location, appId, appItemId, appItemTitle);
    }

    @Override
    public Observable<Post> sendVotePost(String title, String commonGroupId, String projectId, String options, String imagePath, boolean isAnonymous, String endtime, int canVoteNum, String location) {
        // isAnonymous and canVoteNum are the only non-String values in the run, so they cannot
        // guard against the Strings around them being swapped.
        return getPostService().sendVotePost(getToken(), title, commonGroupId, projectId, options, imagePath, isAnonymous, endtime, canVoteNum, location);
    }

    @Override
    public Observable<PostTagData> getCommonTag(String keyword) {
        return getPostService().getCommonTag(getToken(), keyword);
    }

    @Override
    public Observable<Post> getPostDetail(String postId) {
        return getPostService().getPostDetail(getToken(), postId);
    }

    @Override
    public Observable<List<PostReply>> getPostReply(String postId) {
        return getPostService().getPostReply(getToken(), postId);
    }

    @Override
    public Observable<Void> sendPostReply(String postId, String replyId, int replyType, String replyMsg, String attachments, Boolean isShare, String groupIds, String projectIds, String location, String knowledgeAttach) {
        // isShare goes through boxed, so a null from the caller reaches the service unchanged.
        return getPostService().sendPostReply(getToken(), postId, replyId, replyType, replyMsg, attachments, isShare, groupIds, projectIds, location, knowledgeAttach);
    }

    @Override
    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        return getPostService().updateLikePost(getToken(), postId, isLike);
    }

    @Override
    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return getPostService().updateCollectPost(getToken(), postId, isCollect);
    }

    @Override
    public Observable<Void> vote(String postId, String optionIds) {
        // optionIds is a single String, so several choices are sent in whatever encoding the
        // caller built.
        return getPostService().vote(getToken(), postId, optionIds);
    }

    @Override
    public Observable<PostData> getTagPost(String tagId, Long maxId) {
        // maxId may be null here, and it is forwarded as is.
        return getPostService().getTagPost(getToken(), tagId, maxId);
    }

    @Override
    public Observable<PostData> getGroupPost(String groupId, Long maxId) {
        return getPostService().getGroupPost(getToken(), groupId, maxId);
    }

    @Override
    public Observable<PostData> getUserPost(String userId, Long maxId) {
        // The user feed pages the same way as the tag and group feeds, with a nullable Long.
        return getPostService().getUserPost(getToken(), userId, maxId);
    }

    @Override
    public Observable<Void> deletePost(String postId) {
        return getPostService().deletePost(getToken(), postId);
    }

    @Override
    public Observable<PostRepliedByMeData> getPostRepliedByMe(String maxId) {
        // maxId is passed as a String, with no conversion.
        return getPostService().getPostRepliedByMe(getToken(), maxId);
    }

    @Override
    public Observable<Void> deleteReply(String postId, String replyId) {
        return getPostService().deleteReply(getToken(), postId, replyId);
    }

    @Override
    public Observable<Node> getNodeDetail(String id) {
        // Node detail is fetched through the post service here, not through the knowledge service.
        return getPostService().getNodeDetail(getToken(), id);
    }

    @Override
    public Observable<PostReply> getPostReplyMessage(String commentId, String postId) {
        // commentId is passed before postId, matching this method's own signature.
        return getPostService().getPostReplyMessage(getToken(), commentId, postId);
    }
}
