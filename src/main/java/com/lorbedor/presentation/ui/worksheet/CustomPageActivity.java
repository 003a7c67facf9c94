/*
 * Hosts a CustomPageFragment built from the mAppWorkSheet launch argument in the frame container.
 * It has no presenter of its own and forwards toolbar text clicks to the fragment.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class CustomPageActivity extends BaseActivityNoShadowV2 {
    @Arg
    AppWorkSheet mAppWorkSheet;
    private CustomPageFragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mFragment = (CustomPageFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (mFragment == null) {
            mFragment = Bundler.customPageFragment(mAppWorkSheet).create();
            // commitAllowingStateLoss lets the transaction go through even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, mFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        // mFragment stays null until setView runs, so clicks before then are not forwarded.
        if (mFragment != null) {
            mFragment.toolbarTextClick();
        }
    }
}
