/*
 * Receives content that another app shares through a send or send-multiple intent and lets a
 * signed-in user route it to a chat, a new post, a task or a saved link. onBeforeCreate finishes
 * when no user is logged in; otherwise it keeps the intent and classifies it into one of five
 * share kinds in mShareType. Once external storage permission is granted, initData calls
 * updateShareUI, which reads the intent again, fills the file lists or, for text, the title, text
 * and link fields, and shows the matching preview. The four buttons then read that state to start
 * the chosen screen.
 */
package com.lorbedor.presentation.ui.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.NineGridLayoutAdapter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.view.IShareToLorbedorView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;
import rx.functions.Func1;

public class ShareToLorbedorActivity extends BaseActivityV2 implements IShareToLorbedorView {

    /**
     * Set in onBeforeCreate from the intent's action and MIME type; an action other than the two
     * send actions leaves it at 0, which is SHARE_TYPE_TEXT.
     */
    private int mShareType;
    @BindView(R.id.iv_share_thumbnail) ImageView mIvShareThumbnail;
    @BindView(R.id.tv_share_title) TextView mTvShareTitle;
    @BindView(R.id.tv_share_link) TextView mTvShareLink;
    /**
     * Filled only for the text kind, by dealShareTextInfo; mSharedLinkURL stays null unless a web
     * link was found, and the save and send actions branch on that.
     */
    private String mSharedTitle, mSharedText, mSharedLinkURL;
    @BindView(R.id.tv_send_message) DrawableBoundsTextView mTvSendMessage;
    @BindView(R.id.tv_send_post) DrawableBoundsTextView mTvSendPost;
    @BindView(R.id.tv_add_to_task) DrawableBoundsTextView mTvAddToTask;
    @BindView(R.id.tv_save_link) DrawableBoundsTextView mTvSaveLink;
    @BindView(R.id.ll_share_link) LinearLayout mLlShareLink;
    @BindView(R.id.ngl_share_image) NineGridLayout<File> mNglShareImage;
    @BindView(R.id.iv_file_icon) ImageView mIvFileIcon;
    @BindView(R.id.tv_file_name) TextView mTvFileName;
    @BindView(R.id.tv_file_count_tips) TextView mTvFileCountTips;
    @BindView(R.id.ll_share_file) LinearLayout mLlShareFile;
    @BindView(R.id.tv_share_text) TextView mTvShareText;
    @BindView(R.id.tv_share_to_lorbedor) TextView mTvShareToLorbedor;
    private Intent mIntent;
    /**
     * For images both lists are filled together, one ImageFile per kept File; for files only
     * mShareFiles is used. Chat targets receive the File list, while post and task targets receive
     * the ImageFile list for images.
     */
    private ArrayList<ImageFile> mShareImages = new ArrayList<>();
    private ArrayList<File> mShareFiles =  new ArrayList<>();

    /**
     * Read from the intent's "from" extra; the value 1 makes dealShareTextInfo skip link
     * detection.
     */
    private int mShareFrom;

