/*
 * Shows the operation log of one work sheet row as a list tab, using WorkSheetLogAdapterItem rows
 * separated by the default divider. In initInjector, Dagger injects the presenter and Bundler
 * fills mWorkSheetId and mRowId from the arguments. Both ids are handed to the presenter in
 * setView and again in onBeforeLoadData. Any exception from those calls is printed and not
 * rethrown.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;

import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * 任务详情下的操作日志
 */
@RequireBundler
public class WorkSheetLogFragment extends BaseTaskDetailTabFragment<WorkSheetLogVm> implements IWorkSheetLogView {

    /**
     * Serves as the load-more presenter and needs the sheet and row ids before it loads.
     */
    @Inject
    IWorkSheetLogPresenter mPresenter;

    @Arg
    String mWorkSheetId;

    @Arg
    String mRowId;


    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // The ids are passed again right before loading; a failure is only printed, so loading
        // still goes ahead.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        // Fills mWorkSheetId and mRowId from the arguments; the presenter calls below pass null
        // until this has run.
        Bundler.inject(this);

    }


    @Override
    protected void setView() {
        super.setView();
        // The ids are also set here, after super.setView, and any exception is printed so view
        // setup continues.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.setBackgroundColor(Color.TRANSPARENT);
        // Adds the default divider between the log rows.
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }


    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new WorkSheetLogAdapterItem();
    }
}
