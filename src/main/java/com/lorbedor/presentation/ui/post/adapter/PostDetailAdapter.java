/*
 * Lays out a post detail screen: row 0 is the post itself, followed by one row per reply, or by a
 * single empty-comments row that opens the reply screen when tapped. getItemViewType and
 * getItemCount together decide which rows exist, and onBindViewHolder offsets reply positions by
 * one to skip the post row. Listeners are read when holders are created, so the setters need to
 * run before the list first lays out.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class PostDetailAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_POST = 0;
    private static final int ITEM_TYPE_COMMENT = 1;
    private static final int ITEM_TYPE_COMMENT_EMPTY = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * With no post, getItemCount returns 0, so no holder that reads mPost.postId is ever created.
     */
    private Post mPost;
    private List<PostReplyVM> mReplyList;
    private PostAdapter.OnPostActionListener mPostActionListener;
    private ReplyViewHolder.ReplyActionListener mActionListener;
    /**
     * Decides whether an empty reply list shows the empty-comments row at all.
     */
    private boolean isCommentListRefresh = false;
    private PostViewHolder.OnOriPostClickListener mOnOriPostClickListener;

    public PostDetailAdapter(Context context, Post post, List<PostReplyVM> replyList) {
        mContext = context;
        mPost = post;
        mReplyList = replyList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_POST:
                // The post row gets an 8dp bottom margin and zero elevation, so it sits flat above
                // the replies.
                View itemView = mInflater.inflate(R.layout.item_post, parent, false);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                params.setMargins(0, 0, 0, DisplayUtil.dp2Px(8.0f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    itemView.setTranslationZ(0);
                }
                itemView.setLayoutParams(params);
                PostViewHolder postHolder = new PostViewHolder(itemView, true);
                postHolder.setOnPostActionListener(mPostActionListener);
                postHolder.setOnOriPostClickListener(mOnOriPostClickListener);
                holder = postHolder;
                break;
            case ITEM_TYPE_COMMENT:
                // Built with the post's id, which is why mPost must be set before any reply row is
                // created.
                ReplyViewHolder viewHolder = new ReplyViewHolder(mInflater.inflate(R.layout.item_comment, parent, false), 1, mPost.postId);
                // Without a listener the holder's setter is not called at all.
                if (mActionListener != null)
                    viewHolder.setActionListener(mActionListener);
                holder = viewHolder;
                break;
            case ITEM_TYPE_COMMENT_EMPTY:
                View emptyView = mInflater.inflate(R.layout.item_post_comment_empty, parent, false);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPost != null) {
                            // 2: open the send screen as a reply to this post
                            Bundler.newSendPostActivity(2, mPost.postId, null, PostDetailActivity.class).start(mContext);
                        }
                    }
                });
                holder = new PostEmptyCommentViewHolder(emptyView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostViewHolder) {
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            postViewHolder.bind(mPost);
        } else if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // Reply rows start at position 1, so position 1 binds reply index 0.
            replyViewHolder.bind(mReplyList.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position after 0 is an empty-comments row when there are no replies, and a reply row
        // otherwise.
        return position == 0 ? ITEM_TYPE_POST : (mReplyList == null || mReplyList.size() == 0 ? ITEM_TYPE_COMMENT_EMPTY : ITEM_TYPE_COMMENT);
    }

    @Override
    public int getItemCount() {
        if (mPost == null) return 0;
        // With no replies the count is 1 (post only), or 2 (post plus empty row) when
        // isCommentListRefresh is true; with 3 replies it is 4.
        return mReplyList == null || mReplyList.size() == 0 ? (isCommentListRefresh ? 2 : 1) : mReplyList.size() + 1;
    }

    public void setPostActionListener(PostAdapter.OnPostActionListener postActionListener) {
        mPostActionListener = postActionListener;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    private class PostEmptyCommentViewHolder extends RecyclerView.ViewHolder {
        public PostEmptyCommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Changes the row count only on the next layout; this setter triggers no refresh itself.
     */
    public void setCommentListRefresh(boolean commentListRefresh) {
        isCommentListRefresh = commentListRefresh;
    }

    public void setOnOriPostClickListener(PostViewHolder.OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    /**
     * Replaces the post shown in row 0; existing reply holders keep the post id they were built
     * with.
     */
    public void setPost(Post postVM) {
        this.mPost = postVM;
    }

}
