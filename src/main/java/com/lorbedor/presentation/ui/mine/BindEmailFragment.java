/*
 * Screen for entering a new email address. The confirm button is enabled only while the field has
 * text. A tap opens a verification-code dialog, and the dialog's ticket and random values are sent
 * with the email to the presenter. The presenter answers through gotoNextStep or
 * showEmailFormatError. Each subscription in setView is tied to the fragment's destroy event.
 * setView's click handler uses mPresenter, which the Dagger component fills in initInjector.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class BindEmailFragment extends BaseFragmentV2 implements IBindEmailView {

    @Inject
    IBindEmailPresenter mPresenter;

    @BindView(R.id.et_email)
    MaterialEditText mEtEmail;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected void initInjector() {
        // The component injects mPresenter. Bundler.inject then applies the arguments, and this
        // fragment declares none.
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The button follows the field on every change, so clearing the field disables confirm
        // again.
        RxViewUtil.multiInputNotEmpty(mEtEmail)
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
                        new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String random, String appid) {
                                // The email text is read when the dialog returns its result, not
                                // when the button was tapped.
                                mPresenter.sendModifyCode(mEtEmail.getText().toString(), ticket, random);
                            }
                        }).show();
                        KeyBoardUtils.hideKeyboard(mEtEmail);
                    }
                });
        RxViewUtil.buttonAutoClick(mEtEmail, mBtnConfirm);
        RxViewUtil.autoClearError(mEtEmail);
        KeyBoardUtils.showKeyboard(mEtEmail);
    }

    @Override
    public void gotoNextStep() {
        FragmentActivity activity = getActivity();
        // Only a host activity implementing IModifyEmailView is asked to open the captcha page
        // with the entered email. Under any other host this call does nothing.
        if (activity instanceof IModifyEmailView) {
            ((IModifyEmailView) activity).gotoCaptchaVerifyPage(mEtEmail.getText().toString());
        }
    }

    @Override
    public void showEmailFormatError() {
        // The error text comes from app resources and is shown on the field itself.
        mEtEmail.setError(util().res().getString(R.string.error_for_email));
    }
}
