/*
 * Drives the screen where the user enters a verification code sent to an account, either to
 * register or, when isForModify is set, to change the bound account. setView wires clicks to the
 * presenter: the next-step button submits the typed code, while the resend text and the voice-code
 * prompt first open a dialog whose ticket and randStr are sent with the new code request. initData
 * registers an SMS receiver that fills the code field from an incoming message. It also starts a
 * one-second countdown driven by mMsgObtain that keeps resending disabled until it runs out. The
 * IRegisterIdentifyCodeView methods restart that countdown, show a code error, move on to the
 * password page or finish the screen.
 */
package com.lorbedor.presentation.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@RequireBundler
public class RegisterIdentifyCodeFragment extends BaseFragmentV2 implements IRegisterIdentifyCodeView {

    @Inject
    IRegisterIdentifyCodePresenter mIdentifyCodePresenter;

    @BindView(R.id.tv_register_identify_code_send_to)
    TextView mTvRegisterIdentifyCodeSendTo;
    @BindView(R.id.et_register_identify_code)
    MaterialEditText mEtRegisterIdentifyCode;
    @BindView(R.id.tv_send_register_code_left_time)
    TextView mTvSendRegisterCodeLeftTime;
    @BindView(R.id.btn_register_next_step)
    Button mBtnRegisterNextStep;
    @BindView(R.id.tv_register_voice_identify_code)
    TextView mTvRegisterVoiceIdentifyCode;
    @BindView(R.id.ll_voice_code_layout)
    View mVoiceCodeLayout;

    /**
     * account is the only mandatory argument; the others keep their Java defaults (null or false)
     * when they are absent from the arguments.
     */
    @Required
    @Arg String account;
    @Arg @Required(false) String countryCode;
    @Arg @Required(false) boolean isForModify;
    @Arg @Required(false) boolean notNeedVoiceCode;
    @Arg
    @Required(false)
    String ticket;
    @Arg
    @Required(false)
    String randstr;


