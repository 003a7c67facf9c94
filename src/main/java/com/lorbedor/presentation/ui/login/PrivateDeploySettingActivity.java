/*
 * Screen where the user types or scans an address for a private deployment and confirms it. Views
 * are bound with ButterKnife in onCreate, while initInjector injects the presenter and registers
 * on the event bus; setView wires the click and text streams. Confirming sends the trimmed input
 * to the presenter, and the setting that comes back through renderSettingInfo is handed to the
 * presenter to save. mCanExit, read from the launch extras, decides whether the toolbar shows and
 * whether back leaves the screen.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class PrivateDeploySettingActivity extends BaseActivityV2 implements IPrivateDeploySettingView {
    @BindView(R.id.et_input)
    EditText mEtInput;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @BindView(R.id.ll_find_details)
    LinearLayout mLlFindDetails;

    @Inject
    IPrivateDeploySettingPresenter mPresenter;

    /**
     * Filled from the launch extras by Bundler.inject; it stays false when the extra is absent,
     * and then back presses are ignored.
     */
    @Arg
    public boolean mCanExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_deploy_setting;
    }

    @Override
    protected void initInjector() {
        // Copies the launch extras into the @Arg fields.
        Bundler.inject(this);
        DaggerLoginComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // This registration is undone in onDestroy; without that, the bus would keep a reference
        // to the destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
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
        setTitle(R.string.private_system_setting);
        // When OemTypeEnumBiz.isPrivateOem() holds, the link to the detail page is removed from
        // the layout.
        if (OemTypeEnumBiz.isPrivateOem()) {
            mLlFindDetails.setVisibility(View.GONE);
        }
        // With mCanExit false, the toolbar and its shadow are hidden, matching onBackPressed,
        // which then ignores back.
        if (!mCanExit) {
            mToolbar.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        }
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity()
                        .mClass(PrivateDeploySettingActivity.class)
                        .mIsPrivateSetting(true)
                        .mSearchType(1)
                        .start(PrivateDeploySettingActivity.this);
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Leading and trailing spaces are trimmed before the address goes to the
                // presenter.
                mPresenter.getInfoByUrl(mEtInput.getText().toString().trim());
            }
        });
        RxViewUtil.clicks(mLlFindDetails).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String url = NetConstant.PRIVATE_DEPLOY_DETAIL;
                // When OemTypeEnumBiz.isYNKJ() holds, a separate detail URL replaces the default
                // one.
                if (OemTypeEnumBiz.isYNKJ()) url = NetConstant.PRIVATE_YNKJ_DEPLOY_DETAIL;
                Bundler.webViewActivity(url, PrivateDeploySettingActivity.class, null)
                        .start(PrivateDeploySettingActivity.this);
            }
        });
        RxTextView.textChanges(mEtInput).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Keeps confirm disabled while the input is empty; the text stream emits the
                // current text on subscribe, so the button state is right from the start.
                mBtnConfirm.setEnabled(!TextUtils.isEmpty(charSequence));
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When mCanExit is false, back presses are swallowed and the activity stays.
        if (mCanExit) {
            super.onBackPressed();
        }
    }

    @Override
    public void renderSettingInfo(PrivateDeploySetting privateDeploySetting) {
        // Passes the fetched setting straight back to the presenter along with mCanExit; the view
        // itself renders nothing.
        mPresenter.savePrivateHostInfo(privateDeploySetting, mCanExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventPrivateDeploySettingScanResult(EventPrivateDeploySettingScanResult event) {
        // Only results whose check accepts this class are used; the address is filled in and
        // confirm is clicked in code, so a scan goes down the same path as a typed address.
        if (event.check(getClass())) {
            mEtInput.setText(event.mUrl);
            mBtnConfirm.performClick();
        }
    }
}
