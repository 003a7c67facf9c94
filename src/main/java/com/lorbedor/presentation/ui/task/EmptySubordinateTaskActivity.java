/*
 * Static screen built from its layout and titled with the my_subordinate string. It has no
 * presenter, injection or data loading, so bindPresenter returns null and the other hooks are
 * empty.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class EmptySubordinateTaskActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_subordinate;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.my_subordinate);
    }

    @Override
    protected void initData() {

    }
}
