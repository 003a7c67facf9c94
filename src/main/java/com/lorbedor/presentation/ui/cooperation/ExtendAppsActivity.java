/*
 * Lists grouped extension apps, split by the presenter into supported groups and unsupported ones
 * that sit behind a hidden-apps tip. The presenter pushes both lists into renderApps, which stores
 * them together with a count of unsupported apps. changeDataSet and onBackPressed read those
 * fields to swap the adapter between the two lists, and isHidden records which list is on screen.
 * Clicking an app does one of three things: it asks the presenter for a token and opens the
 * installed app, it offers to download the app, or it asks for a callback URL to open in a web
 * view. Registration on the event bus in initInjector, undone in onDestroy, lets a closed web view
 * trigger a reload.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.ExtendAppsAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.view.IExtendAppsView;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class ExtendAppsActivity extends BaseActivityV2 implements IExtendAppsView {

    @Inject
    IExtendAppsPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_app_market)
    Button mBtnAppMarket;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_install_ext)
    TextView mTvInstallExt;
    private List<CompanyApps> mSupportApps;
    private List<CompanyApps> mUnSupportApps;
    private int mUnSupportAppCount;
    private ExtendAppsAdapter mAdapter;
    private boolean isHidden = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extend_apps;
    }

    @Override
    protected void initInjector() {
        DaggerCooperationComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; without this registration, onExitWevView
        // receives no web view exit events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // In the private build type, the install tip and the market button are hidden and the
        // description uses the web-install text. Otherwise both are shown and the tip is formatted
        // with the current app name.
        if (OemTypeEnumBiz.isPrivate()){
            mTvDesc.setText(R.string.no_ext_app_go_to_web_install);
            mTvInstallExt.setVisibility(View.GONE);
            mBtnAppMarket.setVisibility(View.GONE);
        }else {
            mTvInstallExt.setVisibility(View.VISIBLE);
            mBtnAppMarket.setVisibility(View.VISIBLE);
            mTvDesc.setText(getString(R.string.extend_apps_install_tips, OemTypeEnumBiz.mCurrentAppName));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Market button taps go to openAppStore, the same target as the adapter's add-app action.
        RxViewUtil.clicks(mBtnAppMarket).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openAppStore();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderApps(final List<CompanyApps> supportApps, List<CompanyApps> unSupportApps) {
        mSupportApps = supportApps;
        mUnSupportApps = unSupportApps;
        // Counted across groups: groups holding 3 and 2 apps give 5, which is passed to the
        // adapter with the supported list. This loop runs before the size checks, so unSupportApps
        // and each group's apps must be non-null.
        mUnSupportAppCount = 0;
        for (CompanyApps unSupportApp : mUnSupportApps) {
            mUnSupportAppCount += unSupportApp.apps.size();
        }
        if (CollectionUtil.getSize(mSupportApps) == 0
                && CollectionUtil.getSize(mUnSupportApps) == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setTitle(R.string.extended_apps);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The adapter and its listener are created once; later renders, such as the reload
            // after a web view exits, only replace its data.
            if (mAdapter == null) {
                mAdapter = new ExtendAppsAdapter();
                mAdapter.setOnActionListener(new ExtendAppsAdapter.OnActionListener() {
                    @Override
                    public void onAddApp() {
                        openAppStore();
                    }

                    @Override
                    public void onHiddenTipClick() {
                        changeDataSet(true);
                    }

                    @Override
                    public void onAppClick(String groupId, ExtendedApp app) {
                        // Personal-app groups are sent on with a null company id.
                        String companyId = groupId;
                        if (CompanyApps.isPersonalApps(companyId)) {
                            companyId = null;
                        }
                        // An available, installed app gets a token and is launched. An available
                        // app that is not installed gets the download-or-web dialog. An
                        // unavailable app goes straight to the callback URL.
                        if (app.applicationAvailable()) {
                            if (util().app().checkAppInstalled(app.androidPackage)) {
                                requestToken(companyId, app);
                            }  else {
                                showAppActionDialog(companyId, app);
                            }
                        } else {
                            requestCallbackUrl(companyId, app);
                        }
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
            }
            // With no supported apps but some unsupported ones, the adapter still gets the
            // (empty) supported list so that the hidden-apps tip can be reached.
            setTitle(R.string.extended_apps);
            // A render always lands on the supported list, even if the hidden list was showing.
            isHidden = false;
            mAdapter.setApps(mSupportApps, true, mUnSupportAppCount);
        }
    }

    public void changeDataSet(boolean toHidden) {
        // The fade runs from 1 to 0 to 1 over 500 ms and the data swap is delayed 250 ms, so the
        // list changes at the fully transparent midpoint.
        ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1f, 0f, 1f).setDuration(500).start();
        // RxJava 1's delay emits on the computation scheduler by default, so observeOn moves the
        // adapter and title updates back to the main thread.
        Observable.just(toHidden)
                .delay(250, TimeUnit.MILLISECONDS)
                .compose(this.<Boolean>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean toHidden) {
                        if (toHidden) {
                            mAdapter.setApps(mUnSupportApps, false);
                            setTitle(R.string.hidden_apps);
                            isHidden = true;
                        } else {
                            setTitle(R.string.extended_apps);
                            isHidden = false;
                            mAdapter.setApps(mSupportApps, true, mUnSupportAppCount);
                        }
                        // Each swap starts at the top of the new list.
                        mRecyclerView.scrollToPosition(0);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the hidden list is shown, back returns to the supported list instead of closing
        // the screen.
        if (isHidden) {
            changeDataSet(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openAppStore() {
        // The current access token is appended as a query parameter of the store page.
        String appUrl = "https://app.workspace.example?access_token=" + getApplicationComponent().globalEntity().getToken();
        // The class and null passed here match the check in onExitWevView, which reloads the apps
        // when this web view exits.
        Bundler.webViewActivity(appUrl, ExtendAppsActivity.class, null)
                .listenExit(true)
                .mShowShareItem(false)
                .start(this);
    }

    @Override
    public void showAppActionDialog(final String companyId, final ExtendedApp app) {
        new DialogBuilder(this)
        .title(R.string.apply_operate)
        .items(R.array.app_option)
        .itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Position 0 opens the app's download URL in a web view, and position 1 falls back
                // to the callback URL; any other position does nothing.
                switch (position) {
                    case 0:
                        Bundler.webViewActivity(app.androidDownloadUrl, getClass(), null).start(ExtendAppsActivity.this);
                        break;
                    case 1:
                        requestCallbackUrl(companyId, app);
                        break;
                }
            }
        })
        .show();
    }

    @Override
    public void requestCallbackUrl(String companyId, ExtendedApp app) {
        // A null or empty callback URL makes this a no-op, so clicking such an app has no visible
        // effect.
        if (!TextUtils.isEmpty(app.callbackUrl)) {
            mPresenter.getAppCallbackUrl(companyId, app.appKey);
        }
    }

    @Override
    public void requestToken(String companyId, ExtendedApp app) {
        mPresenter.getAppToken(companyId, app.appKey, app.androidPackage, app.androidActivity);
    }

    @Override
    public void openInstalledApp(String accessToken, String androidPackage, String androidActivity) {
        try {
            // Any failure shows open_failed instead of crashing, such as a null package name or an
            // activity that cannot be found or started.
            ComponentName cmp = new ComponentName(androidPackage, androidActivity);
            Intent intent = new Intent();
            // NEW_TASK starts the other app's activity in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // The token reaches the other app as the "token" extra.
            intent.putExtra("token", accessToken);
            startActivity(intent);
        } catch (Exception e) {
            showMsg(R.string.open_failed);
        }
    }

    @Override
    public void openWebApp(String callbackUrl) {
        Bundler.webViewActivity(callbackUrl, ExtendAppsActivity.class, null).start(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onExitWevView(WebViewExitEvent event) {
        // Only exits from web views opened with this class and a null value ask the presenter to
        // load the apps again.
        if (event.check(ExtendAppsActivity.class,null)) {
            mPresenter.initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The five @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

}
