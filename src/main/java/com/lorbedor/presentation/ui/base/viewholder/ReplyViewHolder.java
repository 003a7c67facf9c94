/*
 * Renders one reply row from an IReply. The constructor finds the views, wires click handlers and
 * opens image previews from the grid. bind fills in the author, time, content, reply target,
 * source, attachments and location, and shows a more-action button on the current user's own
 * replies. Pictures and video documents go to the nine-grid view, while folders and other
 * documents become inflated rows in a linear container. Taps are routed by view id through onClick
 * to an optional ReplyActionListener. setTaskComment must be called before bind to affect the
 * document rows bind builds.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCommentAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private final int mTypeFrom;
    private final String mSourceId;

    private ReplyActionListener mActionListener;
    private ScheduleCommentAdapter.OnFolderClickListener mOnFolderClickListener;

    public Context mContext;
    public RoundedImageView mRivAvatar;
    public TextView mTvUserName;
    public TextView mTvTime;
    public MyTextViewEx mTvCommentContent;
    public NineGridLayout mNglCommentImages;
    public LinearLayout mLlContentContainer;
    public TextView mTvSource;
    public ImageView mIvReply;
    public View divider;
    public ImageView mIvmoreAction;
    private final DrawableBoundsTextView mTvLocation;
    /**
     * Chooses the background of document rows, gray when true and white otherwise. It is read only
     * while bind builds those rows.
     */
    private boolean isTaskComment = false;
    private LinearLayout mLlTitle;

    private TextView mTvReplyUserName;
    private View mLlReply;

    private ImageView mIvViewReply;
    /**
     * Supplies the current user's id, which bind compares with the reply author's id to decide
     * whether the more-action button shows.
     */
    private final GlobalEntity mGlobalEntity;

    public ReplyViewHolder(View itemView, final int typeFrom, final String sourceId) {
        super(itemView);
        mContext = itemView.getContext();
        mTypeFrom = typeFrom;
        mSourceId = sourceId;
        mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvCommentContent = (MyTextViewEx) itemView.findViewById(R.id.tv_comment_content);

        mNglCommentImages = (NineGridLayout) itemView.findViewById(R.id.ngl_comment_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mIvReply = (ImageView) itemView.findViewById(R.id.iv_reply);
        divider = itemView.findViewById(R.id.divider);
        mIvmoreAction = (ImageView) itemView.findViewById(R.id.iv_more_action);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        mLlTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);

        // 回复
        try {
            // A failing cast in this block is caught and printed, which leaves this view and the
            // reply views after it null.
            mTvReplyUserName = (TextView) itemView.findViewById(R.id.tv_reply_user_name);
            mLlReply = itemView.findViewById(R.id.ll_reply);
            mIvViewReply = (ImageView) itemView.findViewById(R.id.iv_view_reply);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new SelectableTextHelper(mTvCommentContent);
        mRivAvatar.setOnClickListener(this);

        // Row taps reach the item_view_comment case in onClick only when the row's root view
        // carries that id.
        itemView.setOnClickListener(this);

        // The preview gets the whole grid list, including videos merged in by setCommentPics, plus
        // the tapped index and the constructor's typeFrom and sourceId.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex, typeFrom, sourceId, "");
            }
        });

        mGlobalEntity = new GlobalEntity();

        mTvLocation.setOnClickListener(this);

        // Reports the layout position at tap time rather than a position captured during bind.
        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(IReply data) {
        Contact user = data.getUser();
        // The author's contactId is tagged on the row, the avatar and the content. onClick reads
        // the avatar's tag to open that contact's page.
        itemView.setTag(user.contactId);
        ImageLoader.displayAvatar(mContext, user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);
        mTvUserName.setText(user.fullName);
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(data.getCreateTime())));
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(data.getContent(), mContext));

        // Both branches set both views' visibility, so a recycled row never keeps the previous
        // reply's banner. The old name text may remain, but it stays hidden.
        if (data.getUserReplyTo() != null) {
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(data.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }
        // Redraws and re-measures the name views and their containers after their text and
        // visibility changed in this bind.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();
        // Lets link spans produced by the spannable conversion respond to taps inside the content
        // text.
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);
        // With a null source the text is cleared, so a recycled row shows no earlier source.
        if (data.getSource() != null) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), data.getSource()));
        } else {
            mTvSource.setText("");
        }

        // A fresh listener replaces the old one on each bind. It reads mActionListener and the
        // layout position only when tapped.
        mIvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActionListener != null) {
                    mActionListener.onReply(ReplyViewHolder.this, getLayoutPosition());
                }
            }
        });

        // The grid is hidden first, and setCommentPics shows it again only if there is at least
        // one picture or video, so a recycled row never shows old images.
        mNglCommentImages.setVisibility(View.GONE);
        final List<PostAttachmentFolder> folderList = data.getFolderList();
        List<PostAttachment> documentList = data.getDocumentList();
        setCommentPics(data.getPicList(), documentList);
        // The container is cleared and refilled only when shown. For example, with no folders and
        // one document that is a video, it is shown but stays empty, because setCommentDocument
        // skips videos that are already in the grid.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlContentContainer.setVisibility(View.GONE);
        } else {
            mLlContentContainer.setVisibility(View.VISIBLE);
            mLlContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
        // Only the author of the reply sees the more-action button. Every other row hides it.
        if (mGlobalEntity.getCurUserId().equals(data.getUser().contactId)) {
            mIvmoreAction.setVisibility(View.VISIBLE);
        } else {
            mIvmoreAction.setVisibility(View.GONE);
        }
        mIvmoreAction.setOnClickListener(this);

        UpLoadLocation location = data.getLocation();
        // A missing location hides the label, so a recycled row drops the previous location.
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * Inflates one row per folder in list order without attaching it, then appends it. When
     * tapped, a folder goes to mOnFolderClickListener if one is set at that moment, and otherwise
     * opens the folder preview directly.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList == null) return;
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String folderName = folder.originalFileName;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
            TextView tvFolderName = (TextView) view.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFolderClickListener != null) {
                        mOnFolderClickListener.onFolderClick(folder);
                    } else {
                        PreviewUtil.previewFolder(mContext, folder);
                    }
                }
            });
            mLlContentContainer.addView(view);
        }
    }

    /**
     * Adds a row for each document in list order except videos, which setCommentPics already
     * placed in the grid. The icon comes from the file name's type.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs == null) return;
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            String docName = postDoc.originalFileName;
            if (FileUtil.isVideo(docName)) continue;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
            if (isTaskComment) {
                view.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
            } else {
                view.setBackgroundColor(ResUtil.getColorRes(R.color.white));
            }
            TextView tvDocName = (TextView) view.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(docName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, postDoc);
                }
            });
            mLlContentContainer.addView(view);
        }
    }

    // Videos from the document list are shown in the image grid alongside the pictures
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        // The picture list is copied (or an empty one made) so videos can be added without changing
        // the model's list.
        pics = pics == null ? new ArrayList<PostAttachment>() : new ArrayList<PostAttachment>(pics);
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                final PostAttachment postDoc = documentList.get(i);
                String docName = postDoc.originalFileName;
                if (FileUtil.isVideo(docName)) {
                    // This adds into the local copy, so a repeat bind of the same data adds each
                    // video once.
                    pics.add(postDoc);
                }
            }
        }
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * Dispatches by view id. A tap on the avatar opens the contact detail page for the contactId
     * tag set in bind, and does nothing when that tag is empty. The other cases only forward to
     * mActionListener when one is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.riv_avatar:
                String userId = (String) v.getTag();
                if (!TextUtils.isEmpty(userId))
                    Bundler.contactDetailActivity(userId).start(mContext);
                break;
            case R.id.item_view_comment:
                if (mActionListener != null)
                    mActionListener.onItemClick(this);
                break;
            case R.id.iv_more_action:
                if (mActionListener != null)
                    mActionListener.onMoreAction(this);
                break;
            case R.id.tv_location:
                if (mActionListener != null) {
                    mActionListener.onLocationClicked(this);
                }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long-press on the content returns false, leaving the event unconsumed. A long-press on
        // the row returns true and consumes it.
        switch (v.getId()) {
            case R.id.tv_comment_content:
                if (mActionListener != null)
                    mActionListener.onItemLongClick(this);
                return false;
            case R.id.item_view_comment:
                if (mActionListener != null)
                    mActionListener.onItemLongClick(this);
                return true;
        }

        return false;
    }

    /**
     * The listener is read when each event fires, so it can be set before or after bind.
     */
    public void setActionListener(ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Must be set before bind for the document rows it builds to get the matching background.
     */
    public void setTaskComment(boolean taskComment) {
        isTaskComment = taskComment;
    }

    /**
     * Read when a folder row is tapped. When it is null, the folder preview opens directly
     * instead.
     */
    public void setOnFolderClickListener(ScheduleCommentAdapter.OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }

    /**
     * onReply and onViewReplyClick receive the row's layout position at tap time, while the other
     * callbacks receive only the holder.
     */
    public interface ReplyActionListener {
        void onItemClick(ReplyViewHolder holder);
        void onItemLongClick(ReplyViewHolder holder);
        void onMoreAction(ReplyViewHolder holder);
        void onLocationClicked(ReplyViewHolder holder);
        void onReply(ReplyViewHolder holder, int position);
        void onViewReplyClick(int position);
    }
}
