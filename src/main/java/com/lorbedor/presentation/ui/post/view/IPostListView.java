/*
 * Contract for a screen that lists posts. The presenter delivers pages through refreshPostList,
 * the empty state, and the has-more flag, and cached posts through showPostCache. The @Subscribe
 * methods receive event bus updates from the post, reply, send, and detail screens, and from the
 * image, knowledge, and local file pickers.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * View contract for a list of posts.
 */
public interface IPostListView extends IBaseView {

    /**
     * isExist is a boxed Boolean and may be null.
     */
    void getUserExitRoot(Boolean isExist, Node node);

    void showPopupWindow();

    boolean isAllPostPage();

    void doUpdatePostTask();

    /**
     * refreshPostList carries freshly loaded posts, while showPostCache at the end carries stored
     * ones; keep the two apart.
     */
    void refreshPostList(List<Post> postList);

    void handleEmptyView(boolean isShowEmpty);

    /**
     * hasMore decides whether the list offers loading another page.
     */
    void handleHasMore(boolean hasMore);

    @Subscribe
    void onUpdatePostEvent(UpdatePostEvent updatePostEvent);

    @Subscribe
    void onReplyPostResult(PostReplyResultEvent postReplyResultEvent);

    @Subscribe
    void onSendPostResult(SendPostResultEvent sendPostResultEvent);

    @Subscribe
    void onPostDetailChange(PostDetailChangeEvent postDetailChangeEvent);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    @Subscribe
    void onSelectImageResult(ImageSelectResultEvent imageSelectResultEvent);

    @Subscribe
    void onSelectKnowledgeResult(NodeSelectResultEvent nodeSelectResultEvent);

    @Subscribe
    void onSelectLocalFileResult(FileSelectResultEvent fileSelectResultEvent);

    /**
     * position identifies which item in the list the updated Post replaces.
     */
    void voteSuccess(int position, Post post);

    /**
     * Called when loading fails, as opposed to handleEmptyView for a successful load that returned
     * nothing.
     */
    void showErrorView();

    void updateItem();

    void showPostCache(List<Post> postList);
}
