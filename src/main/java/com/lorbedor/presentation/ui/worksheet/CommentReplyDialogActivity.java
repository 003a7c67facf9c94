/*
 * Shows a single comment reply in a dialog-sized window and lets the user act on it. initInjector
 * fills the presenter through Dagger and the @Arg fields through Bundler. setView sizes the window
 * and wires the clicks, and initData asks the presenter for the reply, choosing the call by
 * mSourceType. The presenter answers through renderData, which keeps the reply in mDiscussionVm,
 * fills the header, content, attachments and location, then fits the window height to the content.
 * Reply and delete are not carried out here: they are posted on MDEventBus, tagged with
 * mEventBusId and mClass.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CommentReplyDialogActivity extends BaseActivityV2 implements ICommentReplyDialogView {

    @BindView(R.id.iv_close_dialog)
    ImageView mIvCloseDialog;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_reply_user_name)
    TextView mTvReplyUserName;
    @BindView(R.id.iv_view_reply)
    ImageView mIvViewReply;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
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
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.rl_bottom_container)
    RelativeLayout mRlBottomContainer;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_source2)
    TextView mTvSource2;
    @BindView(R.id.iv_reply2)
    ImageView mIvReply2;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    /**
     * Dagger supplies this in initInjector, and bindPresenter hands the same instance to the base
     * activity.
     */
    @Inject
    ICommentReplyDialogPresenter mPresenter;

    @Arg
    String mSourceId;
    @Arg
    String mSourceName;
    @Arg
    String mReplyMessageId;
    @Arg
    String mEventBusId;
    /**
     * This is forwarded unchanged, together with mEventBusId, into each event this activity posts.
     */
    @Arg
    Class mClass;
    /**
     * A value of -1 makes initData load a post reply by mSourceId; any other value is passed to
     * the discussion-detail request.
     */
    @Arg
    int mSourceType;
    @Arg
    int mImgTypeFrom;
    /**
     * This is the only argument marked optional. When true, renderData hides both the reply button
     * and the more-action button.
     */
    @Arg
    @Required(false)
    boolean mIsFromBin;

    /**
     * This stays null until renderData runs, which is why the click handlers that read it check
     * for null first.
     */
    private IReply mDiscussionVm;

    /**
     * Remembers the folder whose row was tapped last; it is set just before the presenter is asked
     * about that folder's node.
     */
    private PostAttachmentFolder mFolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_replay_detail_dialog;
    }

    @Override
    protected void initInjector() {
        // Dagger runs first so mPresenter exists; Bundler.inject then copies the launch arguments
        // into the @Arg fields before initData reads them.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mPbLoading.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window keeps a 16dp margin on each side. For example, if dp2Px(16) gives 48 on a
        // 1080px-wide screen, the width becomes 1080 - 96 = 984px.
        lp.width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) * 2;
        getWindow().setAttributes(lp);
        mDivider.setVisibility(View.GONE);
        // The divider and the bottom row are hidden, so mTvTime2, mTvSource2 and mIvReply2 stay
        // out of sight even though renderData fills them.
        mRlBottomContainer.setVisibility(View.GONE);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm != null) {
                    // Opens the contact page of the reply's author, not the page of the user being
                    // replied to.
                    Bundler.contactDetailActivity(mDiscussionVm.getUser().contactId).start(CommentReplyDialogActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm != null) {
                    // Hands the reply's location to MapUtils, which picks the map app used to open
                    // it.
                    MapUtils.selectOpenMapType(CommentReplyDialogActivity.this, mDiscussionVm.getLocation());
                }
            }
        });
        RxViewUtil.clicks(mIvCloseDialog).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The reply itself is left to whichever subscriber handles EventCommentReplyClick;
                // the dialog stays open.
                if (mDiscussionVm != null)
                    MDEventBus.getBus().post(new EventCommentReplyClick(mDiscussionVm, mEventBusId, mClass));
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm != null) {
                    // A new bottom sheet is built on each tap. Its title shows the author's name
                    // followed by the reply text, which is rendered without click spans.
                    BottomSheetDialog dialog = new BottomSheetDialog(CommentReplyDialogActivity.this);
                    View contentView = LayoutInflater.from(CommentReplyDialogActivity.this).inflate(R.layout.dialog_delete_comment, null);
                    TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                    mTvTitle.setText(mDiscussionVm.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(mDiscussionVm.getContent(), mDiscussionVm.getUserReplyTo(), CommentReplyDialogActivity.this));
                    TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
                    RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The delete is only announced on the bus. The sheet is dismissed and
                            // the activity finished right away, without waiting for any result.
                            MDEventBus.getBus().post(new EventCommentReplyDeleteClick(mDiscussionVm, mEventBusId, mClass));
                            dialog.dismiss();
                            finishView();
                        }
                    });
                    dialog.setContentView(contentView);
                    dialog.show();
                }
            }
        });
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                // The tapped index and the grid's full list are passed on, so the preview can
                // start at the chosen image and page through the rest, including videos added by
                // setCommentPics.
                PreviewUtil.previewNormalImages(
                        CommentReplyDialogActivity.this,
                        picList,
                        imgIndex,
                        mImgTypeFrom,
                        mSourceId,
                        mSourceName
                );
            }
        });
    }

    @Override
    protected void initData() {
        // The check picks between two presenter calls; both receive mReplyMessageId, but only the
        // post path also uses mSourceId.
        if (mSourceType == -1) {
            mPresenter.getPostReplyMessage(mSourceId, mReplyMessageId);
        } else {
            mPresenter.getReplyDiscussionDetail(mReplyMessageId, mSourceType);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @BindView fields through the generated
        // CommentReplyDialogActivity$$ViewBinder after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(IReply vm) {
        // The reply is stored first so that clicks arriving after this point can act on it.
        mDiscussionVm = vm;
        final Contact user = vm.getUser();
        ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);
        mTvUserName.setText(user.fullName);
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(vm.getCreateTime())));
        // Both time views get the same formatted creation time, parsed from the API format by
        // DateUtil.
        mTvTime2.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(vm.getCreateTime())));
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(vm.getContent(), this));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);
        // When the source is null, the source views are left as they were instead of being
        // cleared.
        if (vm.getSource() != null) {
            mTvSource.setText(String.format(getString(R.string.post_source_format), vm.getSource()));
            mTvSource2.setText(String.format(getString(R.string.post_source_format), vm.getSource()));
        }

        // The grid is hidden first so it becomes visible again only if setCommentPics finds images
        // or videos.
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachmentFolder> folderList = vm.getFolderList();
        List<PostAttachment> documentList = vm.getDocumentList();
        setCommentPics(vm.getPicList(), documentList);
        // The row container is emptied before refilling, so a repeated renderData does not stack
        // duplicate folder or document rows.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        UpLoadLocation location = vm.getLocation();
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }

        // Items opened from the bin cannot be replied to or deleted. Otherwise, the more-action
        // button appears only when the current user is the reply's author, compared by contactId.
        if (mIsFromBin) {
            mIvReply.setVisibility(View.GONE);
            mIvMoreAction.setVisibility(View.GONE);
        } else {
            mIvReply.setVisibility(View.VISIBLE);
            mIvMoreAction.setVisibility(TextUtils.equals(mPresenter.getCurUser().contactId, vm.getUser().contactId)? View.VISIBLE : View.GONE);
        }

        // Posting defers the measurement until after the new content has been laid out. The window
        // height is then the content height, capped at the screen height minus 64dp top and
        // bottom. For example, on a 1920px screen where dp2Px(64) gives 192, the cap is 1536, so
        // content measuring 2000px yields 1536 and content measuring 800px yields 800.
        mIvReply.post(new Runnable() {
            @Override
            public void run() {
                int height = mLlRootView.getMeasuredHeight();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                int maxheight = DisplayUtil.getScreenHeightPixel() - DisplayUtil.dp2Px(64) * 2;
                lp.height = Math.min(height, maxheight);
                getWindow().setAttributes(lp);
                L.d("");
            }
        });
    }

    @Override
    public void getUserRootExist(boolean exist, Node node) {
        // Opens a preview of the node's share_url.
        PreviewUtil.previewFolder(this, node.share_url);
    }

    @Override
    public void hideLoadingPb() {
        // The progress bar is made visible in setView and hidden only through this call.
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * Adds one row per folder, in list order, showing the folder's original file name; a null list
     * adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.originalFileName;
                // The row is inflated against the container for its layout params but not
                // attached, so it is added exactly once by addView below.
                View folderView = LayoutInflater.from(this).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFolder = folder;
                        // The request to the presenter uses the folder's nodeId; mFolder is set
                        // before the call.
                        mPresenter.getUserRootExist(folder.nodeId);
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Adds a row for each non-video document, showing its name and a type icon chosen from the
     * file name. Tapping a row previews that attachment.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;
                // Videos are skipped here because setCommentPics has already placed them in the
                // image grid, so no attachment appears twice.
                if (!FileUtil.isVideo(docName)) {
                    View docView = LayoutInflater.from(this).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                    docView.setBackgroundColor(res().getColor(R.color.bg_gray_f5));
                    TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                    ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                    tvDocName.setText(docName);
                    ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                    docView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreviewUtil.previewFile(CommentReplyDialogActivity.this, postDoc);
                        }
                    });
                    mLlOtherContentContainer.addView(docView);
                }
            }
        }
    }

    /**
     * Builds the grid's data from the picture list plus any video documents. The grid is left
     * hidden when the result is empty.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        if (pics == null) {
            // A null picture list is replaced with an empty list so that videos can still be
            // collected into it.
            pics = new ArrayList<>();
        }
        // videos among the documents are shown in the image grid
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                final PostAttachment postDoc = documentList.get(i);
                String docName = postDoc.originalFileName;
                if (FileUtil.isVideo(docName)) {
                    // Videos are appended to the list that was passed in, after the pictures, so
                    // they appear at the end of the grid.
                    pics.add(postDoc);
                }
            }
        }
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            // The grid is shown only when at least one picture or video was collected. Otherwise
            // it keeps the GONE state set by renderData.
            mNglCommentImages.setImagesData(pics);
        }
    }
}
