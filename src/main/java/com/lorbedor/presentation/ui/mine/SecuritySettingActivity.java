/*
 * Shows the current user's mobile number, email address and email-verification state, and sends
 * taps to the password, mobile and email editing screens or to a verification-code dialog.
 * initInjector fills mPresenter and registers this activity on the event bus, setView wires the
 * click streams, and initData asks the presenter to load. The ISecuritySettingView callbacks
 * renderView, renderData and renderSendResult then update the views. renderView reads the user
 * from the shared GlobalEntity, so a UserProfileUpdateEvent only has to re-read that entity.
 * onDestroy removes the bus registration made in initInjector.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SecuritySettingActivity extends BaseActivityV2 implements ISecuritySettingView {

    /**
     * Filled by ButterKnife.bind in onCreate. The visibility of mTvMobileBind and mTvEmailBind
     * also serves as state: the click handlers read it to tell whether a value was empty at the
     * last render.
     */
    @BindView(R.id.tv_security_password)
    TextView mTvPassword;
    @BindView(R.id.tv_security_mobile_content)
    TextView mTvMobileContent;
    @BindView(R.id.tv_security_mobile_bind)
    TextView mTvMobileBind;
    @BindView(R.id.rl_security_mobile_number)
    RelativeLayout mRlMobileNumber;
    @BindView(R.id.tv_security_email_content)
    TextView mTvEmailContent;
    @BindView(R.id.tv_security_email_bind)
    TextView mTvEmailBind;
    @BindView(R.id.rl_security_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_security_mobile_label)
    TextView mTvSecurityMobileLabel;
    @BindView(R.id.tv_security_email_label)
    TextView mTvSecurityEmailLabel;
    @BindView(R.id.tv_send_verify_msg)
    TextView mTvSendVerifyMsg;
    @BindView(R.id.iv_email_verify_notify)
    View mIvEmailVerifyNotify;
    @BindView(R.id.ll_verify)
    LinearLayout mLlVerify;

    /**
     * Set by the Dagger inject call in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ISecuritySettingPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_setting;
    }

    @Override
    protected void initInjector() {
        // Injection must run before bindPresenter is asked for mPresenter. Bundler.inject has no
        // arguments to copy for this activity, and the bus registration here is paired with the
        // unregister in onDestroy so the bus does not keep a destroyed activity.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.security_setting);
        // Each click stream is composed with bindToDestroyEvent so its subscription ends when the
        // activity is destroyed.
        RxViewUtil.clicks(mTvPassword)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.modifyPasswordActivity().start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlMobileNumber)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes true exactly when renderMobile last saw an empty number and
                        // showed the bind marker, and false when a number is shown.
                        Bundler.modifyMobileActivity(
                                mTvMobileBind.getVisibility() == View.VISIBLE).start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same rule as the mobile row: true only when renderEmail last found no
                        // email.
                        Bundler.modifyEmailActivity(mTvEmailBind.getVisibility() == View.VISIBLE).start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mTvSendVerifyMsg)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog hands back ticket, randStr and appId. Only ticket and randStr
                        // are forwarded, and the presenter answers through renderSendResult.
                        new MyTencentCodeDialog(SecuritySettingActivity.this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                mPresenter.sendEmailVerifyMsg(ticket, randStr);
                            }
                        }).show();
                    }
                });
    }

    @Override
    public void renderSendResult(Boolean isSuccess) {
        if (isSuccess) {
            showMsg(R.string.send_success);
        } else {
            showMsg(R.string.send_fail);
        }
        mTvSendVerifyMsg.setText(R.string.resend);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        // Reads the user from the application-wide GlobalEntity rather than from presenter data,
        // so it shows whatever that shared entity currently holds.
        GlobalEntity globalEntity = getApplicationComponent().globalEntity();
        renderMobile(globalEntity.getCurUser().mobilePhone);
        renderEmail(globalEntity.getCurUser().email);

    }

    @Override
    public void renderEmail(String data) {
        // TextUtils.isEmpty treats both null and "" as empty. The visible bind marker then shows
        // the hint text with the current app name.
        if (TextUtils.isEmpty(data)) {
            mTvEmailBind.setVisibility(View.VISIBLE);
            mTvEmailContent.setText(getString(R.string.email_empty_tips, OemTypeEnumBiz.mCurrentAppName));
        } else {
            mTvEmailBind.setVisibility(View.INVISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(data + "    " + getString(R.string.email_change_tips));
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_lorbedor_sky)), 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvEmailContent.setText(ssb);
        }
    }

    @Override
    public void renderMobile(String data) {
        // Same layout rule as renderEmail: an empty or null number shows the bind marker and the
        // hint, and a present one is colored and followed by the change tip.
        if (TextUtils.isEmpty(data)) {
            mTvMobileBind.setVisibility(View.VISIBLE);
            mTvMobileContent.setText(getString(R.string.mobile_number_empty_tips, OemTypeEnumBiz.mCurrentAppName));
        } else {
            mTvMobileBind.setVisibility(View.INVISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(data + "    " + getString(R.string.mobile_number_change_tips));
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_lorbedor_sky)), 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvMobileContent.setText(ssb);
        }
    }

    @Override
    public void renderData(EmailVerfyData emailVerfyData) {
        // Only the isverify flag of the loaded data is used.
        renderEmailVerifyView(emailVerfyData.isverify);
    }

    private void renderEmailVerifyView(boolean isVerify) {
        // A verified email hides both the notice icon and the row with the send-verification
        // button. An unverified one shows both.
        if (isVerify) {
            mIvEmailVerifyNotify.setVisibility(View.GONE);
            mLlVerify.setVisibility(View.GONE);
        } else {
            mIvEmailVerifyNotify.setVisibility(View.VISIBLE);
            mLlVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through the generated SecuritySettingActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onUserProfileUpdate(UserProfileUpdateEvent updateEvent) {
        L.d("SecuritySettingActivity -> onUserProfileUpdate");
        renderView();
    }

}
