/*
 * Drives the login screen: it builds its injection component, sets up the bound views, shows or
 * hides parts of the form for the product variant and for authorize-only mode, and passes typed
 * credentials or third-party login data to the injected ILoginPresenter. The presenter calls back
 * through the ILoginView methods here, such as showLoginAnim, stopLoadingAnim, showLoginErrorAnim,
 * showLoginSuccess and the field error setters. Event-bus subscriptions bring in WeChat auth
 * responses, account-exists errors and exit requests. initInjector performs both the Dagger and
 * the Bundler injection, so mLoginPresenter and the @Arg fields are usable only after it has run;
 * onDestroy undoes its bus registration. A login fades the form out, moves and enlarges the logo,
 * and only then sends the credentials; a failure plays those animations in reverse and re-enables
 * the inputs.
 */
package com.lorbedor.presentation.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.library.activityoptions.transition.TransitionCompat;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.component.LoginComponent;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.SystemUtil;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.reflect.Field;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * A login screen that offers login via email/password.
 */
@RequireBundler
public class LoginActivity extends BaseActivityV2 implements ILoginView, View.OnClickListener {
    /**
     * Milliseconds. Used for fading the login form out when login starts, and back in on entry and
     * after an error.
     */
    public static final int TRANSION_ANIM_DURAION = 250;// 动画时长
    public static final int BOTTON_TRANSLATION_ANIM_DURAION = 250;// 动画时长
    /**
     * Milliseconds. Used for the logo move and scale, for the entry transition through
     * setViewAnimDuration, and as the start delay of the form fade-in. As a result, on entry the
     * form begins to appear 400 ms after the transition starts and is fully visible at 650 ms.
     */
    public static final int VIEW_ANIM_DURAION = 400;// 动画时长

    /**
     * These fields are filled by LoginActivity$$ViewBinder and must stay non-private so that class
     * can assign them; each id must exist in the bound layout, or binding fails.
     */
    @BindView(R.id.email)
    MaterialAutoCompleteTextView mAccountView;
    @BindView(R.id.password)
    MaterialEditText mPasswordView;
    @BindView(R.id.btn_login_sign_in)
    Button btnSignIn;
    @BindView(R.id.img_login_cube_layout)
    ImageView mCubeGridImageView;
    @BindView(R.id.rl_login_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.iv_square_earth)
    ImageView mIvSquareEarth;
    @BindView(R.id.prl_percent)
    PercentRelativeLayout mPercentRelativeLayout;

    @BindView(R.id.email_login_form)
    View mLoginFormLayout;
    @BindView(R.id.ll_login_third)
    View mLoginThirdLayout;
    @BindView(R.id.iv_login_wechat)
    View mWechatLogin;
    @BindView(R.id.login_divider)
    View mLoginDivider;
    @BindView(R.id.iv_login_xiaomi)
    View mXiaomiLogin;
    @BindView(R.id.tv_third_login_label)
    TextView mThirdLoginLabel;
    @BindView(R.id.tv_privacy_policies)
    TextView mTvPrivacyPolicies;
    @BindView(R.id.tv_login_forget_password)
    TextView mTvLoginForgetPassword;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;
    @BindView(R.id.fl_login_qq)
    FrameLayout mFlLoginQq;
    @BindView(R.id.tv_login_tip)
    TextView mTvLoginTip;
    @BindView(R.id.tv_private_setting)
    TextView mTvPrivateSetting;
    @BindView(R.id.ll_privacy_policies)
    LinearLayout mLlPrivacyPolicies;

    @BindView(R.id.tv_switch_login_type)
    TextView mTvSwitchLoginType;
    @BindView(R.id.cb_privacy_policies)
    CheckBox mCbPrivacyPolicies;
    @BindView(R.id.tv_privacy_policies2)
    TextView mTvPrivacyPolicies2;
    @BindView(R.id.ll_privacy_agreement)
    LinearLayout mLlPrivacyAgreement;
    @BindView(R.id.rl_private_setting)
    RelativeLayout mRlPrivateSetting;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    private String mWxLoginState;//唯一标识 拉起微信时作为state

