/*
 * Shows the project templates it was started with in a two-column grid, and a tap opens the
 * template project creation screen for that template, passing on the app and project ids. The
 * three argument fields are filled from the intent by Bundler.inject, and the view fields by
 * ButterKnife.bind in onCreate. The activity registers itself on the event bus in initInjector and
 * unregisters in onDestroy. Any project-created event posted while it is registered closes the
 * screen.
 */
package com.lorbedor.presentation.ui.apk;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class SelectAddApkFolderTemplatesActivity extends BaseActivityV2 {

    @Arg
    ArrayList<ProjectTemplate> mTemplates;

    @Arg
    String mProjectId;

    @Arg
    String mAppId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private ProjectTemplateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the template list and the two ids from the intent extras into the @Arg fields.
        Bundler.inject(this);
        // Registration is needed for onCreateNewProjectInCompany to receive events and is undone
        // in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector so that the bus stops delivering events to
        // a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The screen has no presenter; all of its data arrives through the intent arguments.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_add_project);
        // Gives only the left edge 16dp of padding.
        mRecyclerView.setPadding(DisplayUtil.dp2Px(16), 0, 0, 0);
        // Pull-to-refresh is turned off because the list is never reloaded; it comes entirely from
        // mTemplates.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes mTemplates, the same list handed to the adapter in initData, so the
                // tapped cell and the chosen template match.
                Bundler.createTemplateProjectActivity(mTemplates.get(pos))
                        .mAppId(mAppId)
                        .mProjectId(mProjectId)
                        .start(SelectAddApkFolderTemplatesActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // Passes the list as received; a null list reaches the adapter unchanged.
        mAdapter.setDataList(mTemplates);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Any EventCreateProjectSuccess finishes the screen, whichever project it reports.
     */
    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess eventCreateProjectSuccess) {
        finish();
    }
}
