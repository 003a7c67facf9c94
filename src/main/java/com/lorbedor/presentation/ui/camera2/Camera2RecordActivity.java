/*
 * Drives a camera screen whose behaviour is set by the Bundler arguments injected in initInjector.
 * Photos come from the system camera through mTmpFile, while videos and gallery picks arrive as
 * event-bus events addressed by this class and mId. Every accepted path goes through addFile into
 * mDataList, the list the thumbnail strip shows, and openPreview passes a copy of that list to the
 * preview screen. Scan mode instead hosts a CaptureFragment and sends each decoded text to the
 * presenter. The presenter answers through the ICamera2RecordView callbacks, which post a result
 * event and mostly close the screen. Events from other screens act only when their class and id
 * match this instance.
 */
package com.lorbedor.presentation.ui.camera2;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.adapter.CameraPicListAdapter;
import com.lorbedor.presentation.ui.camera2.event.EventCanelSelectRelevanceRow;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowSuccess;
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.util.app.PhotoExifUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import me.kareluo.imaging.core.IMGLatlongTime;

/**
 * The camera screen. In photo mode (mCurrentUiMode 1) and OCR mode (4) it takes pictures, in video
 * mode (2) it records through the video recorder, and in scan mode (3) it reads QR codes. Taken
 * files gather in a strip, up to mMaxFileCount, and can also come from the gallery; "done" opens
 * Camera2PicListPreviewActivity, which hands them to mClass and mId in the way mCallBackMode names.
 * A scanned code becomes the input of a worksheet field (mIsInputText), a related row
 * (isAddRelevanceRow), or is followed like any scanned code.
 */
@RequireBundler
public class Camera2RecordActivity extends BaseActivityV2 implements ICamera2RecordView {

    /**
     * How the taken files reach the caller: 0 as a plain path list, 1 as picked images and files,
     * 2 uploaded as worksheet attachments.
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallBackMode {
    }

    /**
     * Mode codes compared with mCurrentUiMode. Any value other than video or scan gets the photo
     * title and a shutter that takes photos, so OCR shares the photo path; the difference is that
     * addFile opens the preview at once.
     */
    private static final int UI_MODE_PHOTO = 1;
    private static final int UI_MODE_VIDEO = 2;
    private static final int UI_MODE_SCAN = 3;
    private static final int UI_MODE_OCR = 4;
    /**
     * Request code of the system camera intent; onActivityResult ignores every other code.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Set by the DI component in initInjector. bindPresenter returns it, and refreshWaterMarker
     * reads the user name from it.
     */
    @Inject
    ICamera2RecordPresenter mPresenter;

    /**
     * Forwarded unchanged to the preview screen, which hands the files on in the way this names.
     */
    @Arg
    @Required
    @CallBackMode
    int mCallBackMode;
    /**
     * Upper bound on the size of mDataList. remainingCount subtracts the current size from it, and
     * takePhoto, recordVideo, addFile and openGallery (outside scan mode) stop once nothing
     * remains. A value of 1 also makes addFile open the preview after the first file.
     */
    @Arg
    @Required
    int mMaxFileCount;
    /**
     * Together with mId, this addresses result events meant for the caller:
     * onEventOnlyGetCamera2PicList, onEventWorkSheetAttachmentUpload and
     * onSelectKnowledgeAndImageEvent match on it.
     */
    @Arg
    @Required
    Class mClass;
    /**
     * Event key shared with the caller and with the screens this one opens. Gallery, recorder,
     * preview and row-picker events act only when their id equals it.
     */
    @Arg
    @Required
    String mId;
    @Arg
    @Required
    int mCurrentUiMode;
    /**
     * In handleScanResult this flag is checked before isAddRelevanceRow: the decoded text is
     * posted as field input and the screen closes.
     */
    @Arg
    boolean mIsInputText;
    @Arg
    boolean isAddRelevanceRow;
    /**
     * Hides the shutter in photo and OCR modes; in video mode the shutter stays visible whatever
     * this holds.
     */
    @Arg
    boolean photoDisabled;
    @Arg
    int mSearchType;
    @Arg
    String mTitle;
    /**
     * The control named in the EventAddRelevanceRow that addRelevanceRowData posts.
     */
    @Arg
    WorksheetTemplateControl mCurrentControl;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mViewId;
    @Arg
    String mRowId;
    @Arg
    String mProjectId;
    @Arg
    ArrayList<WorksheetTemplateControl> mNeedScanInputControls;
    /**
     * Forwarded to the preview screen together with the file list.
     */
    @Arg
    boolean mNewFirst;
    @Arg
    boolean mShowContinueCreate;
    /**
     * Carried in the EventQrScanInputResult posted when a scan fills a field.
     */
    @Arg
    boolean mIsFrontInput;
    @Arg
    boolean mIsFirstScan;

