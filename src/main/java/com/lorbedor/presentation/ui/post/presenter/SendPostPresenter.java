/*
 * Turns the compose screen's input into server requests for posts, vote posts, post replies,
 * discussion replies and comments to posts, and runs picture and document uploads to QiNiu
 * storage. Each send path follows the same order: it flattens mention spans with getMsgString,
 * joins ids with getIdString, moves knowledge items out of the picture list with
 * checkVideoInPicFile, serializes both attachment lists to JSON, and then computes the type.
 * Requests are bound to the destroy event, and results go back to mView. Uploads run one item at a
 * time: when an item finishes or is cancelled, the view is told to start the next one, and
 * checkSelectFileOver starts the first pending item. sendReply with comment2Post set stores
 * mSourceType and mDiscussionVM, and comment2Post's success callback later reports those stored
 * values.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.model.SendPostAttachment;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * Presenter for the post compose screen; mView, util() and bindToDestroyEvent come from
 * BasePresenter, and the view-data collaborators come in through the constructor.
 */
public class SendPostPresenter extends BasePresenter<INewSendPostView> implements ISendPostPresenter {

    private PostViewData mPostViewData;

    private TaskViewData mTaskViewData;

    private final WorksheetViewData mWorkSheetData;

    private final DiscussionViewData mDiscussionViewData;


