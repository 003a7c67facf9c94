/*
 * Lists the departments of the project whose id arrives as an extra, with pull-to-refresh and a
 * fast scroller. Tapping a row posts a SelectDepartmentEvent on the bus and closes the screen.
 * initData starts the refresh spinner and asks the presenter. setDepartData stops the spinner and
 * replaces the contents of mDataList, the same list the adapter renders. Row 0 is posted as a null
 * department, and every other row maps to mDataList one index lower.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.SelectDepartmentAdapter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectDepartmentActivity extends BaseActivityV2 implements ISelectDepartmentView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Inject
    ISelectDepartmentPresenter mPresenter;
    /**
     * Filled from the "m_project_id" extra by Bundler.inject in initInjector, and stays null when
     * the launcher set none.
     */
    @Arg
    String mProjectId;

    private SelectDepartmentAdapter mAdapter;
    /**
     * The adapter gets this same instance, so the list must be changed in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<SelectDepartment> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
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
        setTitle(R.string.register_guide_to_select_type_department);

        // A pull reloads through the same path as the first load.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFastScroller.setRecyclerView(mRecyclerView);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {

            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is off while the fast scroller is being dragged, so the drag
                // cannot also start a refresh.
                mRefreshLayout.setEnabled(!isScrolling);
            }

        });

        mAdapter = new SelectDepartmentAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Positions are offset by one against mDataList. Position 0 posts null, and
                // position 3 posts mDataList.get(2).
                if (position == 0)
                    MDEventBus.getBus().post(new SelectDepartmentEvent(null));
                else
                    MDEventBus.getBus().post(new SelectDepartmentEvent(mDataList.get(position - 1)));
                // The screen closes right after posting, for the null choice as well.
                finish();
            }

        });
    }

    @Override
    protected void initData() {
        // The spinner stays on until setDepartData turns it off.
        mRefreshLayout.postRefreshing(true);
        mPresenter.getDepartMentsByCompanyId(mProjectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setDepartData(List<SelectDepartment> list) {
        mRefreshLayout.postRefreshing(false);
        // Clears before adding, so a refresh replaces the old rows instead of adding to them. An
        // empty list leaves only row 0.
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

}
