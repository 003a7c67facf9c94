/*
 * Shows one app's worksheets as view pager pages, with a bottom bar of five slots: four worksheet
 * slots plus a last slot that holds either a more-settings page or a fifth worksheet. initData
 * asks the presenter for the app detail. renderAppDetail then colours the bars, sets the empty
 * state, creates the adapter and calls handleShowHideWorksheetDatas, which feeds setDataList and
 * initFragments to build the pages and restore the last viewed worksheet. mShowAppWorkSheetList
 * and mFragments stay in step, so page i shows worksheet i and any more page sits at index
 * mShowAppWorkSheetList.size(). Event handlers compare the tab id lists and offer a restart when
 * they differ.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AppBottomGuideStyleFragment extends BaseFragmentNoShdow implements IAppBottomGuideView {
    /**
     * Injected by the Dagger component in initInjector. It is also returned from bindPresenter,
     * and every server call and result of this screen goes through it.
     */
    @Inject
    IAppGuidePresenter mPresenter;

    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;
    @BindView(R.id.iv_bottom_guide_1)
    ImageView mIvBottomGuide1;
    @BindView(R.id.tv_worksheet_name_1)
    TextView mTvWorksheetName1;
    @BindView(R.id.ll_bottom_guide_1)
    LinearLayout mLlBottomGuide1;
    @BindView(R.id.iv_bottom_guide_2)
    ImageView mIvBottomGuide2;
    @BindView(R.id.tv_worksheet_name_2)
    TextView mTvWorksheetName2;
    @BindView(R.id.ll_bottom_guide_2)
    LinearLayout mLlBottomGuide2;
    @BindView(R.id.iv_bottom_guide_3)
    ImageView mIvBottomGuide3;
    @BindView(R.id.tv_worksheet_name_3)
    TextView mTvWorksheetName3;
    @BindView(R.id.ll_bottom_guide_3)
    LinearLayout mLlBottomGuide3;
    @BindView(R.id.iv_bottom_guide_4)
    ImageView mIvBottomGuide4;
    @BindView(R.id.tv_worksheet_name_4)
    TextView mTvWorksheetName4;
    @BindView(R.id.ll_bottom_guide_4)
    LinearLayout mLlBottomGuide4;
    @BindView(R.id.iv_bottom_guide_more)
    ImageView mIvBottomGuideMore;
    @BindView(R.id.tv_worksheet_name_more)
    TextView mTvWorksheetNameMore;
    @BindView(R.id.ll_bottom_guide_more)
    LinearLayout mLlBottomGuideMore;
    @BindView(R.id.ll_bottom_tab)
    LinearLayout mLlBottomTab;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R.id.tv_apply_join)
    TextView mTvApplyJoin;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.view_bar)
    View mViewBar;

    /**
     * The section list the tabs were last built from, kept as null when null was passed in. The
     * update and tab-change event handlers use it as the baseline for comparison.
     */
    private ArrayList<AppSection> mCurrentDataList;
    /**
     * Copies of the app's sections that keep only worksheets with status 1. It is rebuilt only for
     * admin-or-owner users, and used when the Show_worksheet_hided preference is off.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    /**
     * Ordered by bottom slot, so index 4 is the more slot's label. A page index therefore picks
     * its label directly.
     */
    private ArrayList<TextView> mWorkSheetNameTextViewList;
    /**
     * The icon views for the same slots, in the same order as the label list.
     */
    private ArrayList<ImageView> mWorkSheetNameImageViewList;
    /**
     * The pages handed to the pager adapter. It is cleared and refilled by initFragments, and the
     * adapter shares this same list object.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private HomePagerAdapter mAdapter;
    /**
     * The worksheets that received a tab, in tab order. Its size is also the page index of the
     * more page when one exists.
     */
    private ArrayList<AppWorkSheet> mShowAppWorkSheetList = new ArrayList<>();
    /**
     * The selected page index. It is restored from preferences in setDataList and updated on every
     * page change. It equals mShowAppWorkSheetList.size() while the more page is shown.
     */
    private int mCurrentPosition;
    /**
     * The number of worksheets across all sections from the last initFragments run, counted before
     * the four-tab cap. refreshBottomAction and getShowWorkShetIdList read it to choose the
     * more-slot layout.
     */
    private int mWorkSheetSize;
    private MenuItem addWorksheetMenu;
    private AppDetailData mAppDetailData;
    /**
     * Set by showErrorView and cleared by renderAppDetail. onPrepareOptionsMenu reads it to hide
     * most items.
     */
    private boolean mHasError;
    /**
     * Set only for error code 300007. It keeps the member, edit and exit items out of the
     * error-state hiding in onPrepareOptionsMenu.
     */
    private boolean mNoPermission;
    /**
     * When true, onPrepareOptionsMenu leaves the menu empty.
     */
    private boolean mCheckMode;
    /**
     * Created only when initFragments adds a more page. refreshData forwards to it only when it is
     * non-null.
     */
    private AppBottomGuideStyleMoreSettingFragment mMoreSettingFragment;
    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector. It supplies the appId,
     * icon colour and first-pass menu permissions before the detail loads.
     */
    @Arg
    HomeApp mHomeApp;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_bottom_guide_style;
    }

    @Override
    protected void initInjector() {
        // Arguments are injected first, so mHomeApp exists before anything reads it. The bus
        // registration made here is paired with the unregister call in onDestroyView.
        Bundler.inject(this);
        DaggerAPKComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected would never be invoked
        // for this fragment.
        setHasOptionsMenu(true);

        // Color.parseColor throws for a missing or malformed colour string. The catch lets setup
        // continue with the bar's default colour.
        try {
            mViewBar.setBackgroundColor(Color.parseColor(mHomeApp.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list order is the slot order, so index 4 is the more slot. For example, a non-admin
        // user with exactly five worksheets gets the fifth worksheet at index 4, shown in the more
        // slot.
        mWorkSheetNameImageViewList = new ArrayList<>();
        mWorkSheetNameImageViewList.add(mIvBottomGuide1);
        mWorkSheetNameImageViewList.add(mIvBottomGuide2);
        mWorkSheetNameImageViewList.add(mIvBottomGuide3);
        mWorkSheetNameImageViewList.add(mIvBottomGuide4);
        mWorkSheetNameImageViewList.add(mIvBottomGuideMore);

        mWorkSheetNameTextViewList = new ArrayList<>();
        mWorkSheetNameTextViewList.add(mTvWorksheetName1);
        mWorkSheetNameTextViewList.add(mTvWorksheetName2);
        mWorkSheetNameTextViewList.add(mTvWorksheetName3);
        mWorkSheetNameTextViewList.add(mTvWorksheetName4);
        mWorkSheetNameTextViewList.add(mTvWorksheetNameMore);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new index before refreshing, because refreshBottomSelected and its
                // Glide callbacks read mCurrentPosition.
                mCurrentPosition = position;
                refreshBottomSelected();
                // The more page has no worksheet, and its index equals the list size. Skipping it
                // avoids an out-of-range get, and the saved id stays the last real worksheet. The
                // key includes the appId, so each app remembers its own tab.
                if (mCurrentPosition != mShowAppWorkSheetList.size()) {
                    util().preferenceManager().uPut("app_guide_current_app_worksheet_id" + mAppDetailData.appId, mShowAppWorkSheetList.get(mCurrentPosition).workSheetId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClick();
    }

    /**
     * Repaints the bottom bar. refreshBottomAction first greys every slot except the current one,
     * then this method tints the current slot with the app colour. The more page only gets its
     * icon and label tinted. A worksheet page has its name set and its icon loaded, then tinted
     * once the image arrives.
     */
    private void refreshBottomSelected() {
        refreshBottomAction();
        if (mCurrentPosition == mShowAppWorkSheetList.size()) {
            ImageUtil.changeImageColor(mIvBottomGuideMore, Color.parseColor(mAppDetailData.iconColor));
            mTvWorksheetNameMore.setTextColor(Color.parseColor(mAppDetailData.iconColor));
        } else {
            // The page index doubles as the slot index, because worksheets fill slots 0 to 4 in
            // tab order.
            mWorkSheetNameTextViewList.get(mCurrentPosition).setText(mShowAppWorkSheetList.get(mCurrentPosition).workSheetName);
            // The success callback reads mCurrentPosition when the image arrives, not when it was
            // requested. A page change in between therefore colours whichever slot is current at
            // that moment.
            ImageLoader.displayImageWithGlide(getActivity(), mShowAppWorkSheetList.get(mCurrentPosition).iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap resource) {
                    mWorkSheetNameImageViewList.get(mCurrentPosition).setImageBitmap(resource);
                    mWorkSheetNameTextViewList.get(mCurrentPosition).setTextColor(Color.parseColor(mAppDetailData.iconColor));
                    ImageUtil.changeImageColor(mWorkSheetNameImageViewList.get(mCurrentPosition), Color.parseColor(mAppDetailData.iconColor));
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Before renderAppDetail has run, mAppDetailData is null and the refresh throws inside
            // isAdminOrOwner or parseColor. The catch keeps onResume from failing in that case.
            refreshBottomSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Only starts the load. The result arrives later through renderAppDetail or showErrorView.
        mPresenter.getAppDetail(mHomeApp.appId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has inflated the root view. The returned unbinder must be kept
        // so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and ends event delivery. Subscribers would otherwise run
        // against null views after the view is gone.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Status 1 reports the worksheet as shown and status 2 as hidden. Any other status
        // produces no message.
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showErrorView(Throwable e) {
        // Lets the host activity react first, then swaps the container and empty views for the
        // error view.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(e);
        }
        mLlEmpty.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);

        // The cast means the error must be an APIException. The code picks the image, message and
        // bar colour.
        switch (((APIException) e).errorCode) {
            case 300004:
            case 300005:
                // Codes 300004 and 300005 always replace the bar colour with
                // HomeAppUtils.colors[7], even when the app has its own colour.
                mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                mIvError.setImageResource(R.drawable.ic_app_close_delete);
                mTvErrorMsg.setText(R.string.app_delete_or_close);
                break;
            case 300006:
                // For 300006 and 300007, the bar keeps the app colour set in setView unless
                // iconColor is empty. Only 300006 shows the apply-join button, whose click calls
                // addAppApply.
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_not_member_no_permission);
                mTvApplyJoin.setVisibility(View.VISIBLE);
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mViewBar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mNoPermission = true;
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_no_any_permission);
                break;
        }
        // Any error code, including ones not listed above, leaves the screen in the error state.
        mHasError = true;

        mHasError = true;
        // Rebuilds the menu so onPrepareOptionsMenu sees mHasError and hides the app actions.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        // Stores the detail first, because every later step reads mAppDetailData. It also clears
        // any earlier error state.
        mAppDetailData = appDetailData;
        mHasError = false;
        // This parse is not wrapped, so a malformed iconColor throws out of renderAppDetail.
        int color = Color.parseColor(appDetailData.iconColor);

        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).setToolBarColor(color);
        }
        StatusBarUtils.setColor(getActivity(), color);

        // The description dialog shows once per app. The key defaults to true and is written as
        // false straight after. For example, the first render of an app opens it, and every later
        // render skips it.
        if (util().preferenceManager().uGet("session_avatar_main_color" + appDetailData.appId, true)) {
            showDescDialog();
        }
        util().preferenceManager().uPut("session_avatar_main_color" + appDetailData.appId, false);

        // createAdapter must run before handleShowHideWorksheetDatas, because setDataList calls
        // mAdapter.setFragments and would otherwise throw inside its catch, leaving no pages.
        refreshEmptyShow();
        getActivity().invalidateOptionsMenu();
        createAdapter();
        handleShowHideWorksheetDatas();
    }

    private void createAdapter() {
        // The adapter gets the same mFragments and mTitles list objects that this fragment keeps.
        // mTitles is never filled here.
        mAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * The state counts as empty when sections are null, when the list is empty, or when there is
     * exactly one section with an empty name and no worksheets. For example, one unnamed section
     * with an empty worksheet list shows the empty view, while one named section with no
     * worksheets shows the container.
     */
    private void refreshEmptyShow() {
        mLlError.setVisibility(View.GONE);
        if (mAppDetailData.appSections != null) {
            if (mAppDetailData.appSections.isEmpty() || (mAppDetailData.appSections.size() == 1 && (TextUtils.isEmpty(mAppDetailData.appSections.get(0).name) && CollectionUtil.isEmpty(mAppDetailData.appSections.get(0).mAppWorkSheets)))) {
                showEmpty(true);
            } else {
                showEmpty(false);
            }
        } else {
            showEmpty(true);
        }
    }

    /**
     * Toggles between the pager container and the empty view. It sets the empty image and text on
     * both paths, choosing the create-worksheet prompt for admin-or-owner users and the not-admin
     * prompt for others.
     */
    private void showEmpty(boolean b) {
        mLlContainer.setVisibility(b ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
        if (isAdminOrOwner()) {
            mIvEmpty.setImageResource(R.drawable.ic_app_worksheet_null);
            mTvEmpty.setText(R.string.app_empty_create_worksheet);
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_app_permissions_null);
            mTvEmpty.setText(R.string.app_empty_not_admin);
        }
    }

    private void initClick() {
        // Each worksheet slot jumps to its fixed page index. The guard skips setCurrentItem when
        // that page is already selected.
        RxViewUtil.clicks(mLlBottomGuide1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        });

        RxViewUtil.clicks(mLlBottomGuide2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });

        RxViewUtil.clicks(mLlBottomGuide3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 2) {
                    mViewPager.setCurrentItem(2);
                }
            }
        });

        RxViewUtil.clicks(mLlBottomGuide4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCurrentPosition != 3) {
                    mViewPager.setCurrentItem(3);
                }
            }
        });

        RxViewUtil.clicks(mLlBottomGuideMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The more slot targets the index equal to the tab list size. That is the
                // more-settings page whenever initFragments added one.
                if (mCurrentPosition != mShowAppWorkSheetList.size()) {
                    mViewPager.setCurrentItem(mShowAppWorkSheetList.size());
                }
            }
        });

        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sends the join request. setApplyDisabled is the view callback that turns this
                // button off.
                mPresenter.addAppApply(mHomeApp.appId);
            }
        });
    }

    /**
     * Opens the description dialog only when detail is loaded and has a non-empty description. The
     * dialog also receives the admin-or-owner flag.
     */
    private void showDescDialog() {
        if (mAppDetailData != null) {
            if (!TextUtils.isEmpty(mAppDetailData.description)) {

                AppDescrptionDialogFragment mAppDescrptionDialogFragment = Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner()).create();
                mAppDescrptionDialogFragment.show(getActivity().getSupportFragmentManager());
            }
        }
    }

    private boolean isAdminOrOwner() {
        // Permission types 100 and 200 count as admin or owner. Type 300 does not, although
        // onPrepareOptionsMenu groups it with 200. This requires mAppDetailData to be non-null.
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    /**
     * Chooses which sections feed the tabs. Admin-or-owner users see either all worksheets or only
     * those with status 1, depending on the per-app Show_worksheet_hided preference. Other users
     * get the sections exactly as received.
     */
    private void handleShowHideWorksheetDatas() {
        if (isAdminOrOwner()) {
            // The preference defaults to false, so until it is set, worksheets with other statuses
            // get no tab for admins.
            boolean showHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    // Each section's fields are copied into a new AppSection, but the worksheet
                    // objects are shared. Changes to a worksheet therefore show in both lists.
                    AppSection newSection = new AppSection();
                    newSection.isListShrink = appSection.isListShrink;
                    newSection.mAppWorkSheets = new ArrayList<>();
                    newSection.isExpend = appSection.isExpend;
                    newSection.appSectionId = appSection.appSectionId;
                    newSection.isSelected = appSection.isSelected;
                    newSection.name = appSection.name;
                    // This iterates mAppWorkSheets without a null check, so every section here
                    // must carry a list.
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 1) {
                            newSection.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    mHidedWorksheetSections.add(newSection);
                }
            }
            if (showHided) {
                setDataList(mAppDetailData.appSections);
            } else {
                setDataList(mHidedWorksheetSections);
            }
        } else {
            mCurrentDataList = mAppDetailData.appSections;
            setDataList(mCurrentDataList);
        }
    }

    /**
     * Rebuilds the pages for the given sections, restores the remembered tab and repaints the bar.
     * Any exception is printed and the pager keeps whatever state it reached.
     */
    private void setDataList(ArrayList<AppSection> appSections) {
        try {
            // Recorded before the null substitution, so the comparison baseline stays null when
            // null was passed in.
            mCurrentDataList = appSections;
            if (appSections == null) {
                appSections = new ArrayList<>();
            }
            initFragments(appSections);
            mAdapter.setFragments(mFragments);
            // The limit equals the page count, so the pager keeps every page alive instead of
            // recreating fragments when the user moves between tabs.
            mViewPager.setOffscreenPageLimit(mFragments.size());

            // Reads the worksheet id saved by onPageSelected for this app. An empty result means
            // no tab was remembered, so selection starts at page 0.
            String lastWorkSheetId = util().preferenceManager().uGet("app_guide_current_app_worksheet_id" + mAppDetailData.appId, "");
            if (TextUtils.isEmpty(lastWorkSheetId)) {
                mCurrentPosition = 0;
            } else {
                if (mShowAppWorkSheetList != null && !mShowAppWorkSheetList.isEmpty()) {
                    for (AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                        // Only a worksheet that still has a tab can be restored. If the saved id
                        // is not found, mCurrentPosition keeps its previous value.
                        if (appWorkSheet.workSheetId.equals(lastWorkSheetId)) {
                            mCurrentPosition = mShowAppWorkSheetList.indexOf(appWorkSheet);
                            break;
                        }
                    }
                }
            }
            // The pager is set before the bar is repainted, so both agree on the same index.
            mViewPager.setCurrentItem(mCurrentPosition);
            refreshBottomSelected();

            // A single page needs no tab bar. For example, a non-admin user with one worksheet, or
            // an admin user with no worksheets and only the more page, sees no bar.
            if (mFragments.size() == 1) {
                mLlBottomTab.setVisibility(View.GONE);
            } else {
                mLlBottomTab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets slot visibility and greys every non-current worksheet slot, then decides how the more
     * slot looks. refreshBottomSelected colours the current slot afterwards.
     */
    private void refreshBottomAction() {
        if (mShowAppWorkSheetList != null && mShowAppWorkSheetList.size() > 0) {
            // The list holds at most five entries, so these cases cover every non-empty size. They
            // only make slots visible and never hide slots beyond the size.
            switch (mShowAppWorkSheetList.size()) {
                case 1:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    mLlBottomGuide4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mLlBottomGuide1.setVisibility(View.VISIBLE);
                    mLlBottomGuide2.setVisibility(View.VISIBLE);
                    mLlBottomGuide3.setVisibility(View.VISIBLE);
                    mLlBottomGuide4.setVisibility(View.VISIBLE);
                    mLlBottomGuideMore.setVisibility(View.VISIBLE);
                    break;
            }
            // The position in the tab list picks the slot. The current slot is skipped so its app
            // colour is not overwritten with grey.
            for (final AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                int index = mShowAppWorkSheetList.indexOf(appWorkSheet);
                if (index != mCurrentPosition) {
                    switch (index) {
                        case 0:
                            ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    mIvBottomGuide1.setImageBitmap(resource);
                                    ImageUtil.changeImageColor(mIvBottomGuide1, ResUtil.getColorRes(R.color.text_gray_75));
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                            mTvWorksheetName1.setText(appWorkSheet.workSheetName);
                            mTvWorksheetName1.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));

                            break;
                        case 1:
                            ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    mIvBottomGuide2.setImageBitmap(resource);
                                    ImageUtil.changeImageColor(mIvBottomGuide2, ResUtil.getColorRes(R.color.text_gray_75));
                                }

                                @Override
                                public void onFailed() {

                                }
                            });

                            mTvWorksheetName2.setText(appWorkSheet.workSheetName);
                            mTvWorksheetName2.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));

                            break;
                        case 2:
                            ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    mIvBottomGuide3.setImageBitmap(resource);
                                    ImageUtil.changeImageColor(mIvBottomGuide3, ResUtil.getColorRes(R.color.text_gray_75));
                                }

                                @Override
                                public void onFailed() {

                                }
                            });

                            mTvWorksheetName3.setText(appWorkSheet.workSheetName);
                            mTvWorksheetName3.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                            break;
                        case 3:
                            ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    mIvBottomGuide4.setImageBitmap(resource);
                                    ImageUtil.changeImageColor(mIvBottomGuide4, ResUtil.getColorRes(R.color.text_gray_75));
                                }

                                @Override
                                public void onFailed() {

                                }
                            });

                            mTvWorksheetName4.setText(appWorkSheet.workSheetName);
                            mTvWorksheetName4.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                            break;
                        case 4:
                            ImageLoader.displayImageWithGlide(getActivity(), appWorkSheet.iconUrl, new ImageLoadGlideCallBack() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    mIvBottomGuideMore.setImageBitmap(resource);
                                    ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                            mTvWorksheetNameMore.setText(appWorkSheet.workSheetName);
                            mTvWorksheetNameMore.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                            break;
                    }
                }
            }
        } else {
            mLlBottomGuide1.setVisibility(View.GONE);
            mLlBottomGuide2.setVisibility(View.GONE);
            mLlBottomGuide3.setVisibility(View.GONE);
            mLlBottomGuide4.setVisibility(View.GONE);
        }

        // Admin-or-owner users always get a menu icon in the more slot, because initFragments
        // always adds a more page for them.
        if (isAdminOrOwner()) {
            mLlBottomGuideMore.setVisibility(View.VISIBLE);
            mIvBottomGuideMore.setImageResource(R.drawable.btn_menu_gray);
            mTvWorksheetNameMore.setTextColor(util().res().getColor(R.color.text_gray_75));
            ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
        } else {
            // For non-admin users, more than five worksheets means four tabs plus a more page, so
            // the menu icon is shown. Exactly five puts the fifth worksheet in this slot, and the
            // loop above sets its icon and name. Fewer than five hides the slot.
            if (mWorkSheetSize > 5) {
                mLlBottomGuideMore.setVisibility(View.VISIBLE);
                mIvBottomGuideMore.setImageResource(R.drawable.btn_menu_gray);
                mTvWorksheetNameMore.setTextColor(util().res().getColor(R.color.text_gray_75));
                ImageUtil.changeImageColor(mIvBottomGuideMore, ResUtil.getColorRes(R.color.text_gray_75));
            } else if (mWorkSheetSize == 5) {
                mLlBottomGuideMore.setVisibility(View.VISIBLE);
            } else {
                mLlBottomGuideMore.setVisibility(View.GONE);
            }
        }

        if (mFragments.size() == 1) {
        }
    }

    /**
     * 处理分类view初始化
     */
    private void initFragments(ArrayList<AppSection> appSections) {
        // Both lists are cleared together so that page indices and worksheet indices stay aligned.
        mFragments.clear();
        mShowAppWorkSheetList.clear();
        try {
            ArrayList<AppWorkSheet> mAllWorksheets = new ArrayList<>();
            for (AppSection appSection : appSections) {
                // Sections with a null or empty worksheet list add nothing to the count.
                if (appSection.mAppWorkSheets != null && appSection.mAppWorkSheets.size() > 0) {
                    mAllWorksheets.addAll(appSection.mAppWorkSheets);
                }
            }
            mWorkSheetSize = mAllWorksheets.size();
            // There are four outcomes. A non-admin user with no worksheets gets the empty view and
            // no pages. An admin-or-owner user gets up to four worksheets plus a more page. A
            // non-admin user with more than five worksheets gets four plus a more page. A
            // non-admin user with five or fewer gets all of them. For example, six worksheets for
            // a non-admin user give five pages, the last being more settings.
            if (mWorkSheetSize == 0 && !isAdminOrOwner()) {
                showEmpty(true);
            } else if (isAdminOrOwner()) {
                for (AppSection appSection : appSections) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        // The break leaves only the inner loop, but every later section breaks at
                        // once too, because the size stays 4. For example, sections of three and
                        // three worksheets give three tabs from the first and one from the second.
                        if (mShowAppWorkSheetList.size() == 4) {
                            break;
                        }
                        createWorksheetFragment(appSection, appWorkSheet);
                    }
                }
                createMoreSettingFragment();
            } else if (mWorkSheetSize > 5) {
                for (AppSection appSection : appSections) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (mShowAppWorkSheetList.size() == 4) {
                            break;
                        }
                        createWorksheetFragment(appSection, appWorkSheet);
                    }
                }
                createMoreSettingFragment();
            } else if (mWorkSheetSize <= 5) {
                for (AppSection appSection : appSections) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        createWorksheetFragment(appSection, appWorkSheet);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createMoreSettingFragment() {
        // The more page receives the whole app detail. Its reference is kept so refreshData can
        // reach it.
        mMoreSettingFragment = Bundler.appBottomGuideStyleMoreSettingFragment(mAppDetailData).create();
        mFragments.add(mMoreSettingFragment);
    }

    private void createWorksheetFragment(AppSection appSection, AppWorkSheet appWorkSheet) {
        // The worksheet joins the tab list before its page is created. Page types 0 and 1 each add
        // exactly one fragment, which keeps page i matched to worksheet i.
        mShowAppWorkSheetList.add(appWorkSheet);
        switch (appWorkSheet.mPageType) {
            case 0:
                // A type 0 worksheet opens the worksheet view tab page, which receives the app id,
                // section id, admin flag and app colour.
                mFragments.add(Bundler.newWorkSheetViewTabFragment(mAppDetailData.appId, appWorkSheet, appSection.appSectionId).mIsAppAdminOrOwner(isAdminOrOwner()).mAppColor(mAppDetailData.iconColor).create());
                break;
            case 1:
                mFragments.add(Bundler.customPageFragment(appWorkSheet).create());
                break;
        }
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide event) {
        // Events posted by AppWorkSheetListFragment or for another app are ignored.
        if (!event.mClass.equals(AppWorkSheetListFragment.class) && event.mAppId.equals(mHomeApp.appId)) {
            util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
            try {
                // Compares the tabs built from the filtered sections with those built from all
                // sections. A difference means a show or hide change would alter the bar.
                ArrayList<String> hidedShowIds = getShowWorkShetIdList(mHidedWorksheetSections);
                ArrayList<String> showIds = getShowWorkShetIdList(mAppDetailData.appSections);
                // The comparison uses the lists' string forms, so it is order-sensitive. The same
                // ids in a different order count as a change.
                if (!hidedShowIds.toString().equals(showIds.toString())) {
                    // Posting to a view defers the dialog to the UI thread, after the current
                    // event delivery has finished.
                    mLlContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            showTabChangeAskDialog();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorkSheetShowhideStatus(EventUpdateWorkSheetShowhideStatus event) {
        try {
            // Compares the tabs of the current data with the tabs the updated section list would
            // produce after show or hide filtering.
            if (event.appId.equals(mAppDetailData.appId)) {
                util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
                ArrayList<String> currrentids = getShowWorkShetIdList(mCurrentDataList);
                ArrayList<String> newIds = getShowWorkShetIdList(handleShowHideWorksheetDatas(event.mNewDataList));
                if (!currrentids.toString().equals(newIds.toString())) {
                    mLlContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            showTabChangeAskDialog();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list the tabs should use for new data. For admin-or-owner users with the
     * preference off, it returns a status 1 filtered copy built from mAppDetailData.appSections
     * rather than from newDataList. In every other case, newDataList is returned unchanged.
     */
    private ArrayList<AppSection> handleShowHideWorksheetDatas(ArrayList<AppSection> newDataList) {
        if (isAdminOrOwner()) {
            boolean showHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
            ArrayList<AppSection> mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection newSection = new AppSection();
                    newSection.isListShrink = appSection.isListShrink;
                    newSection.mAppWorkSheets = new ArrayList<>();
                    newSection.isExpend = appSection.isExpend;
                    newSection.appSectionId = appSection.appSectionId;
                    newSection.isSelected = appSection.isSelected;
                    newSection.name = appSection.name;
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 1) {
                            newSection.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    mHidedWorksheetSections.add(newSection);
                }
            }
            if (!showHided) {
                newDataList = mHidedWorksheetSections;
            }
        }
        return newDataList;
    }

    /**
     * Offers to reopen the app screen. The positive button starts AppDetailActivity with mHomeApp
     * and finishes this view. The negative button only dismisses, and touches outside the dialog
     * do not cancel it.
     */
    private void showTabChangeAskDialog() {
        new DialogBuilder(getActivity())
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.guide_tab_change_title)
                .positiveText(R.string.restart_app_guide)
                .negativeText(R.string.not_restart_app_guide)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        Bundler.appDetailActivity(mHomeApp).start(getActivity());
                        finishView();
                    }
                })
                .show();
    }

    /**
     * 获取底部导航中显示的工作表id列表，用于判断导航是否变化
     */
    public ArrayList<String> getShowWorkShetIdList(ArrayList<AppSection> appSections) {
        // Follows the same choices as initFragments to predict the bar as a list of ids, adding
        // moreSetting for a more page. For example, an admin with sections [a, b] and [c, d, e]
        // gives [a, b, c, d, moreSetting]. The non-admin branch reads mWorkSheetSize from the last
        // build, not from the sections passed in.
        ArrayList<String> mList = new ArrayList<>();
        if (appSections != null && !appSections.isEmpty()) {
            if (isAdminOrOwner()) {
                for (AppSection appSection : appSections) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (mList.size() == 4) {
                            break;
                        }
                        mList.add(appWorkSheet.workSheetId);
                    }
                }
                mList.add("moreSetting");
            } else {
                if (mWorkSheetSize > 5) {
                    for (AppSection appSection : appSections) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (mList.size() == 4) {
                                break;
                            }
                            mList.add(appWorkSheet.workSheetId);
                        }
                    }
                    mList.add("moreSetting");
                } else if (mWorkSheetSize <= 5) {
                    for (AppSection appSection : appSections) {
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            mList.add(appWorkSheet.workSheetId);
                        }
                    }
                }
            }
        }
        return mList;
    }

    @Override
    public void showNumErrorDialog() {
        // With no projectId, the price dialog opens directly. Otherwise the presenter is asked to
        // fetch the company for that project.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(getActivity(), 6).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, getActivity());
    }

    @Override
    public void showCompanyExpiredDialog() {

    }

    @Override
    public void renderNewCreateWorkSheet(String sectionId, NewCreateWorkSheet newCreateWorkSheet, String name) {
        // Adds the new worksheet to the section whose id matches. It then rebuilds the empty state
        // and tabs and opens the worksheet.
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        for (AppSection appSection : mAppDetailData.appSections) {
            if (appSection.appSectionId.equals(sectionId)) {
                if (appSection.mAppWorkSheets == null) {
                    appSection.mAppWorkSheets = new ArrayList<>();
                }
                appWorkSheet.iconUrl = newCreateWorkSheet.iconUrl;
                appWorkSheet.workSheetId = newCreateWorkSheet.workSheetId;
                appWorkSheet.workSheetName = name;
                appWorkSheet.iconColor = mAppDetailData.iconColor;
                // Status 1 lets the new worksheet pass the hidden-worksheet filter in
                // handleShowHideWorksheetDatas.
                appWorkSheet.status = 1;
                appSection.mAppWorkSheets.add(appWorkSheet);
            }
        }

        refreshEmptyShow();

        // Rebuilding reuses the existing adapter. The new worksheet gets a tab only if it falls
        // within the first four, or within five for non-admin users.
        handleShowHideWorksheetDatas();
        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, sectionId).start(getActivity());
    }

    @Override
    public void markAppSuccess() {

    }

    @Override
    public void showDepartQuitError() {

    }

    @Override
    public void changeMode(int showMode) {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch on each invalidate. Check mode leaves it empty.
        menu.clear();
        if (mCheckMode) {
        } else {
            getActivity().getMenuInflater().inflate(R.menu.menu_app_detail, menu);
            addWorksheetMenu = menu.findItem(R.id.menu_add_worksheet);
            MenuItem member = menu.findItem(R.id.menu_member);
            MenuItem editApp = menu.findItem(R.id.menu_edit_app);
            MenuItem markedApp = menu.findItem(R.id.menu_star);
            MenuItem copyApp = menu.findItem(R.id.menu_copy_app);
            MenuItem exitApp = menu.findItem(R.id.menu_exit_app);
            MenuItem deleteApp = menu.findItem(R.id.menu_delete_app);
            MenuItem addLauncher = menu.findItem(R.id.menu_add_short_launcher);
            MenuItem customGuide = menu.findItem(R.id.menu_custom_guide);
            // Html.fromHtml wraps the exit and delete titles in a red font tag.
            exitApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.exit_app) + "</font>"));
            deleteApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_app) + "</font>"));
            if (mHomeApp != null) {
                // The first pass uses mHomeApp, which is available before the detail loads. The
                // mAppDetailData pass below then overrides the same items once detail exists.
                switch (mHomeApp.permissionType) {
                    case 100:
                        editApp.setVisible(true);
                        exitApp.setVisible(true);
                        deleteApp.setVisible(false);
                        copyApp.setVisible(true);
                        customGuide.setVisible(true);
                        break;
                    case 200:
                    case 300:
                        editApp.setVisible(true);
                        exitApp.setVisible(false);
                        deleteApp.setVisible(true);
                        copyApp.setVisible(true);
                        customGuide.setVisible(true);
                        break;
                    default:
                        editApp.setVisible(false);
                        exitApp.setVisible(true);
                        deleteApp.setVisible(false);
                        copyApp.setVisible(false);
                        customGuide.setVisible(false);
                        if (OemTypeEnumBiz.isHafu()) {
                            member.setVisible(false);
                        } else {
                            member.setVisible(true);
                        }
                        break;
                }
                if (mHomeApp.isMarked) {
                    markedApp.setTitle(getString(R.string.file_node_unstar));
                } else {
                    markedApp.setTitle(getString(R.string.file_node_star));
                }

                // Locked or expired apps hide the create, copy and (for locked apps) delete items.
                // Expired apps re-show delete only for types 200 and 300.
                if (mHomeApp.isLock()) {
                    deleteApp.setVisible(false);
                    addWorksheetMenu.setVisible(false);
                    copyApp.setVisible(false);
                }

                if (mHomeApp.isExpire()) {
                    if (mHomeApp.permissionType == 200 || mHomeApp.permissionType == 300) {
                        deleteApp.setVisible(true);
                    }
                    addWorksheetMenu.setVisible(false);
                    copyApp.setVisible(false);
                }
            }
            if (mAppDetailData != null) {
                // Types 0 and 50 hide every management item. Member visibility follows
                // OemTypeEnumBiz.isHafu.
                switch (mAppDetailData.permissionType) {
                    case 0:
                        editApp.setVisible(false);
                        exitApp.setVisible(true);
                        addWorksheetMenu.setVisible(false);
                        deleteApp.setVisible(false);
                        copyApp.setVisible(false);
                        customGuide.setVisible(false);
                        if (OemTypeEnumBiz.isHafu()) {
                            member.setVisible(false);
                        } else {
                            member.setVisible(true);
                        }
                        break;
                    case 50:
                        editApp.setVisible(false);
                        exitApp.setVisible(true);
                        addWorksheetMenu.setVisible(false);
                        deleteApp.setVisible(false);
                        copyApp.setVisible(false);
                        customGuide.setVisible(false);
                        if (OemTypeEnumBiz.isHafu()) {
                            member.setVisible(false);
                        } else {
                            member.setVisible(true);
                        }
                        break;
                    case 100:
                        editApp.setVisible(true);
                        exitApp.setVisible(true);
                        addWorksheetMenu.setVisible(true);
                        deleteApp.setVisible(false);
                        copyApp.setVisible(true);
                        customGuide.setVisible(true);
                        break;
                    case 200:
                    case 300:
                        editApp.setVisible(true);
                        exitApp.setVisible(false);
                        addWorksheetMenu.setVisible(true);
                        deleteApp.setVisible(true);
                        copyApp.setVisible(true);
                        customGuide.setVisible(true);
                        break;
                }
                if (mAppDetailData.isMarked) {
                    markedApp.setTitle(getString(R.string.file_node_unstar));
                } else {
                    markedApp.setTitle(getString(R.string.file_node_star));
                }

                if (mAppDetailData.isLock()) {
                    deleteApp.setVisible(false);
                    addWorksheetMenu.setVisible(false);
                    copyApp.setVisible(false);
                }

                if (mAppDetailData.isExpire()) {
                    if (mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
                        deleteApp.setVisible(true);
                    }
                    addWorksheetMenu.setVisible(false);
                    copyApp.setVisible(false);
                }
            }
            // In the error state, most items are hidden. mNoPermission spares the member, edit and
            // exit items.
            if (mHasError) {
                addWorksheetMenu.setVisible(false);
                if (!mNoPermission) {
                    member.setVisible(false);
                }
                if (!mNoPermission) {
                    editApp.setVisible(false);
                }
                markedApp.setVisible(false);
                if (!mNoPermission) {
                    exitApp.setVisible(false);
                }
                addLauncher.setVisible(false);
                deleteApp.setVisible(false);
                copyApp.setVisible(false);
                customGuide.setVisible(false);
            }
            // Delete ends hidden regardless of the rules above, and exit likewise at the end of
            // the method.
            deleteApp.setVisible(false);

            // The create-worksheet item shows only on the more page, for an admin-or-owner user,
            // on an app that is not locked, expired or in error. For example, an admin with three
            // tabs sees it only at position 3.
            if (addWorksheetMenu != null && mAppDetailData != null) {
                if (mCurrentPosition == mShowAppWorkSheetList.size() && isAdminOrOwner() && !mAppDetailData.isLock() && !mAppDetailData.isExpire() && !mHasError) {
                    addWorksheetMenu.setVisible(true);
                } else {
                    addWorksheetMenu.setVisible(false);
                }
            }

            exitApp.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions run first, then super decides the return value.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_add_worksheet:
                showAddWorkSheetDialog();
                break;
            case R.id.menu_member:
                if (mAppDetailData != null) {
                    Bundler.appRolesActivity(mAppDetailData).start(getActivity());
                    break;
                }
                // When detail is not loaded, the member, edit and shortcut items return true here
                // without reaching super.
                return handled;
            case R.id.menu_custom_guide:
                if (getActivity() instanceof AppDetailActivity) {
                    ((AppDetailActivity) getActivity()).intoGuideActivity();
                }
                break;
            case R.id.menu_edit_app:
                if (mAppDetailData != null) {
                    Bundler.editAppDetailActivity(mAppDetailData).start(getActivity());
                    break;
                }
                return handled;
            case R.id.menu_star:
                if (mAppDetailData != null) {
                    mPresenter.markApp(mAppDetailData);
                }
                break;
            case R.id.menu_copy_app:
                if (mAppDetailData != null) {
                    showCopyAppDialog();
                }
                break;
            case R.id.menu_add_short_launcher:
                if (mAppDetailData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("appId", mAppDetailData.appId);
                    // Builds a MAIN and LAUNCHER intent for NewHomeActivity that carries the appId
                    // both in a bundle and as an extra.
                    final Intent launcherIntent = new Intent("android.intent.action.MAIN");
                    launcherIntent.setClass(getActivity(), NewHomeActivity.class);
                    launcherIntent.putExtras(bundle);
                    launcherIntent.putExtra("appId", mAppDetailData.appId);
                    launcherIntent.addCategory("android.intent.category.LAUNCHER");
                    ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap resource) {
                            Bitmap newMap = resource;
                            // Transparent pixels become the app colour and black pixels become
                            // white before the icon is given to the shortcut.
                            newMap = BitmapUtil.replaceBitmapColor(newMap, Color.TRANSPARENT, Color.parseColor(mAppDetailData.iconColor));
                            newMap = BitmapUtil.replaceBitmapColor(newMap, Color.BLACK, Color.WHITE);
                            LauncherUtil.addShortCut(getActivity(), mAppDetailData.name, mAppDetailData.appId, launcherIntent, R.drawable.ic_package, newMap);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    break;
                }
                return handled;
            case R.id.menu_exit_app:
                if (mAppDetailData != null) {
                    showExitAppDialog();
                }
                break;
            case R.id.menu_delete_app:
                if (mAppDetailData != null) {
                    showDeleteAppDialog();
                }
                break;
            default:
                break;
        }
        handled = super.onOptionsItemSelected(item);
        return handled;
    }

    private void showCopyAppDialog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Copies the app through the presenter. The result returns through
                        // copyAppResult or showCopyFailed.
                        mPresenter.copyApp(mAppDetailData);
                    }
                })
                .show();
    }

    @Override
    public void showCopyFailed(APIException e) {
        StringBuilder content = new StringBuilder();
        try {
            // For code 300014, the error data is a JSON array of names, listed one per line under
            // the server's message.
            if (e.errorCode == 300014) {
                if (e.data instanceof String && !TextUtils.isEmpty((String) e.data)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> names = gson.fromJson((String) e.data, type);
                    if (names != null && names.size() > 0) {
                        for (String name : names) {
                            content.append(name).append("\n");
                        }
                    }
                }
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(e.errorMsg)
                        .content(content.toString())
                        .show();
            } else if (e.errorCode == 300009) {
                // Code 300009 shows a fixed title and content, formatted with the number 1.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                // Any other code shows the server message with empty content, because the builder
                // was never filled.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(e.errorMsg)
                        .content(content.toString())
                        .show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void copyAppResult(String newAppId) {
        // A non-empty id means success. The app list is told to refresh and this view finishes.
        // Empty or null shows the failure message.
        if (!TextUtils.isEmpty(newAppId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        } else {
            showMsg(R.string.copy_app_failed);
        }
    }

    /**
     * 此处应该退出应用
     */
    private void showExitAppDialog() {
        // The dialog is built rather than shown directly, so the title colour can be set first.
        MaterialDialog quitAppDialog = new DialogBuilder(getActivity())
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Quits through the presenter, using the loaded app detail.
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .build();
        quitAppDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        quitAppDialog.show();
    }


    /**
     * 删除应用，需输入应用名称确认
     */
    private void showDeleteAppDialog() {
        // Deletion is confirmed by typing the app name. The positive button starts disabled and
        // stays disabled until the input matches.
        MaterialDialog deleteAppDialog = new DialogBuilder(getActivity())
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
                        // alwaysCallInputCallback makes this run on every edit. The button is
                        // enabled only when the trimmed input equals the app name exactly. For
                        // example, for the name Sales, the input " Sales " enables it, while
                        // "sales" does not.
                        MDButton btn = materialDialog.getActionButton(DialogAction.POSITIVE);
                        boolean check = charSequence.toString().trim().equals(mAppDetailData.name);
                        if (TextUtils.isEmpty(charSequence) || !check) {
                            btn.setEnabled(false);
                        } else {
                            btn.setEnabled(true);
                        }
                    }
                })
                .build();
        MDButton btn = deleteAppDialog.getActionButton(DialogAction.POSITIVE);
        btn.setEnabled(false);
        deleteAppDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        deleteAppDialog.show();
    }

    private void showAddWorkSheetDialog() {
        // Builds the create-worksheet dialog. It picks a target section, lets the user switch
        // sections when there are several, and enables create only for a non-blank name.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_app_worksheet, null, false);
        final EditText mEtName = (EditText) mView.findViewById(R.id.et_name);
        TextView mtvSelect = (TextView) mView.findViewById(R.id.tv_select_section);
        NestedRecyclerView mRecyclerView = (NestedRecyclerView) mView.findViewById(R.id.recycler_view);
        // A one-element final array lets the anonymous listeners below update the chosen section
        // id.
        final String[] sectionId = {""};
        if (mAppDetailData.hasSections()) {
            boolean hasSelected = false;
            for (AppSection section : mAppDetailData.appSections) {
                if (section.isSelected) {
                    hasSelected = true;
                    sectionId[0] = section.appSectionId;
                    break;
                }
            }
            // When no section is flagged, the first section is marked selected in the app detail
            // itself. The picker then opens with that section highlighted.
            if (!hasSelected) {
                mAppDetailData.appSections.get(0).isSelected = true;
                sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
            }
            mtvSelect.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new FlowLayoutManager());
            final AddAppWorksheetSelectSectionAdapter adapter = new AddAppWorksheetSelectSectionAdapter(mAppDetailData.appSections);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnSelectChangeListener(new AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener() {
                @Override
                public void onSelectChange(int position) {
                    // Only the tapped position stays selected, and the chosen id follows it.
                    for (AppSection section : mAppDetailData.appSections) {
                        if (mAppDetailData.appSections.indexOf(section) == position) {
                            section.isSelected = true;
                            sectionId[0] = section.appSectionId;
                        } else {
                            section.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            mtvSelect.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // Without sections, the worksheet goes to the first section, so appSections must have
            // at least one entry here.
            sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
        }
        MaterialDialog mDialog = new DialogBuilder(getActivity())
                .title(R.string.create_work_sheet)
                .customView(mView, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Passes the raw name text. The watcher below has already ensured it is
                        // not blank once trimmed.
                        mPresenter.addWorkSheet(mAppDetailData.appId, sectionId[0], mEtName.getText().toString());
                    }
                })
                .build();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        mDialog.show();
        // The action button is fetched after show and disabled. A new worksheet cannot be created
        // with an empty name.
        final View positiveAb = mDialog.getActionButton(DialogAction.POSITIVE);
        positiveAb.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only names keep the button disabled.
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Returns true when the worksheet has a tab, and also switches the pager to that tab. Matching
     * is by workSheetId.
     */
    public boolean isAppWorksheetShow(AppWorkSheet currentAppWorksheet) {
        if (mShowAppWorkSheetList != null && mShowAppWorkSheetList.size() > 0) {
            for (AppWorkSheet appWorkSheet : mShowAppWorkSheetList) {
                if (appWorkSheet.workSheetId.equals(currentAppWorksheet.workSheetId)) {
                    try {
                        mViewPager.setCurrentItem(mShowAppWorkSheetList.indexOf(appWorkSheet));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onEventNeedCheckShowTabChangeDialog(EventNeedCheckShowTabChangeDialog event) {
        // Rebuilds the expected tab ids from the event's detail, using the same filtering as
        // handleShowHideWorksheetDatas. If the bar would differ from the current one, the restart
        // prompt is offered.
        if (event.mAppDetailData != null && event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            ArrayList<String> currentIds = getShowWorkShetIdList(mCurrentDataList);
            ArrayList<String> newIds = new ArrayList<>();

            ArrayList<AppSection> newDataList = new ArrayList<>();
            if (isAdminOrOwner()) {
                boolean showHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
                ArrayList<AppSection> hidedWorksheetSections = new ArrayList<>();
                if (event.mAppDetailData.appSections != null) {
                    for (AppSection appSection : event.mAppDetailData.appSections) {
                        AppSection newSection = new AppSection();
                        newSection.isListShrink = appSection.isListShrink;
                        newSection.mAppWorkSheets = new ArrayList<>();
                        newSection.isExpend = appSection.isExpend;
                        newSection.appSectionId = appSection.appSectionId;
                        newSection.isSelected = appSection.isSelected;
                        newSection.name = appSection.name;
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.status == 1) {
                                newSection.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                        hidedWorksheetSections.add(newSection);
                    }
                }
                if (showHided) {
                    newDataList = event.mAppDetailData.appSections;
                } else {
                    newDataList = hidedWorksheetSections;
                }
            } else {
                newDataList = event.mAppDetailData.appSections;
            }
            newIds = getShowWorkShetIdList(newDataList);
            if (!newIds.toString().equals(currentIds.toString())) {
                mLlContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        showTabChangeAskDialog();
                    }
                });
            }
        }
    }

    /**
     * Replaces the detail without rebuilding tabs or the menu.
     */
    public void setAppDetailData(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    public void changeCheckMode(boolean checkMode) {
        refreshViewByMode(checkMode);
    }

    /**
     * Check mode empties the menu, stops swiping, hides the bottom bar and forwards the mode to
     * the current worksheet page.
     */
    private void refreshViewByMode(boolean checkMode) {
        mCheckMode = checkMode;
        getActivity().invalidateOptionsMenu();
        mViewPager.setScrollEnabled(!checkMode);

        // Only worksheet view pages take part in check mode. The more page and custom pages are
        // left as they are.
        if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
            ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).changeToCheckMode(checkMode);
        }

        mLlBottomTab.setVisibility(checkMode ? View.GONE : View.VISIBLE);
        if (getActivity() != null){
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Asks the current worksheet page and returns false for other page types. Any exception is
     * printed and also returns false.
     */
    public boolean isBtmEmpty() {
        try {
            if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
                return ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).isBtnEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards the count to the current worksheet page only. Any exception is printed and
     * swallowed.
     */
    public void updateBtnStatus(int size) {
        try {
            if (mFragments.get(mCurrentPosition) instanceof NewWorkSheetViewTabFragment) {
                ((NewWorkSheetViewTabFragment) mFragments.get(mCurrentPosition)).updateBtnStatus(size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until a more page has been created.
     */
    public void refreshData() {
        if (mMoreSettingFragment != null) {
            mMoreSettingFragment.refreshData();
        }
    }

    @Override
    public void setApplyDisabled() {
        // Disables the apply-join button once the request has been handled.
        mTvApplyJoin.setEnabled(false);
    }
}
