/*
 * Sits between the post screens and IPostRepository, forwarding most calls unchanged and reshaping
 * a few results. getSelectableRange and getSendRange turn a PostSelectableRange into a
 * PostSelectableRangeVM, getCommonTag unwraps the tag list, and getPostReply and
 * getPostReplyMessage convert replies to PostReplyVM through VMUtil transformers. vote chains two
 * repository calls, submitting the chosen options and then fetching the post again, while
 * getPostRepliedByMe rebuilds each replied-by-me record as a Post inside a PostData, the same type
 * getAllPost and the tag, group and user feeds return. The repository reference is the only state.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostDetails;
import com.lorbedor.data.model.net.post.PostRepliedByMe;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class PostViewData extends BaseViewData<Post> {

    /**
     * Shared by every method; vote also reads it inside its callback to reload the post.
     */
    IPostRepository mPostRepository;

    @Inject
    public PostViewData(IPostRepository IPostRepository) {
        mPostRepository = IPostRepository;
    }

    /**
     * Returns the repository's PostData directly; maxId is passed through for paging and the
     * filter arguments are not checked here.
     */
    public Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId, int filterType, String projectId, String groupId) {
        return mPostRepository.getAllPost(type, startTime, endTime, maxId, filterType, projectId, groupId);
    }

    public Observable<PostSelectableRangeVM> getSelectableRange() {
        // Each PostSelectableRange is mapped to exactly one VM wrapped in Observable.just;
        // commonRange and personalGroup become PostGroupVM lists and projectList becomes a
        // PostProjectVM list.
        return mPostRepository.getSelectableRange().flatMap(new Func1<PostSelectableRange, Observable<? extends PostSelectableRangeVM>>() {
            @Override
            public Observable<? extends PostSelectableRangeVM> call(PostSelectableRange postSelectableRange) {
                PostSelectableRangeVM postSelectableRangeVM = new PostSelectableRangeVM();
                postSelectableRangeVM.setCommonPostGroupVMList(VMUtil.toVMList(postSelectableRange.commonRange, PostGroupVM.class));
                postSelectableRangeVM.setPersonalPostGroupVMList(VMUtil.toVMList(postSelectableRange.personalGroup, PostGroupVM.class));
                postSelectableRangeVM.setPostProjectVMList(VMUtil.toVMList(postSelectableRange.projectList, PostProjectVM.class));
                return Observable.just(postSelectableRangeVM);
            }
        });
    }

    public Observable<PostSelectableRangeVM> getSendRange() {
        // Same conversion as getSelectableRange, applied to the send range; the two mappings are
        // written out separately and must be changed together if the VM layout changes.
        return mPostRepository.getSendRange().flatMap(new Func1<PostSelectableRange, Observable<? extends PostSelectableRangeVM>>() {
            @Override
            public Observable<? extends PostSelectableRangeVM> call(PostSelectableRange postSelectableRange) {
                PostSelectableRangeVM postSelectableRangeVM = new PostSelectableRangeVM();
                postSelectableRangeVM.setCommonPostGroupVMList(VMUtil.toVMList(postSelectableRange.commonRange, PostGroupVM.class));
                postSelectableRangeVM.setPersonalPostGroupVMList(VMUtil.toVMList(postSelectableRange.personalGroup, PostGroupVM.class));
                postSelectableRangeVM.setPostProjectVMList(VMUtil.toVMList(postSelectableRange.projectList, PostProjectVM.class));
                return Observable.just(postSelectableRangeVM);
            }
        });
    }

    public Observable<Post> sendPost(String content, int groupType, String commonGroupId, String projectId, String imgPath, String docPath, String linkTitle, String linkUrl, String location) {
        return mPostRepository.sendPost(content, groupType, commonGroupId, projectId, imgPath, docPath, linkTitle, linkUrl, location);
    }

    public Observable<Post> comment2Post(String content, int groupType, String commonGroupId, String projectId, String imgPath, String docPath, String linkTitle, String linkUrl, String location, int appId, String appItemId, String appItemTitle) {
        return mPostRepository.comment2Post(content, groupType, commonGroupId, projectId, imgPath, docPath, linkTitle, linkUrl, location, appId, appItemId, appItemTitle);
    }

    public Observable<Post> sendVotePost(String title, String commonGroupId, String projectId, String options, String imagePath, boolean isAnonymous, String endtime, int canVoteNum, String location) {
        return mPostRepository.sendVotePost(title, commonGroupId, projectId, options, imagePath, isAnonymous, endtime, canVoteNum, location);
    }

    public Observable<List<PostTag>> getCommonTag(String keyword) {
        return mPostRepository.getCommonTag(keyword).flatMap(new Func1<PostTagData, Observable<List<PostTag>>>() {
            @Override
            public Observable<List<PostTag>> call(PostTagData postTagData) {
                // A null PostTagData turns into an empty list instead of a null item; otherwise
                // mPostTagList is passed on as it is, which may itself be null.
                return postTagData != null ? Observable.just(postTagData.mPostTagList) : Observable.<List<PostTag>>just(new ArrayList<PostTag>());
            }
        });
    }

    public Observable<Post> getPostDetail(String postId) {
        return mPostRepository.getPostDetail(postId);
    }

    public Observable<List<PostReplyVM>> getPostReply(String postId) {
        // compose applies the transformer from VMUtil.toVMList, so subscribers receive PostReplyVM
        // items rather than the repository's reply type.
        return mPostRepository.getPostReply(postId).compose(VMUtil.toVMList(PostReplyVM.class));
    }

    public Observable<Void> sendPostReply(String postId, String replyId, int replyType, String replyMsg, String attachments, Boolean isShare, String groupIds, String projectIds, String location, String knowledgeAttach) {
        return mPostRepository.sendPostReply(postId, replyId, replyType, replyMsg, attachments, isShare, groupIds, projectIds, location, knowledgeAttach);
    }

    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        return mPostRepository.updateLikePost(postId, isLike);
    }

    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return mPostRepository.updateCollectPost(postId, isCollect);
    }

    public Observable<Post> vote(final String postId, Integer...optionIds) {
        StringBuilder voteStringBuilder = new StringBuilder();
        // Each option id is raised by one and followed by '|', so ids 0 and 2 build "1|3|" before
        // the trim below; a null element fails on unboxing.
        for (int id : optionIds) {
            voteStringBuilder.append(id + 1).append("|");
        }
        // Removes the trailing '|'. At least one id is required: with none the builder is empty
        // and delete(-1, 0) throws StringIndexOutOfBoundsException.
        voteStringBuilder.delete(voteStringBuilder.length() - 1, voteStringBuilder.length());
        // The vote call's result is discarded and the post is fetched again, so the caller gets
        // the updated Post; if vote emits nothing, no detail request is made.
        return mPostRepository.vote(postId, voteStringBuilder.toString()).flatMap(new Func1<Void, Observable<Post>>() {
            @Override
            public Observable<Post> call(Void aVoid) {
                return mPostRepository.getPostDetail(postId);
            }
        });
    }

    public Observable<PostData> getTagPost(String tagId, Long maxId) {
        return mPostRepository.getTagPost(tagId, maxId);
    }

    public Observable<PostData> getGroupPost(String groupId, Long maxId) {
        return mPostRepository.getGroupPost(groupId, maxId);
    }

    public Observable<PostData> getUserPost(String userId, Long maxId) {
        return mPostRepository.getUserPost(userId, maxId);
    }

    public Observable<Void> deletePost(String postId) {
        return mPostRepository.deletePost(postId);
    }

    public Observable<PostData> getPostRepliedByMe(String maxId) {
        return mPostRepository.getPostRepliedByMe(maxId).flatMap(new Func1<PostRepliedByMeData, Observable<? extends PostData>>() {
            @Override
            public Observable<? extends PostData> call(PostRepliedByMeData listNetResult) {
                PostData postData = new PostData();
                List<Post> dataList = new ArrayList<>();
                // mPostRepliedByMeList must be non-null; an empty list gives a PostData with no
                // posts. Each record's own fields describe the reply the user wrote, while
                // post.repost holds what was replied to.
                for (PostRepliedByMe postRepliedByMe : listNetResult.mPostRepliedByMeList) {
                    Post post = new Post();
                    post.postId = postRepliedByMe.mPostId;
                    post.commentId = postRepliedByMe.mCommentId;
                    post.user = postRepliedByMe.mCreateUser;
                    post.content = postRepliedByMe.mCommentMessage;
                    post.createTime = postRepliedByMe.mCreateTime;
                    post.source = postRepliedByMe.mAppSource;
                    // Attachments are optional; without them postDetails is not assigned here.
                    if (postRepliedByMe.mAttachments != null) {
                        post.postDetails = new PostDetails();
                        post.postDetails.pics = postRepliedByMe.mAttachments.mAttachmentImg;
                        post.postDetails.docs = postRepliedByMe.mAttachments.mAttachmentDoc;
                    }
                    post.repost = new Post();
                    // isComment is true when the record replied to a comment rather than to the
                    // post itself.
                    post.repost.isComment = !postRepliedByMe.isReplyPost;
                    // A nested reply wins: its user and message fill repost. The original post is
                    // used only when mReply is null, and if both are null repost carries just the
                    // isComment flag.
                    if (postRepliedByMe.mReply != null) {
                        post.repost.user = postRepliedByMe.mReply.mReplyUser;
                        post.repost.content = postRepliedByMe.mReply.mCommentMessage;

                    } else if (postRepliedByMe.mPost != null) {
                        post.repost.user = postRepliedByMe.mPost.mReplyAccount;
                        post.repost.content = postRepliedByMe.mPost.mPostMessage;
                    }

                    // Every Post built here is flagged as a replied-by-me entry.
                    post.isReplyByMe = true;
                    dataList.add(post);
                }
                postData.mPostList = dataList;
                // hasMore is copied from the server result so paging can continue from this list.
                postData.hasMore = listNetResult.hasMore;
                return Observable.just(postData);
            }
        });
    }

    public Observable<Void> deleteReply(String postId, String replyId) {
        return mPostRepository.deleteReply(postId, replyId);
    }

    public Observable<Node> getNodeDetail(String id) {
        return mPostRepository.getNodeDetail(id);
    }

    public Observable<PostReplyVM> getPostReplyMessage(String commentId, String postId) {
        // Single-item counterpart of getPostReply, using VMUtil.toVM to turn one reply into a
        // PostReplyVM.
        return mPostRepository.getPostReplyMessage(commentId, postId).compose(VMUtil.toVM(PostReplyVM.class));
    }
}
