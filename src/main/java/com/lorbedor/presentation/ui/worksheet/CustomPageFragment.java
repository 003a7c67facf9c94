/*
 * Shows a custom page as a two-column staggered list of components, filling layout gaps with blank
 * spacer rows. initData asks the presenter for the page, and for its name when the arguments lack
 * one; results come back through the ICustomPageView methods below. renderPageData sorts the
 * components into mDataList and copies them into mNewDataList. handleEmptyList then inserts
 * spacers there, and the adapter that renders mNewDataList is refreshed. Adapter callbacks for
 * report loading, full-screen viewing and buttons go to the presenter or start other screens
 * through Bundler, and their positions index mNewDataList, spacers included. Pull-to-refresh
 * repeats initData, and an EventBus subscription forwards description edits to the presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class CustomPageFragment extends BaseFragmentNoShdow implements ICustomPageView {

    /**
     * Filled by ButterKnife in onCreateView and set to null again in onDestroyView, so these three
     * fields are usable only between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cel)
    CommonEmptyLayout mEmptyLayout;
    /**
     * Injected by the Dagger component in initInjector; bindPresenter hands this same instance to
     * the base fragment.
     */
    @Inject
    ICustomPagePresenter mPresenter;
    /**
     * Read from the fragment arguments by Bundler.inject. It supplies the page id for every
     * request and the title. When it is null, initData requests nothing.
     */
    @Arg
    AppWorkSheet mAppWorkSheet;
    /**
     * Components as received, after sorting. handleEmptyList reads positions and neighbours only
     * from this list.
     */
    private List<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();
    /**
     * Rows the adapter shows: mDataList plus any inserted spacer components. Every adapter
     * position therefore indexes this list, not mDataList.
     */
    private List<CustomPageData.CustomPageComponent> mNewDataList = new ArrayList<>();//自己处理空白数据后
    Unbinder unbinder;

    /**
     * Kept so renderPageData can discard cached span assignments after the rows change.
     */
    private StaggeredGridLayoutManager manager;

    private CustomPageAdapter mAdapter;
    /**
     * Stored by renderAppDetail and read only by isAdminOrOwner.
     */
    private AppDetailData mAppDetailData;
    /**
     * Latest page passed to renderPageData. It supplies the description for the toolbar icon and
     * the dialog, and it is sent back to the presenter when the description is edited.
     */
    private CustomPageData mCustomPageData;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg field mAppWorkSheet from the arguments before injection. The bus
        // registration here pairs with the unregistration in onDestroy.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector, so events stop arriving once the fragment
        // is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try{
            // The title is taken from the arguments only when the host is not AppDetailActivity.
            // Any failure here, such as getActivity() returning null, is printed and ignored.
            if (mAppWorkSheet != null && !(getActivity() instanceof AppDetailActivity))
                getActivity().setTitle(mAppWorkSheet.workSheetName);
        }catch (Exception e){
            e.printStackTrace();
        }
        mRecyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // This empty layout is what showEmptyView(true) reveals when the page has no components.
        CommonEmptyLayout.EmptyOption option = new CommonEmptyLayout.EmptyOption();
        option.mTitle(res().getString(R.string.current_nothing));
        option.mIconDrawableId(R.drawable.ic_custom_null);
        mEmptyLayout.setEmptyOption(option);
        // Two spans match the layout x values 0 and 1. GAP_HANDLING_NONE stops the manager from
        // moving items to close gaps, so the spacer rows from handleEmptyList keep the gaps
        // visible.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);

        // The cast succeeds because the field is created as an ArrayList. Later updates mutate
        // this list and then only notify the adapter.
        mAdapter = new CustomPageAdapter((ArrayList) mNewDataList);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mAdapter.setOnCustomPageActionListener(new CustomPageAdapter.OnCustomPageActionListener() {
            @Override
            public void onReportLoad(final int position) {
                // Clears the first-load flag on the row. H5-type components only need a redraw
                // with the error flag cleared. Other components fetch their report detail by the
                // component's value, and the position is passed along so renderReportDetail or
                // renderReportDetailError can update the same row.
                mNewDataList.get(position).isFirstLoadDetail = false;
                if (mNewDataList.get(position).isH5TypeShow()) {
                    mNewDataList.get(position).showLoadError = false;
                    mAdapter.notifyItemChanged(position);
                } else {
                    mPresenter.getReportDetail(mNewDataList.get(position).value, position);
                }
            }

            @Override
            public void onFullScreenClick(int position) {
                // The pager gets every report row, not just the clicked one. indexOf returns -1
                // when the clicked row is not a type-1 component, and the pager then opens at the
                // first report. The list travels through WeakDataHolder under a string key, and
                // only the index goes through Bundler.
                ArrayList<CustomPageData.CustomPageComponent> reportList = getAllReportComponent();
                int selectPosition = reportList.indexOf(mNewDataList.get(position));
                if (selectPosition == -1) selectPosition = 0;
                WeakDataHolder.getInstance().saveData("custom_page_report_detail_list_key", reportList);
                Bundler.customPageReportListViewPagerActivity(selectPosition).start(getActivity());
            }
        });
        mAdapter.setOnBtnClickListener(new CustomPageAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(int posOut, int posIn, ComponentButton.ButtonListBean mBtn) {
                // A null button, or an action other than 1 to 4, does nothing. Actions 1 and 2
                // both open a worksheet view and differ only in the boolean passed to the
                // presenter. Action 3 requests a page name for the value, and action 4 opens the
                // value in the web view screen.
                if (mBtn != null)
                    switch (mBtn.action) {
                        case 1:
                            mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, false);
                            break;
                        case 2:
                            mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, true);
                            break;
                        case 3:
                            mPresenter.getPageName(mBtn.value);
                            break;
                        case 4:
                            Bundler.webViewActivity(mBtn.value, null, null).start(getActivity());
                            break;
                    }
            }
        });
        // Pull-to-refresh reruns initData. The spinner is stopped when renderPageData runs.
        mRefreshLayout.setOnRefreshListener(() -> initData());
    }

    @Override
    public void intoCustomPage(String pageId, String pageName) {
        // Builds an AppWorkSheet that already carries the name and starts the custom page activity
        // with it.
        AppWorkSheet appWorkSheet = new AppWorkSheet(pageId);
        appWorkSheet.workSheetName = pageName;
        Bundler.customPageActivity(appWorkSheet).start(getActivity());
    }

    @Override
    public void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node) {
        // Attaches the loaded node to the first row whose id equals the component's id and redraws
        // only that row. Rows with a null id never match, and no match leaves everything
        // unchanged. Exceptions, such as one from a null component, are printed and swallowed.
        try {
            for (CustomPageData.CustomPageComponent temp : mNewDataList) {
                int index = mNewDataList.indexOf(temp);
                if (temp.id != null && temp.id.equals(component.id)) {
                    temp.node = node;
                    temp.isKnowledgeLoaded = true;
                    mAdapter.notifyItemChanged(index);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<CustomPageData.CustomPageComponent> getAllReportComponent() {
        // Collects the report rows in display order. The result is an empty list, never null, when
        // there are none.
        ArrayList<CustomPageData.CustomPageComponent> datalist = new ArrayList<>();
        if (mNewDataList != null && !mNewDataList.isEmpty()) {
            for (CustomPageData.CustomPageComponent temp : mNewDataList) {
                // 1: report component
                if (temp.type == 1) {
                    datalist.add(temp);
                }
            }
        }
        return datalist;
    }

    @Override
    protected void initData() {
        // Nothing is requested without a page. The name is requested only when the arguments
        // lacked one, and the page list is requested on every call, including refreshes.
        if (mAppWorkSheet != null) {
            if (mAppWorkSheet.workSheetName == null)
                mPresenter.getCurrentPageName(mAppWorkSheet.workSheetId);
            mPresenter.getPageList(mAppWorkSheet.workSheetId);
        }
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void setTitle(final String pageName) {
        // Storing the name lets a later initData, such as a refresh, skip the name request. The
        // title update is guarded because getActivity() returns null while the fragment is not
        // attached.
        mAppWorkSheet.workSheetName = pageName;
        try {
            getActivity().setTitle(pageName);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Exactly one of the list and the empty layout is visible after this call.
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderPageData(CustomPageData customPageData) {
        // The work is posted to the RecyclerView's queue so that the list changes and adapter
        // notifications run on the UI thread.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Both lists are cleared so a refresh does not append to the old rows.
                mDataList.clear();
                mNewDataList.clear();
                mCustomPageData = customPageData;
                // refreshDesc posts its own runnable, so the toolbar icon is updated after this
                // runnable finishes.
                refreshDesc();
                try {
                    if (mRefreshLayout.isRefreshing()) {
                        // Stops the spinner started by pull-to-refresh.
                        mRefreshLayout.postRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null data, null components and an empty component list all show the empty
                // layout.
                if (customPageData == null || customPageData.components == null || customPageData.components.isEmpty()) {
                    showEmptyView(true);
                } else {
                    showEmptyView(false);
                    // Sorts the server's list in place using CustomPageComponent's ordering.
                    // handleEmptyList depends on this order because it compares each item with the
                    // ones before it.
                    Collections.sort(customPageData.components);
                    mDataList.addAll(customPageData.components);
                    mNewDataList.addAll(mDataList);
                    // Spacers must be in mNewDataList before the adapter is notified, or the first
                    // layout would show the rows without gaps.
                    handleEmptyList();
                    mAdapter.notifyDataSetChanged();
                    // Inserted spacers change which column later rows fall into, so spans cached
                    // from the previous data are discarded.
                    manager.invalidateSpanAssignments();
                }
            }
        });
    }

    private void refreshDesc() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The details icon is added at the end of the toolbar title only when the page has
                // a description and the host is one of the two base activity types with a non-null
                // title view. Nothing removes the icon when a later page has no description.
                if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
                    if (getActivity() instanceof BaseActivityNoShadowV2) {
                        if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                            final Drawable drawable = res().getDrawable(R.drawable.ic_details);
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // bounds are first set to its minimum size. The padding is 4 dp
                            // converted to pixels.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                            ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                        }
                    } else if (getActivity() instanceof BaseActivityV2) {
                        if (((BaseActivityV2) getActivity()).barTitleView != null) {
                            final Drawable drawable = res().getDrawable(R.drawable.ic_details);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                            ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                }
            }
        });
    }

    private boolean isAdminOrOwner() {
        // True only when app details have been loaded and permissionType is 100 or 200.
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    public void toolbarTextClick() {
        // Shows the page description in the description dialog. Without a description the click is
        // ignored.
        if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
            WorkSheetDescrptionDialogFragment workSheetDescrptionDialogFragment = Bundler.workSheetDescrptionDialogFragment(mCustomPageData.desc, true, 1).create();
            workSheetDescrptionDialogFragment.show(getActivity().getSupportFragmentManager());
        }
    }

    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc e) {
        // Receives description edits posted on MDEventBus and hands the current page and the new
        // text to the presenter. mCustomPageData is still null if no page has loaded yet.
        mPresenter.updatePage(mCustomPageData, e.mDesc);
    }

    /**
     * Walks mDataList in order and inserts blank spacer components into mNewDataList, so the
     * two-column grid keeps the vertical gaps of the layout data. A spacer carries only
     * mobile.layout: column x, top y, width 1 and height h. Spacers go in around full-width items
     * (w == 2) that have open space above them, and around the last item when it is half width.
     * Insertion points come from indexOf on mNewDataList, so they account for spacers added
     * earlier in the pass. Any exception stops the pass and keeps the spacers already added.
     */
    private void handleEmptyList() {
        try {
            if (mDataList != null && mDataList.size() > 0) {
                for (CustomPageData.CustomPageComponent temp : mDataList) {
                    int index = mDataList.indexOf(temp);
                    // The first item has no predecessor and never gets a spacer; this branch only
                    // reads its layout.
                    if (index == 0) {
                        if (temp.mobile.layout.x == 1) {
                            //这种情况列表已经是从0开始了
                        }
                    } else if (index > 0) {
                        CustomPageData.CustomPageComponent lastComponet = mDataList.get(index - 1);
                        // Items without layout data are skipped.
                        if (temp.mobile != null && temp.mobile.layout != null) {
                            // A right-column item directly after a full-width item is skipped,
                            // even when it is the last item.
                            if (lastComponet.mobile.layout.w == 2 && temp.mobile.layout.x == 1)
                                continue;
                            //间距
                            if (temp.mobile.layout.w == 2) {
                                // Example: A (x 0, y 0, h 2), B (x 1, y 0, h 4), then full-width C
                                // at y 6. lastComponet is B, so the search checks the left column
                                // and returns A, whose bottom 2 is at or above 6. A is a
                                // half-width item at x 0, so add_pos is indexOf(A) + 2 = 2. A's
                                // bottom 2 is not below B's bottom 4, so add_pos stays 2, and a
                                // left spacer (y 2, h 6 - 2 = 4) goes in: A, B, spacer, C.
                                CustomPageData.CustomPageComponent lastDistanceComponet = getLastHasDistanceComponent(temp, lastComponet);
                                if (lastDistanceComponet != null) {
                                    int lastDis_widget_index = mDataList.indexOf(lastDistanceComponet);
                                    // The found item always comes before temp, so index + 1
                                    // exists. That next item decides how far past the found item
                                    // the spacer goes.
                                    CustomPageData.CustomPageComponent lastDistance_next_widget = mDataList.get(lastDis_widget_index + 1);
                                    if (lastDistanceComponet.mobile.layout.x == 0) {
                                        int add_pos = mNewDataList.indexOf(lastDistanceComponet) + 1; //默认插+ 1 即可
                                        //在需要插2个数据的时候...
                                        if (lastDistanceComponet.mobile.layout.w != 2) {
                                            add_pos = mNewDataList.indexOf(lastDistanceComponet) + 2;
                                            if ((lastDistanceComponet.mobile.layout.y + lastDistanceComponet.mobile.layout.h) > (lastDistance_next_widget.mobile.layout.y + lastDistance_next_widget.mobile.layout.h)) {
                                                add_pos = mNewDataList.indexOf(lastDistanceComponet) + 3;
                                            }
                                        } else {
                                            if (lastDistance_next_widget.mobile.layout.x == 0) {
                                                add_pos = mNewDataList.indexOf(lastDistanceComponet) + 2;
                                            } else {
                                                add_pos = mNewDataList.indexOf(lastDistanceComponet) + 1;
                                            }
                                        }
                                        CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                        newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        newComponent.mobile.layout.x = 0;
                                        newComponent.mobile.layout.y = lastDistanceComponet.mobile.layout.y+lastDistanceComponet.mobile.layout.h;
                                        newComponent.mobile.layout.w = 1;
                                        // The height runs from the found item's bottom to temp's
                                        // top.
                                        newComponent.mobile.layout.h = temp.mobile.layout.y - (lastDistanceComponet.mobile.layout.y + lastDistanceComponet.mobile.layout.h);
                                        // A zero or negative height means there is no gap, so
                                        // nothing is inserted; the right-column branches below use
                                        // the same check.
                                        if (newComponent.mobile.layout.h > 0)
                                            mNewDataList.add(add_pos, newComponent);
                                    } else if (lastDistanceComponet.mobile.layout.x == 1) {

                                        // For a found item in the right column, the spacer goes
                                        // straight after it when there is room before the next
                                        // item's top. Otherwise it goes one row later.
                                        if (lastDistanceComponet.mobile.layout.y + lastDistanceComponet.mobile.layout.h < lastDistance_next_widget.mobile.layout.y) {
                                            CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                            newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            newComponent.mobile.layout.x = 1;
                                            newComponent.mobile.layout.y = lastDistanceComponet.mobile.layout.y+lastDistanceComponet.mobile.layout.h;
                                            newComponent.mobile.layout.w = 1;
                                            newComponent.mobile.layout.h = temp.mobile.layout.y - (lastDistanceComponet.mobile.layout.y + lastDistanceComponet.mobile.layout.h);
                                            if (newComponent.mobile.layout.h > 0)
                                                mNewDataList.add(mNewDataList.indexOf(lastDistanceComponet) + 1, newComponent);
                                        } else {
                                            CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                            newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            newComponent.mobile.layout.x = 1;
                                            newComponent.mobile.layout.y = lastDistanceComponet.mobile.layout.y+lastDistanceComponet.mobile.layout.h;
                                            newComponent.mobile.layout.w = 1;
                                            newComponent.mobile.layout.h = temp.mobile.layout.y - (lastDistanceComponet.mobile.layout.y + lastDistanceComponet.mobile.layout.h);
                                            if (newComponent.mobile.layout.h > 0)
                                                mNewDataList.add(mNewDataList.indexOf(lastDistanceComponet) + 2, newComponent);
                                        }
                                    }
                                } else {
                                    // No spacer position was found here. If the previous item is
                                    // half width on the right, the left column gets a spacer from
                                    // y 0 to temp's top at the very start of the list. If it is
                                    // half width on the left, the right column gets one at
                                    // position 1. A full-width previous item adds nothing.
                                    if (lastComponet.mobile.layout.x == 1 && lastComponet.mobile.layout.w != 2) {
                                        // No spacer is added when the item two back ends at the
                                        // same bottom as the previous item.
                                        if (index - 2 > -1) {
                                            CustomPageData.CustomPageComponent lastLastComponet = mDataList.get(index - 2);
                                            try {
                                                if (lastLastComponet.mobile.layout.y + lastLastComponet.mobile.layout.h == lastComponet.mobile.layout.y + lastComponet.mobile.layout.h) {
                                                    continue;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Example: a single right item B (y 0, h 3) followed by
                                        // full-width C at y 3 gives a spacer (x 0, y 0, h 3) at
                                        // position 0: spacer, B, C. Unlike the earlier spacers,
                                        // these start at y 0 and are inserted without a height
                                        // check.
                                        CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                        newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        newComponent.mobile.layout.x = 0;
                                        newComponent.mobile.layout.y = 0;
                                        newComponent.mobile.layout.w = 1;
                                        newComponent.mobile.layout.h = temp.mobile.layout.y;
                                        mNewDataList.add(0, newComponent);
                                    } else if (lastComponet.mobile.layout.x == 0 && lastComponet.mobile.layout.w != 2) {
                                        CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                        newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        newComponent.mobile.layout.x = 1;
                                        newComponent.mobile.layout.y = 0;
                                        newComponent.mobile.layout.w = 1;
                                        newComponent.mobile.layout.h = temp.mobile.layout.y;
                                        mNewDataList.add(1, newComponent);
                                    }
                                }
                            } else {
                                //右侧1个。
                                if (index == mDataList.size() - 1) {
                                    // Handles only the final item when it is half width. A spacer
                                    // at x 1 is added, running from the nearest earlier item's
                                    // bottom to this item's bottom. The nearest item is searched
                                    // in the right column or full width when this item is on the
                                    // left, and in the left column or full width otherwise.
                                    if (temp.mobile.layout.x == 0) {

                                        // Null when no earlier item is in the right column or full
                                        // width.
                                        CustomPageData.CustomPageComponent lastRightComponet = getLastComponent(temp, false);
                                        int lastRight_widget_index = mDataList.indexOf(lastRightComponet);

                                        if (lastRightComponet != null) {

                                            CustomPageData.CustomPageComponent lastRight_next_widget = mDataList.get(lastRight_widget_index + 1);

                                            int add_pos = mNewDataList.indexOf(lastRightComponet) + 1; //默认插 + 1 即可

                                            // If that item reaches down to the next item's top,
                                            // the spacer goes one row later.
                                            if (lastRightComponet.mobile.layout.y + lastRightComponet.mobile.layout.h >= lastRight_next_widget.mobile.layout.y) {
                                                add_pos = mNewDataList.indexOf(lastRightComponet) + 2;
                                            }

                                            // Only a gap strictly above this item's top adds a
                                            // spacer. Example: full-width A (y 0, h 2), then left
                                            // item B (y 3, h 3) as the last item. A is found,
                                            // add_pos stays 1 because 2 < 3, and the spacer is x
                                            // 1, y 2, h 3 + 3 - 2 = 4: A, spacer, B.
                                            if (lastRightComponet.mobile.layout.y + lastRightComponet.mobile.layout.h < temp.mobile.layout.y) {
                                                CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                                newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                                newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                                newComponent.mobile.layout.x = 1;
                                                newComponent.mobile.layout.y = lastRightComponet.mobile.layout.y+lastRightComponet.mobile.layout.h;
                                                newComponent.mobile.layout.w = 1;
                                                newComponent.mobile.layout.h = temp.mobile.layout.y + temp.mobile.layout.h - (lastRightComponet.mobile.layout.y + lastRightComponet.mobile.layout.h);
                                                mNewDataList.add(add_pos, newComponent);
                                            }
                                        } else {
                                            // With nothing found, the spacer runs from y 0 to the
                                            // last item's bottom and goes in at position 1.
                                            CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                            newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            newComponent.mobile.layout.x = 1;
                                            newComponent.mobile.layout.y = 0;
                                            newComponent.mobile.layout.w = 1;
                                            newComponent.mobile.layout.h = mDataList.get(mDataList.size() - 1).mobile.layout.y + mDataList.get(mDataList.size() - 1).mobile.layout.h;
                                            mNewDataList.add(1, newComponent);
                                        }

                                    } else {
                                        CustomPageData.CustomPageComponent lastLeftComponet = getLastComponent(temp, true);
                                        int lastLeft_widget_index = mDataList.indexOf(lastLeftComponet);

                                        if (lastLeftComponet != null) {

                                            CustomPageData.CustomPageComponent lastLeft_next_widget = mDataList.get(lastLeft_widget_index + 1);

                                            int add_pos = mNewDataList.indexOf(lastLeftComponet) + 1; //默认插 + 1 即可

                                            // Same placement rule as for a left-column item before
                                            // a full-width row: skip the item and its neighbour,
                                            // or one row more when the item reaches lower.
                                            if (lastLeftComponet.mobile.layout.w != 2) {
                                                add_pos = mNewDataList.indexOf(lastLeftComponet) + 2;
                                                if ((lastLeftComponet.mobile.layout.y + lastLeftComponet.mobile.layout.h) > (lastLeft_next_widget.mobile.layout.y + lastLeft_next_widget.mobile.layout.h)) {
                                                    add_pos = mNewDataList.indexOf(lastLeftComponet) + 3;
                                                }
                                            }

                                            // Here a bottom equal to this item's top also counts
                                            // as a gap.
                                            if (lastLeftComponet.mobile.layout.y + lastLeftComponet.mobile.layout.h <= temp.mobile.layout.y) {
                                                CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                                newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                                newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                                newComponent.mobile.layout.x = 1;
                                                newComponent.mobile.layout.y = lastLeftComponet.mobile.layout.y+lastLeftComponet.mobile.layout.h;
                                                newComponent.mobile.layout.w = 1;
                                                newComponent.mobile.layout.h = temp.mobile.layout.y + temp.mobile.layout.h - (lastLeftComponet.mobile.layout.y + lastLeftComponet.mobile.layout.h);
                                                mNewDataList.add(add_pos, newComponent);
                                            }

                                        } else {
                                            // With nothing found, the spacer runs from y 0 to the
                                            // last item's bottom and goes in at position 0.
                                            CustomPageData.CustomPageComponent newComponent = new CustomPageData.CustomPageComponent();
                                            newComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            newComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            newComponent.mobile.layout.x = 1;
                                            newComponent.mobile.layout.y = 0;
                                            newComponent.mobile.layout.w = 1;
                                            newComponent.mobile.layout.h = mDataList.get(mDataList.size() - 1).mobile.layout.y + mDataList.get(mDataList.size() - 1).mobile.layout.h;
                                            mNewDataList.add(0, newComponent);
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first full-width item after temp, or null if there is none. If temp is not in
     * mDataList, indexOf gives -1 and the scan starts from the first item.
     */
    private CustomPageData.CustomPageComponent getNextLineOrLast(CustomPageData.CustomPageComponent temp) {
        try {
            int index = mDataList.indexOf(temp);
            for (int i = index + 1; i < mDataList.size(); i++) {
                if (mDataList.get(i).mobile.layout.w == 2) {
                    return mDataList.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans backwards from temp for the nearest item that is full width or in column 0 (isLeft) or
     * column 1. It returns null when temp is first, is not in mDataList, or no such item exists.
     */
    private CustomPageData.CustomPageComponent getLastComponent(CustomPageData.CustomPageComponent temp, boolean isLeft) {
        try {
            int index = mDataList.indexOf(temp);
            if (index > 0) {
                for (int i = index - 1; i >= 0; i--) {
                    CustomPageData.CustomPageComponent lastComponet = mDataList.get(i);
                    if (lastComponet.mobile.layout.x == (isLeft ? 0 : 1)||lastComponet.mobile.layout.w == 2) {
                        return lastComponet;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For a full-width temp, finds the earlier item whose bottom lies at or above temp's top in
     * the column opposite to lastComponet. Returns null when lastComponet is itself full width,
     * because then no column is open.
     */
    private CustomPageData.CustomPageComponent getLastHasDistanceComponent(CustomPageData.CustomPageComponent temp,
                                                                           CustomPageData.CustomPageComponent lastComponet) {
        try {
            int index = mDataList.indexOf(temp);
            if (lastComponet.mobile.layout.w == 2)
                return null;
            boolean isLeft = false;
            if (lastComponet.mobile.layout.x == 0)
                isLeft = true;
            // A temp at index 0 or not in the list (-1) skips the scan and yields null.
            if (index > 0) {
                for (int i = index - 1; i >= 0; i--) {
                    CustomPageData.CustomPageComponent nextcomponent = mDataList.get(i);
                    if (isLeft) {
                        if (nextcomponent.mobile.layout.w == 2 || nextcomponent.mobile.layout.x == 1) {
                            // An item that ends exactly at temp's top is returned too; its
                            // spacer has no height and is dropped.
                            if ((nextcomponent.mobile.layout.y + nextcomponent.mobile.layout.h) <= temp.mobile.layout.y)
                                return nextcomponent;
                        }
                    } else {
                        if (nextcomponent.mobile.layout.w == 2 || nextcomponent.mobile.layout.x == 0) {
                            if ((nextcomponent.mobile.layout.y + nextcomponent.mobile.layout.h) <= temp.mobile.layout.y)
                                return nextcomponent;
                            else if ((nextcomponent.mobile.layout.y + nextcomponent.mobile.layout.h) == temp.mobile.layout.y)
                                return null;
                        }
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void renderReportDetailError(final int position) {
        // Flags the row so the adapter can draw its load-error state. An out-of-range position
        // throws inside the try and is only printed.
        try{
            mNewDataList.get(position).showLoadError = true;
            mAdapter.notifyItemChanged(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void renderReportDetail(final int position, WorkSheetReportDetail workSheetReportDetail) {
        // A null detail is handled as a load error for the row. Otherwise date-time and empty
        // values are normalised through WorkSheetReportUtils, and positions outside mNewDataList
        // are dropped. The detail is then stored on the row, and only that row is redrawn.
        if (workSheetReportDetail != null) {
            WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
            WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);
            if (position < 0 || position >= mNewDataList.size()) return;
            mNewDataList.get(position).showLoadError = false;
            mNewDataList.get(position).mWorkSheetReportDetail = workSheetReportDetail;
            mAdapter.notifyItemChanged(position);
        }else{
            renderReportDetailError(position);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean openOrCreate, String sourceId) {
        // When openOrCreate is true, the worksheet's tab screen opens with sourceId as the current
        // view. When it is false, the record detail screen opens for the same worksheet.
        if (openOrCreate) {
            Bundler.newWorkSheetViewTabActivity(workSheetDetail.appId, new AppWorkSheet(workSheetDetail.mWorksheetId), null)
                    .mCurrentViewId(sourceId)
                    .start(getActivity());
        } else {
            // The record screen receives the template and the detail through WeakDataHolder keys
            // suffixed with the worksheet id, while mWorksheetTemplateEntity itself is passed as
            // null.
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetDetail.mWorksheetId, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetDetail.mWorksheetId, workSheetDetail);

            Bundler.workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(sourceId)
                    .isFromHistoryList(true)
                    .mClass(CustomPageFragment.class)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mAppId(workSheetDetail.appId)
                    .mWorkSheetView(new WorkSheetView(sourceId))
                    .start(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the three @BindView fields, as in CustomPageFragment$$ViewBinder. The
        // returned unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind sets the view fields to null and throws if called a second time, so it must run
        // once for each onCreateView.
        unbinder.unbind();
    }
}
