/*
 * Shows a list of worksheet controls that can be picked as a filter field. Tapping a row marks
 * that control as the only selected one, redraws the list and asks the container to open the
 * rule-selection step; tapping the root layout asks the container to go back. The list arrives as
 * a bundle argument injected in initInjector and may then be replaced in setView by a list kept in
 * WeakDataHolder. setContainerView has to be called before any click, because both click handlers
 * call mContainerView without a null check.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStFilterFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class AddWorkSheetFilterConditionFragment extends BaseFragmentV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Filled by Bundler.inject from the "m_can_select_controls" argument; it must be non-null by
     * the time setView runs, since resetSelected loops over it and the adapter shows it.
     */
    @Arg
    ArrayList<WorksheetTemplateControl> mCanSelectControls;

    private IAddWorkSheetFilterConditionContainer mContainerView;
    private SelectWStFilterFiledAdapter mAdapter;
    /**
     * Last tapped control; refreshSelected compares its mControlId against every list entry.
     */
    private WorksheetTemplateControl mSlectedControl;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_work_filter_condition;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The selectable controls are handed over through WeakDataHolder
        try {
            // When the holder still has a list, it replaces what the bundle arguments injected, so
            // the holder's list wins over the @Arg value once setView runs.
            ArrayList<WorksheetTemplateControl> heldControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData("can_select_controls_key");
            // If the holder has nothing, the injected argument list stays; a failed cast or lookup
            // is only printed and also leaves the injected list in place.
            if (heldControls != null) {
                mCanSelectControls = heldControls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears mIsSelected flags left on these control objects from an earlier use, so no row
        // starts out highlighted.
        resetSelected();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWStFilterFiledAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mCanSelectControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mCanSelectControls directly, which matches the rows because
                // the adapter was given this same list.
                mSlectedControl = mCanSelectControls.get(position);
                refreshSelected();
                mContainerView.goToSelectRulesFragment(mSlectedControl);
            }
        });

        // Taps on the root layout, outside the list rows, close this step through the container.
        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
    }

    private void resetSelected() {
        for (WorksheetTemplateControl control : mCanSelectControls) {
            control.mIsSelected = false;
        }
    }

    private void refreshSelected() {
        for (WorksheetTemplateControl control : mCanSelectControls) {
            // Matching goes by id rather than by reference: with ids A, B, C and a tap on B, only
            // B ends up true and A and C false. equals is called on each entry's id, so an entry
            // with a null mControlId would throw.
            if (control.mControlId.equals(mSlectedControl.mControlId)) {
                control.mIsSelected = true;
            } else {
                control.mIsSelected = false;
            }
        }
        // Every row's flag may have changed, so the whole list is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per created view; a second call without a new bind would hit the unbinder's
        // already-cleared check and throw.
        unbinder.unbind();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
