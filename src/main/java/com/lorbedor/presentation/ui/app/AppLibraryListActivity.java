/*
 * Lists the app libraries of one category and runs the install flow for a chosen library. initData
 * asks the presenter for the category's libraries, and renderLibraries copies them into mDataList,
 * which the adapter shares. Tapping install, or receiving an EventInsitallAppLibrary for a listed
 * library, asks the presenter for companies; the answer comes back through showInstallAppDialog.
 * That dialog's install button calls installApp, and installAppResult closes the dialog, then
 * opens the new app or handles known error codes. The activity registers on the event bus during
 * injection and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppLibraryListAdapter;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AppLibraryListActivity extends BaseActivityV2 implements IAppLibraryListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    /**
     * Filled from the launch extras by Bundler.inject. setView and initData read its name and
     * categoryId without null checks.
     */
    @Arg
    AppCategory mAppCategory;

    @Inject
    IAppLibraryListPresenter mPresenter;

    private AppLibraryListAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so renderLibraries changes it in place rather
     * than replacing it.
     */
    private ArrayList<AppLibrary> mDataList = new ArrayList<>();

    /**
     * Kept as a field so installAppResult, which arrives later from the presenter, can dismiss the
     * dialog.
     */
    private MaterialDialog mInstallDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void initInjector() {
        // Launch arguments are injected before the Dagger graph. The bus registration here is
        // paired with the unregister in onDestroy.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mAppCategory.name);
        setShadowViewVisible(false);
        mRecyclerView.setPadding(0, 0,0, DisplayUtil.dp2Px(8));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppLibraryListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        initClickListener();
    }

    private void initClickListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 // Pull to refresh reloads the whole list through the presenter, and hiderRefresh
                 // stops the spinner.
                 initData();
            }
        });

        mAdapter.setOnAppLibraryClickListener(new AppLibraryListAdapter.OnAppLibraryClickListener() {
            @Override
            public void onInstallClick(int position) {
                // Only the position is passed. The presenter hands it back as clickPostion, and
                // the dialog reads the library from mDataList at that index.
                mPresenter.getCompanies(position);
            }

            @Override
            public void onVideoClick(int position) {
                AppLibrary appLibrary = mDataList.get(position);
                // The video opens only when a file URL is present; the preview URL is passed along
                // unchanged.
                if(!TextUtils.isEmpty(appLibrary.video.fileUrl)){
                    Bundler.videoPlayerActivity(appLibrary.video.fileUrl, appLibrary.video.previewUrl).start(AppLibraryListActivity.this);
                }
            }

            @Override
            public void onLibraryClick(int position) {
                Bundler.apkLibraryDetailActivity(mDataList.get(position).libraryId).start(AppLibraryListActivity.this);
            }
        });
    }

    @Override
    public void showInstallAppDialog(List<Company> companies, int clickPostion) {
           // An empty company list ends with a toast, and no dialog is shown.
           if(CollectionUtil.isEmpty(companies)){
               Toastor.showToast(this, R.string.no_can_install_app_company);
               return;
           }

            // One-element arrays let the anonymous callbacks below read and change the selection,
            // because they can capture only final locals.
            final Company[] mSelectedCompany = new Company[1];
            // The stored id defaults to empty. For example, with a saved id "B" and companies A,
            // B, C, B is marked; with a saved "X" or nothing saved, A is marked.
            String currentSelectId = util().preferenceManager().uGet("install_app_project_id", "");
            if(TextUtils.isEmpty(currentSelectId)){
                if(!CollectionUtil.isEmpty(companies)){
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    currentSelectId = companies.get(0).companyId;
                }
            } else{
                if(!CollectionUtil.isEmpty(companies)){
                    boolean hasSelected = false;
                    for (Company company : companies) {
                        if(company.companyId.equals(currentSelectId)){
                            company.isSelected = true;
                            mSelectedCompany[0] = company;
                            hasSelected = true;
                            break;
                        }
                    }

                    if(!hasSelected){
                        companies.get(0).isSelected = true;
                        mSelectedCompany[0] = companies.get(0);
                        currentSelectId = companies.get(0).companyId;
                    }
                }
            }

            // The dialog shows the library found in mDataList at the position the presenter echoed
            // back, and its libraryId is later sent to installApp.
            final AppLibrary appLibrary = mDataList.get(clickPostion);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
            final RelativeLayout mRlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            final ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            final TextView mTvName = (TextView) view.findViewById(R.id.tv_library_name);
            RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // iconColor must be a string that Color.parseColor accepts, such as "#2196F3"; other
            // values throw IllegalArgumentException.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
            ImageLoader.displayImageWithGlide(AppLibraryListActivity.this, appLibrary.iconUrl, mIvIcon);
            mTvName.setText(appLibrary.name);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(AppLibraryListActivity.this));
            // The cast requires the presenter to pass an ArrayList. The adapter and the row
            // listener share this list, so setting isSelected on its items changes what the
            // adapter draws.
            final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
            mRecyclerView.setAdapter(adapter);
            // 用局部数组记录是否正在安装，避免重复点击安装
            final boolean[] isInstallIng = {false};
            // Holds the id sent to installApp. It starts as the preselected company's id and
            // changes on each row click.
            final String[] mSelectCompanyId = {currentSelectId};
             // With autoDismiss(false), a button press does not close the dialog, so each callback
             // dismisses it itself when needed.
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
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            if(isInstallIng[0]){
                                                return;
                                            }

                                            MDButton positiveAb = materialDialog.getActionButton(DialogAction.POSITIVE);
                                            MDButton negativeAb = materialDialog.getActionButton(DialogAction.NEGATIVE);
                                            if(!isInstallIng[0]){
                                                // There are three outcomes. A company that is not
                                                // normal or free gets a PriceDialog and the install
                                                // dialog closes. A company that lets only managers
                                                // create apps blocks non-admins with a toast and
                                                // keeps the dialog open. Otherwise the install
                                                // starts.
                                                if(!mSelectedCompany[0].isNormalOrFree()){
                                                    new PriceDialog(AppLibraryListActivity.this, 5).showNegativeButton(false).showPositiveButton(false).show();
                                                    materialDialog.dismiss();
                                                } else if(mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {// 如果没有创建者权限
                                                    Toastor.showToast(AppLibraryListActivity.this, R.string.only_admin_can_add_app);
                                                } else {
                                                    // While installing, the button text changes, the
                                                    // adapter is told, the dialog cannot be cancelled
                                                    // and the cancel button is disabled.
                                                    positiveAb.setText(R.string.installing);
                                                    adapter.setInstalling(true);
                                                    isInstallIng[0] = true;
                                                    materialDialog.setCancelable(false);
                                                    negativeAb.setEnabled(false);
                                                    mPresenter.installApp(appLibrary.libraryId, mSelectCompanyId[0]);
                                                }
                                            }
                                        }
                                    }).build();


            final View positiveAb = mInstallDialog.getActionButton(DialogAction.POSITIVE);
            adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Each company's indexOf is compared with the clicked position, so it is
                    // selected or cleared. For example, clicking row 1 of A, B, C selects B and
                    // deselects A and C.
                    for (Company company : companies) {
                        if(companies.indexOf(company) == position){
                            company.isSelected = true;
                            mSelectCompanyId[0] = company.companyId;
                            mSelectedCompany[0] = company;
                        } else{
                            company.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The install button is enabled after any row click.
                    positiveAb.setEnabled(true);
                }
            });
            mInstallDialog.show();
        }

    @Override
    public void installAppResult(boolean result, HomeApp homeApp, Throwable throwable, String finalProjectId) {
        // The dialog is closed for every result, so a failed install also leaves the installing
        // state.
        if(mInstallDialog != null && mInstallDialog.isShowing()){
            mInstallDialog.dismiss();
        }

        if(result){
            // On success the detail screen opens, EventInstallAppSuccess is posted to other
            // subscribers, and this list closes.
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
            finishView();
        } else if(throwable != null && throwable instanceof APIException && ((APIException) throwable).errorCode == 300009){
            new DialogBuilder(this)
                    .showNegativeButton(false)
                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                    .title(R.string.company_app_num_max_title)
                    .content(res().getString(R.string.company_app_num_max_content, 1))
                    .show();
        } else if(throwable != null && throwable instanceof APIException && ((APIException) throwable).errorCode == 300010){
            mPresenter.getCompanyByIdAndShowDialog(finalProjectId);
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    @Override
    protected void initData() {
        // Loads by the argument's categoryId. It also runs on each pull to refresh.
        mPresenter.getAppLibraries(mAppCategory.categoryId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hiderRefresh() {
        // The stop is posted only while a refresh is running.
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderLibraries(ArrayList<AppLibrary> appLibraries) {
          // The shared list is cleared and refilled before notifying, so an empty result empties
          // the screen.
          mDataList.clear();
          mDataList.addAll(appLibraries);
          mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary eventInsitallAppLibrary){
        if(eventInsitallAppLibrary.mAppLibrary != null){
            // AppLibrary equality is used to find the library. Events for libraries not in this
            // list are ignored; otherwise the same company lookup as the install button runs.
            if(mDataList.indexOf(eventInsitallAppLibrary.mAppLibrary) != -1 ){
                mPresenter.getCompanies(mDataList.indexOf(eventInsitallAppLibrary.mAppLibrary));
            }
        }
    }
}
