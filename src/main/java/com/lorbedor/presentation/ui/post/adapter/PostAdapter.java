/*
 * Feeds Post objects to a RecyclerView, with an optional add-post row at position 0 when isAllPost
 * is set. getItemViewType sorts each post into a view type by whether it is a repost, whether the
 * current user did it, and which attachments its details carry. onCreateViewHolder builds an
 * AddPostViewHolder for the header and a PostListViewHolder, given that type, for every other row.
 * The header offset is applied in getItemCount and getItem, which every post lookup goes through.
 * Binding can play a slide-in animation once per new position, and detached or recycled rows have
 * their animation cleared and their avatar view passed to the image loader.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.post.viewholder.AddPostViewHolder;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DisplayUtil;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned only for position 0 when isAllPost is true.
     */
    public static final int ITEM_TYPE_ADD = 0;

    public static final int ITEM_TYPE_POST = 1;
    public static final int ITEM_TYPE_REPOST_BYME_ONLY_TEXT = 2;
    public static final int ITEM_TYPE_POST_ONLY_TEXT = 3;
    public static final int ITEM_TYPE_POST_WITH_IMAGE = 4;
    public static final int ITEM_TYPE_POST_WITH_IMAGE_OTHER = 5;
    public static final int ITEM_TYPE_POST_WITH_OTHER = 6;
    public static final int ITEM_TYPE_REPOST_BYME_IMAGE = 7;
    public static final int ITEM_TYPE_REPOST_BYME_IMAGE_OTHER = 8;
    public static final int ITEM_TYPE_REPOST_BYME_OTHER = 9;
    public static final int ITEM_TYPE_REPOST_ONLY_TEXT = 10;
    public static final int ITEM_TYPE_REPOST_IMAGE = 11;
    public static final int ITEM_TYPE_REPOST_IMAGE_OTHER = 12;
    public static final int ITEM_TYPE_REPOST_OTHER = 13;

    /**
     * Listeners are passed to holders in onCreateViewHolder, so both must be set before rows are
     * created; later changes don't reach existing holders.
     */
    private OnPostActionListener mOnPostActionListener;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list reference, so changes the caller makes to that list are what the
     * adapter reads.
     */
    private List<Post> mPostList;
    private boolean isAllPost;
    private boolean showAnim = true;
    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;
    private String mCurUserAvatar;
    private PostListViewHolder.OnOriPostClickListener mOnOriPostClickListener;

    /**
     * isAllPost turns on the add-post header row and shifts every post index by one.
     */
    public PostAdapter(Context context, List<Post> postList, boolean isAllPost) {
        mContext = context;
        mPostList = postList;
        this.isAllPost = isAllPost;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnPostItemClickListener(OnPostActionListener onItemClickListener) {
        mOnPostActionListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ITEM_TYPE_ADD:
                AddPostViewHolder addHolder = new AddPostViewHolder(parent);
                addHolder.setOnPostActionListener(mOnPostActionListener);
                holder = addHolder;
                break;
            default:
                View itemPostView = mInflater.inflate(R.layout.item_post_list_with_origin, parent, false);
                // setTranslationZ exists only from API 21, so older devices skip the 1.5dp
                // elevation, which is converted to pixels here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    itemPostView.setTranslationZ(DisplayUtil.dp2Px(mContext, 1.5f));
                }
                // The holder receives the view type that getItemViewType computed for this row.
                PostListViewHolder postHolder = new PostListViewHolder(itemPostView, false, viewType);
                postHolder.setOnPostActionListener(mOnPostActionListener);
                postHolder.setOnOriPostClickListener(mOnOriPostClickListener);
                holder = postHolder;
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first because getItem(0) would read index -1 when the header is
        // on.
        if (isAllPost && position == 0) return ITEM_TYPE_ADD;
        int itemViewType;
        Post post = getItem(position);
        // A plain post has no repost object and no deleted-repost flag; either one sends it to the
        // repost branch.
        if (post.repost == null && !post.isRepostDelete) {
            if (post.postDetails != null) {
                // Each branch uses the same four-way split on postDetails: pictures plus any of
                // docs, folders, video, vote or link; pictures alone; no pictures but one of those
                // others; or none of them, which counts as text only.
                if (post.postDetails.picsIsEmpty() == false && (
                        post.postDetails.docsIsEmpty() == false
                                || post.postDetails.attachmentFoldersIsEmpty() == false
                                || post.postDetails.postVideo != null
                                || post.postDetails.postVote != null
                                || post.postDetails.postLink != null)) {
                    // For example, a post with two pictures and a vote lands here as 5, while the
                    // same post without the vote falls to the next case as 4.
                    itemViewType = ITEM_TYPE_POST_WITH_IMAGE_OTHER;
                } else if (post.postDetails.picsIsEmpty() == false
                        && post.postDetails.docsIsEmpty()
                        && post.postDetails.attachmentFoldersIsEmpty()
                        && post.postDetails.postVideo == null
                        && post.postDetails.postVote == null
                        && post.postDetails.postLink == null) {
                    itemViewType = ITEM_TYPE_POST_WITH_IMAGE;
                } else if (post.postDetails.picsIsEmpty() && (
                        post.postDetails.docsIsEmpty() == false
                                || post.postDetails.attachmentFoldersIsEmpty() == false
                                || post.postDetails.postVideo != null
                                || post.postDetails.postVote != null
                                || post.postDetails.postLink != null)) {
                    // A post with no pictures and only a link gives 6.
                    itemViewType = ITEM_TYPE_POST_WITH_OTHER;
                } else {
                    itemViewType = ITEM_TYPE_POST_ONLY_TEXT;
                }
            } else {
                // Missing postDetails is treated like empty details, so the post counts as text
                // only.
                itemViewType = ITEM_TYPE_POST_ONLY_TEXT;
            }
        } else {
            // isReplyByMe picks the BYME types (2, 7, 8, 9) over the plain repost types (10 to
            // 13); a deleted repost with no repost object also reaches this branch.
            if (post.isReplyByMe) {
                if (post.postDetails != null) {
                    if (post.postDetails.picsIsEmpty() == false && (
                            post.postDetails.docsIsEmpty() == false
                                    || post.postDetails.attachmentFoldersIsEmpty() == false
                                    || post.postDetails.postVideo != null
                                    || post.postDetails.postVote != null
                                    || post.postDetails.postLink != null)) {
                        itemViewType = ITEM_TYPE_REPOST_BYME_IMAGE_OTHER;
                    } else if (post.postDetails.picsIsEmpty() == false
                            && post.postDetails.docsIsEmpty()
                            && post.postDetails.attachmentFoldersIsEmpty()
                            && post.postDetails.postVideo == null
                            && post.postDetails.postVote == null
                            && post.postDetails.postLink == null) {
                        itemViewType = ITEM_TYPE_REPOST_BYME_IMAGE;
                    } else if (post.postDetails.picsIsEmpty() && (
                            post.postDetails.docsIsEmpty() == false
                                    || post.postDetails.attachmentFoldersIsEmpty() == false
                                    || post.postDetails.postVideo != null
                                    || post.postDetails.postVote != null
                                    || post.postDetails.postLink != null)) {
                        itemViewType = ITEM_TYPE_REPOST_BYME_OTHER;
                    } else {
                        itemViewType = ITEM_TYPE_REPOST_BYME_ONLY_TEXT;
                    }
                } else {
                    itemViewType = ITEM_TYPE_REPOST_BYME_ONLY_TEXT;
                }
            } else {
                if (post.postDetails != null) {
                    if (post.postDetails.picsIsEmpty() == false && (
                            post.postDetails.docsIsEmpty() == false
                                    || post.postDetails.attachmentFoldersIsEmpty() == false
                                    || post.postDetails.postVideo != null
                                    || post.postDetails.postVote != null
                                    || post.postDetails.postLink != null)) {
                        itemViewType = ITEM_TYPE_REPOST_IMAGE_OTHER;
                    } else if (post.postDetails.picsIsEmpty() == false
                            && post.postDetails.docsIsEmpty()
                            && post.postDetails.attachmentFoldersIsEmpty()
                            && post.postDetails.postVideo == null
                            && post.postDetails.postVote == null
                            && post.postDetails.postLink == null) {
                        itemViewType = ITEM_TYPE_REPOST_IMAGE;
                    } else if (post.postDetails.picsIsEmpty() && (
                            post.postDetails.docsIsEmpty() == false
                                    || post.postDetails.attachmentFoldersIsEmpty() == false
                                    || post.postDetails.postVideo != null
                                    || post.postDetails.postVote != null
                                    || post.postDetails.postLink != null)) {
                        itemViewType = ITEM_TYPE_REPOST_OTHER;
                    } else {
                        itemViewType = ITEM_TYPE_REPOST_ONLY_TEXT;
                    }
                } else {
                    itemViewType = ITEM_TYPE_REPOST_ONLY_TEXT;
                }
            }
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the post rather than read from the holder, and it must match
        // what onCreateViewHolder built, since the casts below depend on it.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_ADD:
                AddPostViewHolder addHolder = (AddPostViewHolder) holder;
                // The header shows the avatar last given to setCurUserAvatar, which is null if
                // none was set.
                addHolder.bind(mCurUserAvatar);
                break;
            default:
                PostListViewHolder postHolder = (PostListViewHolder) holder;
                postHolder.bind(getItem(position));
                if (showAnim)
                    setAnimation(holder.itemView, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero posts and the header still adds one, so 5 posts with
        // isAllPost give 6 rows and a null list gives 1.
        return (mPostList != null ? mPostList.size() : 0) + (isAllPost ? 1 : 0);
    }

    /**
     * Animates only positions beyond the highest one already shown, so scrolling back up doesn't
     * replay it; after binding 0 to 7, rebinding 4 does nothing, while binding 8 animates and
     * moves lastPosition to 8.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation itemLoadAnimator = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(itemLoadAnimator);
            lastPosition = position;
        }
    }

    /**
     * Lets the caller move the animation threshold, for example to -1 so the slide-in plays again
     * from the top.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide-in so a view that leaves the screen mid-animation doesn't carry
        // it when it is reused.
        holder.itemView.clearAnimation();
    }

    public interface OnPostActionListener {

        void onAddPhotoClick();

        void onLike(int position);

        void onReply(View v, int position, String id);

        void onCollect(int position);

        void onLocationClick(int position);

        void onShareFolderClick(final PostAttachmentFolder attachmentFolder);

        void onVote(int postPosition, Post post, Integer... position);

        void onCommentSourceClick(int position);

        void onItemClick(View v, int position);

    }

    /**
     * Maps an adapter position to a list index: with the header on, position 3 reads mPostList
     * index 2, and position 0 must not be passed.
     */
    public Post getItem(int position) {
        return isAllPost ? (mPostList.get(position - 1)) : mPostList.get(position);
    }

    /**
     * Checked on every bind, so turning it off stops new animations without touching lastPosition.
     */
    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only post rows have an avatar view; the header holder is left alone.
        if (holder instanceof PostListViewHolder) {
            // Hands the holder's avatar view to ImageLoader.glideClear when the row goes back to
            // the recycled pool.
            ImageLoader.glideClear(mContext, ((PostListViewHolder) holder).mRivAvatar);
        }
    }

    public void setOnOriPostClickListener(PostListViewHolder.OnOriPostClickListener onOriPostClickListener) {
        this.mOnOriPostClickListener = onOriPostClickListener;
    }

    public void setCurUserAvatar(String curUserAvatar) {
        this.mCurUserAvatar = curUserAvatar;
    }

}
