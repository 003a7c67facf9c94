/*
 * Shows the user's companies and projects in one scrolling list, with pull-to-refresh and an
 * empty-state view. initData builds the adapter and click handlers and asks the presenter for
 * data. The presenter answers through loadData or refreshPage, which give both lists to the
 * adapter and stop the spinner. From setView until onDestroy the fragment listens on the app event
 * bus. List-refresh events trigger a full refetch, and project-edit events swap the edited project
 * into the kept list. Tapping a company opens that company's project screen, and tapping a project
 * opens its task list.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMainAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;
import com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectMainFragment extends BaseFragmentV2 implements IProjectMainView {

    @Inject IProjectMainPresenter mProjectMainPresenter;
    @BindView(R.id.rv_project_main) RecyclerView mRvProjectMain;
    @BindView(R.id.empty_view) LinearLayout mEmptyView;
    @BindView(R.id.swipe_refresh) RefreshLayout mSwipeRefresh;
    private ProjectMainAdapter mProjectMainAdapter;

    /**
     * Hold the last lists from the presenter. The edit handler changes mProjects in place, and the
     * empty-view check reads both sizes. Both start empty, so an edit event that arrives before
     * the first load finds nothing to replace.
     */
    private List<Project> mProjects = new ArrayList<>();
    private List<Company> mCompanies = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_main;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mProjectMainPresenter;
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so bus events can reach the presenter at
        // any point in between.
        MDEventBus.getBus().register(this);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the first-load fetch, and the spinner is turned off when
                // the presenter calls back.
                mProjectMainPresenter.getData();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter starts with no data, and setData fills it when the presenter answers.
        mProjectMainAdapter = new ProjectMainAdapter(getActivity(), null, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvProjectMain.setLayoutManager(manager);
        mRvProjectMain.setAdapter(mProjectMainAdapter);
        mProjectMainAdapter.setCompanyItemClickListener(new CompanyOfProjectViewHolder.OnCompanyItemClickListener() {
            @Override
            public void onCompanyItemClick(int position, Company company) {
                String companyId = company.companyId;
                String companyName = company.companyName;
                // An empty id or the "project_mine" id gets the personal_project_with_friend title
                // instead of the company's own name. The id itself is passed on unchanged.
                if (TextUtils.isEmpty(companyId) || TextUtils.equals("project_mine", companyId)) {
                    companyName = getString(R.string.personal_project_with_friend);
                }
                Bundler.projectOfCompanyActivity(companyName, companyId, company.isEnabled())
                        .start(getActivity());
            }
        });
        mProjectMainAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // Projects are identified by folder_id here and also when the edit handler matches
                // an edited project.
                Bundler.projectTaskListActivity(project.folder_id)
                        .start(getActivity());
            }
        });
        mProjectMainPresenter.getData();
    }

    @Override
    public void refreshPage(List<Company> companies, List<Project> projectList) {
        mProjects = projectList;
        mCompanies = companies;
        mProjectMainAdapter.setData(projectList, companies);
        mProjectMainAdapter.notifyDataSetChanged();
        // Only stops the spinner if it is running, for example after a pull-to-refresh.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void loadData(List<Company> companies, List<Project> projectList) {
        mProjects = projectList;
        mCompanies = companies;
        mProjectMainAdapter.setData(projectList, companies);
        mProjectMainAdapter.notifyDataSetChanged();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // The empty view shows only when both lists are empty. For example, one company with no
        // projects still shows the list.
        if (mProjects.size() == 0 && mCompanies.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // setRefreshing is posted to the view's queue, not called directly. Because showLoading
        // and hideLoading both post, a showLoading quickly followed by hideLoading still ends with
        // the spinner off.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in setView and runs before super.onDestroy, so no bus event
        // reaches the fragment during teardown.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * This handler and onDeleteTopProject both take EventRefreshProjectList. Each posted event
     * therefore reaches both, and getData is called once per handler.
     */
    @Subscribe
    public void onTopChanged(EventRefreshProjectList event) {
        mProjectMainPresenter.getData();
    }

    @Subscribe
    public void onDeleteTopProject(EventRefreshProjectList event) {
        mProjectMainPresenter.getData();
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // Only an edited project already in mProjects, by Project.equals, is handled, and any
        // other edit event is ignored.
        boolean contain = mProjects.contains(event.mProject);
        if (contain) {
            String projectId = event.mProject.folder_id;
            // Removes the first entry with the same folder_id. The break ends the loop right after
            // the removal, so the for-each never steps on through a list it has just changed.
            for (Project project : mProjects) {
                if (project.folder_id.equals(projectId)) {
                    mProjects.remove(project);
                    break;
                }
            }
            // The edited project is appended, so it moves to the end of mProjects. The adapter is
            // only notified and setData is not called again.
            mProjects.add(event.mProject);
            mProjectMainAdapter.notifyDataSetChanged();
        }
    }
}