    private static final int IDENTIFY_CODE_RESEND_TIME = 30;
    /**
     * The only value pushed through mMsgObtain; the subscriber in initData ignores any other
     * value.
     */
    private static final int UPDATE_LEFT_TIME_MSG_CODE = 100;
    /**
     * Self-posted tick stream: each value emitted here is delivered one second later on the main
     * thread, which is how the countdown advances.
     */
    private final Subject<Integer, Integer> mMsgObtain = PublishSubject.create();
    /**
     * Counts down from IDENTIFY_CODE_RESEND_TIME and ends at -1; the resend click only acts once
     * it is at or below 0.
     */
    private int mLeftSecondTime = IDENTIFY_CODE_RESEND_TIME;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_indentify_code;
    }

    @Override
    protected void initInjector() {
        // Argument fields are filled first, so countryCode, account and the flags are set before
        // the presenter is injected and before setView reads them.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Null if called before initInjector, since only injection sets this field.
        return mIdentifyCodePresenter;
    }

    @Override
    protected void setView() {
        mVoiceCodeLayout.setVisibility(notNeedVoiceCode ? View.GONE : View.VISIBLE);
        mBtnRegisterNextStep.setText(isForModify ? R.string.finish : R.string.next_step);
        // The next-step button's enabled state follows the boolean emitted for the code field, and
        // the subscription ends with the fragment's destroy event.
        RxViewUtil.multiInputNotEmpty(mEtRegisterIdentifyCode)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnRegisterNextStep.setEnabled(enable);
                    }
                });

        RxViewUtil.clicks(mBtnRegisterNextStep)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guards again against an empty code: instead of calling the presenter, it
                        // returns focus to the field.
                        if (TextUtils.isEmpty(mEtRegisterIdentifyCode.getText())) {
                            mEtRegisterIdentifyCode.requestFocus();
                        } else if (isForModify) {
                            mIdentifyCodePresenter.doModify(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
                        } else {
                            mIdentifyCodePresenter.verifyIdentifyCode(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
                        }
                    }
                });

        RxViewUtil.clicks(mTvSendRegisterCodeLeftTime)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The text view is also disabled while the countdown runs; this check
                        // ignores clicks until mLeftSecondTime has dropped to 0 or below.
                        if (mLeftSecondTime <= 0) {
                            new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                                @Override
                                public void onValueResult(String ticket, String randStr, String appId) {
                                    // The dialog's ticket and randStr replace any passed in as
                                    // arguments and are then sent with the code request; appId is
                                    // not used.
                                    RegisterIdentifyCodeFragment.this.ticket = ticket;
                                    RegisterIdentifyCodeFragment.this.randstr = randStr;
                                    if (isForModify) {
                                        mIdentifyCodePresenter.sendModifyCode(countryCode, account, ticket, randstr);
                                    } else {
                                        mIdentifyCodePresenter.sendRegisterCode(countryCode, account, ticket, randstr);
                                    }
                                }
                            }).show();
                        }
                    }
                });

        RxViewUtil.clicks(mTvRegisterVoiceIdentifyCode)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showVoiceIdentifyCodeDialog();
                    }
                });

        RxViewUtil.buttonAutoClick(mEtRegisterIdentifyCode, mBtnRegisterNextStep);

        RxViewUtil.autoClearError(mEtRegisterIdentifyCode);

        KeyBoardUtils.showKeyboard(mEtRegisterIdentifyCode);
    }

    /**
     * Asks the user to confirm first; only the positive button opens the dialog and then calls
     * sendVoiceIdentifyCode, which is sent the same way whether or not isForModify is set.
     */
    private void showVoiceIdentifyCodeDialog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.register_identify_code_voice_title))
                .content(getString(R.string.register_identify_code_voice_content))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                RegisterIdentifyCodeFragment.this.ticket = ticket;
                                RegisterIdentifyCodeFragment.this.randstr = randStr;
                                mIdentifyCodePresenter.sendVoiceIdentifyCode(countryCode, account, ticket, randStr);
                            }
                        }).show();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void initData() {
        mTvRegisterIdentifyCodeSendTo.setText(buildSendToMessage());
        mEtRegisterIdentifyCode.requestFocus();
        //短信变化监听 4.4 以上有效
        IntentFilter intentFilter = new IntentFilter();
        // Below API 19 the filter gets no action, so the receiver is registered but matches no
        // broadcast and auto-fill is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        }
        // Registered on the host activity and removed in onDestroy; unregistering a receiver that
        // was never registered throws, so this must run before the fragment is destroyed.
        getActivity().registerReceiver(mSmsBroadcastReceiver, intentFilter);

        // The subscription must exist before the first tick: a PublishSubject does not replay, so
        // a value emitted earlier would be lost and the countdown would never start.
        mMsgObtain.delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        switch (integer) {
                            case UPDATE_LEFT_TIME_MSG_CODE:
                                updateIdentifyCodeSendLeftTime();
                                // Tracing from 30: each tick shows the value and then decrements,
                                // so the ticks show 30 down to 1. The tick that shows the
                                // send-again text leaves -1, and the chain stops here.
                                if (mLeftSecondTime >= 0) {
                                    sendUpdateLeftTimeMsg();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Starts the first countdown as soon as the data loads, keeping resend disabled for the
        // first 30 seconds.
        showIdentifyCodeSendAgainLeftTime();
    }

    /**
     * Email accounts are shown as typed; any other account is shown with its country code, e.g.
     * countryCode "44" and account "7700900" give "+44 7700900", which fills the placeholder of
     * the send-to string.
     */
    private String buildSendToMessage() {
        String accountStr;
        if (mIdentifyCodePresenter.isEmailAccount(countryCode, account)) {
            accountStr = account;
        } else {
            accountStr = "+" + countryCode
                    + " " + account;
        }
        return getString(R.string.register_identify_code_send_to, accountStr);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void showIdentifyCodeSendAgainLeftTime() {
        // Resets to the full 30 seconds and shows it at once; the next update arrives one second
        // later through mMsgObtain.
        mLeftSecondTime = IDENTIFY_CODE_RESEND_TIME;
        updateIdentifyCodeSendLeftTime();
        sendUpdateLeftTimeMsg();
    }

    private void sendUpdateLeftTimeMsg() {
        mMsgObtain.onNext(UPDATE_LEFT_TIME_MSG_CODE);
    }

    /**
     * Shows the current value, then always decrements; at 0 or below, the text switches to the
     * send-again label and becomes clickable.
     */
    private void updateIdentifyCodeSendLeftTime() {
        if (mLeftSecondTime > 0) {
            mTvSendRegisterCodeLeftTime.setText(String.format(getString(R.string.register_identify_code_send_again_left_time), mLeftSecondTime));
            mTvSendRegisterCodeLeftTime.setEnabled(false);
        } else {
            mTvSendRegisterCodeLeftTime.setText(R.string.register_identify_code_send_again);
            mTvSendRegisterCodeLeftTime.setEnabled(true);
        }
        mLeftSecondTime--;
    }

    @Override
    public void showIdentifyCodeError() {
        mEtRegisterIdentifyCode.setError(getString(R.string.register_identify_code_error));
    }

    @Override
    public void gotoSetPasswordPage() {
        // Does nothing when the host activity does not implement IRegisterRouteView; otherwise it
        // hands over the account and the typed code.
        if (getActivity() != null && getActivity() instanceof IRegisterRouteView) {
            ((IRegisterRouteView) getActivity()).gotoSetPasswordPage(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
        }
    }

    @Override
    public void onModifyAccountSuccess() {
        util().toastor().showToast(getString(R.string.bind_finish));
        KeyBoardUtils.hideKeyboard(mEtRegisterIdentifyCode);
        finishView();
    }

    /**
     * 监听系统短信广播，读取验证码
     */
    private BroadcastReceiver mSmsBroadcastReceiver = new BroadcastReceiver() {
        // Ignores every SMS until RECEIVE_SMS is granted (0 is PackageManager.PERMISSION_GRANTED).
        @Override
        public void onReceive(Context context, Intent intent) {
            //等待android.permission.RECEIVE_SMS被允许，否则不开放监听验证码
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.RECEIVE_SMS") == 0) {
                getIdentifyCodeFromMsg(intent);
            }
        }
    };

    /**
     * 读取短信内容
     */
    private void getIdentifyCodeFromMsg(Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            SmsMessage msg;
            String msgBody;
            try {
                if (bundle != null) {
                    // A long SMS arrives as several PDUs; each part is converted and checked on
                    // its own.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        SmsMessage[] msgs = new SmsMessage[pdus.length];
                        for (int i = 0; i < msgs.length; i++) {
                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            msg = msgs[i];
                            msgBody = msg.getMessageBody();
                            // Only messages containing the fixed marker text are searched, so
                            // digits in unrelated texts are not picked up.
                            if (!TextUtils.isEmpty(msgBody) && msgBody.contains("示例")) {
                                //设置验证码规则
                                String patternCode = "(?<!\\d)\\d{4}(?!\\d)";
                                Pattern pattern = Pattern.compile(patternCode);
                                Matcher m = pattern.matcher(msgBody);
                                if (m.find()) {
                                    String identifyCode = m.group();
                                    // Returning stops at the first match, so a later part in the
                                    // same broadcast cannot overwrite the field.
                                    mEtRegisterIdentifyCode.setText(identifyCode);
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
