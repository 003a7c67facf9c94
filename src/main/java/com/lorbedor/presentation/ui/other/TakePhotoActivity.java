/*
 * Opens the system camera to capture one photo into a temporary file, shows it, uploads it through
 * the upload manager and reports the outcome to React Native through callBackRn. setView asks for
 * camera permission. showCameraAction asks for write permission, creates mTmpFile and starts the
 * camera, and onActivityResult asks for read permission before displaying the photo and calling
 * uploadFile. Upload progress and errors travel as messages 1 and 2 to the handler, which sets the
 * percent bar and button labels; onClick reads those labels back to choose between retry, confirm
 * and close. mTmpFile and imgUrl are shared by every step and by callBackRn.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.RNCacheViewManager;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;

@RequireBundler
public class TakePhotoActivity extends BaseActivityV2 implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the camera's answer.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Bundle key under which onSaveInstanceState keeps the temp file path and
     * onAfterContentViewInit reads it back.
     */
    private static final String STATE_TMP_FILE = "tmp_file";

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @BindView(R.id.tv_percent)
    TextView mTvPercent;

    @BindView(R.id.ll_percent)
    LinearLayout mLlPercent;

    @BindView(R.id.tv_upload)
    TextView mTvUpload;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.tv_upload_fail)
    TextView mTvUploadFail;

    /**
     * File the camera writes into; null until write permission is granted in showCameraAction,
     * unless it was restored from saved state.
     */
    private File mTmpFile;

    /**
     * Remote URL of the uploaded photo, set in the upload's onCompleted; while null, tapping the
     * percent label cannot confirm.
     */
    private String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Every progress and result view starts hidden; the photo appears only once the camera
        // returns, and the percent bar once the upload runs.
        mTvUploadFail.setVisibility(View.GONE);
        mIvPhoto.setVisibility(View.INVISIBLE);
        mLlPercent.setVisibility(View.INVISIBLE);
        // Camera permission is asked first; if it is refused the screen closes at once and reports
        // a cancel. A screen recreated while the camera was open waits for its answer instead.
        if (mTmpFile == null) {
            requestPermission(Manifest.permission.CAMERA).subscribe(new SimpleSubscriber<Permission>() {
                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {
                        showCameraAction();
                    } else {
                        showMsg(R.string.please_grant_permission);
                        callBackRn(true);
                        finish();
                    }
                }
            });
        }

        // All three text views share onClick, which branches on the view id and then on the label
        // text the handler last set.
        mTvUpload.setOnClickListener(this);
        mTvPercent.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept only while the camera is open (the photo is not shown yet).
        if (mTmpFile != null && mIvPhoto.getVisibility() != View.VISIBLE) {
            // Stored as an absolute path; onAfterContentViewInit rebuilds the File, and setView
            // then skips the camera request because mTmpFile is non-null.
            outState.putString(STATE_TMP_FILE, mTmpFile.getAbsolutePath());
        }
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // Null on a fresh start and also when the photo was already visible at save time, so a
        // screen recreated after showing the photo starts the camera flow again.
        String tmpPath = savedInstanceState == null ? null : savedInstanceState.getString(STATE_TMP_FILE);
        if (tmpPath != null) {
            mTmpFile = new File(tmpPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // mTmpFile is set just before the camera starts and is restored if the activity
                // was recreated while the camera was open.
                if (mTmpFile != null) {
                    mIvPhoto.setVisibility(View.VISIBLE);
                    // Read permission is asked before the file is loaded into the view; a refusal
                    // reports a cancel and closes, just like a refused camera permission.
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
                        @Override
                        public void onNext(Permission permission) {
                            if (permission.granted) {
                                mIvPhoto.setVisibility(View.VISIBLE);
                                mLlPercent.setVisibility(View.VISIBLE);
                                String localPath = mTmpFile.getAbsolutePath();
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(TakePhotoActivity.this, mTmpFile, mIvPhoto);
                                // The upload starts at once with the local path; no button press
                                // is needed.
                                uploadFile(localPath);
                            } else {
                                showMsg(R.string.please_grant_permission);
                                callBackRn(true);
                                finish();
                            }
                        }
                    });
                }
            } else {
                // Any result other than OK, such as backing out of the camera, reports a cancel
                // and closes. callBackRn runs before the delete, so the previewUrl it sends names
                // a file that is removed right after.
                callBackRn(true);
                finish();
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        }
    }

    /**
     * Starts the camera only if some app resolves the capture intent; otherwise only a toast is
     * shown.
     */
    private void showCameraAction() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra("camerasensortype", 2); // 调用前置摄像头
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {
                        // The file is created only after write permission is granted, and is
                        // stored in mTmpFile before the camera starts so onSaveInstanceState can
                        // keep it if the activity is recreated meanwhile.
                        mTmpFile = FileUtil.createCameraFile(TakePhotoActivity.this);
                        Uri imageUri = AppOpenUtil.getUriFromFile(TakePhotoActivity.this, mTmpFile);
                        // The read-URI grant lets the camera app use the returned Uri;
                        // EXTRA_OUTPUT makes it write the full image there instead of returning a
                        // thumbnail in the result data.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    } else {
                        showMsg(R.string.please_grant_permission);
                        callBackRn(true);
                        finish();
                    }
                }
            });
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The handler sets this label to cancel after 100 percent and to upload-failed after
            // an error; only the cancel label leads to an action, a close reported as cancel.
            case R.id.tv_upload:
                if (getResources().getString(R.string.file_upload_failed).equals(mTvUpload.getText())) {
                } else if (getResources().getString(R.string.cancel).equals(mTvUpload.getText())) {
                    callBackRn(true);
                    finish();
                }
                break;
            case R.id.tv_cancel:
                callBackRn(true);
                finish();
                break;
            // tv_percent serves as both retry and confirm. After an error it shows the reupload
            // text and restarts the upload from the same temp file; otherwise it confirms only
            // once imgUrl is set, reporting a non-cancel result.
            case R.id.tv_percent:
                if (getResources().getString(R.string.file_reupload).equals(mTvPercent.getText())) {
                    if (mTmpFile != null) {
                        uploadFile(mTmpFile.getAbsolutePath());
                    }
                } else if (imgUrl != null) {
                    callBackRn(false);
                    finish();
                }
                break;
        }

    }

    /**
     * Sends previewUrl (the local temp path, or an empty string when no file exists), imgUrl (null
     * if no upload completed) and isCancel to the React Native module; each finish call in this
     * class is preceded by a call here.
     */
    public void callBackRn(boolean isCancel) {
        Bundle mBundle = new Bundle();
        if (mTmpFile != null) {
            mBundle.putString("previewUrl", mTmpFile.getAbsolutePath());
        } else {
            mBundle.putString("previewUrl", "");
        }
        mBundle.putString("imgUrl", imgUrl);
        mBundle.putBoolean("isCancel", isCancel);
        RNCacheViewManager.getMDReactPackage().actionIntentModule.callbackToRN(mBundle);
    }

    /**
     * Uploads the file at localPath, with a cancellation signal that polls info.canceled. The
     * stream is tied to the destroy event and run through applyAsySchedulers, and its callbacks
     * pass progress and errors to the handler as messages.
     */
    public void uploadFile(String localPath) {
        AttachmentUploadInfo info = new AttachmentUploadInfo(localPath);
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return info.canceled;
            }
        }).compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        info.setPercent(qiNiuUploadResult.percent);
                        // The first progress event reveals the bar if it is still hidden.
                        if (mLlPercent.getVisibility() != View.VISIBLE) {
                            mLlPercent.setVisibility(View.VISIBLE);
                            mLlPercent.setBackgroundColor(Color.BLACK);
                        }
                        Message message = handler.obtainMessage();
                        // The fraction is scaled and truncated; for example, 0.456 becomes 45 in
                        // arg1, and 0.999 becomes 99, not 100.
                        message.arg1 = (int) (info.percent * 100d);
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // 1: done, 3: error
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }
                        // Setting imgUrl here is what later lets the percent label confirm the
                        // upload in onClick.
                        imgUrl = info.getUrl();
                        L.d(String.format("Attachment: %s => success = %s", info.filename, String.valueOf(info.result)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        info.status = 3;
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        // The exception message becomes the text of tv_upload_fail; a null message
                        // leaves that view's previous text in place.
                        message.obj = e.getMessage();
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * Created with the Looper of the thread that builds the activity, the main thread, so view
     * changes requested from upload callbacks run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int percent = msg.arg1;
                    mLlPercent.setBackgroundColor(Color.BLACK);
                    mTvPercent.setText(String.valueOf(percent) + "%");
                    mTvCancel.setVisibility(View.INVISIBLE);

                    // Only an exact 100 switches to the complete label and makes tv_upload read
                    // cancel, which onClick treats as a close.
                    if (percent == 100) {
                        mTvPercent.setText(getResources().getString(R.string.complete));
                        mTvUpload.setText(getResources().getString(R.string.cancel));
                    }
                    break;

                // Error state: these labels are the ones onClick compares against to offer a retry
                // through tv_percent and a close through tv_cancel.
                case 2:
                    mLlPercent.setVisibility(View.VISIBLE);
                    mLlPercent.setBackgroundColor(Color.parseColor("#F44336"));
                    mTvUpload.setText(getResources().getString(R.string.file_upload_failed));
                    mTvCancel.setText(getResources().getString(R.string.cancel));
                    mTvPercent.setText(getResources().getString(R.string.file_reupload));
                    mTvUploadFail.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.VISIBLE);
                    if (msg.obj!=null){
                        mTvUploadFail.setText((String) msg.obj);
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back is reported as a cancel, and finish replaces the default back handling.
        callBackRn(true);
        finish();
    }
}
