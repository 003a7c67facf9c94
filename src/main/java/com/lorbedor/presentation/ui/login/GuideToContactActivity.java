/*
 * Shows a full-screen prompt with no toolbar that leads the user on to inviting contacts. Dagger
 * injects the presenter, and bindPresenter hands it to the base class. The start button forwards
 * its click to the presenter. gotoContactInvitePage opens the invite screen in multiple-choice
 * mode with the given invite type and source id, then finishes this screen. Back is ignored, so
 * the button is the only way out.
 */
package com.lorbedor.presentation.ui.login;

import android.widget.Button;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToContactView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class GuideToContactActivity extends BaseActivityV2 implements IGuideToContactView {

    @Inject
    IGuideToContactPresenter mGuideToContactPresenter;

    @BindView(R.id.btn_guide_to_contact_start)
    Button mBtnGuideToContactStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_contact;
    }

    @Override
    protected void initInjector() {
        // mGuideToContactPresenter stays null until this injection runs. Bundler.inject follows it
        // and has no extras to read.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGuideToContactPresenter;
    }

    @Override
    protected void setView() {
        // bindToDestroyEvent ties the click subscription to this activity's destroy event.
        RxViewUtil.clicks(mBtnGuideToContactStart)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This view only forwards the click. The presenter owns the navigation
                        // decision.
                        mGuideToContactPresenter.gotoContactInvitePage();
                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasToolbar() {
        // With no toolbar, the status bar is colored by setStatusBar instead.
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(GuideToContactActivity.this, ResUtil.getColorRes(R.color.register_guide_to_status_bar));
    }

    @Override
    public void gotoContactInvitePage(int inviteType, String sourceId) {
        // Both flags mark the invite screen as opened from this guide, with multiple selection
        // enabled.
        Bundler.inviteContactsActivity(inviteType, sourceId)
               .isMultipleChoice(true)
               .isFromGuideToContactPage(true)
               .start(this);

        // Finishing after the launch removes the guide from the task. With Back ignored, the user
        // cannot return to it.
        finish();
    }

    /**
     * Not calling super means the system never finishes the activity on Back.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this page.
    }
}
