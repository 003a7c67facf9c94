/*
 * Shows one app's worksheets, grouped into sections, as a list or a grid, and runs the toolbar
 * menu of actions on that app. initInjector fills the arguments and the presenter, onCreateView
 * binds the views, and initData asks the presenter for the app detail; renderAppDetail and
 * showErrorView are the view methods that take a detail or a failure. renderAppDetail stores
 * mAppDetailData and builds both adapters in refreshEmptyShow. handleShowHideWorksheetDatas then
 * gives the adapters either the raw sections or a filtered copy, and keeps that list as
 * mCurrentDataList. mShowMode picks the adapter the RecyclerView uses, onPrepareOptionsMenu sets
 * which items are visible, and bus events for the same app id refetch, re-render or close the
 * view.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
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
import com.lorbedor.presentation.ui.app.adapter.AppGradSectionsAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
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

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AppWorkSheetListFragment extends BaseFragmentNoShdow implements IAppWorksheetListView {
    /**
     * Filled by Bundler.inject in initInjector. setView reads its fields before any detail is
     * fetched, so the fragment needs this argument set.
     */
    @Arg
    HomeApp mHomeApp;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.iv_desc)
    ImageView mIvDesc;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.ll_name)
    LinearLayout mLlName;

    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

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

    @BindView(R.id.sw_show_worksheet_hided)
    SwitchButton mSwShowWorksheetHided;

    @BindView(R.id.ll_show_hide_config)
    LinearLayout mLlShowHideConfig;

    @BindView(R.id.scrollview)
    ScrollView mScrollview;

    /**
     * Injected by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IAppWorksheetListPresenter mPresenter;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Adapter for grid mode (mShowMode 1). refreshEmptyShow creates both adapters only when
     * sections are not empty, so until then they are null and callers check for that.
     */
    private AppGradSectionsAdapter mGradAdapter;

    /**
     * Adapter for list mode (mShowMode 0). It is built together with the grid adapter and gets the
     * same data list from setDataList.
     */
    private AppSectionsAdapter mListAdapter;

    /**
     * showErrorView sets this and renderAppDetail clears it. While it is true,
     * onPrepareOptionsMenu hides most menu items.
     */
    private boolean mHasError;

    /**
     * Set only for error code 300007. In the error branch of the menu it keeps the member, edit
     * and exit items out of the hiding.
     */
    private boolean mNoPermission;

    /**
     * Latest app detail, from the presenter or from an edit event. It is null until the first
     * renderAppDetail; the menu, the description dialog and onResume check for that.
     */
    private AppDetailData mAppDetailData;

    /**
     * True when changeMode threw, so that onResume applies the stored show mode again.
     */
    private boolean needChangeMode;

    /**
     * Per-section copies that keep status 1 worksheets and, only while hidden ones are shown, all
     * others. handleShowHideWorksheetDatas rebuilds it on each call.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;

    /**
     * The list last handed to the adapters, either the raw sections or the filtered copy.
     * Positions reported by the adapters' clicks index into it, so it must be the list they
     * display.
     */
    private ArrayList<AppSection> mCurrentDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_worksheet_list;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields, such as mHomeApp, from the fragment arguments before the
        // presenter is injected.
        Bundler.inject(this);
        DaggerAPKComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Paired with the unregister in onDestroyView, so the @Subscribe methods run only while
        // the bound views exist.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Paints the header from the mHomeApp argument so color and name show before the fetch.
        // renderAppDetail repaints it later from the fetched detail.
        setHasOptionsMenu(true);
        // The background is parsed and the icon is loaded only when the argument carries a color.
        if (!TextUtils.isEmpty(mHomeApp.iconColor)) {
            mLlBg.setBackgroundColor(Color.parseColor(mHomeApp.iconColor));
            ImageLoader.displayImageWithGlide(getActivity(), mHomeApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The image load finishes asynchronously and may arrive after onDestroyView
                    // nulled the field, so the callback returns early then.
                    if (mIvIcon == null) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    // The icon is recolored white over the app color set on mLlBg.
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }

                @Override
                public void onFailed() {
                }
            });
        }
        mTvName.setText(mHomeApp.name);
        // A linear layout manager is set here so the list can lay out before any adapter exists.
        // refreshEmptyShow installs a new one when it attaches adapters.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initClick();
    }

    private void initClick() {
        mSwShowWorksheetHided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is stored under Show_worksheet_hided plus the app id, so each app
                // keeps its own setting. handleShowHideWorksheetDatas reads it back from the
                // preference, not from the switch.
                util().preferenceManager().put("Show_worksheet_hided" + mHomeApp.appId, isChecked);
                handleShowHideWorksheetDatas();
                // The event names this class as its sender. onEventAppWorksheetShowHide skips any
                // event with that sender, so this class only refilters on events from other
                // senders.
                MDEventBus.getBus().post(new EventAppWorksheetShowHide(AppWorkSheetListFragment.class, mHomeApp.appId));
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches the whole app detail again. hideRefresh is the view
                // method that stops the spinner.
                initData();
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog method returns at once when no detail or description is loaded, so
                // early taps do nothing.
                showDescDialog();
            }
        });

        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // showErrorView makes this button visible for error code 300006, and
                // setApplyDisabled turns it off.
                mPresenter.addAppApply(mHomeApp.appId);
            }
        });
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide event) {
        // Ignores events from this class and events for another app. Only events from other
        // senders for the same app id refilter the list.
        if (event.mClass.equals(AppWorkSheetListFragment.class) || !event.mAppId.equals(mHomeApp.appId)) {
            return;
        }
        handleShowHideWorksheetDatas();
    }

    private void refreshShowHided() {
        util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
        refreshAdapter();
    }

    /**
     * True only when the fetched permissionType is 100 or 200. It dereferences mAppDetailData, so
     * it needs a rendered detail; handleShowHideWorksheetDatas catches the failure when there is
     * none.
     */
    private boolean isAdminOrOwner() {
        return mAppDetailData.permissionType == 100 ||
                mAppDetailData.permissionType == 200;
    }

    @Override
    protected void initData() {
        // A failure while starting the request is printed and dropped, so a refresh or an event
        // cannot crash the fragment here.
        try {
            mPresenter.getAppDetail(mHomeApp.appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDescDialog() {
        // Nothing opens until a detail with a non-empty description is loaded.
        if (mAppDetailData == null || TextUtils.isEmpty(mAppDetailData.description)) {
            return;
        }
        // The dialog gets the detail and whether the user counts as admin or owner through
        // isAdminOrOwner.
        AppDescrptionDialogFragment mAppDescrptionDialogFragment = Bundler.appDescrptionDialogFragment(mAppDetailData, isAdminOrOwner()).create();
        mAppDescrptionDialogFragment.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root view returned by the base class, and the unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering right after stops bus events from
        // reaching code that would touch those null fields.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEditAppDesc(EventEditAppDesc event) {
        // Only the description is copied and the icon's visibility updated; the rest of the detail
        // is not rendered again.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.description = event.mAppDetailData.description;
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Status 1 reports the worksheet as shown and status 2 as hidden. Any other value shows no
        // message but still refilters the list.
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
        // The worksheet's status may have changed whether any status 2 worksheet exists, so the
        // visibility of the switch row is checked again.
        handleShowHideWorksheetDatas();
        refreshShowHideSwShow();
    }

    /**
     * Notifies only the adapter that matches mShowMode. It does nothing with no detail, with a
     * mode other than 0 or 1, or with a null adapter.
     */
    private void refreshAdapter() {
        if (mAppDetailData != null) {
            if (mAppDetailData.mShowMode == 0) {
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                }
            } else if (mAppDetailData.mShowMode == 1) {
                if (mGradAdapter != null) {
                    mGradAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void hideRefresh() {
        // The stop is posted only while a refresh runs, so an idle layout is left alone.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        // When the host is an AppDetailActivity, it also gets the error to show.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(e);
        }
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        // errorCode picks the icon and text. Codes other than the four handled below keep whatever
        // error icon and message the layout already has.
        APIException apiException = (APIException) e;
        switch (apiException.errorCode) {
            // 300004 and 300005 share one screen. It hides the name row and always uses the fixed
            // HomeAppUtils.colors entry.
            case 300004:
            case 300005:
                mLlName.setVisibility(View.GONE);
                mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                mIvError.setImageResource(R.drawable.ic_app_close_delete);
                mTvErrorMsg.setText(R.string.app_delete_or_close);
                break;
            case 300006:
                // The fixed color is used only when the argument has no icon color of its own, so
                // the color set in setView stays otherwise.
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_not_member_no_permission);
                mTvApplyJoin.setVisibility(View.VISIBLE);
                break;
            case 300007:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mLlBg.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                }
                // Only this code sets mNoPermission, which keeps the member, edit and exit items
                // out of the error hiding in the menu.
                mNoPermission = true;
                mIvError.setImageResource(R.drawable.ic_app_permissions_null);
                mTvErrorMsg.setText(R.string.app_no_any_permission);
                break;
        }
        mHasError = true;
        // The menu is rebuilt so that onPrepareOptionsMenu sees mHasError.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void renderAppDetail(final AppDetailData appDetailData) {
        // The detail is stored and mHasError cleared first, because the menu and the filter code
        // further down read both.
        mAppDetailData = appDetailData;
        mHasError = false;
        // The one parsed color tints the toolbar, the header background and the status bar alike.
        int color = Color.parseColor(appDetailData.iconColor);
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).setToolBarColor(color);
        }
        mLlBg.setBackgroundColor(color);
        ImageLoader.displayImageWithGlide(getActivity(), appDetailData.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // If this callback arrives after the view is gone, the null field throws, and the
                // catch prints that instead of crashing.
                try {
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
            }
        });
        mTvName.setText(appDetailData.name);
        StatusBarUtils.setColor(getActivity(), color);

        // The description icon shows only when there is text to open.
        mIvDesc.setVisibility(TextUtils.isEmpty(appDetailData.description) ? View.GONE : View.VISIBLE);

        // Show the description dialog only on the first visit of this app
        if (util().preferenceManager().uGet("session_avatar_main_color" + appDetailData.appId, true)) {
            showDescDialog();
        }
        // The flag is cleared right after the check, so the dialog opens only on the first render
        // for each app id, edit-event renders included.
        util().preferenceManager().uPut("session_avatar_main_color" + appDetailData.appId, false);
        // refreshEmptyShow creates new adapters from the raw sections, and the
        // handleShowHideWorksheetDatas call at the end then swaps in the filtered list. Both calls
        // are needed, in this order, for the filter to show.
        refreshEmptyShow();
        // The menu is rebuilt for the new permissionType, lock and expiry state.
        getActivity().invalidateOptionsMenu();
        // The name text and its row are redrawn and laid out again, so their size follows the new
        // name.
        mTvName.postInvalidate();
        mTvName.requestLayout();
        mLlName.postInvalidate();
        mLlName.requestLayout();
        handleShowHideWorksheetDatas();
    }

    /**
     * For admins and owners, builds per-section copies and shows either the raw sections (switch
     * on) or the copies (switch off); other users always get the raw sections. Example: with the
     * switch off, a section whose worksheets have status 1, 2 and 1 is shown with only the two
     * status 1 entries. Exceptions, such as a missing detail, are printed and leave the previous
     * list in place.
     */
    private void handleShowHideWorksheetDatas() {
        try {
            if (isAdminOrOwner()) {
                boolean showHided = util().preferenceManager().get("Show_worksheet_hided" + mHomeApp.appId, false);
                // The switch is set from the stored preference, which stays the source of truth
                // for the filter.
                mSwShowWorksheetHided.setChecked(showHided);
                mHidedWorksheetSections = new ArrayList<>();
                if (mAppDetailData.appSections != null) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        // A new section object keeps the filtered list from changing the raw
                        // section. The AppWorkSheet objects themselves are shared between both
                        // lists.
                        AppSection newSection = new AppSection();
                        newSection.isListShrink = appSection.isListShrink;
                        newSection.mAppWorkSheets = new ArrayList<>();
                        newSection.isExpend = appSection.isExpend;
                        newSection.appSectionId = appSection.appSectionId;
                        newSection.isSelected = appSection.isSelected;
                        newSection.name = appSection.name;
                        // A section without a worksheet list is kept with an empty list.
                        if (appSection.mAppWorkSheets == null) {
                            mHidedWorksheetSections.add(newSection);
                            continue;
                        }
                        // Status 1 worksheets are always kept. Any other status is kept only while
                        // hidden worksheets are shown.
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.status == 1) {
                                newSection.mAppWorkSheets.add(appWorkSheet);
                            } else {
                                if (showHided) {
                                    newSection.mAppWorkSheets.add(appWorkSheet);
                                }
                            }
                        }
                        mHidedWorksheetSections.add(newSection);
                    }
                }
                // With the switch on, the copies hold every worksheet anyway, so the raw list is
                // passed directly.
                if (showHided) {
                    setDataList(mAppDetailData.appSections);
                } else {
                    setDataList(mHidedWorksheetSections);
                }
            } else {
                // Users who are not admin or owner see the raw sections with no filtering.
                setDataList(mAppDetailData.appSections);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * mCurrentDataList keeps the given list, even when it is null, while the adapters get an empty
     * list in its place. Both adapters are updated, so a later mode switch already shows the right
     * data.
     */
    private void setDataList(ArrayList<AppSection> appSections) {
        mCurrentDataList = appSections;
        if (appSections == null) {
            appSections = new ArrayList<>();
        }
        if (mListAdapter != null) {
            mListAdapter.setDataList(appSections);
        }
        if (mGradAdapter != null) {
            mGradAdapter.setDataList(appSections);
        }
        refreshAdapter();
    }

    /**
     * Hides the error view, then either shows the empty state or builds new list and grid adapters
     * from the raw sections and attaches the one for mShowMode. Because the adapters start from
     * the raw sections, callers follow this with handleShowHideWorksheetDatas to apply the filter.
     */
    private void refreshEmptyShow() {
        mLlError.setVisibility(View.GONE);
        if (mAppDetailData.appSections != null) {
            if (isWorkSheetEmpty()) {
                showEmpty(true);
            } else {
                showEmpty(false);
                // A new layout manager is installed before the adapter is swapped in.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mListAdapter = new AppSectionsAdapter(mAppDetailData.appSections);
                mListAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);
                mGradAdapter = new AppGradSectionsAdapter(mAppDetailData.appSections, mAppDetailData.iconColor);
                mGradAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);
                // The guide style event carries the app id, the show mode and the whole detail to
                // its subscribers.
                MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppDetailData.appId, mAppDetailData.mShowMode, mAppDetailData));
                if (mAppDetailData.mShowMode == 0) {
                    mRecyclerView.setAdapter(mListAdapter);
                    // The background follows the mode: bg_chat for the list and white for the
                    // grid. changeMode repeats the same pairing.
                    mScrollview.setBackgroundColor(res().getColor(R.color.bg_chat));
                } else if (mAppDetailData.mShowMode == 1) {
                    mRecyclerView.setAdapter(mGradAdapter);
                    mScrollview.setBackgroundColor(res().getColor(R.color.white));
                }
            }
        } else {
            showEmpty(true);
        }
    }

    /**
     * Empty means no sections at all, or one unnamed section with no worksheets according to
     * CollectionUtil.isEmpty. Example: a single section with an empty name and an empty list is
     * empty, but one named section with no worksheets is not. appSections must be non-null.
     */
    private boolean isWorkSheetEmpty() {
        return mAppDetailData.appSections.size() == 0 ||
                (mAppDetailData.appSections.size() == 1 &&
                        TextUtils.isEmpty(mAppDetailData.appSections.get(0).name) &&
                        CollectionUtil.isEmpty(mAppDetailData.appSections.get(0).mAppWorkSheets));
    }

    /**
     * The switch row is checked again first. The empty image and text then depend on
     * isAdminOrOwner: admins get the create-worksheet prompt, others the not-admin message.
     */
    private void showEmpty(boolean showEmpty) {
        refreshShowHideSwShow();
        mRecyclerView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(!showEmpty ? View.GONE : View.VISIBLE);
        if (isAdminOrOwner()) {
            mIvEmpty.setImageResource(R.drawable.ic_app_worksheet_null);
            mTvEmpty.setText(R.string.app_empty_create_worksheet);
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_app_permissions_null);
            mTvEmpty.setText(R.string.app_empty_not_admin);
        }
    }

    /**
     * The switch row shows only for an admin or owner of an app that is not empty and has at least
     * one status 2 worksheet.
     */
    private void refreshShowHideSwShow() {
        mLlShowHideConfig.setVisibility(!isWorkSheetEmpty() && isAdminOrOwner() && hasHideWorkSheet() ? View.VISIBLE : View.GONE);
    }

    /**
     * Scans the raw sections, not the filtered copy, for any worksheet with status 2. It returns
     * false when there is no detail or no sections.
     */
    private boolean hasHideWorkSheet() {
        if (mAppDetailData == null || mAppDetailData.appSections == null || mAppDetailData.appSections.size() <= 0) {
            return false;
        }
        for (AppSection appSection : mAppDetailData.appSections) {
            // Sections without a worksheet list are skipped.
            if (appSection.mAppWorkSheets == null) {
                continue;
            }
            for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                if (appWorkSheet.status == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears and inflates the menu again on each invalidateOptionsMenu. It sets visibility first
     * from the mHomeApp argument, then from the fetched mAppDetailData, and the later block wins
     * wherever it sets an item. Lock and expiry checks run after each permission switch, and the
     * error state is applied after both.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_app_detail, menu);

        MenuItem addWorksheet = menu.findItem(R.id.menu_add_worksheet);
        MenuItem member = menu.findItem(R.id.menu_member);
        MenuItem editApp = menu.findItem(R.id.menu_edit_app);
        MenuItem markedApp = menu.findItem(R.id.menu_star);
        MenuItem copyApp = menu.findItem(R.id.menu_copy_app);
        MenuItem exitApp = menu.findItem(R.id.menu_exit_app);
        MenuItem deleteApp = menu.findItem(R.id.menu_delete_app);
        MenuItem addLauncher = menu.findItem(R.id.menu_add_short_launcher);
        MenuItem customGuide = menu.findItem(R.id.menu_custom_guide);

        // The exit and delete titles are colored red through an HTML font tag.
        exitApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.exit_app) + "</font>"));
        deleteApp.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_app) + "</font>"));
        if (mHomeApp != null) {
            // For the argument's permissionType, 100 and 200/300 get edit, copy and guide. Any
            // other value goes to default, which shows exit and sets member from
            // OemTypeEnumBiz.isHafu.
            switch (mHomeApp.permissionType) {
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
            }
            // The star item's title toggles between unstar and star with isMarked.
            if (mHomeApp.isMarked) {
                markedApp.setTitle(getString(R.string.file_node_unstar));
            } else {
                markedApp.setTitle(getString(R.string.file_node_star));
            }

            // A locked app loses the delete, add and copy items whatever its permission.
            if (mHomeApp.isLock()) {
                deleteApp.setVisible(false);
                addWorksheet.setVisible(false);
                copyApp.setVisible(false);
            }

            // An expired app loses add and copy, but for permission 200 or 300 delete is shown
            // again.
            if (mHomeApp.isExpire()) {
                if (mHomeApp.permissionType == 200 || mHomeApp.permissionType == 300) {
                    deleteApp.setVisible(true);
                }
                addWorksheet.setVisible(false);
                copyApp.setVisible(false);
            }
        }

        if (mAppDetailData != null) {
            // The same rules, taken from the fetched detail. Here 0 and 50 also hide add, and any
            // other value keeps the choices made from the argument.
            switch (mAppDetailData.permissionType) {
                case 0:
                    editApp.setVisible(false);
                    exitApp.setVisible(true);
                    addWorksheet.setVisible(false);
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
                    addWorksheet.setVisible(false);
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
                    addWorksheet.setVisible(true);
                    deleteApp.setVisible(false);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                case 200:
                case 300:
                    editApp.setVisible(true);
                    exitApp.setVisible(false);
                    addWorksheet.setVisible(true);
                    deleteApp.setVisible(true);
                    copyApp.setVisible(true);
                    customGuide.setVisible(true);
                    break;
                default:
                    break;
            }
            if (mAppDetailData.isMarked) {
                markedApp.setTitle(getString(R.string.file_node_unstar));
            } else {
                markedApp.setTitle(getString(R.string.file_node_star));
            }

            if (mAppDetailData.isLock()) {
                deleteApp.setVisible(false);
                addWorksheet.setVisible(false);
                copyApp.setVisible(false);
            }

            if (mAppDetailData.isExpire()) {
                if (mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
                    deleteApp.setVisible(true);
                }
                addWorksheet.setVisible(false);
                copyApp.setVisible(false);
            }
        }

        // An error hides the add, star, shortcut, delete and copy items. Member, edit and exit are
        // hidden too unless mNoPermission is set, in which case they keep their earlier state.
        if (mHasError) {
            addWorksheet.setVisible(false);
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
            copyApp.setVisible(false);
        }
        deleteApp.setVisible(false);
        exitApp.setVisible(false);
    }

    /**
     * All items except add worksheet and custom guide check mAppDetailData first. Without it,
     * member, edit and shortcut return true at once, while star, copy, exit and delete skip their
     * action and fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response;
        switch (item.getItemId()) {
            case R.id.menu_add_worksheet:
                showAddWorkSheetDialog();
                break;
            case R.id.menu_member:
                if (mAppDetailData != null) {
                    Bundler.appRolesActivity(mAppDetailData).start(getActivity());
                } else {
                    return true;
                }
                break;
            case R.id.menu_edit_app:
                if (mAppDetailData != null) {
                    Bundler.editAppDetailActivity(mAppDetailData).start(getActivity());
                } else {
                    return true;
                }
                break;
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
            case R.id.menu_custom_guide:
                if (getActivity() instanceof AppDetailActivity) {
                    ((AppDetailActivity) getActivity()).intoGuideActivity();
                }
                break;
            case R.id.menu_add_short_launcher:
                if (mAppDetailData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("appId", mAppDetailData.appId);
                    // The shortcut intent uses ACTION_MAIN and CATEGORY_LAUNCHER, targets
                    // NewHomeActivity and carries appId in its extras.
                    final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                    launcherIntent.setClass(getActivity(), NewHomeActivity.class);
                    launcherIntent.putExtras(bundle);
                    launcherIntent.putExtra("appId", mAppDetailData.appId);
                    launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The shortcut is added only after the icon loads. If the load fails, nothing
                    // is added.
                    ImageLoader.displayImageWithGlide(getActivity(), mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Transparent pixels become the app color, then black pixels become
                            // white, and the shortcut uses the resulting bitmap.
                            Bitmap newMap1 = BitmapUtil.replaceBitmapColor(bitmap, Color.TRANSPARENT, Color.parseColor(mAppDetailData.iconColor));
                            Bitmap newMap2 = BitmapUtil.replaceBitmapColor(newMap1, Color.BLACK, Color.WHITE);
                            LauncherUtil.addShortCut(getActivity(), mAppDetailData.name, mAppDetailData.appId, launcherIntent, R.drawable.ic_package, newMap2);
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                } else {
                    return true;
                }
                break;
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
        }
        // super runs for every item id, handled or not, and its result is returned.
        response = super.onOptionsItemSelected(item);
        return response;
    }

    private void showCopyAppDialog() {
        // The title embeds the app name. Confirming asks the presenter to copy the current detail.
        new DialogBuilder(getActivity())
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.copyApp(mAppDetailData);
                    }
                }).show();
    }

    @Override
    public void copyAppResult(String newAppId) {
        // An empty id counts as failure. On success the app list is told to refresh and this view
        // closes.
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
        StringBuilder content = new StringBuilder();
        try {
            // For 300014, e.data is parsed as a JSON string array and shown one name per line
            // under errorMsg. Example: data ["A","B"] gives the content "A\nB\n".
            if (e.errorCode == 300014) {
                if (e.data instanceof String && !TextUtils.isEmpty((String) e.data)) {
                    ArrayList<String> names = new Gson().fromJson((String) e.data, new TypeToken<ArrayList<String>>() {}.getType());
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
                // 300009 shows the fixed app-limit dialog, with its content string formatted using
                // 1.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else {
                // Other codes show errorMsg with empty content, because the content is filled only
                // for 300014.
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(e.errorMsg)
                        .content(content.toString())
                        .show();
            }
        } catch (Exception ex) {
            // A parse or dialog failure is printed, and then no dialog is shown.
            ex.printStackTrace();
        }
    }

    private void showExitAppDialog() {
        // The dialog is built before it is shown so its title can be recolored red first.
        MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                }).build();
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    private void showDeleteAppDialog() {
        MaterialDialog dialog = new DialogBuilder(getActivity())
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
                        MDButton btn = materialDialog.getActionButton(DialogAction.POSITIVE);
                        boolean check = charSequence.toString().trim().equals(mAppDetailData.name);
                        if (!TextUtils.isEmpty(charSequence) && check) {
                            btn.setEnabled(true);
                        } else {
                            btn.setEnabled(false);
                        }
                    }
                }).build();
        MDButton btn = dialog.getActionButton(DialogAction.POSITIVE);
        // The confirm button starts disabled because the input is empty when the dialog appears.
        btn.setEnabled(false);
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    /**
     * Lets the user name a new worksheet and choose its section. sectionId is a one-element array
     * so the inner callbacks can change the id the confirm button sends.
     */
    private void showAddWorkSheetDialog() {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_app_worksheet, null, false);
        final EditText mEtName = (EditText) mView.findViewById(R.id.et_name);
        final TextView mtvSelect = (TextView) mView.findViewById(R.id.tv_select_section);
        NestedRecyclerView mRecyclerView = (NestedRecyclerView) mView.findViewById(R.id.recycler_view);
        final String[] sectionId = {""};
        // hasSections decides whether the section picker shows. The else branch still reads the
        // first section, so appSections must hold at least one entry then.
        if (mAppDetailData.hasSections()) {
            boolean hasSelected = false;
            for (AppSection section : mAppDetailData.appSections) {
                if (section.isSelected) {
                    hasSelected = true;
                    sectionId[0] = section.appSectionId;
                    break;
                }
            }
            // With nothing selected, the first section is marked selected. The mark is written to
            // the shared detail, so it carries over to later dialogs and to the filtered copies.
            if (!hasSelected) {
                mAppDetailData.appSections.get(0).isSelected = true;
                sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
            }
            mtvSelect.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new FlowLayoutManager());
            final AddAppWorksheetSelectSectionAdapter adapter = new AddAppWorksheetSelectSectionAdapter(mAppDetailData.appSections);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnSelectChangeListener(new AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener() {
                @Override
                public void onSelectChange(int position) {
                    for (AppSection section : mAppDetailData.appSections) {
                        // Selects only the section at the tapped position, clears all others, and
                        // records the chosen section's id.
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
            sectionId[0] = mAppDetailData.appSections.get(0).appSectionId;
        }

        final MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.create_work_sheet)
                .customView(mView, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.addWorkSheet(mAppDetailData.appId, sectionId[0], mEtName.getText().toString());
                    }
                }).build();
        if (dialog.getWindow() != null) {
            // Resize mode keeps the name field visible above the soft keyboard.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.show();
        final View positiveAb = dialog.getActionButton(DialogAction.POSITIVE);
        // Confirm starts disabled, and the watcher below enables it once the trimmed name is not
        // empty.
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
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    public void showNumErrorDialog() {
        // Without a projectId, a PriceDialog of type 6 opens at once. Otherwise the presenter
        // looks up the company first.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(getActivity(), 6).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
        }
    }

    @Override
    public void showCompanyExpiredDialog() {
        new PriceDialog(getActivity(), 5).show();
    }

    @Override
    public void renderNewCreateWorkSheet(String sectionId, NewCreateWorkSheet newCreateWorkSheet, String name) {
        // The new worksheet is added to the section whose id matches, with status 1 and the app's
        // icon color, and is then opened. If no section matches, the opened worksheet has only
        // default fields.
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        for (AppSection appSection : mAppDetailData.appSections) {
            if (appSection.appSectionId.equals(sectionId)) {
                if (appSection.mAppWorkSheets == null) {
                    appSection.mAppWorkSheets = new ArrayList<>();
                }
                appWorkSheet.iconUrl = newCreateWorkSheet.iconUrl;
                appWorkSheet.workSheetId = newCreateWorkSheet.workSheetId;
                appWorkSheet.iconColor = mAppDetailData.iconColor;
                appWorkSheet.workSheetName = name;
                appWorkSheet.status = 1;
                appSection.mAppWorkSheets.add(appWorkSheet);
            }
        }

        // refreshEmptyShow rebuilds the adapters in case the app was empty before, and the filter
        // is then applied again.
        refreshEmptyShow();
        handleShowHideWorksheetDatas();
        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, sectionId).start(getActivity());
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, getActivity());
    }

    @Override
    public void markAppSuccess() {
        // The flag is flipped locally without a refetch, and invalidateOptionsMenu then updates
        // the star title.
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        getActivity().invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void showDepartQuitError() {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .title(R.string.exit_app_department_error_title)
                .content(R.string.exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        // A full re-render, so the header, the first-visit flag and the filter all run again.
        if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            renderAppDetail(event.mAppDetailData);
        }
    }

    @Subscribe
    public void onEventRefreshAppDetailWorkSheet(EventRefreshAppDetailWorkSheet event) {
        // These worksheet and ownership events for the same app id all trigger a full refetch
        // through initData.
        if (mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventAppDeleted(EventAppDeleted event) {
        if (mAppDetailData.appId.equals(event.appId)) {
            // Deleting this app closes the view, and so does the role exit event below.
            finishView();
        }
    }

    @Subscribe
    public void onEventSectionSort(EventSectionSort event) {
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            // The sorted sections replace the raw list, and a new filtered copy is then built so
            // the display matches mCurrentDataList.
            mAppDetailData.appSections = event.mAppDetailData.appSections;
            if (mAppDetailData.mShowMode == 0) {
                if (mListAdapter != null) {
                    mListAdapter.setDataList(mAppDetailData.appSections);
                }
                refreshAdapter();
            } else if (mAppDetailData.mShowMode == 1) {
                if (mGradAdapter != null) {
                    mGradAdapter.setDataList(mAppDetailData.appSections);
                }
                refreshAdapter();
            }
            handleShowHideWorksheetDatas();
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

    /**
     * One listener is shared by both adapters. Its positions index mCurrentDataList, so they are
     * valid only while that is the list the adapters show.
     */
    public AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener = new AppSectionsAdapter.OnWorkSheetClickListener() {
        @Override
        public void onExpendClick(int position) {
            if (mAppDetailData != null) {
                // Toggles isListShrink on the section object being displayed, then redraws.
                mCurrentDataList.get(position).isListShrink = !mCurrentDataList.get(position).isListShrink;
                refreshAdapter();
            }
        }

        @Override
        public void onWorkSheetClick(int outPos, int inPos, final AppWorkSheet appWorkSheet) {
            // mPageType 0 opens the worksheet tabs with the displayed section's id, and 1 opens a
            // custom page. Other values do nothing.
            if (appWorkSheet.mPageType == 0) {
                Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(outPos).appSectionId).start(getActivity());
            } else if (appWorkSheet.mPageType == 1) {
                Bundler.customPageActivity(appWorkSheet).start(getActivity());
            }
        }

        @Override
        public void onWorkSheetLongClick(int outPos, int inPos, final AppWorkSheet appWorkSheet) {
            if (isAdminOrOwner()) {
                // Status 1 offers hide with a closed eye, and any other status offers show. The
                // string id is also the item id, which is what the click switch matches.
                int sheetId = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                int iconId = appWorkSheet.status == 1 ? R.drawable.ic_eye_closed_gray : R.drawable.ic_eye_open_gray;
                int i = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                new BottomSheet.Builder(getActivity())
                        .title(appWorkSheet.workSheetName)
                        .sheet(sheetId, iconId, i)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.hide_worksheet: {
                                        // Both choices call the same presenter method with the
                                        // worksheet and its current status.
                                        // updateAppWorksheetStatusSuccess then reports and
                                        // refilters.
                                        mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                        break;
                                    }
                                    case R.string.show_worksheet: {
                                        mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                        break;
                                    }
                                }
                                return false;
                            }
                        }).show();
            }
        }
    };

    @Override
    public void changeMode(int showMode) {
        try {
            // The mode is stored before the adapter swap, so onResume can reapply it if the swap
            // throws. Values other than 0 and 1 only store the mode.
            mAppDetailData.mShowMode = showMode;
            if (showMode == 0) {
                mRecyclerView.setAdapter(mListAdapter);
                mScrollview.setBackgroundColor(res().getColor(R.color.bg_chat));
            } else if (showMode == 1) {
                mRecyclerView.setAdapter(mGradAdapter);
                mScrollview.setBackgroundColor(res().getColor(R.color.white));
            }
            needChangeMode = false;
        } catch (Exception ex) {
            // Retry in onResume when the view was not ready
            needChangeMode = true;
            ex.printStackTrace();
        }
    }

    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending mode is reapplied only when a detail exists to read it from.
        if (needChangeMode && mAppDetailData != null) {
            changeMode(mAppDetailData.mShowMode);
        }
    }

    /**
     * Public entry for the host to refetch, the same path as pull-to-refresh.
     */
    public void refreshData() {
        initData();
    }
}
