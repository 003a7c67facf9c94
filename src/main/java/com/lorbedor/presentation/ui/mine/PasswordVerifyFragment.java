/*
 * Asks the user to re-enter their current password before a change of password, email or mobile,
 * then hands control to the hosting activity. The isForPassword argument chooses the field label
 * and the error text. setView wires click and text streams: the confirm button's enabled state
 * follows the input, and a click sends the text to the injected presenter. showPasswordError and
 * verifySuccess are the IPasswordVerifyView callbacks that report the check. Each subscription is
 * tied to the destroy event so it stops with the fragment.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.ui.mine.view.IModifyPasswordView;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class PasswordVerifyFragment  extends BaseFragmentV2 implements IPasswordVerifyView {

    @BindView(R.id.et_password)
    MaterialEditText mEtPassword;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;

    /**
     * Set from the fragment arguments, and stays false when the argument is absent. When true, the
     * old-password label and error strings are used instead of the login-password ones.
     */
    @Arg
    boolean isForPassword;

    @Inject
    IPasswordVerifyPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_verify;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg field isForPassword from the fragment arguments before the Dagger
        // component injects the presenter.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // One string serves as both the floating label and the hint, so the two always match; for
        // example, isForPassword true shows the old-password text in both places.
        String inputTitle = util().res().getString(isForPassword ? R.string.old_password : R.string.login_password);
        mEtPassword.setFloatingLabelText(inputTitle);
        mEtPassword.setHint(inputTitle);
        // The forgot-password link opens the find-password web page, passing this fragment's class
        // to the web view builder.
        RxViewUtil.clicks(mTvForgetPassword)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.webViewActivity(NetConstant.getFindPwdUrl(), PasswordVerifyFragment.this.getClass(), null).start(getActivity());
                    }
                });
        // Each Boolean emitted for the password field sets whether the confirm button can be
        // pressed.
        RxViewUtil.multiInputNotEmpty(mEtPassword)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnConfirm.setEnabled(enable);
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The entered text is sent unchanged to the presenter for checking.
                        mPresenter.checkPassword(mEtPassword.getText().toString());
                    }
                });
        RxViewUtil.buttonAutoClick(mEtPassword, mBtnConfirm);
        RxViewUtil.autoClearError(mEtPassword);
    }

    @Override
    public void showPasswordError() {
        // The error mirrors the label choice: the old-password error when isForPassword is true,
        // otherwise the general password error.
        mEtPassword.setError(util().res().getString(isForPassword ? R.string.old_password_error : R.string.password_error));
    }

    @Override
    public void verifySuccess(String password) {
        // Checks the host activity's interfaces in order, and the first match wins. Only the
        // password flow receives the verified password. A host that implements none of the three
        // gets no call.
        FragmentActivity parent = getActivity();
        if (parent instanceof IModifyPasswordView) {
            ((IModifyPasswordView) parent).gotoNewPasswordPage(password);
        } else if (parent instanceof IModifyEmailView) {
            ((IModifyEmailView) parent).gotoEmailBindPage();
        } else if (parent instanceof IModifyMobileView) {
            ((IModifyMobileView) parent).gotoMobileBindPage();
        }
    }
}
