/*
 * Shows two privacy switches, one for mobile and one for email, and passes their changes to the
 * presenter. initInjector fills mPresenter and the Bundler extras. setView makes row taps toggle
 * the switches and sends switch changes to the presenter. initData asks the presenter to load, and
 * renderView sets both switches from the values it is given.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

@RequireBundler
public class PrivacySettingActivity extends BaseActivityV2 implements IPrivacySettingView {

    @BindView(R.id.sb_privacy_mobile)
    SwitchButton mSbMobile;
    @BindView(R.id.ll_privacy_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.sb_privacy_email)
    SwitchButton mSbEmail;
    @BindView(R.id.ll_privacy_email)
    LinearLayout mLlEmail;

    @Inject
    IPrivacySettingPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.privacy_setting);

        // Tapping anywhere on a row flips its switch, and that change then goes through the same
        // stream as a direct tap on the switch.
        RxViewUtil.clicks(mLlMobile).subscribe(aVoid -> mSbMobile.toggle());
        RxViewUtil.clicks(mLlEmail).subscribe(aVoid -> mSbEmail.toggle());

        // checkedChanges emits the current state on subscribe, so skip(1) keeps that initial value
        // from reaching the presenter. debounce then forwards only the last state after 500 ms
        // without changes, so toggling on, off, on quickly sends a single update with true.
        RxCompoundButton.checkedChanges(mSbMobile)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enable -> {
                    mPresenter.updateMobilePrivacy(enable);
                });

        RxCompoundButton.checkedChanges(mSbEmail)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enable -> {
                    mPresenter.updateEmailPrivacy(enable);
                });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView(boolean mobileEnable, boolean emailEnable) {
        // setChecked also feeds the change streams above, so a value that differs from the current
        // switch state is passed on to the presenter after the debounce.
        mSbMobile.setChecked(mobileEnable);
        mSbEmail.setChecked(emailEnable);
    }
}
