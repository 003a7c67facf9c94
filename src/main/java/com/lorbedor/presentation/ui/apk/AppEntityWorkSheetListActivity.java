/*
 * Lists an app's work sheet entities page by page and opens the record history of a tapped work
 * sheet. initInjector injects the presenter through Dagger, then Bundler copies the app bean and
 * name into the @Arg fields. setView, setStatusBar, initToolbar and onBeforeLoadData then read the
 * bean's name, appId and iconColor. Unlike the project list screen, it does not use the event bus.
 * It also calls ButterKnife.bind itself after super.onCreate.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.apk.adapter.AppEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityWorkSheetListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class AppEntityWorkSheetListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityWorkSheetListView {

    @Inject
    IAppEntityWorkSheetListPresenter mPresenter;

    /**
     * Required launch argument, read without null checks. Its iconColor is parsed as a color
     * string, so an invalid value throws.
     */
    @Arg
    ApkApplication mAppsBean;

    @Arg
    String mApkName;

    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mAppsBean.appName);
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM itemData, int position) {
                // Each row tap opens record history with this activity's class and the app id,
                // passing the row's appEntityId as the work sheet id.
                Bundler.workSheetRecordHistoryListActivity(AppEntityWorkSheetListActivity.class, mAppsBean.appId).mWorksheetId(itemData.getData().appEntityId).start(AppEntityWorkSheetListActivity.this);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applied after the base status bar setup, so the app's icon color is the one that stays.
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
        return new AppEntityDataAdapterItem();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // mToolbar must point at this layout's toolbar before the base setup runs. The subtitle
        // and background color are applied afterwards.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
