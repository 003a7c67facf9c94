/*
 * Lists one kind of project, chosen by pageType: a company's hidden projects, its archived
 * projects, or the contents of one folder. The presenter loads the list using companyId and
 * folderId. Results arrive through setData, which copies them into mProjects and refreshes the
 * adapter, empty view, spinner and menu. Search filters mProjects in memory by folder_name into
 * mSearchProjects, and closing the search restores the full list. Event-bus events either reload
 * the list or replace one edited project in place.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapter.CommonProjectAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class CommonProjectActivity extends BaseActivityV2 implements ICommonProjectView {
    @Inject
    ICommonProjectPresenter mPresenter;

    @Arg
    @State
    @Required(false)
    String companyId;
    @Arg
    @State
    @Required(false)
    int pageType;

    @Arg
    @State
    @Required(false)
    String title;

    @Arg
    @State
    @Required(false)
    String folderId;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mLayoutNoData;

    /**
     * The adapter is created in initData with mProjects, and every later list change goes through
     * its setData.
     */
    private CommonProjectAdapter mAdapter;

    /**
     * mProjects holds the full loaded list, and mSearchProjects holds the current search hits.
     * Searching never changes mProjects, so closing the search can restore it.
     */
    private ArrayList<Project> mProjects = new ArrayList<>();

    private ArrayList<Project> mSearchProjects = new ArrayList<>();

    /**
     * These are the recognised pageType values. A value outside 1 to 3 never triggers a load and
     * gets the generic empty layout.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * 公司隐藏项目
         */
        int HIDDEN_PROJECT = 1;
        /**
         * 公司归档项目
         */
        int FIELD_PROJECT = 2;
        /**
         * 项目目录
         */
        int PROJECT_DIRECTORY = 3;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_project;
    }

    @Override
    protected void initInjector() {
        // Injection must run before Bundler.inject and before setView or initData use mPresenter
        // or the arguments.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

        // 注册bus
        MDEventBus.getBus().register(this);

        // Pull-to-refresh reloads the same source as the first load, picked by pageType.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pageType == Type.HIDDEN_PROJECT)
                    mPresenter.getHiddenProject(companyId);
                if (pageType == Type.FIELD_PROJECT)
                    mPresenter.getFieldProject(companyId);
                if (pageType == Type.PROJECT_DIRECTORY)
                    mPresenter.getProjectDirectoryById(folderId, companyId);
            }
        });

        // The empty layout starts out visible and is hidden only once setData receives a non-empty
        // list.
        showEmptyView();
    }

    @Override
    protected void initData() {
        // initData is also run again by refreshPage. Each run builds a new adapter on mProjects,
        // re-issues the load and adds the search callback again.
        mAdapter = new CommonProjectAdapter(this, mProjects, pageType, title);
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int pos, Project project) {
                String folder_id = project.folder_id;
                String folder_name = project.folder_name;
                // Tapping a project opens its task list by folder_id, passing the folder name
                // along.
                Bundler.projectTaskListActivity(folder_id).mFolderName(folder_name).start(CommonProjectActivity.this);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Hidden and archived pages take their titles from resources, start loading with companyId
        // and show item labels. The folder page does its own setup below.
        if (pageType == Type.HIDDEN_PROJECT) {
            setTitle(getResources().getString(R.string.task_project_hidden));
            mPresenter.getHiddenProject(companyId);
            mAdapter.setHasLabel(true);
        }
        if (pageType == Type.FIELD_PROJECT) {
            setTitle(getResources().getString(R.string.task_project_field));
            mPresenter.getFieldProject(companyId);
            mAdapter.setHasLabel(true);
        }

        // The empty-state icon and text depend on pageType. The folder page and any unknown value
        // share the generic texts.
        if (pageType == Type.HIDDEN_PROJECT) {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_conceal_null);
            mLayoutNoData.setTitle(getString(R.string.no_hide_project));

        } else if (pageType == Type.FIELD_PROJECT) {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_archive_null);
            mLayoutNoData.setTitle(getString(R.string.no_archive_project));
        } else {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_task_log_null);
            mLayoutNoData.setTitle(getString(R.string.no_project));
        }

        // The folder page uses the title passed in by the caller and loads by folderId and
        // companyId.
        if (pageType == Type.PROJECT_DIRECTORY) {
            setTitle(title);
            mPresenter.getProjectDirectoryById(folderId, companyId);
        }
        // 搜索 回调
        addSearchCallback(mSearchCallBack);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_project_of_company, menu);
        // The filter item is always hidden on this screen.
        menu.findItem(R.id.menu_project_of_company_filter ).setVisible(false);
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null) {
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null) {
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                try {
                    textView.setHint(R.string.project_list_search_hint);
                    Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    mCursorDrawableRes.setAccessible(true);
                    mCursorDrawableRes.set(textView, R.drawable.cursor);
                } catch (Exception e) {
                    L.e(e);

                }
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Closing the search shows the full list again and drops the previous search hits.
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        mAdapter.setData(mProjects);
                        mSearchProjects.clear();
                        return false;
                    }
                });
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        handleSearchResult(s);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        return false;
                    }
                });
            }
            // The search item is shown only when projects exist. setData calls
            // invalidateOptionsMenu, so this is checked again after every load.
            item.setVisible(CollectionUtil.isEmpty(mProjects) ? false : true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The match is a case-sensitive substring test on folder_name, and projects with a null name
     * are skipped. For example, "Plan" matches "Q1 Plan" but not "plan". An empty query matches
     * every project with a non-null name. The hits replace the adapter's data, while mProjects
     * stays unchanged.
     */
    private void handleSearchResult(String value) {
        mSearchProjects.clear();
        for (Project project : mProjects) {
            if (project.folder_name != null && project.folder_name.contains(value)) {
                mSearchProjects.add(project);
            }
        }
        mAdapter.setData(mSearchProjects);
    }

    /**
     * Submitting a search filters the list and closing it restores the full list. A text change
     * only calls the base implementation, so filtering happens on submit.
     */
    private SearchCallback mSearchCallBack = new SearchCallback() {
        @Override
        public void onSearchTextSubmit(String value) {
            handleSearchResult(value);
        }


        @Override
        public void onSearchTextChanged(String value) {
            super.onSearchTextChanged(value);
        }

        @Override
        public void onSearchClose() {
            mAdapter.setData(mProjects);
            mSearchProjects.clear();
        }
    };

    @Override
    public void refreshPage() {
        initData();
    }

    @Override
    public void showEmptyView() {
        // The visibility checks only switch between GONE and VISIBLE. An INVISIBLE layout is left
        // as it is by both methods.
        if (mLayoutNoData.getVisibility() == View.GONE) {
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (mLayoutNoData.getVisibility() == View.VISIBLE) {
            mLayoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<Project> projects) {
        // The incoming list is copied into mProjects rather than kept. An empty result shows the
        // empty view, and any running pull-to-refresh spinner is stopped.
        mProjects.clear();
        mProjects.addAll(projects);
        mAdapter.setData(mProjects);
        if (projects.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
        // Rebuilding the menu re-evaluates whether the search item is shown.
        invalidateOptionsMenu();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The change is posted to the refresh layout's queue, so it runs on the UI thread after
        // work already waiting there.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Only events addressed to this class trigger a reload. The spinner started here is
        // stopped by setData when the new list arrives.
        if (event.mClass.equals(CommonProjectActivity.class)) {
            //在对应的地方刷新对应的项目列表
            if (pageType == Type.HIDDEN_PROJECT)
                mPresenter.getHiddenProject(companyId);
            if (pageType == Type.FIELD_PROJECT)
                mPresenter.getFieldProject(companyId);
            if (pageType == Type.PROJECT_DIRECTORY)
                mPresenter.getProjectDirectoryById(folderId, companyId);

            mRefreshLayout.setRefreshing(true);
        }

    }

    //项目编辑
    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // Edits to projects not in the list are ignored, using the list's contains test.
        boolean hasProject = mProjects.contains(event.mProject);
        if (!hasProject)
            return;
        String id = event.mProject.folder_id;
        // The first project with the same folder_id is removed, and the loop breaks at once to
        // avoid a ConcurrentModificationException. The edited project is then appended, so it
        // moves to the end of the list.
        for (Project project : mProjects) {
            if (project.folder_id.equals(id)) {
                mProjects.remove(project);
                break;
            }
        }
        mProjects.add(event.mProject);
        // The adapter is only told to redraw. mSearchProjects is not rebuilt here.
        mAdapter.notifyDataSetChanged();
    }
}
