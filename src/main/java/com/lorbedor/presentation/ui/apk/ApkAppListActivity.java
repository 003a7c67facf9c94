/*
 * Shows the applications of one ApkInfo, received through Bundler, as a vertical list, and opens a
 * screen matched to an application's type when its row is tapped. initInjector fills mApkInfo from
 * the intent and registers with the event bus. setView builds the list, adapter, click handling
 * and title. onWindowInitialized hands the application list to the adapter, and onDestroy
 * unregisters from the bus. Row positions and click lookups both index mApkInfo.applications, so
 * the adapter must be fed that same list.
 */
package com.lorbedor.presentation.ui.apk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ApkAppListActivityAdapter;
import com.lorbedor.presentation.ui.apk.presenter.IApkAppListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.event.EventAPK;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ApkAppListActivity extends BaseActivityV2 {

    @Arg
    ApkInfo mApkInfo;

    private ApkAppListActivityAdapter mAdapter;

    @Inject
    IApkAppListPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // This registration is paired with the unregister in onDestroy; without it the bus would
        // keep a reference to the finished activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this).setMarginLeft(76).build());

        // The adapter starts with no data; its rows arrive in onWindowInitialized.
        mAdapter = new ApkAppListActivityAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The position is looked up in mApkInfo.applications, the same list the adapter
                // shows, so the row index and the list index agree.
                ApkApplication appsBean = mApkInfo.applications.get(position);
                // Any type other than 3, 4 or 5 matches no case, so tapping that row does nothing.
                // Types 4 and 5 also pass the project id, while type 3 passes only the application
                // and the apk name.
                switch (appsBean.appType) {
                    case 3://任务表
                        Bundler.appEntityWorkSheetListActivity(appsBean,mApkInfo.apkName).start(ApkAppListActivity.this);
                        break;
                    case 4://文档表
                        Bundler.appEntityFilesListActivity(appsBean,mApkInfo.apkName,mApkInfo.projectId).start(ApkAppListActivity.this);
                        break;
                    case 5://项目表
                        Bundler.appEntityProjectListActivity(appsBean,mApkInfo.apkName,mApkInfo.projectId).start(ApkAppListActivity.this);
                        break;
                }
            }
        });

        setTitle();
    }

    private void setTitle() {
        // mToolbar belongs to the base activity; the title is the apk name and the subtitle is the
        // project name.
        setTitle(mApkInfo.apkName);

        mToolbar.setSubtitle(mApkInfo.projectName);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();

        // Until this runs, the adapter built in setView has no data set.
        mAdapter.setApkApplications(mApkInfo.applications);
    }

    @Subscribe
    public void eventApkChange(EventAPK e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);

    }
}
