/*
 * Shows a vertical, divided list of project log entries for a company id and a folder id, both
 * optional. Dependency injection supplies the presenter, and the argument helper fills the two ids
 * before initData uses them. initData wires an adapter built on the presenter's log list and asks
 * for the first load. The presenter then pushes entries through addProjectLogs and signals a
 * finished load through loadData. Becoming visible before any load has finished triggers a reload
 * from the presenter's initial page.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectLogsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectLogsFragmentView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ProjectLogsFragment extends BaseFragmentV2 implements IProjectLogsFragmentView {
    @Inject IProjectLogsFragmentPresenter mPresenter;

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;
    /**
     * Both ids may be missing and are then passed on as null to every getLogData call.
     */
    @State
    @Arg
    @Required(value = false)
    String companyId;
    @State
    @Arg
    @Required(value = false)
    String folderId;
    /**
     * Set by the first finished load and never reset, so later visibility changes no longer
     * trigger a reload.
     */
    private boolean mIsDataLoaded;
    private ProjectLogsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_task_detail_tab;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Runs after the presenter is injected and before initData, which sends companyId and
        // folderId to the presenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        // mAdapter must exist before the presenter calls back into addProjectLogs or loadData,
        // since both use it without a null check.
        mAdapter = new ProjectLogsAdapter(getActivity(), mPresenter.getLogs());
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.getLogData(companyId, folderId);
    }

    @Override
    public void loadData() {
        mIsDataLoaded = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addProjectLogs(List<ProjectLog> projectLogs) {
        mAdapter.addAll(projectLogs);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the page is shown while still loading, so a refresh starts. It is hidden, then
        // shown again after loadData has run, and this time nothing happens.
        if (isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // initPage runs before the fetch, so the request starts from the presenter's initial page
        // rather than continuing after the last one.
        mPresenter.initPage();
        mPresenter.getLogData(companyId, folderId);
    }
}
