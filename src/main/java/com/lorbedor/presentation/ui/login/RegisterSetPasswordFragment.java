/*
 * Lets a newly registering user choose a display name and password as the final sign-up step. The
 * country code, account and identify code come in as required bundle arguments; the presenter is
 * injected; and setView wires the finish button so that it sends all five values to the presenter
 * only when both fields pass their regex checks. The finish button stays disabled until both
 * fields are non-empty, and an eye icon switches the password between hidden and visible text. The
 * presenter reports back through the goto and error methods, which open the next activity, close
 * this view and post an exit event.
 */
package com.lorbedor.presentation.ui.login;

import android.text.InputType;
import android.widget.Button;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class RegisterSetPasswordFragment extends BaseFragmentV2 implements IRegisterSetPasswordView {

    @BindView(R.id.et_register_set_password_name)
    MaterialEditText mEtRegisterSetPasswordName;
    @BindView(R.id.et_register_set_password)
    MaterialEditText mEtRegisterSetPassword;
    @BindView(R.id.btn_register_finish)
    Button mBtnRegisterFinish;

    @Inject
    IRegisterSetPasswordPresenter mSetPasswordPresenter;

    /**
     * These three values are filled from the fragment arguments by Bundler.inject and passed
     * through unchanged to register().
     */
    @Arg
    @Required
    String countryCode;
    @Arg
    @Required
    String account;
    @Arg
    @Required
    String identifyCode;

    /**
     * Starts false, so the password is hidden at first; each tap on the eye icon flips it.
     */
    private boolean mIsShowPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_set_password;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first and Bundler.inject second, so both the presenter and the
        // arguments are set before setView uses them.
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSetPasswordPresenter;
    }

    @Override
    protected void setView() {
        // The subscription is tied to the destroy event, so clicks stop reaching the presenter
        // once the fragment is destroyed.
        RxViewUtil.clicks(mBtnRegisterFinish).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The && short-circuits, so the password is checked only after the name passes,
                // and at most one error shows at a time. The password must be 8 to 20 ASCII
                // letters or digits and not all of one kind: "abc12345" passes, while "12345678"
                // and "abcdefgh" fail.
                if (mEtRegisterSetPasswordName.validateWith(new RegexpValidator(getString(R.string.register_set_password_name_error), getString(R.string.register_set_password_name_regexp))) &&
                        mEtRegisterSetPassword.validateWith(new RegexpValidator(getString(R.string.register_set_password_error), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$"))) {
                    mSetPasswordPresenter.register(countryCode, account, identifyCode, mEtRegisterSetPasswordName.getText().toString(), mEtRegisterSetPassword.getText().toString());
                }
            }
        });
        // Emits whether both fields are non-empty and enables the finish button to match.
        RxViewUtil.multiInputNotEmpty(mEtRegisterSetPasswordName, mEtRegisterSetPassword)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnRegisterFinish.setEnabled(aBoolean);
                    }
                });
        mEtRegisterSetPassword.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                mIsShowPassword = !mIsShowPassword;
                // When visible, the icon switches to the closed eye and the plain text class shows
                // the characters. When hidden, the password variation masks them again.
                if (mIsShowPassword) {
                    mEtRegisterSetPassword.setInnerIconRight(R.drawable.icon_eye_closed_gray);
                    mEtRegisterSetPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                else {
                    mEtRegisterSetPassword.setInnerIconRight(R.drawable.icon_eye_opened_gray);
                    mEtRegisterSetPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                mEtRegisterSetPassword.setSelection(mEtRegisterSetPassword.getText().length());
            }
        });

        RxViewUtil.buttonAutoClick(mEtRegisterSetPassword, mBtnRegisterFinish);
        RxViewUtil.autoClearError(mEtRegisterSetPasswordName);
        RxViewUtil.autoClearError(mEtRegisterSetPassword);
        KeyBoardUtils.showKeyboard(mEtRegisterSetPasswordName);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRegisterError() {
        showMsg(getString(R.string.register_set_password_register_error));
    }

    @Override
    public void gotoUserKindSelectPage() {
        // Starts the home activity and then the create-or-join activity on top of it, so the user
        // lands on the company choice with home beneath it.
        Bundler.newHomeActivity().start(getActivity());
        Bundler.createOrJoinCompanyActivity().start(getActivity());
        finishView();
        // The exit event is posted after finishView, here and in the two methods below, so that
        // any other subscribed login screens close as well.
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity().start(getActivity());
        finishView();
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    public void gotoContactGuidePage() {
        Bundler.guideToContactActivity().start(getActivity());
        finishView();
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }
}
