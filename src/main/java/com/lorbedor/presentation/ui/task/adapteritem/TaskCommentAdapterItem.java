/*
 * Renders one discussion comment as a list row. It shows the author avatar and name, the time,
 * rich text content, an optional source and reply-to name, and pictures plus video attachments in
 * a nine-cell grid. Folders and non-video documents appear as inflated rows, followed by an
 * optional location. bind runs for each item shown in the row. It resets or toggles every view it
 * touches, so a reused row does not keep data from an earlier comment. Taps are not handled here:
 * they are forwarded to the ActionListener given at construction, which may be null.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.SelectableTextHelper;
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
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {
    /**
     * This may be null. Every callback checks it first, so a row built without a listener simply
     * ignores taps.
     */
    private final ActionListener mActionListener;
    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment_content)
    MyTextViewEx mTvCommentContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;
    @BindView(R.id.tv_reply_user_name)
    TextView mTvReplyUserName;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.iv_view_reply)
    ImageView mIvViewReply;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;

    /**
     * Used only to compare the current user's id with the comment author's id. That comparison
     * decides whether the more-action button appears.
     */
    private final GlobalEntity mGlobalEntity;

    /**
     * Row-level callbacks receive the position passed to bind. Attachment callbacks receive the
     * folder, document or image list itself, so the listener does not need to look them up again.
     */
    public interface ActionListener {
        void onAvatarClick(int position);

        void onMoreAction(int position);

        void onReplyClick(int position);

        void onViewReplyClick(int position);

        void onFolderClick(PostAttachmentFolder folder);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> images);

        void onFileClick(IPreviewModel file);

        void onItemLongClick(int position, String content);

        void onLocationClick(int position);
    }

    public TaskCommentAdapterItem(ActionListener listener) {
        mActionListener = listener;
        mGlobalEntity = new GlobalEntity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    /**
     * Adds text selection to the comment content. Background color 0 is fully transparent, which
     * clears any background the layout sets on the row.
     */
    @Override
    public void setViews() {
        new SelectableTextHelper(mTvCommentContent);
        mItemViewComment.setBackgroundColor(0);

    }

    @Override
    public void bind(List<DiscussionVM> vms, final DiscussionVM vm, final int position) {
        // Each subscription captures the position of the current bind call, so a tap reports the
        // row position this item was last bound to.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(position);
                }
            }
        });

        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(position);
                }
            }
        });
        // The grid reports the tapped index and its full item list. For example, tapping the
        // second of three items gives index 1 with all three items, which the listener can use for
        // a swipeable preview.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onMoreAction(position);
                }
            }
        });

        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onLocationClick(position);
                }
            }
        });

        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(position);
                }
            }
        });

        // With no user, the avatar, name and tags are cleared so a reused view shows nothing stale.
        Contact user = vm.getUser();
        if (user != null) {
            ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
            mRivAvatar.setTag(user.contactId);
            mTvUserName.setText(user.fullName);
            mTvCommentContent.setTag(user.contactId);
        } else {
            mRivAvatar.setImageDrawable(null);
            mRivAvatar.setTag(null);
            mTvUserName.setText(null);
            mTvCommentContent.setTag(null);
        }
        // The API time string is parsed into a date first and then formatted for display with the
        // avatar's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(vm.getCreateTime())));
        // The raw content is turned into spans and inserted in a way that can render animated
        // images. The link movement method set below makes any link spans in it respond to taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(vm.getContent(), mView.getContext()));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The source text is set only when present. A null source clears the text from an earlier
        // binding.
        if (vm.getSource() != null) {
            mTvSource.setText(String.format(getString(R.string.post_source_format), vm.getSource()));
        } else {
            mTvSource.setText(null);
        }

        // Both the reply label row and the view-reply icon appear only when the comment answers
        // another user. Otherwise both are hidden, so the old reply name stays set but is not
        // visible.
        if(vm.getUserReplyTo()!=null){
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(vm.getUserReplyTo().fullName);
        }else{
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }
        // The grid starts hidden on every bind, and setCommentPics shows it again only when there
        // is something to display. Without this, a reused row would keep the previous comment's
        // grid.
        mNglCommentImages.setVisibility(View.GONE);

        // The user names may have changed length, so the name views, the reply row and the title
        // row are asked to measure and draw again.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        List<PostAttachmentFolder> folderList = vm.getFolderList();
        List<PostAttachment> documentList = vm.getDocumentList();
        // The document list is passed along so its video files can be moved into the image grid.
        setCommentPics(vm.getPicList(),documentList);
        // The container is hidden only when there are no folders and no documents. Otherwise it is
        // emptied first so rows from an earlier binding do not pile up. Folders are then added
        // before documents.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        // Shown only when the comment has an author whose id equals the current user's id. A null
        // author always hides it.
        mIvMoreAction.setVisibility(user != null && mGlobalEntity.getCurUserId().equals(user.contactId)?View.VISIBLE:View.GONE);

        // A null location hides the view. Otherwise the location's name is shown, and tapping it
        // reports the row position.
        UpLoadLocation location = vm.getLocation();
        if(location==null){
            mTvLocation.setVisibility(View.GONE);
        }else{
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * A null list adds nothing. Each folder gets its own row labelled with its original file name.
     * Inflating with attachToRoot false and then calling addView keeps the container's layout
     * params without attaching twice. A tap passes that folder object to the listener.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.originalFileName;
                View folderView = LayoutInflater.from(mView.getContext()).inflate(
                        R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFolderClick(folder);
                        }
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Files that FileUtil.isVideo accepts are skipped here, because setCommentPics already placed
     * them in the image grid. Each remaining file gets a gray row with an icon chosen from its
     * file name, and a tap passes the attachment to the listener.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;
                if (!FileUtil.isVideo(docName)) {
                    View docView = LayoutInflater.from(mView.getContext()).inflate(
                            R.layout.item_post_document, mLlOtherContentContainer, false);
                    docView.setBackgroundColor(getColor(R.color.bg_gray_f5));
                    TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                    ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                    tvDocName.setText(docName);
                    ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                    docView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mActionListener != null) {
                                mActionListener.onFileClick(postDoc);
                            }
                        }
                    });
                    mLlOtherContentContainer.addView(docView);
                }
            }
        }
    }

    // Video attachments are shown in the image grid together with the pictures
    private void setCommentPics(List<PostAttachment> pics,List<PostAttachment> documentList) {
        // A missing picture list is replaced with an empty one so video files can still be
        // appended below.
        if(pics == null){
            pics = new ArrayList<>();
        }
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                final PostAttachment postDoc = documentList.get(i);
                String docName = postDoc.originalFileName;
                // For example, with pictures [a.jpg] and documents [b.mp4, c.pdf], if isVideo
                // accepts only b.mp4, the grid gets a.jpg and b.mp4, and c.pdf becomes a document
                // row.
                if (FileUtil.isVideo(docName)) {
                    pics.add(postDoc);
                }
            }
        }
        // The grid is shown only when at least one picture or video is present. Otherwise it stays
        // hidden from bind.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }
}
