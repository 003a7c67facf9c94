/*
 * Shows a swipeable full-screen preview of captured photo and video paths and hands the final list
 * back over the event bus in one of several ways. Bundler fills the launch arguments, and setView
 * builds the pager and keeps the title, the edit toolbar and mIndex in step as pages change. The
 * bottom button does one of four things: it runs OCR on the first image, posts the list (mode 0),
 * posts the video files as a selection event (mode 1), or uploads every file one at a time and
 * posts the results once all succeed (mode 2). The edit buttons open the image editor, and its
 * EventTakePhoto reply swaps the edited file into the list. Deleting a file and navigating back
 * both post the updated list. The bus registration made in initInjector is released in onDestroy.
 */
package com.lorbedor.presentation.ui.camera2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.adapter.Camera2PicListPreviewAdapter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;
import com.tencentcloudapi.OcrHttpAsyncTask;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import me.kareluo.imaging.core.IMGMode;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

@RequireBundler
public class Camera2PicListPreviewActivity extends BaseActivityV2 {
    @Arg
    ArrayList<String> mDataList = new ArrayList<>();
    @Arg
    int mIndex;
    @Arg
    Class mClass;
    @SuppressLint("SupportAnnotationUsage")
    @Arg
    int mCurrentUiMode;
    @Arg
    @Camera2RecordActivity.CallBackMode
    int mCallBackMode;
    @Arg
    boolean mNewFirst;
    @Arg
    String mEventBusId;
    private Camera2PicListPreviewAdapter mAdapter;

