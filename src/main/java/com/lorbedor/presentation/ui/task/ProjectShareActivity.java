package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.dalteza.assist.L;

/**
 * Only supplies a layout id. It has no presenter, injector, view setup or data loading.
 */
public class ProjectShareActivity extends BaseActivityV2 {
    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        L.d("");
        return R.layout.fragment_new_project_home;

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
