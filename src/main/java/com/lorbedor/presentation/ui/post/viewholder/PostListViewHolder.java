/*
 * Binds one feed post into a recycled list row. The constructor finds every subview, detaches the
 * blocks a given view type never shows, and wires the shared click handlers; bind then fills the
 * row from a Post. bind writes the header, text, footer, pictures, folders, documents, link, video
 * and vote, then either a quoted reply line or an embedded original post, which reuses the same
 * helpers with its own grid and container. The last bound post is kept in mPost so image-preview
 * listeners set once in the constructor read current data. Taps are routed by view id to an
 * optional PostAdapter.OnPostActionListener, and taps on the embedded original go to an optional
 * OnOriPostClickListener, both set after construction.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigfat.numberprogressbar.NumberProgressBar;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.SeeMoreTextView;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVideo;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.listener.OnVoteClickListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the click and long-click listener for several of its own subviews and tells them apart
 * by view id in onClick and onLongClick.
 */
public class PostListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Taken from the row view in the constructor and used for every string, drawable, inflation
     * and activity start in this holder.
     */
    private Context mContext;


    //评论来源，包括任务，项目，日程...
    private LinearLayout mLlCommentSource;
    private TextView mTvCommentSourceType;
    private TextView mTvCommentSourceName;

    //原心跳-----------------------
    private LinearLayout mLlOrginCommentSource;
    private TextView mTvOrginCommentSourceType;
    private TextView mTvOrginCommentSourceName;

    private LinearLayout mLlContainer;
    public ImageView mRivAvatar;
    private TextView mTvPostUserName;
    private TextView mTvPostTime;
    private TextView mTvSource;
    private SeeMoreTextView mSeeMoreTvPostContent;
    private NineGridLayout mNglPostImages;
    private LinearLayout mLlContentContainer;

    //原心跳-----------------------
    private LinearLayout mLlOriPost;
    private MyTextViewEx mTvOriPostContent;
    private NineGridLayout mNglOriPostImages;
    private LinearLayout mllOriPostContentContainer;

    //评论
    private MyTextViewEx mTvReplyToContent;

    //可见度标签
    private final TextView mTvShareRange;
    //位置标签
    private final DrawableBoundsTextView mTvLocation;

    private LinearLayout mLlFooter;
    private ImageView mIvCollect;
    private TextView mTvCommentCount;
    private ImageView mIvComment;
    private TextView mTvFavourCount;
    private ImageView mIvFavour;

    /**
     * Link and video cards for the post and for the embedded original are inflated on first need
     * and reused on later binds. This works because each card is added only after its container
     * has been emptied with removeAllViews, so it never has two parents.
     */
    private View mLinkView;
    private View mOriPostLinkView;
    private View mVideoView;
    private View mOriPostVideoView;

    /**
     * Holds the post from the most recent bind. The image grid listeners registered once in the
     * constructor read postId and modularName from it at tap time, so they describe the post now
     * shown.
     */
    private Post mPost;

    /**
     * Optional, and every use checks for null. Without it, taps on location, folders, like,
     * collect and most row areas do nothing, while the comment icon starts an activity itself.
     */
    private PostAdapter.OnPostActionListener mOnPostActionListener;
    public OnOriPostClickListener mOnOriPostClickListener;

    /**
     * isDetailPage unfolds the post text and raises the grid image limit; viewType selects which
     * optional blocks stay attached to the container.
     */
    public PostListViewHolder(View itemView, boolean isDetailPage, int viewType) {
        super(itemView);
        mContext = itemView.getContext();

        mLlCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_comment_source);
        mTvCommentSourceType = (TextView) itemView.findViewById(R.id.tv_comment_source_type);
        mTvCommentSourceName = (TextView) itemView.findViewById(R.id.tv_comment_source_name);

        mLlOrginCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_orgin_comment_source);
        mTvOrginCommentSourceType = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_type);
        mTvOrginCommentSourceName = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_name);

        mLlContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mRivAvatar = (ImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        // In lists the text is folded behind a see-more control; on the detail page it is shown in
        // full.
        mSeeMoreTvPostContent.setFold(!isDetailPage);

        mNglPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);

        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);

        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);
        mTvShareRange = (TextView) itemView.findViewById(R.id.tv_share_range);

        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);

        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        //根据viewType去除不需要的View
        switch (viewType) {

            // Each case detaches the blocks its view type never shows. The fields keep pointing at
            // the detached views, so later binds can still write to them without anything
            // appearing. For example, view type 4 keeps the image grid but drops the original-post
            // block, the reply-to line and the extra content container, while types 10 to 13 keep
            // the original-post block and drop the reply-to line. Any value without a case keeps
            // every block.
            case 2:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;

            case 3:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;

            case 4:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mLlContentContainer);
                break;

            case 5:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                break;

            case 6:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                break;

            case 7:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 8:
                mLlContainer.removeView(mLlOriPost);
                break;
            case 9:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mNglPostImages);
                break;
            case 10:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 11:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 12:
                mLlContainer.removeView(mTvReplyToContent);
                break;

            case 13:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                break;
        }

        // The row, the text, the see-more control, the empty footer spacer, the avatar and the
        // reply-to line all reach the default branch of onClick, which reports an item click. The
        // footer is registered only so that its taps are stopped there.
        itemView.setOnClickListener(this);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        mLlFooter.setOnClickListener(this);

        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);

        mRivAvatar.setOnClickListener(this);

        if (mTvReplyToContent != null) {
            mTvReplyToContent.setOnClickListener(this);
        }
        // Long-pressing either post text opens a copy dialog, handled in onLongClick.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        if (mTvOriPostContent != null) {
            mTvOriPostContent.setOnLongClickListener(this);
        }

        mIvComment.setOnClickListener(this);

        // On the detail page both grids may hold up to ten images instead of their default.
        if (isDetailPage) {
            if (mNglPostImages != null) {
                mNglPostImages.setMaxImgCount(10);
            }

            if (mNglOriPostImages != null) {
                mNglOriPostImages.setMaxImgCount(10);
            }
        }

        if (mNglPostImages != null) {
            // Preview opens at the tapped index within the grid's own list. mPost is read when the
            // tap happens, not captured here.
            mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
                @Override
                public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                    PreviewUtil.previewNormalImages(mContext, picList, imgIndex, 1, mPost.postId, mPost.modularName);
                }
            });
        }

        if (mNglOriPostImages != null) {
            mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
                @Override
                public void onImageItemClick(int imgIndex, ArrayList picList) {
                    PreviewUtil.previewNormalImages(mContext, picList, imgIndex, 1, mPost.postId, mPost.modularName);
                }
            });
        }
        mLlCommentSource.setOnClickListener(this);
    }

    /**
     * post.user is dereferenced directly, so it must be set. The header fields are all rewritten,
     * and the comment-source and location rows are shown or hidden for each post.
     */
    public void bind(Post post) {
        mPost = post;

        // Runs first so that video files of the embedded original have already moved from docs to
        // pics before setOriPost lays out its grid.
        handleRePostVideo(post);

        ImageLoader.displayCircleImage(mContext, post.user.avatar, R.drawable.ic_default, mRivAvatar);
        // The callback captures this bind's post, so tapping the avatar opens the contact page of
        // this post's author.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.contactDetailActivity(post.user.contactId).start(mContext);
            }
        });
        mTvPostUserName.setText(post.user.fullName);

        //发表时间
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));

        //发表来源
        if (!TextUtils.isEmpty(post.source)) {
            // An empty or null source clears the text instead of leaving the previous row's value
            // in place.
            mTvSource.setText(String.format(mContext.getString(R.string.post_source_format), post.source));
        } else {
            mTvSource.setText("");
        }

        //评论来源
        if (!TextUtils.isEmpty(post.modularId)) {
            // A non-empty modularId marks a post attached to another module. Its type label comes
            // from getSourceByAppId and its name from modularName.
            mLlCommentSource.setVisibility(View.VISIBLE);
            mTvCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(post.postAppId)));
            mTvCommentSourceName.setText(post.modularName);
        } else {
            mLlCommentSource.setVisibility(View.GONE);
        }

        //发表内容
        setPostContent(post);

        // 如果是主贴，才有收藏和点赞
        setFooter(post);

        // The link, video and vote helpers each call removeAllViews on the shared container before
        // adding their own views. When several are present, the container therefore ends up with
        // only the last one handled, in the order folders and documents, then link, then video,
        // then vote.
        if (post.postDetails != null) {
            ArrayList<PostAttachment> pics = post.postDetails.getPicAndVideoAttachment();
            if (pics != null) {
                setPostPics(pics, mNglPostImages);
            }
            // Folders are added before documents, after the container has been cleared of the
            // previous bind's rows.
            if (!CollectionUtil.isEmpty(post.postDetails.attachmentFolders) || !CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                //文档名称
                setPostDocument(post, mLlContentContainer);
            }

            //Link
            if (post.postDetails.postLink != null) {
                // Inflated without attaching; setPostLink attaches it after clearing the
                // container.
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }
            //Video
            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                setPostVideo(post, mLlContentContainer, mVideoView);
            }

            //vote
            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }
        }

        // For replies to my posts the replied-to text appears as a quote line, and setFooter hides
        // the footer for them. Otherwise the original is embedded. When it is deleted, a fresh
        // Post is passed, and setOriPost shows the deleted-trend message whenever the passed
        // post's postId is empty.
        if (post.repost != null || post.isRepostDelete) {
            if (post.isReplyByMe) {
                //评论我的作为评论插入一个replyTo布局
                setReplyToContent(post.repost);
            } else {
                //第一层转发
                if (post.isRepostDelete)
                    setOriPost(new Post());
                else
                    setOriPost(post.repost);
            }
        }

        // The share-range string goes through MDStringFormatter, but only its plain text is shown,
        // so any spans are dropped.
        Spannable spannable = new MDStringFormatter(SpannableUtil.getShareRange(post)).format();
        mTvShareRange.setText(spannable.toString());

        // A null location hides the label. Otherwise it shows the location's name.
        if (post.mLocation == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }

        // Reports the layout position at the moment of the tap.
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLocationClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Maps postAppId to a localized module name; for example, 3 gives the schedule string. An id
     * outside 1 to 5 yields an empty string, which is then placed into the comment-source format.
     */
    private String getSourceByAppId(int appId) {
        String postSource = "";
        switch (appId) {
            case 1:
                postSource = mContext.getString(R.string.task);
                break;
            case 2:
                postSource = mContext.getString(R.string.project);
                break;
            case 3:
                postSource = mContext.getString(R.string.schedule);
                break;
            case 4:
                postSource = mContext.getString(R.string.work_sheet);
                break;
            case 5:
                postSource = mContext.getString(R.string.work_sheet_row);
                break;
        }
        return postSource;
    }

    /**
     * Moves every attachment of the original post that FileUtil treats as a video by file name
     * from docs to pics, so it appears in the image grid rather than as a document row. The repost
     * is changed in place, so a later bind of the same post finds nothing left to move.
     */
    private void handleRePostVideo(Post post) {
        Post rePost = post.repost;
        if (rePost != null) {
            if (rePost.postDetails != null && rePost.postDetails.docs != null && rePost.postDetails.docs.size() > 0) {
                for (int idx = 0; idx < rePost.postDetails.docs.size(); idx++) {
                    PostAttachment attachment = rePost.postDetails.docs.get(idx);
                    if (FileUtil.isVideo(attachment.fileName)) {
                        if (rePost.postDetails.pics == null) {
                            rePost.postDetails.pics = new ArrayList<PostAttachment>();
                        }
                        rePost.postDetails.pics.add(attachment);
                        // After index idx is removed, the next element shifts into idx, so idx is
                        // decremented to check that slot again. For example, docs [a.mp4, b.mp4]
                        // moves both files instead of skipping b.mp4.
                        rePost.postDetails.docs.remove(idx);
                        idx--;
                        // Re-sorts pics by PostAttachment's natural order after each insertion so
                        // the moved video takes its place among the pictures.
                        Collections.sort(rePost.postDetails.pics);
                    }
                }
            }
            post.repost = rePost;
        }
    }

    /**
     * Replies to my posts have no footer. Otherwise the like, collect and comment controls are
     * refreshed for this post.
     */
    private void setFooter(Post post) {
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);

        } else {
            mLlFooter.setVisibility(View.VISIBLE);
            // onClick reads this tag back as the post id for the reply action.
            mIvComment.setTag(post.postId);

            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);

            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);

            // A count of zero shows nothing instead of "0", the same as the like count.
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    private void setPostContent(Post post) {
        // The change flag is set to the inverse of the fold state chosen in the constructor.
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }

        // The text size in pixels is passed so that spans built by SpannableUtil can match the
        // text. LinkMovementMethod then makes link spans tappable.
        int textSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable content = SpannableUtil.getPostText(post, mContext, textSize, true);
        mSeeMoreTvPostContent.getTvContent().insertGif(content);
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Empty content means the replied-to item was removed; isComment chooses between the
     * deleted-reply and deleted-trend messages.
     */
    private void setReplyToContent(Post rePost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rePost.content)) {
            mTvReplyToContent.insertGif(SpannableUtil.getPostReplyToContent(rePost));
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (!rePost.isComment) {
                mTvReplyToContent.setText(mContext.getString(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(mContext.getString(R.string.this_reply_have_been_deleted));
            }
        }
    }

    /**
     * A collected post gets a filled orange oval with a white icon; otherwise the icon sits on a
     * grey selectable oval.
     */
    private void setIvCollectStyle(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    /**
     * Always leaves the icon unclickable. setFooter calls setIvFavourClick afterwards, and
     * registering a click listener makes a view clickable again, so that order matters. When this
     * runs from a tap, the icon stays unclickable until the next bind.
     */
    private void setFavourStyle(boolean isFavour, int favourCount) {
        mIvFavour.setClickable(false);
        if (isFavour) {
            mIvFavour.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        mTvFavourCount.setText(favourCount == 0 ? "" : String.valueOf(favourCount));
    }

    /**
     * Updates the icon at once without waiting for the listener. post.isFavorite is read at tap
     * time and not changed here, so the style shown is the inverse of the stored flag.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * Shows the new like state immediately from the stored flag. With isLike false and likeCount
     * 4, the icon turns red and shows 5; with isLike true and 4, it turns grey and shows 3. The
     * post object itself is not updated here.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }

                if (!post.isLike) {
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }

    /**
     * Fills the embedded original-post block with the same helpers used for the main post, but
     * with the original's own grid and content container.
     */
    private void setOriPost(final Post oriPost) {
        if (!TextUtils.isEmpty(oriPost.modularId)) {
            mLlOrginCommentSource.setVisibility(View.VISIBLE);
            mTvOrginCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(oriPost.postAppId)));
            mTvOrginCommentSourceName.setText(oriPost.modularName);
        } else {
            mLlOrginCommentSource.setVisibility(View.GONE);
        }

        // The subscription captures oriPost, so tapping the source row hands the whole original
        // post to the listener.
        RxViewUtil.clicks(mLlOrginCommentSource).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostAppIdClick(oriPost);
                }
            }
        });

        // The grid and the extra container start hidden. They become visible only when
        // folders, documents, a link or a video are present, or setPostPics finds pictures.
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);

        // A tap anywhere on the block reports the original's id, which may be empty for a deleted
        // original. The text view below reports only non-empty ids.
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        mTvOriPostContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null && !TextUtils.isEmpty(oriPost.postId)) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        mllOriPostContentContainer.setVisibility(View.GONE);
        // An empty postId covers the deleted case from bind. Then only the deleted message is
        // shown, and the grid and container stay hidden.
        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(mContext.getString(R.string.this_trend_have_been_deleted));
        } else {
            mTvOriPostContent.insertGif(SpannableUtil.getOriPostText(oriPost, mContext));
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());

            if (oriPost.postDetails != null) {
                ArrayList<PostAttachment> pics = oriPost.postDetails.getPicAndVideoAttachment();
                if (pics != null) {
                    setPostPics(pics, mNglOriPostImages);
                }
                if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders) || !CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                    mllOriPostContentContainer.removeAllViews();
                    setPostFolder(oriPost, mllOriPostContentContainer);
                    setPostDocument(oriPost, mllOriPostContentContainer);
                }
                if (oriPost.postDetails.postLink != null) {
                    if (mOriPostLinkView == null) {
                        mOriPostLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                    }
                    setPostLink(oriPost, mllOriPostContentContainer, mOriPostLinkView);
                }
                if (oriPost.postDetails.postVideo != null) {
                    if (mOriPostVideoView == null) {
                        mOriPostVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mllOriPostContentContainer, false);
                    }
                    setPostVideo(oriPost, mllOriPostContentContainer, mOriPostVideoView);
                }
                if (oriPost.postDetails.postVote != null) {

                }
            }
        }
    }

    /**
     * Does nothing when the video URL is empty. Otherwise it replaces the container's content with
     * the reused video card, whose tap opens the URL in the in-app web view activity.
     */
    private void setPostVideo(Post post ,LinearLayout contentContainer ,View videoView){
        final PostVideo postVideo = post.postDetails.postVideo;
        if (!TextUtils.isEmpty(postVideo.videoUrl)){
            contentContainer.removeAllViews();
            contentContainer.setVisibility(View.VISIBLE);
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.webViewActivity(postVideo.videoUrl,getClass(),null)
                            .start(mContext);
                }
            });
            TextView tvVideoTitle =  (TextView) videoView.findViewById(R.id.tv_video_title);
            ImageView ivVideoThumb =  (ImageView) videoView.findViewById(R.id.iv_video_thumb);
            // The card shows the thumbnail loaded from videoThumbUrl and the video's file name as
            // its title.
            ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, ivVideoThumb);
            tvVideoTitle.setText(postVideo.videoFileName);
            contentContainer.addView(videoView);
        }
    }

    /**
     * An empty or missing option list returns before the container is touched. Otherwise one row
     * is added per option, followed by a footer. Results become visible once the vote has ended or
     * the user has voted.
     */
    private void setPostVote(Post post, LinearLayout contentContainer) {
        final PostVote postVote = post.postDetails.postVote;
        if (postVote.options == null || postVote.options.size() == 0) {
            return;
        }
        contentContainer.removeAllViews();
        contentContainer.setVisibility(View.VISIBLE);
        boolean isOverdue = false;
        // When DateUtil.getDate returns null, the vote is never treated as over.
        Date deadDate = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");
        if (deadDate != null) {
            Date currentDate = new Date();
            // The vote counts as over only strictly after the deadline; at the deadline itself it
            // is still open.
            if (currentDate.compareTo(deadDate) > 0) {
                isOverdue = true;
            }
        }

        // Set when any option has a picture. Every row then keeps a visible image slot so the rows
        // line up, and rows without a picture load nothing into it.
        boolean hasImageInOption = false;
        int i = 0;
        for (i = 0; i < postVote.options.size(); i++) {

            final PostVote.Option option = postVote.options.get(i);
            if (!TextUtils.isEmpty(option.originalPic)) {
                hasImageInOption = true;
                break;
            }
        }

        for (i = 0; i < postVote.options.size(); i++) {
            final PostVote.Option option = postVote.options.get(i);

            // A new row is inflated for each option on every bind.
            View itemVote = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView voteTitle = (TextView) itemVote.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = (ImageView) itemVote.findViewById(R.id.iv_option_img);
            ImageView ivOptionSelected = (ImageView) itemVote.findViewById(R.id.iv_option_selected);
            NumberProgressBar npbOptionPercent = (NumberProgressBar) itemVote.findViewById(R.id.npb_option_percent);
            TextView tvOptionCount = (TextView) itemVote.findViewById(R.id.tv_option_count);
            voteTitle.setText(option.optionName);
            // Tapping the option title shows the full option name in a dialog with a confirm
            // button.
            voteTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(option.optionName)
                            .positiveText(R.string.confirm)
                            .build()
                            .show();
                }
            });
            if (hasImageInOption) {
                ivOptionImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Preview uses the option list itself as the image list and opens at
                            // this option's index.
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option), 1, mPost.postId, mPost.modularName);
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }
            // Results appear once the vote is over or the user has voted. Otherwise the bar is
            // reset to zero, and the count and check mark are hidden.
            if (isOverdue || postVote.isVoted) {

                tvOptionCount.setVisibility(View.VISIBLE);
                if (option.containsMe) {
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }

                float percent = 0;
                // With voteSum 0 the percentage stays 0 instead of dividing by zero. For example,
                // count 3 out of voteSum 8 gives 37.5: the bar receives 37.5 and the label shows
                // the rounded 38.
                if (postVote.voteSum == 0) {
                    percent = 0;
                } else {
                    percent = ((float) option.count / postVote.voteSum) * 100;
                }
                tvOptionCount.setText(String.format(mContext.getString(R.string.option_percent_format), Math.round(percent)));
                npbOptionPercent.setProgress(percent);
                tvOptionCount.setTag(option);
                // The layout position is taken now, at bind time, not at tap time. The option is
                // attached to the view as its tag just before.
                tvOptionCount.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            } else {
                npbOptionPercent.setProgress(0.0F);
                tvOptionCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
            }

            contentContainer.addView(itemVote);
        }

        View voteFooter = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);
        TextView tvVoteState = (TextView) voteFooter.findViewById(R.id.tv_vote_state);
        TextView tvVoteLimit = (TextView) voteFooter.findViewById(R.id.tv_vote_limit);
        TextView tvVoteDeadline = (TextView) voteFooter.findViewById(R.id.tv_vote_deadline);
        TextView tvVote = (TextView) voteFooter.findViewById(R.id.btn_vote);

        // The total count is shown only once results are visible; otherwise a hint says results
        // appear after voting.
        if (isOverdue || postVote.isVoted) {
            tvVoteState.setText(mContext.getString(R.string.total_vote_count_format, postVote.voteSum));
        } else {
            tvVoteState.setText(mContext.getString(R.string.after_vote_can_view_result));
        }
        // For example, availableNumber 2 on an anonymous vote gives the maximum-selection text
        // with the anonymous suffix appended.
        String voteLimitStr = mContext.getString(R.string.most_select_num_formant, String.valueOf(postVote.availableNumber));
        voteLimitStr += postVote.anonymous ? mContext.getString(R.string.anonymous_bracket) : "";
        tvVoteLimit.setText(voteLimitStr);

        // An ended vote hides the button. Otherwise the button reads re-vote as plain blue text
        // after voting, or vote as a filled button before voting, and the deadline is shown
        // formatted.
        if (isOverdue) {
            tvVoteDeadline.setText(mContext.getString(R.string.already_end));
            tvVote.setVisibility(View.GONE);
        } else {
            tvVote.setVisibility(View.VISIBLE);
            tvVote.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            if (postVote.isVoted) {
                tvVote.setText(mContext.getString(R.string.re_vote));
                tvVote.setTextColor(ContextCompat.getColor(mContext, R.color.blue_lorbedor_sky));
                tvVote.setBackground(null);
            } else {
                tvVote.setText(mContext.getString(R.string.vote));
                tvVote.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_btn_vote));
                tvVote.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            tvVoteDeadline.setText(String.format(mContext.getString(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));
        }
        contentContainer.addView(voteFooter);

    }

    /**
     * Adds one tappable row per document, with its icon chosen by FileUtil from the file name; a
     * tap previews that attachment. A null list adds nothing. Callers clear the container before
     * calling.
     */
    private void setPostDocument(Post post, LinearLayout contentContainer) {
        List<PostAttachment> postDocuments = post.postDetails.docs;
        if (postDocuments != null) {
            for (int i = 0; i < postDocuments.size(); i++) {
                final PostAttachment attachment = postDocuments.get(i);
                String docName = attachment.originalFileName;
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreviewUtil.previewFile(mContext, attachment);
                    }
                });
                contentContainer.addView(docView);
            }
        }
    }

    /**
     * Adds one row per shared folder; a tap forwards the folder object itself to the action
     * listener.
     */
    private void setPostFolder(Post post, LinearLayout contentContainer) {
        List<PostAttachmentFolder> folderList = post.postDetails.attachmentFolders;
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.fileName;
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnPostActionListener != null) {
                            mOnPostActionListener.onShareFolderClick(folder);
                        }
                    }
                });
                contentContainer.addView(folderView);
            }
        }
    }

    /**
     * A null or empty list leaves the grid as it is. Otherwise the grid is shown and given the
     * attachments.
     */
    private void setPostPics(ArrayList<PostAttachment> postAttachments, NineGridLayout nineGridLayout) {
        if (postAttachments != null && postAttachments.size() > 0) {
            nineGridLayout.setVisibility(View.VISIBLE);
            nineGridLayout.setImagesData(postAttachments);
        }
    }


    /**
     * An empty linkUrl does nothing. Otherwise the container is emptied and receives the reused
     * link card, whose thumbnail is loaded at 256 by 256, or a built-in link icon when there is no
     * thumbnail URL. A tap opens the URL in the web view activity.
     */
    public void setPostLink(Post post, LinearLayout contentContainer, View linkView) {
        final PostLink postLink = post.postDetails.postLink;
        if (!TextUtils.isEmpty(postLink.linkUrl)) {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.removeAllViews();
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.webViewActivity(postLink.linkUrl,getClass(),null)
                            .start(mContext);
                }
            });
            ImageView ivLinkThumb = (ImageView) linkView.findViewById(R.id.iv_link_thumb);
            if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
                ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivLinkThumb, 256, 256);
            } else {
                ivLinkThumb.setImageResource(R.drawable.btn_knowledge_link_white);
            }
            TextView tvLinkTitle = (TextView) linkView.findViewById(R.id.tv_link_title);
            tvLinkTitle.setText(postLink.linkTitle);
            contentContainer.addView(linkView);
        }
    }

    /**
     * Must be set after construction; taps that happen before that find null and are ignored.
     */
    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With no listener, the holder starts the send-post activity itself, passing the post
            // id stored in the icon's tag.
            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onReply(view, getLayoutPosition(), (String) view.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) view.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;
            // Footer taps stop here; without this case they would fall into the default branch and
            // report an item click.
            case R.id.ll_post_footer:
                break;
            case R.id.ll_comment_source:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCommentSourceClick(getLayoutPosition());
                }
                break;
            // Covers the row, the text, the see-more control, the spacer, the avatar and the
            // reply-to line registered in the constructor.
            default:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onItemClick(view, getLayoutPosition());
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the two post-text views offer copying. Any other view returns false, so its long
        // press is not consumed.
        switch (view.getId()) {
            case R.id.tv_content:
            case R.id.tv_ori_post_content:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String[] items = {mContext.getString(R.string.copy_text)};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies the text the view shows at the moment the item is chosen, then
                        // confirms with a single toast.
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            String text = textView.getText().toString();
                            AppUtil.copy(text);
                            Toastor.showSingletonToast(itemView.getContext(), mContext.getString(R.string.copy_success));
                        }
                    }
                });
                builder.show();
                return true;
        }
        return false;
    }

    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    /**
     * Callbacks for the embedded original post: its id when the block or its text is tapped, and
     * the whole post when its source row is tapped.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String postId);

        void onOriPostAppIdClick(Post post);
    }
}