    /**
     * Filled by DaggerLoginComponent in initInjector and null before that; every login step,
     * validation, the last-account lookup and the result check go through it.
     */
    @Inject
    ILoginPresenter mLoginPresenter;

    /**
     * Optional Bundler arguments, also saved and restored as instance state. A non-empty account
     * together with a non-empty encryptPassword makes initData start a login by itself.
     */
    @Arg
    @Required(false)
    @State
    String account;

    /**
     * Also replaced through setEncryptPassword. showLoginAnim sends it as the password whenever
     * the typed password is not requested.
     */
    @Arg
    @Required(false)
    @State
    String encryptPassword;// 加密密码

    @Arg
    @Required(false)
    @State
    boolean isFromWelcomePage; // 是否从欢迎页进入

    /**
     * When true, the bottom layout and the third-party login views are hidden, the flag is passed
     * to checkLoginResult, and a back press posts a cancelled LoginAuthEvent.
     */
    @Arg
    @Required(false)
    @State
    boolean isJustForAuthorize; // 是否仅仅为授权过程

    /**
     * Tracks the eye toggle on the password field; false means the text is masked, which matches
     * the initial masked state.
     */
    private boolean mIsShowPassword;

    /**
     * Set to true once the credentials are sent at the end of the logo animation; stopLoadingAnim
     * reads it, and the cube callback resets it.
     */
    private boolean mIsLoadingLogoAnim; // 是否在进行登录动画

    private boolean mIsStopLogoAnim;// 是否停止

    private View mTransFromView;// 动画转场 发起方View

    private View mTransToView;// 动画转场 目标View

    /**
     * Kept in a field so that onDestroy can remove it again from TransitionCompat.
     */
    private TransitionCompat.ViewAnimationListener mViewAnimationListener;

