/*
 * First step of registering, or of changing a phone number: the user picks a country, enters a
 * number and passes a verification dialog, after which a code is requested through the presenter.
 * setView wires the streams, each tied to the destroy event, and registers on the event bus;
 * initData shows the default country. The presenter reports back through the IRegisterAccountView
 * methods, and gotoVerifyCodePage hands country code and number to whichever hosting activity
 * interface matches. isForModify switches between the register and modify requests and hides the
 * agreement.
 */
package com.lorbedor.presentation.ui.login;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class RegisterAccountFragment extends BaseFragmentV2 implements IRegisterAccountView {
    @BindView(R.id.tv_register_country)
    TextView mTvRegisterCountry;

    @BindView(R.id.ll_agreement_layout)
    View mAgreementLayout;

    @BindView(R.id.et_register_phone_num)
    MaterialEditText mEtRegisterPhoneNum;

    @BindView(R.id.btn_register_next_step)
    Button mBtnRegisterNextStep;

    @BindView(R.id.rl_register_country)
    RelativeLayout mRlRegisterCountry;

    @BindView(R.id.tv_register_country_code)
    TextView mTvRegisterCountryCode;

    @BindView(R.id.tv_using_agreement)
    TextView mTvUsingAgreement;

    /**
     * Optional argument: when it is absent from the extras it stays false and the register request
     * is used.
     */
    @Arg
    @Required(value = false)
    boolean isForModify;

    @Inject
    IRegisterAccountPresenter mRegisterAccountPresenter;

    /**
     * Set from the verification dialog's result and reused by showGetOftenAction; null until a
     * dialog has returned a result.
     */
    private String ticket;
    private String randstr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    @Override
    protected void initInjector() {
        // Copies the launch extras into isForModify.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRegisterAccountPresenter;
    }

    @Override
    protected void setView() {
        // The agreement is hidden in the modify flow and also when OemTypeEnumBiz.isPrivateOem()
        // holds; either check alone is enough.
        if (isForModify) {
            //修改手机号不显示使用协议
            mAgreementLayout.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isPrivateOem()) {
            mAgreementLayout.setVisibility(View.GONE);
        }

        // The emitted Boolean drives the enabled state of the next button.
        RxViewUtil.multiInputNotEmpty(mEtRegisterPhoneNum)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnRegisterNextStep.setEnabled(enable);
                    }
                });

        RxViewUtil.clicks(mRlRegisterCountry)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.countrySelectActivity().start(getActivity());
                    }
                });

        RxViewUtil.clicks(mBtnRegisterNextStep)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Country code and number are captured at click time, so the request uses
                        // these values even if the fields change while the dialog is open.
                        final String countryCode = mTvRegisterCountryCode.getText().toString();
                        final String account = mEtRegisterPhoneNum.getText().toString();
                        MyTencentCodeDialog myTencentCodeDialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                // Stored in fields so that showGetOftenAction can later go on to
                                // the verification page with the same pair.
                                RegisterAccountFragment.this.ticket = ticket;
                                randstr = randStr;
                                // Both paths disable next after sending, so tapping again cannot
                                // fire a second request; the button stays disabled until
                                // setBtnEnabled is called.
                                if (isForModify) {
                                    mRegisterAccountPresenter.sendModifyCode(countryCode, account, ticket, randstr);
                                    mBtnRegisterNextStep.setEnabled(false);
                                } else {
                                    mRegisterAccountPresenter.sendRegisterCode(countryCode, account, ticket, randstr);
                                    mBtnRegisterNextStep.setEnabled(false);
                                }
                            }
                        });
                        myTencentCodeDialog.show();
                        KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);
                    }
                });

        RxViewUtil.clicks(mTvUsingAgreement)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.webViewActivity(NetConstant.getUsingAgreementUrl(), RegisterAccountFragment.this.getClass(), null).start(getActivity());
                    }
                });

        mEtRegisterPhoneNum.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                // Clearing the text also emits an empty change to the stream below, which removes
                // the clear icon.
                mEtRegisterPhoneNum.setText("");
            }
        });

        RxTextView.textChanges(mEtRegisterPhoneNum)
                .compose(this.<CharSequence>bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence sequence) {
                        // The clear icon shows only when there is text and the field has focus;
                        // otherwise -1 is passed in place of a drawable id.
                        if (sequence.length() > 0 && mEtRegisterPhoneNum.isFocused()) {
                            mEtRegisterPhoneNum.setInnerIconRight(R.drawable.btn_close_dark);
                        } else {
                            mEtRegisterPhoneNum.setInnerIconRight(-1);
                        }
                    }
                });
        RxViewUtil.buttonAutoClick(mEtRegisterPhoneNum, mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterPhoneNum);
        // This registration is matched by the unregister in onDestroyView, so events stop once the
        // view is gone.
        MDEventBus.getBus().register(this);
        KeyBoardUtils.showKeyboard(mEtRegisterPhoneNum);
    }

    @Override
    protected void initData() {
        // A null event selects the default country label and code from the register_country_china
        // resources.
        changeCountryCode(null);
    }

    @Override
    public void showAccountExistError() {
        //当前账号已存在
        mEtRegisterPhoneNum.setError(getString(R.string.register_account_exists));
    }

    @Override
    public void gotoVerifyCodePage(String ticket, String randstr) {
        // The host activity decides the next page: a registration host also gets ticket and
        // randstr, a modify-number host gets only country code and number, and any other host
        // makes this a no-op. Values are read from the fields now, not from those captured at
        // click time.
        FragmentActivity parent = getActivity();
        if (parent instanceof IRegisterRouteView) {
            ((IRegisterRouteView) parent).gotoIdentifyCodePage(mTvRegisterCountryCode.getText().toString(), mEtRegisterPhoneNum.getText().toString(), ticket, randstr);
        } else if (parent instanceof IModifyMobileView) {
            ((IModifyMobileView) parent).gotoCaptchaVerifyPage(mTvRegisterCountryCode.getText().toString(), mEtRegisterPhoneNum.getText().toString());
        }
    }

    @Override
    public void setBtnEnabled(boolean enable) {
        // The field is null once the bindings are cleared, so a late call does nothing instead of
        // throwing.
        if (mBtnRegisterNextStep != null) {
            mBtnRegisterNextStep.setEnabled(true);
        }
    }

    @Override
    public void showGetOftenAction(String errorMsg) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.title(errorMsg).content(R.string.get_register_code_often)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // Positive continues to the verification page with the last dialog result;
                // negative does nothing more.
                gotoVerifyCodePage(ticket, randstr);
            }
        }).show();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void changeCountryCode(SelectCountryEvent selectCountryEvent) {
        if (selectCountryEvent != null) {
            // The label takes the English name when the system language is English and the Chinese
            // name otherwise, followed by " +".
            if (LanguageUtil.isSystemEnglish()) {
                mTvRegisterCountry.setText(selectCountryEvent.getCountryCodeVM().getData().en + " +");
            } else {
                mTvRegisterCountry.setText(selectCountryEvent.getCountryCodeVM().getData().zh + " +");
            }
            // Prefixing with the empty string turns the code into its text form, whatever its
            // type.
            mTvRegisterCountryCode.setText("" + selectCountryEvent.getCountryCodeVM().getData().code);
        } else {
            mTvRegisterCountry.setText(String.format(getString(R.string.register_country_format), getString(R.string.register_country_china)));
            mTvRegisterCountryCode.setText(R.string.register_country_china_code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in setView; without it the bus would keep delivering country
        // events to this fragment.
        MDEventBus.getBus().unregister(this);
    }
}
