/*
 * Transparent activity that hands its intent data to the router presenter and then carries out
 * whatever that presenter asks: opening login, home, a file preview or a library page. It is also
 * where an app library gets installed. An install event addressed to this class makes the
 * presenter load companies, showInstallAppDialog lets the user pick one, a tap on install calls
 * installApp, and installAppResult closes the dialog and this activity. The activity registers on
 * the event bus during injection and unregisters in onDestroy, and every activity it starts opens
 * with no transition animation.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RouterActivity extends BaseActivityV2 implements IRouterView {

    @Inject
    IRouterPresenter mRouterPresenter;

    private MaterialDialog mInstallDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_transparent_container;
    }

    @Override
    protected void initInjector() {
        // Registering here, before injection and initData, means events posted while the presenter
        // loads are already received.
        MDEventBus.getBus().register(this);
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRouterPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // The intent's data URI, which may be null, is the only input the presenter is given for
        // routing.
        mRouterPresenter.load(getIntent().getData());
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Passing 0 for both animations means started activities appear without a transition, so
        // this transparent activity does not flash.
        overridePendingTransition(0, 0);
    }

    @Override
    public void gotoLoginPage(String account, String encryptPassword) {
        Bundler.loginActivity()
                .account(account)
                .encryptPassword(encryptPassword)
                .start(this);
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity()
                .start(this);
    }

    @Override
    public void gotoPreviewPage(Node node) {
        // Nothing opens for a null node or a non-file node; pictures use the image preview and any
        // other file uses the general file preview.
        if (node != null && node.isFile()) {
            if (node.isPicture()) {
                PreviewUtil.previewNormalImage(this, node);
            } else {
                PreviewUtil.previewFile(this, node);
            }
        }
    }

    @Override
    public void showLibraryDialog(AppLibrary appLibrary) {
        Bundler.apkLibraryDetailActivity(appLibrary.libraryId).start(this);
        finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary event) {
        // The event carries a target class, so only an event aimed at RouterActivity, and carrying
        // a library, starts the company lookup.
        if (event.mAppLibrary != null && getClass().equals(event.mClass)) {
            mRouterPresenter.getCompanies(event.mAppLibrary);
        }
    }

    @Override
    public void showInstallAppDialog(final List<Company> companies, final AppLibrary appLibrary) {
        // Pre-selects a company and keeps it in one-element arrays so the anonymous callbacks
        // below can change it. The saved preference id is matched first; if it is empty or not
        // found, the first company is used. For example, with companies A and B, a saved "B"
        // selects B, while a saved "C" selects A, and currentSelectId becomes A's id.
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
        } else {
            final Company[] mSelectedCompany = new Company[1];
            String currentSelectId = util().preferenceManager().uGet("install_app_project_id", "");
            if (TextUtils.isEmpty(currentSelectId)) {
                if (!CollectionUtil.isEmpty(companies)) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    currentSelectId = companies.get(0).companyId;
                }
            } else if (!CollectionUtil.isEmpty(companies)) {
                boolean hasSelected = false;
                for (Company company : companies) {
                    if (company.companyId.equals(currentSelectId)) {
                        company.isSelected = true;
                        hasSelected = true;
                        mSelectedCompany[0] = company;
                        break;
                    }
                }
                if (!hasSelected) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    currentSelectId = companies.get(0).companyId;
                }
            }
            // The dialog header is filled from the library: its colour tints the background, its
            // icon is loaded and its name is shown.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
            RelativeLayout mRlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView mTvName = (TextView) view.findViewById(R.id.tv_library_name);
            RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
            ImageLoader.displayImage(this, appLibrary.iconUrl, mIvIcon);
            mTvName.setText(appLibrary.name);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
            mRecyclerView.setAdapter(adapter);
            // These flags live in arrays because the anonymous listeners need to change them after
            // this method has returned.
            final boolean []isInstallIng = {false};
            final String []mSelectCompanyId = {currentSelectId};
            // 安装弹层
            mInstallDialog = new DialogBuilder(this)
                    .customView(view, false)
                    .autoDismiss(false)
                    .positiveText(R.string.install)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    })
                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            finishView();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // Ignores repeated taps once an install is in flight, since
                            // isInstallIng is set below before the presenter call.
                            if (isInstallIng[0]) {
                                return;
                            }
                            final MDButton positiveAb = materialDialog.getActionButton(DialogAction.POSITIVE);
                            final MDButton negativeAb = materialDialog.getActionButton(DialogAction.NEGATIVE);
                            if (!isInstallIng[0]) {
                                // A company that is neither normal nor free gets a price dialog,
                                // and the install dialog is dismissed without installing.
                                if (!mSelectedCompany[0].isNormalOrFree()) {
                                    PriceDialog priceDialog = new PriceDialog(RouterActivity.this, 5);
                                    priceDialog.showNegativeButton(false).showPositiveButton(false).show();
                                    materialDialog.dismiss();
                                    return;
                                }
                                // For a company where only managers may create apps, a non-admin
                                // gets a toast and the dialog stays open to pick another company.
                                if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                    Toastor.showToast(RouterActivity.this, R.string.only_admin_can_add_app);
                                    return;
                                }
                                // Locks the dialog while installing: the button shows the
                                // installing text, the list is put into installing mode, back is
                                // blocked and the negative button is disabled until
                                // installAppResult closes it.
                                positiveAb.setText(R.string.installing);
                                adapter.setInstalling(true);
                                isInstallIng[0] = true;
                                materialDialog.setCancelable(false);
                                negativeAb.setEnabled(false);
                                mRouterPresenter.installApp(appLibrary.libraryId, mSelectCompanyId[0]);
                            }
                        }
                    })
                    .build();
            final View positiveAb = mInstallDialog.getActionButton(DialogAction.POSITIVE);
            // A tap marks only the company at that position as selected, updates both the selected
            // id and the company, redraws the list and enables install.
            adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    for (Company subCompany : companies) {
                        if (companies.indexOf(subCompany) == position) {
                            subCompany.isSelected = true;
                            mSelectCompanyId[0] = subCompany.companyId;
                            mSelectedCompany[0] = subCompany;
                        } else {
                            subCompany.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    positiveAb.setEnabled(true);
                }
            });
            mInstallDialog.show();
        }
    }

    @Override
    public void installAppResult(boolean success, HomeApp homeApp) {
        // Any open install dialog is dismissed, success opens the app detail page and posts a
        // success event, and the activity finishes either way.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        if (success) {
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
        }
        finishView();
    }

    @Subscribe
    public void onEventCalcenInstallAppLibrary(EventCalcenInstallAppLibrary event) {
        // A cancel event closes this activity without an install.
        finishView();
    }
}