    /**
     * Share kinds; each ONE and MANY pair differs only in whether EXTRA_STREAM holds a single Uri
     * or a list.
     */
    private static final int SHARE_TYPE_TEXT = 0;
    private static final int SHARE_TYPE_IMAGE_ONE = 1;
    private static final int SHARE_TYPE_IMAGE_MANY = 2;
    private static final int SHARE_TYPE_FILE_ONE = 3;
    private static final int SHARE_TYPE_FILE_MANY = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_to_lorbedor;
    }

    @Override
    protected void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // With no logged-in user the intent is not read at all; a toast naming the current app is
        // shown and finishView is requested.
        if (getApplicationComponent().globalEntity().getCurUser().isNull()) {
            Toastor.showLongToast(this, getString(R.string.please_login_lorbedor, OemTypeEnumBiz.mCurrentAppName));
            finishView();
        } else {
            mIntent = getIntent();
            String action = mIntent.getAction();
            String type = mIntent.getType();
            switch (action) {
                case Intent.ACTION_SEND:
                    if ("text/plain".equals(type)) {
                        Uri uri = mIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (uri != null && FileUtil.getFileFromUri(uri, this) != null) {
                            mShareType = SHARE_TYPE_FILE_ONE;
                        } else {
                            mShareType = SHARE_TYPE_TEXT;
                        }
                    } else if (type.startsWith("image/")) {
                        String text = mIntent.getStringExtra(Intent.EXTRA_TEXT);
                        if(!TextUtils.isEmpty(text) && hasLink(text)) {
                            mShareType = SHARE_TYPE_TEXT;
                        } else {
                            mShareType = SHARE_TYPE_IMAGE_ONE;
                        }
                    } else {
                        mShareType = SHARE_TYPE_FILE_ONE;
                    }
                    break;
                case Intent.ACTION_SEND_MULTIPLE:
                    if (type.startsWith("image/")) {
                        mShareType = SHARE_TYPE_IMAGE_MANY;
                    } else {
                        mShareType = SHARE_TYPE_FILE_MANY;
                    }
                    break;
            }
        }
    }

    @Override
    protected void initInjector() {

    }

    /**
     * 更新分享界面
     */
    @Override
    public void updateShareUI() {
        // Runs after the permission check in initData. Each branch shows the preview block for its
        // kind; the text branch first makes the save-link button visible, and dealShareTextInfo
        // may hide it again.
        switch (mShareType) {
            case SHARE_TYPE_TEXT:
                mTvSaveLink.setVisibility(View.VISIBLE);
                dealShareTextInfo();
                break;
            case SHARE_TYPE_IMAGE_ONE:
            case SHARE_TYPE_IMAGE_MANY:
                mLlShareLink.setVisibility(View.GONE);
                mNglShareImage.setVisibility(View.VISIBLE);
                // For IMAGE_ONE a single Uri, possibly null, is wrapped in a list; for IMAGE_MANY
                // the intent's list may itself be null, hence the check below.
                ArrayList<Uri> imageUris = new ArrayList<>();
                if (mShareType == SHARE_TYPE_IMAGE_ONE) {
                    Uri imageUri = mIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                    imageUris.add(imageUri);
                } else {
                    imageUris = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                }
                if (imageUris != null) {
                    for (Uri uri : imageUris) {
                        // Uris inside this app's own data directory are skipped, and so are Uris
                        // that do not resolve to an existing non-empty file; images have no size
                        // limit.
                        if (isAppPrivateFileUri(uri)) {
                            continue;
                        }
                        File file = FileUtil.getFileFromUri(uri, this);
                        if (file != null && file.exists() && file.length() > 0) {
                            mShareFiles.add(file);
                            mShareImages.add(new ImageFile(file));
                        }
                    }
                }
                // With nothing kept the activity is asked to finish, yet the grid still receives
                // the empty list because this branch does not break here.
                if (CollectionUtil.isEmpty(mShareFiles)) {
                    showEmptyShareContent();
                }
                // The grid shows the File list; mShareImages wraps the same files for the post and
                // task targets.
                mNglShareImage.setImagesData(mShareFiles);
                break;
            case SHARE_TYPE_FILE_ONE:
            case SHARE_TYPE_FILE_MANY:
                List<Uri> fileUris = new ArrayList<>();
                if (mShareType == SHARE_TYPE_FILE_ONE) {
                    Uri fileUri = mIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                    fileUris.add(fileUri);
                } else {
                    // For SEND_MULTIPLE this list comes straight from the intent, and a missing
                    // list is treated as empty.
                    fileUris = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    if (fileUris == null) {
                        fileUris = new ArrayList<>();
                    }
                }

                for (Uri uri : fileUris) {
                    if (isAppPrivateFileUri(uri)) {
                        continue;
                    }
                    File file = FileUtil.getFileFromUri(uri, this);
                    if (file != null && file.exists() && file.length() > 0) {
                        // Files above this byte limit are skipped one at a time with a toast each,
                        // so a share of three oversized files and one small file keeps only the
                        // small one.
                        if (file.length() > 20766720L) {
                            util().toastor().showToast(R.string.chat_send_file_size_warning);
                            continue;
                        }
                        mShareFiles.add(file);
                    }
                }
                // Unlike the image branch, this one stops right after asking to finish, so the
                // file preview is never filled.
                if (CollectionUtil.isEmpty(mShareFiles)) {
                    showEmptyShareContent();
                    break;
                }
                mLlShareFile.setVisibility(View.VISIBLE);
                // Only the first kept file is previewed, by name and type icon; when more than one
                // was kept the tip shows the total count, otherwise the tip is hidden.
                File firstFile = mShareFiles.get(0);
                String fileName = FileUtil.getFileName(firstFile.getPath());
                mIvFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                mTvFileName.setText(fileName);
                if (mShareFiles.size() > 1) {
                    mTvFileCountTips.setText(getString(R.string.all_file_count_format, mShareFiles.size()));
                } else {
                    mTvFileCountTips.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * No presenter: the IShareToLorbedorView methods are called by the activity itself.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        OemTypeEnumBiz.formatStringShow(this, mTvShareToLorbedor, R.string.share_to_lorbedor);
        // Grid cells are plain ImageViews, each loaded from its File through ImageLoader; the path
        // is also printed to standard output.
        mNglShareImage.setAdapter(new NineGridLayoutAdapter<File>() {

            @Override
            protected ImageView generateImageView(Context context) {
                return new ImageView(context);
            }

            @Override
            protected void displayImageView(Context context, ImageView imageView, File file) {
                System.out.println(file.getPath());
                ImageLoader.displayImage(ShareToLorbedorActivity.this, file, imageView);
            }
        });
        // Each button runs its action, which starts another screen with the current share state,
        // and then calls finishView.
        RxViewUtil.clicks(mTvSendMessage).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendToMessage();
                finishView();
            }
        });
        RxViewUtil.clicks(mTvSendPost).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendToPost();
                finishView();
            }
        });
        RxViewUtil.clicks(mTvAddToTask).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendToTask();
                finishView();
            }
        });
        RxViewUtil.clicks(mTvSaveLink).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                saveLink();
                finishView();
            }
        });
    }

    /**
     * Without a detected URL the whole shared text is passed as the link; with one, the extracted
     * URL and the title are passed. Both launches are marked as coming from a share.
     */
    private void saveLink(){
        if(TextUtils.isEmpty(mSharedLinkURL)){
            Bundler.saveLinkActivity(true).link(mSharedText).isShare(true).start(this);
        } else {
            Bundler.saveLinkActivity(true).link(mSharedLinkURL).title(mSharedTitle).isShare(true).start(this);
        }
    }

    @Override
    public void sendToMessage() {
        // The first argument to chatSelectActivity differs per kind (2, 3 or 4), and this
        // activity's class is passed along. For text with a found link, the title goes as the text
        // and the URL separately; otherwise the raw text is sent.
        switch (mShareType) {
            case SHARE_TYPE_TEXT:
                if (TextUtils.isEmpty(mSharedLinkURL)) {
                    Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class).mShareText(mSharedText).start(this);
                } else {
                    Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class).mShareText(mSharedTitle).mShareURL(mSharedLinkURL).start(this);
                }
                break;
            case SHARE_TYPE_IMAGE_ONE:
            case SHARE_TYPE_IMAGE_MANY:
                Bundler.chatSelectActivity(3, null, ShareToLorbedorActivity.class).mShareFiles(mShareFiles).start(this);
                break;
            case SHARE_TYPE_FILE_ONE:
            case SHARE_TYPE_FILE_MANY:
                Bundler.chatSelectActivity(4, null, ShareToLorbedorActivity.class).mShareFiles(mShareFiles).start(this);
                break;
        }
    }

    @Override
    public void sendToPost() {
        // Mirrors sendToMessage, except that images go out as the ImageFile list and every launch
        // is flagged as a share; it starts from context() rather than this.
        switch (mShareType) {
            case SHARE_TYPE_TEXT://发送分享的文字和链接到新建动态页面
                if (TextUtils.isEmpty(mSharedLinkURL)) {
                    Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class).mShareText(mSharedText).isShare(true).start(context());
                } else {
                    Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class).mShareLinkTitle(mSharedTitle).mShareLinkURL(mSharedLinkURL).isShare(true).start(context());
                }
                break;
            case SHARE_TYPE_IMAGE_ONE:
            case SHARE_TYPE_IMAGE_MANY://发送分享的图片到新建动态页面
                Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class).mSelectedImageFileList(mShareImages).isShare(true).start(context());
                break;
            case SHARE_TYPE_FILE_ONE:
            case SHARE_TYPE_FILE_MANY://发送分享的文件到新建动态页面
                Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class).mShareFileList(mShareFiles).isShare(true).start(context());
                break;
        }
    }

    @Override
    public void sendToTask() {
        // Text always goes as the raw shared text here, even when a link was extracted, so the
        // title is not passed to the task list.
        switch (mShareType) {
            case SHARE_TYPE_TEXT:
                Bundler.shareTaskListActivity(2, ShareToLorbedorActivity.class, null).mShareText(mSharedText).start(this);
                break;
            case SHARE_TYPE_IMAGE_ONE:
            case SHARE_TYPE_IMAGE_MANY:
                Bundler.shareTaskListActivity(3, ShareToLorbedorActivity.class, null).mShareImages(mShareImages).start(this);
                break;
            case SHARE_TYPE_FILE_ONE:
            case SHARE_TYPE_FILE_MANY:
                Bundler.shareTaskListActivity(4, ShareToLorbedorActivity.class, null).mShareFiles(mShareFiles).start(this);
                break;
        }
    }

    //显示分享文字，链接，图片的缩略图
    @Override
    public void dealShareTextInfo() {
        // An optional screenshot Uri under the "share_screenshot_as_stream" extra becomes the
        // thumbnail; without it the thumbnail view is hidden.
        Uri screenShot= mIntent.getParcelableExtra("share_screenshot_as_stream");
        if(screenShot!=null) {
            ImageLoader.displayImage(this,screenShot, mIvShareThumbnail);
        } else {
            mIvShareThumbnail.setVisibility(View.GONE);
        }
        mSharedTitle=mIntent.getStringExtra(Intent.EXTRA_SUBJECT);
        mSharedText=mIntent.getStringExtra(Intent.EXTRA_TEXT);
        mShareFrom=mIntent.getIntExtra("from", 0);
        // With from == 1 no link is extracted and mSharedLinkURL stays null, so the save, message
        // and post actions treat the content as plain text; when there is a subject, the text
        // appears in the link block under it.
        if(mShareFrom==1){
            mTvSaveLink.setVisibility(View.GONE);
            if(mSharedTitle!=null){
                mLlShareLink.setVisibility(View.VISIBLE);
                mTvShareTitle.setText(mSharedTitle);
                mTvShareLink.setText(mSharedText);
            } else {
                mTvShareText.setVisibility(View.VISIBLE);
                mTvShareText.setText(mSharedText);
            }
        } else {
            // Finds the first http or https URL and stops at the first whitespace. For a sentence
            // followed by a URL and another word, the URL alone becomes mSharedLinkURL, and with
            // no subject the whole text, sentence included, becomes the title. Null text is
            // matched as empty and yields no link.
            Pattern pattern= Pattern.compile("https?://\\S+");
            Matcher matcher=pattern.matcher(mSharedText == null ? "" : mSharedText);
            if (matcher.find()) {
                mLlShareLink.setVisibility(View.VISIBLE);
                mSharedLinkURL = matcher.group(0);
                if(TextUtils.isEmpty(mSharedTitle)){
                    mSharedTitle=mSharedText;
                }
                mTvShareTitle.setText(mSharedTitle);
                mTvShareLink.setText(mSharedLinkURL);
            } else {
                    // No link: saving is hidden, and display falls back to the same
                    // subject-or-plain-text choice as the from == 1 path.
                    mTvSaveLink.setVisibility(View.GONE);
                    if(mSharedTitle!=null){
                        mLlShareLink.setVisibility(View.VISIBLE);
                        mTvShareTitle.setText(mSharedTitle);
                        mTvShareLink.setText(mSharedText);
                    }
                    else {
                    mTvShareText.setVisibility(View.VISIBLE);
                    mTvShareText.setText(mSharedText);
                    }
            }
        }
    }

    @Override
    protected void initData() {
        // The socket manager's connect is started before, and independently of, the permission
        // result.
        util().socketManager().connect(false);
        // all() folds the per-permission results into one Boolean that is true only when every
        // requested permission was granted; any refusal shows a toast and finishes without
        // building the preview.
        requestPermission(Permissions.EXTERNAL).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (!granted) {
                    Toastor.showLongToast(ShareToLorbedorActivity.this, R.string.please_grant_permission);
                    finishView();
                } else {
                    updateShareUI();
                }
            }
        });
    }

    /**
     * Only file: Uris count as private here; other schemes, null Uris and Uris without a path
     * return false. Both paths are made canonical, so .. segments and symbolic links are resolved
     * before comparing. The separator in the prefix test stops a sibling directory from matching:
     * with data directory /d/app, /d/app/files/x matches and /d/app2/x does not. If
     * canonicalization fails, the Uri is treated as private and skipped.
     */
    private boolean isAppPrivateFileUri(Uri uri) {
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String path = new File(uri.getPath()).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Uses the same pattern that dealShareTextInfo uses to extract the link; the caller in
     * onBeforeCreate checks for empty text first, since Pattern.matcher does not accept null.
     */
    public boolean hasLink(String sharedText){
        Pattern pattern=Pattern.compile("https?://\\S+");
        Matcher matcher=pattern.matcher(sharedText);
        return matcher.find();
    }

    /**
     * Reached from both the image and file branches when no usable file survives filtering.
     */
    @Override
    public void showEmptyShareContent() {
        Toastor.showLongToast(this, R.string.share_content_is_empty);
        finishView();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Views are bound after super.onCreate. On every SDK level except Android 8.0 (API 26) the
     * screen is locked to portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
