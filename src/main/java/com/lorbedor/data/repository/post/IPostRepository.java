/*
 * Declares post operations: reading feeds by filter, tag, group or user, sending plain, comment
 * and vote posts, replying, liking, collecting, voting and deleting. It also covers two lookups,
 * send ranges and node detail. Each result is an RxJava 1 Observable.
 */
package com.lorbedor.data.repository.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import rx.Observable;

public interface IPostRepository {
    /**
     * maxId is a primitive long here, while the tag, group and user feeds take a boxed Long that
     * can be null.
     */
    Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId, int filterType, String projectId, String groupId);

    Observable<PostSelectableRange> getSelectableRange();

    Observable<PostSelectableRange> getSendRange();

    Observable<Post> sendPost(String content, int groupType, String commonGroupId, String projectId, String imgPath, String docPath, String linkTitle, String linkUrl, String location);

    /**
     * Takes the same nine arguments as sendPost, plus three that tie the post to an app item.
     */
    Observable<Post> comment2Post(String content, int groupType, String commonGroupId, String projectId, String imgPath, String docPath, String linkTitle, String linkUrl, String location, int appId, String appItemId, String appItemTitle);

    /**
     * options arrive as one String, not a list, so the caller must encode them before calling.
     */
    Observable<Post> sendVotePost(String title, String commonGroupId, String projectId, String options, String imagePath, boolean isAnonymous, String endtime, int canVoteNum, String location);

    Observable<PostTagData> getCommonTag(String keyword);

    Observable<Post> getPostDetail(String postId);

    Observable<List<PostReply>> getPostReply(String postId);

    /**
     * isShare is a boxed Boolean, so null can be passed as well as true and false.
     */
    Observable<Void> sendPostReply(String postId, String replyId, int replyType, String replyMsg, String attachments, Boolean isShare, String groupIds, String projectIds, String location, String knowledgeAttach);

    Observable<Void> updateLikePost(String postId, boolean isLike);

    Observable<Void> updateCollectPost(String postId, boolean isCollect);

    Observable<Void> vote(String postId, String optionIds);

    Observable<PostData> getTagPost(String tagId, Long maxId);

    Observable<PostData> getGroupPost(String groupId, Long maxId);

    Observable<PostData> getUserPost(String userId, Long maxId);

    Observable<Void> deletePost(String postId);

    /**
     * The paging cursor is a String here, unlike the numeric maxId of the feeds.
     */
    Observable<PostRepliedByMeData> getPostRepliedByMe(String maxId);

    Observable<Void> deleteReply(String postId, String replyId);

    Observable<Node> getNodeDetail(String id);

    /**
     * commentId comes before postId, the reverse of deleteReply.
     */
    Observable<PostReply> getPostReplyMessage(String commentId, String postId);
}
