/*
 * List screen that pages through the change log of one worksheet row. The base load-more activity
 * does the loading. This class gets the presenter from Dagger and its two ids from the launch
 * arguments through Bundler. It hands those ids to the presenter before each load and renders
 * every entry with the same adapter item.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowLogView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class WorkSheetRowLogActivity extends BaseLoadMoreActivity<WorkSheetLogVm> implements IWorkSheetRowLogView {

    @Inject IWorkSheetLogPresenter mPresenter;

    @Arg String mWorkSheetId;
    @Arg String mRowId;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.log);
    }

    /**
     * Sets both ids on the presenter before any load request, so the query has the worksheet id
     * and the row id that the screen was launched with.
     */
    @Override
    protected void onBeforeLoadData() {
        mPresenter.setWorkSheetId(mWorkSheetId);
        mPresenter.setRowId(mRowId);
    }

    /**
     * itemType is ignored, so every row uses WorkSheetLogAdapterItem.
     */
    @Override
    public BaseAdapterItem createItem(int itemType) {
        return new WorkSheetLogAdapterItem();
    }
}
