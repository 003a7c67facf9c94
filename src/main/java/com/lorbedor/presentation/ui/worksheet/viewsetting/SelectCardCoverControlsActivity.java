/*
 * Lets the user choose which worksheet control serves as a card's cover and reports the choice
 * over the event bus. setView takes the control list stored in WeakDataHolder under
 * "WorkSheetControls" plus mEventBusId, copies it, and marks the entry whose id equals
 * mSelectCoverId. Unlike the check-box screen, it neither filters by type nor adds an empty
 * choice. Tapping a row posts EventSelectCoverControl with mEventBusId and that row's id, then
 * finishes.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * 选择封面控件
 */
@RequireBundler
public class SelectCardCoverControlsActivity extends BaseActivityV2 {

    @Arg
    String mEventBusId;

    /**
     * Id of the current cover control; setView turns null into "".
     */
    @Arg
    String mSelectCoverId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectCardShowControlsAdapter mAdapter;

    /**
     * Empty by default, so a missing holder entry shows an empty list.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        try {
            // A wrong stored type throws on the cast and is only logged, leaving the default list
            // in place.
            final Object mAllControlsModel = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (mAllControlsModel != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControlsModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.as_cover_control_filed);
        if (TextUtils.isEmpty(mSelectCoverId)) {
            mSelectCoverId = "";
        }
        //克隆list
        mCanSelectControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        // The copy is shallow, so resetting mIsSelected also changes the objects held in
        // WeakDataHolder. Calling equals on mSelectCoverId, which is non-null by now, tolerates
        // controls whose id is null. For example, with ids "a", "b" and mSelectCoverId "x", no row
        // is marked.
        for (WorksheetTemplateControl mControl : mCanSelectControls) {
            mControl.mIsSelected = false;
            if (mSelectCoverId.equals(mControl.mControlId)) {
                mControl.mIsSelected = true;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardShowControlsAdapter(mCanSelectControls, false);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after mAdapter exists, because it attaches the click listener to it.
        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                WorksheetTemplateControl select = mCanSelectControls.get(position);
                mCanSelectControls.get(position).mIsSelected = true;
                mSelectCoverId = mCanSelectControls.get(position).mControlId;
                // The event carries mEventBusId, the same value used to fetch the list, together
                // with the tapped row's id.
                MDEventBus.getBus().post(new EventSelectCoverControl(mEventBusId, mSelectCoverId));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
