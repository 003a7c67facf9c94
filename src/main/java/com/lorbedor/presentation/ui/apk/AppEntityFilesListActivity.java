/*
 * Lists the entities of one application as a load-more list, opens an entity's node tree on tap,
 * and offers a button that creates a shared folder. In initInjector, Dagger injects the presenter
 * and Bundler then fills mApkName, mAppsBean and mProjectid from the intent. setView,
 * setStatusBar, initToolbar and onBeforeLoadData all read mAppsBean, so they need that injection
 * to have run. A row tap asks the presenter for node details, which come back through loadNode,
 * and the presenter decides through setShowCreateFolder whether the create button shows. A
 * matching create-folder event from the bus refreshes the list.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.AppEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityFilesListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AppEntityFilesListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityFilesListView {
    @Arg
    String mApkName;//应用名称
    @Arg
    ApkApplication mAppsBean;
    @Arg
    String mProjectid;

    @Inject
    IAppEntityFilesListPresenter mPresenter;
    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.tv_create_entity)
    DrawableBoundsTextView mTvCreateEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Bundler.inject skips any key missing from the extras, so in that case mAppsBean stays
        // null and the later reads of appName, appId and iconColor have nothing to read.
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
        // The label is a plus sign and a space in front of the localized create_folder string.
        mTvCreateEntity.setText("+ " + res().getString(R.string.create_folder));
        super.setView();

        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM appEntityDataVM, int position) {
                // The row's position is not used; only the entity id goes to the presenter.
                mPresenter.getNodeDetail(appEntityDataVM.getData().appEntityId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down by more than the threshold hides the create button, and scrolling
                // up by more than it shows the button again; smaller moves change nothing. With a
                // threshold of 10, for example, dy 15 hides the button, dy -15 shows it, and dy 5
                // leaves it as it is.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
            }
        });

        RxViewUtil.clicks(mTvCreateEntity)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes this class and the app id, the same pair that onCreateFolder
                        // later hands to event.check when deciding whether to refresh.
                        Bundler.createShareFolderActivity(AppEntityFilesListActivity.class)
                                .mAppId(mAppsBean.appId)
                                .mProjectid(mProjectid)
                                .start(AppEntityFilesListActivity.this);
                    }
                });
    }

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
        // iconColor must be a string that Color.parseColor accepts, such as a hex color; otherwise
        // parseColor throws IllegalArgumentException, both here and in initToolbar.
        StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onBeforeLoadData() {
        // Puts the app id on the presenter so that it is in place before data loads.
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new AppEntityDataAdapterItem();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // mToolbar must point at the layout's own toolbar before super.initToolbar runs, so that
        // the base setup works on that toolbar.
        mToolbar = mMyToolbar;
        super.initToolbar();

        mMyToolbar.setSubtitle(mApkName);

        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    public void setShowCreateFolder(final boolean isKcAdd) {
        // Posting with runOnUiThread changes the view on the UI thread, whichever thread the
        // presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE, unlike INVISIBLE, also frees the button's space in the layout.
                mTvCreateEntity.setVisibility(isKcAdd ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadNode(RootDetail s) {
        // The node list opens read-only when permission is 4 and editable for any other value.
        Bundler.nodeListActivity(0)
                .rootNode(Node.fromRootDetail(s))
                .editable(s.permission != 4)
                .start(AppEntityFilesListActivity.this);
    }

    @Subscribe
    public void onCreateFolder(EventCreateShareFolder event) {
        if (event.check(AppEntityFilesListActivity.class, mAppsBean.appId)) {
            refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up views in the activity's content view, so the layout must already be set; a
        // required view missing from it makes bind throw.
        ButterKnife.bind(this);
    }
}
