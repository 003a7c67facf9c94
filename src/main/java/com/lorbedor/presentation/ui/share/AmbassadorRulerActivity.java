/*
 * Shows the static activity_ambassador_ruler layout, which AmbassadorActivity opens from its
 * use-rule link. It has no presenter (bindPresenter returns null), and setView and initData do
 * nothing.
 */
package com.lorbedor.presentation.ui.share;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class AmbassadorRulerActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador_ruler;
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

    }

    @Override
    protected void initData() {

    }
}
