/*
 * Requests the post detail screen makes of its presenter. These methods return nothing, so results
 * reach the screen through the view the presenter is bound to.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Detail of a post with its replies, likes, favourites, votes and deletes.
 */
public interface IPostDetailPresenter extends IPresenter {

    void getPostDetail(String postId);

    void getPostReply(String postId);

    void updateLikePost(int position, Post post);

    void updateCollectPost(int position, Post post);

    /**
     * The varargs let one call carry one or several option indexes. A call with none passes an
     * empty array.
     */
    void vote(String postId, Integer... optionsIndexes);

    void deletePost(String postId);

    void deleteReply(int position, String postId, String replyId);

    void getUserExitRoot(String nodeId);

    void getTaskMembersToCreateTask(ArrayList<String> mMemberIds);
}