    /**
     * Passed to CompressUtils.compressPostVideo for every video picture; it stays null until
     * setCompressor is called.
     */
    private Compressor mCompressor;
    /**
     * Written only by the sendReply overloads when comment2Post is true, and read back in
     * comment2Post's success callback.
     */
    private int mSourceType;
    /**
     * The reply view model saved with mSourceType, so comment2Post can report the reply that was
     * just added rather than the Post it gets back.
     */
    private DiscussionVM mDiscussionVM;
    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    public SendPostPresenter(PostViewData postViewData, TaskViewData taskViewData, WorksheetViewData worksheetViewData, DiscussionViewData discussionViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        mPostViewData = postViewData;
        mTaskViewData = taskViewData;
        mWorkSheetData = worksheetViewData;
        mDiscussionViewData = discussionViewData;
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * checkVideoInPicFile has to run before the attachment strings and the type are built, because
     * it moves knowledge items out of picInfoList into postDocFromKnowledge, which also changes
     * the caller's lists. For example, two pictures (one a knowledge item), no documents and no
     * link become one picture and one knowledge document, so getType receives (1, 1) and returns
     * 9.
     */
    @Override
    public void sendPost(Editable msg, List<String> groupIdList, List<String> projectIdList,
                         List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList,
                         List<PostDocFromKnowledge> postDocFromKnowledge, String linkTitle, String linkURL, String attachLocation) {
        String postMsg = getMsgString(msg);
        String groupIds = getIdString(groupIdList);
        String projectIds = getIdString(projectIdList);
        checkVideoInPicFile(picInfoList, postDocFromKnowledge);
        String attachments = getAttachmentString(picInfoList, docInfoList);
        String attachFromKnowledge = getAttachmentFromKnowledgeString(postDocFromKnowledge);
        int type = getType(picInfoList.size(), docInfoList.size() + postDocFromKnowledge.size(), linkTitle, linkURL);
        // Only onNext is overridden here, so any failure is left to SimpleSubscriber and the
        // RxUtil.common transformer.
        mPostViewData.sendPost(postMsg, type, groupIds, projectIds, attachments, attachFromKnowledge, linkTitle, linkURL, attachLocation)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        L.d(post.content);
                        mView.sendPostSuccess(post);
                    }
                });
    }

    /**
     * Builds the message, ids, attachments and type the same way sendPost does, but sends them as
     * a comment tied to a post app id and to an app and view pair. appId must not be null because
     * replace is called on it.
     */
    @Override
    public void comment2Post(Editable msg,
                             List<String> groupIdList,
                             List<String> projectIdList,
                             List<PostUploadPicInfo> picInfoList,
                             List<PostUploadDocInfo> docInfoList,
                             List<PostDocFromKnowledge> postDocFromKnowledge,
                             String linkTitle,
                             String linkURL,
                             String attachAddress,
                             int postAppId,
                             String appId,
                             String viewId) {
        String postMsg = getMsgString(msg);
        String groupIds = getIdString(groupIdList);
        String projectIds = getIdString(projectIdList);
        checkVideoInPicFile(picInfoList, postDocFromKnowledge);
        String attachments = getAttachmentString(picInfoList, docInfoList);
        String attachFromKnowledge = getAttachmentFromKnowledgeString(postDocFromKnowledge);
        int type = getType(picInfoList.size(), docInfoList.size() + postDocFromKnowledge.size(), linkTitle, linkURL);
        // Each "|" in appId becomes "_" before sending, so "a1|v1" is sent as "a1_v1".
        mPostViewData.comment2Post(postMsg, type, groupIds, projectIds, attachments, attachFromKnowledge, linkTitle, linkURL, attachAddress, postAppId, appId.replace("|", "_"), viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Post>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showComment2PostError(e);
                    }

                    @Override
                    public void onNext(Post post) {
                        mView.sendReplyResult(mSourceType, mDiscussionVM);
                    }
                });
    }

    /**
     * Encodes the options as two parallel strings with "[Option]" after every entry. An option
     * without a picture still adds its separator, so positions in the two strings line up: options
     * A (picture p1) and B (no picture) give "A[Option]B[Option]" and "p1[Option][Option]".
     */
    @Override
    public void sendVotePost(Editable msg, List<String> groupIdList, List<String> projectIdList, List<PostVote.Option> optionList,
                             boolean optionNamed, Calendar voteDeadline, int selectMax, String attachAddress) {
        String postMsg = getMsgString(msg);
        String groupIds = getIdString(groupIdList);
        String projectIds = getIdString(projectIdList);
        StringBuilder optionsTemp = new StringBuilder();
        StringBuilder optionPicsTemp = new StringBuilder();
        for (PostVote.Option option : optionList) {
            optionsTemp.append(option.optionName).append("[Option]");
            if (!TextUtils.isEmpty(option.originalPic)) {
                optionPicsTemp.append(option.originalPic);
            }
            optionPicsTemp.append("[Option]");
        }
        // Zeroing minutes and seconds truncates the deadline to the whole hour (14:37:52 becomes
        // 14:00:00). This changes the caller's Calendar, and the format pattern drops
        // milliseconds.
        voteDeadline.set(Calendar.MINUTE, 0);
        voteDeadline.set(Calendar.SECOND, 0);
        String deadLineStr = DateUtil.getChinaDateStr(voteDeadline.getTime(), "yyyy-MM-dd HH:mm:ss");
        mPostViewData.sendVotePost(postMsg, groupIds, projectIds, optionsTemp.toString(), optionPicsTemp.toString(), optionNamed, deadLineStr, selectMax, attachAddress)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.sendPostSuccess(post);
                    }
                });
    }

    /**
     * isShare is unboxed in the if test, so it must not be null. When it is false, the group and
     * project ids are sent as null instead of being joined.
     */
    @Override
    public void sendPostReply(String resourceId, String replyId, Editable reply, Boolean isShare, List<String> groupIdList,
                              List<String> projectIdList, List<PostUploadPicInfo> picInfoList,
                              List<PostUploadDocInfo> docInfoList, String attachLocation, List<PostDocFromKnowledge> attachFromKnowledge) {
        String replyMsg = getMsgString(reply);
        String groupIds = null;
        String projectIds = null;
        if (isShare) {
            groupIds = getIdString(groupIdList);
            projectIds = getIdString(projectIdList);
        }
        checkVideoInPicFile(picInfoList, attachFromKnowledge);
        String attachments = getAttachmentString(picInfoList, docInfoList);
        // As in the post paths, knowledge attachments are added to docCount here, so a reply
        // with only knowledge items gets type 3.
        int type = getType(picInfoList.size(), docInfoList.size() + attachFromKnowledge.size(), null, null);
        // The knowledge list is serialized after checkVideoInPicFile, so it includes any knowledge
        // items moved out of the picture list.
        String attachFromKnowledgeString = getAttachmentFromKnowledgeString(attachFromKnowledge);
        mPostViewData.sendPostReply(resourceId, replyId, type, replyMsg, attachments, isShare, groupIds, projectIds, attachLocation, attachFromKnowledgeString)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.sendPostReplySuccess();
                    }
                });
    }

    /**
     * Moves every picture entry whose isKnowledge() is true into postDocFromKnowledge and removes
     * it from picInfoList, so both lists must be mutable. ListIterator.remove allows removal
     * during the walk without a ConcurrentModificationException. Each moved item is inserted at
     * index 0, so the order is reversed: pictures K1, K2 in front of existing X give [K2, K1, X].
     */
    private void checkVideoInPicFile(List<PostUploadPicInfo> picInfoList, List<PostDocFromKnowledge> postDocFromKnowledge) {
        ListIterator<PostUploadPicInfo> iterator = picInfoList.listIterator();
        while (iterator.hasNext()) {
            PostUploadPicInfo info = iterator.next();
            if (info.isKnowledge()) {
                postDocFromKnowledge.add(0, new PostDocFromKnowledge(info.mNode));
                iterator.remove();
            }
        }
    }

    /**
     * A non-empty link URL decides first and gives 1 whatever the counts. Otherwise pictures only
     * give 2, pictures and documents give 9, documents only give 3, and nothing gives 0. For
     * example, (0, 2, null, null) returns 3, and (3, 1, "t", "http") returns 1.
     */
    @Override
    public int getType(int imgCount, int docCount, String linkTitle, String linkURL) {
        int type = 0;
        if (!TextUtils.isEmpty(linkURL)) {
            type = 1;
        } else if (imgCount > 0 && docCount == 0) {
            type = 2;
        } else if (imgCount > 0 && docCount > 0) {
            type = 9;
        } else if (imgCount == 0 && docCount > 0) {
            type = 3;
        }
        return type;
    }

    @Override
    public String getMsgString(Editable oriMsg) {
        Editable msg = Editable.Factory.getInstance().newEditable(oriMsg);
        UserColorSpan[] userColorSpans = msg.getSpans(0, msg.length(), UserColorSpan.class);
        for (UserColorSpan userColorSpan : userColorSpans) {
            // Start and end are read inside the loop, just before each replace, so the offsets
            // already reflect length changes made by earlier replacements.
            int start = msg.getSpanStart(userColorSpan);
            int end = msg.getSpanEnd(userColorSpan);
            msg.replace(start, end, "[aid]" + userColorSpan.accountId + "[/aid]");
        }
        // Group spans are collected after the user replacements, from the changed text, so their
        // offsets are current.
        GroupColorSpan[] groupColorSpans = msg.getSpans(0, msg.length(), GroupColorSpan.class);
        for (GroupColorSpan groupColorSpan : groupColorSpans) {
            int start = msg.getSpanStart(groupColorSpan);
            int end = msg.getSpanEnd(groupColorSpan);
            msg.replace(start, end, "[gid]" + groupColorSpan.mGroupId + "[/gid]");
        }
        AtAllColorSpan[] atAllColorSpans = msg.getSpans(0, msg.length(), AtAllColorSpan.class);
        for (AtAllColorSpan atAllColorSpan : atAllColorSpans) {
            int start = msg.getSpanStart(atAllColorSpan);
            int end = msg.getSpanEnd(atAllColorSpan);
            msg.replace(start, end, atAllColorSpan.mCipherText);
        }
        return msg.toString();
    }

    /**
     * Pictures with an upload key are added in their uploaded form. Pictures without a key are
     * added as local path, size (cast to int) and name. Documents follow the same rule, except
     * that link files use the name-and-path form whether or not they have a key. Null lists are
     * skipped, and null is returned when nothing was added, so no empty JSON array is ever sent.
     */
    @Override
    public String getAttachmentString(List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> mPostUploadDocInfoList) {
        List<SendPostAttachment> attachments = new ArrayList<>();
        if (picInfoList != null) {
            for (PostUploadPicInfo picInfo : picInfoList) {
                if (!TextUtils.isEmpty(picInfo.key)) {
                    attachments.add(new SendPostAttachment(picInfo));
                } else {
                    attachments.add(new SendPostAttachment(picInfo.filePath, (int) picInfo.size, picInfo.getFileName()));
                }
            }
        }
        if (mPostUploadDocInfoList != null) {
            for (PostUploadDocInfo info : mPostUploadDocInfoList) {
                // The link-file check comes before the key check, so a link document is never sent
                // in its uploaded form.
                if (FileUtil.isLinkFile(info.getFileName())) {
                    attachments.add(new SendPostAttachment(info.getFileName(), info.filePath));
                } else {
                    if (!TextUtils.isEmpty(info.key)) {
                        attachments.add(new SendPostAttachment(info));
                    } else {
                        attachments.add(new SendPostAttachment(info.filePath, (int) info.size, info.getFileName()));
                    }
                }
            }
        }
        if (attachments.size() > 0) {
            return new Gson().toJson(attachments);
        } else {
            return null;
        }
    }

    /**
     * Returns a Gson JSON array of the knowledge items, or null when the list is empty. The list
     * itself must not be null because size() is called on it.
     */
    @Override
    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledge) {
        if (postDocFromKnowledge.size() > 0) {
            return new Gson().toJson(postDocFromKnowledge);
        } else {
            return null;
        }
    }

    /**
     * 将id集合拼接成以逗号分隔的字符串
     */
    private String getIdString(List<String> groupIdList) {
        // Null input gives null, an empty list gives "", and ["a","b"] gives "a,b". The trailing
        // comma is removed only when at least one id was appended.
        String groupIds = null;
        if (groupIdList != null) {
            StringBuilder groupIdBuilder = new StringBuilder();
            for (String groupId : groupIdList) {
                groupIdBuilder.append(groupId).append(",");
            }
            if (groupIdList.size() > 0) {
                groupIdBuilder.deleteCharAt(groupIdBuilder.length() - 1);
            }
            groupIds = groupIdBuilder.toString();
        }
        return groupIds;
    }

    /**
     * Uploads with no cancellation signal and ignores progress. Success is reported from
     * onCompleted with the picture info, which is expected to hold the URL by then.
     */
    @Override
    public void uploadVotePicture(final PostUploadPicInfo picInfo) {
        util().qiNiuUploadManage()
                .upload(picInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                    }

                    @Override
                    public void onCompleted() {
                        mView.uploadVotePicSuccess(picInfo);
                        L.d(picInfo.getUrl());
                    }
                });
    }

    /**
     * Status 2 marks the item as in progress; checkSelectFileOver looks for status 0 when picking
     * the next item to start. A video is compressed first: on success its filePath is replaced by
     * the compressed file, and on failure the original file is uploaded.
     */
    @Override
    public void uploadSinglePicture(final PostUploadPicInfo picInfo) {
        picInfo.status = 2;
        if (picInfo.isVideo) {
            mView.showCompressing();
            CompressUtils.compressPostVideo(picInfo.filePath, mCompressor, mView.context())
                    .compose(RxUtil.<String>applyAsySchedulers())
                    .compose(this.<String>bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            mView.hideCompressing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideCompressing();
                            doUploadTask(picInfo);
                        }

                        @Override
                        public void onNext(String compressVideoPath) {
                            // The compressing indicator is hidden in onNext and again in
                            // onCompleted, so hideCompressing can be called twice for one video.
                            mView.hideCompressing();
                            picInfo.filePath = compressVideoPath;
                            doUploadTask(picInfo);
                        }
                    });
        } else {
            doUploadTask(picInfo);
        }
    }

    /**
     * The uploader polls isCancelled while it runs. When the item has been cancelled, the view is
     * asked to start the next upload right away and true stops the transfer. Each progress event
     * copies the percent into picInfo and refreshes the picture view.
     */
    private void doUploadTask(final PostUploadPicInfo picInfo) {
        util().qiNiuUploadManage()
                .upload(picInfo, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        if (picInfo.isCanceled) {
                            mView.doUploadPictureTask();
                            return true;
                        }
                        return false;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // Completion alone is not success; only when picInfo.result is set is the
                        // item marked done (status 1) and the next upload started. On an error the
                        // failed item stays at status 2, the error is shown and the queue moves on.
                        if (picInfo.result) {
                            L.d("picture url is " + picInfo.getUrl());
                            picInfo.status = 1;
                            mView.updatePictureView();
                            mView.doUploadPictureTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e.getMessage());
                        // A cancelled item has already moved the queue on in isCancelled.
                        if (!picInfo.isCanceled) {
                            mView.showError(e, R.string.upload_pic_failed);
                            mView.doUploadPictureTask();
                        }
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        picInfo.percent = qiNiuUploadResult.percent;
                        mView.updatePictureView();
                    }
                });
    }

    /**
     * Mirrors doUploadTask for documents: status 2 while running, status 1 and the next task only
     * when docInfo.result is set on completion, and percent copied on each progress event. Errors
     * go through RxUtil.error(mView) instead of a local onError.
     */
    @Override
    public void uploadSingleDocument(final PostUploadDocInfo docInfo) {
        docInfo.status = 2;
        util().qiNiuUploadManage()
                .upload(docInfo, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        if (docInfo.isCanceled) {
                            mView.doUploadDocumentTask();
                            return true;
                        }
                        return false;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>error(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        if (docInfo.result) {
                            docInfo.status = 1;
                            mView.updateDocumentView();
                            mView.doUploadDocumentTask();
                        }
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        L.d("document uploading percent is " + qiNiuUploadResult.percent);
                        docInfo.percent = qiNiuUploadResult.percent;
                        mView.updateDocumentView();
                    }
                });
    }

    /**
     * Must be called before a video is uploaded, because uploadSinglePicture hands this field to
     * the compressor.
     */
    @Override
    public void setCompressor(Compressor compressor) {
        mCompressor = compressor;
    }

    /**
     * Adds a discussion reply with the same attachment preparation as the post paths; the link is
     * passed as null, and the result is mapped to a DiscussionVM. If comment2Post is false, the
     * view gets the reply directly. Otherwise the type and view model are stored and the view is
     * asked to add a comment to the post for the mapped post app id.
     */
    @Override
    public void sendReply(final int sourceType, String id, String sourceId, Editable reply,
                          List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList, List<PostDocFromKnowledge> postDocFromKnowledge,
                          String attachAddress, final boolean comment2Post) {
        checkVideoInPicFile(picInfoList, postDocFromKnowledge);
        String attachments = getAttachmentString(picInfoList, docInfoList);
        String attachmentFromKnowledge = getAttachmentFromKnowledgeString(postDocFromKnowledge);
        String replyMsg = getMsgString(reply);
        // RxUtil.common is applied before the map, so it sees the raw Discussion rather than the
        // view model.
        mDiscussionViewData.addDiscussion(sourceId, sourceType, replyMsg, id, attachments, attachmentFromKnowledge, null, attachAddress)
                .compose(RxUtil.<Discussion>common(mView))
                .compose(this.<Discussion>bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussions) {
                        return VMUtil.toVM(discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<DiscussionVM>() {
                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        if (!comment2Post) {
                            mView.sendReplyResult(sourceType, discussionVM);
                        } else {
                            mSourceType = sourceType;
                            mDiscussionVM = discussionVM;
                            mView.addComment2Post(getPostAppIdByType(sourceType));
                        }
                    }
                });
    }

    /**
     * Same as the other sendReply overload, plus an extendId that is sent with the discussion.
     */
    @Override
    public void sendReply(final int sourceType, String id, String sourceId, Editable reply, List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList, List<PostDocFromKnowledge> attachFromKnowledge, String attachAddress, final boolean comment2Post, String extendId) {
        checkVideoInPicFile(picInfoList, attachFromKnowledge);
        String attachments = getAttachmentString(picInfoList, docInfoList);
        String attachmentFromKnowledge = getAttachmentFromKnowledgeString(attachFromKnowledge);
        String replyMsg = getMsgString(reply);

        // An extendId containing "{" is treated as JSON and rewritten to "appId|viewId"; for
        // example, {"appId":"a1","viewId":"v1"} becomes "a1|v1". A plain id is passed through
        // unchanged.
        if (!TextUtils.isEmpty(extendId) && extendId.contains("{")) {
            WorkSheetModularIds ids = new Gson().fromJson(extendId, WorkSheetModularIds.class);
            extendId = ids.appId + "|" + ids.viewId;
        }
        mDiscussionViewData.addDiscussion(sourceId, sourceType, replyMsg, id, attachments, attachmentFromKnowledge, null, attachAddress, extendId)
                .compose(RxUtil.<Discussion>common(mView))
                .compose(this.<Discussion>bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussions) {
                        return VMUtil.toVM(discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<DiscussionVM>() {
                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        if (!comment2Post) {
                            mView.sendReplyResult(sourceType, discussionVM);
                        } else {
                            mSourceType = sourceType;
                            mDiscussionVM = discussionVM;
                            mView.addComment2Post(getPostAppIdByType(sourceType));
                        }
                    }
                });

    }

    /**
     * Maps a reply source type to the post app id used for comment2Post. 1, 2 and 3 map to
     * themselves, 7 maps to 4, 8 maps to 5, and any other type falls through to 0.
     */
    private int getPostAppIdByType(int sourceType) {
        int postAppId = 0;
        switch (sourceType) {
            case 1:
                postAppId = 1;
                break;
            case 2:
                postAppId = 2;
                break;
            case 3:
                postAppId = 3;
                break;
            case 8:
                postAppId = 5;
                break;
            case 7:
                postAppId = 4;
                break;
        }
        return postAppId;
    }

    /**
     * Checks knowledge-base usage before uploading. It shows the over-limit dialog when usage has
     * already reached the limit, or when the new selection would push it past the limit. For
     * example, with limit 100 and usage 80, selecting 30 gives 110, which is over the limit, while
     * selecting 20 gives exactly 100 and is allowed. When allowed, it starts only the first
     * pending item (status 0), checking pictures before documents; later items are started by the
     * upload callbacks.
     */
    @Override
    public void checkSelectFileOver(final long selectFileSize, final String projectId, final ArrayList<PostUploadPicInfo> mPostUploadPicInfoList, final ArrayList<PostUploadDocInfo> mPostUploadDocInfoList) {
        mKnowledgeViewData.getAccountUsage(projectId, 9)
                .compose(RxUtil.<KcAccountUsage>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with error code 430017 opens the dialog; every
                        // other error is dropped without being shown.
                        if (e instanceof APIException && ((APIException) e).errorCode == 430017) {
                            mView.showAttachmentOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        // A null usage result does nothing, so no upload is started.
                        if (kcAccountUsage != null) {
                            //检测是否超出项目知识库附件限制
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else if (kcAccountUsage.usage + selectFileSize > kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else {
                                if (mPostUploadPicInfoList != null) {
                                    // Iterates while holding the list's lock, so code that changes
                                    // the list under the same lock cannot do so mid-scan.
                                    synchronized (mPostUploadPicInfoList) {
                                        for (PostUploadPicInfo info : mPostUploadPicInfoList) {
                                            if (info.status == 0) {
                                                uploadSinglePicture(info);
                                                return;
                                            }
                                        }
                                    }
                                }

                                if (mPostUploadDocInfoList != null) {
                                    synchronized (mPostUploadDocInfoList) {
                                        for (PostUploadDocInfo info : mPostUploadDocInfoList) {
                                            if (info.status == 0) {
                                                uploadSingleDocument(info);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the companies from the network and shows the company-based attachment dialog for each
     * company whose id equals projectId. Errors are ignored, and if nothing matches no dialog is
     * shown.
     */
    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            // companyId is the receiver of equals, so each company must have a
                            // non-null id; a null projectId simply matches nothing.
                            if (company.companyId.equals(projectId)) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }
}
