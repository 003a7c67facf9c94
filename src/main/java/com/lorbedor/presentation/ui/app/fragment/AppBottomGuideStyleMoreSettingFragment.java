/*
 * Shows an app's sections and their worksheets as a list, and lets an admin or owner show or hide
 * worksheets. The views are bound in onCreateView. setView then builds the adapter over
 * mAppDetailData.appSections and calls handleShowHideWorksheetDatas, which shows either the full
 * sections or a filtered copy, depending on a per-app preference. Switch toggles, event-bus
 * events, presenter results and status updates all lead back into that method. mCurrentDataList
 * records whatever was last passed to setDataList, and click positions are resolved against it.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideStyleMoreSettingView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Pairs with AppBottomGuideStyleMoreSettingFragmentBundler, whose Builder creates instances with
 * arguments and whose Parser copies those arguments back into mAppDetailData.
 */
@RequireBundler
public class AppBottomGuideStyleMoreSettingFragment extends LazyBaseNoShdowFragment implements IAppBottomGuideStyleMoreSettingView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sw_show_worksheet_hided)
    SwitchButton mSwShowWorksheetHided;
    @BindView(R.id.ll_show_hide_config)
    LinearLayout mLlShowHideConfig;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Inject
    IAppBottomGuideStyleMoreSettingPresenter mPresenter;

    /**
     * Filled from the argument bundle in initInjector and replaced by renderAppDetailData when
     * non-null data arrives; most methods dereference it without a null check.
     */
    @Arg
    AppDetailData mAppDetailData;
    /**
     * Rebuilt on each handleShowHideWorksheetDatas call for admins or owners; its sections are new
     * objects, but they hold the same AppWorkSheet instances as the originals.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    private AppSectionsAdapter mListAdapter;
    /**
     * Either mAppDetailData.appSections or mHidedWorksheetSections; adapter positions index into
     * it, so it must change together with the adapter's data.
     */
    private ArrayList<AppSection> mCurrentDataList;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_guide_more_seting;
    }

    @Override
    protected void initInjector() {
        // Copies the argument bundle into the @Arg field before Dagger supplies mPresenter.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        refreshShowHideSwShow();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the unfiltered sections. The call just below may swap in the
        // filtered copy, so it has to run after the adapter is assigned, because setDataList skips
        // a null adapter.
        mListAdapter = new AppSectionsAdapter(mAppDetailData.appSections);
        mListAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);
        mRecyclerView.setAdapter(mListAdapter);
        handleShowHideWorksheetDatas();
        initClick();
    }

    /**
     * Returns true as soon as any worksheet in any section has status 2; it returns false when the
     * data or its sections are null or empty.
     */
    private boolean hasHideWorkSheet() {
        if (mAppDetailData != null && mAppDetailData.appSections != null && mAppDetailData.appSections.size() > 0) {
            for (AppSection appSection : mAppDetailData.appSections) {
                for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                    if (appWorkSheet.status == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void initClick() {
        mSwShowWorksheetHided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Appending appId to the key gives each app its own stored switch state; the list
                // is then rebuilt from that stored value.
                util().preferenceManager().put("Show_worksheet_hided" + mAppDetailData.appId, isChecked);
                handleShowHideWorksheetDatas();
                // The event carries this class as its sender, so this fragment's own subscriber
                // ignores it while others for the same app react.
                MDEventBus.getBus().post(new EventAppWorksheetShowHide(AppBottomGuideStyleMoreSettingFragment.class, mAppDetailData.appId));
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter to reload this app by its id.
                mPresenter.getAppInfo(mAppDetailData.appId);
            }
        });
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide eventAppId) {
        // Reacts only to events from another sender for the same app. For example, another screen
        // toggling the switch for app X rebuilds this list when this fragment shows X, while this
        // fragment's own post is skipped.
        if (!eventAppId.mClass.equals(AppBottomGuideStyleMoreSettingFragment.class) && eventAppId.mAppId.equals(mAppDetailData.appId)) {
            handleShowHideWorksheetDatas();
        }
    }


    /**
     * For an admin or owner, this reads the per-app preference (default false), syncs the switch
     * to it, and builds filtered section copies. The copies keep status-1 worksheets always and
     * any other status only when the preference is on. With the preference on, the original
     * sections are shown; with it off, the copies are. For example, a section holding sheets with
     * status 1, 2, 1 shows only the two status-1 sheets when the switch is off. Other users always
     * get the original sections.
     */
    private void handleShowHideWorksheetDatas() {
        if (isAdminOrOwner()) {
            boolean showHided = util().preferenceManager().get("Show_worksheet_hided" + mAppDetailData.appId, false);
            mSwShowWorksheetHided.setChecked(showHided);
            mHidedWorksheetSections = new ArrayList<>();

            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    // Builds a new section instead of filtering in place, so
                    // mAppDetailData.appSections keeps every worksheet for when the switch is
                    // turned back on.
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
                        } else {
                            if (showHided) {
                                newSection.mAppWorkSheets.add(appWorkSheet);
                            }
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
            setDataList(mAppDetailData.appSections);
        }
    }

    /**
     * mCurrentDataList keeps the raw argument, possibly null, while the adapter receives an empty
     * list in place of null.
     */
    private void setDataList(ArrayList<AppSection> appSections) {
        mCurrentDataList = appSections;
        if (appSections == null) {
            appSections = new ArrayList<>();
        }
        if (mListAdapter != null) {
            mListAdapter.setDataList(appSections);
            mListAdapter.notifyDataSetChanged();
        }
    }

    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener = new AppSectionsAdapter.OnWorkSheetClickListener() {

        @Override
        public void onExpendClick(int position) {
            if (mAppDetailData != null) {
                // Flips the flag on the section at that position of the displayed list; while the
                // filtered copy is shown, the copy's flag changes, not the original's.
                mCurrentDataList.get(position).isListShrink = !mCurrentDataList.get(position).isListShrink;
                mListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onWorkSheetClick(int outPos, int inPos, AppWorkSheet appWorkSheet) {
            // Inside AppDetailActivity, nothing opens when the activity reports that the sheet is
            // already handled by one of its fragments; elsewhere the sheet opens directly. Page
            // type 0 opens the worksheet tab screen and type 1 a custom page, while other types do
            // nothing.
            if (getActivity() instanceof AppDetailActivity) {
                if (!((AppDetailActivity) getActivity()).isCurrentClickInFragment(appWorkSheet)) {

                    if (appWorkSheet.mPageType == 0) {
                        // outPos indexes mCurrentDataList, the displayed list, to find the section
                        // id that is passed along.
                        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(outPos).appSectionId).start(getActivity());
                    } else if (appWorkSheet.mPageType == 1) {
                        Bundler.customPageActivity(appWorkSheet).start(getActivity());
                    }
                }
            } else {
                if (appWorkSheet.mPageType == 0) {
                    Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(outPos).appSectionId).start(getActivity());
                } else if (appWorkSheet.mPageType == 1) {
                    Bundler.customPageActivity(appWorkSheet).start(getActivity());
                }
            }
        }

        @Override
        public void onWorkSheetLongClick(int outPos, int inPos, AppWorkSheet appWorkSheet) {
            // Only admins or owners get the menu. A status-1 sheet is offered the hide entry and
            // any other status the show entry, and the string resource id also serves as the menu
            // item id that the listener switches on.
            if (isAdminOrOwner()) {
                int sheetId = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                int iconId = appWorkSheet.status == 1 ? R.drawable.ic_eye_closed_gray : R.drawable.ic_eye_open_gray;
                int textId = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                new BottomSheet.Builder(getActivity())
                        .title(appWorkSheet.workSheetName)
                        .sheet(sheetId,
                                iconId,
                                textId)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Both entries make the same presenter call with the sheet itself,
                                // so the entry only decides which label was shown.
                                switch (menuItem.getItemId()) {
                                    case R.string.show_worksheet:
                                        mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                        break;
                                    case R.string.hide_worksheet:
                                        mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                        break;
                                    default:
                                        break;

                                }
                                return false;
                            }
                        }).show();
            }
        }
    };


    @Override
    protected void initLazyData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the four @BindView fields to the root view returned by the base class and keeps
        // the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the base teardown; a second unbind on the same Unbinder
        // throws, so this expects one onDestroyView per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
        MDEventBus.getBus().post(new EventUpdateWorkSheetShowhideStatus(mCurrentDataList, mAppDetailData.appId));
        handleShowHideWorksheetDatas();
        refreshShowHideSwShow();
    }

    private void refreshShowHideSwShow() {
        // The switch row is visible only to an admin or owner, and only when at least one
        // worksheet has status 2.
        mLlShowHideConfig.setVisibility(isAdminOrOwner() && hasHideWorkSheet() ? View.VISIBLE : View.GONE);
    }

    private boolean isAdminOrOwner() {
        // Returns true only for permissionType 100 or 200.
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    @Override
    public void renderAppDetailData(AppDetailData appDetailData) {
        if (appDetailData != null) {
            mAppDetailData = appDetailData;
        }
        if (appDetailData != null && appDetailData.mShowMode != 2) {
            MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppDetailData.appId, mAppDetailData.mShowMode, mAppDetailData));
        } else {
            handleShowHideWorksheetDatas();
            refreshShowHideSwShow();
            MDEventBus.getBus().post(new EventNeedCheckShowTabChangeDialog(appDetailData));
        }
    }

    @Override
    public void hideRefresh() {
        // The null check covers calls made after onDestroyView has cleared the field.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    public void refreshData() {
        // Reloads through the base class's initData.
        initData();
    }
}
