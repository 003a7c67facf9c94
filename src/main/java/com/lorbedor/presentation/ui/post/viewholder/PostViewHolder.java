/*
 * Binds one feed post into a recycled list row, showing the author, time, text, images and
 * attachments, and wiring every tap in the row to a listener or screen. bind fills the row from a
 * Post and stores it in mPost, which the image-preview and vote click handlers read later. The
 * helper setters share each content container: the folder and document rows are appended first,
 * and the link, video and vote setters each clear the container before adding their own view. A
 * repost is shown either as a reply-to line or as a nested original-post card through setOriPost.
 * Taps are routed through the onClick and onLongClick switches or through per-view anonymous
 * listeners, and they report adapter positions to PostAdapter.OnPostActionListener and
 * original-post events to OnOriPostClickListener.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.content.DialogInterface;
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
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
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
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * The holder is created once per row view and then rebound to different posts. Each section of
 * bind therefore resets visibility before filling it, so no views left over from the previous post
 * stay on screen.
 */
public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Receives item, like, collect, reply, location, folder and vote events, keyed by the row's
     * layout position; each use checks it for null, and without one most taps do nothing.
     */
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    /**
     * The post from the latest bind call; click handlers created in the constructor read it at tap
     * time, so they always act on the post currently shown.
     */
    private Post mPost;

    private LinearLayout mLlCommentSource;
    private TextView mTvCommentSourceType;
    private TextView mTvCommentSourceName;
    private LinearLayout mLlOrginCommentSource;
    private TextView mTvOrginCommentSourceType;
    private TextView mTvOrginCommentSourceName;
    private RoundedImageView mRivAvatar;
    private TextView mTvPostUserName;
    private TextView mTvPostTime;
    private TextView mTvSource;
    private SeeMoreTextView mSeeMoreTvPostContent;
    private NineGridLayout mNglPostImages;
    private LinearLayout mLlContentContainer;
    private LinearLayout mLlOriPost;
    private MyTextViewEx mTvOriPostContent;
    private NineGridLayout mNglOriPostImages;
    private LinearLayout mllOriPostContentContainer;
    private MyTextViewEx mTvReplyToContent;
    private LinearLayout mLlFooter;
    private ImageView mIvCollect;
    private TextView mTvCommentCount;
    private ImageView mIvComment;
    private TextView mTvFavourCount;
    private ImageView mIvFavour;
    private Context mContext;

    /**
     * The link views are inflated on first use and then kept and reused on later binds, one for
     * the post itself and one for the original post.
     */
    private View mLinkView;
    private View mOriPostLinkView;

    /**
     * The video views are reused the same way, so each container holds at most one video view
     * instance over the holder's life.
     */
    private View mVideoView;
    private View mOriPostVideoView;
    private final DrawableBoundsTextView mTvLocation;
    /**
     * Created only on detail pages; on list pages this stays null.
     */
    private SelectableTextHelper mSelectableTextHelper;

    /**
     * Looks up all child views once and attaches the listeners that do not depend on the post.
     * isDetailPage turns off text folding, raises the image grids to 10 images and enables
     * selectable text on the content view.
     */
    public PostViewHolder(View itemView, boolean isDetailPage) {
        super(itemView);
        mContext = itemView.getContext();
        mLlCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_comment_source);
        mTvCommentSourceType = (TextView) itemView.findViewById(R.id.tv_comment_source_type);
        mTvCommentSourceName = (TextView) itemView.findViewById(R.id.tv_comment_source_name);
        mLlOrginCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_orgin_comment_source);
        mTvOrginCommentSourceType = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_type);
        mTvOrginCommentSourceName = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_name);
        mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        // Content is folded in lists and fully expanded on the detail page; setPostContent reads
        // this state back on every bind.
        mSeeMoreTvPostContent.setFold(!isDetailPage);
        mNglPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);
        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        // These views share this holder's onClick, which dispatches by view id; any id without its
        // own case falls through to onItemClick.
        itemView.setOnClickListener(this);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        mLlFooter.setOnClickListener(this);
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);
        mRivAvatar.setOnClickListener(this);
        mTvReplyToContent.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);

        // Only the two content text views get the copy-text long-press menu in onLongClick.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        mTvOriPostContent.setOnLongClickListener(this);
        mIvComment.setOnClickListener(this);
        // 详情页面可以显示10张图片
        if (isDetailPage) {
            mNglPostImages.setMaxImgCount(10);
            mNglOriPostImages.setMaxImgCount(10);
            mSelectableTextHelper = new SelectableTextHelper(mSeeMoreTvPostContent.getTvContent());
        }

        // Opens the preview at the tapped image. mPost is read inside the callback rather than
        // captured, so a recycled holder previews with the current post's id and module name.
        mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex, 1, mPost.postId, mPost.modularName);
            }
        });

        mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex, 1, mPost.postId, mPost.modularName);
            }
        });
        // Handled by the ll_comment_source case in onClick, which reports the position instead of
        // the module data.
        mLlCommentSource.setOnClickListener(this);
    }

    /**
     * Fills every section of the row from post. Sections that may be absent are hidden first and
     * only shown again by the setters that have data. Otherwise a recycled row would still show
     * the previous post's images, attachments or original post.
     */
    public void bind(final Post post) {
        mPost = post;
        ImageLoader.displayAvatar(mContext, post.user.avatar, mRivAvatar);
        // The contact id is read back from the tag in onClick when the avatar is tapped.
        mRivAvatar.setTag(post.user.contactId);
        mTvPostUserName.setText(post.user.fullName);
        // The API time string is parsed to a Date first, then formatted for display.
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        // An empty source clears the text instead of leaving the last bound post's source visible.
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), post.source));
        } else {
            mTvSource.setText("");
        }
        // A non-empty modularId means the post belongs to a module, and the label combines the
        // type from getSourceByAppId with the module name.
        if (!TextUtils.isEmpty(post.modularId)) {
            mLlCommentSource.setVisibility(View.VISIBLE);
            mTvCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(post.postAppId)));
            mTvCommentSourceName.setText(post.modularName);
        } else {
            mLlCommentSource.setVisibility(View.GONE);
        }

        setPostContent(post);

        setFooter(post);

        // Reset before filling: images, original-post card and the extra-content container all
        // start hidden.
        mNglPostImages.setVisibility(View.GONE);
        mLlOriPost.setVisibility(View.GONE);
        mLlContentContainer.setVisibility(View.GONE);
        if (post.postDetails != null) {
            // 设置帖子图片
            if (post.postDetails.pics != null) {
                setPostPics(post, mNglPostImages);
            }
            // Folders and documents share the container; it is emptied and both lists are appended
            // in order, folders first.
            if (CollectionUtil.isEmpty(post.postDetails.attachmentFolders) && CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.GONE);
            } else {
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                // 设置分享的文件夹或者文件
                setPostFolder(post, mLlContentContainer);
                // 设置帖子文档
                setPostDocument(post, mLlContentContainer);
            }

            // setPostLink clears the container before adding the link, so a valid link replaces
            // any folder and document rows added just above.
            if (post.postDetails.postLink != null) {
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }

            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }

                setPostVideo(post, mLlContentContainer, mVideoView);
            }

            // The vote setter also clears the container, so a vote with options is the last
            // section written and replaces a link or video added before it.
            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }
        }

        // A repost takes one of three forms: a reply-to line when the post is the user's own
        // reply, a deleted placeholder card, or the full original-post card.
        mTvReplyToContent.setVisibility(View.GONE);
        if (post.repost != null || post.isRepostDelete) {
            // In this case setFooter has already hidden the footer, because isReplyByMe is checked
            // there too.
            if (post.isReplyByMe) {
                setReplyToContent(post.repost);
            } else if (post.isRepostDelete) {
                // An empty Post has an empty postId, so setOriPost shows the "trend deleted" text
                // and no content.
                setOriPost(new Post());
            } else {
                setOriPost(post.repost);
            }
        }


        // The location row is shown only when the post carries a location, and its text is the
        // location name.
        if (post.mLocation == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }
    }

    /**
     * Maps the post's app id to a localized module type name; ids 1 to 5 each have a string
     * resource, and any other value yields an empty string, so the label shows only the format
     * text.
     */
    private String getSourceByAppId(int postAppId) {
        String string;
        switch (postAppId) {
            case 1:
                string = mContext.getString(R.string.task);
                break;
            case 2:
                string = mContext.getString(R.string.project);
                break;
            case 3:
                string = mContext.getString(R.string.schedule);
                break;
            case 4:
                string = mContext.getString(R.string.work_sheet);
                break;
            case 5:
                string = mContext.getString(R.string.work_sheet_row);
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * Own replies get no footer; every other post gets like, collect and comment controls, and
     * their listeners are replaced on each bind so they close over the current post.
     */
    private void setFooter(Post post) {
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);

            // The post id is read back from this tag in onClick's iv_comment case.
            mIvComment.setTag(post.postId);

            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);
            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);
            // A zero count shows blank rather than "0"; setFavourStyle uses the same rule for
            // likes.
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    /**
     * Sets the change flag from the fold state, then renders the post text as a Spannable sized to
     * the content view's current text size in pixels.
     */
    private void setPostContent(Post post) {
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }
        // For a view whose text size is 14.5px this passes 14, because the cast truncates the
        // fraction.
        int textSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable content = SpannableUtil.getPostText(post, mContext, textSize, false );
        mSeeMoreTvPostContent.getTvContent().insertGif(content);
        // Needed so link spans in the text respond to taps instead of being inert.
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the post being replied to, or a deleted notice when its content is empty.
     */
    private void setReplyToContent(Post rePost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rePost.content)) {
            mTvReplyToContent.insertGif(SpannableUtil.getPostReplyToContent(rePost));
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The notice distinguishes a deleted trend from a deleted reply by the replied-to
            // post's isComment flag.
            if (!rePost.isComment) {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_reply_have_been_deleted));
            }
        }
    }

    /**
     * Selects the orange filled style for a collected post and the gray outline style otherwise.
     */
    private void setIvCollectStyle(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    /**
     * Draws the like icon and count; it is called both on bind and from the like tap handler.
     */
    private void setFavourStyle(boolean isFavour, int count) {
        // setOnClickListener in setIvFavourClick makes the icon clickable again on bind, but a tap
        // only calls this method, so after one tap further taps are ignored until the row is bound
        // again.
        mIvFavour.setClickable(false);
        if (isFavour) {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        mTvFavourCount.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * The listener reports the collect action by position, then flips the icon locally without
     * waiting for a result.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                // post.isFavorite is not changed here, so the style shown is the opposite of the
                // stored flag until the post is updated and rebound.
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * Reports the like action, then redraws from the stored flags without changing the model.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }
                // With likeCount 5 and isLike false a tap shows the liked style and 6; with isLike
                // true it shows 4, and a count that lands on 0 shows blank.
                if (!post.isLike) {
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }

    /**
     * Fills the nested original-post card: module label, text or deleted notice, images and extra
     * content, and attaches click listeners that capture this oriPost.
     */
    private void setOriPost(final Post oriPost) {
        if (!TextUtils.isEmpty(oriPost.modularId)) {
            mLlOrginCommentSource.setVisibility(View.VISIBLE);
            mTvOrginCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(oriPost.postAppId)));
            mTvOrginCommentSourceName.setText(oriPost.modularName);
        } else {
            mLlOrginCommentSource.setVisibility(View.GONE);
        }
        // A new click subscription is attached on every call, and it reports the whole original
        // Post so the listener can open its module.
        RxViewUtil.clicks(mLlOrginCommentSource).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostAppIdClick(oriPost);
                }
            }
        });
        mLlOriPost.setVisibility(View.VISIBLE);
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);
        // Tapping the card passes the id as-is, even when it is empty for a deleted original.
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
                // The text view additionally requires a non-empty id, so tapping the deleted
                // notice does nothing.
                if (mOnOriPostClickListener != null && !TextUtils.isEmpty(oriPost.postId)) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });
        mllOriPostContentContainer.setVisibility(View.GONE);
        // An empty postId marks a deleted original: only the notice is shown and the images and
        // content container stay hidden.
        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
        } else {
            mTvOriPostContent.insertGif(SpannableUtil.getOriPostText(oriPost, mContext));
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (oriPost.postDetails != null) {
                if (oriPost.postDetails.pics != null) {
                    setPostPics(oriPost, mNglOriPostImages);
                }
                // As for the main post, the container is shown and cleared before folders and docs
                // are appended. The link and video setters clear it again before adding their own
                // view.
                if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders) || !CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                    mllOriPostContentContainer.removeAllViews();
                    setPostFolder(oriPost, mllOriPostContentContainer);
                    setPostDocument(oriPost, mllOriPostContentContainer);
                }
                // As in bind, the link and video setters each clear the container, so the last one
                // with a valid URL is the one that remains.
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
     * Adds the video card only when the URL is non-empty; otherwise the container is left as it
     * was.
     */
    private void setPostVideo(final Post post, final LinearLayout contentContainer, View videoView) {
        final PostVideo postVideo = post.postDetails.postVideo;
        if (!TextUtils.isEmpty(postVideo.videoUrl)) {
            contentContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a reused video view from being added while it still belongs to
            // this container from the last bind.
            contentContainer.removeAllViews();
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video is opened in the web view screen by its URL rather than played in
                    // the row.
                    Bundler.webViewActivity(postVideo.videoUrl, getClass(), null).start(mContext);
                }
            });

            TextView tvVideoTitle = (TextView) videoView.findViewById(R.id.tv_video_title);
            ImageView ivVideoThumb = (ImageView) videoView.findViewById(R.id.iv_video_thumb);
            ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, ivVideoThumb);
            tvVideoTitle.setText(postVideo.videoFileName);
            contentContainer.addView(videoView);
        }
    }


    /**
     * Builds one row per vote option plus a footer. Results are shown only when the user has voted
     * or the deadline has passed.
     */
    private void setPostVote(final Post post, final LinearLayout contentContainer) {
        final PostVote postVote = post.postDetails.postVote;
        // A vote with no options leaves the container untouched, so any link or video added
        // earlier stays visible.
        if (postVote.options == null || postVote.options.size() == 0)
            return;

        contentContainer.removeAllViews();
        contentContainer.setVisibility(View.VISIBLE);

        // The deadline is parsed with a fixed pattern; if it cannot be parsed the vote is treated
        // as open.
        Date deadDate = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");
        boolean isOverdue;
        if (deadDate != null && new Date().compareTo(deadDate) > 0) {
            isOverdue = true;
        } else {
            isOverdue = false;
        }

        // 判断是否有图片，决定是否显示图片
        boolean hasImageInOption = false;
        // If any option has a picture, every row keeps its image view visible so the rows line up,
        // and rows without a picture get no image.
        for (int i = 0; i < postVote.options.size(); i++) {
            PostVote.Option option = postVote.options.get(i);
            if (!TextUtils.isEmpty(option.originalPic)) {
                hasImageInOption = true;
                break;
            }
        }
        // Each option gets a freshly inflated row; unlike the link and video views, vote rows are
        // not reused.
        for (int i = 0; i < postVote.options.size(); i++) {
            final PostVote.Option option = postVote.options.get(i);
            View itemVote = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView voteTitle = (TextView) itemVote.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = (ImageView) itemVote.findViewById(R.id.iv_option_img);
            ImageView ivOptionSelected = (ImageView) itemVote.findViewById(R.id.iv_option_selected);
            NumberProgressBar npbOptionPercent = (NumberProgressBar) itemVote.findViewById(R.id.npb_option_percent);
            TextView tvOptionCount = (TextView) itemVote.findViewById(R.id.tv_option_count);

            voteTitle.setText(option.optionName);
            // Tapping a title shows the full option name in a dialog, which helps when the title
            // view cannot fit it.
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
            // The preview opens on the full option list at this option's index, so swiping moves
            // through the other option pictures.
            if (hasImageInOption) {
                ivOptionImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option), 1, mPost.postId, mPost.modularName);
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }

            // 没投过票且未结束也不能显示结果
            if (!isOverdue && !postVote.isVoted) {
                // Before the user votes on an open poll the bar is set to zero and the count and
                // the selected mark are hidden.
                npbOptionPercent.setProgress(0f);
                tvOptionCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
            } else {
                tvOptionCount.setVisibility(View.VISIBLE);
                if (option.containsMe) {
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }
                float percent;
                // A total of zero gives 0% for every option instead of dividing by zero.
                if (postVote.voteSum == 0) {
                   percent = 0f;
                } else {
                    // With option.count 3 and voteSum 8 this gives 37.5; the text shows the
                    // rounded value 38 and the bar takes the exact 37.5.
                    percent = (float) option.count / postVote.voteSum * 100;
                }
                tvOptionCount.setText(String.format(ResUtil.getStringRes(R.string.option_percent_format), Math.round(percent)));
                npbOptionPercent.setProgress(percent);
                tvOptionCount.setTag(option);
                // Tapping a percentage uses the same vote handler as the vote button.
                // getLayoutPosition is read at tap time, so it stays current after items move.
                tvOptionCount.setOnClickListener(newVoteClickListener(post));
            }
            // Option rows go into the container in list order, and the footer follows them.
            contentContainer.addView(itemVote);
        }

        // The footer holds the vote state, the selection limit, the deadline and the vote button.
        View voteFooter = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);
        TextView tvVoteState = (TextView) voteFooter.findViewById(R.id.tv_vote_state);
        TextView tvVoteLimit = (TextView) voteFooter.findViewById(R.id.tv_vote_limit);
        TextView tvVoteDeadline = (TextView) voteFooter.findViewById(R.id.tv_vote_deadline);
        TextView tvVote = (TextView) voteFooter.findViewById(R.id.btn_vote);
        // Uses the same rule as the option rows: the total is shown only once results are visible.
        if (!isOverdue && !postVote.isVoted) {
            tvVoteState.setText(ResUtil.getStringRes(R.string.after_vote_can_view_result));
        } else {
            tvVoteState.setText(String.format(ResUtil.getStringRes(R.string.total_vote_count_format), postVote.voteSum));
        }
        // The limit text is the maximum number of choices, with an anonymous marker appended when
        // the vote is anonymous.
        String voteLimitStr = String.format(ResUtil.getStringRes(R.string.most_select_num_formant), postVote.availableNumber);
        voteLimitStr += postVote.anonymous ? ResUtil.getStringRes(R.string.anonymous_bracket) : "";
        tvVoteLimit.setText(voteLimitStr);
        // An ended vote shows the ended text and no button, so no new vote can be cast from the
        // row.
        if (isOverdue) {
            tvVoteDeadline.setText(ResUtil.getStringRes(R.string.already_end));
            tvVote.setVisibility(View.GONE);
        } else {
            tvVote.setVisibility(View.VISIBLE);
            tvVote.setOnClickListener(newVoteClickListener(post));
            // After voting, the button is restyled as a plain blue re-vote text, without the
            // button background.
            if (postVote.isVoted) {
                tvVote.setText(ResUtil.getStringRes(R.string.re_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
                tvVote.setBackgroundDrawable(null);
            } else {
                tvVote.setText(ResUtil.getStringRes(R.string.vote));
                tvVote.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_btn_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.white));
            }
            // The deadline is parsed here with the API date parser, not with the fixed pattern
            // used for the overdue check.
            tvVoteDeadline.setText(String.format(ResUtil.getStringRes(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));
        }
        contentContainer.addView(voteFooter);
    }

    /**
     * Appends one row per document, with an icon chosen from the original file name; a tap opens
     * the file preview. A null list adds nothing.
     */
    private void setPostDocument(Post post, LinearLayout contentContainer) {
        final List<PostAttachment> postDocuments = post.postDetails.docs;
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
     * Appends one row per shared folder; a tap passes the folder object to the action listener,
     * and nothing happens without a listener.
     */
    private void setPostFolder(Post post, LinearLayout contentContainer) {
        final List<PostAttachmentFolder> folderList = post.postDetails.attachmentFolders;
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
     * Shows the grid only for a non-empty picture list; callers have already hidden it, so an
     * empty list leaves it hidden.
     */
    private void setPostPics(Post post, NineGridLayout nineGridLayout) {
        if (post.postDetails.pics.size() > 0) {
            nineGridLayout.setVisibility(View.VISIBLE);
            nineGridLayout.setImagesData(post.postDetails.pics);
        }
    }

    /**
     * 设置帖子链接
     *
     * @param post 帖子
     */
    public void setPostLink(final Post post, final LinearLayout contentContainer, View linkView) {
        // Public, unlike the other setters, but it still expects post.postDetails and its postLink
        // to be set, which callers check first. An empty link URL leaves the container unchanged.
        final PostLink postLink = post.postDetails.postLink;
        if (!TextUtils.isEmpty(postLink.linkUrl)) {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.removeAllViews();
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.webViewActivity(postLink.linkUrl, getClass(), null).start(mContext);
                }
            });

            ImageView ivLinkThumb = (ImageView) linkView.findViewById(R.id.iv_link_thumb);

            // Posts without a thumbnail URL get a built-in link icon, so a reused link view does
            // not keep the previous post's thumbnail.
            if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
                ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivLinkThumb, 256, 256);
            } else {
                // 设置默认图片
                ivLinkThumb.setImageResource(R.drawable.btn_knowledge_link_white);

            }
            TextView tvLinkTitle = (TextView) linkView.findViewById(R.id.tv_link_title);
            tvLinkTitle.setText(postLink.linkTitle);

            contentContainer.addView(linkView);
        }
    }

    /**
     * Usually set by the adapter; until then, taps that need it are ignored, and the comment icon
     * falls back to opening the send-post screen.
     */
    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    /**
     * The position is read when the tap happens rather than when the row is bound, so it reflects
     * any moves in the list since then.
     */
    private View.OnClickListener newVoteClickListener(final Post post) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()).onClick(v);
            }
        };
    }


    /**
     * Handles the clicks wired in the constructor. Location, comment source and comment report the
     * current layout position, the avatar opens the contact, and every other view counts as a tap
     * on the item.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLocationClick(getLayoutPosition());
                }
                break;
            case R.id.riv_avatar:
                // Reads the contact id stored on the avatar in bind; an empty id opens nothing.
                String userId = (String) view.getTag();
                if (!TextUtils.isEmpty(userId)) {
                    Bundler.contactDetailActivity(userId).start(mContext);
                }
                break;
            case R.id.ll_comment_source:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCommentSourceClick(getLayoutPosition());
                }
                break;
            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    // With a listener, the reply is delegated along with the tapped view, position
                    // and post id; otherwise the send-post screen is started directly for that
                    // post id.
                    mOnPostActionListener.onReply(view, getLayoutPosition(), (String) view.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) view.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;
            // Footer taps are consumed here with no action, so gaps between the footer icons do
            // not count as a tap on the whole item.
            case R.id.ll_post_footer:
                break;
            // Covers the row itself, the content text, the see-more view, the empty footer view
            // and the reply-to text.
            default:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onItemClick(view, getLayoutPosition());
                }
                break;
        }
    }

    /**
     * Long-pressing either content text offers a one-item menu that copies the view's full
     * displayed text to the clipboard and shows a toast.
     */
    @Override
    public boolean onLongClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_content:
            case R.id.tv_ori_post_content:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String[] items = {ResUtil.getStringRes(R.string.copy_text)};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            // The text is read when the menu item is chosen, not when the long
                            // press starts.
                            String text = textView.getText().toString();
                            AppUtil.copy(text);
                            Toastor.showSingletonToast(itemView.getContext(), ResUtil.getStringRes(R.string.copy_success));
                        }
                    }
                });
                builder.show();
                // Returning true consumes the long press, so the view's click handler does not
                // also fire.
                return true;
            default:
                return false;
        }
    }

    /**
     * Set by the adapter or screen; all uses inside the original-post card check it for null
     * first.
     */
    public OnOriPostClickListener mOnOriPostClickListener;

    /**
     * Callbacks for the nested original-post card: one for opening the original by id, one for its
     * module label with the whole original Post.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String oriPostId);

        void onOriPostAppIdClick(Post oriPostModel);
    }

    /**
     * Only the card listeners attached after this call reach the new listener, since they read the
     * field at tap time.
     */
    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }
}
