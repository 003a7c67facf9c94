package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;

/**
 * Loads the posts of a list (all, a tag's, a group's, a user's, or those replied by me) and acts on
 * single posts.
 */
public interface IPostListPresenter extends IPresenter {

    void getAllPost(PostFilter postFilter);

    void updateLikePost(Post post);

    void updateCollectPost(Post post);

    void vote(int position, String postId, Integer... optionsIndexes);

    void getTagPost(String tagId, long maxId);

    void getGroupPost(String groupId, long maxId);

    void getUserPost(String userId, long maxId);

    void getPostRepliedByMe(String endTime);

    void getUserExitRoot(String nodeId);
}
