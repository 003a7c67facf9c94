/*
 * Lets a user join a company by entering a company code and the code shown in a verification
 * image. setView wires RxJava streams. The Next button is enabled only while the code field has
 * text. A link reloads the verification image. Typing pauses trigger a company lookup, and Next
 * either proceeds with the company already found or asks the presenter to look it up first. The
 * presenter answers through the IJoinCompanyView callbacks, and mCompanySetting is the state that
 * the lookup stream, showCompany and the Next click share.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class JoinCompanyActivity extends BaseActivityV2 implements IJoinCompanyView {

    /**
     * Optional argument that is false when the extra is absent. It both shows the skip link and
     * allows that link to act.
     */
    @Arg
    @Required(false)
    public boolean mIsRegister;

    @BindView(R.id.et_company_code)
    MaterialEditText mEtCompanyCode;
    @BindView(R.id.et_verify_code)
    MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img)
    ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another)
    TextView mTvAnother;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_jump_join)
    TextView mTvJumpJoin;
    @BindView(R.id.tv_no_company_code)
    TextView mTvNoCompanyCode;

    @Inject
    IJoinCompanyPresenter mPresenter;

    /**
     * Cleared on every edit and set only by showCompany, so a non-null value comes from a lookup
     * finished after the last edit.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_company;
    }

    @Override
    protected void initInjector() {
        // Reads mIsRegister from the intent before Dagger injects the presenter.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.input_company_code);
        mToolbar.setSubtitleTextColor(res().getColor(R.color.text_gray_9e));
        mToolbar.setSubtitle(R.string.input_company_code_sub_title);

        // The link for users without a company code stays visible only when isLorbeDor or
        // isOnlyPrivateDeploy is true.
        if (!OemTypeEnumBiz.isLorbeDor() && !OemTypeEnumBiz.isOnlyPrivateDeploy()) {
            mTvNoCompanyCode.setVisibility(View.GONE);
        }

        // Only the company code field decides the button state; an empty verification code field
        // does not disable Next.
        RxViewUtil.multiInputNotEmpty(mEtCompanyCode)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        mBtnNext.setEnabled(enabled);
                    }
                });

        // Reloads the verification image through the presenter, which answers with
        // loadVerifyCodeImage.
        RxViewUtil.clicks(mTvAnother)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getVerifyCodeImage();
                    }
                });

        // The company is looked up 1000 ms after typing stops, so one query goes out per pause
        // rather than per key. Any edit drops the company found for the previous code. Like the
        // ones above, this chain ends at destroy. An empty field clears the helper text without a
        // query.
        RxTextView.textChanges(mEtCompanyCode)
                .doOnNext(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        mCompanySetting = null;
                    }
                })
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (charSequence.length() > 0) {
                            mPresenter.queryCompanyName(charSequence.toString());
                        } else {
                            mEtCompanyCode.setHelperText(null);
                        }
                    }
                });

        RxViewUtil.clicks(mBtnNext)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A company found by the typed lookup is used directly, but only moves on
                        // when it allows joining by code; otherwise the not-allowed dialog is shown.
                        // With no company known yet, the presenter looks it up and decides the
                        // next step.
                        if (mCompanySetting != null) {
                            //公司存在
                            if (mCompanySetting.setting.allowProjectcodeJoin) {
                                nextStep(mCompanySetting);
                            } else {
                                showNotAllowJoinDialog();
                            }
                        } else {
                            mPresenter.queryCompanyNameIntoNext(mEtCompanyCode.getText().toString());
                        }
                    }
                });

        // The skip link is shown only in the register flow. Its click handler checks the flag
        // again, so a hidden link never navigates.
        mTvJumpJoin.setVisibility(mIsRegister ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mTvJumpJoin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mIsRegister) {
                            // Opens the home screen and then closes this one, so Back from home
                            // does not return here.
                            Bundler.newHomeActivity().start(JoinCompanyActivity.this);
                            finishView();
                        }
                    }
                });

        RxViewUtil.clicks(mTvNoCompanyCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens a help page in a web view, passing this class as the page's
                        // caller.
                        Bundler.webViewActivity("http://support.vendor.example/hc/kb/article/1370164/",
                                JoinCompanyActivity.class, null)
                                .start(JoinCompanyActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        // Requests the first verification image as soon as the screen starts.
        mPresenter.getVerifyCodeImage();
    }

    @Override
    public void loadVerifyCodeImage(String url) {
        L.d("加载验证码图片");
        ImageLoader.displayImageWithoutCache(this, url, mIvVerifyCodeImg);
    }

    @Override
    public void showCompany(CompanySetting companySetting) {
        // A found company is kept so that Next can skip a second lookup. Its name, when not empty,
        // is placed into join_company_description as the helper text under the code field. An
        // empty name or a null result clears the helper text, and a null result also forgets any
        // company found earlier.
        if (companySetting != null) {//公司存在
            mCompanySetting = companySetting;
            if (!TextUtils.isEmpty(mCompanySetting.companyName)) {
                mEtCompanyCode.setHelperText(getString(R.string.join_company_description, companySetting.companyName));
            } else {
                mEtCompanyCode.setHelperText(null);
            }
        } else {
            mCompanySetting = null;
            mEtCompanyCode.setHelperText(null);
        }
    }

    @Override
    public void showCompanyNotExistDialog() {
        // The dialog has only a positive button, and confirming it closes this screen instead of
        // returning to the form.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(R.string.company_network_not_exist)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void showNotAllowJoinDialog() {
        // Used both for the Next click on a cached company that disallows joining by code and as a
        // presenter callback. Confirming it closes the screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(R.string.company_not_allow_join_by_code)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void nextStep(CompanySetting companySetting) {
        // Both codes are read from the fields at call time, so the verification code is passed
        // even when it is empty. This screen finishes after the next one starts.
        Bundler.editCompanyCardActivity(0)
                .companyCode(mEtCompanyCode.getText().toString())
                .verifyCode(mEtVerifyCode.getText().toString())
                .companySetting(companySetting)
                .start(this);
        finishView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through JoinCompanyActivity$$ViewBinder after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }
}
