/*
 * Contract for the post detail screen: the presenter pushes the post, its replies, and the results
 * of voting and deleting through these methods. onReplyResult receives reply results over the
 * event bus; onShareSuccess is sticky, so it also receives the last share event posted before
 * registration.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the detail of a post and its replies.
 */
public interface IPostDetailView extends IBaseView {

    void sendPostReply(String replyId, String reply2UserName);

    /**
     * isExist is a boxed Boolean and may be null.
     */
    void getUserExitRoot(Boolean isExist, Node node);

    void startTaskCreateActivity(ArrayList<Contact> taskMembers);

    void updatePostDetail(Post post);

    void updatePostReply(List<PostReplyVM> replyVMList);

    /**
     * Called in place of updatePostReply when loading the replies fails.
     */
    void updatePostReplyFailed();

    @Subscribe
    void onReplyResult(PostReplyResultEvent resultEvent);

    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent shareSuccessEvent);

    void updatePage();

    void deletePostSuccess();

    void voteSuccess(Post post);

    /**
     * position identifies which reply in the list was removed.
     */
    void deleteReplySuccess(int position);
}