    /**
     * NEW_TASK together with CLEAR_TASK removes the activities already in the task, so login
     * becomes the only screen; the caller is also finished when it is an IBaseView.
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof IBaseView) {
            ((IBaseView) context).finishView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {
        // The component needs the application component and activity module from the base class
        // plus a new LoginModule; inject then fills mLoginPresenter.
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule()).build();
        loginComponent.inject(this);
        // Copies the intent arguments and any restored state into the @Arg fields, which setView
        // and initData read later.
        Bundler.inject(this);
        // Registration makes the @Subscribe methods receive events; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mLoginPresenter;
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        changeUiByType();
    }

    /**
     * Each branch sets the logo image, whether the third-party login row and its label show, and
     * the sign-in button background. Several branches also hide the bottom layout and the register
     * link and show or hide the private-deployment settings row. The selector is the literal 11,
     * so the case 11 branch is the one that runs.
     */
    private void changeUiByType() {
        // 按当前OEM类型调整界面
        switch (11) {
            default:
                mCubeGridImageView.setImageResource(R.drawable.ic_splash_solgan_new);
                mLoginThirdLayout.setVisibility(View.VISIBLE);
                mThirdLoginLabel.setVisibility(View.VISIBLE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
            case 1:
                mCubeGridImageView.setImageResource(R.drawable.ic_hafu_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_hafu_bg_btn_rect_corner_login));
                break;
            case 2:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 10:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_meihua_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.GONE);
                break;
            case 7:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_beikuang_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 6:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_ynkj_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 8:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_sghl_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
            case 5:
                mCubeGridImageView.setImageResource(R.drawable.ic_splash_solgan_zhidaoyun);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
            case 3:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_zgyz_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 9:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_cola_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.GONE);
                break;
            case 11:
                // The policy box starts unchecked, so checkPoliciesSelected blocks sign-in until
                // the user ticks it.
                mCbPrivacyPolicies.setChecked(false);
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_jkxx_login);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.GONE);
                break;
        }

        // Runs after every branch; the register label's format string receives the current app
        // name.
        mTvLoginRegister.setText(String.format(getString(R.string.action_register), OemTypeEnumBiz.mCurrentAppName));
    }

    @Override
    protected void setView() {
        if (OemTypeEnumBiz.isNeedHideLoginPolicies()) {
            mLlPrivacyPolicies.setVisibility(View.GONE);
        }

        // Authorize-only mode hides the bottom and third-party entry points, overriding whatever
        // changeUiByType set for them.
        if (isJustForAuthorize) {
            mBottomLayout.setVisibility(View.GONE);
            mLoginThirdLayout.setVisibility(View.GONE);
            mThirdLoginLabel.setVisibility(View.GONE);
        }

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, even when the policy check below then refuses the
                // login.
                KeyBoardUtils.hideKeyboard(mPasswordView);
                if (!checkPoliciesSelected()) {
                    showMsg(R.string.please_read_and_select_privacy_policies);
                    return;
                }
                // The raw text of both fields is handed over unchecked; the presenter validates it
                // and reports through the field error methods below.
                mLoginPresenter.validateAndLogin(mAccountView.getText().toString(), mPasswordView.getText().toString());
            }
        });
        // 密码框的键盘动作自动触发登录按钮
        RxViewUtil.buttonAutoClick(mPasswordView, btnSignIn, 4);

        findViewById(R.id.tv_login_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);

        // Both fields share one watcher, which enables sign-in only when neither field is empty.
        mPasswordView.addTextChangedListener(mTextWatcher);
        mAccountView.addTextChangedListener(mTextWatcher);
        mPasswordView.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                // TYPE_CLASS_TEXT alone shows the characters, while adding
                // TYPE_TEXT_VARIATION_PASSWORD masks them; the icon is swapped to match the new
                // state.
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_closed_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_opened_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mPasswordView.setSelection(mPasswordView.getText().length());
            }
        });
        mCubeGridImageView.setOnClickListener(this);
        // bindToDestroyEvent ends this subscription when the activity is destroyed; the policy,
        // settings and switch-type click subscriptions further down are made without it.
        RxViewUtil.clicks(mWechatLogin).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                thridLoginWX();
            }
        });
        RxViewUtil.clicks(mXiaomiLogin).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                thirdLoginXiaomi();
            }
        });

        // Emissions from the multi-click detector on the logo open the API setting page. onClick
        // is also set on this view but has no case for its id, so a plain single click does
        // nothing there.
        RxViewUtil.multiClickDetector(mCubeGridImageView, 1000L, 10).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoApiSettingPage();
            }
        });

        // The mXiaomiLogin button and its divider appear only when SystemUtil reports the OS as
        // "miui".
        if ("miui".equals(SystemUtil.getOS(this))) {
            mLoginDivider.setVisibility(View.VISIBLE);
            mXiaomiLogin.setVisibility(View.VISIBLE);
        }

        RxViewUtil.clicks(mTvPrivacyPolicies)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opening either policy document also ticks the policy checkbox.
                        mCbPrivacyPolicies.setChecked(true);
                        String url = NetConstant.getPoliciedUrl();
                        url = OemTypeEnumBiz.getPrivaceAgreeUrl();
                        Bundler.webViewActivity(url, LoginActivity.class, "").start(LoginActivity.this);
                    }
                });
        RxViewUtil.clicks(mTvPrivacyPolicies2)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mCbPrivacyPolicies.setChecked(true);
                        String url = NetConstant.getPoliciedUrl();
                        url = OemTypeEnumBiz.getPrivacePolicyUrl();
                        Bundler.webViewActivity(url, LoginActivity.class, "").start(LoginActivity.this);
                    }
                });

        RxViewUtil.clicks(mTvPrivateSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.privateDeploySettingActivity(true).start(LoginActivity.this);
                    }
                });
        // Private builds other than the three excluded variants open the private-deployment setup
        // screen until the preference PRIVATE_DEPLOY_INFO_CONFIRGED is true; a value that was
        // never stored reads as false.
        if (!OemTypeEnumBiz.isAlab() && OemTypeEnumBiz.isPrivate() && !OemTypeEnumBiz.isJkxx() && !OemTypeEnumBiz.isMeiHua()) {
            boolean confirged = util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false);
            if (!confirged) {
                Bundler.privateDeploySettingActivity(false).start(LoginActivity.this);
            }
        }

        if (OemTypeEnumBiz.isPrivate()) {
            mTvSwitchLoginType.setVisibility(View.VISIBLE);
            refreshLoginTypeShow();
        } else {
            mTvSwitchLoginType.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mTvSwitchLoginType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The mode is stored under IS_LDAP_LOGIN and flipped on each tap;
                        // refreshLoginTypeShow then re-reads the stored value instead of using
                        // this local copy.
                        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
                        util().preferenceManager().put("IS_LDAP_LOGIN", !isLdapLogin);
                        refreshLoginTypeShow();
                    }
                });
        RxViewUtil.clicks(mTvAgreement)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tapping the agreement text toggles the checkbox in either direction.
                        mCbPrivacyPolicies.setChecked(!mCbPrivacyPolicies.isChecked());
                    }
                });
    }

    /**
     * Checked only by the sign-in button. The auto-login in initData and the verification dialog
     * callback call showLoginAnim directly, without this check.
     */
    private boolean checkPoliciesSelected() {
        return mCbPrivacyPolicies.isChecked();
    }

    /**
     * The switch label offers the other mode: in LDAP mode it shows switch_nromal_login, otherwise
     * switch_ldap_login. The hint and the floating label describe the mode that is currently
     * active.
     */
    private void refreshLoginTypeShow() {
        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        mTvSwitchLoginType.setText(isLdapLogin ? R.string.switch_nromal_login : R.string.switch_ldap_login);
        mAccountView.setHint(isLdapLogin ? R.string.ldap_login_hints : R.string.prompt_email);
        mAccountView.setFloatingLabelText(isLdapLogin ? res().getString(R.string.ldap_login_hints) : res().getString(R.string.prompt_email));
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the register and forgot-password views have a matching case; any other view sent to
        // this listener falls through and nothing happens.
        switch (v.getId()) {
            case R.id.tv_login_register:
                gotoRegisterPage();
                break;
            case R.id.tv_login_forget_password:
                Bundler.webViewActivity(NetConstant.getFindPwdUrl(), getClass(), null).start(this);
                break;
        }
    }

    @Override
    public void gotoRegisterPage() {
        Bundler.registerActivity().start(this);
    }

    @Subscribe
    @Override
    public void subscribeRegisterAccountExistsError(RegisterAccountExistEvent accountExistEvent) {
        // The null and empty checks make an event without an account, or one that arrives after
        // the views were cleared, do nothing.
        if (accountExistEvent != null && !TextUtils.isEmpty(accountExistEvent.account) && mAccountView != null) {
            mAccountView.setText(accountExistEvent.account);
        }
    }

    @Override
    public void gotoApiSettingPage() {
        Bundler.apiSettingActivity().start(this);
    }

    private void thirdLoginXiaomi() {
        mLoginPresenter.getXiaomiUserInfo();
    }

    private void thridLoginWX() {
        final IWXAPI api = LorbedorApp.getInstance().getWxApi();
        // Does nothing when no WeChat API object exists or the app is not installed. Otherwise
        // each request gets a new random state and asks for the snsapi_userinfo scope, which
        // renderWxLoginAccessToken checks for later.
        if (api != null && api.isWXAppInstalled()) {
            mWxLoginState = UUID.randomUUID().toString();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = mWxLoginState;
            api.sendReq(req);
        }
    }


    private void getWxUserInfo() {
    }

    @Subscribe
    public void onEventWxLoginResp(EventWxLoginResp event) {
        // An empty code stops the flow here; otherwise the code is handed to the presenter
        // together with the app id and secret constants.
        if (!TextUtils.isEmpty(event.code)) {
            mLoginPresenter.getWxAcceccToken(event.code, ThirdPartyConstant.WECHAT_APP_ID, ThirdPartyConstant.WECHAT_APP_SECRET);
        }
    }

    @Override
    public void renderWxLoginAccessToken(WxLoginTokenResp wxLoginTokenResp) {
        // A non-empty token goes on only when its scope equals the one requested in thridLoginWX,
        // and a token with any other scope is dropped without a message. An empty token shows
        // errmsg as a toast instead.
        if (!TextUtils.isEmpty(wxLoginTokenResp.accessToken)) {
            if (wxLoginTokenResp.scope.equals("snsapi_userinfo")) {//获取到userInfo权限
                mLoginPresenter.getWxUserInfo(wxLoginTokenResp);
            }
        } else
            util().toastor().showToast(wxLoginTokenResp.errmsg);
    }

    @Override
    public void renderLoginUserInfo(WxLoginUserinfoData loginUserinfoData) {
        // Goes on only when unionid is non-empty. The user-info fields are copied one by one into
        // the login model, and any exception is printed rather than rethrown, so the login request
        // is then not sent.
        if (!TextUtils.isEmpty(loginUserinfoData.unionid)) {
            try {
                WxLoginInfo wxLoginInfo = new WxLoginInfo();
                wxLoginInfo.unionid = loginUserinfoData.unionid;
                wxLoginInfo.country = loginUserinfoData.country;
                wxLoginInfo.nickname = loginUserinfoData.nickname;
                wxLoginInfo.city = loginUserinfoData.city;
                wxLoginInfo.province = loginUserinfoData.province;
                wxLoginInfo.language = loginUserinfoData.language;
                wxLoginInfo.headimgurl = loginUserinfoData.headimgurl;
                wxLoginInfo.sex = loginUserinfoData.sex;
                wxLoginInfo.openid = loginUserinfoData.openid;
                //调用登陆方法
                mLoginPresenter.login(wxLoginInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // An account passed in the intent takes priority; otherwise the presenter is asked for the
        // last account that logged in.
        if (!TextUtils.isEmpty(account)) {
            showAccount(account);
        } else {
            mLoginPresenter.showLastLoginAccount();
        }
        // When coming from the welcome page, the form starts transparent and the earth image
        // visible, and the entry transition fades the form in. Otherwise the form shows at full
        // opacity and the earth image is removed from the layout.
        if (isFromWelcomePage) {
            mLoginFormLayout.setAlpha(0f);
            mIvSquareEarth.setVisibility(View.VISIBLE);
            showEnterPageAnim();
        } else {
            mLoginFormLayout.setAlpha(1f);
            mIvSquareEarth.setVisibility(View.GONE);
        }

        // 如果是再登录，则自动执行登录
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(encryptPassword)) {
            // Runs the login 100 ms later. Passing false for both flags makes showLoginAnim keep
            // the stored account and send the stored encryptPassword instead of the field text.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoginAnim(true, false, "", "", "");
                }
            }, 100);
        }
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        smoothSwitchScreen();
    }

    /**
     * Below API 19 this pads the content root by the status bar height and lets the window extend
     * under the status bar; on KITKAT and later it changes nothing.
     */
    protected final void smoothSwitchScreen() {
        // 恢复SDK 4.4adnroid 中的pad 显示
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            rootView.setPadding(0, statusBarHeight, 0, 0);
            // 布局占满屏幕
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            // 布局不受屏幕边界限制
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentDiff(this);
    }

    @Override
    public void showAccount(String account) {
        mAccountView.setText(account);
        // Placing the selection at the text length puts the cursor after the last character.
        mAccountView.setSelection(mAccountView.length());
    }

    @Override
    public void showPassword(String password) {
        mPasswordView.setText(password);
        mPasswordView.setSelection(mPasswordView.length());
    }

    @Override
    public void showEnterPageAnim() {
        // 设置缩放动画
        TransitionCompat.setViewAnimDuration(VIEW_ANIM_DURAION);
        // The form fade starts when the transition starts. The earth image fades as percent rises
        // from 0 to 1, because its alpha is set to 1 minus percent (for example, 0.25 gives 0.75).
        // At the end, the two transition views are stored so the fade's end listener can swap
        // them.
        mViewAnimationListener = new TransitionCompat.ViewAnimationListener() {
            @Override
            public void onInitAnimationViews(View animInView, int id) {
            }

            @Override
            public void onViewAnimationStart(View animView, Animator executingAnim) {
                showPageAlphaAnim();
            }

            @Override
            public void onViewAnimationUpdate(View animInView, ValueAnimator valueAnimator, float percent) {
                mIvSquareEarth.setAlpha(1 - percent);
            }

            @Override
            public void onViewAnimationEnd(View animInView, View animOutView, Animator executingAnim) {
                mIvSquareEarth.setVisibility(View.INVISIBLE);
                mTransFromView = animInView;
                mTransToView = animOutView;
                // The target view stays hidden until the end listener in showPageAlphaAnim makes
                // it visible.
                mTransToView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewAnimationCancel(View animView, Animator executingAnim) {
            }
        };
        TransitionCompat.addViewAnimListener(mViewAnimationListener);
        TransitionCompat.startTransition(this, R.layout.activity_login);
    }

    /**
     * 进入动画Alpha 渐变动画
     */
    private void showPageAlphaAnim() {
        // Fades the form from alpha 0 to 1 over 250 ms after a 400 ms delay, so it appears once a
        // transition of VIEW_ANIM_DURAION has run.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0f, 1f);

        // The window background is fully transparent during the fade and is set back to 255 when
        // the fade ends.
        final Drawable mBackground = getResources().getDrawable(R.drawable.background);
        if (mBackground != null)
            mBackground.setAlpha(0);
        getWindow().setBackgroundDrawable(mBackground);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Both views are set only if the transition's end callback ran before the fade
                // ended. In that case the source view is detached from its parent and the target
                // view is shown.
                if (mTransFromView != null && mTransToView != null) {
                    mTransFromView.setVisibility(View.INVISIBLE);
                    ((ViewGroup) mTransFromView.getParent()).removeView(mTransFromView);
                    mTransToView.setVisibility(View.VISIBLE);
                }
                mBackground.setAlpha(255);
                //显示Bottom layout 动画
                showBottomLayoutEnterAnim();
            }
        });
        set.play(alphaAnim);
        set.setDuration(TRANSION_ANIM_DURAION);
        set.setStartDelay(VIEW_ANIM_DURAION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    @Override
    public void showLoginAnim(final boolean isEncryptName, final boolean isEncryptPassword, final String ticket, final String randStr, final String appId) {
        // The inputs stay disabled through the whole sequence, and only showLoginErrorAnim enables
        // them again. The form fades from 1 to 0 in 250 ms; then the logo drops 144 dp and scales
        // to 1.25 over 400 ms; the credentials are sent only after both animations finish.
        mAccountView.setEnabled(false);
        mPasswordView.setEnabled(false);
        btnSignIn.setEnabled(false);
        Animator a = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 1f, 0f).setDuration(TRANSION_ANIM_DURAION);
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                final View loginLogoTip = findViewById(R.id.tv_login_tip);
                // The tip starts 144 dp lower, the same distance the logo travels, and becomes
                // visible when the logo animation ends.
                loginLogoTip.setTranslationY(ViewUtils.dp2px(LoginActivity.this, 144));
                AnimatorSet animatorSet = new AnimatorSet();
                Animator logoAnimator = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", 0, ViewUtils.dp2px(LoginActivity.this, 144));
                Animator scaleAnimatorX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1, 1.25f);
                Animator scaleAnimatorY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1, 1.25f);
                animatorSet.playTogether(logoAnimator, scaleAnimatorX, scaleAnimatorY);
                animatorSet.setDuration(VIEW_ANIM_DURAION);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        loginLogoTip.setVisibility(View.VISIBLE);
                        if (mCubeGridImageView != null) {
                            mIsLoadingLogoAnim = true;
                            String inputPassword = null;
                            // When isEncryptName is true, the account field is overwritten with
                            // the field text; when it is false, the account from the intent or the
                            // restored state is kept.
                            if (isEncryptName) {
                                account = mAccountView.getText().toString();
                            }

                            // When isEncryptPassword is false and no encryptPassword is stored,
                            // inputPassword stays null and is sent as null.
                            if (isEncryptPassword) {
                                inputPassword = mPasswordView.getText().toString();
                            } else {
                                if (!TextUtils.isEmpty(encryptPassword)) {
                                    inputPassword = encryptPassword;
                                }
                            }
                            // ticket and randStr are the values from the verification dialog in
                            // showLoginValCode, or whatever the other callers passed in.
                            mLoginPresenter.login(account, inputPassword, isEncryptName, isEncryptPassword, ticket, randStr);
                            if (mIsStopLogoAnim) {
                            }
                        }
                    }
                });
                animatorSet.start();
            }
        });
        a.start();
    }

    @Override
    public void setEncryptPassword(String encryptPassword) {
        this.encryptPassword = encryptPassword;
    }


    private void showBottomLayoutEnterAnim() {
        // Posting delays reading the layout height until a later turn of the main loop. The start
        // offset is bottomMargin plus height; for example, a 16 px margin and a 120 px height
        // start the layout 136 px lower, and it slides to 0 in 250 ms.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBottomLayout.getLayoutParams();
                final int translationY = lp.bottomMargin + mBottomLayout.getHeight();
                final ObjectAnimator a = ObjectAnimator.ofFloat(mBottomLayout, "translationY", translationY, 0);
                a.setDuration(BOTTON_TRANSLATION_ANIM_DURAION);
                a.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The offset is applied before the layout becomes visible, so it is never
                        // drawn at its final position first.
                        mBottomLayout.setTranslationY(translationY);
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                });
                a.start();
            }
        });
    }

    @Override
    public void stopLoadingAnim() {
        // Marks the logo animation as stopped, then asks the presenter to check the login result,
        // passing the authorize-only flag.
        mIsStopLogoAnim = true;
        if (mCubeGridImageView != null && mIsLoadingLogoAnim) {
        }
        mLoginPresenter.checkLoginResult(isJustForAuthorize);
    }

    @Override
    public void showLoginErrorAnim(final com.lorbedor.app.common.Callback callback) {
        {// 登录失败动画
            AnimatorSet animatorSet = new AnimatorSet();
            Animator logoAnimator = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", ViewUtils.dp2px(this, 144), 0);
            Animator scaleAnimatorX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1.25f, 1);
            Animator scaleAnimatorY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1.25f, 1);
            animatorSet.playTogether(logoAnimator, scaleAnimatorX, scaleAnimatorY);
            animatorSet.setDuration(VIEW_ANIM_DURAION);
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Animator a = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0f, 1f).setDuration(TRANSION_ANIM_DURAION);
                    a.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            mAccountView.setEnabled(true);
                            mPasswordView.setEnabled(true);
                            btnSignIn.setEnabled(true);

                            if (callback != null) {
                                callback.execute();
                            }
                        }
                    });
                    a.start();
                }
            });

            View view = findViewById(R.id.tv_login_tip);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            animatorSet.start();
        }
    }

    @Override
    public void showLoginSuccess() {
        // The home screen replaces this one, and finishing removes the login screen from the back
        // stack.
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }

    @Override
    public void resetFormError() {
        mAccountView.setError(null);
        mPasswordView.setError(null);
    }

    @Override
    public void showAccountError() {
        mAccountView.setError(getString(R.string.error_account_not_exist));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordError() {
        mPasswordView.setError(getString(R.string.error_incorrect_password));
        mPasswordView.requestFocus();
    }

    @Override
    public void showAccountRequired() {
        mAccountView.setError(getString(R.string.error_field_required));
        mAccountView.requestFocus();
    }

    @Override
    public void showAccountInvalid() {
        mAccountView.setError(getString(R.string.error_invalid_email_or_phone));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordInvalid() {
        mPasswordView.setError(getString(R.string.error_invalid_password));
        mPasswordView.requestFocus();
    }

    @Subscribe
    public void exitLoginPage(ExitLoginPageEvent exitLoginPageEvent) {
        // Lets any other screen close the login page by posting an ExitLoginPageEvent.
        finish();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after each edit in either field and re-checks both fields. For example, an account
        // of "a" with an empty password disables sign-in.
        public void afterTextChanged(Editable s) {
            boolean isPwdInput = false;
            if (mPasswordView != null && mPasswordView.getText() != null && mPasswordView.getText().length() > 0) {
                isPwdInput = true;
            }
            boolean isUserNameInput = false;
            if (mAccountView != null && mAccountView.getText() != null && mAccountView.getText().length() > 0) {
                isUserNameInput = true;
            }

            if (isPwdInput && isUserNameInput) {
                btnSignIn.setEnabled(true);
            } else {
                btnSignIn.setEnabled(false);
            }
        }
    };

    /**
     * 图形动画回调
     */
    private ICubeGridAnimCallback mCubeGridAnimCallback = new ICubeGridAnimCallback() {
        @Override
        public void onAnimStart() {
        }

        @Override
        public void onAnimExecute(int curLoopCount) {
        }

        @Override
        public void onAnimEnd() {
            // When the cube animation ends, both flags are reset so the next login starts from a
            // clean state, and the presenter checks the login result again.
            mIsLoadingLogoAnim = false;
            mIsStopLogoAnim = false;
            mLoginPresenter.checkLoginResult(isJustForAuthorize);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel event is posted after the default back handling, so subscribers learn that
        // the authorization was abandoned.
        if (isJustForAuthorize) {
            LoginAuthEvent loginAuthEvent = new LoginAuthEvent();
            loginAuthEvent.isCanceled = true;
            MDEventBus.getBus().post(loginAuthEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mCubeGridImageView != null) {
        }
        // Removes the listener added in showEnterPageAnim, so TransitionCompat no longer calls
        // back into this destroyed activity.
        if (mViewAnimationListener != null) {
            TransitionCompat.removeViewAnimationListener(mViewAnimationListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through LoginActivity$$ViewBinder.
        ButterKnife.bind(this);

        final View myLayout = getWindow().getDecorView();
        // 解决输入法弹出键盘遮挡的问题
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int statusBarHeight = 0;

                    @Override
                    public void onGlobalLayout() {
                        // getWindowVisibleDisplayFrame获得窗体的可视区域
                        try {
                            Rect r = new Rect();
                            mRootView.getWindowVisibleDisplayFrame(r);
                            int screenHeight = myLayout.getRootView().getHeight();
                            // keyboardHeight is the screen height minus the visible frame height,
                            // which still includes the status bar. For example, a 1920 px screen
                            // with 1080 px visible gives 840.
                            int keyboardHeight = screenHeight - (r.bottom - r.top);

                            if (keyboardHeight > 100) {
                                statusBarHeight = 0;
                            }

                            try {
                                // Reads the platform's internal status_bar_height dimension id by
                                // reflection and resolves it to pixels; if that fails, the earlier
                                // value of statusBarHeight is kept.
                                Class<?> c = Class.forName("com.android.internal.R$dimen");
                                Object obj = c.newInstance();
                                Field field = c.getField("status_bar_height");
                                int x = Integer.parseInt(field.get(obj).toString());
                                statusBarHeight = getResources().getDimensionPixelSize(x);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // For example, 840 minus a 60 px status bar gives 780; that is above
                            // 200, so the keyboard counts as open.
                            int realKeyboardHeight = keyboardHeight - statusBarHeight;// 得到键盘高度
                            Log.e("键盘", "keyboard height(单位像素) = " + realKeyboardHeight); // 显示键盘高度
                            if (realKeyboardHeight > 200) {
                                //键盘打开
                                // 计算title bar高度
                                int heightVisiable = screenHeight - statusBarHeight - realKeyboardHeight - (mToolbar != null ? mToolbar.getMeasuredHeight() : 0);

                                int[] location = new int[2];
                                btnSignIn.getLocationInWindow(location);
                                // The bottom edge of the sign-in button in window coordinates. For
                                // example, a bottom at 1300 with 1080 px visible scrolls the
                                // layout up by 220, so the button sits just above the keyboard.
                                int srollHeight = location[1] + btnSignIn.getHeight();

                                if (heightVisiable < screenHeight) {
                                    mPercentRelativeLayout.scrollTo(0, srollHeight - heightVisiable);
                                }
                            } else {
                                // When the keyboard is closed, the layout scrolls back to its
                                // original position.
                                mPercentRelativeLayout.scrollTo(0, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void showLoginValCode() {
        // After a successful verification, the login animation runs again with both flags true, so
        // the typed account and password are sent together with the ticket and randStr.
        MyTencentCodeDialog myTencentCodeDialog = new MyTencentCodeDialog(this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String appId) {
                showLoginAnim(true, true, ticket, randStr, appId); // 验证成功
            }
        });
        myTencentCodeDialog.show();
    }
}
