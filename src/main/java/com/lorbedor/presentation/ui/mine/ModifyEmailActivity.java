/*
 * Runs a three-step flow in one container to bind or change the account email: password check,
 * entering the email, then a code sent to that email. Each goto method sets mStep, refreshes the
 * title, replaces the fragment in the container, and drops the previous step's fragment field.
 * setView starts the flow at step 1, and Back asks for confirmation only at step 3. The activity
 * has no presenter, so the steps advance only through the IModifyEmailView methods.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class ModifyEmailActivity extends BaseActivityV2 implements IModifyEmailView {

    /**
     * The denominator of the "step/total" suffix in the title.
     */
    public static final int TOTAL_STEP = 3;

    /**
     * Stays 0 until setView moves to step 1. Both the title and onBackPressed read it.
     */
    @State
    int mStep = 0;
    /**
     * Changes only the title text, choosing between bind_email and modify_email.
     */
    @Arg
    boolean isForBind;
    private PasswordVerifyFragment mPasswordVerifyFragment;
    private BindEmailFragment mBindEmailFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;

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
        // This screen has no presenter, so bindPresenter returns null.
        return null;
    }

    @Override
    protected void setView() {
        gotoPasswordVerifyPage();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void gotoPasswordVerifyPage() {
        mStep = 1;
        setTitle();
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(false).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoEmailBindPage() {
        mStep = 2;
        setTitle();
        mBindEmailFragment = Bundler.bindEmailFragment().create();
        switchFragment(mBindEmailFragment);
        mPasswordVerifyFragment = null;
    }

    @Override
    public void gotoCaptchaVerifyPage(String email) {
        mStep = 3;
        setTitle();
        // The entered email is the fragment's argument. The fragment is set to modify mode and
        // told not to offer a voice code.
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(email)
                .isForModify(true)
                .notNeedVoiceCode(true)
                .create();
        switchFragment(mRegisterIdentifyCodeFragment);
        mBindEmailFragment = null;
    }

    /**
     * replace without addToBackStack means Back never returns to an earlier step; it reaches
     * onBackPressed below instead.
     */
    private void switchFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }

    public void setTitle() {
        // The step is appended with no separator. For example, step 2 while modifying gives the
        // modify_email text followed by "2/3".
        setTitle(getString(isForBind ? R.string.bind_email :
                R.string.modify_email) + mStep + "/" + TOTAL_STEP);
    }

    @Override
    public void onBackPressed() {
        // Steps 1 and 2 leave the activity at once, because the fragments are not on the back
        // stack. Step 3 asks first.
        if (mStep == 3) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        // Only the positive action is handled here, and it ends the whole flow.
        new DialogBuilder(this)
                .content(R.string.bind_email_cancel_confirm)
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
