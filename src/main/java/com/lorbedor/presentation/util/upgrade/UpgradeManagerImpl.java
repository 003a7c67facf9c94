/*
 * Checks a remote service for a newer app build and acts on the answer, either by showing dialogs
 * or by downloading in the background. checkUpgrade and upgradeSilent pick the dev or release
 * check from the "app_is_dev" preference. Each check sends the repository's UpgradeInfo through
 * handleForceUpdate and turns it into a VersionInfo, with VersionInfo.noUpdate() meaning nothing
 * to install. upgradeSilent downloads the APK and posts a notification that hands the file path to
 * a service. The dialog methods pass the file name from getDownloadApkName to the download dialog,
 * and the force-update record lives in preferences as "versionCode|millis".
 */
package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpgradeManagerImpl implements IUpgradeManager {

    public static final String FILE_NAME_DEV_PREFIX = "lorbedor_dev_";
    public static final String FILE_NAME_RELEASE_PREFIX = "lorbedor_release_";
    public static final String FILE_NAME_SUFFIX = ".apk";

    /**
     * Collaborators are injected once through the constructor and never reassigned.
     */
    private final Context mContext;
    private final IResUtil mResUtil;
    private final IPreferenceManager mPreferenceManager;
    private final IDownloadDialogUtil mDownloadDialogUtil;
    private final IDownloadInteractor mDownloadInteractor;
    private final IUpgradeRepository mUpgradeRepository;
    private final IAppParam mAppParam;

    /**
     * Set inside upgradeSilent's flatMap and read later in its onNext, so the notification points
     * at the file that was just downloaded.
     */
    private String mFilePath;
    /**
     * A fixed id, so each new "version ready" notification replaces the previous one instead of
     * stacking.
     */
    private static final int ID_NOTIFICATION_NEW_VERSION = 101;

    public UpgradeManagerImpl(Context context, IResUtil resUtil, IPreferenceManager preferenceManager,
                              IDownloadDialogUtil downloadDialogUtil, IDownloadInteractor downloadInteractor,
                              IUpgradeRepository upgradeRepository, IAppParam appParam) {
        mContext = context;
        mResUtil = resUtil;
        mPreferenceManager = preferenceManager;
        mDownloadDialogUtil = downloadDialogUtil;
        mDownloadInteractor = downloadInteractor;
        mUpgradeRepository = upgradeRepository;
        mAppParam = appParam;
    }

    @Override
    public Observable<VersionInfo> checkUpgrade() {
        // The preference defaults to false, so the release check runs unless the dev flag was
        // stored.
        boolean isDev = mPreferenceManager.get("app_is_dev", false);
        return isDev ? checkUpgrade4Dev() : checkUpgrade4Release();
    }

    @Override
    public Observable<VersionInfo> getVersionDetail(int versionCode, String channel) {
        // Asks about an explicit versionCode and channel rather than the installed build. Unlike
        // the private checks, it never calls handleForceUpdate, so it leaves the force-update
        // record alone.
        return mUpgradeRepository.checkUpgrade(channel, versionCode, mAppParam.getAppKey())
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                        Observable<VersionInfo> result;
                        if (upgradeInfo.update) { // 已发布版本, 有新版本
                            VersionInfo versionInfo = new VersionInfo(true, false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update, upgradeInfo.organization_ids);
                            result = Observable.just(versionInfo);
                        } else {
                            result = Observable.just(VersionInfo.noUpdate());
                        }
                        return result;
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    @Override
    public void upgradeSilent() {
        // Without an active Wi-Fi connection it returns at once: no request, no download, no
        // notification.
        if (!NetworkUtil.isActiveWifiConnected(mContext)) {
            return;
        }

        final boolean isDev = mPreferenceManager.get("app_is_dev", false);

        (isDev ? checkUpgrade4Dev() : checkUpgrade4Release())
                .flatMap(new Func1<VersionInfo, Observable<DownloadTaskModel>>() {
                    @Override
                    public Observable<DownloadTaskModel> call(VersionInfo versionInfo) {
                        // An empty Observable completes without items, so the subscriber's onNext
                        // never runs when there is no update.
                        if (!versionInfo.hasNewVersion) {
                            return Observable.empty();
                        } else {
                            try {
                                // Example: dev mode, versionName "1.2", versionCode 12 gives
                                // <system download dir>/lorbedor_dev_1.2_build_12.apk. The release
                                // prefix is used otherwise.
                                mFilePath = FileUtil.getSystemDownload() + File.separator + (isDev ? FILE_NAME_DEV_PREFIX : FILE_NAME_RELEASE_PREFIX)
                                        + versionInfo.versionName + "_build_" + versionInfo.versionCode + FILE_NAME_SUFFIX;
                                Log.d("fileName", mFilePath);
                                DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                        .filePath(mFilePath)
                                        .url(versionInfo.fileUrl)
                                        .fileSize(versionInfo.fileSize)
                                        .build();
                                return mDownloadInteractor
                                        .download(downloadTaskModel)
                                        .subscribeOn(Schedulers.io());
                            } catch (IOException e) {
                                // The checked IOException is wrapped so it can leave the Func1,
                                // and it then reaches the subscriber as a stream error rather than
                                // the caller.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                })
                .filter(new Func1<DownloadTaskModel, Boolean>() {
                    // The download stream may emit many progress states. take(1) after this filter
                    // stops at the first completed one, so the notification is posted at most once
                    // per call.
                    @Override
                    public Boolean call(DownloadTaskModel downloadTaskModel) {
                        // 只取下载完成的状态
                        return downloadTaskModel.getTaskStatus().status == 0;
                    }
                })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        // The service intent carries mFilePath, the path chosen in the flatMap
                        // above.
                        Intent intent = Bundler.executorIntentService(8)
                                .mApkFilePath(mFilePath)
                                .intent(mContext);

                        // With FLAG_UPDATE_CURRENT and the fixed request code 5, an existing
                        // PendingIntent keeps its identity but takes this intent's extras, so
                        // tapping opens the newest file path.
                        PendingIntent pendingIntent = PendingIntent.getService(mContext, 5, intent
                                , PendingIntent.FLAG_UPDATE_CURRENT);

                        Notification notification = NotificationUtil.generateNotifyBuilder(mContext
                                , mResUtil.getString(R.string.new_version_ready)
                                , mResUtil.getString(R.string.click_to_install)
                                , pendingIntent, false, false, true
                                , "channel_other", "其他").build();
                        // Tapping the notification dismisses it.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.notify(ID_NOTIFICATION_NEW_VERSION, notification);
                    }
                });
    }

    @Override
    public void showUpgradeDialog(final Activity activity, final VersionInfo versionInfo) {
        // The title depends on versionInfo.isDev, and the body shows the change log from the
        // server.
        new MaterialDialog.Builder(activity)
                .title(versionInfo.isDev ? R.string.find_new_version_dev : R.string.find_new_version)
                .titleGravity(GravityEnum.CENTER)
                .content(versionInfo.changeLog)
                .positiveText(R.string.immediately_update)
                .positiveColor(mResUtil.getColor(R.color.blue_lorbedor_sky))
                .negativeText(R.string.withhold_update)
                .negativeColor(mResUtil.getColor(R.color.text_gray_3))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The last argument is the negation of forceUpdate, so a forced version
                        // passes false to the download dialog.
                        mDownloadDialogUtil.showDownloadDialog(
                                activity, versionInfo.fileUrl, getDownloadApkName(versionInfo), versionInfo.fileSize, !versionInfo.forceUpdate);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Stores the declined version code under "update_version_code" through a
                        // fresh PreferenceManagerImpl built on the activity.
                        new PreferenceManagerImpl(activity, new GlobalEntity()).uPut("update_version_code", versionInfo.versionCode);//记录拒绝更新版本号

                        // Same rule as handleForceUpdate: write "versionCode|now" when nothing is
                        // stored, or when the stored code is lower than this version. Otherwise
                        // the first timestamp is kept.
                        if (versionInfo.forceUpdate) {
                            //记录强制更新的版本号和记录时间
                            String timeAndVersionCode = new PreferenceManagerImpl(activity, new GlobalEntity()).get("FORCE_UPDATE_VERSION_CODE_TIME", "");

                            if (TextUtils.isEmpty(timeAndVersionCode)) {
                                L.d("记录上次更新时间:" + new Date().getTime());
                                new PreferenceManagerImpl(activity, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME",
                                        (versionInfo.versionCode + "|" + (new Date()).getTime()));
                            } else {
                                try {
                                    String[] timeAndVersionCodes = timeAndVersionCode.split("\\|");

                                    int versionCodeSp = Integer.parseInt(timeAndVersionCodes[0]);//版本号
                                    int versionCodeSever = versionInfo.versionCode;
                                    if (versionCodeSp < versionCodeSever) {//已记录版本号小于服务端版本号
                                        L.d("记录上次更新时间:" + new Date().getTime());
                                        new PreferenceManagerImpl(activity, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME",
                                                (versionInfo.versionCode + "|" + (new Date()).getTime()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Shown after any decline, forced or not.
                        Toastor.showToast(activity, R.string.you_can_check_update_in_settings);
                    }
                })
                .show();
    }

    @Override
    public void showDownloadDialog(PushDescrptionActivity activity, VersionInfo versionInfo) {
        // Skips the confirm dialog and opens the download dialog with the same arguments as the
        // positive button in showUpgradeDialog.
        mDownloadDialogUtil.showDownloadDialog(
                activity, versionInfo.fileUrl, getDownloadApkName(versionInfo), versionInfo.fileSize, !versionInfo.forceUpdate);
    }

    @Override
    public long getMaxForceUpdateTime() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. The product fits in an int before it is
        // widened to long.
        return 24 * 60 * 60 * 1000;
    }

    private Observable<VersionInfo> checkUpgrade4Dev() {
        // Uses the fixed channel "dev" and the installed version code, and builds the same
        // VersionInfo as the release path without the private-deployment step.
        return mUpgradeRepository.checkUpgrade("dev", AppUtil.getVersionCode(mContext), mAppParam.getAppKey())
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                        Observable<VersionInfo> result;
                        // Runs before the update flag is checked, so a response with force_update
                        // set is recorded even when update is false.
                        handleForceUpdate(upgradeInfo);
                        if (upgradeInfo.update) { // 已发布版本, 有新版本
                            VersionInfo versionInfo = new VersionInfo(true, false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update, upgradeInfo.organization_ids);
                            result = Observable.just(versionInfo);
                        } else {
                            result = Observable.just(VersionInfo.noUpdate());
                        }
                        return result;
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * Keeps one record, "versionCode|epochMillis", marking when a forced version was first seen.
     * It only writes when no record exists or the stored code is lower than the server's, so
     * repeated checks for the same version keep the first time.
     */
    private void handleForceUpdate(UpgradeInfo upgradeInfo) {
        //强制更新提示
        if (upgradeInfo.force_update) {
            //记录强制更新的版本号和记录时间
            String timeAndVersionCode = new PreferenceManagerImpl(mContext, new GlobalEntity()).get("FORCE_UPDATE_VERSION_CODE_TIME", "");

            if (TextUtils.isEmpty(timeAndVersionCode)) {
                L.d("记录上次更新时间:" + new Date().getTime());
                new PreferenceManagerImpl(mContext, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME",
                        (upgradeInfo.versionCode + "|" + (new Date()).getTime()));
            } else {
                try {
                    String[] timeAndVersionCodes = timeAndVersionCode.split("\\|");

                    // Example: stored "120|1000" with server code 121 is overwritten with
                    // "121|<now>". With server code 120 it is left as is.
                    int versionCodeSp = Integer.parseInt(timeAndVersionCodes[0]);//版本号
                    int versionCodeSever = upgradeInfo.versionCode;
                    if (versionCodeSp < versionCodeSever) {//已记录版本号小于服务端版本号
                        L.d("记录上次更新时间:" + new Date().getTime());
                        new PreferenceManagerImpl(mContext, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME",
                                (upgradeInfo.versionCode + "|" + (new Date()).getTime()));
                    }
                } catch (Exception e) {
                    // A record whose part before "|" does not parse as an int is logged and left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        }
    }

    private Observable<VersionInfo> checkUpgrade4Release() {
        // Sends the channel from ChannelUtil and the installed version code. For private
        // deployments a second request decides whether the update is offered.
        return mUpgradeRepository.checkUpgrade(ChannelUtil.getChannel(mContext), AppUtil.getVersionCode(mContext), mAppParam.getAppKey())
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(final UpgradeInfo upgradeInfo) {
                        Observable<VersionInfo> result;
                        handleForceUpdate(upgradeInfo);
                        if (upgradeInfo.update) {  // 已发布版本, 有新版本
                            final VersionInfo versionInfo = new VersionInfo(true, false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update, upgradeInfo.organization_ids);

                            // In the private case the offer also depends on the deployment
                            // settings returned by getPrivateInfoUrl().
                            if (OemTypeEnumBiz.isPrivate()) {
                                result = mUpgradeRepository.getPrivateApiInfo(OemTypeEnumBiz.getPrivateInfoUrl())
                                        .flatMap(new Func1<ResponseBody, Observable<VersionInfo>>() {
                                            @Override
                                            public Observable<VersionInfo> call(ResponseBody responseBody) {
                                                if (responseBody != null) {
                                                    try {
                                                        String json = responseBody.string();
                                                        Gson gson = new Gson();
                                                        PrivateDeploySettingData data = gson.fromJson(json
                                                                , PrivateDeploySettingData.class);

                                                        // The update is passed on only when the settings
                                                        // JSON has a non-empty data.version and
                                                        // AppUtil.compareVersion with
                                                        // upgradeInfo.serverVersion returns zero or more.
                                                        if (data != null && data.data != null
                                                                && !TextUtils.isEmpty(data.data.version)
                                                                && AppUtil.compareVersion(data
                                                                .data
                                                                .version, upgradeInfo.serverVersion) >= 0) {
                                                            return Observable.just(versionInfo);
                                                        }
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // A null body, a failed read, missing fields or a
                                                // failed comparison all yield noUpdate rather than
                                                // an error.
                                                return Observable.just(VersionInfo.noUpdate());
                                            }
                                        })
                                        .compose(RxUtil.<VersionInfo>applyAsySchedulers());
                            } else {
                                // Non-private builds offer the update as soon as the server
                                // reports one.
                                result = Observable.just(versionInfo);
                            }
                        } else {
                            result = Observable.just(VersionInfo.noUpdate());
                        }
                        return result;
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * Builds the APK file name passed to the download dialog. The switch only chooses the leading
     * project name.
     */
    public static String getDownloadApkName(VersionInfo versionInfo) {
        StringBuilder nameBuilder = new StringBuilder();
        String prjNmae = "Lorbedor";
        // OEM 类型
        switch (11) {
            default:
                prjNmae = "Lorbedor";
                break;
            case 8:
                prjNmae = "Gyjm";
                break;
            case 1:
                prjNmae = "Hafu";
                break;
            case 6:
                prjNmae = "Weimi";
                break;
            case 5:
                prjNmae = "WND";
                break;
            case 3:
                prjNmae = "Zgyz";
                break;
            case 7:
                prjNmae = "Kuangyeyun";
                break;
            case 9:
                prjNmae = "A-Lab";
                break;
            case 2:
                prjNmae = "MDPD";
                break;
            case 10:
                prjNmae = "MeiHua";
                break;
            case 11:
                prjNmae = "Jkyl";
                break;
        }
        // Example: with the case 11 branch taken, versionName "2.3" and versionCode 23 give
        // "Jkyl_2.3_build_23.apk".
        nameBuilder.append(prjNmae).append("_");
        nameBuilder.append(versionInfo.versionName).append("_");
        nameBuilder.append("build_" + versionInfo.versionCode).append(FILE_NAME_SUFFIX);
        return nameBuilder.toString();
    }
}
