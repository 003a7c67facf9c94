/*
 * Shows a two-column grid of project templates for the template id passed in as an argument, and
 * opens a project-creation screen when an item is tapped. initInjector fills the presenter and the
 * Bundler arguments, onCreateView binds the views, and setView wires the pull-to-refresh and click
 * handlers. initData and every pull-to-refresh both call getTemplates with mTemplateId. Results
 * arrive through loadData, which replaces the shared list and, for id "-1" only, switches between
 * the grid and the empty view.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ProjectTemplatesListFragment extends BaseFragmentV2 implements IProjectTemplateListView {

    @Arg
    String mTemplateTypeName;

    @Arg
    String mTemplateId;

    /**
     * mProjectId and mAppId are optional, so they can be null when they are forwarded on a
     * template click.
     */
    @Arg
    @Required(false)
    String mProjectId;

    @Arg
    @Required(false)
    String mAppId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_template_list_view)
    SwipeRefreshLayout srlMain;

    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;

    @Inject
    IProjectTemplateListPresenter mPresenter;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ProjectTemplateAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter and read by the click handler, so loadData
     * refills it in place instead of replacing it.
     */
    private List<ProjectTemplate> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template_list;
    }

    @Override
    protected void initInjector() {
        // setView and initData read mPresenter and mTemplateId, which are filled here.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTemplates(mTemplateId);
            }
        });

        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A template without an id stands for an empty project
                if (TextUtils.isEmpty(mDataList.get(position).templateId)) {
                    Bundler.createEmptyTemplateProjectActivity().start(getActivity());
                } else {
                    // Passes the whole tapped ProjectTemplate along with the optional ids, which
                    // may still be null.
                    Bundler.createTemplateProjectActivity(mDataList.get(position))
                            .mProjectId(mProjectId)
                            .mAppId(mAppId)
                            .start(getActivity());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Same request as a pull-to-refresh, so the first load and later refreshes go through one
        // path.
        mPresenter.getTemplates(mTemplateId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so loadData relies on running only while the
        // view exists.
        unbinder.unbind();
    }

    @Override
    public void loadData(List<ProjectTemplate> dataList) {
        // Stops the spinner only when a pull gesture started it.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        // Clearing before addAll drops the old page rather than appending to it; a null dataList
        // would throw here.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.setDataList(mDataList);
        // Only the "-1" template id controls the empty view, and other ids leave visibility as it
        // is. With "-1" and 0 templates, the empty view is shown and the refresh layout hidden;
        // with 3 templates it is the other way round.
        if (mTemplateId.equals("-1")) {
            if (dataList.size() == 0) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                srlMain.setVisibility(View.GONE);

            } else {
                mLlEmptyView.setVisibility(View.GONE);
                srlMain.setVisibility(View.VISIBLE);
            }
        }
    }
}
