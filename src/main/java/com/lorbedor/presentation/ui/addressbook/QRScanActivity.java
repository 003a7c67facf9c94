/*
 * Shows a camera QR scanner once camera permission is granted, and turns a scanned URL into an
 * attendance-setup screen. initData asks for the permission, and showQrScanner then adds a
 * CaptureFragment. Its analyzeCallback hands each decoded string to handleScanResult, which reads
 * action, type and uniqueId from the URL's query and starts the matching activity through Bundler.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.graphics.Bitmap;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.view.IQRScanView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.net.MalformedURLException;
import java.net.URL;

@RequireBundler
public class QRScanActivity extends BaseActivityV2 implements IQRScanView {

    private CaptureFragment captureFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrscan;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.scan);
    }

    @Override
    protected void initData() {
        // The scanner is only added on a granted result; a denial leaves the container empty and
        // shows a message instead.
        requestPermission(Manifest.permission.CAMERA)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            showQrScanner();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void showQrScanner() {
        // Posting to the root view queues the fragment transaction on the UI thread after the
        // current callback. commitAllowingStateLoss avoids an exception if the activity's state
        // has already been saved by then.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                captureFragment = new CaptureFragment();
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commitAllowingStateLoss();
            }
        });
    }

    /**
     * A successful decode goes to handleScanResult with the text; a failed analysis goes to
     * onQRCodeNotFoundOnCamImage, whose body is empty.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handleScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            onQRCodeNotFoundOnCamImage();
        }
    };

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    @Override
    public void handleScanResult(String content) {
        // Example: the query action=configAttendance&type=wifi&uniqueId=abc splits into three
        // pairs, giving action configAttendance, type wifi and uniqueId abc, so
        // sendWifiActivity("abc") is started; type address would start sendAddressActivity("abc",
        // 1). Text that is not a URL throws MalformedURLException, which is only printed, and any
        // other action or type starts nothing.
        try {
            URL url = new URL(content);
            String action = "";
            String type = "";
            String uniqueId = "";
            String query = url.getQuery();
            if (query != null && !query.equals("")) {
                String[] querys = query.split("&");
                if (querys != null && querys.length > 0) {
                    for (int i = 0; i < querys.length; i++) {
                        // Pairs match by prefix, and the value is everything after the first '=';
                        // a pair with no '=' gives indexOf -1, so the whole pair becomes the
                        // value. A repeated key keeps its last value.
                        if (querys[i].startsWith("action")) {
                            action = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                        } else if (querys[i].startsWith("type")) {
                            type = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                        } else if (querys[i].startsWith("uniqueId")) {
                            uniqueId = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                        }
                    }

                    if (action.equals("configAttendance")) {
                        if (type.equals("wifi")) {//WiFi考勤
                            Bundler
                                    .sendWifiActivity(uniqueId)
                                    .start(this);
                        } else if (type.equals("address")) {//GPS考勤
                            Bundler.sendAddressActivity(uniqueId, 1)
                                    .start(this);
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