    /**
     * Paths of the taken and picked files, in the order they arrived. It is given to the adapter
     * in setView, and each change to it is followed by notifyDataSetChanged.
     */
    private final ArrayList<String> mDataList = new ArrayList<>();
    private CameraPicListAdapter mAdapter;
    private TextView mTvDesc;
    private TextView mTvShutter;
    /**
     * The file the system camera writes into. It is not cleared after a result; each new capture
     * replaces it with a freshly created file.
     */
    private File mTmpFile;
    /**
     * A new instance is made on each showScanner call, and that is how continueScan restarts
     * decoding after a hit or a failure.
     */
    private CaptureFragment mCaptureFragment;
    private CompanySetting mCompanySetting;
    private Company mCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2_record;
    }

    @Override
    protected void initInjector() {
        // Runs first so the @Arg fields hold their values before anything reads them. The bus
        // registration made below is undone in onDestroy.
        Bundler.inject(this);
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initInjector; without it the bus would go on delivering
        // events to a destroyed screen.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvShutter = (TextView) findViewById(R.id.tv_upload);
        // The title comes from a non-empty mTitle if there is one. Otherwise it is the video title
        // in video mode, the scan title in scan mode, and the take-photo title for photo, OCR or
        // any other code.
        tvTitle.setText(!TextUtils.isEmpty(mTitle) ? mTitle
                : getString(mCurrentUiMode == UI_MODE_VIDEO ? R.string.video
                : mCurrentUiMode == UI_MODE_SCAN ? R.string.scan : R.string.worksheet_take_photo));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A horizontal thumbnail strip; the positions in the adapter callbacks are indices into
        // mDataList.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CameraPicListAdapter(mDataList);
        mAdapter.setOnImageActionClickListener(new CameraPicListAdapter.OnImageActionClickListener() {
            @Override
            public void onImageClick(int position) {
                openPreview(position);
            }

            @Override
            public void onDelete(int position) {
                // The bounds check ignores a position outside the current list instead of throwing
                // IndexOutOfBoundsException.
                if (position >= 0 && position < mDataList.size()) {
                    mDataList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done opens the preview at the first file; with an empty list openPreview does
                // nothing.
                openPreview(0);
            }
        });
        findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.photoSticketConfigActivity().start(Camera2RecordActivity.this);
            }
        });
        findViewById(R.id.iv_select_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        // In video mode the shutter starts the recorder; in every other mode where it is visible
        // it takes a photo. Scan mode always hides it, and photoDisabled hides it outside video
        // mode.
        mTvShutter.setText(mCurrentUiMode == UI_MODE_VIDEO ? R.string.video : R.string.worksheet_take_photo);
        mTvShutter.setVisibility(mCurrentUiMode == UI_MODE_SCAN || (photoDisabled && mCurrentUiMode != UI_MODE_VIDEO)
                ? View.GONE : View.VISIBLE);
        mTvShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentUiMode == UI_MODE_VIDEO) {
                    recordVideo();
                } else {
                    takePhoto();
                }
            }
        });
        // Fills the watermark line from the saved switches when the screen opens.
        refreshWaterMarker();
    }

    @Override
    protected void initData() {
        // Only scan mode starts the camera by itself; the other modes wait for the shutter or the
        // gallery.
        if (mCurrentUiMode == UI_MODE_SCAN) {
            startScan();
        }
    }

    /**
     * The result can reach zero once the list is full: mMaxFileCount 9 with 9 files gives 0, and
     * the shutter then shows max_choose.
     */
    private int remainingCount() {
        return mMaxFileCount - mDataList.size();
    }

    /**
     * Lists the watermark parts switched on in the watermark settings.
     */
    private void refreshWaterMarker() {
        // The separator goes in only when both parts are on. With only the time switch on, the
        // line holds just the formatted time with no leading separator; with both switches off it
        // is hidden.
        StringBuilder desc = new StringBuilder();
        if (util().preferenceManager().get("photo_user_open", false)) {
            desc.append(mPresenter.getCurUser().fullName);
        }
        if (util().preferenceManager().get("photo_time_open", false)) {
            desc.append(desc.length() > 0 ? " · " : "").append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        }
        mTvDesc.setText(desc);
        mTvDesc.setVisibility(desc.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void takePhoto() {
        // Checked before the permission prompt, so a full strip never opens the camera.
        if (remainingCount() <= 0) {
            showMsg(R.string.max_choose);
            return;
        }
        requestPermission(Manifest.permission.CAMERA)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (!permission.granted) {
                            showMsg(R.string.need_camera_permission);
                            return;
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no installed app handles image
                        // capture, so there would be nothing for startActivityForResult to open.
                        if (intent.resolveActivity(getPackageManager()) == null) {
                            showMsg(R.string.msg_no_camera);
                            return;
                        }
                        // The camera app writes the full image into this file through the content
                        // Uri, and the read/write grant flags let it open that Uri.
                        mTmpFile = FileUtil.createCameraFile(Camera2RecordActivity.this);
                        Uri uri = FileUtil.getUriFromFile(Camera2RecordActivity.this, mTmpFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }
                });
    }

    /**
     * The recorder answers with EventVideoRecordEnd addressed to this screen.
     */
    private void recordVideo() {
        if (remainingCount() <= 0) {
            showMsg(R.string.max_choose);
            return;
        }
        // Passing this class and mId makes the recorder's EventVideoRecordEnd pass the check in
        // onEventVideoRecordEnd.
        Bundler.videoRecordActivity(mId, Camera2RecordActivity.class).start(this);
    }

    private void openGallery() {
        // Scan mode skips the limit because it reads a picked image for a code without adding it,
        // and it asks for exactly one picture. Other modes pass the remaining count: a maximum of
        // 9 with 3 files allows 6 picks.
        if (mCurrentUiMode != UI_MODE_SCAN && remainingCount() <= 0) {
            showMsg(R.string.max_choose);
            return;
        }
        // Video mode lists only video files; every other mode lists only images.
        Bundler.imageSelectorActivity(true, mCurrentUiMode == UI_MODE_SCAN ? 1 : remainingCount(), false,
                Camera2RecordActivity.class, mId)
                .mHasVideoFile(mCurrentUiMode == UI_MODE_VIDEO)
                .mHasImageFile(mCurrentUiMode != UI_MODE_VIDEO)
                .start(this);
    }

    private void openPreview(int index) {
        // With an empty list this returns at once, so a tap on done opens nothing until a file
        // exists.
        if (mDataList.isEmpty()) {
            return;
        }
        // The preview gets a copy of the list; its edits come back only through
        // EventRefreshRecordCamerList.
        Bundler.camera2PicListPreviewActivity(new ArrayList<>(mDataList), index, mCallBackMode, mClass, mId,
                mCurrentUiMode, mNewFirst).start(this);
    }

    private void addFile(String path) {
        // Empty paths and anything past the limit are dropped without a message, so gallery picks
        // beyond the remaining count are skipped one by one.
        if (TextUtils.isEmpty(path) || remainingCount() <= 0) {
            return;
        }
        mDataList.add(path);
        mAdapter.notifyDataSetChanged();
        // OCR reads one picture, and a single allowed file needs no strip: both go on at once.
        if (mCurrentUiMode == UI_MODE_OCR || mMaxFileCount == 1) {
            // The preview opens at the file just added, the last index.
            openPreview(mDataList.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the capture intent with a prepared file are handled.
        if (requestCode != REQUEST_CAMERA || mTmpFile == null) {
            return;
        }
        // A successful capture is added. After a cancelled or failed capture the prepared file is
        // deleted if it exists, so it is not left behind.
        if (resultCode == RESULT_OK && mTmpFile.exists()) {
            if (util().preferenceManager().get("photo_location_open", false)) {
                // Runs only with the location switch on: the photo's EXIF data is passed to the
                // presenter's getAddressByLatLong.
                mPresenter.getAddressByLatLong(PhotoExifUtils.getImageExif(mTmpFile.getAbsolutePath()));
            }
            addFile(mTmpFile.getAbsolutePath());
        } else if (mTmpFile.exists()) {
            mTmpFile.delete();
        }
    }

    private void startScan() {
        requestPermission(Manifest.permission.CAMERA)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            showScanner();
                        } else {
                            showMsg(R.string.need_camera_permission);
                        }
                    }
                });
    }

    private void showScanner() {
        // A fresh fragment replaces the old one in fl_container. commitAllowingStateLoss lets this
        // run even after the state has been saved, at the cost that the transaction can be lost if
        // the state is restored.
        mCaptureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.my_camera);
        mCaptureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                // The decoded text goes to the presenter, which reads the code's entity.
                mPresenter.getQrCodeEntity(result);
            }

            @Override
            public void onAnalyzeFailed() {
                // A failed decode shows a message, then restarts the scanner through continueScan.
                showMsg(R.string.scan_result_none);
                continueScan();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mCaptureFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void handleScanResult(String decodeString, InvitationQrcodeEntity entity) {
        // Branches in order: field input, then related row, then a known code entity, each of
        // which closes the screen. Any other text goes to QrScanBiz.getQrCodeResult and the screen
        // stays open.
        if (mIsInputText) {
            MDEventBus.getBus().post(new EventQrScanInputResult(decodeString, mId, mClass, mIsFrontInput));
            finishView();
        } else if (isAddRelevanceRow) {
            MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(decodeString, mId, mClass));
            finishView();
        } else if (entity != null) {
            QrScanBiz.handleQrCodeResult(this, entity, decodeString);
            finishView();
        } else {
            QrScanBiz.getQrCodeResult(this, decodeString);
        }
    }

    @Override
    public void continueScan() {
        // Only scan mode restarts the scanner; in other modes the call changes nothing.
        if (mCurrentUiMode == UI_MODE_SCAN) {
            showScanner();
        }
    }

    /**
     * A scanned worksheet share link names a row; it is checked before it is added.
     */
    @Override
    public void renderShareInfo(WorkSheetShareIds shareIds) {
        mPresenter.getRelevanceRowByIdCheck(shareIds.worksheetId, shareIds.rowId, 1, shareIds.appId, shareIds.viewId);
    }

    /**
     * Several rows match the scanned text: the user picks the one to relate.
     */
    @Override
    public void renderCanRelevanceList(final String[] canRelevance, String bookDefaultSearch) {
        // The dialog is titled with bookDefaultSearch. Picking item n posts canRelevance[n] as the
        // scanned text and closes the screen; dismissing the dialog posts nothing.
        new MaterialDialog.Builder(this)
                .title(bookDefaultSearch)
                .items((CharSequence[]) canRelevance)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(canRelevance[position], mId, mClass));
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company defCompany) {
        mCompanySetting = companySetting;
        mCompany = defCompany;
    }

    /**
     * A row made from the scan is reported to the caller; the camera stays open when the caller
     * wants to go on creating rows.
     */
    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity entity) {
        MDEventBus.getBus().post(new EventScanCreateRowSuccess(entity, mId, mClass));
        if (mShowContinueCreate) {
            continueScan();
        } else {
            finishView();
        }
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> data) {
        // The single row is wrapped in a list because EventAddRelevanceRow carries a list.
        ArrayList<WorkSheetRelevanceRowData> addList = new ArrayList<>();
        addList.add(rowData);
        MDEventBus.getBus().post(new EventAddRelevanceRow(mCurrentControl, addList));
        finishView();
    }

    @Override
    public void updateEntityRelevanceRow(WorksheetRecordListEntity groupData, RowDetailData rowDetail, String text) {
        // Posts the text as a related-row result, as the isAddRelevanceRow branch of
        // handleScanResult does, then closes.
        MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(text, mId, mClass));
        finishView();
    }

    /**
     * When and where the last photo was taken, added after the stamps on the watermark line.
     */
    @Override
    public void renderIMGLatlongTime(IMGLatlongTime latlongTime, boolean isPic) {
        // Videos and a null result are ignored. refreshWaterMarker first rebuilds the name and
        // time stamps, so the photo's time and address are appended once instead of piling up over
        // repeated calls. For example, name, time and address on give three parts joined by " · ".
        if (latlongTime != null && isPic) {
            refreshWaterMarker();
            StringBuilder desc = new StringBuilder(mTvDesc.getText());
            for (String part : new String[]{latlongTime.getTime(), latlongTime.getAddress()}) {
                if (!TextUtils.isEmpty(part)) {
                    desc.append(desc.length() > 0 ? " · " : "").append(part);
                }
            }
            mTvDesc.setText(desc);
            mTvDesc.setVisibility(desc.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onEventSetWaterMarker(EventSetWaterMarker event) {
        refreshWaterMarker();
    }

    /**
     * Files picked in the gallery join the taken ones; in scan mode the picture is read for a code.
     */
    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent event) {
        // Both a matching address and a non-null selection are required; picks made for other
        // screens are ignored.
        if (!event.check(Camera2RecordActivity.class, mId) || event.getSelectedImages() == null) {
            return;
        }
        if (mCurrentUiMode == UI_MODE_SCAN) {
            // Scan mode uses only the single selected image, and only to look for a code in it.
            String path = event.getSingleSelectedImagePath();
            if (path != null) {
                QrScanBiz.discernLocalBitmapHasQrCode(this, path);
            }
            return;
        }
        for (ImageFile imageFile : event.getSelectedImages()) {
            addFile(imageFile.path);
        }
    }

    @Subscribe
    public void eventQRScanResult(QRCodeScanResultEvent event) {
        // Results that arrive outside scan mode are ignored. A null result shows scan_result_none
        // and does not restart the scanner.
        if (mCurrentUiMode != UI_MODE_SCAN) {
            return;
        }
        if (event.mResult == null) {
            showMsg(R.string.scan_result_none);
        } else {
            mPresenter.getQrCodeEntity(event.mResult.getText());
        }
    }

    @Subscribe
    public void onEventCanelSelectRelevanceRow(EventCanelSelectRelevanceRow event) {
        // Cancelling the row picker goes back to scanning.
        if (event.check(Camera2RecordActivity.class, mId)) {
            continueScan();
        }
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (event.check(Camera2RecordActivity.class, mId)) {
            finishView();
        }
    }

    /**
     * The preview changed the taken files (deleted or edited some).
     */
    @Subscribe
    public void onEventRefreshRecordCamerList(EventRefreshRecordCamerList event) {
        // Matched on mId alone; a null list leaves the strip as it is.
        if (TextUtils.equals(event.mId, mId) && event.mNewList != null) {
            mDataList.clear();
            mDataList.addAll(event.mNewList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The files went to the caller: the camera is done.
     */
    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        // Matched on the caller's class rather than this one, since the event is addressed to the
        // caller.
        if (event.check(mClass, mId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventVideoRecordEnd(EventVideoRecordEnd event) {
        // Matched on this class because recordVideo passed Camera2RecordActivity.class to the
        // recorder.
        if (event.check(Camera2RecordActivity.class, mId)) {
            addFile(event.filePath);
        }
    }

    @Subscribe
    public void onEventWorkSheetAttachmentUpload(EventWorkSheetAttachmentUpload event) {
        // Attachments uploaded for the caller close the camera.
        if (mClass.equals(event.mClass) && TextUtils.equals(mId, event.mId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        // An OCR result carrying this id closes the screen.
        if (TextUtils.equals(event.mEventBusId, mId)) {
            finishView();
        }
    }

    @Subscribe
    public void onSelectKnowledgeAndImageEvent(SelectKnowledgeAndImageEvent event) {
        if (mClass.equals(event.mClass) && TextUtils.equals(mId, event.mId)) {
            finishView();
        }
    }
}
