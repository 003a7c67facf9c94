package com.lorbedor.domain.viewdata.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Pass-through to the discussion repository: the comments posted on a source (a task, project,
 * schedule, worksheet or worksheet row, told apart by sourceType) and the files attached to them.
 */
public class DiscussionViewData extends BaseViewData<Discussion> {

    private final IDiscussionRepository mDiscussionRepository;

    @Inject
    public DiscussionViewData(IDiscussionRepository discussionRepository) {
        mDiscussionRepository = discussionRepository;
    }

    /**
     * One page of the discussions of a source, with the total count.
     */
    public Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int pageSize, boolean isFocus, String version) {
        return mDiscussionRepository.getDiscussions(sourceId, sourceType, pageIndex, pageSize, isFocus, version);
    }

    /**
     * A single discussion, such as the one a reply answers.
     */
    public Observable<Discussion> getDiscussion(String discussionId, int sourceType) {
        return mDiscussionRepository.getDiscussion(discussionId, sourceType);
    }

    /**
     * One page of the files attached to the discussions of a source.
     */
    public Observable<List<DiscussionAttachment>> getDiscussionAttachments(int sourceType, String sourceId, int pageIndex, int pageSize, String version) {
        return mDiscussionRepository.getDiscussionAttachments(sourceType, sourceId, pageIndex, pageSize, version);
    }

    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String replyId, String attachments, String knowledgeAtts, String appId, String location) {
        return addDiscussion(sourceId, sourceType, message, replyId, attachments, knowledgeAtts, appId, location, null);
    }

    /**
     * extendId ties the comment to where it was written, such as "appId|viewId" for a worksheet
     * row.
     */
    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String replyId, String attachments, String knowledgeAtts, String appId, String location, String extendId) {
        return mDiscussionRepository.addDiscussion(sourceId, sourceType, message, replyId, attachments, knowledgeAtts, appId, location, extendId);
    }

    public Observable<Boolean> removeDiscussion(int sourceType, String discussionId) {
        return mDiscussionRepository.removeDiscussion(sourceType, discussionId);
    }
}
