/*
 * Drives the post detail screen: each public method starts one request through mPostViewData or
 * mContactViewData and hands the result to the attached view. Every chain is built the same way,
 * by composing base-presenter and RxUtil transformers onto the observable before subscribing, and
 * only onNext touches the view. Like and favorite toggles change the caller's Post object in
 * place, and only after the server accepts the change. mView comes from BasePresenter, so a view
 * must be attached before any method runs.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class PostDetailPresenter extends BasePresenter<IPostDetailView> implements IPostDetailPresenter {

    /**
     * Source of every post, reply, vote and node request made by this presenter.
     */
    private PostViewData mPostViewData;
    /**
     * Used only by getTaskMembersToCreateTask, to turn member ids into Contact objects.
     */
    private final ContactViewData mContactViewData;

    public PostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
        mPostViewData = postViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void getPostDetail(String postId) {
        // The three transformers are applied in a fixed order (destroy binding, schedulers, error
        // handling), and the same order is used by most methods in this presenter.
        mPostViewData.getPostDetail(postId)
                .compose(this.<Post>bindToDestroyEvent())
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(RxUtil.<Post>error(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.updatePostDetail(post);
                    }
                });
    }

    @Override
    public void getPostReply(String postId) {
        mPostViewData.getPostReply(postId)
                .compose(this.<List<PostReplyVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<PostReplyVM>>applyAsySchedulers())
                .compose(RxUtil.<List<PostReplyVM>>error(mView))
                .subscribe(new SimpleSubscriber<List<PostReplyVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError lets the view show a reply-specific failure state
                        // instead of leaving the reply list empty with no sign of why.
                        mView.updatePostReplyFailed();
                    }

                    @Override
                    public void onNext(List<PostReplyVM> replyList) {
                        mView.updatePostReply(replyList);
                    }
                });
    }

    @Override
    public void updateLikePost(final int position, final Post post) {
        // The request carries the inverted flag, but the post is left as it is until onNext, so a
        // failed call leaves the screen in step with the server.
        mPostViewData.updateLikePost(post.postId, !post.isLike)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Worked example: isLike false and likeCount 5 sends true, and on success
                        // sets isLike true and likeCount 6; un-liking from 6 brings it back to 5.
                        post.isLike = !post.isLike;
                        if (post.isLike){
                            post.likeCount++;
                        } else {
                            post.likeCount--;
                        }
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void updateCollectPost(final int position, final Post post) {
        // Same pattern as liking: send the inverse of isFavorite and flip the local flag only on
        // success. No counter is kept for favorites.
        mPostViewData.updateCollectPost(post.postId, !post.isFavorite)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        post.isFavorite = !post.isFavorite;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void vote(String postId, Integer... optionsIndexes) {
        mPostViewData.vote(postId, optionsIndexes)
                .compose(this.<Post>bindToDestroyEvent())
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(RxUtil.<Post>error(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        // The server returns the whole updated Post, so the view replaces its copy
                        // rather than this code patching vote counts locally.
                        mView.voteSuccess(post);
                    }
                });
    }

    @Override
    public void deletePost(String postId) {
        mPostViewData.deletePost(postId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.deletePostSuccess();
                    }
                });
    }

    @Override
    public void deleteReply(final int position, String postId, String replyId) {
        mPostViewData.deleteReply(postId, replyId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The server call needs only the ids; position is echoed back so the view
                        // can remove the matching row.
                        mView.deleteReplySuccess(position);
                    }
                });
    }

    @Override
    public void getUserExitRoot(String nodeId) {
        // Unlike the other chains, this one shows a dialog through commonWithDialog and composes
        // it before the destroy binding.
        mPostViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {

                    @Override
                    public void onNext(Node node) {
                        // Only a node whose visible_type equals 4 is passed on to the view; any
                        // other value produces the no-permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserExitRoot(true, node);
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }

                });

    }

    @Override
    public void getTaskMembersToCreateTask(final ArrayList<String> mMemberIds) {
        mContactViewData.getAllContact()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contactList) {
                        // The result follows the order of mMemberIds, not of the contact list. For
                        // example, ids [b, a] against contacts [a, b, c] give [b, a]. An id with
                        // no matching contact is dropped, and a repeated id adds the same contact
                        // twice.
                        ArrayList<Contact> mTaskMembers = new ArrayList<>();
                        for (String mMemberId : mMemberIds) {
                            for (Contact contact : contactList) {
                                if (contact.contactId.equals(mMemberId)) {
                                    mTaskMembers.add(contact);
                                }
                            }
                        }
                        mView.startTaskCreateActivity(mTaskMembers);
                    }
                });
    }
}
