/*
 * Runs a grid screen that either manages a list of attachments being added and uploaded (when
 * forUpload is set) or only previews a fixed list of AttachmentPreviewInfo. In upload mode, files
 * come from a chooser sheet, the camera, video recording, knowledge nodes, links and launch
 * arguments. Each is turned into an AttachmentUploadInfo and handed to the injected presenter,
 * which holds the list, uploads it and calls back updateView. Results from other screens arrive as
 * event-bus posts, and most handlers accept a post only when its check matches this class with a
 * null id. A delete mode switched on from the options menu turns item taps into selection toggles.
 * Leaving through exit posts an AttachmentUploadEvent with the presenter's results before
 * finishing.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentPreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadAdapter;
import com.lorbedor.presentation.ui.reactnative.component.DaggerReactNativeComponent;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.DeleteAttachmentBottomSheet;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class AttachmentUploadActivity extends BaseActivityV2 implements IAttachmentUploadView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add_attachment)
    ImageView mIvAddAttachment;
    @BindView(R.id.ll_add_attachment)
    LinearLayout mLlAddAttachment;
    /**
     * Chooses the upload adapter and presenter path over the read-only preview adapter, and also
     * gates presenter.init in initData and the result event posted in exit.
     */
    @Arg
    @State
    boolean forUpload;
    @Arg
    @State
    @Required(false)
    String mControlId;
    @Arg
    @Required(false)
    @State
    String mTaskId;
    /**
     * Attachments that already exist; initData passes them to presenter.init, only in upload mode.
     */
    @Arg
    @State
    @Required(false)
    ArrayList<AttachmentUploadInfo> mUploadedList = new ArrayList<>();
    /**
     * Used only in preview mode; image preview filters it down to pictures so the tapped index
     * counts pictures alone.
     */
    @Arg
    @State
    @Required(false)
    ArrayList<AttachmentPreviewInfo> mPreviewInfos = new ArrayList<>();
    /**
     * In onBackPressed, decides whether leaving saves through the presenter. In upload-mode
     * previews, when false, non-video files get no preview at all.
     */
    @Arg
    @State
    boolean mIsTaskUpload = true;
    /**
     * When false, the add button stays hidden and onPrepareOptionsMenu inflates no menu; it is
     * also passed to the upload adapter.
     */
    @Arg
    @Required(false)
    boolean mCanEdit = true;
    /**
     * Carried unchanged inside the AttachmentUploadEvent that exit posts.
     */
    @Arg
    @Required(false)
    Class mClass;
    @Arg
    @Required(false)
    boolean mNeedClose;
    @Arg
    @Required(false)
    String mSourceName;
    /**
     * One of the Type constants; it picks the download-aware file preview, whether link files can
     * be chosen, and the back-press behaviour.
     */
    @Arg
    @Required(false)
    int mType;
    /**
     * Passed through to the image preview in preview mode.
     */
    @Arg
    @Required(false)
    int mTypeFrom;
    /**
     * When set, the chooser limits are reduced by the attachments already in the adapter (see
     * showSelectWayDialog).
     */
    @Arg
    @Required(false)
    boolean isFromApproval;
    @Arg
    @Required(false)
    int maxKnowledeCount;
    @Arg
    @Required(false)
    int maxImageCount;
    /**
     * Knowledge nodes chosen before launch; initData adds them right after the presenter is
     * initialised.
     */
    @Arg
    @Required(false)
    ArrayList<Node> selectNodeList;
    /**
     * Images chosen before launch; initData uploads them.
     */
    @Arg
    @Required(false)
    ArrayList<ImageFile> selectImageFiles;
    /**
     * Together with linkFileLinkUrl, initData adds a link attachment only when both are non-empty.
     */
    @Arg
    @Required(false)
    String linkFileTitle;
    @Arg
    @Required(false)
    String linkFileLinkUrl;
    /**
     * A local file chosen before launch; initData uploads it when non-empty.
     */
    @Arg
    @Required(false)
    String localPath;
    /**
     * Used only when previewing non-media files for the Worksheet_Control_Attachments type.
     */
    @Arg
    @Required(false)
    public boolean mCanDownload;
    /**
     * When null, the add button is hidden and the upload adapter is told so. When set, its
     * mEnumDefault2 and strDefault choose which add flow the add button opens.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mControl;
    /**
     * When non-empty, every new local file, image or video first goes through
     * presenter.checkSelectFileOver with its size instead of being added and uploaded directly.
     */
    @Arg
    @Required(false)
    public String mProjectId;
    @Inject
    IAttachmentUploadPresenter mPresenter;

    /**
     * True while the grid is in selection-for-delete mode; it changes what taps do, which menu is
     * inflated and back-press handling.
     */
    private boolean mIsDelete;
    /**
     * Camera output file from showCameraAction, read by onActivityResult and onEventTakePhoto.
     */
    private File mTmpFile;
    private AttachmentUploadAdapter mUploadAdapter;
    private AttachmentPreviewAdapter mPreviewAdapter;
    private MenuItem mDeleteMenuItem;
    private MenuItem mSelectFileMenuItem;
    private SelectFileV4Fragment selectFragment;
    /**
     * The last list handed to image preview; cleared in onDestroy.
     */
    private List<AttachmentUploadInfo> images;
    private String TAG = "AttachmentUploadActivity";
    private Compressor mCompressor;
    private MaterialDialog mLoadingDialog;
    /**
     * Set whenever the list is changed. For the Worksheet_Control_Attachments type, back press
     * then calls exit, which posts results, rather than a plain finish.
     */
    private boolean mFileChange;
    /**
     * Request code matched in onActivityResult for the camera capture.
     */
    private final int REQUEST_CAMERA = 1;

    @Override
    public int getType() {
        return mType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    @Override
    protected void initInjector() {
        DaggerReactNativeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Gives the presenter the control and the compressor, then sets up the adapter that matches
     * the mode and wires the add button.
     */
    @Override
    protected void setView() {
        mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
        setTitle(R.string.attachment);
        mPresenter.setControl(mControl);

        mCompressor = new Compressor(this);
        // The load result is only logged; the compressor is handed to the presenter whether or not
        // loading succeeds.
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
        mPresenter.setComprosser(mCompressor);

        // Four-column grid; the decoration is given the same column count so its 4dp spacing lines
        // up with the columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));
        if (forUpload) {
            // The second argument is true when there is no control, the same condition that hides
            // the add button.
            mUploadAdapter = new AttachmentUploadAdapter(mCanEdit, mControl == null);
            mUploadAdapter.setOnUploadAction(new AttachmentUploadAdapter.OnUploadAction() {
                @Override
                public void onDelete(AttachmentUploadInfo info) {
                    mPresenter.removeAttachment(info);
                    mFileChange = true;
                }

                @Override
                public void onReUpload(AttachmentUploadInfo info) {
                    mPresenter.reUploadAttachment(info);
                    mFileChange = true;
                }

                @Override
                public void onPreview(int pos, AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> uploadInfos) {
                    if (info.isPic) {
                        if (!mIsDelete) {
                            images = mPresenter.getUploadImages();
                            PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, info);
                        } else {
                            // Indexes the presenter's data with the adapter position, so both
                            // lists must keep the same order.
                            mPresenter.getData().get(pos).isSelected = !mPresenter.getData().get(pos).isSelected;
                            mUploadAdapter.notifyItemChanged(pos);
                            // Re-runs onPrepareOptionsMenu so the delete item is enabled exactly
                            // when at least one item is selected.
                            invalidateOptionsMenu();
                        }
                    } else {
                        if (!mIsDelete) {
                            if (mIsTaskUpload) {
                                if (FileUtil.isVideo(info.originalFileName)) {
                                    images = mPresenter.getUploadImages();
                                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, info);
                                } else {
                                    // Only the worksheet-control type passes mCanDownload to the
                                    // file preview; the others use the preview's default.
                                    if (mType == Type.Worksheet_Control_Attachments) {
                                        PreviewUtil.previewFile(AttachmentUploadActivity.this, mPresenter.uploadInfo2File(info), mCanDownload);
                                    } else {
                                        PreviewUtil.previewFile(AttachmentUploadActivity.this, mPresenter.uploadInfo2File(info));
                                    }
                                }
                            } else {
                                if (FileUtil.isVideo(info.originalFileName)) {
                                    images = mPresenter.getUploadImages();
                                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, info);
                                }
                            }
                        } else {
                            mPresenter.getData().get(pos).isSelected = !mPresenter.getData().get(pos).isSelected;
                            mUploadAdapter.notifyItemChanged(pos);
                            invalidateOptionsMenu();
                        }
                    }
                }

                @Override
                public void showWayDialog() {
                    showSelectWayDialog();
                }
            });
            mRecyclerView.setAdapter(mUploadAdapter);
        } else {
            mPreviewAdapter = new AttachmentPreviewAdapter();
            mPreviewAdapter.setOnPreviewAction(new AttachmentPreviewAdapter.OnPreviewAction() {
                @Override
                public void onImagePreview(AttachmentPreviewInfo info) {
                    List<AttachmentPreviewInfo> images = RxUtil.filter(mPreviewInfos, new Func1<AttachmentPreviewInfo, Boolean>() {
                        @Override
                        public Boolean call(AttachmentPreviewInfo info) {
                            return FileUtil.isPicture(info.getFileName());
                        }
                    });
                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, images.indexOf(info), mTypeFrom, "", "");
                }

                @Override
                public void onFilePreview(AttachmentPreviewInfo info) {
                    PreviewUtil.previewFile(AttachmentUploadActivity.this, info);
                }
            });
            mPreviewAdapter.setPreviewInfos(mPreviewInfos);
            mRecyclerView.setAdapter(mPreviewAdapter);
        }

        refreshAddAttachmentShow();

        // Dispatches on mEnumDefault2. 0 opens the full chooser. 1 opens the camera when
        // strDefault starts with '1', otherwise an image-only chooser (an empty strDefault gives
        // the same chooser). 2 opens video recording when strDefault starts with '1' or is empty,
        // otherwise a video-only chooser. 3 opens a chooser without images or video when
        // strDefault starts with '1', otherwise the local-only dialog, and does nothing for an
        // empty strDefault. Any other value does nothing.
        RxViewUtil.clicks(mLlAddAttachment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mControl != null) {
                            if (mControl.mEnumDefault2 == 0) {
                                showSelectWayDialog();
                            } else if (mControl.mEnumDefault2 == 1) {
                                if (!TextUtils.isEmpty(mControl.strDefault)) {
                                    if (mControl.strDefault.length() > 0) {
                                        // Only the first character of strDefault is read, and only
                                        // '1' counts.
                                        boolean gallyDisabled = ('1' == mControl.strDefault.charAt(0));
                                        if (gallyDisabled) {
                                            requestsCameraPermission();
                                        } else {
                                            selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),
                                                    AttachmentUploadActivity.class, null)
                                                    .setMaxSelectCount(10)
                                                    .setShowChooseKnowledge(false)
                                                    .setShowVideoFile(false)
                                                    .setShowLocalFile(false)
                                                    .setIsNewFirst(mControl.isNewFirst())
                                                    .create();
                                            selectFragment.show();
                                        }
                                    }
                                } else {
                                    selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),
                                            AttachmentUploadActivity.class, null)
                                            .setMaxSelectCount(10)
                                            .setShowChooseKnowledge(false)
                                            .setShowVideoFile(false)
                                            .setShowLocalFile(false)
                                            .setIsNewFirst(mControl.isNewFirst())
                                            .create();
                                    selectFragment.show();
                                }
                            } else if (mControl.mEnumDefault2 == 2) {
                                if (mControl.strDefault.length() > 0) {
                                    boolean gallyDisabled = ('1' == mControl.strDefault.charAt(0));
                                    if (gallyDisabled) {
                                        requestsToVideoRecord();
                                    } else {
                                        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),
                                                AttachmentUploadActivity.class, null)
                                                .setMaxSelectCount(10)
                                                .setShowChooseKnowledge(false)
                                                .setShowVideoFile(true)
                                                .setShowImageFile(false)
                                                .setShowLocalFile(false)
                                                .setIsNewFirst(mControl.isNewFirst())
                                                .create();
                                        selectFragment.show();
                                    }
                                } else {
                                    requestsToVideoRecord();
                                }
                            } else if (mControl.mEnumDefault2 == 3) {
                                if (mControl.strDefault.length() > 0) {
                                    boolean gallyDisabled = ('1' == mControl.strDefault.charAt(0));
                                    if (gallyDisabled) {
                                        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),
                                                AttachmentUploadActivity.class, null)
                                                .setMaxSelectCount(10)
                                                .setShowChooseKnowledge(false)
                                                .setShowVideoFile(false)
                                                .setShowImageFile(false)
                                                .setIsNewFirst(mControl.isNewFirst())
                                                .setShowLocalFile(false)
                                                .create();
                                        selectFragment.show();
                                    } else {
                                        showSelectWayOnlyLocalDialog();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reached only from the add-button flow with a non-null mControl, whose ordering flag and
     * control are passed on. On grant, it starts the custom camera with this class and a null id,
     * matching the check(getClass(), null) in onEventOnlyGetCamera2PicList. On denial, it shows
     * the no-permission dialog.
     */
    private void requestsCameraPermission() {
        requestPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            Bundler.camera2RecordActivity(0, 10, AttachmentUploadActivity.class, null, 1)
                                    .mNewFirst(mControl.isNewFirst())
                                    .mCurrentControl(mControl)
                                    .start(AttachmentUploadActivity.this);
                        } else {
                            DeviceUtil.showNoPermissionDialog(AttachmentUploadActivity.this, getString(R.string.need_camera_permission));
                        }
                    }
                });
    }


    /**
     * Writes the photo into a fresh temp file through a content Uri with read permission granted,
     * so the result is read from mTmpFile rather than from the returned intent. With no camera
     * app, it only shows a toast.
     */
    private void showCameraAction() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            //创建临时文件
            mTmpFile = FileUtil.createCameraFile(this);
            //跳转到相机页面
            Uri imageUri = AppOpenUtil.getUriFromFile(this, mTmpFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only REQUEST_CAMERA is handled on success. Any non-OK result, for any request code, deletes
     * the temp file if it exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA: {
                    try {
                        // Without a temp file there is nothing to edit, so the result is ignored.
                        if (mTmpFile == null) return;
                        Uri uri = Uri.fromFile(mTmpFile);
                        // Hands the captured file to the image editor, passing this activity's
                        // class.
                        Bundler.iMGEditActivity(uri, mTmpFile.getAbsolutePath(), null, 10).mClass(getClass()).start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        } else {
            try {
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {//自定义相机录制
        L.d("附件onEventOnlyGetCamera2PicList,进入");
        if (event.check(getClass(), null)) {
            L.d("附件onEventOnlyGetCamera2PicList,selectFragment=" + (selectFragment == null));
            if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
                selectFragment.dismiss();
            } else {
                // A null or empty path list ends handling with nothing added.
                if (event.piclist == null || event.piclist.isEmpty()) return;
                List<ImageFile> resultImageList = new ArrayList<>();
                for (String filePath : event.piclist) {
                    File file = new File(filePath);
                    ImageFile imageFile = new ImageFile(file);
                    imageFile.isOriginFile = true;
                    // For videos, the duration comes from FileUtil.getVideoDuration;
                    // generateImageAndVideoBean later divides it by 1000.
                    if (FileUtil.isVideo(filePath)) {
                        imageFile.isVideo = true;
                        imageFile.duration = (int) FileUtil.getVideoDuration(this, file);
                    }
                    resultImageList.add(imageFile);
                }
                SelectKnowledgeAndImageEvent selEvent = new SelectKnowledgeAndImageEvent();
                ImageSelectResultEvent imageEvent = new ImageSelectResultEvent(resultImageList, AttachmentUploadActivity.class, null);
                selEvent.imageSelectResultEvent = imageEvent;
                selEvent.nodeSelectResultEvent = null;
                // Addressed to this class with a null id so the check in
                // onSelectImageAndKnowledgeResult matches.
                selEvent.mClass = AttachmentUploadActivity.class;
                selEvent.mId = null;
                onSelectImageAndKnowledgeResult(selEvent);
            }
        }
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto event) {
        if (event.mClass.equals(getClass())) {
            ImageFile file = new ImageFile(mTmpFile);
            file.isOriginFile = true;
            List<ImageFile> resultImageList = new ArrayList<>();
            resultImageList.add(file);
            SelectKnowledgeAndImageEvent selEvent = new SelectKnowledgeAndImageEvent();
            ImageSelectResultEvent imageEvent = new ImageSelectResultEvent(resultImageList, AttachmentUploadActivity.class, null);
            selEvent.imageSelectResultEvent = imageEvent;
            selEvent.nodeSelectResultEvent = null;
            selEvent.mClass = AttachmentUploadActivity.class;
            selEvent.mId = null;
            onSelectImageAndKnowledgeResult(selEvent);
        }
    }

    /**
     * all() collapses the three permission results into one Boolean that is true only if every
     * permission was granted. Recording then starts with this class and a null id, which
     * onEventRecordVideo checks. Reached only with a non-null mControl.
     */
    private void requestsToVideoRecord() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Bundler.camera2RecordActivity(0, 10, AttachmentUploadActivity.class, null, 2)
                                    .mNewFirst(mControl.isNewFirst())
                                    .mCurrentControl(mControl)
                                    .start(AttachmentUploadActivity.this);
                        } else {
                            DeviceUtil.showNoPermissionDialog(AttachmentUploadActivity.this, getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    /**
     * The add button shows only with a control and edit rights. mEnumDefault2 values 0, 1 and 2
     * pick an icon; other values keep the icon set by the layout.
     */
    private void refreshAddAttachmentShow() {
        if (mControl == null) {
            mLlAddAttachment.setVisibility(View.GONE);
        } else if (mCanEdit) {
            mLlAddAttachment.setVisibility(View.VISIBLE);
            if (mControl != null) {
                if (mControl.mEnumDefault2 == 0) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_task_add_a_new_task);
                } else if (mControl.mEnumDefault2 == 1) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_take_photo_src);
                } else if (mControl.mEnumDefault2 == 2) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_video);
                }
            }
        } else {
            mLlAddAttachment.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The menu is cleared and rebuilt on every invalidate so it matches the current mode. The
     * delete item is enabled only when some item is selected. The select item is disabled while
     * any item is uploading. Read-only screens get no menu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (mCanEdit) {
            if (mIsDelete) {
                getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
                mDeleteMenuItem = menu.findItem(R.id.delete);
                mDeleteMenuItem.setEnabled(mPresenter.getSelectedNum() != 0);
            } else {
                getMenuInflater().inflate(R.menu.menu_attachment, menu);
                mSelectFileMenuItem = menu.findItem(R.id.select_file);
                mSelectFileMenuItem.setEnabled(!isUploading());
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * An item with status 2 counts as in progress; a null list counts as nothing uploading.
     */
    private boolean isUploading() {
        if (mPresenter.getUploadInfos() != null) {
            for (AttachmentUploadInfo info : mPresenter.getUploadInfos()) {
                if (info.status == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean mIsTaskAttachment() {
        return mType == Type.Task_Attachments;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The select item enters delete mode. The delete item opens a bottom sheet showing the
        // selected count, and only its confirm callback deletes through the presenter and marks
        // the list changed. Every id then also reaches super.
        switch (item.getItemId()) {
            case R.id.select_file:
                switchDeleteMode(true);
                break;
            case R.id.delete:
                DeleteAttachmentBottomSheet dialog = new DeleteAttachmentBottomSheet(this, mPresenter.getSelectedNum(), new DeleteAttachmentBottomSheet.OnActionCallBack() {
                    @Override
                    public void delete() {
                        mFileChange = true;
                        mPresenter.deleteSelected();
                    }
                });
                dialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * In approval mode, existing items are split into knowledge and local counts, and each limit
     * is 10 minus its count; for example, 3 local and 2 knowledge items leave room for 7 local and
     * 8 knowledge picks. Link files are offered only for the two task types. Without a control,
     * newest-first is the default.
     */
    private void showSelectWayDialog() {
        int localCount = 0;
        int knowledgeCount = 0;
        if (isFromApproval && mUploadAdapter != null) {
            List<AttachmentUploadInfo> data = mUploadAdapter.getUploadInfos();
            for (AttachmentUploadInfo info : data) {
                if (info.isKnowledge) {
                    knowledgeCount++;
                } else {
                    localCount++;
                }
            }
        }
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                .setShowVideoFile(true)
                .setShowLinkFile((mType == Type.Task_Control_Attachments || mType == Type.Task_Attachments))
                .setMaxSelectCount(isFromApproval ? 10 - localCount : 10)
                .setMaxKnowledgeCount(isFromApproval ? 10 - knowledgeCount : 10)
                .setIsFromApproval(isFromApproval)
                .setIsNewFirst(mControl == null ? true : mControl.isNewFirst())
                .create();
        selectFragment.show();
    }

    /**
     * Same limits as showSelectWayDialog, but the knowledge and local-file entries are hidden, and
     * no ordering flag is passed.
     */
    private void showSelectWayOnlyLocalDialog() {
        int localCount = 0;
        int knowledgeCount = 0;
        if (isFromApproval && mUploadAdapter != null) {
            List<AttachmentUploadInfo> data = mUploadAdapter.getUploadInfos();
            for (AttachmentUploadInfo info : data) {
                if (info.isKnowledge) {
                    knowledgeCount++;
                } else {
                    localCount++;
                }
            }
        }
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                .setShowVideoFile(true)
                .setShowLinkFile((mType == Type.Task_Control_Attachments || mType == Type.Task_Attachments))
                .setMaxSelectCount(isFromApproval ? 10 - localCount : 10)
                .setMaxKnowledgeCount(isFromApproval ? 10 - knowledgeCount : 10)
                .setIsFromApproval(isFromApproval)
                .setShowChooseKnowledge(false)
                .setShowLocalFile(false)
                .create();
        selectFragment.show();
    }

    /**
     * Entering delete mode hides the add button. Leaving clears all selections, redraws every item
     * and recomputes the add button through refreshAddAttachmentShow. The menu is refreshed in
     * both directions.
     */
    private void switchDeleteMode(boolean del) {
        mIsDelete = del;
        mUploadAdapter.setDeleteMode(mIsDelete);
        invalidateOptionsMenu();
        if (!mIsDelete) {
            mPresenter.clearSelected();
            mUploadAdapter.notifyDataSetChanged();
        }
        if (del) {
            if (mLlAddAttachment.getVisibility() == View.VISIBLE) {
                mLlAddAttachment.setVisibility(View.GONE);
            }
        } else {
            refreshAddAttachmentShow();
        }
    }

    /**
     * The presenter is initialised with the existing list before the launch-time selections are
     * added, so those selections join that list. uploadLinkFile does not refresh on its own, so
     * updateView follows it.
     */
    @Override
    protected void initData() {
        if (forUpload) {
            mPresenter.init(mUploadedList, mControlId, mTaskId);
        }

        if (selectImageFiles != null && selectImageFiles.size() > 0) {
            uploadImage(selectImageFiles);
        }
        if (selectNodeList != null && selectNodeList.size() > 0) {
            uploadKnowledge(selectNodeList);
        }
        if (!TextUtils.isEmpty(localPath)) {
            uploadLocalFile(localPath);
        }
        if (!TextUtils.isEmpty(linkFileLinkUrl) && !TextUtils.isEmpty(linkFileTitle)) {
            uploadLinkFile(linkFileTitle, linkFileLinkUrl);
            mPresenter.updateView();
        }
    }

    /**
     * Ignores results addressed elsewhere and empty paths.
     */
    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent event) {
        if (event.check(AttachmentUploadActivity.class, null)) {
            if (!TextUtils.isEmpty(event.getSelectedFilePath())) {
                uploadLocalFile(event.getSelectedFilePath());
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        L.d("附件 attachmentupac:onSelectImageAndKnowledgeResult");
        if (event.check(AttachmentUploadActivity.class, null)) {
            if (event.imageSelectResultEvent != null) {
                if (event.imageSelectResultEvent.getSelectedImages() != null) {
                    uploadImage(event.imageSelectResultEvent.getSelectedImages());
                }
            }
            if (event.nodeSelectResultEvent != null) {
                if (event.nodeSelectResultEvent.mSelectedNodeList != null) {
                    uploadKnowledge(event.nodeSelectResultEvent.mSelectedNodeList);
                }
            }
        }
    }

    /**
     * Marks the list changed and closes the chooser first. A zero-size file is reported as an
     * error and not added. Pictures and videos get a duration from getVideoDuration and a
     * thumbnail from their own path. Other files get the same path-based fields set inline.
     */
    private void uploadLocalFile(String localPath) {
        mFileChange = true;
        dismissSelectFragment();
        if (FileUtil.getFileSize(localPath) == 0) {
            showError(new CustomException(getString(R.string.file_size_is_zero)));
        } else {
            File file = new File(localPath);
            AttachmentUploadInfo info;
            if (FileUtil.isVideo(localPath) || FileUtil.isPicture(localPath)) {
                long dura = FileUtil.getVideoDuration(this, file);
                info = generateImageAndVideoBean(localPath, (int) dura);
                info.thumbnailPath = localPath;
            } else {
                info = new AttachmentUploadInfo(localPath);
                info.thumbnailFullPath = localPath;
                info.filePath = localPath;
                info.originalFileName = FileUtil.getFileName(localPath);
                info.originalFileFullPath = localPath;
                info.allowView = true;
                info.allowDown = true;
            }
            // With a project id, the file's size is checked by the presenter before adding;
            // otherwise it is added and uploading starts at once.
            if (!TextUtils.isEmpty(mProjectId)) {
                long size = WorkSheetControlUtils.formaluateAllFileSize(null, localPath);
                mPresenter.checkSelectFileOver(size, mProjectId, info, null);
            } else {
                mPresenter.addAttachment(info);
                mPresenter.doUpload();
            }
        }
    }

    /**
     * Passes the project id to the presenter; showAttachmentOverDialogByCompany is the variant
     * that shows the dialog for a known company.
     */
    @Override
    public void showAttachmentOverDialog(String projectId) {
        mPresenter.getCompayAndShowAttachmentDialog(projectId);
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
        WorkSheetControlUtils.showAttachmentOverDialog(company, this);
    }

    @Override
    public boolean isNeedClose() {
        return mNeedClose;
    }

    /**
     * Entry point through the view interface that runs the same logic as the system back key.
     */
    @Override
    public void onbackPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (forUpload) {
            if (mIsDelete) {
                switchDeleteMode(false);
            } else if (mPresenter.isUploading()) {
                if (mType == Type.Worksheet_Control_Attachments) {
                    exit();
                } else {
                    showExistConfirmDialog();
                }
            } else if (mIsTaskUpload) {
                if (mType == Type.Worksheet_Control_Attachments) {
                    if (mFileChange) {
                        exit();
                    } else {
                        finish();
                    }
                } else if (mIsTaskAttachment()) {
                    mPresenter.updateTaskAttachments();
                } else {
                    mPresenter.updateControlValue();
                }
            } else {
                exit();
            }
        } else {
            exit();
        }
    }

    /**
     * Only the positive button leaves; dismissing the dialog keeps the screen and its running
     * uploads.
     */
    private void showExistConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.file_upload_not_finish)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        exit();
                    }
                })
                .show();
    }

    /**
     * Results are posted only in upload mode; mClass and mTaskId travel with them so receivers can
     * tell which caller they belong to.
     */
    private void exit() {
        if (forUpload) {
            MDEventBus.getBus().post(new AttachmentUploadEvent(mPresenter.getUploadedAttachments(), mClass, mTaskId, mPresenter.getUpLoadKcFiles()));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        if (images != null) {
            images.clear();
        }
        images = null;
    }

    @Override
    public void updateView(List<AttachmentUploadInfo> uploadInfos) {
        mUploadAdapter.setUploadInfos(uploadInfos);
        invalidateOptionsMenu();
    }

    @Override
    public String getControlId() {
        return mControlId;
    }

    @Override
    public String getTaskID() {
        return mTaskId;
    }

    @Override
    public void doExit() {
        exit();
    }

    @Override
    public boolean mIsTaskUpload() {
        return mIsTaskUpload;
    }

    @Subscribe
    public void onSelectImagesResult(ImageSelectResultEvent imageSelectResultEvent) {
        if (imageSelectResultEvent.check(this.getClass(), null)) {
            uploadImage(imageSelectResultEvent.getSelectedImages());
        }
    }

    /**
     * Each image gets the current time as uploadTime. A clickSelectTime of 0 is replaced by the
     * current time, so every item has a non-zero selection time.
     */
    private void uploadImage(List<ImageFile> imageFiles) {
        mFileChange = true;
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        for (final ImageFile image : imageFiles) {
            AttachmentUploadInfo info = generateImageAndVideoBean(image.path, image.duration);
            info.thumbnailPath = image.path;
            info.isOriginFile = image.isOriginFile;
            info.uploadTime = System.currentTimeMillis();
            info.clickSelectTime = image.clickSelectTime;
            if (info.clickSelectTime == 0) {
                info.clickSelectTime = System.currentTimeMillis();
            }
            datalist.add(info);
        }
        // With a project id, the total size of the whole batch is checked in one call; otherwise
        // the batch is added and uploading starts.
        if (!TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSizeAttachmentUploadInfo(datalist, null);
            mPresenter.checkSelectFileOver(size, mProjectId, null, datalist);
        } else {
            mPresenter.addAttachments(datalist);
            mPresenter.doUpload();
        }
    }

    @NonNull
    private AttachmentUploadInfo generateImageAndVideoBean(String path, long duration) {
        AttachmentUploadInfo info = new AttachmentUploadInfo(path);
        info.thumbnailFullPath = path;
        info.filePath = path;
        info.originalFileName = FileUtil.getFileName(path);
        info.originalFileFullPath = path;
        info.allowView = true;
        info.allowDown = true;
        info.duration = duration / 1000L;
        return info;
    }

    /**
     * Unlike generateImageAndVideoBean, this expects the duration already in seconds as a double
     * and marks the item as not a picture; the chooser is closed by the caller.
     */
    private void uploadVideo(String filePath, double duration) {
        mFileChange = true;
        AttachmentUploadInfo info = new AttachmentUploadInfo(filePath);
        info.thumbnailFullPath = filePath;
        info.isPic = false;
        info.filePath = filePath;
        info.originalFileName = FileUtil.getFileName(filePath);
        info.originalFileFullPath = filePath;
        info.allowView = true;
        info.allowDown = true;
        info.duration = duration;
        info.thumbnailPath = filePath;
        if (!TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSizeAttachmentUploadInfo(null, filePath);
            mPresenter.checkSelectFileOver(size, mProjectId, info, null);
        } else {
            mPresenter.addAttachment(info);
            mPresenter.doUpload();
        }
    }

    @Subscribe
    public void onKcFileSelectResult(NodeSelectResultEvent nodeSelectResultEvent) {
        if (nodeSelectResultEvent.check(AttachmentUploadActivity.class, null)) {
            uploadKnowledge(nodeSelectResultEvent.mSelectedNodeList);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (event.check(getClass(), null)) {
            dismissSelectFragment();
            uploadVideo(event.filePath, event.duration / 1000.0);
        }
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        mFileChange = true;
        if (!TextUtils.isEmpty(event.originLinkUrl)) {//编辑链接
            for (AttachmentUploadInfo info : mPresenter.getData()) {
                if (TextUtils.equals(info.viewUrl, event.originLinkUrl) || TextUtils.equals(info.originLinkUrl, event.originLinkUrl)) {
                    info.viewUrl = info.originLinkUrl = event.linkUrl;
                    info.filename = info.originalFileName = event.title;
                    info.allowEdit = true;
                    break;
                }
            }
        } else {//新建链接
            uploadLinkFile(event.title, event.linkUrl);
        }

        mPresenter.updateView();
    }

    /**
     * Only adds the link item; it starts no upload and does not refresh, so callers call
     * updateView.
     */
    private void uploadLinkFile(String title, String linkUrl) {
        AttachmentUploadInfo info = new AttachmentUploadInfo(title, linkUrl);
        mPresenter.addAttachment(info);
    }

    /**
     * Knowledge items are added with status 1 and isKnowledge set, which the progress handler
     * skips. Each node is also recorded through addKcListFile for the results posted by exit.
     * Nothing is uploaded; the list is only added and the view refreshed.
     */
    private void uploadKnowledge(List<Node> nodeList) {
        mFileChange = true;
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        for (Node node : nodeList) {
            PostDocFromKnowledge docFromKnowledge = new PostDocFromKnowledge(node);

            AttachmentUploadInfo info = new AttachmentUploadInfo(node.file_path);
            info.thumbnailFullPath = node.thumbnail;
            info.filePath = node.file_path;
            info.uploadTime = System.currentTimeMillis();
            info.ext = FileUtil.getFileExtension(node.node_name);
            info.isPic = FileUtil.isPicture(node.node_name);
            info.originalFileName = node.node_name;
            info.originalFileFullPath = node.file_path;
            info.allowView = true;
            info.allowDown = true;
            info.isKnowledge = true;
            info.status = 1;
            info.nodeId = node.node_id;
            // Overrides the true set a few lines above with the node's own download flag.
            info.allowDown = node.is_downloadable;
            info.size = node.size;
            info.isNewAddNode = true;
            info.clickSelectTime = node.clickSelectTime;
            if (info.clickSelectTime == 0) {
                info.clickSelectTime = System.currentTimeMillis();
            }
            // For picture files, the query part is stripped from the thumbnail to form the view
            // URL, so "img.jpg?w=100" becomes "img.jpg". Videos keep their duration and thumbnail.
            // Other files view either the original link or the file path.
            if (node.type == 2) {// file
                if (FileUtil.isPicture(node.node_name)) {
                    info.viewUrl = node.thumbnail.split("\\?")[0];
                } else {
                    if (FileUtil.isVideo(node.node_name)) {
                        info.duration = node.duration;
                        info.thumbnailPath = node.thumbnail;
                    } else {
                        //判断是不是Link文件，用原始链接预览
                        if (!TextUtils.isEmpty(node.node_name) && node.node_name.endsWith(".url")) {
                            info.viewUrl = node.origin_link_url;
                        } else {
                            info.viewUrl = node.file_path;
                        }
                    }
                }
            }

            // Any node with an original link keeps it, whatever its type.
            if (!TextUtils.isEmpty(node.origin_link_url)) {
                info.originLinkUrl = node.origin_link_url;
            }
            datalist.add(info);
            mPresenter.addKcListFile(docFromKnowledge);
        }

        mPresenter.addAttachments(datalist);
        mPresenter.updateView();
    }

    /**
     * Dismisses only a chooser whose dialog is actually showing, so it is harmless to call when
     * none is open.
     */
    private void dismissSelectFragment() {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
    }

    /**
     * The dialog is built once and reused. It cannot be cancelled by back or outside taps, so only
     * hideLoading closes it.
     */
    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventUploadWorksheetFileResult(EventUploadWorksheetFileResult event) {
        if (event.mRowId == null) {
            event.mRowId = "";
        }
        if (!event.mRowId.equals(mTaskId == null ? "" : mTaskId) || !event.mControlId.equals(mControlId) || event.mIsPaus) {
            return;
        }
        // Runs before the list update, so the menu reflects the statuses the presenter already
        // holds.
        invalidateOptionsMenu();
        try {
            mFileChange = true;
            List<AttachmentUploadInfo> list = new ArrayList<>();
            if (event.mUploadInfos != null) {
                for (AttachmentUploadInfo adapterInfo : mUploadAdapter.getUploadInfos()) {
                    for (AttachmentUploadInfo uploadInfo : event.mUploadInfos) {
                        if (!adapterInfo.isKnowledge) {
                            if (!TextUtils.isEmpty(adapterInfo.uploadUUID) && adapterInfo.uploadUUID.equals(uploadInfo.uploadUUID)) {
                                adapterInfo.percent = uploadInfo.percent;
                                adapterInfo.status = uploadInfo.status;
                                adapterInfo.server = uploadInfo.server;
                                adapterInfo.size = uploadInfo.size;
                                adapterInfo.key = uploadInfo.key;
                                if (!TextUtils.isEmpty(adapterInfo.key)) {
                                    adapterInfo.ext = FileUtil.getFileExt(adapterInfo.key);
                                }
                            }
                        }
                    }
                }
                mPresenter.setUploadWorksheetInfo((ArrayList<AttachmentUploadInfo>) mUploadAdapter.getUploadInfos());
            }
            mUploadAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUploading() {
        MDEventBus.getBus().post(new EventUpdateWorkSheetUploading(mTaskId, mControlId));
    }

    /**
     * Source-retained, so the annotation only guides lint checks; mType and the Type.* comparisons
     * use these plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.Task_Attachments, Type.Task_Control_Attachments, Type.Worksheet_Control_Attachments})
    public @interface Type {
        int Task_Attachments = 1;
        int Task_Control_Attachments = 2;
        int Worksheet_Control_Attachments = 3;
    }
}
