/*
 * Declares the discussion operations callers use without handling a token: paged listing for a
 * source, fetching one discussion, listing attachments, adding and removing.
 */
package com.lorbedor.data.repository.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;

import java.util.List;

import rx.Observable;

public interface IDiscussionRepository {
    Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int pageSize, boolean isFocus, String version);

    Observable<Discussion> getDiscussion(String discussionId, int sourceType);

    Observable<List<DiscussionAttachment>> getDiscussionAttachments(int sourceType, String sourceId, int pageIndex, int pageSize, String version);

    /**
     * attachments and knowledgeAtts are single strings, so callers must serialise any lists before
     * calling.
     */
    Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String replyId, String attachments, String knowledgeAtts, String appId, String location, String extendId);

    Observable<Boolean> removeDiscussion(int sourceType, String discussionId);
}
