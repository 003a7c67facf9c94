/*
 * Runs a three-step mobile-number flow inside one container: a password check, entry of the new
 * number, then code verification. Each goto method records the step in mStep, refreshes the title,
 * builds that step's fragment through the Bundler library and swaps it into the container, then
 * drops the reference to the previous step's fragment. isForBind, taken from the launch arguments,
 * changes only the title text. The back key asks for confirmation once the last step is reached.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class ModifyMobileActivity extends BaseActivityV2 implements IModifyMobileView {
    public static final int TOTAL_STEP = 3;
    private PasswordVerifyFragment mPasswordVerifyFragment;
    private RegisterAccountFragment mRegisterAccountFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;
    /**
     * Copied from the launching Intent by the companion bundler's Parser.into, which leaves it
     * false when the extra is absent.
     */
    @Arg
    boolean isForBind;
    /**
     * Saved and restored with the instance state; 0 means no page has been shown yet, and the goto
     * methods set values from 1 up to TOTAL_STEP.
     */
    @State
    int mStep = 0;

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
        // setView always opens the password step first, which also sets mStep to 1.
        gotoPasswordVerifyPage();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void gotoPasswordVerifyPage() {
        mStep = 1;
        setTitle();
        // This screen passes false to the shared verification fragment, where
        // ModifyPasswordActivity passes true.
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(false).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoMobileBindPage() {
        mStep = 2;
        setTitle();
        mRegisterAccountFragment = Bundler.registerAccountFragment().isForModify(true).create();
        switchFragment(mRegisterAccountFragment);
        // Only the current step's fragment stays referenced; the previous one is released once it
        // has been replaced.
        mPasswordVerifyFragment = null;
    }

    @Override
    public void gotoCaptchaVerifyPage(String countryCode, String account) {
        mStep = 3;
        setTitle();
        mRegisterIdentifyCodeFragment =
                Bundler.registerIdentifyCodeFragment(account)
                        .countryCode(countryCode)
                        .isForModify(true)
                        .create();
        switchFragment(mRegisterIdentifyCodeFragment);
        mRegisterAccountFragment = null;
    }

    public void setTitle() {
        // The step counter is appended to the localized label, so on step 2 the title is the label
        // followed by "2/3".
        setTitle(getString(isForBind ? R.string.bind_mobile_number : R.string.modify_mobile_number) + mStep + "/" + TOTAL_STEP);
    }

    private void switchFragment(Fragment fragment) {
        // The replace is not added to the back stack, so the fragment manager cannot pop back to
        // an earlier step.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation only on the last step; earlier steps fall through to the
        // default handling.
        if (mStep == TOTAL_STEP) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.bind_mobile_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button closes the screen; no other button is given an
                        // action.
                        finishView();
                    }
                })
                .build()
                .show();
    }
}
