/*
 * A fragment built on BaseFragmentV2 whose overrides return a layout id of 0 and a null presenter,
 * and whose injector, view and data hooks have empty bodies.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class WorkSheetReportListFragment extends BaseFragmentV2 {
    @Override
    protected int getLayoutId() {
        return 0;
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

    }

    @Override
    protected void initData() {

    }
}
