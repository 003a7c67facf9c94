/*
 * Shows a RecyclerView in a four-column grid inside the shared common-recycler layout. It binds
 * the empty, no-permission and refresh views with ButterKnife and overrides the base fragment's
 * hooks for layout, injection, presenter, data and view setup. Fields are bound in onCreateView
 * once super has produced the view, and released in onDestroyView. This fragment supplies no
 * presenter and loads no data.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectableFieldFragment extends BaseFragmentV2 {
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;

    @BindView(R.id.tv_file_node_empty)
    TextView mTvFileNodeEmpty;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    private AddFieldAdapter mAdapter;
    public ArrayList<WorkSheetField> mDataList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // The fragment declares no @Arg fields, so argument injection sets nothing here.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is returned, and the injector fills none for this fragment.
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // Span count 4 lays items out four per row; for example, nine items fill rows of 4, 4 and
        // 1.
        mRvCommonRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super returns, because the Finder searches it for the ids.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound fields after the base teardown. unbind throws if called twice on
        // one binding, so each onCreateView must be matched by exactly one onDestroyView.
        unbinder.unbind();
    }
}
