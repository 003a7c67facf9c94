/*
 * Shows worksheets grouped by company in a sticky-header list, with an optional pinned section at
 * the top, and keeps that list in step with the presenter and with event-bus messages. initData
 * asks the presenter for companies and pinned worksheets, and the presenter's answers arrive
 * through the view callbacks. Those callbacks replace or patch mWorkSheetCompanyDatas and then
 * redraw every section of the adapter. Tapping a company header either enters search mode or
 * expands, collapses or lazily loads that company, and the expand state is saved in preferences.
 * Search mode saves a copy of the list and restores it when search closes. A long press pins or
 * unpins a worksheet through a floating menu.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetStickyListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridLayoutManager;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetListFragment extends BaseFragmentV2 implements IWorksheetListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorksheetListPresenter mPresenter;

    /**
     * Company id of the pinned section built in loadTopWorkSheets, which writes the same literal;
     * showLongClickMenu compares against it to recognise that section.
     */
    private final String TOP_COMPANY_ID = "topCompany";
    /**
     * Passed to the adapter in setView; every update below changes this instance in place and then
     * calls notifyAllSectionsDataSetChanged.
     */
    private ArrayList<WorkSheetsOfCompanyData> mWorkSheetCompanyDatas = new ArrayList<>();
    /**
     * Copy of the full list taken when search mode starts; onSearchClose copies it back.
     */
    private ArrayList<WorkSheetsOfCompanyData> mCacheWorkSheetCompanyDatas = new ArrayList<>();
    /**
     * Pinned worksheets; loadTopWorkSheets and renderWorkSheetTopResult assign this same list as
     * the pinned section's mWorkSheets, so adding or removing here changes that section directly.
     */
    private ArrayList<WorkSheet> mTopDataList = new ArrayList<>();
    private WorksheetStickyListAdapter mAdapter;
    private FloatMenu mFloatMenu;
    /**
     * True while search results are shown; it changes how header positions map to list indices and
     * turns off the long-press menu.
     */
    private boolean mIsSearchMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_list;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, Bundler reads the fragment arguments, and then the fragment
        // registers for bus events, which onDestroy undoes.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering comes before the lists are nulled, since the @Subscribe handlers iterate
        // mWorkSheetCompanyDatas and would throw on null.
        MDEventBus.getBus().unregister(this);
        mWorkSheetCompanyDatas.clear();
        mCacheWorkSheetCompanyDatas.clear();
        mTopDataList.clear();
        mTopDataList = null;
        mCacheWorkSheetCompanyDatas = null;
        mWorkSheetCompanyDatas = null;
        mFloatMenu = null;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh reloads both the companies and the pinned worksheets through initData.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
        // A single-column grid whose company headers stick to the top while scrolling.
        mRecyclerView.setLayoutManager(new StickyHeaderGridLayoutManager(1));
        mRecyclerView.setItemAnimator(null);
        mAdapter = new WorksheetStickyListAdapter(getContext(), mWorkSheetCompanyDatas, mIsSearchMode);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(new WorksheetStickyListAdapter.WorksheetClickListener() {
            @Override
            public void companyClick(int parentPosition) {
                // Outside search, header position 0 is the search entry: switch mode, save a copy
                // of the current list for onSearchClose, and post the bus event that asks for the
                // search UI.
                if (!mIsSearchMode && parentPosition == 0) {
                    mIsSearchMode = true;
                    mAdapter.setInSearch(mIsSearchMode);
                    mCacheWorkSheetCompanyDatas.clear();
                    mCacheWorkSheetCompanyDatas.addAll(mWorkSheetCompanyDatas);
                    MDEventBus.getBus().post(new EventWorksheetSearchFromFragment());
                } else {
                    // 非搜索状态下位置0用于进入搜索，因此数据下标需要减1；搜索状态下直接使用位置
                    WorkSheetsOfCompanyData workSheetsOfCompanyData;
                    // Example: outside search, header position 3 maps to list index 2; in search,
                    // position 3 is index 3.
                    if (mIsSearchMode)
                        workSheetsOfCompanyData = mWorkSheetCompanyDatas.get(parentPosition);
                    else
                        workSheetsOfCompanyData = mWorkSheetCompanyDatas.get(parentPosition - 1);
                    boolean isExpanded;
                    // A company that is already loaded just toggles. Otherwise it is marked
                    // loading and redrawn so the header can show progress, and then the presenter
                    // is asked for that company's worksheets.
                    if (workSheetsOfCompanyData.isLoadedData) {
                        isExpanded = !workSheetsOfCompanyData.isExpanded;
                        workSheetsOfCompanyData.isExpanded = isExpanded;
                        mAdapter.notifyAllSectionsDataSetChanged();
                    } else {
                        // The first tap on an unloaded company always means expand.
                        isExpanded = true;
                        workSheetsOfCompanyData.isLoading = true;
                        mAdapter.notifyAllSectionsDataSetChanged();
                        mPresenter.getWorksheetByCompanyId(workSheetsOfCompanyData);
                    }
                    // Expand state is kept per company id; the pinned section is skipped because
                    // loadTopWorkSheets always creates it expanded.
                    if (!workSheetsOfCompanyData.isTop) {
                        util().preferenceManager().uPut("company_project_expand_prefix" + workSheetsOfCompanyData.getCompanyId(), isExpanded);
                    }
                }
            }

            @Override
            public void worksheetClick(int parentPosition, int childPosition) {
                // Remembers the position of the tapped worksheet.
                mParentPos = parentPosition;
                mChildPos = childPosition;
                // Opens the record list of the tapped worksheet, passing its id.
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "")
                        .mWorksheetId(mWorkSheetCompanyDatas.get(parentPosition).mWorkSheets.get(childPosition).id)
                        .start(getActivity());
            }

            @Override
            public void emptyWorksheetClick(int parentPosition, int childPosition) {
                // Uses the same position mapping as companyClick: minus one outside search.
                WorkSheetsOfCompanyData companyData;
                if (!mIsSearchMode)
                    companyData = mWorkSheetCompanyDatas.get(parentPosition - 1);
                else
                    companyData = mWorkSheetCompanyDatas.get(parentPosition);
                // Creating a worksheet from an empty section is offered only for enabled
                // companies.
                if (companyData.mCompany.isEnabled())
                    Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null)
                            .mProjectId(companyData.mCompany.companyId)
                            .mProjectName(companyData.mCompany.companyName)
                            .start(getActivity());
            }

            @Override
            public void worksheetLongClick(View view, int parentPosition, int childPosition) {
                // Pinning is not offered on search results.
                if (!mIsSearchMode)
                    showLongClickMenu(view, parentPosition, childPosition);
            }
        });
        // The menu is inflated once and reused; showLongClickMenu decides which items are visible
        // on each press.
        mFloatMenu = new FloatMenu(getContext());
        mFloatMenu.inflate(R.menu.menu_work_sheet_pop);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((WorkSheetModuleActivity) activity).setDispatchListener(mDispatchListener);
    }

    /**
     * Screen position of the last finger-down, used to place the floating menu where the long
     * press happened.
     */
    private Point mPoint = new Point();
    public IFragmentDispatchListener mDispatchListener = new IFragmentDispatchListener() {
        @Override
        public int dispatchTouchEvent(MotionEvent ev) {
            // Records every ACTION_DOWN position before any long press fires. If the menu is open,
            // that down closes it and the method returns 1; every other case returns -1.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mPoint.x = (int) ev.getRawX();
                mPoint.y = (int) ev.getRawY();
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return 1;
                }
            }
            return -1;
        }
    };

    // 长按业务表响应列表
    private void showLongClickMenu(View view, int parentPosition, int childPosition) {
        // Shows exactly one of pin or unpin. In the pinned section it is always unpin. Elsewhere
        // it is unpin if the id appears in mTopDataList, and pin otherwise, including when nothing
        // is pinned.
        WorkSheetsOfCompanyData companyData = mWorkSheetCompanyDatas.get(parentPosition);
        WorkSheet workSheet = companyData.mWorkSheets.get(childPosition);
        if (TextUtils.equals(companyData.mCompany.companyId, TOP_COMPANY_ID)) {
            mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(true);
            mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(false);
        } else {
            boolean isInTop = false;
            if (mTopDataList != null && !mTopDataList.isEmpty()) {
                for (WorkSheet data : mTopDataList) {
                    if (TextUtils.equals(data.id, workSheet.id)) {
                        isInTop = true;
                        break;
                    }
                }
                if (isInTop) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(true);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(false);
                } else {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(true);
                }
            } else {
                mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(false);
                mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(true);
            }
        }
        // The listener is set again on every long press so it acts on the worksheet just pressed.
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.pop_menu_top:
                        mPresenter.editWorksheetTop(workSheet, true);
                        break;
                    case R.id.pop_menu_cancel_top:
                        mPresenter.editWorksheetTop(workSheet, false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Shown at the finger-down point recorded by mDispatchListener.
        if (mFloatMenu.getMenu().hasVisibleItems())
            mFloatMenu.show(view, mPoint.x, mPoint.y);
    }

    @Override
    public void renderWorkSheetTopResult(WorkSheet workSheetData, boolean isTop) {
        // 刷新置顶和非置顶数据列表
        workSheetData = workSheetData.clone();
        if (!isTop) {
            workSheetData.isTop = false;
            // Unpinning matches by id because the clone is a different object. The break right
            // after remove also ends iteration before the list change could raise
            // ConcurrentModificationException.
            for (WorkSheet topData : mTopDataList) {
                if (topData.id.equals(workSheetData.id)) {
                    mTopDataList.remove(topData);
                    break;
                }
            }
        } else {
            workSheetData.isTop = true;
            // Newly pinned worksheets go first.
            mTopDataList.add(0, workSheetData);
        }
        // 根据置顶数据列表的size决定是否要移除整个置顶的section
        if (mTopDataList == null || mTopDataList.isEmpty()) {
            for (WorkSheetsOfCompanyData workSheetCompanyData : mWorkSheetCompanyDatas) {
                if (workSheetCompanyData.isTop) {
                    mWorkSheetCompanyDatas.remove(workSheetCompanyData);
                    break;
                }
            }
            mAdapter.notifyAllSectionsDataSetChanged();
        } else {
            boolean isTopCompanyExist = false;
            for (WorkSheetsOfCompanyData workSheetCompanyData : mWorkSheetCompanyDatas) {
                if (workSheetCompanyData.isTop) {
                    isTopCompanyExist = true;
                    workSheetCompanyData.mWorkSheets = mTopDataList;
                    mAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }
            if (!isTopCompanyExist) {
                loadTopWorkSheets(mTopDataList);
            } else if (workSheetData.isTop) {
                // Only after pinning: the new entry is first in the first section, so scrolling to
                // 0 brings it into view.
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Swaps the refresh layout for the empty layout; loadSearchDataList and onSearchClose swap
        // them back.
        if (mEmptyLayout.getVisibility() != View.VISIBLE) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initData() {
        // Companies and pinned worksheets are requested as two separate presenter calls.
        mPresenter.getCompanys();
        mPresenter.getTopWorksheets();
    }

    @Override
    public void loadCompanyWorkSheetData(ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas) {
        mWorkSheetCompanyDatas.clear();
        // Replaces the contents in place so the adapter keeps drawing this same list.
        mWorkSheetCompanyDatas.addAll(workSheetsOfCompanyDatas);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public void refreshAdapter(WorkSheetsOfCompanyData companyData) {
        // Puts the given object at the index of the entry with the same company id, so section
        // order is kept; an id not in the list changes nothing.
        for (WorkSheetsOfCompanyData sheetCompanyData : mWorkSheetCompanyDatas) {
            if (TextUtils.equals(sheetCompanyData.mCompany.companyId, companyData.mCompany.companyId)) {
                int index = mWorkSheetCompanyDatas.indexOf(sheetCompanyData);
                mWorkSheetCompanyDatas.remove(index);
                mWorkSheetCompanyDatas.add(index, companyData);
                mAdapter.notifyAllSectionsDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_worksheet:
                // Opens the add-worksheet screen from the options menu.
                Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null).start(getActivity());
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadTopWorkSheets(ArrayList<WorkSheet> workSheets) {
        // A null or empty result leaves the list, and any existing pinned section, unchanged.
        if (workSheets == null || workSheets.isEmpty()) return;
        mTopDataList = workSheets;
        // Any old pinned section is dropped first, so there is never more than one. The new
        // section is inserted at index 0, expanded and marked loaded, so header taps only toggle
        // it.
        for (WorkSheetsOfCompanyData workSheetCompanyData : mWorkSheetCompanyDatas) {
            if (workSheetCompanyData.isTop) {
                mWorkSheetCompanyDatas.remove(workSheetCompanyData);
                break;
            }
        }
        WorkSheetsOfCompanyData companyData = new WorkSheetsOfCompanyData();
        Company company = new Company();
        company.companyId = "topCompany";
        companyData.isTop = true;
        companyData.isExpanded = true;
        companyData.isLoadedData = true;
        companyData.mCompany = company;
        companyData.mWorkSheets = workSheets;
        mWorkSheetCompanyDatas.add(0, companyData);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public void loadSearchDataList(ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas) {
        // Makes the results visible even after showEmpty hid them, then replaces the list in
        // place; the full list stays in mCacheWorkSheetCompanyDatas.
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(workSheetsOfCompanyDatas);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    private void showEmptyLayout() {
        // Hides the recycler view while keeping the refresh layout visible.
        if (mRecyclerView.getVisibility() != View.GONE) {
            mRecyclerView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void eventChangeCharge(EventChangerCharge event) {
        // Updates the charge account in every section holding the worksheet. It can appear both
        // under its company and, as a separate clone, in the pinned section. The break leaves only
        // the inner loop, and the redraw happens once at the end.
        boolean hasChanged = false;
        for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {
            if (companyData.mWorkSheets == null || companyData.mWorkSheets.isEmpty()) continue;
            for (WorkSheet workSheet : companyData.mWorkSheets) {
                if (TextUtils.equals(workSheet.id, event.mWorksheetId)) {
                    workSheet.mChargeAccount = event.mNewChargerContact;
                    hasChanged = true;
                    break;
                }
            }
        }
        if (hasChanged)
            mAdapter.notifyAllSectionsDataSetChanged();
    }

    @Subscribe
    public void onEventCreateWorksheetSuccess(EventCreateWorksheetSuccess event) {
        // Finds the company by id. If it is expanded, the new worksheet is prepended. If it is
        // collapsed but loaded with worksheets, the worksheet is prepended and the section
        // expanded. Otherwise the section is expanded and its list fetched from the presenter
        // instead of being added locally. Both collapsed paths save the expanded state.
        if (event != null) {
            for (WorkSheetsOfCompanyData workSheetsOfCompanyData : mWorkSheetCompanyDatas) {
                if (workSheetsOfCompanyData.getCompanyId().equals(event.companyId)) {
                    if (workSheetsOfCompanyData.isExpanded) {
                        WorkSheet workSheet = new WorkSheet(event.workSheetName, event.workSheetId, event.companyId, workSheetsOfCompanyData.mCompany.companyName, false);
                        workSheet.mChargeAccount = event.mContact;
                        workSheetsOfCompanyData.mWorkSheets.add(0, workSheet);
                        mAdapter.notifyAllSectionsDataSetChanged();
                    } else {
                        if (workSheetsOfCompanyData.isLoadedData && workSheetsOfCompanyData.mWorkSheets != null && !workSheetsOfCompanyData.mWorkSheets.isEmpty()) {
                            workSheetsOfCompanyData.isExpanded = true;
                            WorkSheet workSheet = new WorkSheet(event.workSheetName, event.workSheetId, event.companyId, workSheetsOfCompanyData.mCompany.companyName, false);
                            workSheet.mChargeAccount = event.mContact;
                            workSheetsOfCompanyData.mWorkSheets.add(0, workSheet);
                            mAdapter.notifyAllSectionsDataSetChanged();
                            util().preferenceManager().uPut("company_project_expand_prefix" + workSheetsOfCompanyData.getCompanyId(), true);
                        } else {
                            workSheetsOfCompanyData.isExpanded = true;
                            workSheetsOfCompanyData.isLoading = true;
                            mAdapter.notifyAllSectionsDataSetChanged();
                            mPresenter.getWorksheetByCompanyId(workSheetsOfCompanyData);
                            util().preferenceManager().uPut("company_project_expand_prefix" + workSheetsOfCompanyData.getCompanyId(), true);
                        }
                    }
                    break;
                }
            }

        }
    }

    /**
     * 接受业务表删除通知 EventDeleteWorksheet
     */
    @Subscribe
    public void eventDeleteWorksheet(EventDeleteWorksheet event) {
        // Removes the worksheet from every section holding it, the pinned one included, which also
        // removes it from mTopDataList because that list is shared. Breaking right after remove
        // avoids ConcurrentModificationException.
        for (WorkSheetsOfCompanyData workSheetCompanyData : mWorkSheetCompanyDatas) {
            if (workSheetCompanyData.mWorkSheets != null) {
                for (WorkSheet workSheet : workSheetCompanyData.mWorkSheets) {
                    if (TextUtils.equals(workSheet.id, event.mWorksheetId)) {
                        int index = workSheetCompanyData.mWorkSheets.indexOf(workSheet);
                        workSheetCompanyData.mWorkSheets.remove(index);
                        mAdapter.notifyAllSectionsDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 接受退出业务表通知 EventExitWorksheet
     */
    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet event) {
        // Same removal as eventDeleteWorksheet, run for EventExitWorksheet.
        for (WorkSheetsOfCompanyData workSheetCompanyData : mWorkSheetCompanyDatas) {
            if (workSheetCompanyData.mWorkSheets != null) {
                for (WorkSheet workSheet : workSheetCompanyData.mWorkSheets) {
                    if (TextUtils.equals(workSheet.id, event.mWorksheetId)) {
                        int index = workSheetCompanyData.mWorkSheets.indexOf(workSheet);
                        workSheetCompanyData.mWorkSheets.remove(index);
                        mAdapter.notifyAllSectionsDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Nothing happens here; search mode is entered from companyClick.
     */
    public void onShowSearch() {

    }

    /**
     * Undoes showEmpty, leaves search mode and restores the copy of the list taken when search
     * began.
     */
    public void onSearchClose() {
        if (mEmptyLayout.getVisibility() == View.VISIBLE) {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        mIsSearchMode = false;
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(mCacheWorkSheetCompanyDatas);
        mAdapter.setInSearch(mIsSearchMode);
    }

    @Subscribe
    public void eventSearch(EventWorksheetSearchFromActivity event) {
        // The event either closes search or runs a search with the given text.
        if (event.mHideSeach) {
            onSearchClose();
        } else {
            mPresenter.searchWorksheets(event.mSearchValue);
        }
    }

    /**
     * Position of the last worksheet opened through worksheetClick.
     */
    private int mParentPos;
    private int mChildPos;

    @Subscribe
    public void onWorksheetNameUpdate(EventWorksheetNameUpdate event) {
        // Renames the worksheet in every section holding it, the pinned one included.
        boolean hasChanged = false;
        for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {
            if (companyData.mWorkSheets == null) continue;
            for (WorkSheet workSheet : companyData.mWorkSheets) {
                if (TextUtils.equals(workSheet.id, event.workSheetId)) {
                    workSheet.name = event.name;
                    hasChanged = true;
                    break;
                }
            }
        }
        if (hasChanged)
            mAdapter.notifyAllSectionsDataSetChanged();
    }
}
