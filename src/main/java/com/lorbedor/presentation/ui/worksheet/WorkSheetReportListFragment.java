/*
 * Shows a worksheet's reports as a pull-to-refresh list, backed by a presenter that fetches pages
 * and calls back into the view methods here. setView builds the adapter over mDataList and
 * connects refresh, load-more and full-screen clicks. initLazyData and the refresh gesture ask for
 * the first page, while load-more and footer clicks ask for further pages. renderData replaces or
 * appends the adapter's data and sets whether more pages can load, and the empty-view callbacks
 * swap the empty layout and the list. Per-report detail arrives through renderReportDetail and
 * renderReportDetailError, each of which redraws one row in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class WorkSheetReportListFragment extends LazyBaseNoShdowFragment implements IWorkSheetReportListView {

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.tv_new_record)
    TextView mTvNewRecord;
    @BindView(R.id.shadow_view)
    View mShadowView;

    public static final String TEMPLATE_ID = "report_fragment";

    @Arg
    String mWorkSheetId;
    @Arg
    boolean mIsPersonal;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Inject
    IWorkSheetReportListPresenter mPresenter;

    private WorkSheetReportListAdapter mAdapter;
    private ArrayList<WorkSheetReport> mDataList = new ArrayList<>();
    Unbinder unbinder;
    private int mRoleType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_report_list;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter first; Bundler.inject then fills the @Arg fields, such as
        // mWorkSheetId and mIsPersonal, which initEmptyView and getReportList read.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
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
        initEmptyView();
        mAdapter = new WorkSheetReportListAdapter(getActivity());
        // Loading starts off. It is switched on by a pull to refresh, or by renderData when the
        // presenter reports more pages.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);


        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull to refresh reloads the first page and re-enables loading so that later
                // pages can follow.
                mAdapter.setCanLoading(true);
                initLazyData();
            }
        });

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {
                // Paging only starts once at least five reports are shown; with three rows, for
                // example, scrolling to the end asks for nothing.
                if (mAdapter.getDataList().size() >= 5) {
                    getReportList(true);
                }
            }

            @Override
            public void footViewClick() {
                // A tap on the footer asks for the next page without the five-row check.
                getReportList(true);
            }
        });

        mAdapter.setOnReportListOtherClickActionListener(new WorkSheetReportListAdapter.OnReportListOtherClickActionListener() {
            @Override
            public void onFullScreenClick(WorkSheetReport reportEntity) {
                if (reportEntity != null) {
                    // count and index tell the detail pager where to start: with ten reports and a
                    // click on the third, count is 10 and index is 2, and a null list gives 0 and
                    // 0.
                    int count = mAdapter.getDataList() != null ? mAdapter.getDataList().size() : 0;
                    int index = mAdapter.getDataList() != null ? mAdapter.getDataList().indexOf(reportEntity) : 0;
                    Bundler.workSheetReportDetailViewPagerActivity(mWorkSheetId, mIsPersonal, null, count, index).start(getActivity());
                }
            }
        });
    }

    private void initEmptyView() {
        // The icon and title depend on whether the list holds personal or public reports; the
        // subtitle is the same for both.
        mEmptyLayout.setIconDrawableId(mIsPersonal ? R.drawable.ic_contacts_me : R.drawable.ic_report_list_null);
        mEmptyLayout.setTitle(mIsPersonal ? getString(R.string.no_personal_report) : getString(R.string.no_public_report));
        mEmptyLayout.setSubtitle(getString(R.string.wksheet_report_empty_sub_title));
    }

    @Override
    protected void initLazyData() {

        // The spinner is posted only when it is not already showing, which is the case when the
        // user's own pull started it.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(true);
        }
        getReportList(false);
    }

    private void getReportList(boolean isLoadMore) {
        // isLoadMore is passed through unchanged: false is used for the first load and for
        // refresh, and true for paging.
        mPresenter.getReportList(mWorkSheetId, mIsPersonal, isLoadMore);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout here, and the view fields stay null until the bind
        // below runs on it.
        View mLayoutView = super.onCreateView(inflater, container, savedInstanceState);
        //完成了注解的绑定 注意返回值
        unbinder = ButterKnife.bind(this, mLayoutView);
        //返回了父类需要的mLayoutView
        return mLayoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @BindView field, so no view field may be used after this point,
        // and a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // Both empty-state callbacks end any refresh spinner, because either one marks a finished
        // load.
        stopRefresh();
    }

    @Override
    public void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        stopRefresh();
    }

    private void stopRefresh() {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData, boolean loadMore, boolean hasMore) {
        stopRefresh();
        // When no more pages exist, the adapter stops loading and shows its no-data state;
        // otherwise further pages may load.
        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }
        // A load-more page is appended. A first page replaces the list and also records the role
        // type it carries.
        if (loadMore) {
            mAdapter.addData(workSheetReportListData.mReports);
        } else {
            mRoleType = workSheetReportListData.roleType;
            mAdapter.setData(workSheetReportListData.mReports);
        }

    }

    @Override
    public void renderReportDetail(WorkSheetReport reportEntity, WorkSheetReportDetail workSheetReportDetail) {
        // If the report is no longer in the list, for example after a refresh, index is -1 and the
        // response is ignored.
        int index = mAdapter.getDataList().indexOf(reportEntity);
        if (index < 0) {
            return;
        }
        if (workSheetReportDetail != null) {
            // A non-null detail is normalised by the report utilities, clears any earlier error
            // flag on that row and is attached before the single row is redrawn; a null detail is
            // handled as a load error.
            WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
            WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);
            mAdapter.getDataList().get(index).showLoadError = false;
            mAdapter.getDataList().get(index).mWorkSheetReportDetail = workSheetReportDetail;
            mAdapter.notifyItemChanged(index);
        } else {
            renderReportDetailError(reportEntity);
        }
    }

    @Override
    public void renderReportDetailError(WorkSheetReport reportEntity) {
        try {
            // If the report is no longer in the list, indexOf gives -1 and get throws; the catch
            // prints the trace and no row changes.
            int index = mAdapter.getDataList().indexOf(reportEntity);
            mAdapter.getDataList().get(index).showLoadError = true;
            mAdapter.notifyItemChanged(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
