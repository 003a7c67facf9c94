/*
 * Collects a new password twice and submits it together with the old password received as an
 * argument. setView wires the inputs: the confirm button's enabled state follows the Boolean
 * emitted for both fields, and a click hands the old, new and confirmation text to the presenter.
 * The presenter reports back through the view methods. These put one error at a time on a field
 * or, on success, show a toast and call logout.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class NewPasswordFragment extends BaseFragmentV2 implements INewPasswordView {
    @Arg
    String mOldPassword;

    @BindView(R.id.et_new_password)
    MaterialEditText mEtNewPassword;
    @BindView(R.id.et_password_confirm)
    MaterialEditText mEtPasswordConfirm;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Inject
    INewPasswordPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_password;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RxViewUtil.multiInputNotEmpty(mEtNewPassword, mEtPasswordConfirm)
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
                        // The texts are read at click time, so the presenter always gets what is
                        // currently typed in both fields.
                        mPresenter.modifyPassword(mOldPassword,
                                mEtNewPassword.getText().toString(),
                                mEtPasswordConfirm.getText().toString());
                    }
                });

        RxViewUtil.buttonAutoClick(mEtPasswordConfirm, mBtnConfirm);

        RxViewUtil.autoClearError(mEtNewPassword);
        RxViewUtil.autoClearError(mEtPasswordConfirm);

        KeyBoardUtils.showKeyboard(mEtNewPassword);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showPasswordFormatError() {
        // Clearing both fields first means only the new-password field carries an error
        // afterwards.
        resetFormError();
        mEtNewPassword.setError(getString(R.string.password_format_error));
    }

    @Override
    public void showPasswordConfirmError() {
        resetFormError();
        mEtPasswordConfirm.setError(getString(R.string.password_not_same));
    }

    @Override
    public void resetFormError() {
        // Passing null removes any error currently shown on each field.
        mEtNewPassword.setError(null);
        mEtPasswordConfirm.setError(null);
    }

    @Override
    public void showModifySuccess() {
        util().toastor().showToast(R.string.modify_password_success);
        util().globalManager().logout(null);
    }
}
