/*
 * Shows a paged list of one app's entity projects, opens a tapped project's task list, and starts
 * creating a project. initInjector injects the presenter and uses Bundler to copy the launch
 * arguments into the @Arg fields. setView, setStatusBar, initToolbar and onBeforeLoadData all
 * dereference mAppsBean, so injection must happen before any of them run. The presenter gets the
 * app id before loading and reports back through setTemplates and setIsAdd. Event-bus registration
 * in initInjector pairs with unregistration in onDestroy: a created project for this app reloads
 * the list, and a deleted project is removed locally.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ProjectEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityProjectsListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AppEntityProjectListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityProjectsListView {

    @Inject
    IAppEntityProjectsListPresenter mPresenter;

    /**
     * Required launch argument, read without null checks. Its iconColor must be a string that
     * Color.parseColor accepts, such as "#3F51B5", or parsing throws.
     */
    @Arg
    ApkApplication mAppsBean;

    @Arg
    String mApkName;

    /**
     * Handed unchanged to whichever create-project screen the create button opens.
     */
    @Arg
    String mProjectId;

    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    @BindView(R.id.tv_create_entity)
    DrawableBoundsTextView mTvCreateEntity;

    /**
     * Templates reported by the presenter. The field is null until setTemplates runs, and the
     * create button treats null the same as an empty list.
     */
    private ArrayList<ProjectTemplate> mTemplates;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first. Bundler.inject then copies the launch extras into the
        // @Arg fields that later setup reads.
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mAppsBean.appName);
        // The label is built at runtime by putting "+ " in front of the localized create_project
        // string.
        mTvCreateEntity.setText("+ " + res().getString(R.string.create_project));
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM itemData, int position) {
                // Rows whose appEntityId is null or empty do nothing on tap. Any other row opens
                // the task list for that id.
                if (!TextUtils.isEmpty(itemData.getData().appEntityId)) {
                    Bundler.projectTaskListActivity(itemData.getData().appEntityId).start(AppEntityProjectListActivity.this);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold is a dead zone. If it were 10, a dy of 15 (scrolling down) hides
                // the button, a dy of -15 shows it, and a dy of 5 changes nothing.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                    setFabButtonVisible(false);
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                    setFabButtonVisible(true);
            }
        });
        RxViewUtil.clicks(mTvCreateEntity).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The template count picks the flow. No templates opens the plain add-project
                // screen with the common template excluded. Exactly one opens that template's
                // creation screen directly. Two or more open a picker over the whole list.
                if (mTemplates == null || mTemplates.isEmpty()) {
                    Bundler.newAddProjectActivity()
                            .mNotContainsCommonTemplate(true)
                            .mProjectId(mProjectId)
                            .mAppId(mAppsBean.appId)
                            .start(AppEntityProjectListActivity.this);
                } else if (mTemplates.size() == 1) {
                    Bundler.createTemplateProjectActivity(mTemplates.get(0))
                            .mAppId(mAppsBean.appId)
                            .mProjectId(mProjectId)
                            .start(AppEntityProjectListActivity.this);
                } else {
                    Bundler.selectAddApkFolderTemplatesActivity(mTemplates, mProjectId, mAppsBean.appId).start(AppEntityProjectListActivity.this);
                }
            }
        });
    }

    @Override
    public void setTemplates(ArrayList<ProjectTemplate> templates) {
        // Only the reference is stored. The click handler reads it at click time, so each call
        // changes what the next tap does.
        mTemplates = templates;
    }

    /**
     * Slides the create button in or out through AnimUtil, in the way a floating action button
     * behaves.
     */
    private void setFabButtonVisible(boolean visible) {
        if (visible) {
            AnimUtil.showFab(mTvCreateEntity);
        } else {
            AnimUtil.hideFab(mTvCreateEntity);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status bar setup, so the app's icon color replaces whatever color
        // the base set.
        StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onBeforeLoadData() {
        // Scopes the presenter to this app by its appId in the hook the base calls before loading
        // data.
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new ProjectEntityDataAdapterItem();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The base toolbar setup works on mToolbar, so mToolbar is pointed at this layout's
        // my_toolbar first. The subtitle and app-colored background are applied afterwards.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    public void setIsAdd(final boolean isAdd) {
        // Runs on the UI thread whatever thread calls it. The button is only ever made visible
        // here, so passing false leaves its visibility as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdd) {
                    mTvCreateEntity.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe
    public void eventProjectCreated(EventCreateProjectSuccess event) {
        // Only creation events for this app cause a full reload. event.appId is dereferenced, so
        // every event must carry one.
        if (event.appId.equals(mAppsBean.appId)) {
            refresh();
        }
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        // Removes the first row whose appEntityId matches. The break right after remove keeps the
        // for-each loop from continuing over a modified list. If no row matches, the list is
        // unchanged but the adapter is still notified.
        for (AppEntityDataVM appEntityDataVM : mList) {
            if (appEntityDataVM.getData().appEntityId.equals(event.projectId)) {
                mList.remove(appEntityDataVM);
                break;
            }
        }
        // A list that is now empty switches the adapter to its empty state before the refresh.
        if (mList.isEmpty()) {
            mAdapter.showEmpty();
        }
        mAdapter.notifyDataSetChanged();
    }
}
