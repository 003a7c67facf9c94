/*
 * Drives the system settings screen: language choice, cache size and clearing, update checks,
 * notification and push settings, address book reset, and a hidden switch between standard and
 * developer mode. initInjector injects the presenter and registers on the event bus, which
 * onDestroy undoes. setView wires each row's clicks to a confirmation dialog or a presenter call,
 * and initData asks the presenter to load settings and measure the cache. The presenter answers
 * through the ISystemSettingView callbacks here, which update the labels, show snackbars, open the
 * upgrade flow or restart to the home screen. The developer flag lives in preferences under
 * "app_is_dev" and is read both by the dialog and by the update labels.
 */
package com.lorbedor.presentation.ui.mine;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.net.passport.PassportSetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The screen takes no launch arguments, so its Bundler companion always puts an empty extras
 * bundle on the intent.
 */
@RequireBundler
public class SystemSettingActivity extends BaseActivityV2 implements ISystemSettingView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.rl_set_language)
    RelativeLayout mRlSetLanguage;
    @BindView(R.id.tv_system_setting_clear_cache)
    TextView mTvSystemSettingClearCache;
    @BindView(R.id.rl_system_setting_clear_cache)
    RelativeLayout mRlSystemSettingClearCache;
    @BindView(R.id.tv_system_setting_update)
    TextView mTvSystemSettingUpdate;
    @BindView(R.id.tv_system_setting_update_version)
    TextView mTvSystemSettingUpdateVersion;
    @BindView(R.id.ll_system_setting_update)
    View mllSystemSettingUpdate;
    @BindView(R.id.tv_system_setting_update_label)
    TextView mTvSystemSettingUpdateLabel;
    @BindView(R.id.tv_system_setting_reset_addressbook)
    TextView mTvSystemSettingResetAddressbook;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    @BindView(R.id.rl_message_notify)
    RelativeLayout mRlMessageNotify;
    @BindView(R.id.tv_system_setting_other_label)
    TextView mTvSystemSettingOtherLabel;
    @BindView(R.id.tv_push_setting)
    TextView mTvPushSetting;
    @BindView(R.id.rl_push_setting)
    RelativeLayout mRlPushSetting;
    @BindView(R.id.ll_check_update)
    LinearLayout mLlCheckUpdate;

    /**
     * Set by the Dagger injection in initInjector; bindPresenter hands this same instance to the
     * base class.
     */
    @Inject
    ISystemSettingPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; registering twice without that would make the
        // bus reject the second call.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.system_setting);
        RxViewUtil.clicks(mRlSetLanguage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeLanguageDialog();
            }
        });

        RxViewUtil.clicks(mRlSystemSettingClearCache).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showClearCacheConfirmDialog();
            }
        });

        RxViewUtil.clicks(mRlMessageNotify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // From Android O, notification settings are per channel, so the system's channel
                // settings screen is opened; older versions use the app's own configuration
                // activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) SystemSettingActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                        // If no channel with this id has been created the lookup returns null,
                        // getId below throws, and the catch just prints the trace, so the tap
                        // opens nothing.
                        NotificationChannel notificationChannel = notificationManager.getNotificationChannel("channelDefaultId");
                        // The action and extra strings are the values of the framework's Settings
                        // constants for the channel notification screen.
                        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        intent.putExtra("android.provider.extra.CHANNEL_ID", notificationChannel.getId());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Bundler.notificationConfigActivity().start(SystemSettingActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mllSystemSettingUpdate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.checkUpdate();
            }
        });

        RxViewUtil.clicks(mTvSystemSettingResetAddressbook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showResetAddressBookConfirmDialog();
            }
        });

        RxViewUtil.clicks(mRlPushSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newMessageNotificationSettingActivity().start(SystemSettingActivity.this);
            }
        });

        // A hidden triple tap: buffer emits the clicks gathered in each one-second window, or
        // earlier once three arrive, and only lists of three pass. Taps at 0.1, 0.4 and 0.7 s emit
        // at once; two taps in one window and one in the next give lists of 2 and 1, both dropped.
        RxView.clicks(mTvSystemSettingUpdateLabel).buffer(1000, TimeUnit.MILLISECONDS, 3).filter(new Func1<List<Void>, Boolean>() {
            @Override
            public Boolean call(List<Void> voids) {
                return voids.size() >= 3;
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(this.<List<Void>>bindToDestroyEvent()).subscribe(new Action1<List<Void>>() {
            @Override
            public void call(List<Void> voids) {
                showDevModeDialog();
            }
        });

        isPrivateHidePushSetting();
    }

    @Override
    public void showDevModeDialog() {
        // Captured as final so the callback toggles from the value shown in the dialog title, not
        // from a value read later.
        final boolean isDev = util().preferenceManager().get("app_is_dev", false);
        new DialogBuilder(this)
                .title(isDev ? R.string.app_setting_switch_to_standard_confirm
                        : R.string.app_setting_switch_to_dev_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Writes the inverted flag, then reports using the old value: leaving dev
                        // mode shows the standard-success text. initUpdateInfo rereads the new
                        // flag so the update label changes at once.
                        util().preferenceManager().put("app_is_dev", !isDev);
                        Snackbar.make(mTvSystemSettingUpdateLabel, isDev ? R.string.app_setting_switch_to_standard_success : R.string.app_setting_switch_to_dev_success, Snackbar.LENGTH_LONG).show();
                        initUpdateInfo();
                        L.setIsDev(!isDev);
                    }
                })
                .build().show();
    }

    @Override
    public void showClearCacheConfirmDialog() {
        // Cache clearing only runs after confirmation; the presenter reports back through
        // finishClearCache.
        new DialogBuilder(this)
                .content(R.string.app_setting_clear_cache_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.clearCache();
                    }
                })
                .build().show();
    }

    @Override
    public void showResetAddressBookConfirmDialog() {
        new DialogBuilder(this).content(R.string.reset_addressbook_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.resetAddressBook();
                    }
                }).build().show();
    }

    @Override
    public void showChangeLanguageDialog() {
        new DialogBuilder(this)
                .items(R.array.languages)
                .itemsCallbackSingleChoice(LanguageUtil.getSetLanguageType(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        mPresenter.changeLanguage(i);
                        // Returning true lets MaterialDialogs accept the selection.
                        return true;
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void initData() {
        // Both results arrive later through refreshSetting and renderCacheSize.
        mPresenter.loadSetting();
        mPresenter.calcCacheSize();
    }

    private void initUpdateInfo() {
        boolean isDev = util().preferenceManager().get("app_is_dev", false);
        // With the dev flag set the label becomes the update text followed by the dev-version text
        // in parentheses; otherwise it is the update text alone.
        String updateName = util().res().getString(R.string.update) + (isDev ? ("(" + util().res().getString(R.string.app_setting_update_dev_version) + ")") : "");
        mTvSystemSettingUpdateLabel.setText(updateName);
        // Example: a version name of 2.3.0 shows as the current-version text followed by
        // "(2.3.0-1045)".
        String version = util().res().getString(R.string.current_version) + "(" + PackageUtil.getVersionName(this) + "-1045)";
        mTvSystemSettingUpdateVersion.setText(version);
    }

    @Override
    public void refreshSetting(PassportSetting passportSetting) {
        mTvLanguage.setText(LanguageUtil.getSetLanguageStr());
        initUpdateInfo();
    }

    @Override
    public void renderCacheSize(String cacheSize) {
        mTvSystemSettingClearCache.setText(cacheSize);
    }

    @Override
    public void restartApp() {
        // NEW_TASK together with CLEAR_TASK ends every activity in the current task, so the home
        // activity starts as the only one and all screens are rebuilt from scratch.
        startActivity(Bundler.newHomeActivity()
                .intent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
    }

    @Override
    public void finishClearCache() {
        Snackbar.make(mRlSystemSettingClearCache, R.string.clear_cache_finished, Snackbar.LENGTH_LONG).show();
        // Recomputes the size so the row shows the emptied cache instead of the value from before
        // clearing.
        mPresenter.calcCacheSize();
    }


    @Override
    public void showUpgradeDialog(VersionInfo versionInfo) {
        // The upgrade dialog is shown only once write access to external storage is granted; a
        // denial shows a message and nothing is downloaded.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>(){
            @Override
            public void onNext(Permission permission) {
                if(permission.granted){
                    util().upgradeManager().showUpgradeDialog(SystemSettingActivity.this, versionInfo);
                }else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    public void showCheckUpdateDialog(VersionInfo versionInfo) {
        // Unlike showUpgradeDialog, this opens a separate activity with the version info and asks
        // for no permission.
        Bundler.forceUpdateActivity(versionInfo).start(this);
    }

    @Override
    public void rendetPushInfo(DebugInfoData debugInfoData) {
        // With null data or a null device, visibility stays as it was. notifyType 0 hides the
        // message notification row, 1 shows it, and any other value leaves it unchanged.
        if (debugInfoData != null) {
            if (debugInfoData.device != null) {
                switch (debugInfoData.device.notifyType) {
                    case 0:
                        mRlMessageNotify.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRlMessageNotify.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        isPrivateHidePushSetting();
    }

    private void isPrivateHidePushSetting() {
        if (OemTypeEnumBiz.isPrivate()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewBinder throws if any bound id is missing, so this needs the layout from
        // getLayoutId to be in the window already.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {

    }
}
