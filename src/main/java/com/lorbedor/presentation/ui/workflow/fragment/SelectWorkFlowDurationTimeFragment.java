/*
 * Shows a back icon and a list of six duration options, the integers 1 to 6, and reports what the
 * user does to a WorkFlowCompleteFilterContainerFragment given through setContainerView.
 * onCreateView binds the views with ButterKnife, and onDestroyView releases them. setView fills
 * mDataList, builds the adapter with the incoming mSelectedDurationType, and wires the clicks. A
 * row tap sends that row's value to the container's onDurationSelected, and the back icon calls
 * its onBack. Until the container is set, both taps do nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowDurationTimeAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkFlowDurationTimeFragment extends BaseFragmentV2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read from the fragment arguments under key m_selected_duration_type through the Bundler's
     * Parser. When the key is absent, the field keeps Java's default of 0.
     */
    @Arg
    int mSelectedDurationType;

    /**
     * The adapter receives this same list, so a row position indexes straight into it when a click
     * is handled.
     */
    public ArrayList<Integer> mDataList = new ArrayList<>();
    private SelectWorkFlowDurationTimeAdapter mAdapter;
    private WorkFlowCompleteFilterContainerFragment mContainerView;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_duration_time;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected void setView() {
        // Clearing first means a repeated setView still leaves exactly six entries rather than
        // twelve.
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        mDataList.add(1);
        mDataList.add(2);
        mDataList.add(3);
        mDataList.add(4);
        mDataList.add(5);
        mDataList.add(6);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the incoming selected type alongside the list.
        mAdapter = new SelectWorkFlowDurationTimeAdapter(mDataList, mSelectedDurationType);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        // The subscription is not kept, so it stays until the view's click source ends.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.onBack();
                }
            }
        });

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mContainerView != null) {
                    // Rows map to values by index, so tapping the third row (position 2) sends 3
                    // to the container.
                    mContainerView.onDurationSelected(mDataList.get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. A second call on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void setContainerView(WorkFlowCompleteFilterContainerFragment containerView) {
        mContainerView = containerView;
    }
}
