package com.lorbedor.presentation.ui.home;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.rn.RNIntentUtil;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The entry of the older launcher shortcuts and of screens that name the home screen as the one
 * they were opened from. Shortcuts of the HR suite carry "mApprovalOrAttendance" (1 approval, 2
 * attendance) and open that page of the current company; every other start goes on to
 * NewHomeActivity with the same tab and push. It closes itself afterwards.
 */
@RequireBundler
public class OldHomeActivity extends BaseActivityV2 {

    private static final int SHORTCUT_APPROVAL = 1;
    private static final int SHORTCUT_ATTENDANCE = 2;

    @Arg
    PushEntity mPushEntity;
    @Arg
    int mTabIndex;

    @Inject
    IHomePresenter mHomePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Launcher shortcuts put the tab as a plain extra.
        mTabIndex = getIntent().getIntExtra("mTabIndex", mTabIndex);
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    /**
     * No presenter is bound: this screen only routes.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setShadowViewVisible(false);
    }

    @Override
    protected void initData() {
        if (!util().globalManager().isLogin()) {
            gotoLoginPage();
            finish();
            return;
        }
        int shortcut = getIntent().getIntExtra("mApprovalOrAttendance", 0);
        if (shortcut == SHORTCUT_APPROVAL || shortcut == SHORTCUT_ATTENDANCE) {
            String organization = util().preferenceManager().uGet("company_current", "");
            if (TextUtils.isEmpty(organization)) {
                util().toastor().showToast(R.string.join_company_punch);
            } else {
                RNIntentUtil.jumpToRN(this, util(), organization,
                        shortcut == SHORTCUT_APPROVAL ? "Approval/ApprovalHome" : "Check/Home");
            }
        } else {
            NewHomeActivityBundler.Builder builder = Bundler.newHomeActivity().mTabIndex(mTabIndex);
            if (mPushEntity != null) {
                builder.mPushEntity(mPushEntity);
            }
            builder.start(this);
        }
        finish();
    }
}
