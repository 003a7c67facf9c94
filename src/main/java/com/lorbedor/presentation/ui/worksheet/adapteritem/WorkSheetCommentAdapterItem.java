/*
 * Renders one comment or reply in a work-sheet discussion list from a DiscussionVM and forwards
 * taps to a TaskCommentAdapterItem.ActionListener. setViews attaches click handlers that read
 * mPosition at tap time, so bind stores the position before anything else. bind then refills or
 * hides every variable view, so a reused row shows nothing of its previous item. Pictures plus
 * video documents go to the nine-grid, while folders and non-video documents become inflated rows
 * in the other-content container.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 评论/回复适配器项
 */
public class WorkSheetCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {
    /**
     * These fields are filled directly by WorkSheetCommentAdapterItem$$ViewBinder, which is why
     * they are package-visible. Its unbinder sets them back to null, so they are usable only
     * between those two calls.
     */
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.tv_comment_content)
    MyTextViewEx mTvCommentContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;
    @BindView(R.id.tv_reply_user_name)
    TextView mTvReplyUserName;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.iv_view_reply)
    ImageView mIvViewReply;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;

    /**
     * May be null. Every handler checks it before calling, so taps are then ignored.
     */
    private final TaskCommentAdapterItem.ActionListener mActionListener;

    /**
     * Index of the item bound last. bind writes it, and the click handlers registered in setViews
     * read it when a tap happens.
     */
    private int mPosition;
    /**
     * Created per item and used only to read the current user's id when deciding whether to show
     * the more-action button.
     */
    private final GlobalEntity mGlobalEntity;
    /**
     * Fixed at construction, so one instance renders either bin rows or normal rows.
     */
    private final boolean mIsFromBin;

    public WorkSheetCommentAdapterItem(TaskCommentAdapterItem.ActionListener actionListener, boolean isFromBin){
        this.mActionListener = actionListener;
        this.mGlobalEntity = new GlobalEntity();
        this.mIsFromBin = isFromBin;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    @Override
    public void setViews() {
        // Each handler forwards only the position stored by the latest bind. The listener resolves
        // it against its own data.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null){
                    mActionListener.onAvatarClick(mPosition);
                }
            }
        });

        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null){
                    mActionListener.onReplyClick(mPosition);
                }
            }
        });

        // Image taps do not use mPosition; the grid supplies the tapped index and its picture list
        // directly.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null){
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null){
                    mActionListener.onMoreAction(mPosition);
                }
            }
        });

        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null){
                    mActionListener.onLocationClick(mPosition);
                }
            }
        });

        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null){
                    mActionListener.onViewReplyClick(mPosition);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionVM> discussionVMList, DiscussionVM item, int position) {
        // Stored first so the handlers from setViews report this row's position.
        mPosition = position;
        // item.getUser() must be non-null, since its fields are read directly here and again in
        // the more-action check.
        final Contact user = item.getUser();
        ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);

        mTvUserName.setText(user.fullName);

        // The API creation time is parsed by DateUtil.getDateFromAPI and then formatted for
        // display.
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(item.getCreateTime())));

        // The content is converted to a spannable and inserted with GIF support.
        // LinkMovementMethod lets link spans in it respond to taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(item.getContent(), mView.getContext()));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);

        // A null source clears the text, so a reused row never keeps the previous item's source.
        // Otherwise post_source_format is filled with the source.
        if (item.getSource()!= null) {
            mTvSource.setText(String.format(getString(R.string.post_source_format), item.getSource()));
        } else {
            mTvSource.setText(null);
        }

        // A reply target shows both the reply-to block and the view-reply button; without one,
        // both are hidden.
        if (item.getUserReplyTo() != null) {
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(item.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }
        // After the text and visibility changes above, the name views and their containers are
        // invalidated and re-laid out so the header is measured for the new content.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        // Hidden first so a reused row drops an old grid. setCommentPics shows it again only when
        // there is at least one picture or video.
        mNglCommentImages.setVisibility(View.GONE);

        List<PostAttachmentFolder> folderList = item.getFolderList();
        List<PostAttachment> documentList = item.getDocumentList();

        // Video documents are moved into the grid here, and setCommentDocument skips them, so each
        // document appears in exactly one of the two areas.
        setCommentPics(item.getPicList(), documentList);

        // Example: no folders and documents [a.pdf] shows the container with one row. With both
        // lists null or empty it is only hidden; old children stay until the next visible bind
        // removes them.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)){
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Cleared before adding; otherwise rebinding a reused row would append rows after the
            // previous item's rows.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        // A missing location hides the location row. Otherwise the row shows the location's name,
        // and tapping it reports mPosition.
        final UpLoadLocation location = item.getLocation();
        if (location == null){
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }

        if(mIsFromBin) { // 从回收站进入时隐藏回复和更多操作
            mIvReply.setVisibility(View.GONE);
            mIvMoreAction.setVisibility(View.GONE);
        }else {
            mIvReply.setVisibility(View.VISIBLE);
            // More actions are offered only on the current user's own comments, where the current
            // user id equals the author's contactId. TextUtils.equals also treats two nulls as
            // equal.
            mIvMoreAction.setVisibility(TextUtils.equals(mGlobalEntity.getCurUserId(), item.getUser().contactId) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds one inflated folder row per entry, in list order; null adds nothing. Each click
     * listener captures that row's own folder.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList != null){
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.originalFileName;

                // Inflated with the container as parent but not attached, so its layout params
                // come from the container; it is added explicitly below.
                View folderView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);

                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null){
                            mActionListener.onFolderClick(folder);
                        }
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Follows the same pattern as setCommentFolder, but for documents, and entries
     * FileUtil.isVideo accepts by name get no row.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs != null){
            for (int i = 0; i < docs.size(); i++) {
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;

                // 视频已在图片区域显示
                if (FileUtil.isVideo(docName))
                    continue;

                View documentView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                // Each document row gets the gray background and an icon chosen by FileUtil from
                // the file name.
                documentView.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) documentView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) documentView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                documentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null){
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });
                mLlOtherContentContainer.addView(documentView);
            }
        }
    }

    /**
     * Builds the grid list from pics followed by every video entry of documentList, in order.
     * Example: pics [p1, p2] and documents [v, d], where only v is a video, give grid [p1, p2, v],
     * and d is left to setCommentDocument. An empty result leaves the grid hidden, as bind set it.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        // 复制一份，避免重复绑定时向数据源追加视频
        pics = pics == null ? new ArrayList<PostAttachment>() : new ArrayList<>(pics);
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                PostAttachment postDoc = documentList.get(i);
                String docName = postDoc.originalFileName;
                if (FileUtil.isVideo(docName)) {
                    pics.add(postDoc);
                }
            }
        }
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }
}
