/*
 * Lists a company's project folders so a project can be moved into one, or so a new folder can be
 * created for it. initData shows the refresh spinner and asks the presenter for the company's
 * folders. The presenter answers through loadData, which builds the list adapter over the shared
 * data list and fills it. Tapping a row asks the presenter to move projectId into that folder. The
 * add menu item, shown only in EDIT mode, asks for a name and has the presenter create a folder.
 * Either success posts bus events for other screens and then closes the activity.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectFolderListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFolderSettingView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ProjectFolderSettingActivity extends BaseActivityV2 implements IProjectFolderSettingView {

    public final static String TAG = ProjectFolderSettingActivity.class.getSimpleName();

    /**
     * Mode chosen by the caller, one of the Type values; with no argument it stays 0, which is
     * CREATE, so the add menu item stays hidden.
     */
    @Arg
    @Required(false)
    @State
    int type;

    /**
     * Company whose folders are listed; it is passed to every presenter call and is the id of the
     * list refresh event after a folder is created.
     */
    @Arg
    @Required(false)
    @State
    String companyId;

    /**
     * Project that a tapped folder receives, also passed along when a folder is created.
     */
    @Arg
    @Required(false)
    @State
    String projectId;

    /**
     * When non-empty, the folder with this file_id is dropped from the list and a leading row
     * titled task_project_ffile_remove is added in its place.
     */
    @Arg
    @Required(false)
    @State
    String originalFolder;

    @Inject
    IProjectFolderSettingPresenter mPresenter;

    @BindView(R.id.rv_frag_task_project_list)
    RecyclerView rvProject;

    @BindView(R.id.layout_no_data)
    CommonEmptyLayout vNoData;

    @BindView(R.id.srl_frag_task_project_list)
    RefreshLayout srlMain;

    private ProjectFolderListAdapter adapter;
    /**
     * Shared by reference with the adapter and changed only in place, so the adapter sees each
     * refresh and click positions index straight into it.
     */
    private List<ProjectFolder> data = new ArrayList<>();

    /**
     * Source-retained int constants for type; nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CREATE = 0;
        int EDIT = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_project_list;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler copies the intent extras into the @Arg fields.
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
        // Pull-to-refresh repeats the same load as the first open.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void loadData(ArrayList<ProjectFolder> folders) {
        // Rebuilds the options menu so onCreateOptionsMenu runs again and reapplies the add item's
        // visibility.
        invalidateOptionsMenu();
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvProject.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is made on every load, always wrapping the same data list;
        // refreshRecyclerView below needs it to exist before it notifies it.
        adapter = new ProjectFolderListAdapter(this, data);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position counts the leading placeholder row when originalFolder is set, because
                // data holds it too.
                mPresenter.moveProjectToFolder(projectId, data.get(position).file_id, companyId);
            }
        });
        rvProject.setAdapter(adapter);
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        refreshRecyclerView(folders);
    }

    @Override
    public void onCreateFolderSuccess(CreateProjectFolderResponse response) {
        // Reports the new folder's name and id to listeners, then asks the
        // ProjectOfCompanyFragment list for companyId to refresh before closing.
        EventSetProjectFolder setProjectFolder = new EventSetProjectFolder();
        setProjectFolder.folderName = response.folder_file_name;
        setProjectFolder.folderId = response.folder_file_id;
        MDEventBus.getBus().post(setProjectFolder);
        EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
        eventRefreshProjectList.mId = companyId;
        eventRefreshProjectList.mClass = ProjectOfCompanyFragment.class;
        MDEventBus.getBus().post(eventRefreshProjectList);
        ProjectFolderSettingActivity.this.finish();
    }

    @Override
    public void moveSuccess(String folderId) {
        // Only the folder id is known here, so folderName is left unset.
        EventSetProjectFolder setProjectFolder = new EventSetProjectFolder();
        setProjectFolder.folderId = folderId;
        MDEventBus.getBus().post(setProjectFolder);

        // Asks the CommonProjectActivity screen showing this folder to reload it.
        EventRefreshProjectFolder refreshProjectFolder = new EventRefreshProjectFolder();
        refreshProjectFolder.mId = folderId;
        refreshProjectFolder.mClass = CommonProjectActivity.class;
        MDEventBus.getBus().post(refreshProjectFolder);
        ProjectFolderSettingActivity.this.finish();
    }

    @Override
    protected void initData() {
        // The spinner is started through post, so it is turned on from the view's queue after the
        // current pass and not at once; the request below is sent right away.
        srlMain.post(new Runnable() {
            @Override
            public void run() {
                srlMain.setRefreshing(true);
            }
        });
        mPresenter.getProjectOfCompany(companyId);
    }

    /**
     * Replaces the list contents in place. For example, result [A, B, C] with originalFolder equal
     * to B's file_id gives [placeholder, A, C], while an empty originalFolder leaves [A, B, C].
     * Only the first match is removed, and the placeholder is added even when no folder matches.
     */
    private void refreshRecyclerView(List<ProjectFolder> result) {
        data.clear();
        data.addAll(result);
        if (!TextUtils.isEmpty(originalFolder)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).file_id.equals(originalFolder)) {
                    data.remove(i);
                    break;
                }
            }
            // The placeholder sets only file_name; its other fields keep ProjectFolder's defaults.
            ProjectFolder fFile = new ProjectFolder();
            fFile.file_name = getString(R.string.task_project_ffile_remove);
            data.add(0, fFile);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_task_ffile_list, menu);
        // Visible only for EDIT; CREATE or any other value hides it.
        menu.findItem(R.id.menu_task_ffile_list_add).setVisible(type == Type.EDIT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_task_ffile_list_add: {
                // On input the dialog closes and the presenter creates a folder from the typed
                // name with 0, projectId and companyId; the negative button only cancels the
                // dialog.
                DialogUtil.showInputDialog(this,
                        null,
                        getString(R.string.task_project_folder_title),
                        null,
                        getString(R.string.task_fflie_title_cant_be_null),
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(
                                    @NonNull MaterialDialog materialDialog,
                                    CharSequence charSequence) {
                                materialDialog.dismiss();
                                mPresenter.createProjectFolder(charSequence.toString(), 0, projectId, companyId);
                            }
                        }, new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                dialog.cancel();
                            }
                        });
            }
            break;
        }
        // Every item, handled or not, is also passed to the base class.
        return super.onOptionsItemSelected(item);
    }
}
