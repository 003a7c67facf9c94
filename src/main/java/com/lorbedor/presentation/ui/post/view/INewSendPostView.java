/*
 * Contract between the compose presenter and its screen. It groups four kinds of methods:
 * navigation to picker pages (the goto methods), vote setup, the send and upload steps, and
 * callbacks that report results. Methods marked with greenrobot EventBus @Subscribe receive the
 * results that picker pages post back. onHandleFileDispatch is sticky, so it also receives the
 * last such event posted before the screen registered.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for composing a post, a vote, a reply or a comment: the pages it opens to pick
 * attachments, mentions, tags and the range, and the results of sending and uploading.
 */
public interface INewSendPostView extends IBaseView {

    void gotoSelectDocPage();

    void setVoteView();

    void selectVoteDeadline();

    void setVoteDeadLineText();

    void selectVoteCount();

    void gotoSelectVoteOptionPicPage();

    void send();

    /**
     * postAppId identifies the post the comment is attached to.
     */
    void addComment2Post(int postAppId);

    /**
     * The boxed Boolean can be null, so an implementation must not unbox it without a check.
     */
    void sendWorkSheetSuccess(Boolean success);

    /**
     * The sourceType given here is passed back unchanged to sendReplyResult, together with the
     * resulting DiscussionVM.
     */
    void sendReply(int sourceType);

    void sendReplyResult(int sourceType, DiscussionVM vm);

    void showAtDialog(boolean isShowInputAt);

    void showTagDialog();

    void gotoAtPage(int selectType);

    void gotoViewPicturePage(int position);

    /**
     * selectableCount caps how many documents may be picked; calculateSelectableCount supplies it.
     */
    void gotoSelectDocFromKnowledgePage(int selectableCount);

    void gotoSelectDocFromLocalPage();

    void gotoSelectTagPage();

    void hideExpressionView();

    void gotoSelectRangePage();

    void sendVote();

    void sendPostReply();

    void doUploadPictureTask();

    /**
     * Two forms of the attachment-limit warning: one keyed by project id, the other by Company.
     */
    void showAttachmentOverDialog(String projectId);

    void showAttachmentOverDialogByCompany(Company company);

    void doUploadDocumentTask();

    void updatePictureView();

    void updateDocumentView();

    int calculateSelectableCount();

    void gotoSelectImagePage();

    /**
     * Paired with hideCompressing, so every path that shows the compressing state must also hide
     * it.
     */
    void showCompressing();

    @Subscribe
    void onSelectImagesResult(ImageSelectResultEvent imageSelectResultEvent);

    @Subscribe
    void onSelectFileResult(FileSelectResultEvent fileSelectResultEvent);

    @Subscribe
    void onSelectKnowledgeFileResult(NodeSelectResultEvent nodeSelectResultEvent);

    @Subscribe
    void onSelectRangeResult(SelectRangeResultEvent selectRangeResultEvent);

    /**
     * Result callbacks: a reply succeeded, a post was created (the Post is returned), or a comment
     * failed with the given Throwable.
     */
    void sendPostReplySuccess();

    void sendPostSuccess(Post post);

    void showComment2PostError(Throwable e);

    /**
     * Receives the uploaded picture info for a vote option.
     */
    void uploadVotePicSuccess(PostUploadPicInfo picInfo);

    /**
     * Being sticky, this receives a dispatch posted before registration as well as later ones.
     */
    @Subscribe(sticky = true)
    void onHandleFileDispatch(EventFileDispatch eventFileDispatch);

    void hideCompressing();

    /**
     * Returns false when the vote options are not complete enough to send.
     */
    boolean checkVoteOptions();

    /**
     * Result handlers for the tag, contact, group, and combined image-and-knowledge picker pages.
     */
    @Subscribe
    void onSelectTagResult(SelectTagResultEvent selectTagResultEvent);

    @Subscribe
    void onSelectContactResult(ContactSelectResultEvent contactSelectResultEvent);

    @Subscribe
    void onSelectGroupResult(GroupSelectResultEvent groupSelectResultEvent);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void checkSaveDraft();

    void initExpressionView();
}
