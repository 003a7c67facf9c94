/*
 * Runs a two-step password change inside one container: first the current password is checked,
 * then the new one is entered. gotoVerifyPasswordPage and gotoNewPasswordPage each set mStep and
 * replace the fragment. The old password collected in step one is handed to the second fragment as
 * an argument. Back on the final step asks for confirmation before leaving.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.view.IModifyPasswordView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class ModifyPasswordActivity extends BaseActivityV2 implements IModifyPasswordView {
    public static final int TOTAL_STEP = 2;
    private PasswordVerifyFragment mPasswordVerifyFragment;
    private NewPasswordFragment mNewPasswordFragment;
    /**
     * Persisted through ModifyPasswordActivityBundler's saveState and restoreState; it is 1 or 2
     * once a page is shown.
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
        // The title is set once here, with no step counter, unlike the mobile flow.
        setTitle(R.string.modify_login_password);
        gotoVerifyPasswordPage();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void gotoVerifyPasswordPage() {
        mStep = 1;
        // Passes true to the shared verification fragment, where the mobile flow passes false.
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(true).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoNewPasswordPage(String oldPassword) {
        mStep = 2;
        // The old password travels as a fragment argument so NewPasswordFragment can submit it
        // along with the new one.
        mNewPasswordFragment = Bundler.newPasswordFragment(oldPassword).create();
        switchFragment(mNewPasswordFragment);
        mPasswordVerifyFragment = null;
    }

    private void switchFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // TOTAL_STEP is 2, so the confirmation appears only on the new-password page.
        if (mStep == TOTAL_STEP) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.modify_password_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .build()
                .show();
    }
}
