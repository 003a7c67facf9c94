/*
 * Runs registration as three fragments that take turns in one container: account entry, then
 * identify code, then set password. initData opens the account page. The other steps are reached
 * through the IRegisterRouteView methods, and each of them sets the title, replaces the
 * container's fragment and clears the field of the step it leaves. That field is what
 * onBackPressed checks: while the identify-code fragment is held, back opens a confirmation dialog
 * and leaves only on the positive button.
 */
package com.lorbedor.presentation.ui.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * 注册页面
 */
@RequireBundler
public class RegisterActivity extends BaseActivityV2 implements IRegisterRouteView {
    private RegisterAccountFragment mRegisterAccountFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;
    private RegisterSetPasswordFragment mRegisterSetPasswordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        gotoInputAccountPage();
    }

    @Override
    public void gotoInputAccountPage() {
        // The title is the register_ming_dao format string filled with the current app name from
        // OemTypeEnumBiz.
        setTitle(String.format(getString(R.string.register_ming_dao), OemTypeEnumBiz.mCurrentAppName));
        mRegisterAccountFragment = Bundler.registerAccountFragment().create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterAccountFragment).commit();
    }

    @Override
    public void gotoIdentifyCodePage(String countryCode, String account, String ticket, String randstr) {
        setTitle(getString(R.string.register_identify_code_title));
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(account).countryCode(countryCode).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterIdentifyCodeFragment).commit();
        mRegisterAccountFragment = null;
    }

    @Override
    public void gotoSetPasswordPage(String countryCode, String account, String identifyCode) {
        setTitle(getString(R.string.register_set_password_title));
        mRegisterSetPasswordFragment = Bundler.registerSetPasswordFragment(countryCode, account, identifyCode).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterSetPasswordFragment).commit();
        // Clearing this field is what stops the back-press confirmation once the password page is
        // shown.
        mRegisterIdentifyCodeFragment = null;
    }

    private void showVoiceIdentifyConfirmDialog() {
        new DialogBuilder(this)
                .content(getString(R.string.register_identify_code_voice_confirm))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Goes through a helper because super inside the anonymous callback would
                        // mean the callback's superclass. The helper also skips this activity's
                        // own onBackPressed, which would otherwise show the dialog again.
                        onSuperBackPressed();
                    }
                })
                .build().show();
    }

    private void onSuperBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only the identify-code step asks for confirmation. Once gotoSetPasswordPage has nulled
        // the field, back behaves normally.
        if (mRegisterIdentifyCodeFragment != null) {
            showVoiceIdentifyConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }
}