    @BindView(R.id.rb_doodle)
    ImageView mRbDoodle;
    @BindView(R.id.rb_rect)
    ImageView mRbRect;
    @BindView(R.id.rb_circle)
    ImageView mRbCircle;
    @BindView(R.id.rb_arrow)
    ImageView mRbArrow;
    @BindView(R.id.btn_text)
    ImageView mBtnText;
    @BindView(R.id.rb_mosaic)
    ImageView mRbMosaic;
    @BindView(R.id.btn_clip)
    ImageView mBtnClip;
    @BindView(R.id.rg_modes)
    LinearLayout mRgModes;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Output path created for the latest edit; onEventTakePhoto puts it into the list when the
     * editor replies.
     */
    private String newPath;
    /**
     * Rebuilt on each mode 2 click; the status of each entry drives the one-at-a-time upload
     * chain.
     */
    private ArrayList<AttachmentUploadInfo> mUploadInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2_pic_list_preview;
    }

    @Override
    protected void initInjector() {
        // Must run first so the @Arg fields are set before setView reads them.
        Bundler.inject(this);
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // refreshEditShow reads mDataList.get(mIndex), so the list must hold at least one entry
        // when this screen opens.
        refershShowTitle();
        refreshEditShow();
        refreshTvUpload();
        mAdapter = new Camera2PicListPreviewAdapter(mDataList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mIndex);
        if (mDataList != null) {
            // Keeps every page alive so swiping back does not rebuild it; with 5 files the limit
            // is 5.
            mViewPager.setOffscreenPageLimit(mDataList.size());
        }
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onLoadStatusUpdate(int position) {

            }

            @Override
            public void onVideoPlayClick(int position) {
                // Video pages open the player with the same path as both arguments.
                Bundler.videoPlayerActivity(mDataList.get(position), mDataList.get(position))
                        .start(Camera2PicListPreviewActivity.this);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                refreshEditShow();
                refershShowTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClick();
    }

    private void refreshTvUpload() {
        if (mCurrentUiMode == 4) {
            mTvUpload.setText(R.string.text_ocr);
        } else {
            mTvUpload.setText(R.string.upload);
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mRbDoodle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.DOODLE);
            }
        });
        RxViewUtil.clicks(mRbRect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.RECT);
            }
        });
        RxViewUtil.clicks(mRbCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.OVAL);
            }
        });
        RxViewUtil.clicks(mRbArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.ARROW);
            }
        });
        RxViewUtil.clicks(mBtnText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.TEXT);
            }
        });
        RxViewUtil.clicks(mRbMosaic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.MOSAIC);
            }
        });
        RxViewUtil.clicks(mBtnClip).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.CLIP);
            }
        });
        RxViewUtil.clicks(mTvUpload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvUploadClick();
            }
        });
    }

    /**
     * Checks the UI mode first, so OCR mode ignores mCallBackMode entirely.
     */
    private void tvUploadClick() {
        if (mCurrentUiMode == 4) {
            startOcr();
        } else if (mCallBackMode == 0) {
            if (mNewFirst) {
                // Reverses mDataList itself, so [a, b, c] is posted as [c, b, a] and stays
                // reversed.
                Collections.reverse(mDataList);
            }
            MDEventBus.getBus().post(new EventOnlyGetCamera2PicList(mDataList, mClass, mEventBusId));
            finishView();
        } else if (mCallBackMode == 1) {
            // An empty list posts nothing and leaves the screen open.
            if (mDataList != null && !mDataList.isEmpty()) {
                ArrayList<ImageFile> fileList = new ArrayList<>();
                for (String data : mDataList) {
                    // Only video paths become ImageFile entries; image paths are left out of the
                    // event.
                    if (FileUtil.isVideo(data)) {
                        File mFile = new File(data);
                        int degree = FileUtil.getVideoRotation(this, mFile);
                        long duration = FileUtil.getVideoDuration(this, mFile);
                        int width;
                        int height;
                        if (degree == 270 || degree == 90) {
                            width = FileUtil.getVideoHeight(this, mFile);
                            height = FileUtil.getVideoWidth(this, mFile);
                        } else {
                            width = FileUtil.getVideoWidth(this, mFile);
                            height = FileUtil.getVideoHeight(this, mFile);
                        }
                        ImageFile imageFile = new ImageFile(new File(data));
                        imageFile.isVideo = true;
                        imageFile.duration = duration;
                        fileList.add(imageFile);
                    }
                }
                SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
                ImageSelectResultEvent imageResultEvent = new ImageSelectResultEvent(fileList, mClass, mEventBusId, false);
                NodeSelectResultEvent nodeEvent = new NodeSelectResultEvent();
                event.imageSelectResultEvent = imageResultEvent;
                event.nodeSelectResultEvent = nodeEvent;
                event.mClass = mClass;
                event.mId = mEventBusId;
                MDEventBus.getBus().post(event);
                finishView();
            }
        } else if (mCallBackMode == 2) {
            // 工作表上传
            mUploadInfos = new ArrayList<>();
            // Each path serves both as the upload source and as its thumbnail path.
            for (String data : mDataList) {
                AttachmentUploadInfo info = new AttachmentUploadInfo(data);
                info.thumbnailPath = data;
                if (FileUtil.isVideo(data)) {
                    try {
                        // Stores the duration divided by 1000; if reading it throws, the file is
                        // still queued without a duration.
                        info.duration = FileUtil.getVideoDuration(this, new File(data)) / 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mUploadInfos.add(info);
            }
            // Starts only the first upload; each later one is started from onCompleted.
            doUpload();
            showLoadingDialog();
        }
    }

    /**
     * Starts at most one upload: the first entry still at status 0, which doSingleUpload marks 2
     * while it runs. With three files the first call starts file 1, and each completion calls back
     * here for the next file until no entry is left at 0.
     */
    private void doUpload() {
        synchronized (mUploadInfos) {
            for (AttachmentUploadInfo info : mUploadInfos) {
                if (info.status == 0) {
                    doSingleUpload(info);
                    break;
                }
            }
        }
    }

    private void doSingleUpload(AttachmentUploadInfo info) {
        info.status = 2;
        doUpLoadTask(info);
    }

    /**
     * Uploads one file, records its outcome on completion and then chains to the next file.
     */
    private void doUpLoadTask(AttachmentUploadInfo info) {
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Polled by the upload; setting info.canceled aborts it.
                        return info.canceled;
                    }
                }
        )
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(this))
                .compose(RxUtil.loadingView(this))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {

                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // uploadTime keeps the time of the first progress report only.
                        if (info.uploadTime == 0) //仅上传首次启动更新
                            info.uploadTime = System.currentTimeMillis();
                        info.setPercent(result.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // A true result gives status 1, anything else gives 3; either way the next
                        // file is started.
                        if (info.result)
                            info.status = 1;
                        else
                            info.status = 3;
                        info.ext = FileUtil.getFileExtension(info.key);
                        L.d(String.format("Attachment: %s => success = %s", info.filename, String.valueOf(info.result)));
                        doUpload();//上传下一个文件
                        // Server plus key, so server "S" and key "K" give "S/K".
                        info.thumbnailFullPath = info.server + "/" + info.key;
                        info.allowView = true;
                        updateSuccessCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Marks the file as failed and moves on to the next file.
                        info.status = 3;
                        doUpload();
                        updateSuccessCount();
                    }
                });
    }

    /**
     * Counts the entries at status 1, and only when every entry has succeeded does it hide the
     * dialog, post the list and finish. If every entry is done but some failed, it only hides the
     * dialog. With 3 files of which 2 are done, nothing happens yet.
     */
    private void updateSuccessCount() {
        int sucCount = 0;
        int doneCount = 0;
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (info.status == 1) {
                sucCount++;
            }
            if (info.status == 1 || info.status == 3) {
                doneCount++;
            }
        }
        if (sucCount == mUploadInfos.size()) {
            hideLoadingDialog();
            MDEventBus.getBus().post(new EventWorkSheetAttachmentUpload(mClass, mEventBusId, mUploadInfos));
            finishView();
        } else if (doneCount == mUploadInfos.size()) {
            hideLoadingDialog();
        }
    }

    private void startOcr() {
        showLoadingDialog();
        // Only the first path is sent to OCR.
        QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(mDataList.get(0), 0);
        // Files of 20 MiB (20,971,520 bytes) or more are compressed first; if compression fails,
        // the original file is uploaded.
        if (FileUtil.getFileSize(qiNiuUploadInfo.filePath) >= 20 * 1024 * 1024) {
            Luban.compress(this, new File(qiNiuUploadInfo.filePath))
                    .putGear(4)
                    .setMaxSize(500)
                    .setMaxWidth(1920)
                    .setMaxHeight(1920)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            qiNiuUploadInfo.filePath = file.getAbsolutePath();
                            startUpload(qiNiuUploadInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            startUpload(qiNiuUploadInfo);
                        }
                    });
        } else {
            startUpload(qiNiuUploadInfo);
        }
    }

    private void startUpload(QiNiuUploadInfo qiNiuUploadInfo) {
        // No cancellation signal is given, so this upload cannot be aborted.
        util().qiNiuUploadManage().upload(qiNiuUploadInfo, null)
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        L.d("ocr图片上传成功", qiNiuUploadInfo.server + "/" + qiNiuUploadInfo.key);
                        OcrHttpAsyncTask ocrHttpAsyncTask = new OcrHttpAsyncTask();
                        // Hands the image URL and the bus id to the OCR task; the loading dialog
                        // stays up until onEventOcrResult sees a matching result.
                        ocrHttpAsyncTask.execute(qiNiuUploadInfo.server + "/" + qiNiuUploadInfo.key, mEventBusId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload hides the dialog but keeps the screen open.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {

                    }
                });
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        if (event.check(mEventBusId)) {
            hideLoadingDialog();
            finishView();
        }
    }

    /**
     * Opens the editor on the current file in the given mode and tells it to write to a freshly
     * created camera file.
     */
    private void intoImgEditByMode(IMGMode mode) {
        String fileName = mDataList.get(mIndex);
        Uri sourceUri = Uri.fromFile(new File(fileName));
        try {
            newPath = FileUtil.createCameraFile(this).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            newPath = fileName;
        }
        // If creating the file throws, newPath is set to the source path and the editor writes
        // over the source path.
        if (!TextUtils.isEmpty(newPath)) {
            fileName = newPath;
        }
        // Passing this class lets onEventTakePhoto recognise the editor's reply.
        Bundler.iMGEditActivity(sourceUri, fileName, null, 10)
                .mDefaultMode(mode)
                .mClass(Camera2PicListPreviewActivity.class)
                .start(this);
    }

    private void refreshEditShow() {
        // On video pages the edit tools are hidden but still take up their space.
        if (FileUtil.isVideo(mDataList.get(mIndex))) {
            mRgModes.setVisibility(View.INVISIBLE);
        } else {
            mRgModes.setVisibility(View.VISIBLE);
        }
    }

    //刷新标题栏的图片预览显示
    private void refershShowTitle() {
        if (mCurrentUiMode == 4) {
            setTitle(R.string.photo_ocr);
        } else if (mDataList != null && !mDataList.isEmpty()) {
            // For example, the second of five files shows "2/5".
            setTitle((mIndex + 1) + "/" + mDataList.size());
        } else {
            setTitle("");
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the black toolbar and the white icon, undoing the tint that onPause resets.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Resets the navigation icon to its default tint while paused; onResume makes it white
            // again.
            mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), getResources().getColor(R.color.toolbar_control_default));
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is full-screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                try {
                    // Removes the file from disk as well as from the list.
                    String delPath = mDataList.get(mIndex);
                    FileUtil.deleteFile(delPath);
                    mDataList.remove(mIndex);
                    // Steps back when the last page was removed: with 3 files at index 2, the size
                    // drops to 2, so the index moves to 1.
                    if (mDataList != null && mDataList.size() > 0 && mIndex == mDataList.size()) {
                        mIndex--;
                    }
                    mAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(mIndex);
                    refershShowTitle();
                    // Deleting the only file leaves the screen through onBackPressed, which posts
                    // the empty list.
                    if (mDataList.isEmpty()) {
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Posts the list as it stands now, with all deletions and edits applied.
        super.onBackPressed();
        MDEventBus.getBus().post(new EventRefreshRecordCamerList(mDataList, mEventBusId));
    }

    //图片编辑完成后用新图片替换当前图片
    @Subscribe
    public void onEventTakePhoto(final EventTakePhoto event) {
        // Applies only replies addressed to this class, as set in intoImgEditByMode.
        if (getClass().equals(event.mClass)) {
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 200 ms later on the pager's queue and replaces the current entry with
                    // newPath.
                    mDataList.remove(mIndex);
                    mDataList.add(mIndex, newPath);
                    mAdapter.notifyDataSetChanged();
                }
            }, 200);
        }
    }
}
