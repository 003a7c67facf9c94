/*
 * Start-up screen that checks the external storage permissions and then lets the welcome presenter
 * decide where to go. The presenter answers through gotoHomePage or gotoLoginPage, and both of
 * them finish this activity. A shortcut id read from the launching intent in
 * onBeforeContentViewInit is used after the home page starts, either to open the QR scanner or to
 * pass the id on in a second home intent. Dependencies come from a Dagger LoginComponent built in
 * initInjector, and bindPresenter hands the injected presenter to the base activity.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.component.LoginComponent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Func1;

public class WelcomeActivity extends BaseActivityV2 implements IWelcomeView {
    @Inject
    IWelcomePresenter mWelcomePresenter;
    /**
     * Intent extra that names a launcher shortcut. shortcutJump reuses the same key when it
     * forwards the id to the home activity, and mShortcutId stays null when the extra is absent.
     */
    private final String KEY_SHORTCUT_ID = "shortcut_id";
    String mShortcutId = null;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        if (getIntent().hasExtra(KEY_SHORTCUT_ID)) {
            mShortcutId = getIntent().getStringExtra(KEY_SHORTCUT_ID);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInjector() {
        // Built from the application component, this activity's module and a new LoginModule.
        // mWelcomePresenter stays null until inject runs here, so bindPresenter and initData
        // depend on this step.
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build();
        loginComponent.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mWelcomePresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // Start-up continues at once only if both read and write storage are already granted.
        // Otherwise both are requested, and all() folds the results into one Boolean that is true
        // only when every requested permission came back granted.
        if (getRxPermissions().isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mWelcomePresenter.initData();
        } else {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .all(new Func1<Permission, Boolean>() {
                        @Override
                        public Boolean call(Permission permission) {
                            return permission.granted;
                        }
                    })
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean permission) {
                            // If any permission is denied, a dialog explains why; choosing cancel
                            // there still continues with initData.
                            if (!permission) {
                                showNoPermissionDialog();
                            } else {
                                mWelcomePresenter.initData();
                            }
                        }
                    });
        }
    }

    /**
     * Runs the permission check again when the activity restarts, for example after the user
     * returns from the settings page opened by showNoPermissionDialog, so granting there resumes
     * start-up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }


    private void showNoPermissionDialog() {
        new DialogBuilder(this)
                .title(R.string.request_permission)
                .content(R.string.need_file_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // If the permission settings cannot be opened, the failure is logged, a
                        // toast is shown and this screen closes without starting anything else.
                        try {
                            startActivity(DeviceUtil.getPermissionIntent(WelcomeActivity.this));
                            dialog.dismiss();
                        } catch (Exception e) {
                            L.e(e);
                            util().toastor().showToast(R.string.open_setting_fail);
                            finish();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mWelcomePresenter.initData();
                    }
                }).show();
    }

    @Override
    public void gotoHomePage() {
        // A push entity carried by the launching intent is passed on to the home activity; without
        // one, home starts with no extra.
        if (getIntent().hasExtra("push_entity")) {
            PushEntity pushEntity = getIntent().getParcelableExtra("push_entity");
            Bundler.newHomeActivity().mPushEntity(pushEntity).start(this);
        } else {
            Bundler.newHomeActivity().start(this);
        }
        // Runs after home is started and before finish, so any shortcut target is started after
        // the home activity.
        shortcutJump();
        finish();
    }

    @Override
    public void gotoLoginPage() {
        Bundler.loginActivity().start(this);
        finish();
    }


    private void shortcutJump() {
        if (!TextUtils.isEmpty(mShortcutId)) {
            // qr_scan opens the scanner with search type 1. schedule, task and attendance start
            // another home intent carrying the same shortcut_id extra. Any other id does nothing.
            switch (mShortcutId) {
                case "qr_scan":
                    Bundler.qRCodeScannerActivity()
                            .mClass(NewCooperationFragmentV5.class)
                            .mId("")
                            .mSearchType(1)
                            .start(this);
                    break;
                case "schedule":
                case "task":
                case "attendance":
                    //直接跳入相关tab
                    Intent intent = Bundler.newHomeActivity().intent(this);
                    intent.putExtra(KEY_SHORTCUT_ID, mShortcutId);
                    startActivity(intent);
                    break;
            }
        }
    }
}
