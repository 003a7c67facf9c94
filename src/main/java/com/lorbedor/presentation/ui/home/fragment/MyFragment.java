/*
 * Shows the signed-in user's profile summary and a list of account and settings rows, each of
 * which opens another screen. The injected presenter supplies the current user and performs
 * refresh and logout. setView renders the user, sets the security badge and chooses which rows are
 * visible, while onResume asks the presenter to refresh user data each time. A security-setting
 * flag stored in preferences, together with the user's phone, email and verify state, decides
 * whether the badge shows a red dot, and tapping that row clears the flag. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Marks the fragment for the Bundler library. Its companion MyFragmentBundler builds this fragment
 * with an empty argument Bundle, because no argument fields are declared.
 */
@RequireBundler
public class MyFragment extends BaseFragmentV2 implements IMyFrgmentView {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.iv_company)
    ImageView mIvCompany;
    @BindView(R.id.tv_company_expire_time)
    TextView mTvCompanyExpireTime;
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.ll_safty_setting)
    LinearLayout mLlSaftySetting;
    @BindView(R.id.ll_privacy_setting)
    LinearLayout mLlPrivacySetting;
    @BindView(R.id.ll_system_setting)
    LinearLayout mLlSystemSetting;
    @BindView(R.id.ll_help_center)
    LinearLayout mLlHelpCenter;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.ll_join_us)
    LinearLayout mLlJoinUs;
    @BindView(R.id.ll_third_extend)
    LinearLayout mLlThirdExtend;
    @BindView(R.id.btn_logout)
    TextView mBtnLogout;
    @BindView(R.id.iv_safty)
    ImageView mIvSafty;
    @BindView(R.id.rl_my_info)
    RelativeLayout mRlMyInfo;
    @BindView(R.id.ll_container_2)
    LinearLayout mLlContainer2;
    @BindView(R.id.ll_container_3)
    LinearLayout mLlContainer3;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.divider_2)
    View mDivider2;
    @BindView(R.id.divider_3)
    View mDivider3;
    /**
     * mPresenter is null until initInjector runs the Dagger component, and bindPresenter, setView,
     * onClick and initData all read it.
     */
    @Inject
    IMyFragmentPresenter mPresenter;
    /**
     * The unbinder is assigned in onCreateView and consumed in onDestroyView. It must not be
     * reused, because a second unbind throws.
     */
    Unbinder unbinder;
    /**
     * Caches the result of the last refreshSecuritySetting call so that a tap on the security row
     * knows whether the stored flag still needs clearing.
     */
    private boolean mIsFirstSecuritySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // This builds the home component against the application component and injects the @Inject
        // fields, including mPresenter.
        DaggerHomeComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The user is rendered before the badge is refreshed. Both methods call getCurUser, and
        // the row-visibility changes that follow do not affect either of them.
        renderUserInfo();
        refreshSecuritySetting();
        // Unless the OEM check passes, all three dividers are hidden whatever the switch below
        // does to the rows.
        if(!OemTypeEnumBiz.isLorbeDor()) {
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
            mDivider3.setVisibility(View.GONE);
        }
        // The switch value is the constant 11, so only the "case 2 / case 11" branch runs. It
        // leaves the security row and the company row visible, hides container 2 and the join-us
        // row, and shows container 3.
        switch (11) {
            case 2:
            case 11:
                mLlSaftySetting.setVisibility(View.GONE);
                // This VISIBLE call comes after the GONE call on the same view, so the security
                // row ends up visible.
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.VISIBLE);
                mLlJoinUs.setVisibility(View.GONE);
                break;
            case 5:
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 8:
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 1:
                mRlCompany.setVisibility(View.GONE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            case 10:
                mLlSaftySetting.setVisibility(View.GONE);
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            default:
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.VISIBLE);
                mLlContainer3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.ll_recommend, R.id.rl_my_info, R.id.rl_company, R.id.ll_safty_setting,
            R.id.ll_privacy_setting, R.id.ll_system_setting, R.id.ll_help_center,
            R.id.ll_feedback, R.id.ll_join_us, R.id.ll_third_extend, R.id.btn_logout})
    public void onClick(View view) {
        // The ids here match the eleven views wired in the binder. Any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.ll_recommend:
                Bundler.ambassadorActivity().start(getActivity());
                break;
            case R.id.rl_my_info:
                Bundler.personalProfileActivity().start(getActivity());
                break;
            case R.id.rl_company:
                Bundler.companyNetworkActivity().start(getActivity());
                break;
            case R.id.ll_safty_setting:
                // Clearing the stored flag keeps the badge from coming back on later refreshes.
                // The badge is refreshed at once, before the next screen opens.
                if (mIsFirstSecuritySetting) {
                    util().preferenceManager().put("first_security_setting", false);
                    refreshSecuritySetting();
                }
                Bundler.securitySettingActivity().start(getActivity());
                break;
            case R.id.ll_privacy_setting:
                Bundler.privacySettingActivity().start(getActivity());
                break;
            case R.id.ll_system_setting:
                Bundler.systemSettingActivity().start(getActivity());
                break;
            case R.id.ll_help_center:
                util().kF5Manager().gotoHelpCenterActivity(getActivity(), 0);
                break;
            case R.id.ll_feedback:
                // An exception from the email check or the dialog is only printed, so the tap then
                // opens nothing.
                try {
                    if (util().kF5Manager().checkBindEmail()) {
                        Bundler.feedbackActivity().start(getActivity());
                    } else {
                        util().kF5Manager().showEmailBindDialog(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_join_us:
                Bundler.webViewActivity("https://www.vendor.example/partners.htm", OldHomeActivity.class, null).start(getActivity());
                break;
            case R.id.ll_third_extend:
                Bundler.extendAppsActivity().start(getActivity());
                break;
            case R.id.btn_logout:
                // Logout happens only from the dialog's positive button. Dismissing the dialog
                // leaves the session untouched.
                new DialogBuilder(getActivity())
                        .content(R.string.confirm_logout)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.logout();
                            }
                        })
                        .build()
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes the badge from the current user and the stored flag. A user who is not verified
     * always sees the red dot. A verified user sees it only while the flag is still true and the
     * phone or email is empty. Example: verified, flag true, phone empty gives a dot. After the
     * row is tapped the flag becomes false and the dot clears.
     */
    private void refreshSecuritySetting() {
        CurUser curUser = mPresenter.getCurUser();
        boolean mEmailVerify = mPresenter.getCurUser().isVerify;
        boolean firstSecuritySetting = util().preferenceManager().get("first_security_setting", true);
        // The flag defaults to true when it has never been stored. Example: both phone and email
        // filled gives false here even while the flag is still true.
        mIsFirstSecuritySetting = firstSecuritySetting && (TextUtils.isEmpty(curUser.mobilePhone) || TextUtils.isEmpty(curUser.email));
        if (mEmailVerify) {
            setSecurityBadge(mIsFirstSecuritySetting);
        } else {
            setSecurityBadge(true);
        }
    }

    /**
     * The badge is changed only through this method. A true value switches to the red-dot drawable
     * and false restores the plain icon.
     */
    public void setSecurityBadge(boolean bShow) {
        mIvSafty.setImageResource(bShow ? R.drawable.ic_safety_my_red_dot : R.drawable.ic_safety_my);
    }

    @Override
    protected void initData() {
        // This delegates to the presenter. It runs from onResume, so the user data is requested
        // again every time the fragment returns to the foreground.
        mPresenter.updateUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns the view, because the binder searches
        // for the ids inside that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding detaches the click listeners and nulls every bound field, so no view method
        // may touch those fields after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void renderUserInfo() {
        CurUser user = mPresenter.getCurUser();
        // The event is posted before the null check, so subscribers are notified even when there
        // is no current user and the views stay unchanged.
        MDEventBus.getBus().post(new EventUserInfoLoaded());
        if (null == user) {
            return;
        }
        ImageLoader.displayAvatar(getActivity(), user.avatar, mIvAvatar);
        mTvName.setText(user.fullName);

        // The API value is parsed with a date-and-minute pattern and formatted again as a date
        // only, so the time of day is dropped before it goes into the enterprise_account string.
        String expireDateString = DateUtil.getStr(DateUtil.getDateFromAPI(user.expireDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
        mTvCompanyExpireTime.setText(getString(R.string.enterprise_account, expireDateString));
        mTvCompany.setText(user.company);
        mTvProfession.setText(user.profession);
    }
}
