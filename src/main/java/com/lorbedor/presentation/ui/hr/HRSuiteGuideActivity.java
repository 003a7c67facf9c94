/*
 * Guide screen for the HR module, built on BaseModuleActivity: it fills the guide title, subtitle
 * and button text, and its create button opens company creation. Registration with MDEventBus
 * happens in initInjector and is undone in onDestroy. While registered, a CompanyCreateEvent makes
 * the screen open the React Native view and close itself. The screen has no presenter, tabs,
 * drawer or floating button, and it loads no content of its own.
 */
package com.lorbedor.presentation.ui.hr;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.hr.component.DaggerHRSuiteComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.rn.RNIntentUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class HRSuiteGuideActivity extends BaseModuleActivity {

    @Override
    protected void onLoadContent() {

    }

    @Override
    protected void onGuideCreate() {
        // This screen does not wait for a result from company creation; it reacts to the
        // CompanyCreateEvent handled in onCompanyCreate instead.
        Bundler.createCompanyActivity(false).start(this);
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_hr_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_hr_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.free_create_company_network);
    }

    @Override
    protected void initContentView() {}

    @Override
    public int getContentLayout() {
        // The layout is shared with the knowledge module rather than being specific to HR.
        return R.layout.activity_knowledge;
    }

    @Override
    @DrawableRes
    public int getHeaderImage() {
        return R.drawable.cooperation_card_hr;
    }

    @Override
    @ColorInt
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_hr);
    }

    @Override
    @ColorInt
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_hr_pressed);
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public void initFAB() {

    }

    @Override
    public String getSPKey() {
        return "onboard_hr_created";
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.hr_);
    }

    @Override
    public int getCardType() {
        return -1;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    protected void initInjector() {
        // The activity's bundler keeps no fields, so this step restores nothing for the screen;
        // the component's inject call that follows likewise changes no members.
        Bundler.inject(this);

        DaggerHRSuiteComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registering here must stay paired with the unregister in onDestroy; otherwise the bus
        // keeps a reference to the destroyed activity and still delivers events to it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returning null means no presenter is bound, so the screen has no presenter-driven logic.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before unregistering, so an event posted during base teardown could
        // still reach this screen.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * When a company is created, this jumps to the React Native screen and finishes the guide, so
     * Back does not return to it.
     */
    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent event) {
        RNIntentUtil.jumpToRN(this, this.util());
        this.finishView();
    }
}
