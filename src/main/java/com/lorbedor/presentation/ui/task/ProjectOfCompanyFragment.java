/*
 * Shows one company's project folders and projects in a refreshable list, and lets the user
 * search, open and create them. initInjector takes the presenter from Dagger and the arguments
 * from Bundler; setView wires the floating menu and its cover, and initData builds the adapter
 * over mFolders and mProjects before asking the presenter for data, which loadData receives. Event
 * bus handlers registered in setView and removed in onDestroy trigger refreshes or edits of that
 * list, and search results go into separate lists so closing the search can restore the full data.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectOfCompanyAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ProjectOfCompanyFragment extends BaseFragmentV2 implements IProjectOfCompanyView, View.OnClickListener {

    public static final String TAG = ProjectOfCompanyFragment.class.getSimpleName();

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.fam_task)
    FloatingActionsMenu mFamTask;
    @BindView(R.id.fab_add_task_project)
    FloatingActionButton mFabAddTaskProject;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.v_cover)
    View mVCover;

    @Arg
    @State
    @Required(value = false)
    String parent;

    @Arg
    @State
    @Required(value = false)
    boolean isFromMain;

    /**
     * Defaults to an empty string; onClick and isWithMyFriend treat empty the same as
     * "project_mine".
     */
    @Arg
    @State
    @Required(value = false)
    String companyId = "";

    @Arg
    @State
    @Required(value = false)
    String companyName;

    /**
     * When false, setView hides the floating action menu, so no project can be created from this
     * page.
     */
    @Arg
    @State
    @Required(value = false)
    boolean isEnable = true;

    @Inject
    IProjectOfCompanyPresenter mPresenter;

    private ProjectOfCompanyAdapter mAdapter;

    /**
     * loadData clears and refills these same list objects, which are also the ones handed to the
     * adapter's constructor.
     */
    private ArrayList<Project> mProjects = new ArrayList<>();

    /**
     * Hold the filtered subset during a search; handleSearchResult refills them on each submit,
     * and closing the search empties them after restoring the full lists.
     */
    private ArrayList<Project> mSearchProjects = new ArrayList<>();

    private ArrayList<ProjectFolder> mFolders = new ArrayList<>();

    private ArrayList<ProjectFolder> mSearchFolders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_of_company;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler copies the fragment arguments into the @Arg fields
        // such as companyId.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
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
        // Matched by the unregister in onDestroy; the three @Subscribe handlers receive events
        // only between these two calls.
        MDEventBus.getBus().register(this);
        setHasOptionsMenu(true);
        if (parent != null && parent.equals(ProjectOfCompanyActivity.TAG)) {
            setHasOptionsMenu(true);
        }
        mFabAddTaskProject.setOnClickListener(this);
        // Tapping the cover collapses the menu, which fires onMenuCollapsed and so hides the cover
        // again.
        RxViewUtil.clicks(mVCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mFamTask.collapse();
                    }
                });
        mFamTask.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });
        // A launch from the main screen and a disabled page both hide the menu; neither check ever
        // shows it.
        if (isFromMain) {
            mFamTask.setVisibility(View.GONE);
        }
        if (!isEnable) {
            mFamTask.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPage() {
    }

    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter to reload this company; loadData turns the
                // spinner off if it is still refreshing.
                mPresenter.refreshPage(companyId);
            }
        });
        mAdapter = new ProjectOfCompanyAdapter(getActivity(), companyId, mFolders, mProjects);
        mRvProject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvProject.setAdapter(mAdapter);
        // The fragment's onClick also handles clicks the adapter reports for its footer, matched
        // by view id.
        mAdapter.setFooterItemClickListener(this);
        mAdapter.setProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, ProjectFolder folder, String companyId) {
                // Opens commonProjectActivity with pageType 3 for the clicked folder, passing the
                // fragment's own companyId rather than the listener's companyId argument.
                Bundler.commonProjectActivity()
                        .pageType(3)
                        .companyId(ProjectOfCompanyFragment.this.companyId)
                        .folderId(folder.file_id)
                        .title(folder.file_name)
                        .start(getActivity());
            }
        });
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                Bundler.projectTaskListActivity(project.folder_id)
                        .mFolderName(project.folder_name)
                        .companyId(companyId)
                        .start(getActivity());
            }
        });
        mPresenter.getProjectOfCompany(companyId);
    }

    @Override
    public void loadData(ArrayList<ProjectFolder> projectFolderList, ArrayList<Project> projectList) {
        // Null lists count as empty, so the adapter is still reset and shows nothing for that
        // part.
        mProjects.clear();
        if (projectList != null) {
            mProjects.addAll(projectList);
        }
        mFolders.clear();
        if (projectFolderList != null) {
            mFolders.addAll(projectFolderList);
        }
        mAdapter.setData(mProjects, mFolders);
        // Ends a pull-to-refresh or event-triggered refresh once data has arrived.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_add_task_project: {
                // An empty companyId is replaced by "project_mine" when creating a project; the
                // false argument is the same in both branches.
                if (TextUtils.isEmpty(companyId)) {
                    Bundler.createProjectActivity("project_mine", false)
                            .start(getActivity());
                } else {
                    Bundler.createProjectActivity(companyId, false)
                            .start(getActivity());
                }
                mFamTask.collapse();
                break;
            }
            case R.id.view_more: {
                mAdapter.setMoreExpanded(true);
                break;
            }
            // Hidden and filed projects both open commonProjectActivity titled with the company
            // name, differing only in pageType 1 versus 2.
            case R.id.rl_frag_task_hidden: {
                Bundler.commonProjectActivity()
                        .title(companyName)
                        .companyId(companyId)
                        .pageType(1)
                        .start(getActivity());
                break;
            }
            case R.id.rl_frag_task_filed: {
                Bundler.commonProjectActivity()
                        .title(companyName)
                        .companyId(companyId)
                        .pageType(2)
                        .start(getActivity());
                break;
            }
            case R.id.rl_frag_task_unlinked: {
                Bundler.unLinkedTaskActivity().companyId(companyId).start(getActivity());
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Posted to the view's queue, so the spinner change runs on the UI thread after work
        // already queued rather than immediately.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_project_of_company, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_project_of_company_filter);
        // The filter item is always hidden; only the search item's visibility depends on
        // isFromMain.
        menuItem.setVisible(false);

        if (isFromMain) {
            MenuItem item = menu.findItem(R.id.menu_common_search);
            item.setVisible(false);
        } else {
            MenuItem item = menu.findItem(R.id.menu_common_search);
            if (item != null) {
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    // Max width lets the expanded search field use the full toolbar width, and
                    // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to a full-screen
                    // edit box in landscape.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    textView.setHint(R.string.project_list_search_hint);
                    textView.setTextColor(res().getColor(R.color.text_main));
                    textView.setHintTextColor(res().getColor(R.color.text_gray_8c));
                    // Swap the private cursor drawable via reflection
                    try {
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
                    // Hands the full lists back to the adapter before clearing the search lists;
                    // returning false keeps SearchView's default close behaviour.
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            mAdapter.setData(mProjects, mFolders);
                            mSearchFolders.clear();
                            mSearchProjects.clear();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Filtering happens only on submit; typing alone leaves the list as it
                            // is.
                            handleSearchResult(query);
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            return false;
                        }
                    });

                }
            }
        }

    }

    /**
     * A case-sensitive substring test on folder_name for projects and file_name for folders, so
     * the query "Web" matches "Website" but not "web app". Items with a null name never match, and
     * an empty query matches every named item.
     */
    private void handleSearchResult(String query) {
        mSearchFolders.clear();
        mSearchProjects.clear();
        for (Project project : mProjects) {
            if (project.folder_name != null && project.folder_name.contains(query)) {
                mSearchProjects.add(project);
            }
        }
        for (ProjectFolder projectFolder : mFolders) {
            if (projectFolder.file_name != null && projectFolder.file_name.contains(query)) {
                mSearchFolders.add(projectFolder);
            }
        }
        mAdapter.setData(mSearchProjects, mSearchFolders);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Only events addressed to this fragment class and to its companyId trigger a refresh;
        // others are ignored.
        if (!event.mClass.equals(getClass())) {
            return;
        }

        if (!event.mId.equals(companyId))
            return;

        mPresenter.refreshPage(companyId);
        // The spinner starts here directly; loadData stops it.
        mRefreshLayout.setRefreshing(true);
    }

    private void showCover() {
        // Animates only from GONE, so a cover that is already shown is not animated again.
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        // Animates only while VISIBLE, so a hidden cover is not animated again.
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        // Refreshes on an exact company match, or when both ids are empty or "project_mine"; for
        // example, an event for "" refreshes a page opened with "project_mine".
        if (TextUtils.equals(event.companyId, companyId) ||
                (isWithMyFriend(event.companyId) && isWithMyFriend(companyId))) {
            mPresenter.refreshPage(companyId);
            mRefreshLayout.setRefreshing(true);
        }
    }

    private boolean isWithMyFriend(String companyId) {
        return TextUtils.isEmpty(companyId) || TextUtils.equals("project_mine", companyId);
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // contains uses Project.equals. On a match, the first project with the same folder_id is
        // removed and the edited one is appended to the end of mProjects. The loop breaks right
        // after remove, so the for-each iterator is not used after the list changes.
        boolean contain = mProjects.contains(event.mProject);
        if (contain) {
            String id = event.mProject.folder_id;
            for (Project project : mProjects) {
                if (project.folder_id.equals(id)) {
                    mProjects.remove(project);
                    break;
                }
            }
            mProjects.add(event.mProject);
            mAdapter.notifyDataSet();
        }
    }
}
