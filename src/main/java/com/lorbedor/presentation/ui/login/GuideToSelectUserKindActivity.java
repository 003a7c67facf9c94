/*
 * Screen where the user picks one of three kinds (personal, department or company) and then moves
 * on with a Next button. The three panels and the button are bound through the companion
 * ViewBinder, and their clicks are forwarded to the injected presenter as kinds 1, 2 and 3 or as
 * gotoNextPage. The view methods are the presenter-facing side: setUserKindSelected highlights one
 * panel, setNextStepEnabled toggles Next, and three goto methods start the following screens.
 * Dependencies arrive in initInjector through a Dagger component and Bundler, and bindPresenter
 * hands the presenter to the base activity.
 */
package com.lorbedor.presentation.ui.login;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Pairs the activity with GuideToSelectUserKindActivityBundler, which builds its launch intent and
 * parses its (empty) extras.
 */
@RequireBundler
public class GuideToSelectUserKindActivity extends BaseActivityV2 implements IGuideToSelectUserKindView {

    /**
     * Set by the Dagger inject call in initInjector; it is null before that runs.
     */
    @Inject
    IGuideToSelectUserKindPresenter mPresenter;

    /**
     * These four view fields are filled by the companion ViewBinder and nulled again by its
     * unbinder.
     */
    @BindView(R.id.btn_guide_to_select_user_kind_next)
    Button mBtnGuideToSelectUserKindNext;
    @BindView(R.id.ll_guide_select_user_type_personal)
    LinearLayout mLlGuideSelectUserTypePersonal;
    @BindView(R.id.ll_guide_select_user_type_department)
    LinearLayout mLlGuideSelectUserTypeDepartment;
    @BindView(R.id.ll_guide_select_user_type_company)
    LinearLayout mLlGuideSelectUserTypeCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_select_user_kind;
    }

    @Override
    protected void initInjector() {
        // Builds the register component on top of the application component and injects mPresenter
        // into this activity.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Applies launch extras; for this screen the parser's into sets nothing, because the
        // activity takes no extras.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Each click stream is composed with bindToDestroyEvent, which ties the subscription to the
     * activity's destroy event, and only forwards the click to the presenter.
     */
    @Override
    protected void setView() {

        // user kinds: 1 = personal, 2 = department, 3 = company
        RxViewUtil.clicks(mLlGuideSelectUserTypePersonal)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectUserKind(1);
                    }
                });

        RxViewUtil.clicks(mLlGuideSelectUserTypeDepartment)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectUserKind(2);
                    }
                });

        RxViewUtil.clicks(mLlGuideSelectUserTypeCompany)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectUserKind(3);
                    }
                });

        RxViewUtil.clicks(mBtnGuideToSelectUserKindNext)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.gotoNextPage();
                    }
                });

        // Next starts disabled, so gotoNextPage cannot fire until setNextStepEnabled(true) is
        // called.
        mBtnGuideToSelectUserKindNext.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the divider gray colour; this screen has no toolbar (see
        // hasToolbar).
        StatusBarUtils.setColor(this, ResUtil.getColorRes(R.color.divider_gray));
    }

    /**
     * Resets all three panels to gray first, so at most one is blue afterwards. For example, 2
     * leaves only the department panel blue, while 0 or 4 match no case and leave all three gray.
     */
    @Override
    public void setUserKindSelected(int userKind) {
        mLlGuideSelectUserTypePersonal.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        mLlGuideSelectUserTypeDepartment.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        mLlGuideSelectUserTypeCompany.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        switch (userKind) {
            case 1:
                mLlGuideSelectUserTypePersonal.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
            case 2:
                mLlGuideSelectUserTypeDepartment.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
            case 3:
                mLlGuideSelectUserTypeCompany.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
        }
    }

    @Override
    public void setNextStepEnabled(boolean enabled) {
        mBtnGuideToSelectUserKindNext.setEnabled(enabled);
    }

    @Override
    public void gotoGuideToContactPage() {
        // Finishing after the start removes this screen from the back stack. gotoHomePage and
        // gotoCreateCompany do not finish, so it stays beneath them.
        Bundler.guideToContactActivity().start(this);
        finish();
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity()
                .start(this);
    }

    @Override
    public void gotoCreateCompany() {
        Bundler.createCompanyActivity(true)
                .start(this);
    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
