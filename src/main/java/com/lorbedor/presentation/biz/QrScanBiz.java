package com.lorbedor.presentation.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.Result;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.qr.DecodeImageCallback;
import com.lorbedor.presentation.util.qr.DecodeImageThread;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.net.MalformedURLException;
import java.net.URL;

public class QrScanBiz {

    public static void discernBitmapHasQrCode(final Activity activity, final String mUrl) {
        ImageLoader.displayImageWithGlide(activity, mUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                final int byteCount = getBitmapSize(bitmap);
                DecodeImageCallback decodeImageCallback = new DecodeImageCallback() {
                    @Override
                    public void decodeSucceed(Result result) {
                        MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
                    }

                    @Override
                    public void decodeFail(int type, String reason) {
                        L.d("scan fail: " + reason);
                        MDEventBus.getBus().post(new QRCodeScanResultEvent(null));
                    }
                };
                L.d("byteCount: " + byteCount);
                if (byteCount > 1024 * 1024) {
                    bitmap = PhotoUtil.compressBitmap(bitmap, 1024 * 1024, false);
                    new Thread(new DecodeImageThread(bitmap, true, decodeImageCallback)).start();
                } else {
                    new Thread(new DecodeImageThread(bitmap, false, decodeImageCallback)).start();
                }
            }

            @Override
            public void onFailed() {
            }

        });
    }

    public static void discernLocalBitmapHasQrCode(final Activity activity, final String mUrl) {
        DecodeImageCallback decodeImageCallback = new DecodeImageCallback() {
            @Override
            public void decodeSucceed(Result result) {
                MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
            }

            @Override
            public void decodeFail(int type, String reason) {
                L.d("scan fail: " + reason);
                MDEventBus.getBus().post(new QRCodeScanResultEvent(null));
            }
        };
        new Thread(new DecodeImageThread(mUrl, decodeImageCallback)).start();
    }

    /**
     * 根据二维码的返回结果来执行相应操作
     *
     * @param activity
     * @param text
     */
    public static void getQrCodeResult(final Activity activity, final String text) {
        if (text != null) {
            URL url = null;
            try {
                url = new URL(text);
                String action = "";
                String type = "";
                String uniqueId = "";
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
                                Bundler.sendWifiActivity(uniqueId).start(activity);
                                MDEventBus.getBus().post(new HandleQrCodeResultEvent(text, null));
                                return;
                            } else if (type.equals("address")) {
                                Bundler.sendAddressActivity(uniqueId, 1).start(activity);
                                MDEventBus.getBus().post(new HandleQrCodeResultEvent(text, null));
                                return;
                            }
                        }
                    }
                }
            } catch (MalformedURLException e) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title(ResUtil.getResources().getString(R.string.scan_result));
                builder.content(text);
                builder.positiveText(ResUtil.getResources().getString(R.string.copy));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AppUtil.copy(text);
                    }
                });
                builder.negativeText(ResUtil.getResources().getString(R.string.complete));
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                });
                builder.show();
                MDEventBus.getBus().post(new HandleQrCodeResultEvent(text, null));
                return;
            }
            Bundler.getQrCodeResultService(text).start(activity);
        }
    }

    public static void handleQrCodeResult(Context context, InvitationQrcodeEntity entity, String text) {
        if (entity != null) {
            switch (entity.fromType) {
                case 0://个人
                    if (!TextUtils.isEmpty(entity.sourceId)) {
                        if (entity.createAccount != null) {
                            Bundler.contactDetailActivity(entity.createAccount.contactId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
                        }
                    }
                    return;
                case 1://群组
                    Bundler.groupDetailActivity(entity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
                    return;
                case 2:
                    Bundler.newTaskDetailCheckListActivity(entity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
                    return;
                case 4://项目组织
                    if (entity.mCompany != null) {
                        Bundler.editCompanyCardActivity(0)
                                .companyCode(entity.mCompany.companyCode)
                                .showVerifyCodeInput(true)
                                .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .start(context);
                    }
                    return;
                case 5:
                    Bundler.scheduleDetailActivity().scheduleId(entity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
                    return;
                default:
                    break;
            }
        }
        // 无法识别的类型用网页打开
        Bundler.webViewActivity(text, context.getClass(), null).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
    }

    @SuppressWarnings("deprecation")
    private static int getBitmapSize(Bitmap bitmap) {
        // 按系统版本选择获取位图占用字节数的方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

}
