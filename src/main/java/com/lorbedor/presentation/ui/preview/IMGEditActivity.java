/*
 * Edits one image (drawing, text stickers, clipping, a location and time stamp) that is decoded
 * from an asset or file URI, then hands the result on according to the launching screen. Bundler
 * fills the @Arg fields from the launch intent, Dagger supplies the presenter, and the activity is
 * registered on the event bus from initInjector until onDestroy. onDoneClick branches on
 * mTypeFrom: SELECT_IMAGE writes a PNG and returns a result, TAKE_PHOTO saves and posts
 * EventTakePhoto, and every other value opens a bottom sheet whose choices save, share, post, send
 * to chat or upload. The sheet paths first write the edited bitmap to mSavePath through saveBitmap
 * and check mSaveFailed before going on. Bus subscribers close the screen once a post, reply or
 * chat send reports success.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;
import com.lorbedor.presentation.ui.preview.view.IImgEditView;
import com.lorbedor.presentation.ui.share.ShareToChatDialog;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.util.app.PhotoExifUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.kareluo.imaging.core.IMGLatlongTime;
import me.kareluo.imaging.core.IMGMode;
import me.kareluo.imaging.core.IMGText;
import me.kareluo.imaging.core.file.IMGAssetFileDecoder;
import me.kareluo.imaging.core.file.IMGDecoder;
import me.kareluo.imaging.core.file.IMGFileDecoder;
import me.kareluo.imaging.core.util.IMGUtils;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class IMGEditActivity extends BaseEditImageActivityV2 implements IImgEditView {


    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_TYPE_FROM = "TYPE_FROM";
    /**
     * Upper bounds used by getBitmap to choose the decode sample size; they limit the decoded
     * size, not the saved output.
     */
    private final static int MAX_WIDTH = 1024;
    private final static int MAX_HEIGHT = 1024;

    /**
     * Source-only constants naming the launching screen; onDoneClick picks its whole flow from
     * them, and POST through MESSAGE each add one extra first entry to the bottom sheet while
     * OTHER adds none.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeFrom {
        int SELECT_IMAGE = 0;
        int POST = 1;
        int SCHEDULE = 2;
        int TASK = 3;
        int FOLDER = 4;
        int WORKSHEET = 5;
        int WORKSHEET_ROW = 6;
        int KNOWLEDGE = 7;
        int MESSAGE = 8;
        int OTHER = 9;
        int TAKE_PHOTO = 10;
    }

    /**
     * OTHER is the value in place until Bundler injects the argument; with OTHER the sheet offers
     * only save and share.
     */
    @Arg
    public int mTypeFrom = TypeFrom.OTHER;
    @Arg
    @Required(false)
    String mParentId;
    @Arg
    @Required(false)
    String mRootId;

    /**
     * Used as the post target in sendPostTo, as the key for the chat session lookup, and to match
     * reply events before closing.
     */
    @Arg
    @Required(false)
    String mSourceId;
    /**
     * Not read here except to be carried in the EventTakePhoto posted when a TAKE_PHOTO edit is
     * done.
     */
    @Arg
    @Required(false)
    Class mClass;
    @Arg
    @Required(false)
    String mSourceName;
    /**
     * Forwarded only for the WORKSHEET and WORKSHEET_ROW post targets.
     */
    @Arg
    @Required(false)
    String mExtendsId;

    /**
     * shareImage casts this to PreviewImage, so the share option needs that subtype.
     */
    @Arg
    PreviewModel mPreviewModel;

    /**
     * Destination for every save; the knowledge-copy option rewrites it in place, so later saves
     * in this screen go to the renamed path.
     */
    @Arg
    String mSavePath;
    /**
     * Source of the image; getBitmap only decodes the "asset" and file schemes, and parseImageExif
     * reads its path during onCreate.
     */
    @Arg
    Uri mUri;
    @Arg
    @Required(false)
    public boolean misOcr;

    /**
     * Applied once, 500 ms after onCreated, so the editor opens already in this mode.
     */
    @Arg
    @Required(false)
    public IMGMode mDefaultMode;

    /**
     * Rebuilt by sendPostTo on each call and handed to the send-post screen.
     */
    private ArrayList<ImageFile> mShareImages = new ArrayList<>();

    /**
     * Filled by showSendMessageDialog() and read later by the chat dialog's send callback, so it
     * must stay as the ArrayList created here.
     */
    private List<File> mShareFiles = new ArrayList<>();

    /**
     * Null until the presenter's address lookup reports back through renderIMGLatlongTime; until
     * then onAddLatLongClick adds nothing.
     */
    private IMGLatlongTime mIMGLatlongTime;

    /**
     * Reset at the start of each saveBitmap and set only when the output file cannot be opened.
     */
    private boolean mSaveFailed;

    @Inject
    IImgEditPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Besides injecting the presenter, this fills the argument fields a second time and registers
     * on the bus; onDestroy holds the matching unregister.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initInjector() {
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Arguments are injected before super.onCreate so any override the base class calls during
        // setup already sees mTypeFrom, mUri and the rest.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
        if (mTypeFrom == TypeFrom.TAKE_PHOTO && mTvDone != null) {
            mTvDone.setText(R.string.send);
        }
        // Runs after super.onCreate because parseImageExif calls mPresenter, which is only set
        // once initInjector has run.
        parseImageExif();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreated() {
        // The delay lets the image view settle first; TEXT goes through onTextModeClick, other
        // modes through onModeClick, which would toggle back to NONE if the view were already in
        // that mode.
        if (mDefaultMode != null && mDefaultMode != IMGMode.NONE) {
            mImgView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDefaultMode == IMGMode.TEXT) {
                        onTextModeClick();
                    } else {
                        onModeClick(mDefaultMode);
                    }
                }
            }, 500);

        }
    }

    @Override
    public Bitmap getBitmap() {
        // Returns null when there is no intent, no URI, an empty path, a scheme other than asset
        // or file, or a failed decode.
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        if (mUri == null) {
            return null;
        }
        // One leading slash is dropped, so "/storage/a.jpg" becomes "storage/a.jpg" and a path of
        // "/" becomes empty and decodes nothing.
        String path = mUri.getPath();
        if (path.startsWith("/")) {
            path = path.replaceFirst("/", "");
        }

        IMGDecoder decoder = null;
        if (!TextUtils.isEmpty(path)) {
            switch (mUri.getScheme()) {
                case "asset":
                    decoder = new IMGAssetFileDecoder(this, mUri);
                    break;
                case ContentResolver.SCHEME_FILE:
                    decoder = new IMGFileDecoder(mUri);
                    break;
            }
        }

        if (decoder == null) {
            return null;
        }

        // Two-pass decode: the first pass only reads the size into outWidth and outHeight, and the
        // second decodes pixels at the chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        decoder.decode(options);
        // For a 4000x3000 image the width ratio is round(3.906) = 4 and the height ratio
        // round(2.93) = 3; each goes through IMGUtils.inSampleSize and the larger result is kept,
        // so both sides shrink by the same factor.
        if (options.outWidth > MAX_WIDTH) {
            options.inSampleSize = IMGUtils.inSampleSize(
                    Math.round(options.outWidth * 1f / MAX_WIDTH));
        }
        if (options.outHeight > MAX_HEIGHT) {
            options.inSampleSize = Math.max(options.inSampleSize, IMGUtils.inSampleSize(
                    Math.round(options.outHeight * 1f / MAX_HEIGHT)));
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decoder.decode(options);
        if (bitmap == null) {
            return null;
        }
        // The orientation is read from the same slash-stripped path, and the bitmap is rotated
        // only when that value is nonzero.
        int degree = BitmapUtil.readPictureDegree(path);
        if (degree != 0) {
            bitmap = BitmapUtil.rotateImageView(degree, bitmap);
        }
        return bitmap;
    }

    /**
     * Reads the EXIF data of the source path and passes it to the presenter's address lookup;
     * renderIMGLatlongTime is the view callback that stores the resulting IMGLatlongTime.
     */
    @Override
    public void parseImageExif() {
        String path = mUri.getPath();
        if (path.startsWith("/")) {
            path = path.replaceFirst("/", "");
        }
        if (!TextUtils.isEmpty(path)) {
            PhotoExifInfo exif = PhotoExifUtils.getImageExif(path);
            mPresenter.getAddressByLatLong(exif);
        }
    }

    public String getFilePath() {
        return mSavePath;
    }

    @Override
    public void onText(IMGText text) {
        mImgView.addStickerText(text);
    }

    @Override
    public void renderIMGLatlongTime(IMGLatlongTime latlongTime) {
        mIMGLatlongTime = latlongTime;
    }

    @Override
    public void onAddLatLongClick() {
        if (mIMGLatlongTime != null) {
            mImgView.addLatLongTime(mIMGLatlongTime);
        }
    }

    @Override
    public void onModeClick(IMGMode mode) {
        IMGMode currentMode = mImgView.getMode();
        if (currentMode == mode) {
            mode = IMGMode.NONE;
        }
        mImgView.setMode(mode);
        updateModeUI();
        if (mode == IMGMode.CLIP) {
            setOpDisplay(1);
        }
    }

    @Override
    public void onUndoClick() {
        mImgView.unDoPath();
    }

    @Override
    public void onCancelClick() {
        finish();
    }

    @Override
    public void onDoneClick() {
        // This branch writes a PNG inline instead of calling saveBitmap, without deleting an
        // existing file first, and it ends with a result code in every case.
        if (mTypeFrom == TypeFrom.SELECT_IMAGE) {
            if(!TextUtils.isEmpty(mSavePath)){
                Bitmap bitmap = mImgView.saveBitmap();
                if (bitmap != null) {
                    FileOutputStream fout = null;
                    try {
                        fout = new FileOutputStream(mSavePath);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    } finally {
                        if (fout != null) {
                            try {
                                fout.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // RESULT_OK is returned only when the file could be opened; an open failure
                    // returns RESULT_CANCELED above.
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            }

            // Reached when there is no save path or the view returns no bitmap, so the caller gets
            // RESULT_CANCELED and no file is written.
            setResult(RESULT_CANCELED);
            finish();
        } else if(mTypeFrom == TypeFrom.TAKE_PHOTO){
            // Saves, asks the media scanner to index mSavePath, posts EventTakePhoto with mClass
            // and misOcr, then closes the editor.
            saveBitmap();
            util().app().notifyMediaToScan(this, mSavePath);
            MDEventBus.getBus().post(new EventTakePhoto(mClass, misOcr));
            finishView();
        } else {
            // Menu item ids are string resource ids; POST through WORKSHEET_ROW all share the id
            // edit_image_send_comment_to and differ only in the title word, so the listener sends
            // all of them to sendPostTo, which switches on mTypeFrom again.
            BottomSheet.Builder builder = new BottomSheet.Builder(this);

            if (mTypeFrom != TypeFrom.OTHER) {
                switch (mTypeFrom) {
                    case TypeFrom.POST:
                        builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.trend)));
                        break;
                    case TypeFrom.SCHEDULE:
                        builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.schedule)));
                        break;
                    case TypeFrom.TASK:
                        builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.task)));
                        break;
                    case TypeFrom.FOLDER:
                        builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.project)));
                        break;
                    case TypeFrom.WORKSHEET:
                        builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.work_sheet)));
                        break;
                    case TypeFrom.WORKSHEET_ROW:
                        builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.work_sheet_row)));
                        break;
                    case TypeFrom.KNOWLEDGE:
                        builder.sheet(R.string.save_copy_image_to_knoeledge, R.string.save_copy_image_to_knoeledge);
                        break;
                    case TypeFrom.MESSAGE:
                        builder.sheet(R.string.send_message_to_current_session, R.string.send_message_to_current_session);
                        break;
                }
            }

            // Save and share follow any type-specific entry, for every type that reaches the
            // sheet.
            builder.sheet(R.string.save_to_photo, R.string.save_to_photo);
            builder.sheet(R.string.share, R.string.share);

            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.edit_image_send_comment_to:
                            sendPostTo();
                            break;
                        case R.string.save_to_photo:
                            // On a failed write the sheet action stops and the editor stays open;
                            // on success it shows a toast, asks the media scanner to index the
                            // file and closes.
                            saveBitmap();
                            if (mSaveFailed) {
                                break;
                            }
                            Toastor.showToast(IMGEditActivity.this, R.string.save_success);
                            util().app().notifyMediaToScan(IMGEditActivity.this, mSavePath);
                            finishView();
                            break;
                        case R.string.send_message_to_current_session:
                            showSendMessageDialog();
                            break;
                        case R.string.save_copy_image_to_knoeledge:
                            // The name returned by FileUtil.getFileNameWithoutExtension gets "_"
                            // plus the task_copy string appended wherever it occurs in the path,
                            // so "IMG_1.jpg" is saved as "IMG_1_" plus that word plus ".jpg" and
                            // the original file is left as it was.
                            mSavePath = mSavePath.replace(FileUtil.getFileNameWithoutExtension(mSavePath), FileUtil.getFileNameWithoutExtension(mSavePath) + "_" + getString(R.string.task_copy));
                            saveBitmap();
                            if (mSaveFailed) {
                                break;
                            }
                            saveImageToKnowledge();
                            break;
                        case R.string.share:
                            saveBitmap();
                            if (mSaveFailed) {
                                break;
                            }
                            shareImage(mPreviewModel);
                            break;
                    }
                    return false;
                }
            }).show();
        }
    }

    /**
     * Queues mSavePath for upload into the folder given by mParentId and mRootId, then closes the
     * editor; a missing or empty saved file queues nothing and leaves the editor open.
     */
    private void saveImageToKnowledge() {
        boolean isWifiOk = true;
        boolean onlyWifi = util().preferenceManager()
                .get("knowledge_center_only_wifi", false);
        boolean isWifi = NetworkUtil.isActiveWifiConnected(this);
        // With the wifi-only preference on and no active wifi, the user is told so but the upload
        // is still queued, only with a held status.
        if (onlyWifi && !isWifi) {
            isWifiOk = false;
            showMsg(R.string.transform_only_on_wifi);
        }
        ArrayList<UploadInfo> uploadInfos = new ArrayList<>();
        // FileUtil.isPicture chooses between the values 1 and 2 passed to UploadInfo; fileLength
        // is read from the file on disk, which is why the save must come first.
        UploadInfo uploadInfo = new UploadInfo(FileUtil.getFileName(mSavePath), mSavePath, FileUtil.isPicture(mSavePath) ? 1 : 2);
        if (uploadInfo.fileLength > 0) {
            uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
            uploadInfo.parentId = mParentId;
            uploadInfo.rootId = mRootId;
            if (!isWifiOk) {
                // waits until wifi is available
                uploadInfo.loadStatus = 5;
            }
            uploadInfos.add(uploadInfo);
        }
        if (uploadInfos.size() == 0) {
            return;
        }
        util().toastor().showToast(getString(R.string.added_upload_list));
        Bundler.downloadUploadService()
                .toUploadInfos(uploadInfos)
                .start(this);
        finishView();
    }

    /**
     * Points the preview model at the saved file, marks it local, and clears its knowledge flag
     * and node before opening the share screen, which gets whether getStatus() equals 1 as
     * mIsDownloaded.
     */
    private void shareImage(PreviewModel previewModel) {
        ((PreviewImage) previewModel).setFilePath(mSavePath);
        ((PreviewImage) previewModel).setOrigin(mSavePath);
        ((PreviewImage) previewModel).mIsLocalFile = true;
        ((PreviewImage) previewModel).mIsLocalFile = true;
        ((PreviewImage) previewModel).setKnowledge(false);
        ((PreviewImage) previewModel).setNode(null);
        Bundler.fileDispatchShareActivity(getClass(), previewModel)
                .mIsDownloaded(((PreviewImage) previewModel).getStatus() == 1)
                .start(this);
    }

    /**
     * Saves the edit, then collects the file resolved from mUri, not from mSavePath, and asks the
     * presenter for the session of mSourceId; the view method showSendMessageDialog(Session) is
     * the callback that then builds the dialog.
     */
    private void showSendMessageDialog() {
        mShareFiles.clear();
        saveBitmap();
        if (mSaveFailed) {
            return;
        }
        File file = FileUtil.getFileFromUri(mUri, this);
        if (file != null && file.exists() && file.length() > 0) {
            mShareFiles.add(file);
        }
        mPresenter.getSessionById(mSourceId);
    }

    @Override
    public void sendMessageSuccess(ArrayList<Session> sessions) {
        util().app().notifyMediaToScan(this, mSavePath);
        MDEventBus.getBus().post(new EventChatSelectResult(ImagePreviewActivity.class, null, sessions));
        finishView();
    }

    @Override
    public void showSendMessageDialog(Session session) {
        ArrayList<Session> sessions = new ArrayList<>();
        sessions.add(session);
        new ShareToChatDialog.Builder(this, sessions, 3)
                .setShareFiles(mShareFiles)
                .setSendAction(new ShareToChatDialog.SendAction() {
                    @Override
                    public void onSend(String message) {
                        mPresenter.sendShareMessage(sessions, message, (ArrayList<File>) mShareFiles, true);
                    }
                }).build()
                .show();
    }

    /**
     * Saves, collects the source file as an original-quality ImageFile, then opens the send-post
     * screen with a numeric code chosen per type; IMGEditActivity.class is passed as the same
     * class onSendPostSuccess compares against.
     */
    private void sendPostTo() {
        mShareImages.clear();
        saveBitmap();
        if (mSaveFailed) {
            return;
        }
        File file = FileUtil.getFileFromUri(mUri, this);
        if (file != null && file.exists() && file.length() > 0) {
            ImageFile imageFile = new ImageFile(file);
            imageFile.isOriginFile = true;
            mShareImages.add(imageFile);
        }
        switch (mTypeFrom) {
            case TypeFrom.POST:
                Bundler.newSendPostActivity(2, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
            case TypeFrom.SCHEDULE:
                Bundler.newSendPostActivity(6, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
            case TypeFrom.TASK:
                Bundler.newSendPostActivity(3, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
            case TypeFrom.FOLDER:
                Bundler.newSendPostActivity(4, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
            // Only the two worksheet targets also pass mExtendsId; KNOWLEDGE and MESSAGE never
            // reach this switch because their sheet entries carry other ids.
            case TypeFrom.WORKSHEET:
                Bundler.newSendPostActivity(7, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mExtendsId(mExtendsId)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
            case TypeFrom.WORKSHEET_ROW:
                Bundler.newSendPostActivity(8, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mExtendsId(mExtendsId)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
        }
    }

    /**
     * Does nothing without a save path or a bitmap; write errors are printed and recorded in
     * mSaveFailed, which callers check before going on.
     */
    private void saveBitmap() {
        mSaveFailed = false;
        if (!TextUtils.isEmpty(mSavePath)) {
            Bitmap bitmap = mImgView.saveBitmap();
            if (bitmap != null) {
                FileOutputStream fout = null;
                try {
                    File file = new File(mSavePath);
                    // Any existing file is deleted before the write, so the output is never
                    // appended to old content; the data is JPEG at quality 100, unlike the PNG of
                    // the SELECT_IMAGE branch.
                    if (file.exists()) {
                        file.delete();
                    }
                    fout = new FileOutputStream(mSavePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mSaveFailed = true;
                } finally {
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCancelClipClick() {
        mImgView.cancelClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onDoneClipClick() {
        mImgView.doClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onResetClipClick() {
        mImgView.resetClip();
    }

    @Override
    public void onRotateClipClick() {
        mImgView.doRotate();
    }

    @Override
    public void onColorChanged(int checkedColor) {
        mImgView.setPenColor(checkedColor);
    }

    /**
     * Project and task replies close the editor without checking the source; the schedule,
     * worksheet and post reply handlers below close only when check matches this class and
     * mSourceId.
     */
    @Subscribe
    public void onProjectReplyResultEvent(ProjectReplyResultEvent event) {
        finishView();
    }

    @Subscribe
    public void onSendScheduleReplyResultEvent(SendScheduleReplyResultEvent event) {
        if (event.check(this.getClass(), mSourceId)){
            finishView();
        }
    }

    @Subscribe
    public void onTaskReplyResultEvent(TaskReplyResultEvent event) {
        finishView();
    }

    @Subscribe
    public void onEventWorkSheetCommentAdd(EventWorkSheetCommentAdd event) {
        if (event.check(this.getClass(), mSourceId)) {
            finishView();
        }
    }

    @Subscribe
    public void onPostReplyResultEvent(PostReplyResultEvent event) {
        if (event.check(this.getClass(), mSourceId)){
            finishView();
        }
    }

    /**
     * Closes on any EventChatSelectResult without checking it, including the one
     * sendMessageSuccess posts while this activity is registered.
     */
    @Subscribe
    public void onSendMsgSuccess(EventChatSelectResult event) {
        finishView();
    }

    @Subscribe
    public void onSendPostSuccess(SendPostResultEvent event) {
        if(event.mClass.equals(this.getClass())){
            finishView();
        }
    }

}
