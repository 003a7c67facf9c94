/*
 * Shows a camera QR scanner once camera permission is granted, or decodes a code from a picked
 * image, and routes the decoded text according to flags passed in as Bundler @Arg extras. Text
 * from the camera callback, from image decoding and from typed input all ends in onQRCodeRead or
 * an EventRowInput handler. Depending on mIsInputText, isAddRelevanceRow, mSearchType and
 * mIsPrivateSetting, the text is posted on the event bus together with mClass and mId, opens
 * another screen, or is passed to the presenter. The presenter's answer returns through
 * handleScanResult and renderCompanySetting. The bus registration made in initInjector is undone
 * in onDestroy, and showLoading and hideLoading share one progress dialog.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class QRCodeScannerActivity extends BaseActivityV2 implements IQRScannerView {

    /**
     * These are the values for mSearchType. When the extra is not passed, mSearchType stays 0, and
     * onQRCodeRead then takes its final default branch.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface QRSearchType {
        int AllSearchMath = 1;
        int WorkSheetRowMath = 2;
    }
    /**
     * Set by the Dagger injection in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IQRScannerPresenter mPresenter;

    @BindView(R.id.tv_handle_input)
    TextView mTvHandleInput;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_balanceTime)
    TextView mTvBalanceTime;
    @BindView(R.id.iv_select_image)
    ImageView mIvSelectImage;
    @BindView(R.id.iv_lightOn)
    ImageView mIvLightOn;
    @BindView(R.id.ll_right_top_action)
    LinearLayout mLlRightTopAction;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_desc2)
    TextView mTvDesc2;
    @BindView(R.id.ll_top_bar)
    LinearLayout mLlTopBar;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @Arg @Required(false) public String mTitle;
    @Arg @Required(false) public boolean mShowContinueCreate;
    @Arg @Required(false) public WorksheetTemplateControl mControl;
    @Arg @Required(false) boolean photoDisabled;
    @Arg @Required(false) int mSearchType;
    @Arg @Required(false) boolean isAddRelevanceRow;
    @Arg @Required(false) boolean mIsInputText;
    @Arg @Required(false) String mId;
    /**
     * mClass, and mId in most cases, are copied into the events this screen posts.
     */
    @Arg @Required(false) Class mClass;
    @Arg @Required(false) boolean mIsFrontInput;
    @Arg @Required(false) boolean mIsPrivateSetting;
    /**
     * In front-input mode, decides whether closing cancels at once or asks for confirmation first.
     */
    @Arg @Required(false) boolean mIsFirstScan;

    /**
     * Rebuilt and swapped into fl_container each time showQrScanner runs.
     */
    private CaptureFragment captureFragment;
    /**
     * Built on the first showLoading call and reused afterwards; the reference is dropped in
     * onDestroy.
     */
    private MaterialDialog mCreatingDialog;

    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    private final int RESULT_REQUEST_CAMERA = 1;
    /**
     * Set only after the default branch of onQRCodeRead hands a code to the presenter. Every later
     * decoded text is then ignored, so one scan triggers a single lookup.
     */
    private boolean mIsScanResult = false;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Fills the @BindView fields; they stay null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scanner;
    }

    @Override
    protected void initInjector() {
        // Injects the presenter first, then copies the intent extras into the @Arg fields, then
        // registers with the bus. The @Subscribe methods receive nothing before this registration.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The control's advance setting is created if missing and parsed before disableHandInput
        // or scanIntType is read.
        if (mControl != null) {
            if(mControl.mWorkSheetRowAdvanceSetting == null){
                mControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            mControl.mWorkSheetRowAdvanceSetting.parse();
            // The hand-input button is only changed in text-input mode; otherwise it keeps its
            // layout visibility.
            if (mIsInputText) {
                if (mControl.mWorkSheetRowAdvanceSetting.disableHandInput) {
                    mTvHandleInput.setVisibility(View.GONE);
                } else {
                    mTvHandleInput.setVisibility(View.VISIBLE);
                }
            }

            // Limits the description to three lines at first, and the post below reads the line
            // count only after layout. A description that lays out in three lines is cut to two
            // and becomes tappable, and a tap opens a dialog with the full text.
            mTvDesc.setMaxLines(3);
            mTvDesc.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mControl.mDesc)) {
                mTvDesc.setVisibility(View.GONE);
            } else {
                mTvDesc.setText(mControl.mDesc);
                mTvDesc.setVisibility(View.VISIBLE);
            }
            mTvDesc.post(new Runnable() {
                @Override
                public void run() {
                    if (mTvDesc.getLineCount() > 2) {
                        mTvDesc.setMaxLines(2);
                        RxViewUtil.clicks(mTvDesc).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                new DialogBuilder(QRCodeScannerActivity.this)
                                        .showNegativeButton(false)
                                        .showPositiveButton(false)
                                        .canceledOnTouchOutside(true)
                                        .title(mControl.mControlName)
                                        .content(mControl.mDesc)
                                        .show();
                            }
                        });
                    }
                }
            });
            refreshSkipBtn();
        }
        // The image-picker icon appears only when photoDisabled is false.
        mIvSelectImage.setVisibility(photoDisabled ? View.GONE : View.VISIBLE);

        // Falls back to R.string.scan when no title is passed, and sets the same text on both the
        // window title and mTvTitle.
        if (TextUtils.isEmpty(mTitle)) {
            setTitle(R.string.scan);
            mTvTitle.setText(R.string.scan);
        } else {
            setTitle(mTitle);
            mTvTitle.setText(mTitle);
        }

        initClick();
    }

    /**
     * The skip button is shown only in front-input mode and only for a control that is not
     * required; in every other case its visibility is left as it is.
     */
    private void refreshSkipBtn() {
        if (mControl != null && mIsFrontInput) {
            mTvSkip.setVisibility(mControl.mRequired ? View.GONE : View.VISIBLE);
        }
    }

    private void initClick() {
        // Opens a typed-input screen tagged with this class and the control id. The typed value
        // comes back as an EventRowInput, handled in onEventUpdateInputControl.
        RxViewUtil.clicks(mTvHandleInput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskControlInputActivity(null, mControl.mControlId, QRCodeScannerActivity.class)
                        .mWorksheetTemplateControl(mControl)
                        .start(QRCodeScannerActivity.this);
            }
        });
        RxViewUtil.clicks(mIvSelectImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showImageSelectFragment();
            }
        });
        RxViewUtil.clicks(mIvClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleCancelDialog();
            }
        });
        // Skipping tells the caller through an EventWorkSheetFrontInputSkip carrying mClass and
        // mId, then closes.
        RxViewUtil.clicks(mTvSkip).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventWorkSheetFrontInputSkip(mClass, mId));
                finishView();
            }
        });
    }

    /**
     * Acts only on input events checked against this class and the control id, and only in
     * text-input mode. Typed text is forwarded as an EventQrScanInputResult, so the caller handles
     * typed and scanned text the same way. Any exception, such as one from a null mControl, is
     * printed and the event is dropped.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        try {
            if (event.check(QRCodeScannerActivity.class, mControl.mControlId)) {
                if(mIsInputText){
                    MDEventBus.getBus().post(new EventQrScanInputResult(event.value, mId, mClass, mIsFrontInput));
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Either requests the camera permission, which continues in onRequestPermissionsResult, or
     * attaches the scanner directly. onRestart runs this again.
     */
    @Override
    public void onWindowInitialized() {
        //检查是否有该权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RESULT_REQUEST_CAMERA);
        } else {
            showCamera(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RESULT_REQUEST_CAMERA) {
            // An empty grantResults array, as from an interrupted request, counts as a denial.
            showCamera(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Without permission only a dialog is shown, and no scanner fragment is attached.
     */
    private void showCamera(boolean hasPermisssion) {
        if (hasPermisssion)
            showQrScanner();
        else {
            DeviceUtil.showNoPermissionDialog(this, getString(R.string.need_camera_permission));
        }
    }

    /**
     * Checks the permission again and rebuilds the scanner whenever the activity restarts, for
     * example after returning from another screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onWindowInitialized();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Opens the image picker tagged with this class. Its result arrives as an
     * ImageSelectResultEvent or a SelectKnowledgeAndImageEvent, and both handlers filter on that
     * tag.
     */
    private void showImageSelectFragment() {
        Bundler.imageSelectorActivity(false, 1, true,
                QRCodeScannerActivity.class, null)
                .mHasVideoFile(false)
                .mShowTakeVideo(false)
                .mSelectedPicPathList(null)
                .start(this);
    }

    private void showQrScanner() {
        // Runs the scanner setup from the root view's message queue rather than inline. The
        // replace removes any scanner attached by an earlier call, and commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                captureFragment = new CaptureFragment();
                // 为二维码扫描界面设置定制化界面
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

                captureFragment.setAnalyzeCallback(analyzeCallback);
                if(mControl != null){
                    if(mControl.mWorkSheetRowAdvanceSetting == null){
                        mControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    }
                    mControl.mWorkSheetRowAdvanceSetting.parse();
                    // The scan type comes from the control's parsed advance setting; without a
                    // control the fragment keeps its default.
                    captureFragment.setScanType(mControl.mWorkSheetRowAdvanceSetting.scanIntType);
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commitAllowingStateLoss();
            }
        });
    }

    /**
     * A successful decode goes into onQRCodeRead; a failed decode goes to
     * onQRCodeNotFoundOnCamImage, which does nothing.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            onQRCodeRead(result);
        }

        @Override
        public void onAnalyzeFailed() {
            onQRCodeNotFoundOnCamImage();
        }
    };

    /**
     * Unwraps the embedded image result and passes it to onImageSelectResult, which checks the
     * class tag again.
     */
    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        if(event.check(QRCodeScannerActivity.class, null)){
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    /**
     * Always hides the loading dialog first. A decoded result is routed like a camera scan; a null
     * result shows the no-result message instead.
     */
    @Subscribe
    public void eventQRScanResult(QRCodeScanResultEvent event) {
        hideLoading();
        if (event.mResult != null) {
            onQRCodeRead(event.mResult.getText());
        } else {
            showMsg(R.string.no_result_for_scanner);
        }
    }

    /**
     * An empty path is ignored without showing the loading dialog. Otherwise the dialog stays up
     * until hideLoading runs.
     */
    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent event) {
        if(event.check(QRCodeScannerActivity.class, null)){
            String imagePath = event.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(imagePath)) {
                showLoading();
                QrScanBiz.discernLocalBitmapHasQrCode(QRCodeScannerActivity.this, imagePath);
            }
        }
    }

    /**
     * Cleans the text with removeTextUEFF, then routes it on the UI thread, where the views and
     * dialogs it touches live. Modes are checked in a fixed order: text input first, then adding a
     * relevance row, then a non-zero search type, then the default.
     */
    @Override
    public void onQRCodeRead(String text) {
        final String finalText = WorkSheetControlUtils.removeTextUEFF(text);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After the default branch has handed a code to the presenter, every later text is
                // dropped.
                if (mIsScanResult) {
                    return;
                }
                if (mIsInputText) {
                    MDEventBus.getBus().post(new EventQrScanInputResult(finalText, mId, mClass, mIsFrontInput));
                    finish();
                } else if (isAddRelevanceRow) {
                    MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(finalText, mId, mClass));
                    finish();
                } else if (mSearchType != 0) {
                    // The params from getParams decide the branch below; when they are non-null,
                    // only their first element is compared.
                    Uri uri = Uri.parse(finalText);
                    String[] result = StringUtil.getParams(uri);
                    // Only text that parses as a URL with a query is examined. Keys are matched by
                    // prefix and values start after the first "=". For example, the query
                    // "action=configAttendance&type=wifi&uniqueId=42" opens the wifi screen with
                    // "42". A part without "=" yields the whole part as its value. Any other
                    // action or type, or text that is not a URL, falls through to the params
                    // check.
                    if (finalText != null) {
                        try {
                            URL url = new URL(finalText);
                            String action = "", type = "", uniqueId = "";
                            String query = url.getQuery();
                            if (query != null && !query.equals("")) {
                                String[] querys = query.split("&");
                                if (querys != null && querys.length > 0) {
                                    for (int i = 0; i < querys.length; i++) {
                                        if (querys[i].startsWith("action")) {
                                            action = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                        } else if (querys[i].startsWith("type")) {
                                            type = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                        } else if (querys[i].startsWith("uniqueId")) {
                                            uniqueId = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                        }
                                    }

                                    if (action.equals("configAttendance")) {
                                        if (type.equals("wifi")) {
                                            Bundler.sendWifiActivity(uniqueId).start(QRCodeScannerActivity.this);
                                            finish();
                                            return;
                                        } else if (type.equals("address")) {
                                            Bundler.sendAddressActivity(uniqueId, 1).start(QRCodeScannerActivity.this);
                                            finish();
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (MalformedURLException e) {
                        }
                    }
                    // With params in search-type mode: WorkSheetRowMath opens a work_sheet_share
                    // link in the web view and posts any other text as an input result, while
                    // other search types always open the web view.
                    if (result != null) {
                        if (mSearchType == QRSearchType.WorkSheetRowMath) {
                            if ("work_sheet_share".equals(result[0])) {
                                openBrowser(finalText);
                                finishView();
                            } else {
                                MDEventBus.getBus().post(new EventQrScanInputResult(finalText, mId, mClass, mIsFrontInput));
                                finish();
                            }
                        } else {
                            openBrowser(finalText);
                        }
                    } else {
                        // Without params: WorkSheetRowMath posts the text as an input result.
                        // Otherwise the text goes, in this order of checks, to the private-deploy
                        // event, to the presenter if it looks like an http(s) URL, or to a keyword
                        // search; the screen finishes in all three cases.
                        if (mSearchType == QRSearchType.WorkSheetRowMath) {
                            MDEventBus.getBus().post(new EventQrScanInputResult(finalText, mId, mClass, mIsFrontInput));
                            finish();
                        } else {
                            boolean isUrl = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?", finalText);
                            if (mIsPrivateSetting) {
                                MDEventBus.getBus().post(new EventPrivateDeploySettingScanResult(mClass, finalText));
                            } else if (isUrl) {
                                mPresenter.getQrCodeEntity(finalText);
                            } else {
                                Bundler.searchActivity(0).mKeywords(finalText).start(QRCodeScannerActivity.this);
                            }
                            finish();
                        }
                    }

                } else {
                    // In the default mode the same configAttendance query handling runs first.
                    // Text that is not a URL shows a copy dialog and returns before the presenter
                    // is called.
                    if (finalText != null) {
                        try {
                            URL url = new URL(finalText);
                            String action = "", type = "", uniqueId = "";
                            String query = url.getQuery();
                            if (query != null && !query.equals("")) {
                                String[] querys = query.split("&");
                                if (querys != null && querys.length > 0) {
                                    for (int i = 0; i < querys.length; i++) {
                                        if (querys[i].startsWith("action")) {
                                            action = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                        } else if (querys[i].startsWith("type")) {
                                            type = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                        } else if (querys[i].startsWith("uniqueId")) {
                                            uniqueId = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                        }
                                    }

                                    if (action.equals("configAttendance")) {
                                        if (type.equals("wifi")) {
                                            Bundler.sendWifiActivity(uniqueId).start(QRCodeScannerActivity.this);
                                            finish();
                                            return;
                                        } else if (type.equals("address")) {
                                            Bundler.sendAddressActivity(uniqueId, 1).start(QRCodeScannerActivity.this);
                                            finish();
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (MalformedURLException e) {
                            // Both buttons close the screen; "copy" first puts the text on the
                            // clipboard and shows a confirmation.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(QRCodeScannerActivity.this);
                            builder.title(getResources().getString(R.string.scan_result));
                            builder.content(finalText);
                            builder.positiveText(getResources().getString(R.string.copy));
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    AppUtil.copy(finalText);
                                    showMsg(R.string.copy_success);
                                    finish();
                                }
                            });
                            builder.negativeText(getResources().getString(R.string.complete));
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            });
                            builder.show();
                            return;
                        }
                    }
                    // A URL that did not match the attendance routes goes to the presenter, whose
                    // answer arrives in handleScanResult. The flag set next blocks any further
                    // scans from being routed.
                    mPresenter.getQrCodeEntity(finalText);
                    mIsScanResult = true;
                }
            }
        });

    }

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    /**
     * Opens the text in the in-app web view marked as coming from a scan, then closes this screen;
     * some callers also call finish afterwards.
     */
    private void openBrowser(String url) {
        Bundler.webViewActivity(url, getClass(), null)
                .mFromScan(true)
                .start(this);
        finishView();
    }

    /**
     * Unregisters from the bus that initInjector registered with, so no more events reach this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // The dialog is dismissed and its reference dropped here.
        hideLoading();
        mCreatingDialog = null;
    }

    /**
     * Routes by fromType. 0 opens the creator's contact, but only when sourceId and createAccount
     * are both present. 1 opens a group, 2 a checklist, 5 a schedule, and 4 asks the presenter for
     * the company setting. Each of these cases finishes the screen. A null entity, or any other
     * fromType, opens the raw code in the web view instead.
     */
    @Override
    public void handleScanResult(String qrCode, InvitationQrcodeEntity invitationEntity) {
        hideLoading();
        if (invitationEntity != null) {
            switch (invitationEntity.fromType) {
                case 0:
                    if (!TextUtils.isEmpty(invitationEntity.sourceId) && invitationEntity.createAccount != null) {
                        Bundler.contactDetailActivity(invitationEntity.createAccount.contactId).start(this);
                    }
                    finish();
                    return;
                case 1:
                    Bundler.groupDetailActivity(invitationEntity.sourceId).start(this);
                    finish();
                    return;
                case 2:
                    Bundler.newTaskDetailCheckListActivity(invitationEntity.sourceId).start(this);
                    finish();
                    return;
                case 4:
                    if (invitationEntity.mCompany != null) {
                        mPresenter.getCompanySetting(invitationEntity.mCompany);
                    }
                    finish();
                    return;
                case 5:
                    Bundler.scheduleDetailActivity()
                            .scheduleId(invitationEntity.sourceId)
                            .start(this);
                    finish();
                    return;
            }
        }
        openBrowser(qrCode);
        finish();
    }

    /**
     * Opens the company card editor for the scanned company code with the fetched setting, with
     * verify-code input shown.
     */
    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
        Bundler.editCompanyCardActivity(0)
                .companyCode(company.companyCode)
                .showVerifyCodeInput(true)
                .companySetting(companySetting)
                .start(this);
    }

    /**
     * Creates the progress dialog only once and then shows the same instance again. Touches
     * outside it and button presses do not dismiss it; only hideLoading does.
     */
    @Override
    public void showLoading() {
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this).content(R.string.processing)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    /**
     * Dismisses the dialog only when it exists and is showing, so repeated or early calls do
     * nothing.
     */
    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // In front-input mode this finishes the screen or shows a dialog, and super runs only
        // outside that mode.
        handleCancelDialog();
        if (!mIsFrontInput) {
            super.onBackPressed();
        }
    }

    /**
     * In front-input mode, the first scan cancels at once by posting EventCancelScanInput. Later
     * scans ask for confirmation and post the same event only if the user chooses to quit. Outside
     * front-input mode the screen simply closes.
     */
    private void handleCancelDialog() {
        if (mIsFrontInput) {
            if (mIsFirstScan) {
                MDEventBus.getBus().post(new EventCancelScanInput(mClass, mId));
                finishView();
            } else {
                new DialogBuilder(this)
                        .title(R.string.front_input_exit)
                        .positiveColor(res().getColor(R.color.red_progress))
                        .positiveText(R.string.quit)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                MDEventBus.getBus().post(new EventCancelScanInput(mClass, mId));
                                finishView();
                            }
                        })
                        .show();
            }
        } else {
            finishView();
        }
    }
}
