/*
 * Shows one app's detail screen. It takes a HomeApp argument, injects a presenter and asks it for
 * AppDetailData in initData, and the presenter answers through the IAppDetailView callbacks
 * (renderAppDetailData, showErrorView, copy results and limit dialogs). The content area holds a
 * worksheet list fragment for modes 0 and 1 or a bottom guide fragment for mode 2; the first
 * choice follows the HomeApp mode, and later data or guide-style events swap fragments by hiding
 * one and adding or showing the other. The activity registers on the event bus in onCreate and
 * unregisters in onDestroy, and most subscribers compare an app id with the loaded data's id
 * before reloading, re-rendering or closing. Check-mode state is shared with the bottom guide
 * fragment through changeToCheckMode, updateSelectNum and updateBtnStatus.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IAppDetailView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AppDetailActivity extends BaseActivityNoShadowV2 implements IAppDetailView {

    /**
     * Filled from the launch extras by Bundler.inject; its mShowMode picks the first fragment and
     * is kept in step with the mode the screen currently shows.
     */
    @Arg
    HomeApp mHomeApp;
    @Inject
    IAppDetailPresenter mPresenter;
    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.fr_container)
    FrameLayout mFrContainer;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_tiltle_icon)
    LinearLayout mLlTiltleIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.ll_back_click)
    LinearLayout mLlBackClick;

    /**
     * Either fragment may be null until its mode is first shown; the guide-style handler creates
     * the missing one on demand.
     */
    private AppWorkSheetListFragment mListfragment;
    private AppBottomGuideStyleFragment mBottomGuideFragment;
    /**
     * True while the bottom guide fragment is in selection mode; onBackPressed and updateSelectNum
     * read it.
     */
    private boolean mCheckMode;

    /**
     * Null until the presenter's first renderAppDetailData; title and fragment setup fall back to
     * mHomeApp while it is null.
     */
    private AppDetailData mAppDetailData;

    private AppSectionsAdapter mAdapter;

    /**
     * Both flags are set by showErrorView just before the options menu is rebuilt; mNoPermission
     * is set only for error code 300007.
     */
    private boolean mHasError;
    private boolean mNoPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through the component, then copies the intent extras into @Arg fields
        // such as mHomeApp.
        DaggerAPKComponent.builder()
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
        // Colors the toolbar from the app's stored color string when one is present;
        // Color.parseColor throws on a malformed value.
        if (!TextUtils.isEmpty(mHomeApp.iconColor)) {
            mToolbar.setBackgroundColor(Color.parseColor(mHomeApp.iconColor));
        }
        initClickListener();
        initAddFragment();
    }

    private void initAddFragment() {
        int currentMode;
        // Loaded detail data takes priority over the launch argument; while it is still null,
        // mHomeApp.mShowMode decides.
        if(mAppDetailData != null) {
            currentMode = mAppDetailData.mShowMode;
        } else {
            currentMode = mHomeApp.mShowMode;
        }
        // modes 0 and 1 use the worksheet list, mode 2 uses the bottom guide
        if(currentMode == 0 || currentMode == 1) {
            createListFragment();
            showOrHideTitleIcon(false);
        } else if(currentMode == 2) {
            createBottomGuldeFragment();
            showOrHideTitleIcon(true);
        }
    }

    private void createListFragment() {
        mListfragment = Bundler.appWorkSheetListFragment(mHomeApp).create();
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of that change being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fr_container, mListfragment).commitAllowingStateLoss();
    }

    private void createBottomGuldeFragment() {
        mBottomGuideFragment = Bundler.appBottomGuideStyleFragment(mHomeApp).create();
        getSupportFragmentManager().beginTransaction().add(R.id.fr_container, mBottomGuideFragment).commitAllowingStateLoss();
    }

    /**
     * Reconciles the fragment with the mode reported by freshly loaded data. Example: launched
     * with mode 1 (list added) and data reporting mode 2, the list is hidden, a bottom guide
     * fragment is added and mHomeApp's mode becomes 2. A change between 0 and 1 only updates
     * mHomeApp's mode, because the list fragment serves both.
     */
    private void initFragment() {
        if(mAppDetailData == null)
            return;
        if(mHomeApp.mShowMode != mAppDetailData.mShowMode) {
            if(mHomeApp.mShowMode == 0 || mHomeApp.mShowMode == 1) {
                if(mAppDetailData.mShowMode == 2) {
                    getSupportFragmentManager().beginTransaction().hide(mListfragment).commitAllowingStateLoss();
                    showOrHideTitleIcon(true);
                    mBottomGuideFragment = Bundler.appBottomGuideStyleFragment(mHomeApp).create();
                    getSupportFragmentManager().beginTransaction().add(R.id.fr_container, mBottomGuideFragment).commitAllowingStateLoss();
                }
            } else if(mAppDetailData.mShowMode != 2) {
                getSupportFragmentManager().beginTransaction().hide(mBottomGuideFragment).commitAllowingStateLoss();
                showOrHideTitleIcon(false);
                mListfragment = Bundler.appWorkSheetListFragment(mHomeApp).create();
                getSupportFragmentManager().beginTransaction().add(R.id.fr_container, mListfragment).commitAllowingStateLoss();
            }
            // Recording the new mode stops later renders with the same value from swapping
            // fragments again.
            mHomeApp.mShowMode = mAppDetailData.mShowMode;
        }
    }

    /**
     * The title icon row and the toolbar's up arrow exclude each other: bottom guide mode shows
     * the row and hides the arrow, and list modes do the opposite.
     */
    private void showOrHideTitleIcon(boolean isShow) {
        mLlTiltleIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!isShow);
    }

    private void initClickListener() {
        // The custom back row closes the screen, and the description icon opens the description
        // dialog.
        RxViewUtil.clicks(mLlBackClick).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDescDialog();
            }
        });
    }

    private void showDescDialog() {
        // Does nothing until details are loaded, or when there is no description text.
        if (mAppDetailData != null && !TextUtils.isEmpty(mAppDetailData.description)) {
            AppDescrptionDialogFragment mAppDescrptionDialogFragment = Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner()).create();
            mAppDescrptionDialogFragment.show(getSupportFragmentManager());
        }
    }

    private boolean isAdminOrOwner() {
        // Permission codes 100 and 200 both count here; the result is passed to the description
        // dialog.
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    @Override
    protected void initData() {
        // The answer arrives later through renderAppDetailData or showErrorView; several event
        // handlers call this again to reload.
        mPresenter.getAppInfo(mHomeApp.appId);
    }

    @Override
    public void renderAppDetailData(AppDetailData appDetailData) {
        // Stored first because refreshTitleIcon and initFragment both read the field.
        mAppDetailData = appDetailData;
        refreshTitleIcon();
        initFragment();
    }

    /**
     * Prefers loaded details and falls back to the launch argument. The icon is fetched
     * asynchronously and tinted white when it arrives; a failed load leaves the view unchanged.
     */
    private void refreshTitleIcon() {
        if(mAppDetailData != null) {
            mTvAppName.setText(mAppDetailData.name);
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
            ImageLoader.displayImageWithGlide(this, mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }

                @Override
                public void onFailed() {

                }
            });
        } else if(mHomeApp != null) {
            mTvAppName.setText(mHomeApp.name);
            mIvDesc.setVisibility(TextUtils.isEmpty(mHomeApp.describe) ? View.GONE : View.VISIBLE);
            ImageLoader.displayImageWithGlide(this, mHomeApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        // Each listed code recolors the toolbar and status bar with entry 7 of
        // HomeAppUtils.colors. 300004 and 300005 also clear the title and always recolor, while
        // 300006 and 300007 recolor only when the app has no color of its own. Unlisted codes
        // change no colors but still set mHasError.
        APIException exception = (APIException) e;
        switch (exception.errorCode) {
            case 300004:
            case 300005:
                setTitle("");
                mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[7]));
                break;
            case 300006:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                    StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[7]));
                }
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                    StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[7]));
                }
                mNoPermission = true;
                break;
        }
        // Rebuilding the menu lets it reflect the error state for every code.
        mHasError = true;
        invalidateOptionsMenu();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Replaces the base status bar color with the app's color when one is set, matching the
        // toolbar colored in setView.
        if (!TextUtils.isEmpty(mHomeApp.iconColor)) {
            StatusBarUtils.setColor(this, Color.parseColor(mHomeApp.iconColor));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the bus stops delivering events to this activity
        // once it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    public void setToolBarColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Status 1 and status 2 each pick a message; any other status shows none, but the adapter
        // still refreshes when present.
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void copyAppResult(String newAppId) {
        // An empty id means no new app was produced. A non-empty id tells the apps list to reload
        // and closes this screen.
        if (!TextUtils.isEmpty(newAppId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }
    }

    @Override
    public void showCopyFailed(APIException e) {
        // For code 300014 the data field is parsed as a JSON array of worksheet names, one per
        // line in the dialog body; for example, data ["A","B"] gives the content A\nB\n. Code
        // 300009 shows a fixed limit dialog, and other codes show the error message with empty
        // content. Parse or dialog failures are caught and only printed.
        StringBuilder content = new StringBuilder();
        try {
            if (e.errorCode == 300014) {
                if (e.data instanceof String && !TextUtils.isEmpty((String) e.data)) {
                    Gson json = new Gson();
                    ArrayList<String> worksheets = json.fromJson((String) e.data, new TypeToken<ArrayList<String>>() {}.getType());
                    if (worksheets != null && worksheets.size() > 0) {
                        for (String worksheet : worksheets) {
                            content.append(worksheet).append("\n");
                        }
                    }
                }
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(e.errorMsg)
                        .content(content.toString())
                        .show();
            } else if (e.errorCode == 300009) {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(e.errorMsg)
                        .content(content.toString())
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initToolbar() {
        // Assigned before super.initToolbar so that the base setup applies to this layout's
        // toolbar; zero insets let the custom title row start at the edge.
        mToolbar = mMyToolbar;
        mToolbar.setContentInsetsAbsolute(0, 0);
        super.initToolbar();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        // Re-renders only when the edited app is the one shown; the event's data then replaces the
        // current details.
        if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            renderAppDetailData(event.mAppDetailData);
        }
    }

    private void showCopyAppDialog() {
        new DialogBuilder(this)
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.copyApp(mAppDetailData);
                    }
                })
                .show();
    }

    @Override
    public void markAppSuccess() {
        // The presenter reports only success, so the mark flag is flipped locally, the menu is
        // rebuilt and the apps list is told to reload.
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Subscribe
    public void onEventEditAppDesc(EventEditAppDesc event) {
        // Only the description is copied and the info icon toggled; all other fields keep their
        // values.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.description = event.mAppDetailData.description;
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventRefreshAppDetailWorkSheet(EventRefreshAppDetailWorkSheet event) {
        // This and the owner, worksheet delete, edit and copy events reload the details through
        // initData only when the shown app is affected.
        if (mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventAppDeleted(EventAppDeleted event) {
        // Deleting or leaving the shown app closes this screen.
        if (mAppDetailData.appId.equals(event.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        if (event.appDetailData.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventCopyWorksheetSuccess(EventCopyWorksheetSuccess event) {
        if (event.mAppId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Override
    public void hideRefresh() {
    }

    @Override
    public void showDepartQuitError() {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.exit_app_department_error_title)
                .content(R.string.exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Override
    public void showNumErrorDialog() {
        // Without a project id, a price dialog built with argument 6 opens; otherwise the company
        // is fetched and the presenter chooses the follow-up, such as showWorkSheetNumDialog.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(this, 6).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showCompanyExpiredDialog() {
        new PriceDialog(this, 5).show();
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    public void intoGuideActivity() {
        // Needs loaded details for the current mode; before they arrive, the call does nothing.
        if(mAppDetailData != null)
            Bundler.customAppGuideConfigActivity(mHomeApp.appId, mAppDetailData.mShowMode).start(this);
    }

    @Subscribe
    public void onEventSetCustomAppGuideStyle(EventSetCustomAppGuideStyle event) {
        // Ignores guide-style changes for other apps. mHomeApp's mode is updated even before
        // details load, so later comparisons in initFragment use the new mode.
        if(!TextUtils.equals(mHomeApp.appId, event.appId))
            return;
        mHomeApp.mShowMode = event.currentMode;
        if(mAppDetailData != null) {
            if(mAppDetailData.mShowMode == event.currentMode)
                return;
            // Switches on old and new mode. List to list only changes the list's mode; list to 2
            // hides the list and shows a bottom guide, creating it if needed; 2 to a list mode
            // hides the guide, then shows a list (created if needed), sets it to the new mode and
            // refreshes it. Example: old 0 and new 2 take the middle path.
            if(mAppDetailData.mShowMode == 0 || mAppDetailData.mShowMode == 1) {
                if(event.currentMode == 0 || event.currentMode == 1) {
                    if(mListfragment != null) {
                        mListfragment.changeMode(event.currentMode);
                        showOrHideTitleIcon(false);
                    }
                } else {
                    getSupportFragmentManager().beginTransaction().hide(mListfragment).commitAllowingStateLoss();
                    if(mBottomGuideFragment == null)
                        createBottomGuldeFragment();
                    getSupportFragmentManager().beginTransaction().show(mBottomGuideFragment).commitAllowingStateLoss();
                    mBottomGuideFragment.refreshData();
                    showOrHideTitleIcon(true);
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(mBottomGuideFragment).commitAllowingStateLoss();
                if(mListfragment == null)
                    createListFragment();
                getSupportFragmentManager().beginTransaction().show(mListfragment).commitAllowingStateLoss();
                mListfragment.changeMode(event.currentMode);
                mListfragment.refreshData();
                showOrHideTitleIcon(false);
            }
            // Event data, when present, replaces the details; the mode is written afterwards so
            // the stored data matches what is displayed.
            if(event.mAppDetailData != null) {
                mAppDetailData = event.mAppDetailData;
                refreshTitleIcon();
            }
            mAppDetailData.mShowMode = event.currentMode;
            invalidateOptionsMenu();
        }
    }

    /**
     * Without a bottom guide fragment, no worksheet counts as shown there.
     */
    public boolean isCurrentClickInFragment(AppWorkSheet appWorkSheet) {
        if(mBottomGuideFragment != null)
            return mBottomGuideFragment.isAppWorksheetShow(appWorkSheet);
        return false;
    }

    public void refreshAndIntoMoreSettingPosition(boolean isShowCheckBox) {
    }

    /**
     * Entering check mode swaps the back icon for an exit icon, hides the title row and turns the
     * up arrow on. Leaving restores the back icon, shows the row and clears the selection title.
     * The bottom guide fragment must already exist.
     */
    public void changeToCheckMode(boolean isCheckMode) {
        mCheckMode = isCheckMode;
        mBottomGuideFragment.changeCheckMode(isCheckMode);
        mToolbar.setNavigationIcon(isCheckMode ? R.drawable.ic_exit_record : R.drawable.btn_back_white);
        mLlTiltleIcon.setVisibility(isCheckMode ? View.GONE : View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isCheckMode);
        if(!isCheckMode)
            setTitle("");
    }

    @Override
    public void onBackPressed() {
        // In check mode, back only leaves check mode instead of closing the screen.
        if(mCheckMode) {
            changeToCheckMode(false);
            mBottomGuideFragment.changeCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    public void updateSelectNum(int size, boolean isCheckMode) {
        // The title shows the count only in check mode. When the fragment reports check mode with
        // a non-zero size, the all-selected wording is used: (3, true) gives selected_all_count
        // with 3, and (0, true) gives selected_count with 0.
        if(mCheckMode) {
            if(isCheckMode && size != 0)
                setTitle(getString(R.string.selected_all_count, size));
            else setTitle(getString(R.string.selected_count, size));
        }
    }

    public boolean isBtnEmpty() {
        // False when there is no bottom guide fragment.
        return mBottomGuideFragment != null ? mBottomGuideFragment.isBtmEmpty() : false;
    }

    public void updateBtnStatus(int size) {
        if(mBottomGuideFragment != null)
            mBottomGuideFragment.updateBtnStatus(size);
    }

    @Subscribe
    public void onEventExitApp(EventExitApp event) {
        // Any exception, such as details not being loaded yet, is swallowed, so the event is
        // simply ignored.
        try {
            if (event.appId.equals(mAppDetailData.appId)) {
                finishView();
            }
        } catch (Exception e) {
        }
    }
}
