/*
 * Fragment showing the project home: a pull-to-refresh list of top projects and of per-company
 * project groups, backed by ProjectHomeAdapter. setView registers on MDEventBus and wires the
 * adapter callbacks. initData shows the spinner and asks the injected presenter for top projects
 * with companies; the presenter answers through loadData, updateCompanyProject and loadDataFailed.
 * The list also reloads on list-refresh and project-deleted events, and the bus registration is
 * dropped in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectHomeAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectHomeFragment extends BaseFragmentV2 implements IProjectHomeView {

    @Inject
    IProjectHomePresenter mProjectHomePresenter;

    @BindView(R.id.rv_project_home)
    RecyclerView mRvProjectHome;
    @BindView(R.id.rfl_project_home)
    RefreshLayout mRflProjectHome;

    private ProjectHomeAdapter mProjectHomeAdapter;
    /**
     * Initial lists handed to the adapter's constructor; loadData later passes the presenter's
     * lists to the adapter setters.
     */
    private List<CompanyProjectData> mCompanyProjectDataList = new ArrayList<>();
    private List<Project> mTopProjectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_project_home;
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
        // Returns the presenter instance injected in initInjector.
        return mProjectHomePresenter;
    }

    @Override
    protected void setView() {
        // Registering here pairs with unregister in onDestroy; the @Subscribe methods below only
        // receive events between the two.
        MDEventBus.getBus().register(this);
        mRflProjectHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh requests the same data as initData.
                mProjectHomePresenter.getTopProjectWithCompany();
            }
        });
        mRvProjectHome.setLayoutManager(new LinearLayoutManager(mActivity));
        mProjectHomeAdapter = new ProjectHomeAdapter(mCompanyProjectDataList, mTopProjectList);
        mRvProjectHome.setAdapter(mProjectHomeAdapter);
        mProjectHomeAdapter.setCompanyInProjectListener(new CompanyInProjectClickListener() {

            @Override
            public void onExpanded(CompanyProjectData companyProjectData) {
                // Remembers the expanded state per company under the prefix plus the company id;
                // e.g. company id 7 gives the key company_project_expand_prefix7.
                util().preferenceManager().uPut("company_project_expand_prefix" + companyProjectData.getCompanyId(), true);
                // A company whose data is already loaded is redrawn directly; otherwise the
                // presenter is asked to fetch that company's projects.
                if (companyProjectData.isLoadedData) {
                    updateCompanyProject(companyProjectData);
                } else {
                    mProjectHomePresenter.getProjectOfCompany(companyProjectData);
                }
            }

            @Override
            public void onCollapsed(CompanyProjectData companyProjectData) {
                util().preferenceManager().uPut("company_project_expand_prefix" + companyProjectData.getCompanyId(), false);
                mProjectHomeAdapter.updateCompanyData(companyProjectData);
            }
        });

        mProjectHomeAdapter.setOnProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, ProjectFolder folder, String companyId) {
                // The pseudo company id project_mine is passed on as an empty company id; any
                // other id is passed through unchanged.
                String project_companyId = companyId.equals("project_mine") ? "" : companyId;
                Bundler.commonProjectActivity()
                        .pageType(3)
                        .folderId(folder.file_id)
                        .companyId(project_companyId)
                        .title(folder.file_name)
                        .start(getActivity());
            }
        });

        mProjectHomeAdapter.setOnProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // Opens the task list by the project's folder id and folder name.
                String folderId = project.folder_id;
                String folderName = project.folder_name;

                Bundler.projectTaskListActivity(folderId)
                        .mFolderName(folderName)
                        .start(mActivity);
            }
        });
        mProjectHomeAdapter.setOnProjectMoreClickListener(new OnProjectMoreClickListener() {
            @Override
            public void onHideProjectClick(Company company) {
                // The hide and archive entries open the same activity with the company's name and
                // id, each with its own page type.
                Bundler.commonProjectActivity()
                        .title(company.companyName)
                        .companyId(company.companyId)
                        .pageType(1)
                        .start(getActivity());
            }

            @Override
            public void onArchiveProjectClick(Company company) {
                Bundler.commonProjectActivity()
                        .title(company.companyName)
                        .companyId(company.companyId)
                        .pageType(2)
                        .start(getActivity());
            }

            @Override
            public void onUnAttachProjectClick(Company company) {
                Bundler.unLinkedTaskActivity().companyId(company.companyId).start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the refresh indicator before the request; loadData or loadDataFailed turns it off.
        mRflProjectHome.postRefreshing(true);
        mProjectHomePresenter.getTopProjectWithCompany();
    }

    @Override
    public void loadData(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList) {
        // The binder's unbind nulls mRflProjectHome, so a presenter reply that arrives after the
        // view is gone is ignored.
        if (mRflProjectHome != null) {
            mRflProjectHome.postRefreshing(false);
            mProjectHomeAdapter.setCompanyProjectData(companyProjectDataList);
            mProjectHomeAdapter.setTopProjectData(topProjectList);
            mProjectHomeAdapter.notifyDataSetChanged();
            // After rendering the list, asks the presenter to load the projects of the companies
            // just shown.
            mProjectHomePresenter.getCompanyProjects(companyProjectDataList);
        }
    }

    @Override
    public void updateCompanyProject(CompanyProjectData companyProjectData) {
        mProjectHomeAdapter.updateCompanyData(companyProjectData);
    }

    @Override
    public void loadDataFailed() {
        if (mRflProjectHome != null) {
            mRflProjectHome.postRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Reloads only when the event names exactly this class; events meant for other screens, or
        // for subclasses, are ignored.
        if (event.mClass == this.getClass()) {
            initData();
        }
    }

    @Subscribe
    public void onProjectDelete(EventProjectDeleted event) {
        // Any project deletion reloads the list, with no class filter.
        initData();
    }
}
